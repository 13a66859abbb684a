/*
 * Gives typed access to one customprocess layout. bind looks for a single ImageView under a
 * LinearLayout root and either wraps both or throws, naming the missing ID. inflate inflates the
 * layout, optionally attaches it to a parent, and then binds.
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

public final class CustomprocessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cImageViewRolling;

  private CustomprocessBinding(@NonNull LinearLayout rootView, @NonNull ImageView cImageViewRolling) {
    this.rootView = rootView;
    this.cImageViewRolling = cImageViewRolling;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomprocessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomprocessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customprocess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomprocessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast only after this lookup, so a root that is not a LinearLayout passes this
      // check and fails with ClassCastException at the constructor call.
      ImageView cImageViewRolling = rootView.findViewById(R.id.c_imageView_rolling);
      if (cImageViewRolling == null) {
        // id is set only on this failure path, because there is just one lookup to report.
        id = R.id.c_imageView_rolling;
        break missingId;
      }
      return new CustomprocessBinding((LinearLayout) rootView, cImageViewRolling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
