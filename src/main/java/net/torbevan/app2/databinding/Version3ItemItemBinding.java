/*
 * Binds the version3_item_item layout, whose root is a CardView rather than a ConstraintLayout.
 * Inflation passes the root to bind, which looks up ten required children in a fixed order. These
 * are four horizontal and three vertical guidelines, two background ImageViews and a TextView.
 * Each result is stored in a final field. The binding is built only when every lookup succeeds;
 * otherwise bind throws with the name of the first missing id.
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

public final class Version3ItemItemBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card itself and callers can use card-specific
   * methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline centerHorizontalGuideline1;

  @NonNull
  public final Guideline centerHorizontalGuideline2;

  @NonNull
  public final Guideline centerHorizontalGuideline3;

  @NonNull
  public final Guideline centerHorizontalGuideline4;

  @NonNull
  public final Guideline centerVerticalGuideline1;

  @NonNull
  public final Guideline centerVerticalGuideline2;

  @NonNull
  public final Guideline centerVerticalGuideline3;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBackground1;

  @NonNull
  public final TextView tvFName;

  /**
   * Private, so an instance exists only after all ten lookups in bind have found their views.
   */
  private Version3ItemItemBinding(@NonNull CardView rootView,
      @NonNull Guideline centerHorizontalGuideline1,
      @NonNull Guideline centerHorizontalGuideline2,
      @NonNull Guideline centerHorizontalGuideline3,
      @NonNull Guideline centerHorizontalGuideline4,
      @NonNull Guideline centerVerticalGuideline1,
      @NonNull Guideline centerVerticalGuideline2,
      @NonNull Guideline centerVerticalGuideline3,
      @NonNull ImageView ivBackground,
      @NonNull ImageView ivBackground1,
      @NonNull TextView tvFName) {
    this.rootView = rootView;
    this.centerHorizontalGuideline1 = centerHorizontalGuideline1;
    this.centerHorizontalGuideline2 = centerHorizontalGuideline2;
    this.centerHorizontalGuideline3 = centerHorizontalGuideline3;
    this.centerHorizontalGuideline4 = centerHorizontalGuideline4;
    this.centerVerticalGuideline1 = centerVerticalGuideline1;
    this.centerVerticalGuideline2 = centerVerticalGuideline2;
    this.centerVerticalGuideline3 = centerVerticalGuideline3;
    this.ivBackground = ivBackground;
    this.ivBackground1 = ivBackground1;
    this.tvFName = tvFName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Version3ItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Version3ItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the CardView root, which bind casts. A non-null parent is
    // still used for the root's layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.version3_item_item, parent, false);
    // Attaching requires a parent; a true flag with null throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Version3ItemItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The seven guidelines are checked before any visible view, so a missing guideline is
      // reported ahead of a missing image or text.
      id = R.id.center_horizontal_guideline_1;
      Guideline centerHorizontalGuideline1 = rootView.findViewById(id);
      if (centerHorizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.center_horizontal_guideline_2;
      Guideline centerHorizontalGuideline2 = rootView.findViewById(id);
      if (centerHorizontalGuideline2 == null) {
        break missingId;
      }

      id = R.id.center_horizontal_guideline_3;
      Guideline centerHorizontalGuideline3 = rootView.findViewById(id);
      if (centerHorizontalGuideline3 == null) {
        break missingId;
      }

      id = R.id.center_horizontal_guideline_4;
      Guideline centerHorizontalGuideline4 = rootView.findViewById(id);
      if (centerHorizontalGuideline4 == null) {
        break missingId;
      }

      id = R.id.center_vertical_guideline_1;
      Guideline centerVerticalGuideline1 = rootView.findViewById(id);
      if (centerVerticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.center_vertical_guideline_2;
      Guideline centerVerticalGuideline2 = rootView.findViewById(id);
      if (centerVerticalGuideline2 == null) {
        break missingId;
      }

      id = R.id.center_vertical_guideline_3;
      Guideline centerVerticalGuideline3 = rootView.findViewById(id);
      if (centerVerticalGuideline3 == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      // iv_background and iv_background_1 are distinct ids, and each must be present on its own.
      id = R.id.iv_background_1;
      ImageView ivBackground1 = rootView.findViewById(id);
      if (ivBackground1 == null) {
        break missingId;
      }

      // tvFName is looked up last, so when it alone is missing all nine earlier lookups have run
      // and passed before bind throws.
      id = R.id.tvFName;
      TextView tvFName = rootView.findViewById(id);
      if (tvFName == null) {
        break missingId;
      }

      // The root must be a CardView; a layout whose root changes to another type throws
      // ClassCastException here.
      return new Version3ItemItemBinding((CardView) rootView, centerHorizontalGuideline1,
          centerHorizontalGuideline2, centerHorizontalGuideline3, centerHorizontalGuideline4,
          centerVerticalGuideline1, centerVerticalGuideline2, centerVerticalGuideline3, ivBackground,
          ivBackground1, tvFName);
    }
    // The only way here is a break, so id holds the failed lookup. For example, with
    // center_vertical_guideline_2 absent, five lookups pass and the message ends in
    // package:id/center_vertical_guideline_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
