/*
 * Holds typed references to the views of the fragment_v_team layout, so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from that layout and hand
 * its root to bind. bind looks up each required child by ID in a fixed order, wraps the title
 * child in its own LayoutTitleBinding, and passes everything to the private constructor. If any
 * child is absent, bind stops at that point and throws with the resource name of the missing ID,
 * so an instance exists only when all thirty-two looked-up children were found.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentVTeamBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; it is typed as
   * LinearLayout because bind casts the view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn1101;

  @NonNull
  public final Button btn1501;

  @NonNull
  public final Button btn301;

  @NonNull
  public final Button btn501;

  @NonNull
  public final Button btn701;

  @NonNull
  public final Button btn901;

  @NonNull
  public final Button btnBigBull;

  @NonNull
  public final Button btnCountUp;

  @NonNull
  public final Button btnCricket;

  @NonNull
  public final Button btnFightSeven;

  @NonNull
  public final Button btnGameModeDirection;

  @NonNull
  public final Button btnGameTypeDirection;

  /**
   * Despite the btn prefix, this is looked up and stored as a TextView, so only TextView members
   * are available on it.
   */
  @NonNull
  public final TextView btnHostGame;

  @NonNull
  public final Button btnSniper;

  @NonNull
  public final Button btnSuperBartender;

  /**
   * Stored as an ImageView, not a Button, as is btnWithMode below.
   */
  @NonNull
  public final ImageView btnVsMode;

  @NonNull
  public final ImageView btnWithMode;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout llGameModeType;

  @NonNull
  public final LinearLayout llGameType;

  @NonNull
  public final LinearLayout llPlayerCount;

  @NonNull
  public final LinearLayout llTeamCount;

  /**
   * Not a raw view but a nested binding built from the child with ID ll_title; the title's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spVTeamGameNumberOfPlayer;

  @NonNull
  public final TextView tvGameMode;

  @NonNull
  public final TextView tvHostGameCompetitionSystem;

  @NonNull
  public final TextView tvHostGameNumberOfPlayer;

  @NonNull
  public final TextView tvHostGameNumberOfTeam;

  @NonNull
  public final TextView tvNumberOfTeam2;

  @NonNull
  public final TextView tvNumberOfTeam3;

  @NonNull
  public final TextView tvNumberOfTeam4;

  private FragmentVTeamBinding(@NonNull LinearLayout rootView, @NonNull Button btn1101,
      @NonNull Button btn1501, @NonNull Button btn301, @NonNull Button btn501,
      @NonNull Button btn701, @NonNull Button btn901, @NonNull Button btnBigBull,
      @NonNull Button btnCountUp, @NonNull Button btnCricket, @NonNull Button btnFightSeven,
      @NonNull Button btnGameModeDirection, @NonNull Button btnGameTypeDirection,
      @NonNull TextView btnHostGame, @NonNull Button btnSniper, @NonNull Button btnSuperBartender,
      @NonNull ImageView btnVsMode, @NonNull ImageView btnWithMode,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout llGameModeType,
      @NonNull LinearLayout llGameType, @NonNull LinearLayout llPlayerCount,
      @NonNull LinearLayout llTeamCount, @NonNull LayoutTitleBinding llTitle,
      @NonNull ScrollView scrollView, @NonNull Spinner spVTeamGameNumberOfPlayer,
      @NonNull TextView tvGameMode, @NonNull TextView tvHostGameCompetitionSystem,
      @NonNull TextView tvHostGameNumberOfPlayer, @NonNull TextView tvHostGameNumberOfTeam,
      @NonNull TextView tvNumberOfTeam2, @NonNull TextView tvNumberOfTeam3,
      @NonNull TextView tvNumberOfTeam4) {
    this.rootView = rootView;
    this.btn1101 = btn1101;
    this.btn1501 = btn1501;
    this.btn301 = btn301;
    this.btn501 = btn501;
    this.btn701 = btn701;
    this.btn901 = btn901;
    this.btnBigBull = btnBigBull;
    this.btnCountUp = btnCountUp;
    this.btnCricket = btnCricket;
    this.btnFightSeven = btnFightSeven;
    this.btnGameModeDirection = btnGameModeDirection;
    this.btnGameTypeDirection = btnGameTypeDirection;
    this.btnHostGame = btnHostGame;
    this.btnSniper = btnSniper;
    this.btnSuperBartender = btnSuperBartender;
    this.btnVsMode = btnVsMode;
    this.btnWithMode = btnWithMode;
    this.constraintLayout = constraintLayout;
    this.llGameModeType = llGameModeType;
    this.llGameType = llGameType;
    this.llPlayerCount = llPlayerCount;
    this.llTeamCount = llTeamCount;
    this.llTitle = llTitle;
    this.scrollView = scrollView;
    this.spVTeamGameNumberOfPlayer = spVTeamGameNumberOfPlayer;
    this.tvGameMode = tvGameMode;
    this.tvHostGameCompetitionSystem = tvHostGameCompetitionSystem;
    this.tvHostGameNumberOfPlayer = tvHostGameNumberOfPlayer;
    this.tvHostGameNumberOfTeam = tvHostGameNumberOfTeam;
    this.tvNumberOfTeam2 = tvNumberOfTeam2;
    this.tvNumberOfTeam3 = tvNumberOfTeam3;
    this.tvNumberOfTeam4 = tvNumberOfTeam4;
  }

  /**
   * Returns the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentVTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and the view is added by hand afterwards; passing parent
    // still lets the inflater build layout parameters for the root from that container.
    View root = inflater.inflate(R.layout.fragment_v_team, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated root, so a layout lacking any required ID fails here
    // with the exception thrown by bind.
    return bind(root);
  }

  /**
   * Finds each child by ID beneath rootView and fails fast on the first one not found; rootView
   * must be a LinearLayout, or the cast at the end fails.
   */
  @NonNull
  public static FragmentVTeamBinding bind(@NonNull View rootView) {
    // Always holds the most recent ID tried, so after a break it identifies exactly the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path below, instead
    // of repeating the throw at every check.
    missingId: {
      id = R.id.btn_1101;
      Button btn1101 = rootView.findViewById(id);
      if (btn1101 == null) {
        break missingId;
      }

      id = R.id.btn_1501;
      Button btn1501 = rootView.findViewById(id);
      if (btn1501 == null) {
        break missingId;
      }

      id = R.id.btn_301;
      Button btn301 = rootView.findViewById(id);
      if (btn301 == null) {
        break missingId;
      }

      id = R.id.btn_501;
      Button btn501 = rootView.findViewById(id);
      if (btn501 == null) {
        break missingId;
      }

      id = R.id.btn_701;
      Button btn701 = rootView.findViewById(id);
      if (btn701 == null) {
        break missingId;
      }

      id = R.id.btn_901;
      Button btn901 = rootView.findViewById(id);
      if (btn901 == null) {
        break missingId;
      }

      id = R.id.btn_big_bull;
      Button btnBigBull = rootView.findViewById(id);
      if (btnBigBull == null) {
        break missingId;
      }

      id = R.id.btn_count_up;
      Button btnCountUp = rootView.findViewById(id);
      if (btnCountUp == null) {
        break missingId;
      }

      id = R.id.btn_cricket;
      Button btnCricket = rootView.findViewById(id);
      if (btnCricket == null) {
        break missingId;
      }

      id = R.id.btn_fight_seven;
      Button btnFightSeven = rootView.findViewById(id);
      if (btnFightSeven == null) {
        break missingId;
      }

      id = R.id.btn_game_mode_direction;
      Button btnGameModeDirection = rootView.findViewById(id);
      if (btnGameModeDirection == null) {
        break missingId;
      }

      id = R.id.btn_game_type_direction;
      Button btnGameTypeDirection = rootView.findViewById(id);
      if (btnGameTypeDirection == null) {
        break missingId;
      }

      id = R.id.btn_host_game;
      // The check order is fixed and the block is left at the first null: if both btn_host_game
      // and tv_game_mode were absent, only btn_host_game would be reported.
      TextView btnHostGame = rootView.findViewById(id);
      if (btnHostGame == null) {
        break missingId;
      }

      id = R.id.btn_sniper;
      Button btnSniper = rootView.findViewById(id);
      if (btnSniper == null) {
        break missingId;
      }

      id = R.id.btn_super_bartender;
      Button btnSuperBartender = rootView.findViewById(id);
      if (btnSuperBartender == null) {
        break missingId;
      }

      id = R.id.btn_vs_mode;
      ImageView btnVsMode = rootView.findViewById(id);
      if (btnVsMode == null) {
        break missingId;
      }

      id = R.id.btn_with_mode;
      ImageView btnWithMode = rootView.findViewById(id);
      if (btnWithMode == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ll_game_mode_type;
      LinearLayout llGameModeType = rootView.findViewById(id);
      if (llGameModeType == null) {
        break missingId;
      }

      id = R.id.ll_game_type;
      LinearLayout llGameType = rootView.findViewById(id);
      if (llGameType == null) {
        break missingId;
      }

      id = R.id.ll_player_count;
      LinearLayout llPlayerCount = rootView.findViewById(id);
      if (llPlayerCount == null) {
        break missingId;
      }

      id = R.id.ll_team_count;
      LinearLayout llTeamCount = rootView.findViewById(id);
      if (llTeamCount == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Fetched as a plain View rather than a widget type, and that view is then handed to
      // LayoutTitleBinding.bind to build the nested binding stored in llTitle.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sp_v_team_game_number_of_player;
      Spinner spVTeamGameNumberOfPlayer = rootView.findViewById(id);
      if (spVTeamGameNumberOfPlayer == null) {
        break missingId;
      }

      id = R.id.tv_game_mode;
      TextView tvGameMode = rootView.findViewById(id);
      if (tvGameMode == null) {
        break missingId;
      }

      id = R.id.tv_host_game_competition_system;
      TextView tvHostGameCompetitionSystem = rootView.findViewById(id);
      if (tvHostGameCompetitionSystem == null) {
        break missingId;
      }

      id = R.id.tv_host_game_number_of_player;
      TextView tvHostGameNumberOfPlayer = rootView.findViewById(id);
      if (tvHostGameNumberOfPlayer == null) {
        break missingId;
      }

      id = R.id.tv_host_game_number_of_team;
      TextView tvHostGameNumberOfTeam = rootView.findViewById(id);
      if (tvHostGameNumberOfTeam == null) {
        break missingId;
      }

      id = R.id.tv_number_of_team_2;
      TextView tvNumberOfTeam2 = rootView.findViewById(id);
      if (tvNumberOfTeam2 == null) {
        break missingId;
      }

      id = R.id.tv_number_of_team_3;
      TextView tvNumberOfTeam3 = rootView.findViewById(id);
      if (tvNumberOfTeam3 == null) {
        break missingId;
      }

      id = R.id.tv_number_of_team_4;
      TextView tvNumberOfTeam4 = rootView.findViewById(id);
      if (tvNumberOfTeam4 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; if the root passed in is not a LinearLayout,
      // this cast raises ClassCastException instead of the missing-ID error.
      return new FragmentVTeamBinding((LinearLayout) rootView, btn1101, btn1501, btn301, btn501,
          btn701, btn901, btnBigBull, btnCountUp, btnCricket, btnFightSeven, btnGameModeDirection,
          btnGameTypeDirection, btnHostGame, btnSniper, btnSuperBartender, btnVsMode, btnWithMode,
          constraintLayout, llGameModeType, llGameType, llPlayerCount, llTeamCount,
          binding_llTitle, scrollView, spVTeamGameNumberOfPlayer, tvGameMode,
          tvHostGameCompetitionSystem, tvHostGameNumberOfPlayer, tvHostGameNumberOfTeam,
          tvNumberOfTeam2, tvNumberOfTeam3, tvNumberOfTeam4);
    }
    // Turns the numeric ID into its full resource name for the message, so a missing btn_sniper is
    // reported by that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
