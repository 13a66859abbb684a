/*
 * Gives typed access to the frgment_friendnotification layout: its root LinearLayout, a ListView
 * and a TextView. Both inflate overloads delegate to bind, which checks the two ids in order and
 * throws a NullPointerException naming the first one absent. A returned instance therefore never
 * holds a null view.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FrgmentFriendnotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView friendnotificationListView;

  @NonNull
  public final TextView friendnotificationTips;

  private FrgmentFriendnotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ListView friendnotificationListView, @NonNull TextView friendnotificationTips) {
    this.rootView = rootView;
    this.friendnotificationListView = friendnotificationListView;
    this.friendnotificationTips = friendnotificationTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgmentFriendnotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgmentFriendnotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured here rather than by the inflater, so a true value with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.frgment_friendnotification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgmentFriendnotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.friendnotification_listView;
      ListView friendnotificationListView = rootView.findViewById(id);
      if (friendnotificationListView == null) {
        break missingId;
      }

      id = R.id.friendnotification_tips;
      TextView friendnotificationTips = rootView.findViewById(id);
      if (friendnotificationTips == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a LinearLayout
      // fails with a ClassCastException.
      return new FrgmentFriendnotificationBinding((LinearLayout) rootView,
          friendnotificationListView, friendnotificationTips);
    }
    // If the ListView is missing, the tips view is never looked up, so only one id is reported per
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
