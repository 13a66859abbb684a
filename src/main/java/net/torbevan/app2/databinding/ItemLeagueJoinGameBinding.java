/*
 * Gives typed access to the item_league_join_game layout: a CardView root with seven TextViews
 * (two of them named as buttons) and one ImageView. inflate creates the tree and delegates to
 * bind. bind fetches the eight children in field order and throws a NullPointerException naming
 * the first missing id. The private constructor then stores them in final fields that never
 * change.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemLeagueJoinGameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * btnApply and btnGameInfo are typed as TextView, so callers get only TextView methods. bind's
   * cast succeeds only if the layout element is a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnGameInfo;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGameMode;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNumberOfPlayer;

  private ItemLeagueJoinGameBinding(@NonNull CardView rootView, @NonNull TextView btnApply,
      @NonNull TextView btnGameInfo, @NonNull ImageView ivDeviceType, @NonNull TextView tvDate,
      @NonNull TextView tvGameMode, @NonNull TextView tvGameName, @NonNull TextView tvLevel,
      @NonNull TextView tvNumberOfPlayer) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnGameInfo = btnGameInfo;
    this.ivDeviceType = ivDeviceType;
    this.tvDate = tvDate;
    this.tvGameMode = tvGameMode;
    this.tvGameName = tvGameName;
    this.tvLevel = tvLevel;
    this.tvNumberOfPlayer = tvNumberOfPlayer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueJoinGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueJoinGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. When attachToParent is true, addView runs and
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_league_join_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueJoinGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_apply;
      // Lookups stop at the first null, so a layout missing several children reports only the
      // earliest in this order.
      TextView btnApply = (TextView) rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_game_info;
      TextView btnGameInfo = (TextView) rootView.findViewById(id);
      if (btnGameInfo == null) {
        break missingId;
      }

      id = R.id.iv_device_type;
      ImageView ivDeviceType = (ImageView) rootView.findViewById(id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_game_mode;
      TextView tvGameMode = (TextView) rootView.findViewById(id);
      if (tvGameMode == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = (TextView) rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = (TextView) rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_number_of_player;
      TextView tvNumberOfPlayer = (TextView) rootView.findViewById(id);
      if (tvNumberOfPlayer == null) {
        break missingId;
      }

      // All eight lookups succeeded to get here. The root must be a CardView for the cast.
      return new ItemLeagueJoinGameBinding((CardView) rootView, btnApply, btnGameInfo, ivDeviceType,
          tvDate, tvGameMode, tvGameName, tvLevel, tvNumberOfPlayer);
    }
    // id holds the failed lookup's resource id. For example, a missing tv_level reports the full
    // resource name of R.id.tv_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
