/*
 * Holds typed references for the league manage-game layout: the included title row's binding, a
 * ViewPager and a TabLayout. The inflate overloads build the tree and delegate to bind, which
 * resolves the title first, then the pager, then the tabs, and throws on the first one missing.
 * Connecting the tabs to the pager is not done here; callers receive both views and wire them
 * themselves.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.torbevan.app2.R;

public final class FragmentLeagueManageGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  private FragmentLeagueManageGameBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding llTitle, @NonNull ViewPager pager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueManageGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueManageGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; when attachToParent is true it is added below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_league_manage_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueManageGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The title is resolved first, so a layout lacking both ll_title and pager reports ll_title.
      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding so the title's children are exposed through
      // llTitle.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      // Reaching this lookup means the title and pager were both found; if tabs is missing, id is
      // R.id.tabs when the block breaks.
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      return new FragmentLeagueManageGameBinding((LinearLayout) rootView, binding_llTitle, pager,
          tabs);
    }
    // getResourceName turns id into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
