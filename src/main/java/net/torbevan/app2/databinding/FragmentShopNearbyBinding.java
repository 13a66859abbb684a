/*
 * Binds the fragment_shop_nearby layout, whose one required child is a ListView. inflate creates
 * the root view. bind checks for that single ID before wrapping the root, and throws a
 * NullPointerException naming shopnearby_list when it is absent.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentShopNearbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView shopnearbyList;

  private FragmentShopNearbyBinding(@NonNull LinearLayout rootView,
      @NonNull ListView shopnearbyList) {
    this.rootView = rootView;
    this.shopnearbyList = shopnearbyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below. A true attachToParent with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shop_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopNearbyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With a single lookup, any failure can only report R.id.shopnearby_list.
    missingId: {
      id = R.id.shopnearby_list;
      ListView shopnearbyList = (ListView) rootView.findViewById(id);
      if (shopnearbyList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout, or a non-ListView under that ID, fails with
      // ClassCastException instead.
      return new FragmentShopNearbyBinding((LinearLayout) rootView, shopnearbyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
