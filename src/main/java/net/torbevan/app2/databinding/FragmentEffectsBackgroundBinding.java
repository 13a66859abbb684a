/*
 * Wraps the inflated fragment_effects_background layout so callers reach its views through typed
 * fields. Both inflate overloads funnel into bind, which looks up six views under the root in a
 * fixed order. It then hands them, with the root cast to LinearLayout, to the private constructor.
 * A binding is therefore only built with every field found, and the object holds no other state.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentEffectsBackgroundBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the same View that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton countUp;

  @NonNull
  public final RadioButton criket200;

  @NonNull
  public final RadioButton game01;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ListView lvCustom;

  @NonNull
  public final RadioGroup rgGroup;

  private FragmentEffectsBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton countUp, @NonNull RadioButton criket200, @NonNull RadioButton game01,
      @NonNull LinearLayout llTitle, @NonNull ListView lvCustom, @NonNull RadioGroup rgGroup) {
    this.rootView = rootView;
    this.countUp = countUp;
    this.criket200 = criket200;
    this.game01 = game01;
    this.llTitle = llTitle;
    this.lvCustom = lvCustom;
    this.rgGroup = rgGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectsBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectsBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that fit it, but attaching is left to
    // the explicit addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_effects_background, parent, false);
    if (attachToParent) {
      // A parent must be given whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectsBackgroundBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.count_up;
      RadioButton countUp = rootView.findViewById(id);
      if (countUp == null) {
        break missingId;
      }

      id = R.id.criket_200;
      RadioButton criket200 = rootView.findViewById(id);
      if (criket200 == null) {
        break missingId;
      }

      id = R.id.game01;
      RadioButton game01 = rootView.findViewById(id);
      if (game01 == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lvCustom;
      ListView lvCustom = rootView.findViewById(id);
      if (lvCustom == null) {
        break missingId;
      }

      id = R.id.rgGroup;
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, so bind only
      // accepts views whose top element is one.
      return new FragmentEffectsBackgroundBinding((LinearLayout) rootView, countUp, criket200,
          game01, llTitle, lvCustom, rgGroup);
    }
    // id still holds the last value tried, so with count_up and criket_200 found but game01 absent
    // the message names game01; getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
