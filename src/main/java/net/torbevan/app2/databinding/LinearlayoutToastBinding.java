/*
 * Binds the toast layout: one LinearLayout container and three TextViews, all found by id under a
 * LinearLayout root. The inflate overloads load that layout and hand its root to bind, and bind
 * may also be called on a view inflated elsewhere. Lookups run in a fixed order and stop at the
 * first absent view, whose resource name goes into the exception message.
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

public final class LinearlayoutToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llToast;

  @NonNull
  public final TextView tvToastMsg1;

  @NonNull
  public final TextView tvToastMsg2;

  @NonNull
  public final TextView tvToastTitle;

  private LinearlayoutToastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llToast,
      @NonNull TextView tvToastMsg1, @NonNull TextView tvToastMsg2,
      @NonNull TextView tvToastTitle) {
    this.rootView = rootView;
    this.llToast = llToast;
    this.tvToastMsg1 = tvToastMsg1;
    this.tvToastMsg2 = tvToastMsg2;
    this.tvToastTitle = tvToastTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearlayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearlayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.linearlayout_toast, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument overload passes
      // null and false, so nothing is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearlayoutToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llToast;
      LinearLayout llToast = rootView.findViewById(id);
      if (llToast == null) {
        break missingId;
      }

      id = R.id.tvToastMsg1;
      TextView tvToastMsg1 = rootView.findViewById(id);
      if (tvToastMsg1 == null) {
        break missingId;
      }

      id = R.id.tvToastMsg2;
      TextView tvToastMsg2 = rootView.findViewById(id);
      if (tvToastMsg2 == null) {
        break missingId;
      }

      id = R.id.tvToastTitle;
      TextView tvToastTitle = rootView.findViewById(id);
      if (tvToastTitle == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's root is not a LinearLayout,
      // and that check comes only after all four children are found.
      return new LinearlayoutToastBinding((LinearLayout) rootView, llToast, tvToastMsg1,
          tvToastMsg2, tvToastTitle);
    }
    // id holds the last value set before the break; for example, if tvToastMsg2 and tvToastTitle
    // are both absent, only tvToastMsg2 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
