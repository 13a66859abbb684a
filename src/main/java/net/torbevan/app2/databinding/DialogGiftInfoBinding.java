/*
 * Binds five child views of the dialog_gift_info layout, an image, three TextViews and a plain
 * View, to final fields of an instance rooted at a LinearLayout. Callers go through inflate, which
 * inflates the layout, optionally attaches it and then calls bind, or call bind directly on an
 * existing tree. bind checks each id in turn and builds the instance only when none is absent.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class DialogGiftInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvInfoClose;

  @NonNull
  public final TextView tvInfoMsg;

  @NonNull
  public final TextView tvInfoTitle;

  /**
   * Typed as View, so any view class under the vTitleLine id satisfies bind; only its absence
   * fails.
   */
  @NonNull
  public final View vTitleLine;

  private DialogGiftInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackground,
      @NonNull TextView tvInfoClose, @NonNull TextView tvInfoMsg, @NonNull TextView tvInfoTitle,
      @NonNull View vTitleLine) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tvInfoClose = tvInfoClose;
    this.tvInfoMsg = tvInfoMsg;
    this.tvInfoTitle = tvInfoTitle;
    this.vTitleLine = vTitleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gift_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are camelCase, unlike the snake_case ones of the other dialog layouts, and must
      // match the layout exactly; ivBackground is checked first, so its absence is the one
      // reported ahead of the rest.
      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(R.id.ivBackground);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tvInfoClose;
      TextView tvInfoClose = rootView.findViewById(R.id.tvInfoClose);
      if (tvInfoClose == null) {
        break missingId;
      }

      id = R.id.tvInfoMsg;
      TextView tvInfoMsg = rootView.findViewById(R.id.tvInfoMsg);
      if (tvInfoMsg == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = rootView.findViewById(R.id.tvInfoTitle);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.vTitleLine;
      View vTitleLine = rootView.findViewById(R.id.vTitleLine);
      if (vTitleLine == null) {
        break missingId;
      }

      return new DialogGiftInfoBinding((LinearLayout) rootView, ivBackground, tvInfoClose,
          tvInfoMsg, tvInfoTitle, vTitleLine);
    }
    // getResourceName maps the stored id back to its package:type/entry name, for example one
    // ending in id/tvInfoMsg, which is appended to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
