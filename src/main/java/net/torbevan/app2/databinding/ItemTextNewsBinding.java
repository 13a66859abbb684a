/*
 * Binds the item_text_news layout, a LinearLayout containing two TextViews, to typed fields. Both
 * inflate overloads hand the new tree to bind, which returns a binding only when both views are
 * found.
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

public final class ItemTextNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewsMsg;

  @NonNull
  public final TextView tvNewsTime;

  /**
   * Called only from bind, after both lookups have succeeded.
   */
  private ItemTextNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNewsMsg,
      @NonNull TextView tvNewsTime) {
    this.rootView = rootView;
    this.tvNewsMsg = tvNewsMsg;
    this.tvNewsTime = tvNewsTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_text_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextNewsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // tvNewsMsg is checked before tvNewsTime, so if both are absent the message names tvNewsMsg.
    missingId: {
      id = R.id.tvNewsMsg;
      TextView tvNewsMsg = rootView.findViewById(id);
      if (tvNewsMsg == null) {
        break missingId;
      }

      id = R.id.tvNewsTime;
      TextView tvNewsTime = rootView.findViewById(id);
      if (tvNewsTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemTextNewsBinding((LinearLayout) rootView, tvNewsMsg, tvNewsTime);
    }
    // Builds a message such as one ending in id/tvNewsTime when only the time view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
