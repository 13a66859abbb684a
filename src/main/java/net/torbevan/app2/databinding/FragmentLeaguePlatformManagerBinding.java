/*
 * Holds typed references for the league platform-manager layout: a RecyclerView and the binding of
 * the included title row. The inflate overloads build the tree and delegate to bind, which
 * resolves the recycler first and then the title, throwing on the first one missing. The title's
 * own views are reached through its nested LayoutTitleBinding rather than directly from this
 * class.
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

public final class FragmentLeaguePlatformManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView leagueRecyclerView;

  @NonNull
  public final LayoutTitleBinding llTitle;

  private FragmentLeaguePlatformManagerBinding(@NonNull LinearLayout rootView,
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
  public static FragmentLeaguePlatformManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaguePlatformManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching; attachment happens
    // only through addView when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_league_platform_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaguePlatformManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id before the search, so the exception always names the first absent view
      // in this order.
      id = R.id.league_recyclerView;
      RecyclerView leagueRecyclerView = rootView.findViewById(id);
      if (leagueRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Fetched as a plain View because LayoutTitleBinding.bind on the next line builds the nested
      // title binding from it.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      return new FragmentLeaguePlatformManagerBinding((LinearLayout) rootView, leagueRecyclerView,
          binding_llTitle);
    }
    // getResourceName turns the failing id into its full resource name so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
