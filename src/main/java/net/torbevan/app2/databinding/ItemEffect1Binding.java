/*
 * Turns an item_effect1 view tree into an object that holds its effitemName and effitemNum
 * TextViews. Inflate creates the tree from the layout resource and defers to bind. bind resolves
 * each child by id and fails fast with the resource name of the first view it cannot find.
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

public final class ItemEffect1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView effitemName;

  @NonNull
  public final TextView effitemNum;

  private ItemEffect1Binding(@NonNull LinearLayout rootView, @NonNull TextView effitemName,
      @NonNull TextView effitemNum) {
    this.rootView = rootView;
    this.effitemName = effitemName;
    this.effitemNum = effitemNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffect1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffect1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. Adding to the parent happens separately, so
    // attachToParent and parent must agree: true with a null parent throws.
    View root = inflater.inflate(R.layout.item_effect1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffect1Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // If effitem_name is present but effitem_num is absent, the second break leaves id at
    // R.id.effitem_num, and the thrown message names effitem_num.
    missingId: {
      id = R.id.effitem_name;
      TextView effitemName = rootView.findViewById(id);
      if (effitemName == null) {
        break missingId;
      }

      id = R.id.effitem_num;
      TextView effitemNum = rootView.findViewById(id);
      if (effitemNum == null) {
        break missingId;
      }

      // findViewById also matches the root itself, so an id on the root would satisfy a lookup
      // too.
      return new ItemEffect1Binding((LinearLayout) rootView, effitemName, effitemNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
