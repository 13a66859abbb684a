/*
 * Binds the spinneritem1 layout, whose root is one TextView. inflate inflates it unattached,
 * attaches it with addView only when asked, then calls bind, which casts that root and stores the
 * same view as rootView and spinnerTextView, so both refer to one widget.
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

public final class Spinneritem1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerTextView;

  private Spinneritem1Binding(@NonNull TextView rootView, @NonNull TextView spinnerTextView) {
    this.rootView = rootView;
    this.spinnerTextView = spinnerTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static Spinneritem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Spinneritem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinneritem1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Spinneritem1Binding bind(@NonNull View rootView) {
    // A cast of null does not throw, so this check is what keeps a null root out of both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException; spinnerTextView is
    // the root itself rather than a looked-up child.
    TextView spinnerTextView = (TextView) rootView;

    return new Spinneritem1Binding((TextView) rootView, spinnerTextView);
  }
}
