/*
 * Binds the item_scroll layout, a LinearLayout row, to its single HorizontalScrollView child.
 * inflate creates the row and passes it to bind, which throws if the scroll view cannot be found
 * under the root.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  private ItemScrollBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the row itself because attaching is refused here; the optional attach
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // With a single lookup, the only id that can appear in the message is horizontalScrollView.
    missingId: {
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ItemScrollBinding((LinearLayout) rootView, horizontalScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
