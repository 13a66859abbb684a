/*
 * Holds typed references to the four required views of the items-shop layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind, or bind can be called alone on a tree created elsewhere. bind checks every required view
 * before calling the private constructor, so a returned instance never holds a null field. getRoot
 * hands back the outer LinearLayout for attaching to the screen.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentItemsShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView effects;

  @NonNull
  public final LinearLayout newest;

  @NonNull
  public final ImageView search;

  private FragmentItemsShopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background,
      @NonNull ImageView effects, @NonNull LinearLayout newest, @NonNull ImageView search) {
    this.rootView = rootView;
    this.background = background;
    this.effects = effects;
    this.newest = newest;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemsShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemsShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without the
    // inflater attaching the view; the manual addView below does that, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_items_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemsShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so on the first miss, say effects after background
    // was found, the break leaves id at R.id.effects and the exception names that view; views
    // after it are never looked up.
    missingId: {
      id = R.id.background;
      LinearLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.effects;
      ImageView effects = rootView.findViewById(id);
      if (effects == null) {
        break missingId;
      }

      id = R.id.newest;
      LinearLayout newest = rootView.findViewById(id);
      if (newest == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentItemsShopBinding((LinearLayout) rootView, background, effects, newest,
          search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
