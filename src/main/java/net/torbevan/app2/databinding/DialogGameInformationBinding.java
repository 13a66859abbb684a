/*
 * Holds typed references to the views of the dialog_game_information layout so callers reach them
 * without lookups of their own. Either inflate overload turns the layout into a view tree,
 * optionally attaches it, and hands its root to bind, which looks up every required child by id in
 * a fixed order. Only when all of them are found does bind call the private constructor; the first
 * id that finds nothing instead ends the lookups with an exception naming it. All fields are final
 * and set once, so an instance holds non-null views from a single tree, whose root getRoot
 * returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

/**
 * Implements the androidx ViewBinding contract, which asks only for getRoot; the constructor is
 * private, so instances come solely from the static inflate and bind methods.
 */
public final class DialogGameInformationBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed LinearLayout because bind casts the view it receives; a root of
   * another type makes bind throw ClassCastException, so no instance is ever built around it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first by bind, so when several ids are absent from the layout, btn_positive is the one
   * the error names.
   */
  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Required like every other field: removing horizontal_guideline_1 from the layout makes every
   * bind call throw, even if no code reads this field.
   */
  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llGameFee;

  @NonNull
  public final LinearLayout llGameOwner;

  @NonNull
  public final LinearLayout llGameReward;

  @NonNull
  public final LinearLayout llGameType;

  @NonNull
  public final LinearLayout llRewardSecond;

  @NonNull
  public final LinearLayout llRewardThird;

  @NonNull
  public final LinearLayout llRewardWinner;

  /**
   * The eleven round rows llRound1 to llRound11, and the eleven tvRound fields further down, are
   * separate fields with no array or list over them, so code handling each round must name each
   * field.
   */
  @NonNull
  public final LinearLayout llRound1;

  @NonNull
  public final LinearLayout llRound10;

  @NonNull
  public final LinearLayout llRound11;

  @NonNull
  public final LinearLayout llRound2;

  @NonNull
  public final LinearLayout llRound3;

  @NonNull
  public final LinearLayout llRound4;

  @NonNull
  public final LinearLayout llRound5;

  @NonNull
  public final LinearLayout llRound6;

  @NonNull
  public final LinearLayout llRound7;

  @NonNull
  public final LinearLayout llRound8;

  @NonNull
  public final LinearLayout llRound9;

  /**
   * The three reward views are ImageView fields; if the layout gives any of these ids a view that
   * is not an ImageView, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView rewardSecond;

  @NonNull
  public final ImageView rewardThird;

  @NonNull
  public final ImageView rewardWinner;

  @NonNull
  public final TextView tvBurstRank;

  @NonNull
  public final TextView tvDartsType;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameOwner;

  @NonNull
  public final TextView tvGameTime;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvHandicap;

  @NonNull
  public final TextView tvJoinFee;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNumberOfPlayer;

  @NonNull
  public final TextView tvRewardSecond;

  @NonNull
  public final TextView tvRewardThird;

  @NonNull
  public final TextView tvRewardWinner;

  @NonNull
  public final TextView tvRound1;

  @NonNull
  public final TextView tvRound10;

  @NonNull
  public final TextView tvRound11;

  @NonNull
  public final TextView tvRound2;

  @NonNull
  public final TextView tvRound3;

  @NonNull
  public final TextView tvRound4;

  @NonNull
  public final TextView tvRound5;

  @NonNull
  public final TextView tvRound6;

  @NonNull
  public final TextView tvRound7;

  @NonNull
  public final TextView tvRound8;

  @NonNull
  public final TextView tvRound9;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives every view only after bind has checked it non-null. bind passes its locals
   * positionally in this same order, and many neighbouring parameters share a type, so reordering
   * one side without the other would swap views without any compile error.
   */
  private DialogGameInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPositive, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull Guideline horizontalGuideline1,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llGameFee,
      @NonNull LinearLayout llGameOwner, @NonNull LinearLayout llGameReward,
      @NonNull LinearLayout llGameType, @NonNull LinearLayout llRewardSecond,
      @NonNull LinearLayout llRewardThird, @NonNull LinearLayout llRewardWinner,
      @NonNull LinearLayout llRound1, @NonNull LinearLayout llRound10,
      @NonNull LinearLayout llRound11, @NonNull LinearLayout llRound2,
      @NonNull LinearLayout llRound3, @NonNull LinearLayout llRound4,
      @NonNull LinearLayout llRound5, @NonNull LinearLayout llRound6,
      @NonNull LinearLayout llRound7, @NonNull LinearLayout llRound8,
      @NonNull LinearLayout llRound9, @NonNull ImageView rewardSecond,
      @NonNull ImageView rewardThird, @NonNull ImageView rewardWinner,
      @NonNull TextView tvBurstRank, @NonNull TextView tvDartsType, @NonNull TextView tvGameName,
      @NonNull TextView tvGameOwner, @NonNull TextView tvGameTime, @NonNull TextView tvGameType,
      @NonNull TextView tvHandicap, @NonNull TextView tvJoinFee, @NonNull TextView tvLevel,
      @NonNull TextView tvNumberOfPlayer, @NonNull TextView tvRewardSecond,
      @NonNull TextView tvRewardThird, @NonNull TextView tvRewardWinner, @NonNull TextView tvRound1,
      @NonNull TextView tvRound10, @NonNull TextView tvRound11, @NonNull TextView tvRound2,
      @NonNull TextView tvRound3, @NonNull TextView tvRound4, @NonNull TextView tvRound5,
      @NonNull TextView tvRound6, @NonNull TextView tvRound7, @NonNull TextView tvRound8,
      @NonNull TextView tvRound9, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.horizontalGuideline1 = horizontalGuideline1;
    this.llContent = llContent;
    this.llGameFee = llGameFee;
    this.llGameOwner = llGameOwner;
    this.llGameReward = llGameReward;
    this.llGameType = llGameType;
    this.llRewardSecond = llRewardSecond;
    this.llRewardThird = llRewardThird;
    this.llRewardWinner = llRewardWinner;
    this.llRound1 = llRound1;
    this.llRound10 = llRound10;
    this.llRound11 = llRound11;
    this.llRound2 = llRound2;
    this.llRound3 = llRound3;
    this.llRound4 = llRound4;
    this.llRound5 = llRound5;
    this.llRound6 = llRound6;
    this.llRound7 = llRound7;
    this.llRound8 = llRound8;
    this.llRound9 = llRound9;
    this.rewardSecond = rewardSecond;
    this.rewardThird = rewardThird;
    this.rewardWinner = rewardWinner;
    this.tvBurstRank = tvBurstRank;
    this.tvDartsType = tvDartsType;
    this.tvGameName = tvGameName;
    this.tvGameOwner = tvGameOwner;
    this.tvGameTime = tvGameTime;
    this.tvGameType = tvGameType;
    this.tvHandicap = tvHandicap;
    this.tvJoinFee = tvJoinFee;
    this.tvLevel = tvLevel;
    this.tvNumberOfPlayer = tvNumberOfPlayer;
    this.tvRewardSecond = tvRewardSecond;
    this.tvRewardThird = tvRewardThird;
    this.tvRewardWinner = tvRewardWinner;
    this.tvRound1 = tvRound1;
    this.tvRound10 = tvRound10;
    this.tvRound11 = tvRound11;
    this.tvRound2 = tvRound2;
    this.tvRound3 = tvRound3;
    this.tvRound4 = tvRound4;
    this.tvRound5 = tvRound5;
    this.tvRound6 = tvRound6;
    this.tvRound7 = tvRound7;
    this.tvRound8 = tvRound8;
    this.tvRound9 = tvRound9;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout that bind was given, which on the inflate path is the newly inflated
   * top view of the layout rather than any parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot itself.
   */
  @NonNull
  public static DialogGameInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException after the layout has been inflated.
   */
  @NonNull
  public static DialogGameInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own top view, not the
    // parent; passing parent still lets it generate layout params for that top view.
    View root = inflater.inflate(R.layout.dialog_game_information, parent, false);
    // Adding the view by hand afterward gives the same attached result as inflating with true
    // while keeping root as the view that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown when
    // the tree is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate; rootView must be a LinearLayout and must
   * contain every required id, itself or among its descendants, since findViewById also matches
   * the view it is called on.
   */
  @NonNull
  public static DialogGameInformationBinding bind(@NonNull View rootView) {
    // Set before every lookup to the id about to be searched, so that after a break it holds
    // exactly the id that was not found.
    int id;
    // Labelled block used as a single failure exit: each null lookup breaks out of it, and full
    // success returns from inside, so control only reaches the lines after the block when a view
    // is missing.
    missingId: {
      id = R.id.btn_positive;
      // findViewById returns the first view in the tree carrying this id and takes its type from
      // the assignment, so a view with this id that is not a TextView throws ClassCastException
      // here instead of being reported missing.
      TextView btnPositive = rootView.findViewById(R.id.btn_positive);
      // This null check is what keeps the @NonNull annotations on the fields true; the annotations
      // themselves check nothing at run time.
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = rootView.findViewById(R.id.constraintLayout1);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(R.id.constraintLayout2);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_1;
      Guideline horizontalGuideline1 = rootView.findViewById(R.id.horizontal_guideline_1);
      if (horizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_game_fee;
      LinearLayout llGameFee = rootView.findViewById(R.id.ll_game_fee);
      if (llGameFee == null) {
        break missingId;
      }

      id = R.id.ll_game_owner;
      LinearLayout llGameOwner = rootView.findViewById(R.id.ll_game_owner);
      if (llGameOwner == null) {
        break missingId;
      }

      id = R.id.ll_game_reward;
      LinearLayout llGameReward = rootView.findViewById(R.id.ll_game_reward);
      if (llGameReward == null) {
        break missingId;
      }

      id = R.id.ll_game_type;
      LinearLayout llGameType = rootView.findViewById(R.id.ll_game_type);
      if (llGameType == null) {
        break missingId;
      }

      id = R.id.ll_reward_second;
      LinearLayout llRewardSecond = rootView.findViewById(R.id.ll_reward_second);
      if (llRewardSecond == null) {
        break missingId;
      }

      id = R.id.ll_reward_third;
      LinearLayout llRewardThird = rootView.findViewById(R.id.ll_reward_third);
      if (llRewardThird == null) {
        break missingId;
      }

      id = R.id.ll_reward_winner;
      LinearLayout llRewardWinner = rootView.findViewById(R.id.ll_reward_winner);
      if (llRewardWinner == null) {
        break missingId;
      }

      // Lookups follow the string order of the ids, so ll_round10 and ll_round11 come before
      // ll_round2; if both ll_round2 and ll_round10 are absent, the error names ll_round10.
      id = R.id.ll_round1;
      LinearLayout llRound1 = rootView.findViewById(R.id.ll_round1);
      if (llRound1 == null) {
        break missingId;
      }

      id = R.id.ll_round10;
      LinearLayout llRound10 = rootView.findViewById(R.id.ll_round10);
      if (llRound10 == null) {
        break missingId;
      }

      id = R.id.ll_round11;
      LinearLayout llRound11 = rootView.findViewById(R.id.ll_round11);
      if (llRound11 == null) {
        break missingId;
      }

      id = R.id.ll_round2;
      LinearLayout llRound2 = rootView.findViewById(R.id.ll_round2);
      if (llRound2 == null) {
        break missingId;
      }

      id = R.id.ll_round3;
      LinearLayout llRound3 = rootView.findViewById(R.id.ll_round3);
      if (llRound3 == null) {
        break missingId;
      }

      id = R.id.ll_round4;
      LinearLayout llRound4 = rootView.findViewById(R.id.ll_round4);
      if (llRound4 == null) {
        break missingId;
      }

      id = R.id.ll_round5;
      LinearLayout llRound5 = rootView.findViewById(R.id.ll_round5);
      if (llRound5 == null) {
        break missingId;
      }

      id = R.id.ll_round6;
      LinearLayout llRound6 = rootView.findViewById(R.id.ll_round6);
      if (llRound6 == null) {
        break missingId;
      }

      id = R.id.ll_round7;
      LinearLayout llRound7 = rootView.findViewById(R.id.ll_round7);
      if (llRound7 == null) {
        break missingId;
      }

      id = R.id.ll_round8;
      LinearLayout llRound8 = rootView.findViewById(R.id.ll_round8);
      if (llRound8 == null) {
        break missingId;
      }

      id = R.id.ll_round9;
      LinearLayout llRound9 = rootView.findViewById(R.id.ll_round9);
      if (llRound9 == null) {
        break missingId;
      }

      id = R.id.reward_second;
      ImageView rewardSecond = rootView.findViewById(R.id.reward_second);
      if (rewardSecond == null) {
        break missingId;
      }

      id = R.id.reward_third;
      ImageView rewardThird = rootView.findViewById(R.id.reward_third);
      if (rewardThird == null) {
        break missingId;
      }

      id = R.id.reward_winner;
      ImageView rewardWinner = rootView.findViewById(R.id.reward_winner);
      if (rewardWinner == null) {
        break missingId;
      }

      id = R.id.tv_burst_rank;
      TextView tvBurstRank = rootView.findViewById(R.id.tv_burst_rank);
      if (tvBurstRank == null) {
        break missingId;
      }

      id = R.id.tv_darts_type;
      TextView tvDartsType = rootView.findViewById(R.id.tv_darts_type);
      if (tvDartsType == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = rootView.findViewById(R.id.tv_game_name);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_owner;
      TextView tvGameOwner = rootView.findViewById(R.id.tv_game_owner);
      if (tvGameOwner == null) {
        break missingId;
      }

      id = R.id.tv_game_time;
      TextView tvGameTime = rootView.findViewById(R.id.tv_game_time);
      if (tvGameTime == null) {
        break missingId;
      }

      id = R.id.tv_game_type;
      TextView tvGameType = rootView.findViewById(R.id.tv_game_type);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tv_handicap;
      TextView tvHandicap = rootView.findViewById(R.id.tv_handicap);
      if (tvHandicap == null) {
        break missingId;
      }

      id = R.id.tv_join_fee;
      TextView tvJoinFee = rootView.findViewById(R.id.tv_join_fee);
      if (tvJoinFee == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(R.id.tv_level);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_number_of_player;
      TextView tvNumberOfPlayer = rootView.findViewById(R.id.tv_number_of_player);
      if (tvNumberOfPlayer == null) {
        break missingId;
      }

      id = R.id.tv_reward_second;
      TextView tvRewardSecond = rootView.findViewById(R.id.tv_reward_second);
      if (tvRewardSecond == null) {
        break missingId;
      }

      id = R.id.tv_reward_third;
      TextView tvRewardThird = rootView.findViewById(R.id.tv_reward_third);
      if (tvRewardThird == null) {
        break missingId;
      }

      id = R.id.tv_reward_winner;
      TextView tvRewardWinner = rootView.findViewById(R.id.tv_reward_winner);
      if (tvRewardWinner == null) {
        break missingId;
      }

      // tv_round1, tv_round10 and tv_round11 are looked up before tv_round2 for the same
      // string-order reason as the ll_round rows.
      id = R.id.tv_round1;
      TextView tvRound1 = rootView.findViewById(R.id.tv_round1);
      if (tvRound1 == null) {
        break missingId;
      }

      id = R.id.tv_round10;
      TextView tvRound10 = rootView.findViewById(R.id.tv_round10);
      if (tvRound10 == null) {
        break missingId;
      }

      id = R.id.tv_round11;
      TextView tvRound11 = rootView.findViewById(R.id.tv_round11);
      if (tvRound11 == null) {
        break missingId;
      }

      id = R.id.tv_round2;
      TextView tvRound2 = rootView.findViewById(R.id.tv_round2);
      if (tvRound2 == null) {
        break missingId;
      }

      id = R.id.tv_round3;
      TextView tvRound3 = rootView.findViewById(R.id.tv_round3);
      if (tvRound3 == null) {
        break missingId;
      }

      id = R.id.tv_round4;
      TextView tvRound4 = rootView.findViewById(R.id.tv_round4);
      if (tvRound4 == null) {
        break missingId;
      }

      id = R.id.tv_round5;
      TextView tvRound5 = rootView.findViewById(R.id.tv_round5);
      if (tvRound5 == null) {
        break missingId;
      }

      id = R.id.tv_round6;
      TextView tvRound6 = rootView.findViewById(R.id.tv_round6);
      if (tvRound6 == null) {
        break missingId;
      }

      id = R.id.tv_round7;
      TextView tvRound7 = rootView.findViewById(R.id.tv_round7);
      if (tvRound7 == null) {
        break missingId;
      }

      id = R.id.tv_round8;
      TextView tvRound8 = rootView.findViewById(R.id.tv_round8);
      if (tvRound8 == null) {
        break missingId;
      }

      id = R.id.tv_round9;
      TextView tvRound9 = rootView.findViewById(R.id.tv_round9);
      if (tvRound9 == null) {
        break missingId;
      }

      // tv_title is the 51st and last lookup, so its absence is reported only when all fifty
      // earlier views were found.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 51 lookups succeeded; the cast of rootView happens here, after them,
      // so a root that is not a LinearLayout but has every id fails with ClassCastException
      // instead of the missing-view message.
      return new DialogGameInformationBinding((LinearLayout) rootView, btnPositive,
          constraintLayout1, constraintLayout2, horizontalGuideline1, llContent, llGameFee,
          llGameOwner, llGameReward, llGameType, llRewardSecond, llRewardThird, llRewardWinner,
          llRound1, llRound10, llRound11, llRound2, llRound3, llRound4, llRound5, llRound6, llRound7,
          llRound8, llRound9, rewardSecond, rewardThird, rewardWinner, tvBurstRank, tvDartsType,
          tvGameName, tvGameOwner, tvGameTime, tvGameType, tvHandicap, tvJoinFee, tvLevel,
          tvNumberOfPlayer, tvRewardSecond, tvRewardThird, tvRewardWinner, tvRound1, tvRound10,
          tvRound11, tvRound2, tvRound3, tvRound4, tvRound5, tvRound6, tvRound7, tvRound8, tvRound9,
          tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, for example one
    // ending in id/ll_round10, so the message names the view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with absent views;
    // only the first missing id appears in the message, even when later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
