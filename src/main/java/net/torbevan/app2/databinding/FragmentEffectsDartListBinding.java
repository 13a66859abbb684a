/*
 * Binds the fragment_effects_dart_list layout's title container, list and menu title to typed
 * fields. inflate delegates to bind, which finds the three views by id in that order. It either
 * constructs the binding with all of them or throws a NullPointerException naming the first one
 * missing, so there is no partially filled instance.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentEffectsDartListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ListView lvCustom;

  @NonNull
  public final TextView tvMenuTitle;

  private FragmentEffectsDartListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull ListView lvCustom, @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.lvCustom = lvCustom;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectsDartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectsDartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it, while attaching is left to
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_effects_dart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectsDartListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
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

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = rootView.findViewById(id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout here; any other root type throws ClassCastException.
      return new FragmentEffectsDartListBinding((LinearLayout) rootView, llTitle, lvCustom,
          tvMenuTitle);
    }
    // If only lvCustom is missing, id was set to R.id.lvCustom before the break, so tvMenuTitle is
    // never looked up and lvCustom is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
