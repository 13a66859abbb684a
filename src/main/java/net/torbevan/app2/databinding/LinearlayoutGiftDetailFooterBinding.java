/*
 * Wraps the gift detail footer layout so callers get its clear button and its LinearLayout root as
 * typed fields. The two inflate overloads load the layout and pass its root to bind. bind can also
 * take a view inflated elsewhere. bind finds the button by id and throws if it is absent, so a
 * returned binding never holds a null view.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class LinearlayoutGiftDetailFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClear;

  /**
   * Same object as rootView: bind casts the root to this type instead of searching for it by id.
   */
  @NonNull
  public final LinearLayout llFooter;

  private LinearlayoutGiftDetailFooterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClear, @NonNull LinearLayout llFooter) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.llFooter = llFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearlayoutGiftDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearlayoutGiftDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, while the parent
    // still supplies layout params; attaching, when asked, is left to addView below.
    View root = inflater.inflate(R.layout.linearlayout_gift_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearlayoutGiftDetailFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnClear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      LinearLayout llFooter = (LinearLayout) rootView;

      return new LinearlayoutGiftDetailFooterBinding((LinearLayout) rootView, btnClear, llFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
