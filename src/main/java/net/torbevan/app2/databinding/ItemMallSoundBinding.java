/*
 * Ties the views of the item_mall_sound layout to typed fields, so callers reach its images, price
 * text and theme text without doing their own lookups. Both inflate overloads inflate the layout
 * and pass the root to bind. bind can also be called on a view that was inflated elsewhere; it
 * finds each child by id and builds the holder. The root must be a LinearLayout, and the same
 * object backs both getRoot() and the llRoot field.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemMallSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemMallbgImg;

  @NonNull
  public final TextView itemMallbgPrice;

  @NonNull
  public final ImageView ivPriceBackground;

  @NonNull
  public final ImageView ivVCoins;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlThemeContent;

  @NonNull
  public final TextView tvThemeName;

  @NonNull
  public final TextView tvThemeType;

  private ItemMallSoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemMallbgImg,
      @NonNull TextView itemMallbgPrice, @NonNull ImageView ivPriceBackground,
      @NonNull ImageView ivVCoins, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlThemeContent, @NonNull TextView tvThemeName,
      @NonNull TextView tvThemeType) {
    this.rootView = rootView;
    this.itemMallbgImg = itemMallbgImg;
    this.itemMallbgPrice = itemMallbgPrice;
    this.ivPriceBackground = ivPriceBackground;
    this.ivVCoins = ivVCoins;
    this.llRoot = llRoot;
    this.rlThemeContent = rlThemeContent;
    this.tvThemeName = tvThemeName;
    this.tvThemeType = tvThemeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. With false,
    // the inflater returns the layout's own root rather than the parent and does not attach it;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_mall_sound, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallSoundBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // missing; e.g. if tvThemeName is absent, the first five lookups pass and id holds
    // R.id.tvThemeName when the block exits.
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

      id = R.id.ivVCoins;
      ImageView ivVCoins = rootView.findViewById(id);
      if (ivVCoins == null) {
        break missingId;
      }

      // The root is reused without a lookup, so a root that is not a LinearLayout throws
      // ClassCastException here, before rlThemeContent and the later ids are checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rlThemeContent;
      RelativeLayout rlThemeContent = rootView.findViewById(id);
      if (rlThemeContent == null) {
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

      return new ItemMallSoundBinding((LinearLayout) rootView, itemMallbgImg, itemMallbgPrice,
          ivPriceBackground, ivVCoins, llRoot, rlThemeContent, tvThemeName, tvThemeType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
