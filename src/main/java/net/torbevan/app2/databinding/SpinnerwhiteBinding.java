/*
 * Binds the spinnerwhite layout, whose root view is itself its one TextView, so getRoot and
 * spinnerTextViewWhite return the same object; both inflate overloads end in bind.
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

public final class SpinnerwhiteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerTextViewWhite;

  private SpinnerwhiteBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerTextViewWhite) {
    this.rootView = rootView;
    this.spinnerTextViewWhite = spinnerTextViewWhite;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerwhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerwhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching is left
    // to addView below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.spinnerwhite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerwhiteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than looked up by id, so a root that is not a TextView fails here
    // with ClassCastException.
    TextView spinnerTextViewWhite = (TextView) rootView;

    return new SpinnerwhiteBinding((TextView) rootView, spinnerTextViewWhite);
  }
}
