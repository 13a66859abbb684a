/*
 * Wraps the item_itemsshop_test layout, whose FrameLayout root is the only view it exposes. Since
 * no child is looked up, bind cannot fail over a missing id.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemItemsshopTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemItemsshopTestBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemsshopTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemsshopTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_itemsshop_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemsshopTestBinding bind(@NonNull View rootView) {
    // With no lookups, this null check is the only validation. A root that is not a FrameLayout
    // fails at the cast below with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemItemsshopTestBinding((FrameLayout) rootView);
  }
}
