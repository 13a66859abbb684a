/*
 * Binds the password form layout: a nested title binding, three text inputs named origin, password
 * and password_confirm, and a submit button. inflate creates the layout and passes its root to
 * bind, which checks the children in that order and throws NullPointerException with the resource
 * name of the first one missing. Nothing here compares or reads the entered text; the binding just
 * exposes the views.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final EditText origin;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText passwordConfirm;

  @NonNull
  public final Button submit;

  private FragmentPasswordBinding(@NonNull LinearLayout rootView, @NonNull LayoutTitleBinding llTitle,
      @NonNull EditText origin, @NonNull EditText password, @NonNull EditText passwordConfirm,
      @NonNull Button submit) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.origin = origin;
    this.password = password;
    this.passwordConfirm = passwordConfirm;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView here keeps layout params from parent while
    // deciding attachment by the flag; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Reusing one id variable lets a single error path report whichever lookup failed.
    missingId: {
      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // ll_title is looked up as a plain View and wrapped through LayoutTitleBinding.bind before
      // the inputs are checked.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.origin;
      EditText origin = rootView.findViewById(id);
      if (origin == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_confirm;
      EditText passwordConfirm = rootView.findViewById(id);
      if (passwordConfirm == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must also be a LinearLayout for the
      // cast.
      return new FragmentPasswordBinding((LinearLayout) rootView, binding_llTitle, origin, password,
          passwordConfirm, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
