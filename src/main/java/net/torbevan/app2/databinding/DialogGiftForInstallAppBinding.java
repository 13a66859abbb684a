/*
 * Binds the two TextViews of the dialog_gift_for_install_app layout to final fields under a
 * LinearLayout root. The inflate overloads inflate the layout without attaching, optionally add it
 * to a parent, then call bind, which looks up tv_btn_close then tv_content and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class DialogGiftForInstallAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBtnClose;

  @NonNull
  public final TextView tvContent;

  private DialogGiftForInstallAppBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBtnClose, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvBtnClose = tvBtnClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftForInstallAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftForInstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_gift_for_install_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftForInstallAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_btn_close;
      TextView tvBtnClose = rootView.findViewById(R.id.tv_btn_close);
      if (tvBtnClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a wrong root type surfaces
      // as ClassCastException, not as the missing-view message.
      return new DialogGiftForInstallAppBinding((LinearLayout) rootView, tvBtnClose, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
