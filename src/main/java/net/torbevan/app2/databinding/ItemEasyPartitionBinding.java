/*
 * Binds the item_easy_partition layout by resolving its itemEasyContent and itemEasyPartition
 * TextViews once and exposing them as final fields. Either inflate overload inflates the layout,
 * optionally adds it to a parent, and hands the root to bind. bind checks both views before
 * building the instance.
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

public final class ItemEasyPartitionBinding implements ViewBinding {
  /**
   * Must be a LinearLayout at runtime, because bind casts the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemEasyContent;

  @NonNull
  public final TextView itemEasyPartition;

  private ItemEasyPartitionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemEasyContent, @NonNull TextView itemEasyPartition) {
    this.rootView = rootView;
    this.itemEasyContent = itemEasyContent;
    this.itemEasyPartition = itemEasyPartition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEasyPartitionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater makes no layout params for the root, so whichever container
    // adds the view later decides its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEasyPartitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_easy_partition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEasyPartitionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in order: content first, then partition. The first missing view stops the block
    // and is the one reported; a second missing view is not mentioned.
    missingId: {
      id = R.id.item_easy_content;
      TextView itemEasyContent = rootView.findViewById(id);
      if (itemEasyContent == null) {
        break missingId;
      }

      id = R.id.item_easy_partition;
      TextView itemEasyPartition = rootView.findViewById(id);
      if (itemEasyPartition == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new ItemEasyPartitionBinding((LinearLayout) rootView, itemEasyContent,
          itemEasyPartition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
