/*
 * Exposes the gamehistory_item layout's root LinearLayout, a nested LinearLayout and seven
 * TextViews as typed fields. Both inflate overloads end in bind, which tries the eight ids in
 * field order, count through win, and stops at the first one it cannot find. A returned instance
 * therefore always holds eight non-null children; otherwise a NullPointerException carries the
 * resource name of the missing id.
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

public final class GamehistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyitemCount;

  @NonNull
  public final TextView historyitemDate;

  /**
   * Unlike the other children, this one is a container, so it is looked up as a LinearLayout, and
   * a differently typed view at that id fails on the cast.
   */
  @NonNull
  public final LinearLayout historyitemDiv;

  @NonNull
  public final TextView historyitemGame;

  @NonNull
  public final TextView historyitemMonth;

  @NonNull
  public final TextView historyitemPlayer;

  @NonNull
  public final TextView historyitemTime;

  @NonNull
  public final TextView historyitemWin;

  private GamehistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyitemCount, @NonNull TextView historyitemDate,
      @NonNull LinearLayout historyitemDiv, @NonNull TextView historyitemGame,
      @NonNull TextView historyitemMonth, @NonNull TextView historyitemPlayer,
      @NonNull TextView historyitemTime, @NonNull TextView historyitemWin) {
    this.rootView = rootView;
    this.historyitemCount = historyitemCount;
    this.historyitemDate = historyitemDate;
    this.historyitemDiv = historyitemDiv;
    this.historyitemGame = historyitemGame;
    this.historyitemMonth = historyitemMonth;
    this.historyitemPlayer = historyitemPlayer;
    this.historyitemTime = historyitemTime;
    this.historyitemWin = historyitemWin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamehistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamehistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true, the root is added by
    // hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.gamehistory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamehistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.historyitem_count;
      TextView historyitemCount = rootView.findViewById(id);
      if (historyitemCount == null) {
        break missingId;
      }

      id = R.id.historyitem_date;
      TextView historyitemDate = rootView.findViewById(id);
      if (historyitemDate == null) {
        break missingId;
      }

      id = R.id.historyitem_div;
      LinearLayout historyitemDiv = rootView.findViewById(id);
      if (historyitemDiv == null) {
        break missingId;
      }

      id = R.id.historyitem_game;
      TextView historyitemGame = rootView.findViewById(id);
      if (historyitemGame == null) {
        break missingId;
      }

      id = R.id.historyitem_month;
      TextView historyitemMonth = rootView.findViewById(id);
      if (historyitemMonth == null) {
        break missingId;
      }

      id = R.id.historyitem_player;
      TextView historyitemPlayer = rootView.findViewById(id);
      if (historyitemPlayer == null) {
        break missingId;
      }

      id = R.id.historyitem_time;
      TextView historyitemTime = rootView.findViewById(id);
      if (historyitemTime == null) {
        break missingId;
      }

      id = R.id.historyitem_win;
      TextView historyitemWin = rootView.findViewById(id);
      if (historyitemWin == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new GamehistoryItemBinding((LinearLayout) rootView, historyitemCount, historyitemDate,
          historyitemDiv, historyitemGame, historyitemMonth, historyitemPlayer, historyitemTime,
          historyitemWin);
    }
    // For example, with historyitem_month and historyitem_win both absent, id still holds
    // historyitem_month because the block was left at that check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
