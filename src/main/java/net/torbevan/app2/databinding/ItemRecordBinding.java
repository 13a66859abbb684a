/*
 * Binds the item_record layout, the largest row here, to thirteen child views: eleven text views,
 * an arrow image and two nested LinearLayout containers named item and partition. The inflate
 * methods create the layout without attaching, optionally add it to the parent, and hand the root
 * to bind. bind looks up all thirteen ids under the root in a fixed order, and it builds the
 * instance only when every lookup succeeds. The first failed lookup ends binding with an exception
 * naming that id, so a returned instance never has a missing child.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView gameType;

  /**
   * A LinearLayout found under the root by its id and held as its own field, separate from the
   * root that getRoot returns.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView lose;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView noData;

  /**
   * Also a nested LinearLayout; like item it is a required child, so bind fails when the layout
   * lacks it.
   */
  @NonNull
  public final LinearLayout partition;

  @NonNull
  public final TextView players;

  @NonNull
  public final TextView result;

  @NonNull
  public final ImageView settingArrow;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView win;

  private ItemRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull TextView gameType, @NonNull LinearLayout item, @NonNull TextView lose,
      @NonNull TextView month, @NonNull TextView noData, @NonNull LinearLayout partition,
      @NonNull TextView players, @NonNull TextView result, @NonNull ImageView settingArrow,
      @NonNull TextView sum, @NonNull TextView time, @NonNull TextView win) {
    this.rootView = rootView;
    this.day = day;
    this.gameType = gameType;
    this.item = item;
    this.lose = lose;
    this.month = month;
    this.noData = noData;
    this.partition = partition;
    this.players = players;
    this.result = result;
    this.settingArrow = settingArrow;
    this.sum = sum;
    this.time = time;
    this.win = win;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here because attaching is refused; that
    // keeps the inflater returning the row root rather than the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    // A true value with a null parent fails at addView, so callers asking to attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The thirteen lookups run in alphabetical id order from day to win, and each sets id before
    // searching, so a null at any step leaves id on that view and skips the rest.
    missingId: {
      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.game_type;
      TextView gameType = rootView.findViewById(id);
      if (gameType == null) {
        break missingId;
      }

      // This lookup asks for a LinearLayout, so the view with this id must be a LinearLayout or
      // the assignment throws ClassCastException.
      id = R.id.item;
      LinearLayout item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.lose;
      TextView lose = rootView.findViewById(id);
      if (lose == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      // Same type requirement as item: the view with this id must be a LinearLayout.
      id = R.id.partition;
      LinearLayout partition = rootView.findViewById(id);
      if (partition == null) {
        break missingId;
      }

      id = R.id.players;
      TextView players = rootView.findViewById(id);
      if (players == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.setting_arrow;
      ImageView settingArrow = rootView.findViewById(id);
      if (settingArrow == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = rootView.findViewById(id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.win;
      TextView win = rootView.findViewById(id);
      if (win == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the root itself must also be a LinearLayout for
      // this cast.
      return new ItemRecordBinding((LinearLayout) rootView, day, gameType, item, lose, month,
          noData, partition, players, result, settingArrow, sum, time, win);
    }
    // For example, if no_data and win are both absent, the lookups stop at no_data and the message
    // carries its full resource name, so win's absence shows up only after no_data is added.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
