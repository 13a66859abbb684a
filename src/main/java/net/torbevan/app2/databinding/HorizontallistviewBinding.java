/*
 * Binds the horizontallistview layout, whose root is a HorizontalScrollView holding one required
 * LinearLayout under c_container. bind finds that child and builds the instance, or throws a
 * NullPointerException naming c_container; both inflate overloads go through bind.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class HorizontallistviewBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout cContainer;

  private HorizontallistviewBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout cContainer) {
    this.rootView = rootView;
    this.cContainer = cContainer;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontallistviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontallistviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.horizontallistview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontallistviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.c_container;
      LinearLayout cContainer = rootView.findViewById(id);
      if (cContainer == null) {
        break missingId;
      }

      // With a single child there is one possible missing id; the root cast fails with
      // ClassCastException if the top element is not a HorizontalScrollView.
      return new HorizontallistviewBinding((HorizontalScrollView) rootView, cContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
