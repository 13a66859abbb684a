/*
 * Collects the login screen's fields, buttons, labels, layout guides and row containers into one
 * object after a single checked pass over the inflated tree. inflate builds the tree from the
 * login layout and forwards it to bind. bind walks the required ids one at a time, stops at the
 * first absent one, and on success passes everything to the private constructor. Callers read
 * views through the public final fields and place the tree through getRoot, which returns the same
 * object as llBackground.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText editTextLoginAccount;

  @NonNull
  public final EditText editTextLoginPassword;

  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final Guideline horizontalGuideline2;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final LinearLayout llAccount;

  /**
   * Not filled by a child lookup: bind sets this to the root itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final TextView textViewLoginForgetpw;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRetailer;

  @NonNull
  public final TextView tvSeparate;

  @NonNull
  public final Guideline verticalGuideline1;

  @NonNull
  public final Guideline verticalGuideline2;

  /**
   * Argument order must match the call at the end of bind exactly; many parameters share a type,
   * so a swap would still compile but wire the wrong view to a field.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText editTextLoginAccount, @NonNull EditText editTextLoginPassword,
      @NonNull Guideline horizontalGuideline1, @NonNull Guideline horizontalGuideline2,
      @NonNull ImageView ivLogin, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llBackground, @NonNull LinearLayout llSwitch,
      @NonNull TextView textViewLoginForgetpw, @NonNull TextView tvMember,
      @NonNull TextView tvRegister, @NonNull TextView tvRetailer, @NonNull TextView tvSeparate,
      @NonNull Guideline verticalGuideline1, @NonNull Guideline verticalGuideline2) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.editTextLoginAccount = editTextLoginAccount;
    this.editTextLoginPassword = editTextLoginPassword;
    this.horizontalGuideline1 = horizontalGuideline1;
    this.horizontalGuideline2 = horizontalGuideline2;
    this.ivLogin = ivLogin;
    this.llAccount = llAccount;
    this.llBackground = llBackground;
    this.llSwitch = llSwitch;
    this.textViewLoginForgetpw = textViewLoginForgetpw;
    this.tvMember = tvMember;
    this.tvRegister = tvRegister;
    this.tvRetailer = tvRetailer;
    this.tvSeparate = tvSeparate;
    this.verticalGuideline1 = verticalGuideline1;
    this.verticalGuideline2 = verticalGuideline2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // addView is called directly on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Unlike the other looked-up fields, btnLogin's name is not derived from its id,
      // button_login, so search by id when tracing this view back to the layout.
      id = R.id.button_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.editText_login_account;
      EditText editTextLoginAccount = rootView.findViewById(id);
      if (editTextLoginAccount == null) {
        break missingId;
      }

      id = R.id.editText_login_password;
      EditText editTextLoginPassword = rootView.findViewById(id);
      if (editTextLoginPassword == null) {
        break missingId;
      }

      // Guidelines are looked up and held like any other view; findViewById also searches nested
      // layouts, so they may sit anywhere under the root.
      id = R.id.horizontal_guideline_1;
      Guideline horizontalGuideline1 = rootView.findViewById(id);
      if (horizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_2;
      Guideline horizontalGuideline2 = rootView.findViewById(id);
      if (horizontalGuideline2 == null) {
        break missingId;
      }

      id = R.id.ivLogin;
      ImageView ivLogin = rootView.findViewById(id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.llAccount;
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      // No id is set or checked for this step, so id still holds llAccount's id; this step can
      // never break out, so that value is never reported.
      LinearLayout llBackground = (LinearLayout) rootView;

      id = R.id.llSwitch;
      LinearLayout llSwitch = rootView.findViewById(id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.textView_loginForgetpw;
      TextView textViewLoginForgetpw = rootView.findViewById(id);
      if (textViewLoginForgetpw == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvRetailer;
      TextView tvRetailer = rootView.findViewById(id);
      if (tvRetailer == null) {
        break missingId;
      }

      id = R.id.tvSeparate;
      TextView tvSeparate = rootView.findViewById(id);
      if (tvSeparate == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_1;
      Guideline verticalGuideline1 = rootView.findViewById(id);
      if (verticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_2;
      Guideline verticalGuideline2 = rootView.findViewById(id);
      if (verticalGuideline2 == null) {
        break missingId;
      }

      // rootView is passed both as the root and as llBackground, so both fields point at one
      // LinearLayout; the cast throws ClassCastException if the root is some other type.
      return new FragmentLoginBinding((LinearLayout) rootView, btnLogin, editTextLoginAccount,
          editTextLoginPassword, horizontalGuideline1, horizontalGuideline2, ivLogin, llAccount,
          llBackground, llSwitch, textViewLoginForgetpw, tvMember, tvRegister, tvRetailer,
          tvSeparate, verticalGuideline1, verticalGuideline2);
    }
    // For example, if tvRetailer were missing, the lookups up to tvRegister succeed, the break
    // fires with id set to tvRetailer's id, and the message ends with :id/tvRetailer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
