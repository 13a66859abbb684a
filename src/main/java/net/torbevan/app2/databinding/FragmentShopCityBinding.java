/*
 * Binds the fragment_shop_city layout, exposing a ListView, two RadioButtons and an EditText.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up the views
 * in the order all, in, out, search and stops at the first one that is absent.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentShopCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView all;

  @NonNull
  public final RadioButton in;

  @NonNull
  public final RadioButton out;

  @NonNull
  public final EditText search;

  private FragmentShopCityBinding(@NonNull LinearLayout rootView, @NonNull ListView all,
      @NonNull RadioButton in, @NonNull RadioButton out, @NonNull EditText search) {
    this.rootView = rootView;
    this.all = all;
    this.in = in;
    this.out = out;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and attachment is a separate step. attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shop_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopCityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break skips the remaining lookups and goes to the error path with id unchanged.
    missingId: {
      id = R.id.all;
      ListView all = (ListView) rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.in;
      RadioButton in = (RadioButton) rootView.findViewById(id);
      if (in == null) {
        break missingId;
      }

      id = R.id.out;
      RadioButton out = (RadioButton) rootView.findViewById(id);
      if (out == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = (EditText) rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentShopCityBinding((LinearLayout) rootView, all, in, out, search);
    }
    // For example, if only R.id.out is missing, the checks for all and in pass, id is left as
    // R.id.out, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
