/*
 * Wraps the item_shop2 layout, whose root is a LinearLayout, and exposes six of its child views as
 * typed fields. Callers can inflate the layout through either inflate overload, both of which end
 * in bind, or pass an already inflated view straight to bind. Every lookup happens once in bind,
 * and the private constructor is reached only after all six views were found, so a caller never
 * holds a binding with a null field.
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
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemShop2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopitemAddr;

  @NonNull
  public final TextView shopitemDistance;

  @NonNull
  public final TextView shopitemLike;

  @NonNull
  public final ImageView shopitemLogo;

  @NonNull
  public final TextView shopitemMore;

  @NonNull
  public final TextView shopitemName;

  /**
   * Only bind calls this, so each argument has already passed its null check.
   */
  private ItemShop2Binding(@NonNull LinearLayout rootView, @NonNull TextView shopitemAddr,
      @NonNull TextView shopitemDistance, @NonNull TextView shopitemLike,
      @NonNull ImageView shopitemLogo, @NonNull TextView shopitemMore,
      @NonNull TextView shopitemName) {
    this.rootView = rootView;
    this.shopitemAddr = shopitemAddr;
    this.shopitemDistance = shopitemDistance;
    this.shopitemLike = shopitemLike;
    this.shopitemLogo = shopitemLogo;
    this.shopitemMore = shopitemMore;
    this.shopitemName = shopitemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShop2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while
    // leaving attachment to the next step. Parent must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_shop2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShop2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view in
    // this order. If both distance and logo were absent, distance is the one reported.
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

      id = R.id.shopitem_more;
      TextView shopitemMore = rootView.findViewById(id);
      if (shopitemMore == null) {
        break missingId;
      }

      id = R.id.shopitem_name;
      TextView shopitemName = rootView.findViewById(id);
      if (shopitemName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // all six children were found.
      return new ItemShop2Binding((LinearLayout) rootView, shopitemAddr, shopitemDistance,
          shopitemLike, shopitemLogo, shopitemMore, shopitemName);
    }
    // getResourceName gives a package:type/entry string, so a missing logo produces a message
    // ending in id/shopitem_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
