/*
 * Holds typed references for the upcoming-games page of league management: a RecyclerView for the
 * entries and a TextView for the empty state. The inflate overloads create the tree and hand it to
 * bind, which finds the recycler, then the empty-state text, and throws on the first absent view.
 * Switching between the list and the empty text is left to callers, which get both views from the
 * same instance.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentLeagueManageGameComingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView leagueGameComingRecyclerView;

  @NonNull
  public final TextView tvNoData;

  private FragmentLeagueManageGameComingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView leagueGameComingRecyclerView, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.leagueGameComingRecyclerView = leagueGameComingRecyclerView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueManageGameComingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueManageGameComingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps attachment out of the inflater; the flag alone decides the addView below, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_league_manage_game_coming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueManageGameComingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The recycler is checked before tvNoData, so when both are missing the message names
      // league_game_coming_recyclerView.
      id = R.id.league_game_coming_recyclerView;
      RecyclerView leagueGameComingRecyclerView = rootView.findViewById(id);
      if (leagueGameComingRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast only succeeds if the layout's root is a LinearLayout, and then the getRoot type
      // matches.
      return new FragmentLeagueManageGameComingBinding((LinearLayout) rootView,
          leagueGameComingRecyclerView, tvNoData);
    }
    // Reached only by a break, with id set to the view that was not found, turned into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
