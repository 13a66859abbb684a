/*
 * Binds the version3__home_item_main layout, a ConstraintLayout with three vertical guidelines, an
 * ImageView and a TextView. Inflation hands the root to bind, which finds each child by id in a
 * fixed order and builds the binding only when all five lookups succeed. Otherwise it throws,
 * naming the first missing id.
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

public final class Version3HomeItemMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerVerticalGuideline1;

  @NonNull
  public final Guideline centerVerticalGuideline2;

  @NonNull
  public final Guideline centerVerticalGuideline3;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final TextView tvFName;

  /**
   * Private, so every instance passes through bind's lookups first.
   */
  private Version3HomeItemMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerVerticalGuideline1, @NonNull Guideline centerVerticalGuideline2,
      @NonNull Guideline centerVerticalGuideline3, @NonNull ImageView ivCenter,
      @NonNull TextView tvFName) {
    this.rootView = rootView;
    this.centerVerticalGuideline1 = centerVerticalGuideline1;
    this.centerVerticalGuideline2 = centerVerticalGuideline2;
    this.centerVerticalGuideline3 = centerVerticalGuideline3;
    this.ivCenter = ivCenter;
    this.tvFName = tvFName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Version3HomeItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Version3HomeItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout's own root, while a non-null parent still supplies
    // its layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.version3__home_item_main, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Version3HomeItemMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The guidelines come first, so a layout missing one reports its guideline id even if
      // ivCenter or tvFName are missing too.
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

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new Version3HomeItemMainBinding((ConstraintLayout) rootView, centerVerticalGuideline1,
          centerVerticalGuideline2, centerVerticalGuideline3, ivCenter, tvFName);
    }
    // Only a break reaches here, so id is the failed lookup. For example, if only tvFName is
    // absent, the first four lookups pass and the message ends in package:id/tvFName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
