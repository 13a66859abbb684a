/*
 * Gives typed access to the item_league_manage_game_coming layout: a CardView root with six
 * TextViews (one named as a cancel button) and one ImageView. inflate builds the tree and passes
 * it to bind. bind looks up the seven children in field order, throwing a NullPointerException
 * that names the first missing id. A returned instance holds all seven in final, non-null fields.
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

public final class ItemLeagueManageGameComingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCancel;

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

  private ItemLeagueManageGameComingBinding(@NonNull CardView rootView,
      @NonNull TextView btnCancel, @NonNull ImageView ivDeviceType, @NonNull TextView tvDate,
      @NonNull TextView tvGameMode, @NonNull TextView tvGameName, @NonNull TextView tvLevel,
      @NonNull TextView tvNumberOfPlayer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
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
  public static ItemLeagueManageGameComingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueManageGameComingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The explicit addView does, and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_league_manage_game_coming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueManageGameComingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // btnCancel is typed TextView, so the layout element must be a TextView or a subclass for
      // this cast to succeed. It is checked first, so its absence is reported ahead of any other.
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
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

      // Runs only after all seven lookups returned views. The cast requires the root to be a
      // CardView.
      return new ItemLeagueManageGameComingBinding((CardView) rootView, btnCancel, ivDeviceType,
          tvDate, tvGameMode, tvGameName, tvLevel, tvNumberOfPlayer);
    }
    // id still holds the failing lookup. For example, if tv_number_of_player alone is missing, the
    // message names R.id.tv_number_of_player's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
