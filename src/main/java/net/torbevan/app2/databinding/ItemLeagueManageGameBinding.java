/*
 * Wraps the item_league_manage_game layout, exposing only its CardView root. No children are
 * looked up, so bind can fail only on a null or wrongly typed root.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemLeagueManageGameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemLeagueManageGameBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueManageGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueManageGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_league_manage_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueManageGameBinding bind(@NonNull View rootView) {
    // This null check is bind's only validation here. A root that is not a CardView fails later at
    // the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLeagueManageGameBinding((CardView) rootView);
  }
}
