/*
 * View binding for the login layout, whose root LinearLayout is itself exposed as mainContent.
 * bind performs no child lookups, so it fails only on a null root or on a root of another type.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import net.torbevan.app2.R;

@SuppressWarnings("ALL")
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainContent;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainContent) {
    this.rootView = rootView;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // The root doubles as mainContent, so both fields refer to the same view.
    LinearLayout mainContent = (LinearLayout) rootView;

    return new ActivityLoginBinding((LinearLayout) rootView, mainContent);
  }
}
