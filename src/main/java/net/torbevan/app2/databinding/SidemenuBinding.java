/*
 * Gives typed access to the views of the sidemenu layout so callers do not look each one up by id.
 * An instance comes from inflate, which inflates R.layout.sidemenu and hands the root to bind, or
 * from calling bind on a view that is already inflated. bind looks up every required child under
 * the root and builds the binding only when all of them are found; otherwise it throws and names
 * the first missing id. The root must be a LinearLayout because bind casts it. Every field is
 * final and set once in the private constructor, so a binding keeps the same views for its
 * lifetime.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class SidemenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is filled by bind from the id of the same name, and is never null
   * after construction because bind stops before the constructor when any lookup returns null.
   */
  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivLogOut;

  @NonNull
  public final ImageView ivSetData;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivWallet1;

  @NonNull
  public final ImageView ivWallet2;

  @NonNull
  public final LinearLayout llBlock1;

  @NonNull
  public final LinearLayout llBlock2;

  @NonNull
  public final LinearLayout llBlock3;

  @NonNull
  public final LinearLayout llBlock4;

  @NonNull
  public final Button menuButtonLogout;

  @NonNull
  public final Button menuButtonSetting;

  @NonNull
  public final ImageView menuImageViewRank;

  @NonNull
  public final ImageView menuImageViewRegion;

  @NonNull
  public final ImageView menuImageViewState;

  @NonNull
  public final ImageView menuImageViewUser;

  @NonNull
  public final TextView menuTextRatingmore;

  @NonNull
  public final TextView menuTextViewBirthday;

  @NonNull
  public final TextView menuTextViewCardnum;

  @NonNull
  public final TextView menuTextViewGender;

  @NonNull
  public final TextView menuTextViewHomeshop;

  @NonNull
  public final TextView menuTextViewMail;

  @NonNull
  public final TextView menuTextViewName;

  @NonNull
  public final TextView menuTextViewPoint;

  @NonNull
  public final TextView menuTextViewRating01;

  @NonNull
  public final TextView menuTextViewRatingavg;

  @NonNull
  public final TextView menuTextViewRatingcr;

  @NonNull
  public final TextView menuTextViewRegion;

  @NonNull
  public final TextView menuTextViewState;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlTitleImg;

  @NonNull
  public final RelativeLayout rlWallet1;

  @NonNull
  public final RelativeLayout rlWallet2;

  @NonNull
  public final TextView tvSidebarTitle1;

  @NonNull
  public final TextView tvSidebarTitle2;

  @NonNull
  public final TextView tvSidebarTitle3;

  @NonNull
  public final TextView tvWallet1;

  @NonNull
  public final TextView tvWallet2;

  /**
   * The WebView is required like every other view here, so a layout variant without it cannot be
   * bound.
   */
  @NonNull
  public final WebView wv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the parameter order must match the argument order in bind.
   */
  private SidemenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTitle,
      @NonNull ImageView ivCard, @NonNull ImageView ivGender, @NonNull ImageView ivLogOut,
      @NonNull ImageView ivSetData, @NonNull ImageView ivSetting, @NonNull ImageView ivWallet1,
      @NonNull ImageView ivWallet2, @NonNull LinearLayout llBlock1, @NonNull LinearLayout llBlock2,
      @NonNull LinearLayout llBlock3, @NonNull LinearLayout llBlock4,
      @NonNull Button menuButtonLogout, @NonNull Button menuButtonSetting,
      @NonNull ImageView menuImageViewRank, @NonNull ImageView menuImageViewRegion,
      @NonNull ImageView menuImageViewState, @NonNull ImageView menuImageViewUser,
      @NonNull TextView menuTextRatingmore, @NonNull TextView menuTextViewBirthday,
      @NonNull TextView menuTextViewCardnum, @NonNull TextView menuTextViewGender,
      @NonNull TextView menuTextViewHomeshop, @NonNull TextView menuTextViewMail,
      @NonNull TextView menuTextViewName, @NonNull TextView menuTextViewPoint,
      @NonNull TextView menuTextViewRating01, @NonNull TextView menuTextViewRatingavg,
      @NonNull TextView menuTextViewRatingcr, @NonNull TextView menuTextViewRegion,
      @NonNull TextView menuTextViewState, @NonNull RelativeLayout rlEmpty,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlTitleImg,
      @NonNull RelativeLayout rlWallet1, @NonNull RelativeLayout rlWallet2,
      @NonNull TextView tvSidebarTitle1, @NonNull TextView tvSidebarTitle2,
      @NonNull TextView tvSidebarTitle3, @NonNull TextView tvWallet1, @NonNull TextView tvWallet2,
      @NonNull WebView wv) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.ivCard = ivCard;
    this.ivGender = ivGender;
    this.ivLogOut = ivLogOut;
    this.ivSetData = ivSetData;
    this.ivSetting = ivSetting;
    this.ivWallet1 = ivWallet1;
    this.ivWallet2 = ivWallet2;
    this.llBlock1 = llBlock1;
    this.llBlock2 = llBlock2;
    this.llBlock3 = llBlock3;
    this.llBlock4 = llBlock4;
    this.menuButtonLogout = menuButtonLogout;
    this.menuButtonSetting = menuButtonSetting;
    this.menuImageViewRank = menuImageViewRank;
    this.menuImageViewRegion = menuImageViewRegion;
    this.menuImageViewState = menuImageViewState;
    this.menuImageViewUser = menuImageViewUser;
    this.menuTextRatingmore = menuTextRatingmore;
    this.menuTextViewBirthday = menuTextViewBirthday;
    this.menuTextViewCardnum = menuTextViewCardnum;
    this.menuTextViewGender = menuTextViewGender;
    this.menuTextViewHomeshop = menuTextViewHomeshop;
    this.menuTextViewMail = menuTextViewMail;
    this.menuTextViewName = menuTextViewName;
    this.menuTextViewPoint = menuTextViewPoint;
    this.menuTextViewRating01 = menuTextViewRating01;
    this.menuTextViewRatingavg = menuTextViewRatingavg;
    this.menuTextViewRatingcr = menuTextViewRatingcr;
    this.menuTextViewRegion = menuTextViewRegion;
    this.menuTextViewState = menuTextViewState;
    this.rlEmpty = rlEmpty;
    this.rlHead = rlHead;
    this.rlTitleImg = rlTitleImg;
    this.rlWallet1 = rlWallet1;
    this.rlWallet2 = rlWallet2;
    this.tvSidebarTitle1 = tvSidebarTitle1;
    this.tvSidebarTitle2 = tvSidebarTitle2;
    this.tvSidebarTitle3 = tvSidebarTitle3;
    this.tvWallet1 = tvWallet1;
    this.tvWallet2 = tvWallet2;
    this.wv = wv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SidemenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SidemenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent; attachment is done by addView below, and bind then searches from the layout root.
    View root = inflater.inflate(R.layout.sidemenu, parent, false);
    // Precondition: a caller asking for attachment must pass a non-null parent, since parent is
    // used here directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static SidemenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The success path returns from inside this labeled block, so the code after the block runs
    // only after a break, with id still holding the lookup that failed.
    missingId: {
      // findViewById searches rootView and its descendants; a view with this id but of an
      // unrelated class fails the implied cast with a ClassCastException instead of taking the
      // missing-id path.
      id = R.id.imgTitle;
      ImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = rootView.findViewById(id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivLogOut;
      ImageView ivLogOut = rootView.findViewById(id);
      if (ivLogOut == null) {
        break missingId;
      }

      id = R.id.ivSetData;
      ImageView ivSetData = rootView.findViewById(id);
      if (ivSetData == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivWallet1;
      ImageView ivWallet1 = rootView.findViewById(id);
      if (ivWallet1 == null) {
        break missingId;
      }

      id = R.id.ivWallet2;
      ImageView ivWallet2 = rootView.findViewById(id);
      if (ivWallet2 == null) {
        break missingId;
      }

      id = R.id.llBlock1;
      LinearLayout llBlock1 = rootView.findViewById(id);
      if (llBlock1 == null) {
        break missingId;
      }

      id = R.id.llBlock2;
      LinearLayout llBlock2 = rootView.findViewById(id);
      if (llBlock2 == null) {
        break missingId;
      }

      id = R.id.llBlock3;
      LinearLayout llBlock3 = rootView.findViewById(id);
      if (llBlock3 == null) {
        break missingId;
      }

      id = R.id.llBlock4;
      LinearLayout llBlock4 = rootView.findViewById(id);
      if (llBlock4 == null) {
        break missingId;
      }

      // From here the resource ids use underscores, for example R.id.menu_button_logout backs
      // menuButtonLogout, so renaming an id in the layout changes the R.id constant used here, not
      // the field name.
      id = R.id.menu_button_logout;
      Button menuButtonLogout = rootView.findViewById(id);
      if (menuButtonLogout == null) {
        break missingId;
      }

      id = R.id.menu_button_setting;
      Button menuButtonSetting = rootView.findViewById(id);
      if (menuButtonSetting == null) {
        break missingId;
      }

      id = R.id.menu_imageView_rank;
      ImageView menuImageViewRank = rootView.findViewById(id);
      if (menuImageViewRank == null) {
        break missingId;
      }

      id = R.id.menu_imageView_region;
      ImageView menuImageViewRegion = rootView.findViewById(id);
      if (menuImageViewRegion == null) {
        break missingId;
      }

      id = R.id.menu_imageView_state;
      ImageView menuImageViewState = rootView.findViewById(id);
      if (menuImageViewState == null) {
        break missingId;
      }

      id = R.id.menu_imageView_user;
      ImageView menuImageViewUser = rootView.findViewById(id);
      if (menuImageViewUser == null) {
        break missingId;
      }

      id = R.id.menu_text_ratingmore;
      TextView menuTextRatingmore = rootView.findViewById(id);
      if (menuTextRatingmore == null) {
        break missingId;
      }

      id = R.id.menu_textView_birthday;
      TextView menuTextViewBirthday = rootView.findViewById(id);
      if (menuTextViewBirthday == null) {
        break missingId;
      }

      id = R.id.menu_textView_cardnum;
      TextView menuTextViewCardnum = rootView.findViewById(id);
      if (menuTextViewCardnum == null) {
        break missingId;
      }

      id = R.id.menu_textView_gender;
      TextView menuTextViewGender = rootView.findViewById(id);
      if (menuTextViewGender == null) {
        break missingId;
      }

      id = R.id.menu_textView_homeshop;
      TextView menuTextViewHomeshop = rootView.findViewById(id);
      if (menuTextViewHomeshop == null) {
        break missingId;
      }

      id = R.id.menu_textView_mail;
      TextView menuTextViewMail = rootView.findViewById(id);
      if (menuTextViewMail == null) {
        break missingId;
      }

      id = R.id.menu_textView_name;
      TextView menuTextViewName = rootView.findViewById(id);
      if (menuTextViewName == null) {
        break missingId;
      }

      id = R.id.menu_textView_point;
      TextView menuTextViewPoint = rootView.findViewById(id);
      if (menuTextViewPoint == null) {
        break missingId;
      }

      id = R.id.menu_textView_rating01;
      TextView menuTextViewRating01 = rootView.findViewById(id);
      if (menuTextViewRating01 == null) {
        break missingId;
      }

      id = R.id.menu_textView_ratingavg;
      TextView menuTextViewRatingavg = rootView.findViewById(id);
      if (menuTextViewRatingavg == null) {
        break missingId;
      }

      id = R.id.menu_textView_ratingcr;
      TextView menuTextViewRatingcr = rootView.findViewById(id);
      if (menuTextViewRatingcr == null) {
        break missingId;
      }

      id = R.id.menu_textView_region;
      TextView menuTextViewRegion = rootView.findViewById(id);
      if (menuTextViewRegion == null) {
        break missingId;
      }

      id = R.id.menu_textView_state;
      TextView menuTextViewState = rootView.findViewById(id);
      if (menuTextViewState == null) {
        break missingId;
      }

      id = R.id.rlEmpty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rlTitleImg;
      RelativeLayout rlTitleImg = rootView.findViewById(id);
      if (rlTitleImg == null) {
        break missingId;
      }

      id = R.id.rlWallet1;
      RelativeLayout rlWallet1 = rootView.findViewById(id);
      if (rlWallet1 == null) {
        break missingId;
      }

      id = R.id.rlWallet2;
      RelativeLayout rlWallet2 = rootView.findViewById(id);
      if (rlWallet2 == null) {
        break missingId;
      }

      // Mixed form: R.id.tvSidebar_title1 backs the camel-case field tvSidebarTitle1.
      id = R.id.tvSidebar_title1;
      TextView tvSidebarTitle1 = rootView.findViewById(id);
      if (tvSidebarTitle1 == null) {
        break missingId;
      }

      id = R.id.tvSidebar_title2;
      TextView tvSidebarTitle2 = rootView.findViewById(id);
      if (tvSidebarTitle2 == null) {
        break missingId;
      }

      id = R.id.tvSidebar_title3;
      TextView tvSidebarTitle3 = rootView.findViewById(id);
      if (tvSidebarTitle3 == null) {
        break missingId;
      }

      id = R.id.tvWallet1;
      TextView tvWallet1 = rootView.findViewById(id);
      if (tvWallet1 == null) {
        break missingId;
      }

      id = R.id.tvWallet2;
      TextView tvWallet2 = rootView.findViewById(id);
      if (tvWallet2 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.wv;
      WebView wv = rootView.findViewById(id);
      if (wv == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here. Many arguments share a type, so swapping two ImageViews or
      // TextViews would still compile and bind the wrong views.
      return new SidemenuBinding((LinearLayout) rootView, imgTitle, ivCard, ivGender, ivLogOut,
          ivSetData, ivSetting, ivWallet1, ivWallet2, llBlock1, llBlock2, llBlock3, llBlock4,
          menuButtonLogout, menuButtonSetting, menuImageViewRank, menuImageViewRegion,
          menuImageViewState, menuImageViewUser, menuTextRatingmore, menuTextViewBirthday,
          menuTextViewCardnum, menuTextViewGender, menuTextViewHomeshop, menuTextViewMail,
          menuTextViewName, menuTextViewPoint, menuTextViewRating01, menuTextViewRatingavg,
          menuTextViewRatingcr, menuTextViewRegion, menuTextViewState, rlEmpty, rlHead, rlTitleImg,
          rlWallet1, rlWallet2, tvSidebarTitle1, tvSidebarTitle2, tvSidebarTitle3, tvWallet1,
          tvWallet2, wv);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so callers need no try block; inflate propagates it unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
