/*
 * Wraps the item_league_rank_title layout, whose root is a LinearLayout, and keeps no references
 * to child views, so the binding holds only that root. Both inflate methods pass the inflated view
 * to bind, which checks it and casts it.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemLeagueRankTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLeagueRankTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueRankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_league_rank_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueRankTitleBinding bind(@NonNull View rootView) {
    // The explicit check is needed because @NonNull is not enforced at runtime. Without it, a null
    // root would cast without error and produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a LinearLayout.
    return new ItemLeagueRankTitleBinding((LinearLayout) rootView);
  }
}
