/*
 * Binds the item_iab_vcoin layout, whose root is a CardView rather than a LinearLayout. It
 * resolves twelve children: two ImageViews (imageView4, ivVCoins), three TextViews (tvCurrency,
 * tvVpoint, tvVpointPrice) and seven Guidelines (verticalGuideline1 to 5 plus verticalHorizontal1
 * and 2). Inflate builds the tree from the layout and passes its root to bind. bind looks up each
 * child by id in declaration order and throws naming the first missing id. The instance is created
 * only after all twelve lookups succeed.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemIabVcoinBinding implements ViewBinding {
  /**
   * Declared as CardView, and getRoot returns that type, so callers get card-specific methods
   * without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivVCoins;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvVpoint;

  @NonNull
  public final TextView tvVpointPrice;

  /**
   * Guidelines are exposed like ordinary views, so calling code can move them through the
   * Guideline API after binding.
   */
  @NonNull
  public final Guideline verticalGuideline1;

  @NonNull
  public final Guideline verticalGuideline2;

  @NonNull
  public final Guideline verticalGuideline3;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline5;

  /**
   * Despite the name, this is declared as a Guideline like the five fields above. Its id is
   * vertical_horizontal_1.
   */
  @NonNull
  public final Guideline verticalHorizontal1;

  @NonNull
  public final Guideline verticalHorizontal2;

  private ItemIabVcoinBinding(@NonNull CardView rootView, @NonNull ImageView imageView4,
      @NonNull ImageView ivVCoins, @NonNull TextView tvCurrency, @NonNull TextView tvVpoint,
      @NonNull TextView tvVpointPrice, @NonNull Guideline verticalGuideline1,
      @NonNull Guideline verticalGuideline2, @NonNull Guideline verticalGuideline3,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline5,
      @NonNull Guideline verticalHorizontal1, @NonNull Guideline verticalHorizontal2) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.ivVCoins = ivVCoins;
    this.tvCurrency = tvCurrency;
    this.tvVpoint = tvVpoint;
    this.tvVpointPrice = tvVpointPrice;
    this.verticalGuideline1 = verticalGuideline1;
    this.verticalGuideline2 = verticalGuideline2;
    this.verticalGuideline3 = verticalGuideline3;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline5 = verticalGuideline5;
    this.verticalHorizontal1 = verticalHorizontal1;
    this.verticalHorizontal2 = verticalHorizontal2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIabVcoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIabVcoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the CardView itself. bind's
    // CardView cast relies on this.
    View root = inflater.inflate(R.layout.item_iab_vcoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIabVcoinBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups follow field order. For example, if imageView4 through vertical_guideline_2 resolve
    // but vertical_guideline_3 does not, the break leaves id at R.id.vertical_guideline_3. That id
    // is the one reported, and guidelines 4, 5 and both horizontals are never searched.
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivVCoins;
      ImageView ivVCoins = rootView.findViewById(id);
      if (ivVCoins == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_vpoint;
      TextView tvVpoint = rootView.findViewById(id);
      if (tvVpoint == null) {
        break missingId;
      }

      id = R.id.tv_vpoint_price;
      TextView tvVpointPrice = rootView.findViewById(id);
      if (tvVpointPrice == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_1;
      // Type mismatches surface here as ClassCastException. A view with this id that is not a
      // Guideline fails on assignment, not through the missing-id path.
      Guideline verticalGuideline1 = rootView.findViewById(id);
      if (verticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_2;
      Guideline verticalGuideline2 = rootView.findViewById(id);
      if (verticalGuideline2 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_3;
      Guideline verticalGuideline3 = rootView.findViewById(id);
      if (verticalGuideline3 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_4;
      Guideline verticalGuideline4 = rootView.findViewById(id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_5;
      Guideline verticalGuideline5 = rootView.findViewById(id);
      if (verticalGuideline5 == null) {
        break missingId;
      }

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

      // All twelve children are non-null here. The root must be a CardView, or this cast throws
      // ClassCastException.
      return new ItemIabVcoinBinding((CardView) rootView, imageView4, ivVCoins, tvCurrency,
          tvVpoint, tvVpointPrice, verticalGuideline1, verticalGuideline2, verticalGuideline3,
          verticalGuideline4, verticalGuideline5, verticalHorizontal1, verticalHorizontal2);
    }
    // Each id assigned above comes from an R.id constant, so the name lookup resolves to the entry
    // of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
