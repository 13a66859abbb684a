/*
 * Holds typed references to this league layout's list and title block, found once when the layout
 * is bound. inflate creates the tree and hands it to bind. bind looks up each required child in
 * order and either builds the holder or throws, naming the first missing id.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentLeagueV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView leagueRecyclerView;

  @NonNull
  public final LayoutTitleBinding llTitle;

  private FragmentLeagueV2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView leagueRecyclerView, @NonNull LayoutTitleBinding llTitle) {
    this.rootView = rootView;
    this.leagueRecyclerView = leagueRecyclerView;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a standalone tree with no parent and no attachment; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_league_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueV2Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The typed assignment casts the found view, so a view with this id but of another type
      // throws ClassCastException instead of being skipped.
      id = R.id.league_recyclerView;
      RecyclerView leagueRecyclerView = rootView.findViewById(id);
      if (leagueRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // The title block is wrapped in its own binding object, built from the found child.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      return new FragmentLeagueV2Binding((LinearLayout) rootView, leagueRecyclerView,
          binding_llTitle);
    }
    // Reached only through a break, so id names the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
