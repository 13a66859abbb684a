/*
 * Holds typed references to the views of the fragment_effects_sound layout: a radio group with
 * three radio buttons, a title container and a list. Callers either use one of the two inflate
 * overloads or pass an existing root to bind; both routes run the same six id lookups in a fixed
 * order. The first lookup that returns null aborts binding with a NullPointerException. An
 * instance therefore exists only when all six views were found under a LinearLayout root.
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

public final class FragmentEffectsSoundBinding implements ViewBinding {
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

  private FragmentEffectsSoundBinding(@NonNull LinearLayout rootView,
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
  public static FragmentEffectsSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment; the root's layout params are then not
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectsSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_effects_sound, parent, false);
    // Adding is done here rather than by the inflater; a null parent with attachToParent true
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectsSoundBinding bind(@NonNull View rootView) {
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

      // The LinearLayout cast throws ClassCastException for any other root type, even when every
      // child was found.
      return new FragmentEffectsSoundBinding((LinearLayout) rootView, countUp, criket200, game01,
          llTitle, lvCustom, rgGroup);
    }
    // With count_up missing, the break fires on the first check and the message names count_up; no
    // later id is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
