/*
 * Binds the version3_item_mall_gridview layout, a ConstraintLayout holding three vertical
 * guidelines, two ImageViews and a TextView. Inflation returns the root to bind, which finds the
 * six children by id in a fixed order. bind builds the binding only when all six are present.
 * Otherwise it throws, naming the first missing id.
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

public final class Version3ItemMallGridviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Private, so each instance is created by bind after its checks pass.
   */
  private Version3ItemMallGridviewBinding(@NonNull ConstraintLayout rootView,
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
  public static Version3ItemMallGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Version3ItemMallGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root instead of the parent; a non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.version3_item_mall_gridview, parent, false);
    // Attaching with a null parent throws NullPointerException, so callers passing true must
    // supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Version3ItemMallGridviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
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

      // iv_background uses an underscore id while ivCenter and tvFName use camel-case ids, so each
      // name must match the layout exactly.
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

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new Version3ItemMallGridviewBinding((ConstraintLayout) rootView,
          centerVerticalGuideline1, centerVerticalGuideline2, centerVerticalGuideline3, ivBackground,
          ivCenter, tvFName);
    }
    // Reached only by a break, so id names the failed lookup. For example, if ivCenter is missing,
    // the three guidelines and iv_background were found, and the message ends in
    // package:id/ivCenter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
