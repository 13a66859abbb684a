/*
 * Binds the lottery need-vcoins dialog layout, exposing a close view and two message text views as
 * final fields. inflate builds the tree and calls bind, which finds the three children by id in
 * order and constructs the object only if all are present, otherwise throwing with the first
 * missing id's name.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class DialogFragmentLotteryNeedVcoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBtnClose;

  @NonNull
  public final TextView tvNeedVCoins;

  @NonNull
  public final TextView tvNeedVCoinsMSG;

  private DialogFragmentLotteryNeedVcoinsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBtnClose, @NonNull TextView tvNeedVCoins,
      @NonNull TextView tvNeedVCoinsMSG) {
    this.rootView = rootView;
    this.tvBtnClose = tvBtnClose;
    this.tvNeedVCoins = tvNeedVCoins;
    this.tvNeedVCoinsMSG = tvNeedVCoinsMSG;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLotteryNeedVcoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLotteryNeedVcoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout itself rather than parent; when
    // attachToParent is set, addView attaches it afterwards.
    View root = inflater.inflate(R.layout.dialog_fragment_lottery_need_vcoins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLotteryNeedVcoinsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.tvBtnClose;
      TextView tvBtnClose = rootView.findViewById(id);
      if (tvBtnClose == null) {
        break missingId;
      }

      id = R.id.tvNeedVCoins;
      TextView tvNeedVCoins = rootView.findViewById(id);
      if (tvNeedVCoins == null) {
        break missingId;
      }

      id = R.id.tvNeedVCoinsMSG;
      TextView tvNeedVCoinsMSG = rootView.findViewById(id);
      if (tvNeedVCoinsMSG == null) {
        break missingId;
      }

      // Constructing only after all three checks means every field of an instance is non-null; the
      // cast to LinearLayout still throws ClassCastException if the root is another type.
      return new DialogFragmentLotteryNeedVcoinsBinding((LinearLayout) rootView, tvBtnClose,
          tvNeedVCoins, tvNeedVCoinsMSG);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
