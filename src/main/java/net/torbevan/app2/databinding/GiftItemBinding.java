/*
 * Exposes the gift_item layout's root RelativeLayout, four ImageViews, an inner RelativeLayout and
 * two TextViews as typed fields. Callers get an instance from either inflate overload or from bind
 * on an existing view. All paths check the seven ids in order and fail on the first absent one.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class GiftItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivCount;

  @NonNull
  public final ImageView ivHotTag;

  /**
   * Found under rlCount as a RelativeLayout of its own, separate from the root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFName;

  private GiftItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBackground,
      @NonNull ImageView ivCenter, @NonNull ImageView ivCount, @NonNull ImageView ivHotTag,
      @NonNull RelativeLayout rlCount, @NonNull TextView tvCount, @NonNull TextView tvFName) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivCenter = ivCenter;
    this.ivCount = ivCount;
    this.ivHotTag = ivHotTag;
    this.rlCount = rlCount;
    this.tvCount = tvCount;
    this.tvFName = tvFName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below runs only when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // iv_background is checked first, so when it is missing, no later id is looked up and it
      // alone is reported.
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

      id = R.id.ivCount;
      ImageView ivCount = rootView.findViewById(id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.ivHotTag;
      ImageView ivHotTag = rootView.findViewById(id);
      if (ivHotTag == null) {
        break missingId;
      }

      id = R.id.rlCount;
      RelativeLayout rlCount = rootView.findViewById(id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFName;
      TextView tvFName = rootView.findViewById(id);
      if (tvFName == null) {
        break missingId;
      }

      // Runs only after all seven children are found; the root cast throws ClassCastException if
      // the layout's top element is not a RelativeLayout.
      return new GiftItemBinding((RelativeLayout) rootView, ivBackground, ivCenter, ivCount,
          ivHotTag, rlCount, tvCount, tvFName);
    }
    // The id from the failed check is turned into its resource name, e.g. the entry for tvFName
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
