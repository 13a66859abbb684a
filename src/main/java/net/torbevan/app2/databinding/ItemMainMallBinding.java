/*
 * Binds the item_main_mall layout, whose root is a ConstraintLayout, to three Guidelines, two
 * ImageViews and one TextView. It has the same field set and id set as ItemMallGridviewBinding but
 * inflates item_main_mall, so each layout must contain all six ids. Callers inflate through one of
 * the two inflate methods or bind an existing view. bind finds every child by id and returns a
 * binding only when none is missing.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

/**
 * Created only through bind, because the constructor is private.
 */
public final class ItemMainMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a View subclass, so findViewById returns it like any other child. It must be
   * present in the layout for bind to succeed, even if callers never touch it.
   */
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
   * All arguments have passed the null checks in bind.
   */
  private ItemMainMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerVerticalGuideline1, @NonNull Guideline centerVerticalGuideline2,
      @NonNull Guideline centerVerticalGuideline3, @NonNull ImageView ivBackground,
      @NonNull ImageView ivCenter, @NonNull TextView tvFName) {
    this.rootView = rootView;
    this.centerVerticalGuideline1 = centerVerticalGuideline1;
    this.centerVerticalGuideline2 = centerVerticalGuideline2;
    this.centerVerticalGuideline3 = centerVerticalGuideline3;
    this.ivBackground = ivBackground;
    this.ivCenter = ivCenter;
    this.tvFName = tvFName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so nothing is attached and no parent-specific layout params
    // are made.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed here is always false; attaching is handled on the next lines, and a null
    // parent would fail there.
    View root = inflater.inflate(R.layout.item_main_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMallBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A miss in any of the six lookups breaks to the error path, and a full pass reaches the
    // constructor. For example, if ivCenter is absent, id is left at R.id.ivCenter and that name
    // is reported.
    missingId: {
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

      // This id and the next use a different naming style from the snake_case ids above, and they
      // must match the layout exactly.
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

      // Requires the root itself to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemMainMallBinding((ConstraintLayout) rootView, centerVerticalGuideline1,
          centerVerticalGuideline2, centerVerticalGuideline3, ivBackground, ivCenter, tvFName);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
