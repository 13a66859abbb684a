/*
 * Binds the fragment_friendblacklist layout to an object holding its ListView and TextView.
 * inflate inflates the layout and passes the root to bind. bind finds the two views by ID and
 * builds the instance only if both exist; otherwise it throws, naming the first missing ID.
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

public final class FragmentFriendblacklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView blacklistListView;

  @NonNull
  public final TextView blacklistTips;

  private FragmentFriendblacklistBinding(@NonNull LinearLayout rootView,
      @NonNull ListView blacklistListView, @NonNull TextView blacklistTips) {
    this.rootView = rootView;
    this.blacklistListView = blacklistListView;
    this.blacklistTips = blacklistTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendblacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendblacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root instead of the parent. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_friendblacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendblacklistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters for the error: if both views are missing, only blacklist_listView is
      // reported.
      id = R.id.blacklist_listView;
      ListView blacklistListView = rootView.findViewById(id);
      if (blacklistListView == null) {
        break missingId;
      }

      id = R.id.blacklist_tips;
      TextView blacklistTips = rootView.findViewById(id);
      if (blacklistTips == null) {
        break missingId;
      }

      return new FragmentFriendblacklistBinding((LinearLayout) rootView, blacklistListView,
          blacklistTips);
    }
    // For example, a missing tips view gives a message ending in ":id/blacklist_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
