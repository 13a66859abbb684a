/*
 * Binds the views of the adapter_custom_sound layout to typed, final fields that callers read
 * directly. The inflate overloads create the tree and pass its root to bind. bind looks up each
 * required child in a fixed order, casting each one to its declared type. It returns a binding
 * only when all eleven children are present, and otherwise throws a NullPointerException naming
 * the first missing ID. getRoot returns the root LinearLayout.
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
 * A view binding class for the layout {@code R.layout.adapter_custom_sound}.
 *
 * <p>Use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * to create an instance of this class.</p>
 */
public final class AdapterCustomSoundBinding implements ViewBinding {
  /**
   * The root LinearLayout that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivIcon;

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
   * Reached only through bind once every lookup has returned a non-null view.
   */
  private AdapterCustomSoundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivIcon, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llDuration, @NonNull RelativeLayout rlBackgroundDetail,
      @NonNull LinearLayout rlBtn, @NonNull TextView tvBtnText, @NonNull TextView tvThemeDuration,
      @NonNull TextView tvThemeDurationTitle, @NonNull TextView tvThemeName,
      @NonNull TextView tvThemeType) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivIcon = ivIcon;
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
  public static AdapterCustomSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false so the inflater never attaches; parent only supplies layout
    // parameters, and attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.adapter_custom_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCustomSoundBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it holds the ID that was not found.
    int id;
    // Any failed lookup breaks out of this block to the exception below; success returns from
    // within it.
    missingId: {
      id = R.id.ivBackground;
      // A view with this ID but a different class throws ClassCastException here instead of the
      // missing-ID error.
      ImageView ivBackground = (ImageView) rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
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

      // Checked last, so it is reported only when every earlier view was found.
      id = R.id.tvThemeType;
      TextView tvThemeType = (TextView) rootView.findViewById(id);
      if (tvThemeType == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens here, after all lookups, so a root of another type
      // throws ClassCastException only once every child is present.
      return new AdapterCustomSoundBinding((LinearLayout) rootView, ivBackground, ivIcon, llBtn,
          llDuration, rlBackgroundDetail, rlBtn, tvBtnText, tvThemeDuration, tvThemeDurationTitle,
          tvThemeName, tvThemeType);
    }
    // The message uses the resource name of the ID held when the block was left; for example, if
    // llDuration is absent, R.id.llDuration is the ID named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
