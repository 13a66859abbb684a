/*
 * Binds the spinnerwhitealpha layout, whose root is a lone CheckedTextView exposed both by getRoot
 * and as text1, which are one object; every inflate path goes through bind.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class SpinnerwhitealphaBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private SpinnerwhitealphaBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerwhitealphaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the layout attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerwhitealphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinnerwhitealpha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerwhitealphaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only a null root is rejected above; a root of any type other than CheckedTextView throws
    // ClassCastException on this cast.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SpinnerwhitealphaBinding((CheckedTextView) rootView, text1);
  }
}
