/*
 * Wraps the spinner_league_host_game layout, whose root is itself a TextView, as a ViewBinding.
 * inflate creates the view, attaches it with addView only on request, and passes it to bind, which
 * casts the root and stores it both as rootView and as tvItem.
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

public final class SpinnerLeagueHostGameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItem;

  private SpinnerLeagueHostGameBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLeagueHostGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLeagueHostGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_league_host_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLeagueHostGameBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null does not throw; without this a null root would pass
    // both casts and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, or the cast throws ClassCastException; tvItem and getRoot
    // return the same object.
    TextView tvItem = (TextView) rootView;

    return new SpinnerLeagueHostGameBinding((TextView) rootView, tvItem);
  }
}
