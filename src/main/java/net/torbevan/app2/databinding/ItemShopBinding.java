/*
 * Binds the item_shop layout, which has a RelativeLayout root and five children, to typed fields.
 * It uses the same child ids as the item_shop2 binding except for shopitem_more. Both inflate
 * overloads build the view tree and pass it to bind, which finds each child once and returns a
 * binding only when none is missing.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shopitemAddr;

  @NonNull
  public final TextView shopitemDistance;

  @NonNull
  public final TextView shopitemLike;

  @NonNull
  public final ImageView shopitemLogo;

  @NonNull
  public final TextView shopitemName;

  /**
   * Called only from bind, once all five lookups have succeeded.
   */
  private ItemShopBinding(@NonNull RelativeLayout rootView, @NonNull TextView shopitemAddr,
      @NonNull TextView shopitemDistance, @NonNull TextView shopitemLike,
      @NonNull ImageView shopitemLogo, @NonNull TextView shopitemName) {
    this.rootView = rootView;
    this.shopitemAddr = shopitemAddr;
    this.shopitemDistance = shopitemDistance;
    this.shopitemLike = shopitemLike;
    this.shopitemLogo = shopitemLogo;
    this.shopitemName = shopitemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the view, so attachment happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order addr, distance, like, logo, name, and the first null ends the
    // search. For example, if like and name are both missing, only like appears in the exception.
    missingId: {
      id = R.id.shopitem_addr;
      TextView shopitemAddr = rootView.findViewById(id);
      if (shopitemAddr == null) {
        break missingId;
      }

      id = R.id.shopitem_distance;
      TextView shopitemDistance = rootView.findViewById(id);
      if (shopitemDistance == null) {
        break missingId;
      }

      id = R.id.shopitem_like;
      TextView shopitemLike = rootView.findViewById(id);
      if (shopitemLike == null) {
        break missingId;
      }

      id = R.id.shopitem_logo;
      ImageView shopitemLogo = rootView.findViewById(id);
      if (shopitemLogo == null) {
        break missingId;
      }

      id = R.id.shopitem_name;
      TextView shopitemName = rootView.findViewById(id);
      if (shopitemName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, for instance if the
      // item_shop2 LinearLayout root were passed here.
      return new ItemShopBinding((RelativeLayout) rootView, shopitemAddr, shopitemDistance,
          shopitemLike, shopitemLogo, shopitemName);
    }
    // Turns the numeric id into its resource name so that the NullPointerException message names
    // the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
