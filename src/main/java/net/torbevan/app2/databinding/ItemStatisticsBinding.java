/*
 * Maps the item_statistics layout, a LinearLayout with six TextViews, to typed fields. Views are
 * located once in bind, which both inflate overloads call after creating the tree. Either every
 * field refers to a view that was found, or bind throws before any binding exists.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameType;

  @NonNull
  public final TextView lose;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView single;

  @NonNull
  public final TextView times;

  @NonNull
  public final TextView win;

  /**
   * Only bind constructs this, after checking each of the six views for null.
   */
  private ItemStatisticsBinding(@NonNull LinearLayout rootView, @NonNull TextView gameType,
      @NonNull TextView lose, @NonNull TextView rate, @NonNull TextView single,
      @NonNull TextView times, @NonNull TextView win) {
    this.rootView = rootView;
    this.gameType = gameType;
    this.lose = lose;
    this.rate = rate;
    this.single = single;
    this.times = times;
    this.win = win;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build layout params; addView attaches the view
    // afterwards, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups follow the order game_type, lose, rate, single, times, win, and any null skips to
    // the code after the block. If rate is the only missing view, the first two lookups succeed
    // and id is left at R.id.rate.
    missingId: {
      id = R.id.game_type;
      // The type is inferred from the variable, so a view under this id that is not a TextView
      // throws ClassCastException instead of triggering the missing-view path.
      TextView gameType = rootView.findViewById(id);
      if (gameType == null) {
        break missingId;
      }

      id = R.id.lose;
      TextView lose = rootView.findViewById(id);
      if (lose == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.single;
      TextView single = rootView.findViewById(id);
      if (single == null) {
        break missingId;
      }

      id = R.id.times;
      TextView times = rootView.findViewById(id);
      if (times == null) {
        break missingId;
      }

      id = R.id.win;
      TextView win = rootView.findViewById(id);
      if (win == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemStatisticsBinding((LinearLayout) rootView, gameType, lose, rate, single, times, win);
    }
    // With rate missing, the message ends in id/rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
