/*
 * Binds a card-shaped layout and exposes its seven guidelines, two images and one text view as
 * typed final fields. inflate builds the tree from the layout resource and passes its top view to
 * bind. bind looks up each child in a fixed order and either builds the binding or stops at the
 * first missing one with an exception naming it. Only bind calls the private constructor, so every
 * binding holds ten non-null child references plus the card root.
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

public final class ItemVcrownBinding implements ViewBinding {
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
  public final ImageView ivCenter;

  @NonNull
  public final TextView tvFName;

  /**
   * Only reachable through bind, which passes a view here only after its lookup returned non-null,
   * so the NonNull annotations hold for every field.
   */
  private ItemVcrownBinding(@NonNull CardView rootView,
      @NonNull Guideline centerHorizontalGuideline1,
      @NonNull Guideline centerHorizontalGuideline2,
      @NonNull Guideline centerHorizontalGuideline3,
      @NonNull Guideline centerHorizontalGuideline4,
      @NonNull Guideline centerVerticalGuideline1,
      @NonNull Guideline centerVerticalGuideline2,
      @NonNull Guideline centerVerticalGuideline3, @NonNull ImageView ivBackground,
      @NonNull ImageView ivCenter, @NonNull TextView tvFName) {
    this.rootView = rootView;
    this.centerHorizontalGuideline1 = centerHorizontalGuideline1;
    this.centerHorizontalGuideline2 = centerHorizontalGuideline2;
    this.centerHorizontalGuideline3 = centerHorizontalGuideline3;
    this.centerHorizontalGuideline4 = centerHorizontalGuideline4;
    this.centerVerticalGuideline1 = centerVerticalGuideline1;
    this.centerVerticalGuideline2 = centerVerticalGuideline2;
    this.centerVerticalGuideline3 = centerVerticalGuideline3;
    this.ivBackground = ivBackground;
    this.ivCenter = ivCenter;
    this.tvFName = tvFName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVcrownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVcrownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching means the root gets layout params suited to the
    // parent, and the call still returns the card itself, which bind and the CardView cast need.
    View root = inflater.inflate(R.layout.item_vcrown, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly. The one-argument inflate passes false and so never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVcrownBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails and the block is left, id still
    // holds the ID that failed. Lookups run in field order, so only the first missing view is ever
    // reported.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. Because it is generic, a view found
      // under this ID but of a class other than Guideline fails with ClassCastException at the
      // assignment instead of taking the break.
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

      // Worked case: if the layout has all four horizontal guidelines and the first vertical one
      // but lacks this one, five lookups succeed and the sixth returns null. id then equals
      // R.id.center_vertical_guideline_2 when the break runs, and the remaining four views are
      // never searched.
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

      id = R.id.ivCenter;
      ImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.tvFName;
      TextView tvFName = rootView.findViewById(id);
      if (tvFName == null) {
        break missingId;
      }

      // The cast assumes the root view is a CardView, so a different root class throws
      // ClassCastException even when all ten children were found.
      return new ItemVcrownBinding((CardView) rootView, centerHorizontalGuideline1,
          centerHorizontalGuideline2, centerHorizontalGuideline3, centerHorizontalGuideline4,
          centerVerticalGuideline1, centerVerticalGuideline2, centerVerticalGuideline3,
          ivBackground, ivCenter, tvFName);
    }
    // Converts the failing integer ID into its resource entry name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
