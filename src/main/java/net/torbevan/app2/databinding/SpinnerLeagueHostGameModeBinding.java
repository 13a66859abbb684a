/*
 * Binds the spinner_league_host_game_mode layout, a single TextView, for use as spinner item
 * views. inflate always inflates unattached and adds the view to the parent only when
 * attachToParent is true; bind then casts that one view and records it as both the root and
 * tvItem.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class SpinnerLeagueHostGameModeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItem;

  private SpinnerLeagueHostGameModeBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLeagueHostGameModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLeagueHostGameModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_league_host_game_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLeagueHostGameModeBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check keeps a null root from being stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a TextView fails here with a ClassCastException; rootView and tvItem
    // always refer to one view.
    TextView tvItem = (TextView) rootView;

    return new SpinnerLeagueHostGameModeBinding((TextView) rootView, tvItem);
  }
}
