/*
 * Holds the four views of the fragment_friendsearch layout: an EditText, a ListView, an ImageView
 * and a TextView. inflate inflates the layout and passes its root to bind. bind resolves each ID
 * in sequence and returns a new holder only once all four are found. The first missing view ends
 * the lookup and becomes a NullPointerException carrying its resource name.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentFriendsearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText friendsearchEdit;

  @NonNull
  public final ListView friendsearchResult;

  @NonNull
  public final ImageView friendsearchSearch;

  @NonNull
  public final TextView friendsearchTips;

  private FragmentFriendsearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText friendsearchEdit, @NonNull ListView friendsearchResult,
      @NonNull ImageView friendsearchSearch, @NonNull TextView friendsearchTips) {
    this.rootView = rootView;
    this.friendsearchEdit = friendsearchEdit;
    this.friendsearchResult = friendsearchResult;
    this.friendsearchSearch = friendsearchSearch;
    this.friendsearchTips = friendsearchTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is what bind needs.
    // Attaching afterwards keeps the parent-derived layout params and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_friendsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always holds the ID of the lookup in progress. On a break it therefore names the
      // missing view, and views after it are not looked up.
      id = R.id.friendsearch_edit;
      EditText friendsearchEdit = rootView.findViewById(id);
      if (friendsearchEdit == null) {
        break missingId;
      }

      id = R.id.friendsearch_result;
      ListView friendsearchResult = rootView.findViewById(id);
      if (friendsearchResult == null) {
        break missingId;
      }

      // A view under this ID that is not an ImageView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      id = R.id.friendsearch_search;
      ImageView friendsearchSearch = rootView.findViewById(id);
      if (friendsearchSearch == null) {
        break missingId;
      }

      id = R.id.friendsearch_tips;
      TextView friendsearchTips = rootView.findViewById(id);
      if (friendsearchTips == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentFriendsearchBinding((LinearLayout) rootView, friendsearchEdit,
          friendsearchResult, friendsearchSearch, friendsearchTips);
    }
    // If only friendsearch_search is absent, the edit and result lookups pass, and the message
    // ends in ":id/friendsearch_search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
