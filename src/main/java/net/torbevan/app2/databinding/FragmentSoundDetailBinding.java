/*
 * Holds direct references to the views of the fragment_sound_detail layout, with the ll_title
 * subtree held as a nested LayoutTitleBinding rather than a raw view. inflate builds the layout
 * and passes its root to bind, which finds each required id under that root, wraps the ll_title
 * view in its own binding, and only then calls the private constructor. An id that cannot be found
 * ends binding with a NullPointerException naming it.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentSoundDetailBinding implements ViewBinding {
  /**
   * The root stays private and is handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemMallbgImg;

  @NonNull
  public final TextView itemMallbgPrice;

  @NonNull
  public final ImageView ivPriceBackground;

  @NonNull
  public final ImageView ivPurchase;

  @NonNull
  public final ImageView ivVCoins;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Unlike the other fields, this holds a binding built from the view at ll_title, so that
   * subtree's views are reached through it rather than through fields here.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb30;

  @NonNull
  public final RadioButton rb60;

  @NonNull
  public final RadioButton rb7;

  @NonNull
  public final RadioButton rb90;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final RelativeLayout rlThemeContent;

  @NonNull
  public final RelativeLayout rlVCoins;

  @NonNull
  public final ScrollView svBGDetail;

  @NonNull
  public final TextView tvBtnText;

  @NonNull
  public final TextView tvExpiredDate;

  @NonNull
  public final TextView tvExpiredDateTitle;

  @NonNull
  public final TextView tvPurchaseDaysTitle;

  @NonNull
  public final TextView tvPurchaseDaysUnit;

  @NonNull
  public final TextView tvThemeName;

  @NonNull
  public final TextView tvThemeType;

  /**
   * llTitle is typed LayoutTitleBinding here, not View, so bind must wrap the found view before
   * this call; the other arguments must keep the same order as the constructor call in bind, since
   * many share a type and a swap would still compile.
   */
  private FragmentSoundDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemMallbgImg,
      @NonNull TextView itemMallbgPrice, @NonNull ImageView ivPriceBackground,
      @NonNull ImageView ivPurchase, @NonNull ImageView ivVCoins, @NonNull LinearLayout llBtn,
      @NonNull LayoutTitleBinding llTitle, @NonNull RadioButton rb0, @NonNull RadioButton rb30,
      @NonNull RadioButton rb60, @NonNull RadioButton rb7, @NonNull RadioButton rb90,
      @NonNull RelativeLayout rlBtn, @NonNull RelativeLayout rlThemeContent,
      @NonNull RelativeLayout rlVCoins, @NonNull ScrollView svBGDetail, @NonNull TextView tvBtnText,
      @NonNull TextView tvExpiredDate, @NonNull TextView tvExpiredDateTitle,
      @NonNull TextView tvPurchaseDaysTitle, @NonNull TextView tvPurchaseDaysUnit,
      @NonNull TextView tvThemeName, @NonNull TextView tvThemeType) {
    // No checks here; bind passes only arguments it has already found to be non-null.
    this.rootView = rootView;
    this.itemMallbgImg = itemMallbgImg;
    this.itemMallbgPrice = itemMallbgPrice;
    this.ivPriceBackground = ivPriceBackground;
    this.ivPurchase = ivPurchase;
    this.ivVCoins = ivVCoins;
    this.llBtn = llBtn;
    this.llTitle = llTitle;
    this.rb0 = rb0;
    this.rb30 = rb30;
    this.rb60 = rb60;
    this.rb7 = rb7;
    this.rb90 = rb90;
    this.rlBtn = rlBtn;
    this.rlThemeContent = rlThemeContent;
    this.rlVCoins = rlVCoins;
    this.svBGDetail = svBGDetail;
    this.tvBtnText = tvBtnText;
    this.tvExpiredDate = tvExpiredDate;
    this.tvExpiredDateTitle = tvExpiredDateTitle;
    this.tvPurchaseDaysTitle = tvPurchaseDaysTitle;
    this.tvPurchaseDaysUnit = tvPurchaseDaysUnit;
    this.tvThemeName = tvThemeName;
    this.tvThemeType = tvThemeType;
  }

  /**
   * Returns the stored root with the narrower LinearLayout type so callers avoid a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the caller to add getRoot to a container.
   */
  @NonNull
  public static FragmentSoundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root that bind
    // expects; parent is still passed so layout parameters suited to it can be built.
    View root = inflater.inflate(R.layout.fragment_sound_detail, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs one findViewById per required id in a fixed order and stops at the first null, so with
   * both rb_30 and tvThemeName absent only rb_30 is reported. Success returns through the
   * constructor call inside the labelled block; any break falls through to the throw with id still
   * holding the failed id.
   */
  @NonNull
  public static FragmentSoundDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_mallbg_img;
      ImageView itemMallbgImg = rootView.findViewById(id);
      if (itemMallbgImg == null) {
        break missingId;
      }

      id = R.id.item_mallbg_price;
      TextView itemMallbgPrice = rootView.findViewById(id);
      if (itemMallbgPrice == null) {
        break missingId;
      }

      id = R.id.ivPriceBackground;
      ImageView ivPriceBackground = rootView.findViewById(id);
      if (ivPriceBackground == null) {
        break missingId;
      }

      id = R.id.ivPurchase;
      ImageView ivPurchase = rootView.findViewById(id);
      if (ivPurchase == null) {
        break missingId;
      }

      id = R.id.ivVCoins;
      ImageView ivVCoins = rootView.findViewById(id);
      if (ivVCoins == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Looked up as a plain View because only LayoutTitleBinding needs its concrete class.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so it runs only on a found view and before
      // the remaining lookups.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.rb_0;
      RadioButton rb0 = rootView.findViewById(id);
      if (rb0 == null) {
        break missingId;
      }

      id = R.id.rb_30;
      RadioButton rb30 = rootView.findViewById(id);
      if (rb30 == null) {
        break missingId;
      }

      id = R.id.rb_60;
      RadioButton rb60 = rootView.findViewById(id);
      if (rb60 == null) {
        break missingId;
      }

      id = R.id.rb_7;
      RadioButton rb7 = rootView.findViewById(id);
      if (rb7 == null) {
        break missingId;
      }

      id = R.id.rb_90;
      RadioButton rb90 = rootView.findViewById(id);
      if (rb90 == null) {
        break missingId;
      }

      id = R.id.rlBtn;
      RelativeLayout rlBtn = rootView.findViewById(id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.rlThemeContent;
      RelativeLayout rlThemeContent = rootView.findViewById(id);
      if (rlThemeContent == null) {
        break missingId;
      }

      id = R.id.rlVCoins;
      RelativeLayout rlVCoins = rootView.findViewById(id);
      if (rlVCoins == null) {
        break missingId;
      }

      id = R.id.svBGDetail;
      ScrollView svBGDetail = rootView.findViewById(id);
      if (svBGDetail == null) {
        break missingId;
      }

      id = R.id.tvBtnText;
      TextView tvBtnText = rootView.findViewById(id);
      if (tvBtnText == null) {
        break missingId;
      }

      id = R.id.tvExpiredDate;
      TextView tvExpiredDate = rootView.findViewById(id);
      if (tvExpiredDate == null) {
        break missingId;
      }

      id = R.id.tvExpiredDateTitle;
      TextView tvExpiredDateTitle = rootView.findViewById(id);
      if (tvExpiredDateTitle == null) {
        break missingId;
      }

      id = R.id.tvPurchaseDaysTitle;
      TextView tvPurchaseDaysTitle = rootView.findViewById(id);
      if (tvPurchaseDaysTitle == null) {
        break missingId;
      }

      id = R.id.tvPurchaseDaysUnit;
      TextView tvPurchaseDaysUnit = rootView.findViewById(id);
      if (tvPurchaseDaysUnit == null) {
        break missingId;
      }

      id = R.id.tvThemeName;
      TextView tvThemeName = rootView.findViewById(id);
      if (tvThemeName == null) {
        break missingId;
      }

      id = R.id.tvThemeType;
      TextView tvThemeType = rootView.findViewById(id);
      if (tvThemeType == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires bind to receive this layout's root itself; a
      // view of another class throws ClassCastException here.
      return new FragmentSoundDetailBinding((LinearLayout) rootView, itemMallbgImg, itemMallbgPrice,
          ivPriceBackground, ivPurchase, ivVCoins, llBtn, binding_llTitle, rb0, rb30, rb60, rb7,
          rb90, rlBtn, rlThemeContent, rlVCoins, svBGDetail, tvBtnText, tvExpiredDate,
          tvExpiredDateTitle, tvPurchaseDaysTitle, tvPurchaseDaysUnit, tvThemeName, tvThemeType);
    }
    // Converts the failed id into its package:type/entry resource name so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
