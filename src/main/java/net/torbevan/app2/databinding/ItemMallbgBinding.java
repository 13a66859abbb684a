/*
 * Holds typed references to the views of the item_mallbg layout: an image, a price text, a price
 * background, a coin icon and a theme block with name and type texts. The inflate overloads
 * inflate that layout and defer to bind, which looks up each child by id and fails fast on the
 * first one that is absent. Unlike the mall-sound holder, the root has no field of its own; it is
 * reached only through getRoot().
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

public final class ItemMallbgBinding implements ViewBinding {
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
  public final RelativeLayout rlThemeContent;

  @NonNull
  public final TextView tvThemeName;

  @NonNull
  public final TextView tvThemeType;

  private ItemMallbgBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemMallbgImg,
      @NonNull TextView itemMallbgPrice, @NonNull ImageView ivPriceBackground,
      @NonNull ImageView ivVCoins, @NonNull RelativeLayout rlThemeContent,
      @NonNull TextView tvThemeName, @NonNull TextView tvThemeType) {
    this.rootView = rootView;
    this.itemMallbgImg = itemMallbgImg;
    this.itemMallbgPrice = itemMallbgPrice;
    this.ivPriceBackground = ivPriceBackground;
    this.ivVCoins = ivVCoins;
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
  public static ItemMallbgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallbgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view and makes it return the layout's root; the
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.item_mallbg, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallbgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in field order. id is updated before each one, so after a break it holds the
      // first id that was not found.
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

      // This is reached only when all seven lookups succeed; the cast comes last, so a missing
      // child is reported before a wrong root type.
      return new ItemMallbgBinding((LinearLayout) rootView, itemMallbgImg, itemMallbgPrice,
          ivPriceBackground, ivVCoins, rlThemeContent, tvThemeName, tvThemeType);
    }
    // Builds the message from the resource name of the failed id rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
