/*
 * Holds direct references to the nine child views of the item_league_manage_game_record layout,
 * whose root is a CardView. A binding can be made two ways: inflate the layout through one of the
 * two inflate methods, or pass an already inflated view to bind. Both ways end in bind, which
 * looks up each child by id and builds the object only when every lookup succeeds. All fields are
 * final and set once in the private constructor, so a binding keeps pointing at the view tree it
 * was created from.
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

/**
 * The constructor is private, so instances come only from bind, and every public view field has
 * passed a null check there.
 */
public final class ItemLeagueManageGameRecordBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot with its concrete CardView type rather than plain
   * View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivChampion1;

  @NonNull
  public final ImageView ivChampion2;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGameMode;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNumberOfPlayer;

  /**
   * Called only from bind after all nine lookups succeeded, so no argument is null here.
   */
  private ItemLeagueManageGameRecordBinding(@NonNull CardView rootView,
      @NonNull ImageView ivChampion1, @NonNull ImageView ivChampion2,
      @NonNull ImageView ivDeviceType, @NonNull TextView tvDate, @NonNull TextView tvGameMode,
      @NonNull TextView tvGameName, @NonNull TextView tvGameType, @NonNull TextView tvLevel,
      @NonNull TextView tvNumberOfPlayer) {
    this.rootView = rootView;
    this.ivChampion1 = ivChampion1;
    this.ivChampion2 = ivChampion2;
    this.ivDeviceType = ivDeviceType;
    this.tvDate = tvDate;
    this.tvGameMode = tvGameMode;
    this.tvGameName = tvGameName;
    this.tvGameType = tvGameType;
    this.tvLevel = tvLevel;
    this.tvNumberOfPlayer = tvNumberOfPlayer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueManageGameRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueManageGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. Passing
    // parent still lets the inflater build layout params for the root that suit that parent.
    View root = inflater.inflate(R.layout.item_league_manage_game_record, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueManageGameRecordBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception below and skips the
    // constructor. The lookups run in a fixed order, so only the first missing id is reported,
    // even if several are absent.
    missingId: {
      id = R.id.iv_champion1;
      // findViewById searches rootView and its descendants. The untyped result is checked at this
      // assignment, so a different view type under this id throws ClassCastException.
      ImageView ivChampion1 = rootView.findViewById(id);
      if (ivChampion1 == null) {
        break missingId;
      }

      id = R.id.iv_champion2;
      ImageView ivChampion2 = rootView.findViewById(id);
      if (ivChampion2 == null) {
        break missingId;
      }

      id = R.id.iv_device_type;
      ImageView ivDeviceType = rootView.findViewById(id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_game_mode;
      TextView tvGameMode = rootView.findViewById(id);
      if (tvGameMode == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_type;
      TextView tvGameType = rootView.findViewById(id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_number_of_player;
      TextView tvNumberOfPlayer = rootView.findViewById(id);
      if (tvNumberOfPlayer == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a CardView, or ClassCastException is thrown even when
      // every child exists.
      return new ItemLeagueManageGameRecordBinding((CardView) rootView, ivChampion1, ivChampion2,
          ivDeviceType, tvDate, tvGameMode, tvGameName, tvGameType, tvLevel, tvNumberOfPlayer);
    }
    // Turns the numeric id back into its package:type/entry resource name, so the message names
    // the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
