/*
 * Binds the views of the adapter_custom_background layout to typed, final fields so callers can
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each required child by ID, casts it, and throws a
 * NullPointerException naming the first ID it cannot find. The root LinearLayout is exposed twice,
 * through getRoot and through the llItem field, because the layout root itself serves as that
 * item.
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
 * A view binding class for the layout {@code R.layout.adapter_custom_background}.
 *
 * <p>Use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * to create an instance of this class.</p>
 */
public final class AdapterCustomBackgroundBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in llItem.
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

  /**
   * Not looked up: bind casts the root view itself, so no missing-ID check guards this field, and
   * a root of another type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llItem;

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
   * Only bind calls this constructor, and only after every lookup has passed its null check, which
   * is what lets each field carry NonNull.
   */
  private AdapterCustomBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivIcon, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llDuration, @NonNull LinearLayout llItem,
      @NonNull RelativeLayout rlBackgroundDetail, @NonNull LinearLayout rlBtn,
      @NonNull TextView tvBtnText, @NonNull TextView tvThemeDuration,
      @NonNull TextView tvThemeDurationTitle, @NonNull TextView tvThemeName,
      @NonNull TextView tvThemeType) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivIcon = ivIcon;
    this.llBtn = llBtn;
    this.llDuration = llDuration;
    this.llItem = llItem;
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
  public static AdapterCustomBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout parameters
    // and any attaching happens below; with attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.adapter_custom_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCustomBackgroundBinding bind(@NonNull View rootView) {
    // Each step assigns the ID before searching, so after a break this still holds the ID of the
    // view that was absent.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below; a full pass
    // returns from inside it.
    missingId: {
      id = R.id.ivBackground;
      // findViewById searches the root and its descendants; a view with this ID but of a different
      // class throws ClassCastException rather than the missing-ID error.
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

      // No lookup happens here, so id still holds R.id.llDuration and this step can never break
      // out.
      LinearLayout llItem = (LinearLayout) rootView;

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

      // llItem fills both the root slot and the llItem slot.
      return new AdapterCustomBackgroundBinding(llItem, ivBackground, ivIcon,
          llBtn, llDuration, llItem, rlBackgroundDetail, rlBtn, tvBtnText, tvThemeDuration,
          tvThemeDurationTitle, tvThemeName, tvThemeType);
    }
    // The numeric ID is turned into its resource name for the message; for example, if
    // ivBackground and ivIcon are found but llBtn is absent, id is R.id.llBtn and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
