/*
 * Binds the spinner_style layout, whose only view is a TextView serving as root and content alike.
 * Callers go through inflate, which defers attachment to addView, or call bind directly; bind
 * casts the root once and stores the same view as rootView and tvStyle.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class SpinnerStyleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvStyle;

  private SpinnerStyleBinding(@NonNull TextView rootView, @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerStyleBinding bind(@NonNull View rootView) {
    // A null cast does not throw, so this explicit check is what stops a null root from reaching
    // the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, or this cast throws; text set through tvStyle shows in the view
    // getRoot returns.
    TextView tvStyle = (TextView) rootView;

    return new SpinnerStyleBinding((TextView) rootView, tvStyle);
  }
}
