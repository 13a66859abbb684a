/*
 * Binds the views of the fragment_vcrown_hostgame_page_1 layout to typed, final fields so callers
 * can use them without their own findViewById calls. Callers either go through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up each required id under the root in a fixed order and builds an instance only when every
 * one is found. The first missing id stops the search and raises a NullPointerException naming it.
 * The view with id ll_title is wrapped in its own LayoutTitleBinding rather than stored as a plain
 * view.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

/**
 * Holds one reference per id looked up in bind, plus the root; every field is final and set once
 * in the private constructor, so an instance never changes which views it points to.
 */
public final class FragmentVcrownHostgamePage1Binding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so a root of any other type fails with ClassCastException instead of producing
   * an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView, not a Button, even though its name starts with btn; the same holds for btnKo, so
   * only ImageView and View methods are available on either without a cast.
   */
  @NonNull
  public final ImageView btnDoubleKo;

  @NonNull
  public final Button btnDoubleKoPrizeDirection;

  @NonNull
  public final Button btnGameJoinFeeDirection;

  @NonNull
  public final Button btnGameTypeDirection;

  @NonNull
  public final Button btnHostGameFeeDirection;

  @NonNull
  public final ImageView btnKo;

  @NonNull
  public final Button btnKoPrizeDirection;

  /**
   * Typed as TextView although named like a button, matching the lookup in bind; a click listener
   * can still be set, since setOnClickListener is a View method.
   */
  @NonNull
  public final TextView btnNextPage;

  @NonNull
  public final Button btnProfitDirection;

  /**
   * Looked up by the id constraintLayout, which keeps the field's camel-case spelling, unlike the
   * snake_case ids of most other views; scrollView follows the same pattern.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The only EditText among the fields; its getText returns an Editable rather than a plain
   * CharSequence.
   */
  @NonNull
  public final EditText etHostGameName;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llDoubleKoChampionRatio;

  @NonNull
  public final LinearLayout llGameType;

  @NonNull
  public final LinearLayout llHoldingProfit;

  @NonNull
  public final LinearLayout llHostFee;

  @NonNull
  public final LinearLayout llJoinFee;

  @NonNull
  public final LinearLayout llKoChampionRatio;

  @NonNull
  public final LinearLayout llNameBackground;

  @NonNull
  public final LinearLayout llPlayerCount;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llRecyclerJoinFee;

  @NonNull
  public final LinearLayout llSecondRatio;

  @NonNull
  public final LinearLayout llThirdRatio;

  @NonNull
  public final LinearLayout llTime;

  /**
   * A nested binding rather than a view: bind finds the view with id ll_title and passes it to
   * LayoutTitleBinding.bind, so the title's own child views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  /**
   * This class attaches no adapter to the RecyclerView, so the list shows no items until a caller
   * sets one.
   */
  @NonNull
  public final RecyclerView recyclerJoinFee;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvHostGameAwardValue;

  @NonNull
  public final TextView tvHostGameCompetitionSystem;

  @NonNull
  public final TextView tvHostGameDoubleHoldingProfitValue;

  @NonNull
  public final TextView tvHostGameDoubleSystemFee;

  @NonNull
  public final TextView tvHostGameFee;

  @NonNull
  public final TextView tvHostGameFeeValue;

  @NonNull
  public final TextView tvHostGameHoldingProfit;

  @NonNull
  public final TextView tvHostGameHoldingProfitValue;

  @NonNull
  public final TextView tvHostGameJoinFee;

  @NonNull
  public final TextView tvHostGameName;

  @NonNull
  public final TextView tvHostGameNumberOfPlayer;

  @NonNull
  public final TextView tvHostGamePrize;

  @NonNull
  public final TextView tvHostGameSecondRatioAwardValue;

  @NonNull
  public final TextView tvHostGameSetTime;

  @NonNull
  public final TextView tvHostGameSystemFee;

  @NonNull
  public final TextView tvHostGameThirdRatioAwardValue;

  @NonNull
  public final TextView tvHostGameTime;

  @NonNull
  public final TextView tvHostGameWinnerRatioAwardValue;

  /**
   * tvNumberOfPlayer16, tvNumberOfPlayer32 and tvNumberOfPlayer8 are three separate TextViews;
   * nothing in this class links them, so any choice among them has to be tracked by the caller.
   */
  @NonNull
  public final TextView tvNumberOfPlayer16;

  @NonNull
  public final TextView tvNumberOfPlayer32;

  @NonNull
  public final TextView tvNumberOfPlayer8;

  /**
   * Private, so an instance can only come from bind, either directly or through inflate; the
   * constructor does no null checks and relies on bind having checked every argument already.
   */
  private FragmentVcrownHostgamePage1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDoubleKo, @NonNull Button btnDoubleKoPrizeDirection,
      @NonNull Button btnGameJoinFeeDirection, @NonNull Button btnGameTypeDirection,
      @NonNull Button btnHostGameFeeDirection, @NonNull ImageView btnKo,
      @NonNull Button btnKoPrizeDirection, @NonNull TextView btnNextPage,
      @NonNull Button btnProfitDirection, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText etHostGameName, @NonNull ImageView ivNext, @NonNull ImageView ivReturn,
      @NonNull LinearLayout llDoubleKoChampionRatio, @NonNull LinearLayout llGameType,
      @NonNull LinearLayout llHoldingProfit, @NonNull LinearLayout llHostFee,
      @NonNull LinearLayout llJoinFee, @NonNull LinearLayout llKoChampionRatio,
      @NonNull LinearLayout llNameBackground, @NonNull LinearLayout llPlayerCount,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llRecyclerJoinFee,
      @NonNull LinearLayout llSecondRatio, @NonNull LinearLayout llThirdRatio,
      @NonNull LinearLayout llTime, @NonNull LayoutTitleBinding llTitle,
      @NonNull RecyclerView recyclerJoinFee, @NonNull ScrollView scrollView,
      @NonNull TextView tvHostGameAwardValue, @NonNull TextView tvHostGameCompetitionSystem,
      @NonNull TextView tvHostGameDoubleHoldingProfitValue,
      @NonNull TextView tvHostGameDoubleSystemFee, @NonNull TextView tvHostGameFee,
      @NonNull TextView tvHostGameFeeValue, @NonNull TextView tvHostGameHoldingProfit,
      @NonNull TextView tvHostGameHoldingProfitValue, @NonNull TextView tvHostGameJoinFee,
      @NonNull TextView tvHostGameName, @NonNull TextView tvHostGameNumberOfPlayer,
      @NonNull TextView tvHostGamePrize, @NonNull TextView tvHostGameSecondRatioAwardValue,
      @NonNull TextView tvHostGameSetTime, @NonNull TextView tvHostGameSystemFee,
      @NonNull TextView tvHostGameThirdRatioAwardValue, @NonNull TextView tvHostGameTime,
      @NonNull TextView tvHostGameWinnerRatioAwardValue, @NonNull TextView tvNumberOfPlayer16,
      @NonNull TextView tvNumberOfPlayer32, @NonNull TextView tvNumberOfPlayer8) {
    this.rootView = rootView;
    this.btnDoubleKo = btnDoubleKo;
    this.btnDoubleKoPrizeDirection = btnDoubleKoPrizeDirection;
    this.btnGameJoinFeeDirection = btnGameJoinFeeDirection;
    this.btnGameTypeDirection = btnGameTypeDirection;
    this.btnHostGameFeeDirection = btnHostGameFeeDirection;
    this.btnKo = btnKo;
    this.btnKoPrizeDirection = btnKoPrizeDirection;
    this.btnNextPage = btnNextPage;
    this.btnProfitDirection = btnProfitDirection;
    this.constraintLayout = constraintLayout;
    this.etHostGameName = etHostGameName;
    this.ivNext = ivNext;
    this.ivReturn = ivReturn;
    this.llDoubleKoChampionRatio = llDoubleKoChampionRatio;
    this.llGameType = llGameType;
    this.llHoldingProfit = llHoldingProfit;
    this.llHostFee = llHostFee;
    this.llJoinFee = llJoinFee;
    this.llKoChampionRatio = llKoChampionRatio;
    this.llNameBackground = llNameBackground;
    this.llPlayerCount = llPlayerCount;
    this.llPrice = llPrice;
    this.llRecyclerJoinFee = llRecyclerJoinFee;
    this.llSecondRatio = llSecondRatio;
    this.llThirdRatio = llThirdRatio;
    this.llTime = llTime;
    this.llTitle = llTitle;
    this.recyclerJoinFee = recyclerJoinFee;
    this.scrollView = scrollView;
    this.tvHostGameAwardValue = tvHostGameAwardValue;
    this.tvHostGameCompetitionSystem = tvHostGameCompetitionSystem;
    this.tvHostGameDoubleHoldingProfitValue = tvHostGameDoubleHoldingProfitValue;
    this.tvHostGameDoubleSystemFee = tvHostGameDoubleSystemFee;
    this.tvHostGameFee = tvHostGameFee;
    this.tvHostGameFeeValue = tvHostGameFeeValue;
    this.tvHostGameHoldingProfit = tvHostGameHoldingProfit;
    this.tvHostGameHoldingProfitValue = tvHostGameHoldingProfitValue;
    this.tvHostGameJoinFee = tvHostGameJoinFee;
    this.tvHostGameName = tvHostGameName;
    this.tvHostGameNumberOfPlayer = tvHostGameNumberOfPlayer;
    this.tvHostGamePrize = tvHostGamePrize;
    this.tvHostGameSecondRatioAwardValue = tvHostGameSecondRatioAwardValue;
    this.tvHostGameSetTime = tvHostGameSetTime;
    this.tvHostGameSystemFee = tvHostGameSystemFee;
    this.tvHostGameThirdRatioAwardValue = tvHostGameThirdRatioAwardValue;
    this.tvHostGameTime = tvHostGameTime;
    this.tvHostGameWinnerRatioAwardValue = tvHostGameWinnerRatioAwardValue;
    this.tvNumberOfPlayer16 = tvNumberOfPlayer16;
    this.tvNumberOfPlayer32 = tvNumberOfPlayer32;
    this.tvNumberOfPlayer8 = tvNumberOfPlayer8;
  }

  /**
   * Returns the same LinearLayout the constructor received; when inflate ran with attachToParent
   * false, this is the view the caller still has to add to a hierarchy itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment; with no parent, LayoutInflater has
   * nothing to generate LayoutParams from, so the root's layout_width and layout_height attributes
   * are not applied.
   */
  @NonNull
  public static FragmentVcrownHostgamePage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates first and binds afterwards, so a missing id is reported only once inflation has fully
   * finished.
   */
  @NonNull
  public static FragmentVcrownHostgamePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true, because LayoutInflater
    // would otherwise return the parent instead of the layout root; the parent is still used to
    // build the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_vcrown_hostgame_page_1, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; with
    // a null parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order with findViewById, which searches rootView and its descendants;
   * every lookup must succeed, and views already found before a missing one are discarded.
   */
  @NonNull
  public static FragmentVcrownHostgamePage1Binding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    // Reaching the return at the end of this labeled block is the only way out of the method
    // without an exception.
    missingId: {
      // Order only decides which id gets reported: if both btn_double_ko and iv_next were absent,
      // the error would name btn_double_ko because it is checked first, and iv_next would surface
      // only after that one is present.
      id = R.id.btn_double_ko;
      ImageView btnDoubleKo = rootView.findViewById(id);
      if (btnDoubleKo == null) {
        break missingId;
      }

      id = R.id.btn_double_ko_prize_direction;
      Button btnDoubleKoPrizeDirection = rootView.findViewById(id);
      if (btnDoubleKoPrizeDirection == null) {
        break missingId;
      }

      id = R.id.btn_game_join_fee_direction;
      Button btnGameJoinFeeDirection = rootView.findViewById(id);
      if (btnGameJoinFeeDirection == null) {
        break missingId;
      }

      id = R.id.btn_game_type_direction;
      Button btnGameTypeDirection = rootView.findViewById(id);
      if (btnGameTypeDirection == null) {
        break missingId;
      }

      id = R.id.btn_host_game_fee_direction;
      Button btnHostGameFeeDirection = rootView.findViewById(id);
      if (btnHostGameFeeDirection == null) {
        break missingId;
      }

      id = R.id.btn_ko;
      ImageView btnKo = rootView.findViewById(id);
      if (btnKo == null) {
        break missingId;
      }

      id = R.id.btn_ko_prize_direction;
      Button btnKoPrizeDirection = rootView.findViewById(id);
      if (btnKoPrizeDirection == null) {
        break missingId;
      }

      id = R.id.btn_next_page;
      // The generic findViewById result is assigned to a TextView, so a view with this id of an
      // unrelated class would fail with ClassCastException here rather than be reported as
      // missing.
      TextView btnNextPage = rootView.findViewById(id);
      if (btnNextPage == null) {
        break missingId;
      }

      id = R.id.btn_profit_direction;
      Button btnProfitDirection = rootView.findViewById(id);
      if (btnProfitDirection == null) {
        break missingId;
      }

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

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ll_double_ko_champion_ratio;
      LinearLayout llDoubleKoChampionRatio = rootView.findViewById(id);
      if (llDoubleKoChampionRatio == null) {
        break missingId;
      }

      id = R.id.ll_game_type;
      LinearLayout llGameType = rootView.findViewById(id);
      if (llGameType == null) {
        break missingId;
      }

      id = R.id.ll_holding_profit;
      LinearLayout llHoldingProfit = rootView.findViewById(id);
      if (llHoldingProfit == null) {
        break missingId;
      }

      id = R.id.ll_host_fee;
      LinearLayout llHostFee = rootView.findViewById(id);
      if (llHostFee == null) {
        break missingId;
      }

      id = R.id.ll_join_fee;
      LinearLayout llJoinFee = rootView.findViewById(id);
      if (llJoinFee == null) {
        break missingId;
      }

      id = R.id.ll_ko_champion_ratio;
      LinearLayout llKoChampionRatio = rootView.findViewById(id);
      if (llKoChampionRatio == null) {
        break missingId;
      }

      id = R.id.ll_name_background;
      LinearLayout llNameBackground = rootView.findViewById(id);
      if (llNameBackground == null) {
        break missingId;
      }

      id = R.id.ll_player_count;
      LinearLayout llPlayerCount = rootView.findViewById(id);
      if (llPlayerCount == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      // ll_recycler_join_fee and recycler_join_fee are separate ids and both are required; the
      // list itself is looked up further down.
      id = R.id.ll_recycler_join_fee;
      LinearLayout llRecyclerJoinFee = rootView.findViewById(id);
      if (llRecyclerJoinFee == null) {
        break missingId;
      }

      id = R.id.ll_second_ratio;
      LinearLayout llSecondRatio = rootView.findViewById(id);
      if (llSecondRatio == null) {
        break missingId;
      }

      id = R.id.ll_third_ratio;
      LinearLayout llThirdRatio = rootView.findViewById(id);
      if (llThirdRatio == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      // Found as a plain View, because only the wrapping binding on the next step needs its
      // children; a null here is reported like any other missing id.
      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Whatever LayoutTitleBinding.bind throws is not caught in this method and propagates
      // unchanged, after all earlier lookups have passed.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.recycler_join_fee;
      RecyclerView recyclerJoinFee = rootView.findViewById(id);
      if (recyclerJoinFee == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_host_game_award_value;
      TextView tvHostGameAwardValue = rootView.findViewById(id);
      if (tvHostGameAwardValue == null) {
        break missingId;
      }

      id = R.id.tv_host_game_competition_system;
      TextView tvHostGameCompetitionSystem = rootView.findViewById(id);
      if (tvHostGameCompetitionSystem == null) {
        break missingId;
      }

      id = R.id.tv_host_game_double_holding_profit_value;
      TextView tvHostGameDoubleHoldingProfitValue = rootView.findViewById(id);
      if (tvHostGameDoubleHoldingProfitValue == null) {
        break missingId;
      }

      id = R.id.tv_host_game_double_system_fee;
      TextView tvHostGameDoubleSystemFee = rootView.findViewById(id);
      if (tvHostGameDoubleSystemFee == null) {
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

      id = R.id.tv_host_game_prize;
      TextView tvHostGamePrize = rootView.findViewById(id);
      if (tvHostGamePrize == null) {
        break missingId;
      }

      id = R.id.tv_host_game_second_ratio_award_value;
      TextView tvHostGameSecondRatioAwardValue = rootView.findViewById(id);
      if (tvHostGameSecondRatioAwardValue == null) {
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

      // The 16 and 32 ids are checked before the 8 one, so a layout missing all three player-count
      // views reports tv_number_of_player_16.
      id = R.id.tv_number_of_player_16;
      TextView tvNumberOfPlayer16 = rootView.findViewById(id);
      if (tvNumberOfPlayer16 == null) {
        break missingId;
      }

      id = R.id.tv_number_of_player_32;
      TextView tvNumberOfPlayer32 = rootView.findViewById(id);
      if (tvNumberOfPlayer32 == null) {
        break missingId;
      }

      id = R.id.tv_number_of_player_8;
      TextView tvNumberOfPlayer8 = rootView.findViewById(id);
      if (tvNumberOfPlayer8 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup has passed, so a wrong root type
      // is detected last; binding_llTitle is passed in place of the raw title view.
      return new FragmentVcrownHostgamePage1Binding((LinearLayout) rootView, btnDoubleKo,
          btnDoubleKoPrizeDirection, btnGameJoinFeeDirection, btnGameTypeDirection,
          btnHostGameFeeDirection, btnKo, btnKoPrizeDirection, btnNextPage, btnProfitDirection,
          constraintLayout, etHostGameName, ivNext, ivReturn, llDoubleKoChampionRatio, llGameType,
          llHoldingProfit, llHostFee, llJoinFee, llKoChampionRatio, llNameBackground, llPlayerCount,
          llPrice, llRecyclerJoinFee, llSecondRatio, llThirdRatio, llTime, binding_llTitle,
          recyclerJoinFee, scrollView, tvHostGameAwardValue, tvHostGameCompetitionSystem,
          tvHostGameDoubleHoldingProfitValue, tvHostGameDoubleSystemFee, tvHostGameFee,
          tvHostGameFeeValue, tvHostGameHoldingProfit, tvHostGameHoldingProfitValue,
          tvHostGameJoinFee, tvHostGameName, tvHostGameNumberOfPlayer, tvHostGamePrize,
          tvHostGameSecondRatioAwardValue, tvHostGameSetTime, tvHostGameSystemFee,
          tvHostGameThirdRatioAwardValue, tvHostGameTime, tvHostGameWinnerRatioAwardValue,
          tvNumberOfPlayer16, tvNumberOfPlayer32, tvNumberOfPlayer8);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view, for example ending in id/btn_ko; an id with no resource entry would make this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no instance is ever built with a null field, which is what keeps every
    // @NonNull field true after bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
