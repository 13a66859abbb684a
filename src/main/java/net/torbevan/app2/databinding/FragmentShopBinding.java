/*
 * Binds the fragment_shop layout: a banner image, back and search icons, a city Spinner, a
 * ListView, a nearby container and a title text. Both inflate overloads lead to bind, which
 * fetches each view by ID in field order and builds the binding only when all seven are present.
 * Every field is final and set once in the private constructor, so later changes to the view tree
 * are not reflected in these references.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentShopBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. Typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView shoplistBack;

  @NonNull
  public final Spinner shoplistCitysPinner;

  @NonNull
  public final ListView shoplistListView;

  @NonNull
  public final LinearLayout shoplistNearby;

  @NonNull
  public final ImageView shoplistSearch;

  @NonNull
  public final TextView shoplistTitle;

  private FragmentShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner,
      @NonNull ImageView shoplistBack, @NonNull Spinner shoplistCitysPinner,
      @NonNull ListView shoplistListView, @NonNull LinearLayout shoplistNearby,
      @NonNull ImageView shoplistSearch, @NonNull TextView shoplistTitle) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.shoplistBack = shoplistBack;
    this.shoplistCitysPinner = shoplistCitysPinner;
    this.shoplistListView = shoplistListView;
    this.shoplistNearby = shoplistNearby;
    this.shoplistSearch = shoplistSearch;
    this.shoplistTitle = shoplistTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The returned root has no parent layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so attaching happens only through the explicit addView below. With
    // attachToParent true and a null parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup leaves this labeled block with id still naming the view that was not found.
    // Views checked earlier are simply dropped.
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = (ImageView) rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.shoplist_back;
      ImageView shoplistBack = (ImageView) rootView.findViewById(id);
      if (shoplistBack == null) {
        break missingId;
      }

      id = R.id.shoplist_citys_pinner;
      // A different widget under this ID fails with ClassCastException rather than the
      // missing-view error.
      Spinner shoplistCitysPinner = (Spinner) rootView.findViewById(id);
      if (shoplistCitysPinner == null) {
        break missingId;
      }

      id = R.id.shoplist_listView;
      ListView shoplistListView = (ListView) rootView.findViewById(id);
      if (shoplistListView == null) {
        break missingId;
      }

      id = R.id.shoplist_nearby;
      LinearLayout shoplistNearby = (LinearLayout) rootView.findViewById(id);
      if (shoplistNearby == null) {
        break missingId;
      }

      id = R.id.shoplist_search;
      ImageView shoplistSearch = (ImageView) rootView.findViewById(id);
      if (shoplistSearch == null) {
        break missingId;
      }

      id = R.id.shoplist_title;
      TextView shoplistTitle = (TextView) rootView.findViewById(id);
      if (shoplistTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new FragmentShopBinding((LinearLayout) rootView, ivBanner, shoplistBack,
          shoplistCitysPinner, shoplistListView, shoplistNearby, shoplistSearch, shoplistTitle);
    }
    // Only the first missing ID is reported. For example, if both shoplist_search and
    // shoplist_title are absent, the message names shoplist_search because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
