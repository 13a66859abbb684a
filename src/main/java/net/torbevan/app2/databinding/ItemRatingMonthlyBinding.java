/*
 * Binds the item_rating_monthly layout, whose root is a RelativeLayout, to three text views for a
 * game type, a play time and a score. inflate creates the layout and calls bind, and bind also
 * accepts a view that was inflated elsewhere. An instance exists only once all three children are
 * found under the root.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemRatingMonthlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gameType;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final TextView score;

  private ItemRatingMonthlyBinding(@NonNull RelativeLayout rootView, @NonNull TextView gameType,
      @NonNull TextView playTime, @NonNull TextView score) {
    this.rootView = rootView;
    this.gameType = gameType;
    this.playTime = playTime;
    this.score = score;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the RelativeLayout root itself; the optional
    // attach happens below and fails if parent is null.
    View root = inflater.inflate(R.layout.item_rating_monthly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingMonthlyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The first of game_type, play_time and score that cannot be found ends the block, leaving its
    // id for the message below.
    missingId: {
      id = R.id.game_type;
      TextView gameType = rootView.findViewById(id);
      if (gameType == null) {
        break missingId;
      }

      id = R.id.play_time;
      TextView playTime = rootView.findViewById(id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, unlike the LinearLayout rows, or the cast throws
      // ClassCastException.
      return new ItemRatingMonthlyBinding((RelativeLayout) rootView, gameType, playTime, score);
    }
    // The message carries the full resource name, for example the score entry when only score is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
