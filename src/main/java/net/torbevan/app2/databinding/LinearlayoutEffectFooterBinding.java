/*
 * Binds a linear-layout footer that holds a clear button. inflate builds the tree from the layout
 * resource and passes its root to bind. bind looks up only the button and reuses the root view
 * itself as the footer container, so getRoot and llFooter refer to one object.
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

public final class LinearlayoutEffectFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final LinearLayout llFooter;

  private LinearlayoutEffectFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClear, @NonNull LinearLayout llFooter) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.llFooter = llFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearlayoutEffectFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearlayoutEffectFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root rather than the parent matters doubly here, since bind casts that root
    // both for getRoot and for llFooter.
    View root = inflater.inflate(R.layout.linearlayout_effect_footer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearlayoutEffectFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClear;
      // btnClear is the only child looked up, so R.id.btnClear is the only ID the exception below
      // can report.
      ImageView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      // The root layout doubles as the footer container.
      LinearLayout llFooter = (LinearLayout) rootView;

      // Both LinearLayout arguments are the same instance, so changes made through llFooter or
      // through getRoot() act on one view.
      return new LinearlayoutEffectFooterBinding((LinearLayout) rootView, btnClear, llFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
