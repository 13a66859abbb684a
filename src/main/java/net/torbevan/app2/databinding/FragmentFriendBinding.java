/*
 * Holds direct references to the views of the fragment_friend layout, so callers need not look
 * them up by ID each time. Both inflate methods inflate that layout and pass its root to bind.
 * bind finds seven child views by ID and hands them, with the root cast to LinearLayout, to the
 * private constructor. An instance therefore exists only after every view was found. All fields
 * are final, so each instance stays tied to the one tree it was bound to.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;
import net.torbevan.app2.customUI.components.SideNavigationBar;

public final class FragmentFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cFriendsSearch;

  @NonNull
  public final SideNavigationBar cFriendsSidebar;

  @NonNull
  public final ListView friendListView;

  @NonNull
  public final ImageView friendsAdd;

  @NonNull
  public final ImageView friendsAddNotic;

  @NonNull
  public final ImageView friendsSearchicon;

  @NonNull
  public final ImageView imageView7;

  private FragmentFriendBinding(@NonNull LinearLayout rootView, @NonNull EditText cFriendsSearch,
      @NonNull SideNavigationBar cFriendsSidebar, @NonNull ListView friendListView,
      @NonNull ImageView friendsAdd, @NonNull ImageView friendsAddNotic,
      @NonNull ImageView friendsSearchicon, @NonNull ImageView imageView7) {
    this.rootView = rootView;
    this.cFriendsSearch = cFriendsSearch;
    this.cFriendsSidebar = cFriendsSidebar;
    this.friendListView = friendListView;
    this.friendsAdd = friendsAdd;
    this.friendsAddNotic = friendsAddNotic;
    this.friendsSearchicon = friendsSearchicon;
    this.imageView7 = imageView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the returned view as the layout's own root rather than the parent, which bind needs. A true
    // attachToParent with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the missing view. Lookups
      // stop at the first null, so later views are never checked.
      id = R.id.c_friends_search;
      EditText cFriendsSearch = rootView.findViewById(id);
      if (cFriendsSearch == null) {
        break missingId;
      }

      id = R.id.c_friends_sidebar;
      SideNavigationBar cFriendsSidebar = rootView.findViewById(id);
      if (cFriendsSidebar == null) {
        break missingId;
      }

      id = R.id.friend_listView;
      ListView friendListView = rootView.findViewById(id);
      if (friendListView == null) {
        break missingId;
      }

      id = R.id.friends_add;
      ImageView friendsAdd = rootView.findViewById(id);
      if (friendsAdd == null) {
        break missingId;
      }

      id = R.id.friends_add_notic;
      ImageView friendsAddNotic = rootView.findViewById(id);
      if (friendsAddNotic == null) {
        break missingId;
      }

      id = R.id.friends_searchicon;
      ImageView friendsSearchicon = rootView.findViewById(id);
      if (friendsSearchicon == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when all seven
      // children were found.
      return new FragmentFriendBinding((LinearLayout) rootView, cFriendsSearch, cFriendsSidebar,
          friendListView, friendsAdd, friendsAddNotic, friendsSearchicon, imageView7);
    }
    // getResourceName returns the full package:type/entry form, so a missing sidebar gives a
    // message ending in ":id/c_friends_sidebar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
