/*
 * Wraps the dialog_gifts layout so callers reach its eight child views through typed fields
 * instead of repeated lookups. Creation runs one way: either inflate overload inflates the layout
 * and hands the root to bind, and bind can also be called on a root inflated elsewhere. bind
 * resolves every child id once, stops at the first absent one and throws, so a returned binding
 * has every field filled. Fields are final and are set only in the constructor.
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

public final class DialogGiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvGiftClose;

  @NonNull
  public final TextView tvGiftMsg;

  @NonNull
  public final TextView tvGiftOk;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final View vDotLine;

  @NonNull
  public final View vRotateLine;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private DialogGiftsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackground,
      @NonNull LinearLayout llBtn, @NonNull TextView tvGiftClose, @NonNull TextView tvGiftMsg,
      @NonNull TextView tvGiftOk, @NonNull TextView tvGiftTitle, @NonNull View vDotLine,
      @NonNull View vRotateLine) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.llBtn = llBtn;
    this.tvGiftClose = tvGiftClose;
    this.tvGiftMsg = tvGiftMsg;
    this.tvGiftOk = tvGiftOk;
    this.tvGiftTitle = tvGiftTitle;
    this.vDotLine = vDotLine;
    this.vRotateLine = vRotateLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies layout params and the
    // explicit addView below does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so a break leaves id naming exactly the missing
    // view. For example, if ivBackground is found but llBtn is not, the exception reports llBtn
    // and no later id is checked.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tvGiftClose;
      TextView tvGiftClose = rootView.findViewById(id);
      if (tvGiftClose == null) {
        break missingId;
      }

      id = R.id.tvGiftMsg;
      TextView tvGiftMsg = rootView.findViewById(id);
      if (tvGiftMsg == null) {
        break missingId;
      }

      id = R.id.tvGiftOk;
      TextView tvGiftOk = rootView.findViewById(id);
      if (tvGiftOk == null) {
        break missingId;
      }

      id = R.id.tvGiftTitle;
      TextView tvGiftTitle = rootView.findViewById(id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.vDotLine;
      View vDotLine = rootView.findViewById(id);
      if (vDotLine == null) {
        break missingId;
      }

      id = R.id.vRotateLine;
      View vRotateLine = rootView.findViewById(id);
      if (vRotateLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new DialogGiftsBinding((LinearLayout) rootView, ivBackground, llBtn, tvGiftClose,
          tvGiftMsg, tvGiftOk, tvGiftTitle, vDotLine, vRotateLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
