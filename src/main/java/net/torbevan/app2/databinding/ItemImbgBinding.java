/*
 * Binds the item_imbg layout, holding an ImageView bg and a TextView status under a RelativeLayout
 * root. Both inflate overloads route through bind. bind confirms that both children exist and that
 * the root casts to RelativeLayout.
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

public final class ItemImbgBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts the root to that type and getRoot returns it
   * without conversion.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView status;

  private ItemImbgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.bg = bg;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImbgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImbgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is non-null, its layout params are applied to the root. Attaching still waits for
    // the explicit addView, which is skipped when attachToParent is false.
    View root = inflater.inflate(R.layout.item_imbg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImbgBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // bg is checked before status. With bg missing, the message names bg even when status is
    // absent too.
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new ItemImbgBinding((RelativeLayout) rootView, bg, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
