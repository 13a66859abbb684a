/*
 * Gathers the lottery layout's views (image buttons, images, text views, nested layouts, a spinner
 * and two custom view types) into one holder, so screen code can reach them without repeated
 * lookups. inflate builds the tree and passes it to bind. bind checks each required id in a fixed
 * order and, once all are present, hands them to the private constructor. The first absent id ends
 * the pass with a NullPointerException naming it, so a partly filled holder is never returned.
 * Fields are final and set once, so a fresh tree needs a new inflate or bind call.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;
import net.torbevan.app2.customUI.scrollView.CustomScrollView;
import net.torbevan.app2.customUI.verticalMarqueeView.CustomVerticalMarqueeView;

public final class FragmentLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom view type; the typed assignment in bind casts to it, so the element with id cvmv must
   * be this class or a subclass, or binding throws ClassCastException.
   */
  @NonNull
  public final CustomVerticalMarqueeView cvmv;

  @NonNull
  public final ImageButton ibDecrease;

  @NonNull
  public final ImageButton ibIncrease;

  @NonNull
  public final ImageView ivGoBtn;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivRotary;

  @NonNull
  public final ImageView ivRuleTitle;

  @NonNull
  public final LinearLayout llMemo;

  @NonNull
  public final LinearLayout llMemo2;

  @NonNull
  public final LinearLayout llMemoContent;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final RelativeLayout rlAddBet;

  @NonNull
  public final RelativeLayout rlLotteryContent;

  @NonNull
  public final RelativeLayout rlRotary;

  @NonNull
  public final RelativeLayout rlRule;

  @NonNull
  public final RelativeLayout rlVCoins;

  @NonNull
  public final Spinner spinner;

  /**
   * A RelativeLayout separate from spinner; both ids are required and bound on their own.
   */
  @NonNull
  public final RelativeLayout spinnerContainer;

  /**
   * As with cvmv, the element with id svMain must be of this custom type, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CustomScrollView svMain;

  @NonNull
  public final TextView tvLotteryHint;

  @NonNull
  public final TextView tvMemo1;

  @NonNull
  public final TextView tvMemo2;

  @NonNull
  public final TextView tvMemoCount1;

  @NonNull
  public final TextView tvMemoCount2;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvRule1;

  @NonNull
  public final TextView tvRule2;

  @NonNull
  public final TextView tvRuleCount1;

  @NonNull
  public final TextView tvRuleCount2;

  @NonNull
  public final TextView tvRuleTitle;

  @NonNull
  public final TextView tvToken;

  /**
   * Typed only as View, so any element carrying the vLine id is accepted; callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null.
   * Parameters are positional and many share a type, so the call in bind must list them in this
   * same order or views land in the wrong fields.
   */
  private FragmentLotteryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomVerticalMarqueeView cvmv, @NonNull ImageButton ibDecrease,
      @NonNull ImageButton ibIncrease, @NonNull ImageView ivGoBtn,
      @NonNull ImageView ivIndicator, @NonNull ImageView ivRotary, @NonNull ImageView ivRuleTitle,
      @NonNull LinearLayout llMemo, @NonNull LinearLayout llMemo2,
      @NonNull LinearLayout llMemoContent, @NonNull LinearLayout llNotification,
      @NonNull RelativeLayout rlAddBet, @NonNull RelativeLayout rlLotteryContent,
      @NonNull RelativeLayout rlRotary, @NonNull RelativeLayout rlRule,
      @NonNull RelativeLayout rlVCoins, @NonNull Spinner spinner,
      @NonNull RelativeLayout spinnerContainer, @NonNull CustomScrollView svMain,
      @NonNull TextView tvLotteryHint, @NonNull TextView tvMemo1, @NonNull TextView tvMemo2,
      @NonNull TextView tvMemoCount1, @NonNull TextView tvMemoCount2,
      @NonNull TextView tvNoticeTitle, @NonNull TextView tvRule1, @NonNull TextView tvRule2,
      @NonNull TextView tvRuleCount1, @NonNull TextView tvRuleCount2,
      @NonNull TextView tvRuleTitle, @NonNull TextView tvToken, @NonNull View vLine) {
    this.rootView = rootView;
    this.cvmv = cvmv;
    this.ibDecrease = ibDecrease;
    this.ibIncrease = ibIncrease;
    this.ivGoBtn = ivGoBtn;
    this.ivIndicator = ivIndicator;
    this.ivRotary = ivRotary;
    this.ivRuleTitle = ivRuleTitle;
    this.llMemo = llMemo;
    this.llMemo2 = llMemo2;
    this.llMemoContent = llMemoContent;
    this.llNotification = llNotification;
    this.rlAddBet = rlAddBet;
    this.rlLotteryContent = rlLotteryContent;
    this.rlRotary = rlRotary;
    this.rlRule = rlRule;
    this.rlVCoins = rlVCoins;
    this.spinner = spinner;
    this.spinnerContainer = spinnerContainer;
    this.svMain = svMain;
    this.tvLotteryHint = tvLotteryHint;
    this.tvMemo1 = tvMemo1;
    this.tvMemo2 = tvMemo2;
    this.tvMemoCount1 = tvMemoCount1;
    this.tvMemoCount2 = tvMemoCount2;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvRule1 = tvRule1;
    this.tvRule2 = tvRule2;
    this.tvRuleCount1 = tvRuleCount1;
    this.tvRuleCount2 = tvRuleCount2;
    this.tvRuleTitle = tvRuleTitle;
    this.tvToken = tvToken;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and the tree is inflated detached; the optional
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotteryBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and only the first missing id is reported, so a layout
      // missing several views shows them one per run.
      id = R.id.cvmv;
      CustomVerticalMarqueeView cvmv = rootView.findViewById(id);
      if (cvmv == null) {
        break missingId;
      }

      // ibDecrease and ibIncrease are separate required ids; a layout holding only one of them
      // fails at the missing one.
      id = R.id.ibDecrease;
      ImageButton ibDecrease = rootView.findViewById(id);
      if (ibDecrease == null) {
        break missingId;
      }

      id = R.id.ibIncrease;
      ImageButton ibIncrease = rootView.findViewById(id);
      if (ibIncrease == null) {
        break missingId;
      }

      id = R.id.ivGoBtn;
      ImageView ivGoBtn = rootView.findViewById(id);
      if (ivGoBtn == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivRotary;
      ImageView ivRotary = rootView.findViewById(id);
      if (ivRotary == null) {
        break missingId;
      }

      id = R.id.ivRuleTitle;
      ImageView ivRuleTitle = rootView.findViewById(id);
      if (ivRuleTitle == null) {
        break missingId;
      }

      // llMemo, llMemo2 and llMemoContent are three distinct ids; findViewById returns the first
      // match it finds in the tree, so a repeated id under nested layouts binds whichever copy it
      // reaches first.
      id = R.id.llMemo;
      LinearLayout llMemo = rootView.findViewById(id);
      if (llMemo == null) {
        break missingId;
      }

      id = R.id.llMemo2;
      LinearLayout llMemo2 = rootView.findViewById(id);
      if (llMemo2 == null) {
        break missingId;
      }

      id = R.id.llMemoContent;
      LinearLayout llMemoContent = rootView.findViewById(id);
      if (llMemoContent == null) {
        break missingId;
      }

      id = R.id.llNotification;
      LinearLayout llNotification = rootView.findViewById(id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.rlAddBet;
      RelativeLayout rlAddBet = rootView.findViewById(id);
      if (rlAddBet == null) {
        break missingId;
      }

      id = R.id.rlLotteryContent;
      RelativeLayout rlLotteryContent = rootView.findViewById(id);
      if (rlLotteryContent == null) {
        break missingId;
      }

      id = R.id.rlRotary;
      RelativeLayout rlRotary = rootView.findViewById(id);
      if (rlRotary == null) {
        break missingId;
      }

      id = R.id.rlRule;
      RelativeLayout rlRule = rootView.findViewById(id);
      if (rlRule == null) {
        break missingId;
      }

      id = R.id.rlVCoins;
      RelativeLayout rlVCoins = rootView.findViewById(id);
      if (rlVCoins == null) {
        break missingId;
      }

      // spinner and spinnerContainer differ in id and type; if the ids were swapped in the layout,
      // the first typed assignment to meet the wrong class would throw ClassCastException.
      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerContainer;
      RelativeLayout spinnerContainer = rootView.findViewById(id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.svMain;
      CustomScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tvLotteryHint;
      TextView tvLotteryHint = rootView.findViewById(id);
      if (tvLotteryHint == null) {
        break missingId;
      }

      id = R.id.tvMemo1;
      TextView tvMemo1 = rootView.findViewById(id);
      if (tvMemo1 == null) {
        break missingId;
      }

      id = R.id.tvMemo2;
      TextView tvMemo2 = rootView.findViewById(id);
      if (tvMemo2 == null) {
        break missingId;
      }

      id = R.id.tvMemoCount1;
      TextView tvMemoCount1 = rootView.findViewById(id);
      if (tvMemoCount1 == null) {
        break missingId;
      }

      id = R.id.tvMemoCount2;
      TextView tvMemoCount2 = rootView.findViewById(id);
      if (tvMemoCount2 == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      TextView tvNoticeTitle = rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // The rule rows follow the same shape as the memo rows: a text view and a count view for 1
      // and for 2, each looked up on its own id.
      id = R.id.tvRule1;
      TextView tvRule1 = rootView.findViewById(id);
      if (tvRule1 == null) {
        break missingId;
      }

      id = R.id.tvRule2;
      TextView tvRule2 = rootView.findViewById(id);
      if (tvRule2 == null) {
        break missingId;
      }

      id = R.id.tvRuleCount1;
      TextView tvRuleCount1 = rootView.findViewById(id);
      if (tvRuleCount1 == null) {
        break missingId;
      }

      id = R.id.tvRuleCount2;
      TextView tvRuleCount2 = rootView.findViewById(id);
      if (tvRuleCount2 == null) {
        break missingId;
      }

      id = R.id.tvRuleTitle;
      TextView tvRuleTitle = rootView.findViewById(id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      id = R.id.tvToken;
      TextView tvToken = rootView.findViewById(id);
      if (tvToken == null) {
        break missingId;
      }

      // Last lookup; if only vLine is missing, every earlier lookup has already run and the error
      // names vLine.
      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new FragmentLotteryBinding((LinearLayout) rootView, cvmv, ibDecrease, ibIncrease,
          ivGoBtn, ivIndicator, ivRotary, ivRuleTitle, llMemo, llMemo2, llMemoContent,
          llNotification, rlAddBet, rlLotteryContent, rlRotary, rlRule, rlVCoins, spinner,
          spinnerContainer, svMain, tvLotteryHint, tvMemo1, tvMemo2, tvMemoCount1, tvMemoCount2,
          tvNoticeTitle, tvRule1, tvRule2, tvRuleCount1, tvRuleCount2, tvRuleTitle, tvToken, vLine);
    }
    // For example, if tvToken is absent, id equals R.id.tvToken here, and getResourceName yields
    // the package:id/tvToken form that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
