/*
 * Binds the lottery dialog layout, giving typed access to its background image, top bar, close
 * button and the ratio title, value and message text views. inflate creates the tree from the
 * layout and passes its root to bind, which can also take a root inflated elsewhere. bind looks up
 * the children by id in turn and builds the object only if none is missing; the content container
 * is not looked up at all but taken to be the root itself.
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

public final class DialogFragmentLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Refers to the same LinearLayout object as rootView, since bind fills it from the root rather
   * than by id.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvBtnClose;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvRatioMsg;

  @NonNull
  public final TextView tvRatioTitle;

  private DialogFragmentLotteryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackground, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvBtnClose, @NonNull TextView tvRatio,
      @NonNull TextView tvRatioMsg, @NonNull TextView tvRatioTitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.llContent = llContent;
    this.rlTop = rlTop;
    this.tvBtnClose = tvBtnClose;
    this.tvRatio = tvRatio;
    this.tvRatioMsg = tvRatioMsg;
    this.tvRatioTitle = tvRatioTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout root; parent, when given, only shapes layout
    // params, and addView below performs any attaching.
    View root = inflater.inflate(R.layout.dialog_fragment_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLotteryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as the content container, so this step is never the
      // one that breaks out, and the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvBtnClose;
      TextView tvBtnClose = rootView.findViewById(id);
      if (tvBtnClose == null) {
        break missingId;
      }

      id = R.id.tvRatio;
      TextView tvRatio = rootView.findViewById(id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tvRatioMsg;
      TextView tvRatioMsg = rootView.findViewById(id);
      if (tvRatioMsg == null) {
        break missingId;
      }

      id = R.id.tvRatioTitle;
      TextView tvRatioTitle = rootView.findViewById(id);
      if (tvRatioTitle == null) {
        break missingId;
      }

      // llContent and the first argument are the same object, so getRoot() and llContent return
      // one view.
      return new DialogFragmentLotteryBinding((LinearLayout) rootView, ivBackground, llContent,
          rlTop, tvBtnClose, tvRatio, tvRatioMsg, tvRatioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
