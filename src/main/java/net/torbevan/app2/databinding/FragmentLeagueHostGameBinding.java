/*
 * Binds the views of the fragment_league_host_game layout to typed public final fields, so callers
 * can reach each button, text input, spinner, label and container without doing their own lookups.
 * Control enters through either inflate method, which inflates the layout and passes its root to
 * bind, or straight through bind with a root the caller has already inflated. bind looks up each
 * required id in turn, stops at the first id it cannot find and throws, and otherwise hands every
 * view to the private constructor, which stores them. The nested title layout is wrapped in its
 * own LayoutTitleBinding rather than stored as a view. Beyond those references and the root
 * returned by getRoot, the object keeps no state.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

/**
 * Instances come only from bind, since the constructor is private and both inflate overloads end
 * in bind. A fully built object therefore always holds a non-null reference for every field.
 * Holding one keeps the whole bound view tree reachable for as long as the object itself is
 * reachable.
 */
public final class FragmentLeagueHostGameBinding implements ViewBinding {
  /**
   * The view that bind was called on, cast to LinearLayout. The layout's outermost element must
   * therefore be a LinearLayout, or the cast in bind fails. This field is private and is reached
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final, so each one keeps pointing at the same view for the object's
   * lifetime. The views themselves stay mutable, and callers change text, visibility, adapters and
   * listeners through these references.
   */
  @NonNull
  public final Button btnHostGame;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * etHostGameName and etHostGamePassword are the only two fields typed as EditText. Changing
   * either widget's type in the layout XML means changing both the field type here and the local
   * type in bind.
   */
  @NonNull
  public final EditText etHostGameName;

  @NonNull
  public final EditText etHostGamePassword;

  /**
   * A container bound from R.id.game_round_time_linear. The roundTime1 to roundTime11 rows are
   * separate fields, so callers can show, hide or change any single row without walking this
   * container's children.
   */
  @NonNull
  public final LinearLayout gameRoundTimeLinear;

  @NonNull
  public final ImageView ivEditIcon;

  /**
   * The llGameMode fields get their names from their ids with the underscores dropped and the next
   * letter capitalised. For example, ll_game_mode_3_4 becomes llGameMode34 and ll_game_mode_9_10
   * becomes llGameMode910, so llGameMode3 and llGameMode34 are distinct views.
   */
  @NonNull
  public final LinearLayout llGameMode11;

  @NonNull
  public final LinearLayout llGameMode3;

  @NonNull
  public final LinearLayout llGameMode34;

  @NonNull
  public final LinearLayout llGameMode56;

  @NonNull
  public final LinearLayout llGameMode78;

  @NonNull
  public final LinearLayout llGameMode910;

  @NonNull
  public final LinearLayout llHoldingProfit;

  /**
   * The field is a FrameLayout even though its name starts with ll like the LinearLayout fields.
   * bind looks it up as a FrameLayout, so code that reads it as a LinearLayout will not compile.
   */
  @NonNull
  public final FrameLayout llHostGameBurstRank;

  @NonNull
  public final LinearLayout llHostGameLevel;

  @NonNull
  public final LinearLayout llHostGameMode;

  @NonNull
  public final LinearLayout llSecondRatio;

  @NonNull
  public final LinearLayout llSendFriend;

  @NonNull
  public final LinearLayout llThirdRatio;

  /**
   * This field is a child binding, not a view. Its root is the view found at R.id.ll_title, and
   * the title's own views are reached through this object's fields.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final LinearLayout llVictoryDefeat;

  /**
   * The fields are sorted by name as strings, so roundTime10 and roundTime11 sit before
   * roundTime2. The constructor's parameters, its assignments, the lookups in bind and the
   * argument list at the end of bind all keep this same order.
   */
  @NonNull
  public final LinearLayout roundTime1;

  @NonNull
  public final LinearLayout roundTime10;

  @NonNull
  public final LinearLayout roundTime11;

  @NonNull
  public final LinearLayout roundTime2;

  @NonNull
  public final LinearLayout roundTime3;

  @NonNull
  public final LinearLayout roundTime4;

  @NonNull
  public final LinearLayout roundTime5;

  @NonNull
  public final LinearLayout roundTime6;

  @NonNull
  public final LinearLayout roundTime7;

  @NonNull
  public final LinearLayout roundTime8;

  @NonNull
  public final LinearLayout roundTime9;

  /**
   * The ScrollView that wraps the scrolling part of the form. Like every other field, it is
   * required by bind, so a layout without R.id.scrollView cannot be bound.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Every sp-prefixed field is a plain Spinner. Adapters, selections and item listeners are not
   * set anywhere in this class, so the code that uses the binding must supply them.
   */
  @NonNull
  public final Spinner spHostGameBurstRankMax;

  @NonNull
  public final Spinner spHostGameBurstRankMin;

  @NonNull
  public final Spinner spHostGameCompetitionSystem;

  @NonNull
  public final Spinner spHostGameDarts;

  @NonNull
  public final Spinner spHostGameDeviceType;

  @NonNull
  public final Spinner spHostGameDoubleJoinGameFeeValue;

  @NonNull
  public final Spinner spHostGameHandicap;

  @NonNull
  public final Spinner spHostGameJoinFeeValue;

  @NonNull
  public final Spinner spHostGameJoinGame;

  @NonNull
  public final Spinner spHostGameLevelMax;

  @NonNull
  public final Spinner spHostGameLevelMin;

  @NonNull
  public final Spinner spHostGameNumberOfPlayer;

  @NonNull
  public final Spinner spHostGameNumberOfPlayerDouble;

  @NonNull
  public final Spinner spHostGameSendFriend;

  @NonNull
  public final Spinner spLeagueHostGameMode1;

  @NonNull
  public final Spinner spLeagueHostGameMode2;

  @NonNull
  public final Spinner spLeagueHostGameMode3;

  /**
   * The spLeagueHostGameModeDouble fields run in string order as well: 1, 10, 11, then 2 up to 9.
   * This order repeats in the constructor and in bind, so a new numbered spinner must be inserted
   * at its sorted place in all four lists.
   */
  @NonNull
  public final Spinner spLeagueHostGameModeDouble1;

  @NonNull
  public final Spinner spLeagueHostGameModeDouble10;

  @NonNull
  public final Spinner spLeagueHostGameModeDouble11;

  @NonNull
  public final Spinner spLeagueHostGameModeDouble2;

  @NonNull
  public final Spinner spLeagueHostGameModeDouble3;

  @NonNull
  public final Spinner spLeagueHostGameModeDouble4;

  @NonNull
  public final Spinner spLeagueHostGameModeDouble5;

  @NonNull
  public final Spinner spLeagueHostGameModeDouble6;

  @NonNull
  public final Spinner spLeagueHostGameModeDouble7;

  @NonNull
  public final Spinner spLeagueHostGameModeDouble8;

  @NonNull
  public final Spinner spLeagueHostGameModeDouble9;

  @NonNull
  public final Spinner spVictoryDefeat;

  /**
   * The tv*RoundTime labels and the matching tvSet*RoundTime labels below are separate TextView
   * fields, each bound from its own id. Writing text into one of them never changes the other.
   */
  @NonNull
  public final TextView tvEightRoundTime;

  @NonNull
  public final TextView tvElevenRoundTime;

  @NonNull
  public final TextView tvFirstRoundTime;

  @NonNull
  public final TextView tvFiveRoundTime;

  @NonNull
  public final TextView tvFourRoundTime;

  @NonNull
  public final TextView tvGameModeSpace78;

  @NonNull
  public final TextView tvGameModeSpace910;

  @NonNull
  public final TextView tvGameRoundTime;

  /**
   * tvHostGameAward and tvHostGameAwardValue are independent TextViews found by separate ids. The
   * class does not link them, so callers must keep their texts consistent.
   */
  @NonNull
  public final TextView tvHostGameAward;

  @NonNull
  public final TextView tvHostGameAwardValue;

  @NonNull
  public final TextView tvHostGameBurstRank;

  @NonNull
  public final TextView tvHostGameCompetitionSystem;

  @NonNull
  public final TextView tvHostGameDartsType;

  @NonNull
  public final TextView tvHostGameDeadlineTime;

  @NonNull
  public final TextView tvHostGameDeadlineTitle;

  @NonNull
  public final TextView tvHostGameDeviceType;

  @NonNull
  public final TextView tvHostGameFee;

  @NonNull
  public final TextView tvHostGameFeeValue;

  @NonNull
  public final TextView tvHostGameHandicap;

  @NonNull
  public final TextView tvHostGameHoldingProfit;

  @NonNull
  public final TextView tvHostGameHoldingProfitValue;

  @NonNull
  public final TextView tvHostGameJoinFee;

  @NonNull
  public final TextView tvHostGameJoinGame;

  @NonNull
  public final TextView tvHostGameLevel;

  @NonNull
  public final TextView tvHostGameMode;

  @NonNull
  public final TextView tvHostGameName;

  @NonNull
  public final TextView tvHostGameNumberOfPlayer;

  @NonNull
  public final TextView tvHostGamePassword;

  @NonNull
  public final TextView tvHostGameSecondRatioAward;

  @NonNull
  public final TextView tvHostGameSecondRatioAwardValue;

  @NonNull
  public final TextView tvHostGameSendFriend;

  @NonNull
  public final TextView tvHostGameSetTime;

  @NonNull
  public final TextView tvHostGameSystemFee;

  @NonNull
  public final TextView tvHostGameThirdRatioAward;

  @NonNull
  public final TextView tvHostGameThirdRatioAwardValue;

  @NonNull
  public final TextView tvHostGameTime;

  /**
   * tvHostGameWinnerRatioAwardValue has no matching label field here, unlike the second and third
   * ratio pairs.
   */
  @NonNull
  public final TextView tvHostGameWinnerRatioAwardValue;

  @NonNull
  public final TextView tvNineRoundTime;

  @NonNull
  public final TextView tvSecondRoundTime;

  @NonNull
  public final TextView tvSetEightRoundTime;

  @NonNull
  public final TextView tvSetElevenRoundTime;

  @NonNull
  public final TextView tvSetFirstRoundTime;

  @NonNull
  public final TextView tvSetFiveRoundTime;

  @NonNull
  public final TextView tvSetFourRoundTime;

  @NonNull
  public final TextView tvSetNineRoundTime;

  @NonNull
  public final TextView tvSetSecondRoundTime;

  @NonNull
  public final TextView tvSetSevenRoundTime;

  /**
   * This field is filled from R.id.tv_set_Six_round_time, whose id has a capital S. Renaming that
   * id in the layout to all lower case removes the constant that bind refers to, so bind stops
   * compiling until its reference is updated.
   */
  @NonNull
  public final TextView tvSetSixRoundTime;

  @NonNull
  public final TextView tvSetTenRoundTime;

  @NonNull
  public final TextView tvSetThirdRoundTime;

  @NonNull
  public final TextView tvSevenRoundTime;

  @NonNull
  public final TextView tvSixRoundTime;

  @NonNull
  public final TextView tvTenRoundTime;

  @NonNull
  public final TextView tvThirdRoundTime;

  /**
   * The last field in sorted order. It is also the last view bind looks up, so when every earlier
   * view is present, a missing tv_victory_defeat is the id that gets reported.
   */
  @NonNull
  public final TextView tvVictoryDefeat;

  private FragmentLeagueHostGameBinding(@NonNull LinearLayout rootView, @NonNull Button btnHostGame,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText etHostGameName,
      @NonNull EditText etHostGamePassword, @NonNull LinearLayout gameRoundTimeLinear,
      @NonNull ImageView ivEditIcon, @NonNull LinearLayout llGameMode11,
      @NonNull LinearLayout llGameMode3, @NonNull LinearLayout llGameMode34,
      @NonNull LinearLayout llGameMode56, @NonNull LinearLayout llGameMode78,
      @NonNull LinearLayout llGameMode910, @NonNull LinearLayout llHoldingProfit,
      @NonNull FrameLayout llHostGameBurstRank, @NonNull LinearLayout llHostGameLevel,
      @NonNull LinearLayout llHostGameMode, @NonNull LinearLayout llSecondRatio,
      @NonNull LinearLayout llSendFriend, @NonNull LinearLayout llThirdRatio,
      @NonNull LayoutTitleBinding llTitle, @NonNull LinearLayout llVictoryDefeat,
      @NonNull LinearLayout roundTime1, @NonNull LinearLayout roundTime10,
      @NonNull LinearLayout roundTime11, @NonNull LinearLayout roundTime2,
      @NonNull LinearLayout roundTime3, @NonNull LinearLayout roundTime4,
      @NonNull LinearLayout roundTime5, @NonNull LinearLayout roundTime6,
      @NonNull LinearLayout roundTime7, @NonNull LinearLayout roundTime8,
      @NonNull LinearLayout roundTime9, @NonNull ScrollView scrollView,
      @NonNull Spinner spHostGameBurstRankMax, @NonNull Spinner spHostGameBurstRankMin,
      @NonNull Spinner spHostGameCompetitionSystem, @NonNull Spinner spHostGameDarts,
      @NonNull Spinner spHostGameDeviceType, @NonNull Spinner spHostGameDoubleJoinGameFeeValue,
      @NonNull Spinner spHostGameHandicap, @NonNull Spinner spHostGameJoinFeeValue,
      @NonNull Spinner spHostGameJoinGame, @NonNull Spinner spHostGameLevelMax,
      @NonNull Spinner spHostGameLevelMin, @NonNull Spinner spHostGameNumberOfPlayer,
      @NonNull Spinner spHostGameNumberOfPlayerDouble, @NonNull Spinner spHostGameSendFriend,
      @NonNull Spinner spLeagueHostGameMode1, @NonNull Spinner spLeagueHostGameMode2,
      @NonNull Spinner spLeagueHostGameMode3, @NonNull Spinner spLeagueHostGameModeDouble1,
      @NonNull Spinner spLeagueHostGameModeDouble10,
      @NonNull Spinner spLeagueHostGameModeDouble11, @NonNull Spinner spLeagueHostGameModeDouble2,
      @NonNull Spinner spLeagueHostGameModeDouble3, @NonNull Spinner spLeagueHostGameModeDouble4,
      @NonNull Spinner spLeagueHostGameModeDouble5, @NonNull Spinner spLeagueHostGameModeDouble6,
      @NonNull Spinner spLeagueHostGameModeDouble7, @NonNull Spinner spLeagueHostGameModeDouble8,
      @NonNull Spinner spLeagueHostGameModeDouble9, @NonNull Spinner spVictoryDefeat,
      @NonNull TextView tvEightRoundTime, @NonNull TextView tvElevenRoundTime,
      @NonNull TextView tvFirstRoundTime, @NonNull TextView tvFiveRoundTime,
      @NonNull TextView tvFourRoundTime, @NonNull TextView tvGameModeSpace78,
      @NonNull TextView tvGameModeSpace910, @NonNull TextView tvGameRoundTime,
      @NonNull TextView tvHostGameAward, @NonNull TextView tvHostGameAwardValue,
      @NonNull TextView tvHostGameBurstRank, @NonNull TextView tvHostGameCompetitionSystem,
      @NonNull TextView tvHostGameDartsType, @NonNull TextView tvHostGameDeadlineTime,
      @NonNull TextView tvHostGameDeadlineTitle, @NonNull TextView tvHostGameDeviceType,
      @NonNull TextView tvHostGameFee, @NonNull TextView tvHostGameFeeValue,
      @NonNull TextView tvHostGameHandicap, @NonNull TextView tvHostGameHoldingProfit,
      @NonNull TextView tvHostGameHoldingProfitValue, @NonNull TextView tvHostGameJoinFee,
      @NonNull TextView tvHostGameJoinGame, @NonNull TextView tvHostGameLevel,
      @NonNull TextView tvHostGameMode, @NonNull TextView tvHostGameName,
      @NonNull TextView tvHostGameNumberOfPlayer, @NonNull TextView tvHostGamePassword,
      @NonNull TextView tvHostGameSecondRatioAward,
      @NonNull TextView tvHostGameSecondRatioAwardValue, @NonNull TextView tvHostGameSendFriend,
      @NonNull TextView tvHostGameSetTime, @NonNull TextView tvHostGameSystemFee,
      @NonNull TextView tvHostGameThirdRatioAward,
      @NonNull TextView tvHostGameThirdRatioAwardValue, @NonNull TextView tvHostGameTime,
      @NonNull TextView tvHostGameWinnerRatioAwardValue, @NonNull TextView tvNineRoundTime,
      @NonNull TextView tvSecondRoundTime, @NonNull TextView tvSetEightRoundTime,
      @NonNull TextView tvSetElevenRoundTime, @NonNull TextView tvSetFirstRoundTime,
      @NonNull TextView tvSetFiveRoundTime, @NonNull TextView tvSetFourRoundTime,
      @NonNull TextView tvSetNineRoundTime, @NonNull TextView tvSetSecondRoundTime,
      @NonNull TextView tvSetSevenRoundTime, @NonNull TextView tvSetSixRoundTime,
      @NonNull TextView tvSetTenRoundTime, @NonNull TextView tvSetThirdRoundTime,
      @NonNull TextView tvSevenRoundTime, @NonNull TextView tvSixRoundTime,
      @NonNull TextView tvTenRoundTime, @NonNull TextView tvThirdRoundTime,
      @NonNull TextView tvVictoryDefeat) {
    // The root is stored as it was passed in. The cast to LinearLayout has already happened in
    // bind, before this constructor runs.
    this.rootView = rootView;
    this.btnHostGame = btnHostGame;
    this.constraintLayout = constraintLayout;
    this.etHostGameName = etHostGameName;
    this.etHostGamePassword = etHostGamePassword;
    this.gameRoundTimeLinear = gameRoundTimeLinear;
    this.ivEditIcon = ivEditIcon;
    this.llGameMode11 = llGameMode11;
    this.llGameMode3 = llGameMode3;
    this.llGameMode34 = llGameMode34;
    this.llGameMode56 = llGameMode56;
    this.llGameMode78 = llGameMode78;
    this.llGameMode910 = llGameMode910;
    this.llHoldingProfit = llHoldingProfit;
    this.llHostGameBurstRank = llHostGameBurstRank;
    this.llHostGameLevel = llHostGameLevel;
    this.llHostGameMode = llHostGameMode;
    this.llSecondRatio = llSecondRatio;
    this.llSendFriend = llSendFriend;
    this.llThirdRatio = llThirdRatio;
    // Stores the LayoutTitleBinding that bind built from the ll_title view, not the raw view.
    // Callers therefore reach the title's views through this binding and its own fields.
    this.llTitle = llTitle;
    this.llVictoryDefeat = llVictoryDefeat;
    this.roundTime1 = roundTime1;
    this.roundTime10 = roundTime10;
    this.roundTime11 = roundTime11;
    this.roundTime2 = roundTime2;
    this.roundTime3 = roundTime3;
    this.roundTime4 = roundTime4;
    this.roundTime5 = roundTime5;
    this.roundTime6 = roundTime6;
    this.roundTime7 = roundTime7;
    this.roundTime8 = roundTime8;
    this.roundTime9 = roundTime9;
    this.scrollView = scrollView;
    this.spHostGameBurstRankMax = spHostGameBurstRankMax;
    this.spHostGameBurstRankMin = spHostGameBurstRankMin;
    this.spHostGameCompetitionSystem = spHostGameCompetitionSystem;
    this.spHostGameDarts = spHostGameDarts;
    this.spHostGameDeviceType = spHostGameDeviceType;
    this.spHostGameDoubleJoinGameFeeValue = spHostGameDoubleJoinGameFeeValue;
    this.spHostGameHandicap = spHostGameHandicap;
    this.spHostGameJoinFeeValue = spHostGameJoinFeeValue;
    this.spHostGameJoinGame = spHostGameJoinGame;
    this.spHostGameLevelMax = spHostGameLevelMax;
    this.spHostGameLevelMin = spHostGameLevelMin;
    this.spHostGameNumberOfPlayer = spHostGameNumberOfPlayer;
    this.spHostGameNumberOfPlayerDouble = spHostGameNumberOfPlayerDouble;
    this.spHostGameSendFriend = spHostGameSendFriend;
    this.spLeagueHostGameMode1 = spLeagueHostGameMode1;
    this.spLeagueHostGameMode2 = spLeagueHostGameMode2;
    this.spLeagueHostGameMode3 = spLeagueHostGameMode3;
    this.spLeagueHostGameModeDouble1 = spLeagueHostGameModeDouble1;
    this.spLeagueHostGameModeDouble10 = spLeagueHostGameModeDouble10;
    this.spLeagueHostGameModeDouble11 = spLeagueHostGameModeDouble11;
    this.spLeagueHostGameModeDouble2 = spLeagueHostGameModeDouble2;
    this.spLeagueHostGameModeDouble3 = spLeagueHostGameModeDouble3;
    this.spLeagueHostGameModeDouble4 = spLeagueHostGameModeDouble4;
    this.spLeagueHostGameModeDouble5 = spLeagueHostGameModeDouble5;
    this.spLeagueHostGameModeDouble6 = spLeagueHostGameModeDouble6;
    this.spLeagueHostGameModeDouble7 = spLeagueHostGameModeDouble7;
    this.spLeagueHostGameModeDouble8 = spLeagueHostGameModeDouble8;
    this.spLeagueHostGameModeDouble9 = spLeagueHostGameModeDouble9;
    this.spVictoryDefeat = spVictoryDefeat;
    this.tvEightRoundTime = tvEightRoundTime;
    this.tvElevenRoundTime = tvElevenRoundTime;
    this.tvFirstRoundTime = tvFirstRoundTime;
    this.tvFiveRoundTime = tvFiveRoundTime;
    this.tvFourRoundTime = tvFourRoundTime;
    this.tvGameModeSpace78 = tvGameModeSpace78;
    this.tvGameModeSpace910 = tvGameModeSpace910;
    this.tvGameRoundTime = tvGameRoundTime;
    this.tvHostGameAward = tvHostGameAward;
    this.tvHostGameAwardValue = tvHostGameAwardValue;
    this.tvHostGameBurstRank = tvHostGameBurstRank;
    this.tvHostGameCompetitionSystem = tvHostGameCompetitionSystem;
    this.tvHostGameDartsType = tvHostGameDartsType;
    this.tvHostGameDeadlineTime = tvHostGameDeadlineTime;
    this.tvHostGameDeadlineTitle = tvHostGameDeadlineTitle;
    this.tvHostGameDeviceType = tvHostGameDeviceType;
    this.tvHostGameFee = tvHostGameFee;
    this.tvHostGameFeeValue = tvHostGameFeeValue;
    this.tvHostGameHandicap = tvHostGameHandicap;
    this.tvHostGameHoldingProfit = tvHostGameHoldingProfit;
    this.tvHostGameHoldingProfitValue = tvHostGameHoldingProfitValue;
    this.tvHostGameJoinFee = tvHostGameJoinFee;
    this.tvHostGameJoinGame = tvHostGameJoinGame;
    this.tvHostGameLevel = tvHostGameLevel;
    this.tvHostGameMode = tvHostGameMode;
    this.tvHostGameName = tvHostGameName;
    this.tvHostGameNumberOfPlayer = tvHostGameNumberOfPlayer;
    this.tvHostGamePassword = tvHostGamePassword;
    this.tvHostGameSecondRatioAward = tvHostGameSecondRatioAward;
    this.tvHostGameSecondRatioAwardValue = tvHostGameSecondRatioAwardValue;
    this.tvHostGameSendFriend = tvHostGameSendFriend;
    this.tvHostGameSetTime = tvHostGameSetTime;
    this.tvHostGameSystemFee = tvHostGameSystemFee;
    this.tvHostGameThirdRatioAward = tvHostGameThirdRatioAward;
    this.tvHostGameThirdRatioAwardValue = tvHostGameThirdRatioAwardValue;
    this.tvHostGameTime = tvHostGameTime;
    this.tvHostGameWinnerRatioAwardValue = tvHostGameWinnerRatioAwardValue;
    this.tvNineRoundTime = tvNineRoundTime;
    this.tvSecondRoundTime = tvSecondRoundTime;
    this.tvSetEightRoundTime = tvSetEightRoundTime;
    this.tvSetElevenRoundTime = tvSetElevenRoundTime;
    this.tvSetFirstRoundTime = tvSetFirstRoundTime;
    this.tvSetFiveRoundTime = tvSetFiveRoundTime;
    this.tvSetFourRoundTime = tvSetFourRoundTime;
    this.tvSetNineRoundTime = tvSetNineRoundTime;
    this.tvSetSecondRoundTime = tvSetSecondRoundTime;
    this.tvSetSevenRoundTime = tvSetSevenRoundTime;
    this.tvSetSixRoundTime = tvSetSixRoundTime;
    this.tvSetTenRoundTime = tvSetTenRoundTime;
    this.tvSetThirdRoundTime = tvSetThirdRoundTime;
    this.tvSevenRoundTime = tvSevenRoundTime;
    this.tvSixRoundTime = tvSixRoundTime;
    this.tvTenRoundTime = tvTenRoundTime;
    this.tvThirdRoundTime = tvThirdRoundTime;
    this.tvVictoryDefeat = tvVictoryDefeat;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower LinearLayout return type. A fragment can
   * return this from its view-creation callback, since it is the same view that was inflated or
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. It delegates with a null parent and attachToParent false,
   * so the inflated root carries no layout params from a container. It is left for the caller to
   * attach.
   */
  @NonNull
  public static FragmentLeagueHostGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's outermost element have no
    // container to turn them into layout params. The caller's later addView then applies whatever
    // defaults that container uses.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with an optional parent and then binds. When attachToParent is true, parent must be
   * non-null, because the method calls parent.addView on it directly. When attachToParent is
   * false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static FragmentLeagueHostGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for the attach flag. This way inflate returns the layout's own root
    // rather than the parent. Were the parent returned, bind would search from the parent and cast
    // the parent to LinearLayout. A non-null parent still lets the inflater build layout params
    // that suit that container.
    View root = inflater.inflate(R.layout.fragment_league_host_game, parent, false);
    // Attaching is done here instead of inside the inflater, so that root stays the inflated
    // layout's top view whether or not it was attached.
    if (attachToParent) {
      // addView appends the root as the parent's last child, using the layout params the inflater
      // built from parent at the line above.
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind throws for a missing view, the root has already
    // been added to parent and stays there.
    return bind(root);
  }

  /**
   * Builds a binding from a view tree that already exists, such as one inflated elsewhere. The
   * lookups made here only read the tree and do not change any view. rootView must itself be a
   * LinearLayout and must contain every id looked up below, or this method throws.
   */
  @NonNull
  public static FragmentLeagueHostGameBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id, reported below.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error handling after the block. Only a run in which every lookup succeeds reaches the return
    // inside it.
    missingId: {
      // id is set before each lookup, never after it. This keeps id holding the id that failed
      // when the code breaks out of the block. If the assignment came after the null check, the
      // error would name the previous view.
      id = R.id.btn_host_game;
      // findViewById checks rootView itself and its descendants and returns the first match it
      // reaches. If the layout reuses an id, only that first view is bound. The result is cast to
      // the type of the local variable, so a view of another type under this id throws
      // ClassCastException here rather than returning null.
      Button btnHostGame = rootView.findViewById(id);
      if (btnHostGame == null) {
        break missingId;
      }

      // The id constant for this view is R.id.constraintLayout, in camel case, unlike the
      // underscore ids around it. The field and the local take the same name.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.et_host_game_name;
      EditText etHostGameName = rootView.findViewById(id);
      if (etHostGameName == null) {
        break missingId;
      }

      id = R.id.et_host_game_password;
      EditText etHostGamePassword = rootView.findViewById(id);
      if (etHostGamePassword == null) {
        break missingId;
      }

      id = R.id.game_round_time_linear;
      LinearLayout gameRoundTimeLinear = rootView.findViewById(id);
      if (gameRoundTimeLinear == null) {
        break missingId;
      }

      id = R.id.iv_edit_icon;
      ImageView ivEditIcon = rootView.findViewById(id);
      if (ivEditIcon == null) {
        break missingId;
      }

      id = R.id.ll_game_mode_11;
      LinearLayout llGameMode11 = rootView.findViewById(id);
      if (llGameMode11 == null) {
        break missingId;
      }

      id = R.id.ll_game_mode_3;
      LinearLayout llGameMode3 = rootView.findViewById(id);
      if (llGameMode3 == null) {
        break missingId;
      }

      id = R.id.ll_game_mode_3_4;
      LinearLayout llGameMode34 = rootView.findViewById(id);
      if (llGameMode34 == null) {
        break missingId;
      }

      id = R.id.ll_game_mode_5_6;
      LinearLayout llGameMode56 = rootView.findViewById(id);
      if (llGameMode56 == null) {
        break missingId;
      }

      id = R.id.ll_game_mode_7_8;
      LinearLayout llGameMode78 = rootView.findViewById(id);
      if (llGameMode78 == null) {
        break missingId;
      }

      id = R.id.ll_game_mode_9_10;
      LinearLayout llGameMode910 = rootView.findViewById(id);
      if (llGameMode910 == null) {
        break missingId;
      }

      id = R.id.ll_holding_profit;
      LinearLayout llHoldingProfit = rootView.findViewById(id);
      if (llHoldingProfit == null) {
        break missingId;
      }

      // The local is typed FrameLayout to match the field. If the XML element under
      // ll_host_game_burst_rank were a LinearLayout, this assignment would throw
      // ClassCastException.
      id = R.id.ll_host_game_burst_rank;
      FrameLayout llHostGameBurstRank = rootView.findViewById(id);
      if (llHostGameBurstRank == null) {
        break missingId;
      }

      id = R.id.ll_host_game_level;
      LinearLayout llHostGameLevel = rootView.findViewById(id);
      if (llHostGameLevel == null) {
        break missingId;
      }

      id = R.id.ll_host_game_mode;
      LinearLayout llHostGameMode = rootView.findViewById(id);
      if (llHostGameMode == null) {
        break missingId;
      }

      id = R.id.ll_second_ratio;
      LinearLayout llSecondRatio = rootView.findViewById(id);
      if (llSecondRatio == null) {
        break missingId;
      }

      id = R.id.ll_send_friend;
      LinearLayout llSendFriend = rootView.findViewById(id);
      if (llSendFriend == null) {
        break missingId;
      }

      id = R.id.ll_third_ratio;
      LinearLayout llThirdRatio = rootView.findViewById(id);
      if (llThirdRatio == null) {
        break missingId;
      }

      // ll_title is looked up as a plain View, because what is stored is a binding for the view,
      // not the view itself.
      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // LayoutTitleBinding.bind runs only once the title view is known to exist. Nothing here
      // catches an exception it might throw, so a failure inside it leaves this method before any
      // later lookup.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      // Lookups carry on after the title binding in the same sorted order. A view missing from the
      // title layout can therefore stop binding before any later id in this layout has been
      // checked.
      id = R.id.ll_victory_defeat;
      LinearLayout llVictoryDefeat = rootView.findViewById(id);
      if (llVictoryDefeat == null) {
        break missingId;
      }

      // round_time_1 is looked up first, then round_time_10 and round_time_11, then 2 to 9,
      // matching the field order. If round_time_2 and round_time_10 were both missing, the error
      // would name round_time_10.
      id = R.id.round_time_1;
      LinearLayout roundTime1 = rootView.findViewById(id);
      if (roundTime1 == null) {
        break missingId;
      }

      id = R.id.round_time_10;
      LinearLayout roundTime10 = rootView.findViewById(id);
      if (roundTime10 == null) {
        break missingId;
      }

      id = R.id.round_time_11;
      LinearLayout roundTime11 = rootView.findViewById(id);
      if (roundTime11 == null) {
        break missingId;
      }

      id = R.id.round_time_2;
      LinearLayout roundTime2 = rootView.findViewById(id);
      if (roundTime2 == null) {
        break missingId;
      }

      id = R.id.round_time_3;
      LinearLayout roundTime3 = rootView.findViewById(id);
      if (roundTime3 == null) {
        break missingId;
      }

      id = R.id.round_time_4;
      LinearLayout roundTime4 = rootView.findViewById(id);
      if (roundTime4 == null) {
        break missingId;
      }

      id = R.id.round_time_5;
      LinearLayout roundTime5 = rootView.findViewById(id);
      if (roundTime5 == null) {
        break missingId;
      }

      id = R.id.round_time_6;
      LinearLayout roundTime6 = rootView.findViewById(id);
      if (roundTime6 == null) {
        break missingId;
      }

      id = R.id.round_time_7;
      LinearLayout roundTime7 = rootView.findViewById(id);
      if (roundTime7 == null) {
        break missingId;
      }

      id = R.id.round_time_8;
      LinearLayout roundTime8 = rootView.findViewById(id);
      if (roundTime8 == null) {
        break missingId;
      }

      id = R.id.round_time_9;
      LinearLayout roundTime9 = rootView.findViewById(id);
      if (roundTime9 == null) {
        break missingId;
      }

      // All views looked up here come from the same rootView. A view that is only added to the
      // tree after bind returns cannot be bound this way.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sp_host_game_burst_rank_max;
      Spinner spHostGameBurstRankMax = rootView.findViewById(id);
      if (spHostGameBurstRankMax == null) {
        break missingId;
      }

      id = R.id.sp_host_game_burst_rank_min;
      Spinner spHostGameBurstRankMin = rootView.findViewById(id);
      if (spHostGameBurstRankMin == null) {
        break missingId;
      }

      id = R.id.sp_host_game_competition_system;
      Spinner spHostGameCompetitionSystem = rootView.findViewById(id);
      if (spHostGameCompetitionSystem == null) {
        break missingId;
      }

      id = R.id.sp_host_game_darts;
      Spinner spHostGameDarts = rootView.findViewById(id);
      if (spHostGameDarts == null) {
        break missingId;
      }

      id = R.id.sp_host_game_device_type;
      Spinner spHostGameDeviceType = rootView.findViewById(id);
      if (spHostGameDeviceType == null) {
        break missingId;
      }

      // This id has join_game between double and fee, while its field name keeps both words:
      // spHostGameDoubleJoinGameFeeValue. To check the pairing, compare the id with the field name
      // word by word.
      id = R.id.sp_host_game_double_join_game_fee_value;
      Spinner spHostGameDoubleJoinGameFeeValue = rootView.findViewById(id);
      if (spHostGameDoubleJoinGameFeeValue == null) {
        break missingId;
      }

      id = R.id.sp_host_game_handicap;
      Spinner spHostGameHandicap = rootView.findViewById(id);
      if (spHostGameHandicap == null) {
        break missingId;
      }

      id = R.id.sp_host_game_join_fee_value;
      Spinner spHostGameJoinFeeValue = rootView.findViewById(id);
      if (spHostGameJoinFeeValue == null) {
        break missingId;
      }

      id = R.id.sp_host_game_join_game;
      Spinner spHostGameJoinGame = rootView.findViewById(id);
      if (spHostGameJoinGame == null) {
        break missingId;
      }

      id = R.id.sp_host_game_level_max;
      Spinner spHostGameLevelMax = rootView.findViewById(id);
      if (spHostGameLevelMax == null) {
        break missingId;
      }

      id = R.id.sp_host_game_level_min;
      Spinner spHostGameLevelMin = rootView.findViewById(id);
      if (spHostGameLevelMin == null) {
        break missingId;
      }

      id = R.id.sp_host_game_number_of_player;
      Spinner spHostGameNumberOfPlayer = rootView.findViewById(id);
      if (spHostGameNumberOfPlayer == null) {
        break missingId;
      }

      id = R.id.sp_host_game_number_of_player_double;
      Spinner spHostGameNumberOfPlayerDouble = rootView.findViewById(id);
      if (spHostGameNumberOfPlayerDouble == null) {
        break missingId;
      }

      id = R.id.sp_host_game_send_friend;
      Spinner spHostGameSendFriend = rootView.findViewById(id);
      if (spHostGameSendFriend == null) {
        break missingId;
      }

      id = R.id.sp_league_host_game_mode_1;
      Spinner spLeagueHostGameMode1 = rootView.findViewById(id);
      if (spLeagueHostGameMode1 == null) {
        break missingId;
      }

      id = R.id.sp_league_host_game_mode_2;
      Spinner spLeagueHostGameMode2 = rootView.findViewById(id);
      if (spLeagueHostGameMode2 == null) {
        break missingId;
      }

      id = R.id.sp_league_host_game_mode_3;
      Spinner spLeagueHostGameMode3 = rootView.findViewById(id);
      if (spLeagueHostGameMode3 == null) {
        break missingId;
      }

      // Same string order as the fields: double_1, double_10, double_11, then double_2 to
      // double_9. The reported id is the first missing one in this order, not in numeric order.
      id = R.id.sp_league_host_game_mode_double_1;
      Spinner spLeagueHostGameModeDouble1 = rootView.findViewById(id);
      if (spLeagueHostGameModeDouble1 == null) {
        break missingId;
      }

      id = R.id.sp_league_host_game_mode_double_10;
      Spinner spLeagueHostGameModeDouble10 = rootView.findViewById(id);
      if (spLeagueHostGameModeDouble10 == null) {
        break missingId;
      }

      id = R.id.sp_league_host_game_mode_double_11;
      Spinner spLeagueHostGameModeDouble11 = rootView.findViewById(id);
      if (spLeagueHostGameModeDouble11 == null) {
        break missingId;
      }

      id = R.id.sp_league_host_game_mode_double_2;
      Spinner spLeagueHostGameModeDouble2 = rootView.findViewById(id);
      if (spLeagueHostGameModeDouble2 == null) {
        break missingId;
      }

      id = R.id.sp_league_host_game_mode_double_3;
      Spinner spLeagueHostGameModeDouble3 = rootView.findViewById(id);
      if (spLeagueHostGameModeDouble3 == null) {
        break missingId;
      }

      id = R.id.sp_league_host_game_mode_double_4;
      Spinner spLeagueHostGameModeDouble4 = rootView.findViewById(id);
      if (spLeagueHostGameModeDouble4 == null) {
        break missingId;
      }

      id = R.id.sp_league_host_game_mode_double_5;
      Spinner spLeagueHostGameModeDouble5 = rootView.findViewById(id);
      if (spLeagueHostGameModeDouble5 == null) {
        break missingId;
      }

      id = R.id.sp_league_host_game_mode_double_6;
      Spinner spLeagueHostGameModeDouble6 = rootView.findViewById(id);
      if (spLeagueHostGameModeDouble6 == null) {
        break missingId;
      }

      id = R.id.sp_league_host_game_mode_double_7;
      Spinner spLeagueHostGameModeDouble7 = rootView.findViewById(id);
      if (spLeagueHostGameModeDouble7 == null) {
        break missingId;
      }

      id = R.id.sp_league_host_game_mode_double_8;
      Spinner spLeagueHostGameModeDouble8 = rootView.findViewById(id);
      if (spLeagueHostGameModeDouble8 == null) {
        break missingId;
      }

      id = R.id.sp_league_host_game_mode_double_9;
      Spinner spLeagueHostGameModeDouble9 = rootView.findViewById(id);
      if (spLeagueHostGameModeDouble9 == null) {
        break missingId;
      }

      id = R.id.sp_victory_defeat;
      Spinner spVictoryDefeat = rootView.findViewById(id);
      if (spVictoryDefeat == null) {
        break missingId;
      }

      id = R.id.tv_eight_round_time;
      TextView tvEightRoundTime = rootView.findViewById(id);
      if (tvEightRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_eleven_round_time;
      TextView tvElevenRoundTime = rootView.findViewById(id);
      if (tvElevenRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_first_round_time;
      TextView tvFirstRoundTime = rootView.findViewById(id);
      if (tvFirstRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_five_round_time;
      TextView tvFiveRoundTime = rootView.findViewById(id);
      if (tvFiveRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_four_round_time;
      TextView tvFourRoundTime = rootView.findViewById(id);
      if (tvFourRoundTime == null) {
        break missingId;
      }

      // This id puts the space before the digit (space7_8), unlike the ll_game_mode_7_8 style used
      // elsewhere. The field name drops both the underscore and the space position:
      // tvGameModeSpace78.
      id = R.id.tv_game_mode_space7_8;
      TextView tvGameModeSpace78 = rootView.findViewById(id);
      if (tvGameModeSpace78 == null) {
        break missingId;
      }

      id = R.id.tv_game_mode_space9_10;
      TextView tvGameModeSpace910 = rootView.findViewById(id);
      if (tvGameModeSpace910 == null) {
        break missingId;
      }

      id = R.id.tv_game_round_time;
      TextView tvGameRoundTime = rootView.findViewById(id);
      if (tvGameRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_host_game_award;
      TextView tvHostGameAward = rootView.findViewById(id);
      if (tvHostGameAward == null) {
        break missingId;
      }

      id = R.id.tv_host_game_award_value;
      TextView tvHostGameAwardValue = rootView.findViewById(id);
      if (tvHostGameAwardValue == null) {
        break missingId;
      }

      id = R.id.tv_host_game_burst_rank;
      TextView tvHostGameBurstRank = rootView.findViewById(id);
      if (tvHostGameBurstRank == null) {
        break missingId;
      }

      id = R.id.tv_host_game_competition_system;
      TextView tvHostGameCompetitionSystem = rootView.findViewById(id);
      if (tvHostGameCompetitionSystem == null) {
        break missingId;
      }

      id = R.id.tv_host_game_darts_type;
      TextView tvHostGameDartsType = rootView.findViewById(id);
      if (tvHostGameDartsType == null) {
        break missingId;
      }

      id = R.id.tv_host_game_deadline_time;
      TextView tvHostGameDeadlineTime = rootView.findViewById(id);
      if (tvHostGameDeadlineTime == null) {
        break missingId;
      }

      id = R.id.tv_host_game_deadline_title;
      TextView tvHostGameDeadlineTitle = rootView.findViewById(id);
      if (tvHostGameDeadlineTitle == null) {
        break missingId;
      }

      id = R.id.tv_host_game_device_type;
      TextView tvHostGameDeviceType = rootView.findViewById(id);
      if (tvHostGameDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_host_game_fee;
      TextView tvHostGameFee = rootView.findViewById(id);
      if (tvHostGameFee == null) {
        break missingId;
      }

      id = R.id.tv_host_game_fee_value;
      TextView tvHostGameFeeValue = rootView.findViewById(id);
      if (tvHostGameFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_host_game_handicap;
      TextView tvHostGameHandicap = rootView.findViewById(id);
      if (tvHostGameHandicap == null) {
        break missingId;
      }

      id = R.id.tv_host_game_holding_profit;
      TextView tvHostGameHoldingProfit = rootView.findViewById(id);
      if (tvHostGameHoldingProfit == null) {
        break missingId;
      }

      id = R.id.tv_host_game_holding_profit_value;
      TextView tvHostGameHoldingProfitValue = rootView.findViewById(id);
      if (tvHostGameHoldingProfitValue == null) {
        break missingId;
      }

      id = R.id.tv_host_game_join_fee;
      TextView tvHostGameJoinFee = rootView.findViewById(id);
      if (tvHostGameJoinFee == null) {
        break missingId;
      }

      id = R.id.tv_host_game_join_game;
      TextView tvHostGameJoinGame = rootView.findViewById(id);
      if (tvHostGameJoinGame == null) {
        break missingId;
      }

      id = R.id.tv_host_game_level;
      TextView tvHostGameLevel = rootView.findViewById(id);
      if (tvHostGameLevel == null) {
        break missingId;
      }

      id = R.id.tv_host_game_mode;
      TextView tvHostGameMode = rootView.findViewById(id);
      if (tvHostGameMode == null) {
        break missingId;
      }

      id = R.id.tv_host_game_name;
      TextView tvHostGameName = rootView.findViewById(id);
      if (tvHostGameName == null) {
        break missingId;
      }

      id = R.id.tv_host_game_number_of_player;
      TextView tvHostGameNumberOfPlayer = rootView.findViewById(id);
      if (tvHostGameNumberOfPlayer == null) {
        break missingId;
      }

      id = R.id.tv_host_game_password;
      TextView tvHostGamePassword = rootView.findViewById(id);
      if (tvHostGamePassword == null) {
        break missingId;
      }

      id = R.id.tv_host_game_second_ratio_award;
      TextView tvHostGameSecondRatioAward = rootView.findViewById(id);
      if (tvHostGameSecondRatioAward == null) {
        break missingId;
      }

      // The ratio award labels and values are checked in sorted order: second before third, and
      // the winner value later. A layout that removes the second pair fails here before the third
      // pair is even checked.
      id = R.id.tv_host_game_second_ratio_award_value;
      TextView tvHostGameSecondRatioAwardValue = rootView.findViewById(id);
      if (tvHostGameSecondRatioAwardValue == null) {
        break missingId;
      }

      id = R.id.tv_host_game_send_friend;
      TextView tvHostGameSendFriend = rootView.findViewById(id);
      if (tvHostGameSendFriend == null) {
        break missingId;
      }

      id = R.id.tv_host_game_set_time;
      TextView tvHostGameSetTime = rootView.findViewById(id);
      if (tvHostGameSetTime == null) {
        break missingId;
      }

      id = R.id.tv_host_game_system_fee;
      TextView tvHostGameSystemFee = rootView.findViewById(id);
      if (tvHostGameSystemFee == null) {
        break missingId;
      }

      id = R.id.tv_host_game_third_ratio_award;
      TextView tvHostGameThirdRatioAward = rootView.findViewById(id);
      if (tvHostGameThirdRatioAward == null) {
        break missingId;
      }

      id = R.id.tv_host_game_third_ratio_award_value;
      TextView tvHostGameThirdRatioAwardValue = rootView.findViewById(id);
      if (tvHostGameThirdRatioAwardValue == null) {
        break missingId;
      }

      id = R.id.tv_host_game_time;
      TextView tvHostGameTime = rootView.findViewById(id);
      if (tvHostGameTime == null) {
        break missingId;
      }

      id = R.id.tv_host_game_winner_ratio_award_value;
      TextView tvHostGameWinnerRatioAwardValue = rootView.findViewById(id);
      if (tvHostGameWinnerRatioAwardValue == null) {
        break missingId;
      }

      id = R.id.tv_nine_round_time;
      TextView tvNineRoundTime = rootView.findViewById(id);
      if (tvNineRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_second_round_time;
      TextView tvSecondRoundTime = rootView.findViewById(id);
      if (tvSecondRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_set_eight_round_time;
      TextView tvSetEightRoundTime = rootView.findViewById(id);
      if (tvSetEightRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_set_eleven_round_time;
      TextView tvSetElevenRoundTime = rootView.findViewById(id);
      if (tvSetElevenRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_set_first_round_time;
      TextView tvSetFirstRoundTime = rootView.findViewById(id);
      if (tvSetFirstRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_set_five_round_time;
      TextView tvSetFiveRoundTime = rootView.findViewById(id);
      if (tvSetFiveRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_set_four_round_time;
      TextView tvSetFourRoundTime = rootView.findViewById(id);
      if (tvSetFourRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_set_nine_round_time;
      TextView tvSetNineRoundTime = rootView.findViewById(id);
      if (tvSetNineRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_set_second_round_time;
      TextView tvSetSecondRoundTime = rootView.findViewById(id);
      if (tvSetSecondRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_set_seven_round_time;
      TextView tvSetSevenRoundTime = rootView.findViewById(id);
      if (tvSetSevenRoundTime == null) {
        break missingId;
      }

      // The only id in this method with a capital letter after its prefix. Resource ids are
      // matched exactly, so it must be spelled tv_set_Six_round_time in the layout too.
      id = R.id.tv_set_Six_round_time;
      TextView tvSetSixRoundTime = rootView.findViewById(id);
      if (tvSetSixRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_set_ten_round_time;
      TextView tvSetTenRoundTime = rootView.findViewById(id);
      if (tvSetTenRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_set_third_round_time;
      TextView tvSetThirdRoundTime = rootView.findViewById(id);
      if (tvSetThirdRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_seven_round_time;
      TextView tvSevenRoundTime = rootView.findViewById(id);
      if (tvSevenRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_six_round_time;
      TextView tvSixRoundTime = rootView.findViewById(id);
      if (tvSixRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_ten_round_time;
      TextView tvTenRoundTime = rootView.findViewById(id);
      if (tvTenRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_third_round_time;
      TextView tvThirdRoundTime = rootView.findViewById(id);
      if (tvThirdRoundTime == null) {
        break missingId;
      }

      // Reaching the end of this last check means every required view was found. Execution then
      // falls through to the constructor call with all locals non-null.
      id = R.id.tv_victory_defeat;
      TextView tvVictoryDefeat = rootView.findViewById(id);
      if (tvVictoryDefeat == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after every lookup has succeeded.
      // A root of another type therefore passes all the id checks and then fails with
      // ClassCastException instead of the missing-view error. The arguments must stay in the
      // constructor's parameter order, and binding_llTitle is passed in the place of llTitle.
      return new FragmentLeagueHostGameBinding((LinearLayout) rootView, btnHostGame, constraintLayout,
          etHostGameName, etHostGamePassword, gameRoundTimeLinear, ivEditIcon, llGameMode11,
          llGameMode3, llGameMode34, llGameMode56, llGameMode78, llGameMode910, llHoldingProfit,
          llHostGameBurstRank, llHostGameLevel, llHostGameMode, llSecondRatio, llSendFriend,
          llThirdRatio, binding_llTitle, llVictoryDefeat, roundTime1, roundTime10, roundTime11,
          roundTime2, roundTime3, roundTime4, roundTime5, roundTime6, roundTime7, roundTime8,
          roundTime9, scrollView, spHostGameBurstRankMax, spHostGameBurstRankMin,
          spHostGameCompetitionSystem, spHostGameDarts, spHostGameDeviceType,
          spHostGameDoubleJoinGameFeeValue, spHostGameHandicap, spHostGameJoinFeeValue,
          spHostGameJoinGame, spHostGameLevelMax, spHostGameLevelMin, spHostGameNumberOfPlayer,
          spHostGameNumberOfPlayerDouble, spHostGameSendFriend, spLeagueHostGameMode1,
          spLeagueHostGameMode2, spLeagueHostGameMode3, spLeagueHostGameModeDouble1,
          spLeagueHostGameModeDouble10, spLeagueHostGameModeDouble11, spLeagueHostGameModeDouble2,
          spLeagueHostGameModeDouble3, spLeagueHostGameModeDouble4, spLeagueHostGameModeDouble5,
          spLeagueHostGameModeDouble6, spLeagueHostGameModeDouble7, spLeagueHostGameModeDouble8,
          spLeagueHostGameModeDouble9, spVictoryDefeat, tvEightRoundTime, tvElevenRoundTime,
          tvFirstRoundTime, tvFiveRoundTime, tvFourRoundTime, tvGameModeSpace78, tvGameModeSpace910,
          tvGameRoundTime, tvHostGameAward, tvHostGameAwardValue, tvHostGameBurstRank,
          tvHostGameCompetitionSystem, tvHostGameDartsType, tvHostGameDeadlineTime,
          tvHostGameDeadlineTitle, tvHostGameDeviceType, tvHostGameFee, tvHostGameFeeValue,
          tvHostGameHandicap, tvHostGameHoldingProfit, tvHostGameHoldingProfitValue,
          tvHostGameJoinFee, tvHostGameJoinGame, tvHostGameLevel, tvHostGameMode, tvHostGameName,
          tvHostGameNumberOfPlayer, tvHostGamePassword, tvHostGameSecondRatioAward,
          tvHostGameSecondRatioAwardValue, tvHostGameSendFriend, tvHostGameSetTime,
          tvHostGameSystemFee, tvHostGameThirdRatioAward, tvHostGameThirdRatioAwardValue,
          tvHostGameTime, tvHostGameWinnerRatioAwardValue, tvNineRoundTime, tvSecondRoundTime,
          tvSetEightRoundTime, tvSetElevenRoundTime, tvSetFirstRoundTime, tvSetFiveRoundTime,
          tvSetFourRoundTime, tvSetNineRoundTime, tvSetSecondRoundTime, tvSetSevenRoundTime,
          tvSetSixRoundTime, tvSetTenRoundTime, tvSetThirdRoundTime, tvSevenRoundTime,
          tvSixRoundTime, tvTenRoundTime, tvThirdRoundTime, tvVictoryDefeat);
    }
    // Reached only through a break, with id holding the first id that was not found.
    // getResourceName turns it into the full resource name. For example, a missing
    // sp_host_game_darts yields a name ending in id/sp_host_game_darts, which makes the message
    // readable without looking up numbers.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an unchecked NullPointerException whose message is the fixed prefix followed by
    // the resource name. Callers that catch only IllegalStateException or
    // Resources.NotFoundException will not catch it. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
