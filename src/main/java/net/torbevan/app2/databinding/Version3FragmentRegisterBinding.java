/*
 * Gives typed access to the views of the layout version3_fragment_register, following the same
 * inflate-then-bind path as the home binding. The one difference is the ll_title view: bind finds
 * it as a plain View, wraps it right away with LayoutTitleBinding.bind, and stores the resulting
 * nested binding object as a field. All other ids map directly to text fields, checkboxes, a radio
 * button and a FrameLayout. The root must be a LinearLayout, and any absent id makes bind throw.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

/**
 * Instances are created only by bind, and all fields are final, so the nested title binding and
 * every view are fixed once construction succeeds.
 */
public final class Version3FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView email;

  /**
   * This field holds a binding object, not a view. bind passes the ll_title view to
   * LayoutTitleBinding.bind and stores its result here.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView password;

  @NonNull
  public final TextView passwordAG;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView realname;

  @NonNull
  public final TextView region;

  @NonNull
  public final EditText registerAccount;

  @NonNull
  public final EditText registerAddress;

  @NonNull
  public final TextView registerBirthday;

  @NonNull
  public final CheckBox registerCheck;

  @NonNull
  public final EditText registerEmail;

  @NonNull
  public final EditText registerNickname;

  @NonNull
  public final EditText registerPassword;

  @NonNull
  public final EditText registerPasswordConfirm;

  @NonNull
  public final EditText registerPhone;

  @NonNull
  public final RadioButton registerRadiobuttonMale;

  @NonNull
  public final EditText registerRealname;

  @NonNull
  public final TextView registerRegion;

  @NonNull
  public final FrameLayout registerSubmit;

  @NonNull
  public final TextView terms;

  /**
   * Parameters are positional and mostly TextView or EditText. Swapping two of the same type in
   * the bind call compiles but puts views in the wrong fields.
   */
  private Version3FragmentRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
      @NonNull TextView email, @NonNull LayoutTitleBinding llTitle, @NonNull TextView nickname,
      @NonNull TextView password, @NonNull TextView passwordAG, @NonNull TextView privacy,
      @NonNull TextView realname, @NonNull TextView region, @NonNull EditText registerAccount,
      @NonNull EditText registerAddress, @NonNull TextView registerBirthday,
      @NonNull CheckBox registerCheck, @NonNull EditText registerEmail,
      @NonNull EditText registerNickname, @NonNull EditText registerPassword,
      @NonNull EditText registerPasswordConfirm, @NonNull EditText registerPhone,
      @NonNull RadioButton registerRadiobuttonMale, @NonNull EditText registerRealname,
      @NonNull TextView registerRegion, @NonNull FrameLayout registerSubmit,
      @NonNull TextView terms) {
    this.rootView = rootView;
    this.account = account;
    this.email = email;
    this.llTitle = llTitle;
    this.nickname = nickname;
    this.password = password;
    this.passwordAG = passwordAG;
    this.privacy = privacy;
    this.realname = realname;
    this.region = region;
    this.registerAccount = registerAccount;
    this.registerAddress = registerAddress;
    this.registerBirthday = registerBirthday;
    this.registerCheck = registerCheck;
    this.registerEmail = registerEmail;
    this.registerNickname = registerNickname;
    this.registerPassword = registerPassword;
    this.registerPasswordConfirm = registerPasswordConfirm;
    this.registerPhone = registerPhone;
    this.registerRadiobuttonMale = registerRadiobuttonMale;
    this.registerRealname = registerRealname;
    this.registerRegion = registerRegion;
    this.registerSubmit = registerSubmit;
    this.terms = terms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind searched, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static Version3FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no parent layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Version3FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflated root, not the parent, comes back for bind.
    // Attaching happens by hand afterwards and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.version3_fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Version3FragmentRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Each step records its id before the lookup, so after a break id names the view that was
    // missing.
    missingId: {
      id = R.id.account;
      // A view whose class does not match the declared local type fails at this assignment with
      // ClassCastException rather than the missing-view message.
      TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // ll_title is fetched as a plain View because only LayoutTitleBinding needs its concrete
      // type. The null check comes first, so an absent ll_title is reported by this class's own
      // message.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // The nested bind runs immediately, before any later id is checked. Whatever it throws
      // propagates out of this bind, and the remaining lookups are skipped.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordAG;
      TextView passwordAG = rootView.findViewById(id);
      if (passwordAG == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.realname;
      TextView realname = rootView.findViewById(id);
      if (realname == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.register_account;
      EditText registerAccount = rootView.findViewById(id);
      if (registerAccount == null) {
        break missingId;
      }

      id = R.id.register_address;
      EditText registerAddress = rootView.findViewById(id);
      if (registerAddress == null) {
        break missingId;
      }

      id = R.id.register_birthday;
      TextView registerBirthday = rootView.findViewById(id);
      if (registerBirthday == null) {
        break missingId;
      }

      id = R.id.register_check;
      CheckBox registerCheck = rootView.findViewById(id);
      if (registerCheck == null) {
        break missingId;
      }

      id = R.id.register_email;
      EditText registerEmail = rootView.findViewById(id);
      if (registerEmail == null) {
        break missingId;
      }

      id = R.id.register_nickname;
      EditText registerNickname = rootView.findViewById(id);
      if (registerNickname == null) {
        break missingId;
      }

      id = R.id.register_password;
      EditText registerPassword = rootView.findViewById(id);
      if (registerPassword == null) {
        break missingId;
      }

      id = R.id.register_password_confirm;
      EditText registerPasswordConfirm = rootView.findViewById(id);
      if (registerPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.register_phone;
      EditText registerPhone = rootView.findViewById(id);
      if (registerPhone == null) {
        break missingId;
      }

      id = R.id.register_radiobutton_male;
      RadioButton registerRadiobuttonMale = rootView.findViewById(id);
      if (registerRadiobuttonMale == null) {
        break missingId;
      }

      id = R.id.register_realname;
      EditText registerRealname = rootView.findViewById(id);
      if (registerRealname == null) {
        break missingId;
      }

      id = R.id.register_region;
      TextView registerRegion = rootView.findViewById(id);
      if (registerRegion == null) {
        break missingId;
      }

      id = R.id.register_submit;
      FrameLayout registerSubmit = rootView.findViewById(id);
      if (registerSubmit == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = rootView.findViewById(id);
      if (terms == null) {
        break missingId;
      }

      // binding_llTitle goes in the llTitle position. The cast of rootView to LinearLayout is
      // checked only here, after every lookup has passed.
      return new Version3FragmentRegisterBinding((LinearLayout) rootView, account, email,
          binding_llTitle, nickname, password, passwordAG, privacy, realname, region,
          registerAccount, registerAddress, registerBirthday, registerCheck, registerEmail,
          registerNickname, registerPassword, registerPasswordConfirm, registerPhone,
          registerRadiobuttonMale, registerRealname, registerRegion, registerSubmit, terms);
    }
    // Reached only by a break. getResourceName turns the recorded numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
