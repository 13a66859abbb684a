/*
 * Holds typed references to the children of the item_shop3 layout, whose root is a RelativeLayout:
 * four TextViews and two ImageViews. Both inflate overloads create the view tree and then hand it
 * to bind, and bind is also the entry point for a view inflated elsewhere. bind checks each child
 * in a fixed order and either builds the binding from all six or throws an exception naming the
 * first one it could not find.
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

public final class ItemShop3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shopActivitiesAddress;

  @NonNull
  public final TextView shopActivitiesAddressDetail;

  @NonNull
  public final TextView shopActivitiesDate;

  @NonNull
  public final ImageView shopActivitiesImg;

  @NonNull
  public final TextView shopActivitiesName;

  @NonNull
  public final ImageView shopActivitiesRegion;

  /**
   * Private so that an instance can only come from bind, after every view has been checked for
   * null.
   */
  private ItemShop3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView shopActivitiesAddress, @NonNull TextView shopActivitiesAddressDetail,
      @NonNull TextView shopActivitiesDate, @NonNull ImageView shopActivitiesImg,
      @NonNull TextView shopActivitiesName, @NonNull ImageView shopActivitiesRegion) {
    this.rootView = rootView;
    this.shopActivitiesAddress = shopActivitiesAddress;
    this.shopActivitiesAddressDetail = shopActivitiesAddressDetail;
    this.shopActivitiesDate = shopActivitiesDate;
    this.shopActivitiesImg = shopActivitiesImg;
    this.shopActivitiesName = shopActivitiesName;
    this.shopActivitiesRegion = shopActivitiesRegion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShop3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root's layout
    // params come only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens separately through
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShop3Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip straight past the constructor call to the
    // exception code. The six ids are checked in order: address, address_detail, date, img, name,
    // region.
    missingId: {
      id = R.id.shop_activities_address;
      TextView shopActivitiesAddress = rootView.findViewById(id);
      if (shopActivitiesAddress == null) {
        break missingId;
      }

      id = R.id.shop_activities_address_detail;
      TextView shopActivitiesAddressDetail = rootView.findViewById(id);
      if (shopActivitiesAddressDetail == null) {
        break missingId;
      }

      id = R.id.shop_activities_date;
      TextView shopActivitiesDate = rootView.findViewById(id);
      if (shopActivitiesDate == null) {
        break missingId;
      }

      id = R.id.shop_activities_img;
      // findViewById infers its type from the target variable, so a view under this id that is not
      // an ImageView fails with ClassCastException instead of returning null.
      ImageView shopActivitiesImg = rootView.findViewById(id);
      if (shopActivitiesImg == null) {
        break missingId;
      }

      id = R.id.shop_activities_name;
      TextView shopActivitiesName = rootView.findViewById(id);
      if (shopActivitiesName == null) {
        break missingId;
      }

      id = R.id.shop_activities_region;
      ImageView shopActivitiesRegion = rootView.findViewById(id);
      if (shopActivitiesRegion == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast requires the root passed in to
      // be a RelativeLayout.
      return new ItemShop3Binding((RelativeLayout) rootView, shopActivitiesAddress,
          shopActivitiesAddressDetail, shopActivitiesDate, shopActivitiesImg, shopActivitiesName,
          shopActivitiesRegion);
    }
    // id still holds the value from the step that broke out. If only region is missing, the
    // message ends in id/shop_activities_region.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
