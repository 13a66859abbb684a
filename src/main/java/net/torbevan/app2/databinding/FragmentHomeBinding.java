/*
 * Holds direct, non-null references to the views of the fragment_home layout, so callers can reach
 * them without doing their own lookups. A caller gets an instance in one of two ways. The inflate
 * methods build the layout and pass its root to bind. Alternatively, bind can be called on a view
 * tree that is already inflated. Bind looks up each of the 27 child views by id in a fixed order
 * and builds the binding only once every lookup has succeeded. The root must be a LinearLayout
 * because bind casts it. Every field is final and set once in the private constructor.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;
import net.torbevan.app2.customUI.scrollView.CustomScrollView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view that bind searched for every child field. It is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null once bind returns, and each is the view found under the matching
   * id in bind; this one is found under R.id.center_vertical_guideline.
   */
  @NonNull
  public final Guideline centerVerticalGuideline;

  @NonNull
  public final ConstraintLayout customBar;

  @NonNull
  public final CardView cvHeadShot;

  @NonNull
  public final CardView cvHeadShotBg;

  @NonNull
  public final GridView gvView;

  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final Guideline horizontalGuideline2;

  @NonNull
  public final Guideline horizontalGuideline3;

  @NonNull
  public final Guideline horizontalGuideline4;

  @NonNull
  public final Guideline horizontalGuideline5;

  @NonNull
  public final Guideline horizontalGuideline6;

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
  public final RelativeLayout rlVCoins;

  /**
   * Typed as the app's CustomScrollView, so the view with id svMain in the layout must be that
   * class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomScrollView svMain;

  @NonNull
  public final TextView tvDesignation;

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

  /**
   * Private, so an instance can only come from bind, which has already rejected every null view
   * before calling this.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline centerVerticalGuideline, @NonNull ConstraintLayout customBar,
      @NonNull CardView cvHeadShot, @NonNull CardView cvHeadShotBg, @NonNull GridView gvView,
      @NonNull Guideline horizontalGuideline1, @NonNull Guideline horizontalGuideline2,
      @NonNull Guideline horizontalGuideline3, @NonNull Guideline horizontalGuideline4,
      @NonNull Guideline horizontalGuideline5, @NonNull Guideline horizontalGuideline6,
      @NonNull ImageView ivHeadShot, @NonNull ImageView ivQrCode, @NonNull ImageView ivRecharge,
      @NonNull ImageView ivTitleBackground, @NonNull ImageView ivVcoin, @NonNull LinearLayout llCoins,
      @NonNull LinearLayout llDynamicAds, @NonNull LinearLayout llMarquee,
      @NonNull RelativeLayout rlVCoins, @NonNull CustomScrollView svMain,
      @NonNull TextView tvDesignation, @NonNull TextView tvUserNickname, @NonNull TextView tvVcoin,
      @NonNull Guideline verticalGuideline1, @NonNull Guideline verticalGuideline2,
      @NonNull Guideline verticalGuideline3) {
    this.rootView = rootView;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.customBar = customBar;
    this.cvHeadShot = cvHeadShot;
    this.cvHeadShotBg = cvHeadShotBg;
    this.gvView = gvView;
    this.horizontalGuideline1 = horizontalGuideline1;
    this.horizontalGuideline2 = horizontalGuideline2;
    this.horizontalGuideline3 = horizontalGuideline3;
    this.horizontalGuideline4 = horizontalGuideline4;
    this.horizontalGuideline5 = horizontalGuideline5;
    this.horizontalGuideline6 = horizontalGuideline6;
    this.ivHeadShot = ivHeadShot;
    this.ivQrCode = ivQrCode;
    this.ivRecharge = ivRecharge;
    this.ivTitleBackground = ivTitleBackground;
    this.ivVcoin = ivVcoin;
    this.llCoins = llCoins;
    this.llDynamicAds = llDynamicAds;
    this.llMarquee = llMarquee;
    this.rlVCoins = rlVCoins;
    this.svMain = svMain;
    this.tvDesignation = tvDesignation;
    this.tvUserNickname = tvUserNickname;
    this.tvVcoin = tvVcoin;
    this.verticalGuideline1 = verticalGuideline1;
    this.verticalGuideline2 = verticalGuideline2;
    this.verticalGuideline3 = verticalGuideline3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create LayoutParams that suit parent without
    // attaching the root. Attaching happens below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When this flag is true, parent is dereferenced, so callers must supply a non-null parent in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the full lookup, so a layout that lacks a required id throws here rather than returning
    // a partial binding.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its resource id kept in id.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id holding the view just found
      // missing. For example, if cv_head_shot is absent, id equals R.id.cv_head_shot when control
      // reaches the throw.
      id = R.id.center_vertical_guideline;
      // findViewById checks rootView itself and all its descendants. Its result type is inferred
      // from the local variable, so a view with this id but an unrelated class throws
      // ClassCastException instead of producing null.
      Guideline centerVerticalGuideline = rootView.findViewById(id);
      if (centerVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.custom_bar;
      ConstraintLayout customBar = rootView.findViewById(id);
      if (customBar == null) {
        break missingId;
      }

      id = R.id.cv_head_shot;
      CardView cvHeadShot = rootView.findViewById(id);
      if (cvHeadShot == null) {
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

      id = R.id.horizontal_guideline_1;
      Guideline horizontalGuideline1 = rootView.findViewById(id);
      if (horizontalGuideline1 == null) {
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

      id = R.id.horizontal_guideline_5;
      Guideline horizontalGuideline5 = rootView.findViewById(id);
      if (horizontalGuideline5 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_6;
      Guideline horizontalGuideline6 = rootView.findViewById(id);
      if (horizontalGuideline6 == null) {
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

      id = R.id.rlVCoins;
      RelativeLayout rlVCoins = rootView.findViewById(id);
      if (rlVCoins == null) {
        break missingId;
      }

      id = R.id.svMain;
      // This is the one lookup here whose target is the app's own view class rather than a
      // framework or androidx widget.
      CustomScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_designation;
      TextView tvDesignation = rootView.findViewById(id);
      if (tvDesignation == null) {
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

      // Reached only when all 27 lookups found a view. The cast still throws ClassCastException if
      // the supplied root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, centerVerticalGuideline, customBar,
          cvHeadShot, cvHeadShotBg, gvView, horizontalGuideline1, horizontalGuideline2,
          horizontalGuideline3, horizontalGuideline4, horizontalGuideline5, horizontalGuideline6,
          ivHeadShot, ivQrCode, ivRecharge, ivTitleBackground, ivVcoin, llCoins, llDynamicAds,
          llMarquee, rlVCoins, svMain, tvDesignation, tvUserNickname, tvVcoin, verticalGuideline1,
          verticalGuideline2, verticalGuideline3);
    }
    // Reachable only through a break, so id holds the first missing view's id. getResourceName
    // expands it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, surfaces a mismatch between layout and binding before any field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
