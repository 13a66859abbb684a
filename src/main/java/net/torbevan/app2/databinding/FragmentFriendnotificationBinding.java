/*
 * Binds the fragment_friendnotification layout: a ListView and a TextView under a LinearLayout
 * root. inflate inflates the layout and hands the root to bind. bind looks up both IDs in order
 * and builds the immutable holder only if neither is null. Otherwise it throws with the resource
 * name of the first one missing.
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

public final class FragmentFriendnotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView fnotificationList;

  @NonNull
  public final TextView fnotificationTips;

  private FragmentFriendnotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ListView fnotificationList, @NonNull TextView fnotificationTips) {
    this.rootView = rootView;
    this.fnotificationList = fnotificationList;
    this.fnotificationTips = fnotificationTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendnotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendnotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root rather than the parent, so bind receives
    // the right view. The parent is used only for layout params unless attachToParent asks for
    // addView, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_friendnotification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendnotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If both views are missing, only fnotification_list is named, because the block exits at
      // the first null.
      id = R.id.fnotification_list;
      ListView fnotificationList = rootView.findViewById(id);
      if (fnotificationList == null) {
        break missingId;
      }

      id = R.id.fnotification_tips;
      TextView fnotificationTips = rootView.findViewById(id);
      if (fnotificationTips == null) {
        break missingId;
      }

      return new FragmentFriendnotificationBinding((LinearLayout) rootView, fnotificationList,
          fnotificationTips);
    }
    // A missing tips view, for instance, produces "Missing required view with ID: " followed by a
    // name ending in ":id/fnotification_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
