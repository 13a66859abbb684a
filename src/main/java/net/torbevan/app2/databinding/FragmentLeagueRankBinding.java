/*
 * Wraps the league-rank screen's inflated layout and keeps direct references to its list, its
 * title block and its self-row block, so callers never look them up again. Control runs from
 * inflate to bind to the private constructor. bind can also be used on its own for a view tree
 * inflated elsewhere. Nested title and row blocks are held through their own binding types rather
 * than as raw views.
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

public final class FragmentLeagueRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemLeagueRankContentBinding layoutSelf;

  @NonNull
  public final RecyclerView leagueRecyclerView;

  @NonNull
  public final LayoutTitleBinding llTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each reference is non-null.
   */
  private FragmentLeagueRankBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLeagueRankContentBinding layoutSelf, @NonNull RecyclerView leagueRecyclerView,
      @NonNull LayoutTitleBinding llTitle) {
    this.rootView = rootView;
    this.layoutSelf = layoutSelf;
    this.leagueRecyclerView = leagueRecyclerView;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the inflater has no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards with addView; when attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_league_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueRankBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_self;
      View layoutSelf = rootView.findViewById(id);
      if (layoutSelf == null) {
        break missingId;
      }
      // The nested row block is wrapped in its own binding type, built from the child just found.
      ItemLeagueRankContentBinding binding_layoutSelf = ItemLeagueRankContentBinding.bind(layoutSelf);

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
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentLeagueRankBinding((LinearLayout) rootView, binding_layoutSelf,
          leagueRecyclerView, binding_llTitle);
    }
    // For example, if ll_title were absent, id still holds its value here and the message ends in
    // the form package:id/ll_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
