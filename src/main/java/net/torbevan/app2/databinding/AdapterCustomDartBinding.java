/*
 * Binds the views of the adapter_custom_dart layout to typed, final fields, including an ivPlay
 * image that the background and sound item bindings lack. The inflate overloads create the tree
 * and pass its root to bind. bind checks each required ID in a fixed order and builds the binding
 * only when all of them resolve. Otherwise it throws a NullPointerException carrying the resource
 * name of the first absent view. getRoot returns the LinearLayout that bind cast from the root
 * view.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

/**
 * A view binding class for the layout {@code R.layout.adapter_custom_dart}.
 *
 * <p>Use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * to create an instance of this class.</p>
 */
public final class AdapterCustomDartBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Required by bind, so a layout variant without a view with ID ivPlay cannot be bound.
   */
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final RelativeLayout rlBackgroundDetail;

  @NonNull
  public final LinearLayout rlBtn;

  @NonNull
  public final TextView tvBtnText;

  @NonNull
  public final TextView tvThemeDuration;

  @NonNull
  public final TextView tvThemeDurationTitle;

  @NonNull
  public final TextView tvThemeName;

  @NonNull
  public final TextView tvThemeType;

  /**
   * Private so that instances come only from bind, whose null checks back every NonNull field
   * here.
   */
  private AdapterCustomDartBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackground,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPlay, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llDuration, @NonNull RelativeLayout rlBackgroundDetail,
      @NonNull LinearLayout rlBtn, @NonNull TextView tvBtnText, @NonNull TextView tvThemeDuration,
      @NonNull TextView tvThemeDurationTitle, @NonNull TextView tvThemeName,
      @NonNull TextView tvThemeType) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivIcon = ivIcon;
    this.ivPlay = ivPlay;
    this.llBtn = llBtn;
    this.llDuration = llDuration;
    this.rlBackgroundDetail = rlBackgroundDetail;
    this.rlBtn = rlBtn;
    this.tvBtnText = tvBtnText;
    this.tvThemeDuration = tvThemeDuration;
    this.tvThemeDurationTitle = tvThemeDurationTitle;
    this.tvThemeName = tvThemeName;
    this.tvThemeType = tvThemeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCustomDartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomDartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; passing parent only shapes layout parameters, and
    // addView below does the attaching, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_custom_dart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCustomDartBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the error path knows which ID failed.
    int id;
    // Breaking out of this label skips the constructor call and falls through to the exception
    // below.
    missingId: {
      id = R.id.ivBackground;
      // The cast throws ClassCastException if a view with this ID exists but is not an ImageView.
      ImageView ivBackground = (ImageView) rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Checked third, so if both ivPlay and a later view are absent, only ivPlay is reported.
      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = (LinearLayout) rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llDuration;
      LinearLayout llDuration = (LinearLayout) rootView.findViewById(id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.rlBackgroundDetail;
      RelativeLayout rlBackgroundDetail = (RelativeLayout) rootView.findViewById(id);
      if (rlBackgroundDetail == null) {
        break missingId;
      }

      id = R.id.rlBtn;
      LinearLayout rlBtn = (LinearLayout) rootView.findViewById(id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.tvBtnText;
      TextView tvBtnText = (TextView) rootView.findViewById(id);
      if (tvBtnText == null) {
        break missingId;
      }

      id = R.id.tvThemeDuration;
      TextView tvThemeDuration = (TextView) rootView.findViewById(id);
      if (tvThemeDuration == null) {
        break missingId;
      }

      id = R.id.tvThemeDurationTitle;
      TextView tvThemeDurationTitle = (TextView) rootView.findViewById(id);
      if (tvThemeDurationTitle == null) {
        break missingId;
      }

      id = R.id.tvThemeName;
      TextView tvThemeName = (TextView) rootView.findViewById(id);
      if (tvThemeName == null) {
        break missingId;
      }

      id = R.id.tvThemeType;
      TextView tvThemeType = (TextView) rootView.findViewById(id);
      if (tvThemeType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup has succeeded, so a
      // root of another type fails with ClassCastException at this point rather than earlier.
      return new AdapterCustomDartBinding((LinearLayout) rootView, ivBackground, ivIcon, ivPlay,
          llBtn, llDuration, rlBackgroundDetail, rlBtn, tvBtnText, tvThemeDuration,
          tvThemeDurationTitle, tvThemeName, tvThemeType);
    }
    // Builds the message from the failing ID's resource name rather than its number; for example,
    // a layout lacking tvThemeType reports that name after every earlier lookup passes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
