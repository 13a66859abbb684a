/*
 * Binds the item_coupon layout, whose root is a CardView holding a coupon text view and four
 * ConstraintLayout guidelines. The inflate overloads create the root and pass it to bind. bind
 * requires the text view and all four guidelines to be found before building the holder, and
 * throws an exception naming the first one that is missing. getRoot is typed as CardView to match
 * the root.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvItemCoupon;

  @NonNull
  public final Guideline verticalGuideline1;

  @NonNull
  public final Guideline verticalGuideline2;

  @NonNull
  public final Guideline verticalHorizontal1;

  @NonNull
  public final Guideline verticalHorizontal2;

  private ItemCouponBinding(@NonNull CardView rootView, @NonNull TextView tvItemCoupon,
      @NonNull Guideline verticalGuideline1, @NonNull Guideline verticalGuideline2,
      @NonNull Guideline verticalHorizontal1, @NonNull Guideline verticalHorizontal2) {
    this.rootView = rootView;
    this.tvItemCoupon = tvItemCoupon;
    this.verticalGuideline1 = verticalGuideline1;
    this.verticalGuideline2 = verticalGuideline2;
    this.verticalHorizontal1 = verticalHorizontal1;
    this.verticalHorizontal2 = verticalHorizontal2;
  }

  /**
   * Returns the CardView that bind received; when inflate was called without attaching, the caller
   * must still add it to a hierarchy.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout parameters during inflation. If attachToParent is true it must be
   * non-null, because the view is then added with addView.
   */
  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    int id;
    // The guidelines are ordinary views found by id, so a layout lacking any of them fails here
    // just like a missing text view. The lookup order decides which id is reported when several
    // are absent.
    missingId: {
      id = R.id.tv_item_coupon;
      TextView tvItemCoupon = rootView.findViewById(id);
      if (tvItemCoupon == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_1;
      Guideline verticalGuideline1 = rootView.findViewById(id);
      if (verticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_2;
      Guideline verticalGuideline2 = rootView.findViewById(id);
      if (verticalGuideline2 == null) {
        break missingId;
      }

      // The fields for these two ids keep the names of the ids they are looked up by,
      // vertical_horizontal_1 and vertical_horizontal_2.
      id = R.id.vertical_horizontal_1;
      Guideline verticalHorizontal1 = rootView.findViewById(id);
      if (verticalHorizontal1 == null) {
        break missingId;
      }

      id = R.id.vertical_horizontal_2;
      Guideline verticalHorizontal2 = rootView.findViewById(id);
      if (verticalHorizontal2 == null) {
        break missingId;
      }

      // The cast to CardView runs only after all five lookups succeed, so a root of another type
      // throws ClassCastException rather than the missing-view exception.
      return new ItemCouponBinding((CardView) rootView, tvItemCoupon, verticalGuideline1,
          verticalGuideline2, verticalHorizontal1, verticalHorizontal2);
    }
    // id still holds the id of the failed lookup, so the message names that view; getResourceName
    // supplies its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
