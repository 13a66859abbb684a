/*
 * Binds the dialog_shop_new_product layout, a LinearLayout root with a background image, two
 * nested LinearLayouts, a scroll container, three text views and two plain views, to typed fields.
 * inflate inflates the layout and delegates to bind, which fetches all nine children in order and
 * throws, naming the first one missing. Once built, the binding only returns the views it captured
 * and keeps no other state.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class DialogShopNewProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llNewsContent;

  /**
   * Bound as a ScrollView here, whereas DialogMediaNewsBinding binds the same R.id.svContent as a
   * ListView. The cast in bind fails if this layout uses the other type.
   */
  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvNewsClose;

  @NonNull
  public final TextView tvNewsMsg;

  @NonNull
  public final TextView tvNewsOk;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vDotLine;

  @NonNull
  public final View vRotateLine;

  private DialogShopNewProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackground, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llNewsContent, @NonNull ScrollView svContent,
      @NonNull TextView tvNewsClose, @NonNull TextView tvNewsMsg, @NonNull TextView tvNewsOk,
      @NonNull View vDotLine, @NonNull View vRotateLine) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.llBtn = llBtn;
    this.llNewsContent = llNewsContent;
    this.svContent = svContent;
    this.tvNewsClose = tvNewsClose;
    this.tvNewsMsg = tvNewsMsg;
    this.tvNewsOk = tvNewsOk;
    this.vDotLine = vDotLine;
    this.vRotateLine = vRotateLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller is left to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params here. attachToRoot stays false so bind
    // receives the layout root, and attaching happens through addView.
    View root = inflater.inflate(R.layout.dialog_shop_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopNewProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and breaks on null, so the thrown message names the first missing
    // child. With every view present, control reaches the constructor, and the return skips the
    // code after the block.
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

      id = R.id.llNewsContent;
      LinearLayout llNewsContent = rootView.findViewById(id);
      if (llNewsContent == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvNewsClose;
      TextView tvNewsClose = rootView.findViewById(id);
      if (tvNewsClose == null) {
        break missingId;
      }

      id = R.id.tvNewsMsg;
      TextView tvNewsMsg = rootView.findViewById(id);
      if (tvNewsMsg == null) {
        break missingId;
      }

      id = R.id.tvNewsOk;
      TextView tvNewsOk = rootView.findViewById(id);
      if (tvNewsOk == null) {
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

      return new DialogShopNewProductBinding((LinearLayout) rootView, ivBackground, llBtn,
          llNewsContent, svContent, tvNewsClose, tvNewsMsg, tvNewsOk, vDotLine, vRotateLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
