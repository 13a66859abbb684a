/*
 * Turns the layout resource version3_fragment_home into one object holding typed references to its
 * child views, so callers look each view up only once. Control runs from either inflate overload
 * into bind. bind resolves every required id beneath the root in a fixed order and passes the
 * results to the private constructor, which only stores them in final fields. The root must be a
 * LinearLayout and every listed id must be present; otherwise bind throws rather than returning a
 * partly filled object. getRoot hands back the same root view for the caller to display.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

/**
 * Instances are created only by bind, and every field is final and set once in the constructor, so
 * each reference is non-null and never changes after creation.
 */
public final class Version3FragmentHomeBinding implements ViewBinding {
  /**
   * This is the same view object that bind searched, cast to LinearLayout, so every other field
   * here is a descendant of it (or the root itself).
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guidelines are invisible ConstraintLayout helpers with no content, but bind still requires
   * each one. Deleting one from the layout XML without also deleting its field and lookup makes
   * bind throw.
   */
  @NonNull
  public final Guideline centerVerticalGuideline;

  @NonNull
  public final ConstraintLayout customBar;

  @NonNull
  public final CardView cvAds;

  @NonNull
  public final CardView cvHeadShotBg;

  /**
   * bind finds this GridView but sets no adapter on it, so it shows no items until a caller
   * supplies one.
   */
  @NonNull
  public final GridView gvView;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final Guideline horizontalGuideline10;

  @NonNull
  public final Guideline horizontalGuideline2;

  @NonNull
  public final Guideline horizontalGuideline3;

  @NonNull
  public final Guideline horizontalGuideline4;

  @NonNull
  public final Guideline horizontalGuideline6;

  @NonNull
  public final Guideline horizontalGuideline7;

  @NonNull
  public final Guideline horizontalGuideline8;

  @NonNull
  public final Guideline horizontalGuideline9;

  @NonNull
  public final ImageView ivHeadShot;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final ImageView ivTitleBackground;

  @NonNull
  public final ImageView ivVcoin;

  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final LinearLayout llDynamicAds;

  @NonNull
  public final LinearLayout llMarquee;

  @NonNull
  public final LinearLayout testAds;

  @NonNull
  public final TextView tvRating01;

  @NonNull
  public final TextView tvRatingAvg;

  @NonNull
  public final TextView tvRatingCr;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvVcoin;

  @NonNull
  public final Guideline verticalGuideline1;

  @NonNull
  public final Guideline verticalGuideline2;

  @NonNull
  public final Guideline verticalGuideline3;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline5;

  @NonNull
  public final Guideline verticalGuideline6;

  @NonNull
  public final Guideline verticalGuideline7;

  /**
   * Arguments are positional and many share a type (Guideline, ImageView, LinearLayout, TextView).
   * Reordering them in the bind call would still compile but would wire views into the wrong
   * fields, so keep this parameter list and that call in the same order.
   */
  private Version3FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline centerVerticalGuideline, @NonNull ConstraintLayout customBar,
      @NonNull CardView cvAds, @NonNull CardView cvHeadShotBg, @NonNull GridView gvView,
      @NonNull Guideline horizontalGuideline, @NonNull Guideline horizontalGuideline1,
      @NonNull Guideline horizontalGuideline10, @NonNull Guideline horizontalGuideline2,
      @NonNull Guideline horizontalGuideline3, @NonNull Guideline horizontalGuideline4,
      @NonNull Guideline horizontalGuideline6, @NonNull Guideline horizontalGuideline7,
      @NonNull Guideline horizontalGuideline8, @NonNull Guideline horizontalGuideline9,
      @NonNull ImageView ivHeadShot, @NonNull ImageView ivQrCode, @NonNull ImageView ivRecharge,
      @NonNull ImageView ivTitleBackground, @NonNull ImageView ivVcoin,
      @NonNull LinearLayout llCoins, @NonNull LinearLayout llDynamicAds,
      @NonNull LinearLayout llMarquee, @NonNull LinearLayout testAds,
      @NonNull TextView tvRating01, @NonNull TextView tvRatingAvg, @NonNull TextView tvRatingCr,
      @NonNull TextView tvUserNickname, @NonNull TextView tvVcoin,
      @NonNull Guideline verticalGuideline1, @NonNull Guideline verticalGuideline2,
      @NonNull Guideline verticalGuideline3, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline5, @NonNull Guideline verticalGuideline6,
      @NonNull Guideline verticalGuideline7) {
    this.rootView = rootView;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.customBar = customBar;
    this.cvAds = cvAds;
    this.cvHeadShotBg = cvHeadShotBg;
    this.gvView = gvView;
    this.horizontalGuideline = horizontalGuideline;
    this.horizontalGuideline1 = horizontalGuideline1;
    this.horizontalGuideline10 = horizontalGuideline10;
    this.horizontalGuideline2 = horizontalGuideline2;
    this.horizontalGuideline3 = horizontalGuideline3;
    this.horizontalGuideline4 = horizontalGuideline4;
    this.horizontalGuideline6 = horizontalGuideline6;
    this.horizontalGuideline7 = horizontalGuideline7;
    this.horizontalGuideline8 = horizontalGuideline8;
    this.horizontalGuideline9 = horizontalGuideline9;
    this.ivHeadShot = ivHeadShot;
    this.ivQrCode = ivQrCode;
    this.ivRecharge = ivRecharge;
    this.ivTitleBackground = ivTitleBackground;
    this.ivVcoin = ivVcoin;
    this.llCoins = llCoins;
    this.llDynamicAds = llDynamicAds;
    this.llMarquee = llMarquee;
    this.testAds = testAds;
    this.tvRating01 = tvRating01;
    this.tvRatingAvg = tvRatingAvg;
    this.tvRatingCr = tvRatingCr;
    this.tvUserNickname = tvUserNickname;
    this.tvVcoin = tvVcoin;
    this.verticalGuideline1 = verticalGuideline1;
    this.verticalGuideline2 = verticalGuideline2;
    this.verticalGuideline3 = verticalGuideline3;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline5 = verticalGuideline5;
    this.verticalGuideline6 = verticalGuideline6;
    this.verticalGuideline7 = verticalGuideline7;
  }

  /**
   * Returns the stored root without inflating again, so repeated calls give the same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout parameters from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static Version3FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Version3FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach. The parent only supplies layout parameters for
    // the root, and the call returns the inflated root rather than the parent, which is the view
    // bind must receive. When attachToParent is true, parent must be non-null because addView is
    // then called on it directly.
    View root = inflater.inflate(R.layout.version3_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout missing a required view is already inside the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is a LinearLayout built from this
   * layout. Views are looked up beneath whatever root is given.
   */
  @NonNull
  public static Version3FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Labelled block: each step stores its id before searching, so a break leaves id holding the
    // lookup that failed. For example, if custom_bar is absent, the first lookup succeeds, id
    // becomes R.id.custom_bar, the null check breaks out, and the message names custom_bar.
    missingId: {
      id = R.id.center_vertical_guideline;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // duplicate id in the tree resolves to whichever view that search reaches first. The result
      // is assigned to the declared type with an implicit cast, so a view of another class under
      // this id fails here with ClassCastException, not with the missing-view error.
      Guideline centerVerticalGuideline = rootView.findViewById(id);
      if (centerVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.custom_bar;
      ConstraintLayout customBar = rootView.findViewById(id);
      if (customBar == null) {
        break missingId;
      }

      id = R.id.cv_ads;
      CardView cvAds = rootView.findViewById(id);
      if (cvAds == null) {
        break missingId;
      }

      id = R.id.cv_head_shot_bg;
      CardView cvHeadShotBg = rootView.findViewById(id);
      if (cvHeadShotBg == null) {
        break missingId;
      }

      id = R.id.gvView;
      GridView gvView = rootView.findViewById(id);
      if (gvView == null) {
        break missingId;
      }

      // Only the first absent id in this order is reported. If several are gone, restoring one
      // surfaces the next on the following run.
      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = rootView.findViewById(id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_1;
      Guideline horizontalGuideline1 = rootView.findViewById(id);
      if (horizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_10;
      Guideline horizontalGuideline10 = rootView.findViewById(id);
      if (horizontalGuideline10 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_2;
      Guideline horizontalGuideline2 = rootView.findViewById(id);
      if (horizontalGuideline2 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_3;
      Guideline horizontalGuideline3 = rootView.findViewById(id);
      if (horizontalGuideline3 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_4;
      Guideline horizontalGuideline4 = rootView.findViewById(id);
      if (horizontalGuideline4 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_6;
      Guideline horizontalGuideline6 = rootView.findViewById(id);
      if (horizontalGuideline6 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_7;
      Guideline horizontalGuideline7 = rootView.findViewById(id);
      if (horizontalGuideline7 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_8;
      Guideline horizontalGuideline8 = rootView.findViewById(id);
      if (horizontalGuideline8 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_9;
      Guideline horizontalGuideline9 = rootView.findViewById(id);
      if (horizontalGuideline9 == null) {
        break missingId;
      }

      id = R.id.iv_head_shot;
      ImageView ivHeadShot = rootView.findViewById(id);
      if (ivHeadShot == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_recharge;
      ImageView ivRecharge = rootView.findViewById(id);
      if (ivRecharge == null) {
        break missingId;
      }

      id = R.id.iv_title_background;
      ImageView ivTitleBackground = rootView.findViewById(id);
      if (ivTitleBackground == null) {
        break missingId;
      }

      id = R.id.iv_vcoin;
      ImageView ivVcoin = rootView.findViewById(id);
      if (ivVcoin == null) {
        break missingId;
      }

      id = R.id.ll_coins;
      LinearLayout llCoins = rootView.findViewById(id);
      if (llCoins == null) {
        break missingId;
      }

      // Ids keep their resource spelling (llDynamicAds here, ll_coins above), so the R.id name can
      // differ in style from its neighbours while the field name follows the same camel case.
      id = R.id.llDynamicAds;
      LinearLayout llDynamicAds = rootView.findViewById(id);
      if (llDynamicAds == null) {
        break missingId;
      }

      id = R.id.llMarquee;
      LinearLayout llMarquee = rootView.findViewById(id);
      if (llMarquee == null) {
        break missingId;
      }

      id = R.id.test_ads;
      LinearLayout testAds = rootView.findViewById(id);
      if (testAds == null) {
        break missingId;
      }

      id = R.id.tv_rating_01;
      TextView tvRating01 = rootView.findViewById(id);
      if (tvRating01 == null) {
        break missingId;
      }

      id = R.id.tv_rating_avg;
      TextView tvRatingAvg = rootView.findViewById(id);
      if (tvRatingAvg == null) {
        break missingId;
      }

      id = R.id.tv_rating_cr;
      TextView tvRatingCr = rootView.findViewById(id);
      if (tvRatingCr == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_vcoin;
      TextView tvVcoin = rootView.findViewById(id);
      if (tvVcoin == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_1;
      Guideline verticalGuideline1 = rootView.findViewById(id);
      if (verticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_2;
      Guideline verticalGuideline2 = rootView.findViewById(id);
      if (verticalGuideline2 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_3;
      Guideline verticalGuideline3 = rootView.findViewById(id);
      if (verticalGuideline3 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_4;
      Guideline verticalGuideline4 = rootView.findViewById(id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_5;
      Guideline verticalGuideline5 = rootView.findViewById(id);
      if (verticalGuideline5 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_6;
      Guideline verticalGuideline6 = rootView.findViewById(id);
      if (verticalGuideline6 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_7;
      Guideline verticalGuideline7 = rootView.findViewById(id);
      if (verticalGuideline7 == null) {
        break missingId;
      }

      // The cast of rootView is first checked here, after all lookups pass. A root of another type
      // therefore passes every lookup and then throws ClassCastException.
      return new Version3FragmentHomeBinding((LinearLayout) rootView, centerVerticalGuideline,
          customBar, cvAds, cvHeadShotBg, gvView, horizontalGuideline, horizontalGuideline1,
          horizontalGuideline10, horizontalGuideline2, horizontalGuideline3, horizontalGuideline4,
          horizontalGuideline6, horizontalGuideline7, horizontalGuideline8, horizontalGuideline9,
          ivHeadShot, ivQrCode, ivRecharge, ivTitleBackground, ivVcoin, llCoins, llDynamicAds,
          llMarquee, testAds, tvRating01, tvRatingAvg, tvRatingCr, tvUserNickname, tvVcoin,
          verticalGuideline1, verticalGuideline2, verticalGuideline3, verticalGuideline4,
          verticalGuideline5, verticalGuideline6, verticalGuideline7);
    }
    // This line is reached only through a break, because the block's only normal exit is the
    // return above. getResourceName turns the numeric id into its package:type/entry name to make
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive a thrown NullPointerException for a layout that lacks a required view; a
    // null or partial binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
