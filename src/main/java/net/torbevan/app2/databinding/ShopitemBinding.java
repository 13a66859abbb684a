/*
 * Wraps the shopitem layout: a LinearLayout root with two ImageViews and two TextViews. The
 * inflate methods create the tree from R.layout.shopitem and hand the root to bind. bind fetches
 * the four children by id in a fixed order and passes them to the private constructor, so the
 * object exists only when every child was found. On the first failed lookup it throws with that
 * view's resource name.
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

public final class ShopitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView shoplistImageViewLogo;

  @NonNull
  public final TextView shoplistTextViewDistance;

  @NonNull
  public final TextView shoplistTextViewName;

  private ShopitemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView8,
      @NonNull ImageView shoplistImageViewLogo, @NonNull TextView shoplistTextViewDistance,
      @NonNull TextView shoplistTextViewName) {
    this.rootView = rootView;
    this.imageView8 = imageView8;
    this.shoplistImageViewLogo = shoplistImageViewLogo;
    this.shoplistTextViewDistance = shoplistTextViewDistance;
    this.shoplistTextViewName = shoplistTextViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout parameters without attaching; attaching,
    // when requested, happens just after.
    View root = inflater.inflate(R.layout.shopitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.shoplist_imageView_logo;
      ImageView shoplistImageViewLogo = rootView.findViewById(id);
      if (shoplistImageViewLogo == null) {
        break missingId;
      }

      id = R.id.shoplist_textView_distance;
      TextView shoplistTextViewDistance = rootView.findViewById(id);
      if (shoplistTextViewDistance == null) {
        break missingId;
      }

      id = R.id.shoplist_textView_name;
      TextView shoplistTextViewName = rootView.findViewById(id);
      if (shoplistTextViewName == null) {
        break missingId;
      }

      // Only reached after all four lookups returned views. A root that is not a LinearLayout
      // fails the cast with ClassCastException.
      return new ShopitemBinding((LinearLayout) rootView, imageView8, shoplistImageViewLogo,
          shoplistTextViewDistance, shoplistTextViewName);
    }
    // Because id is reassigned before every lookup, the message names the first absent view in
    // order: imageView8, logo, distance, then name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
