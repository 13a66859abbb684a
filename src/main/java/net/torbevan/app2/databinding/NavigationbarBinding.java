/*
 * Binds the navigation bar layout: a RadioGroup, five RadioButtons, five numbered tip ImageViews
 * and one more ImageView, all found by id under a LinearLayout root. inflate loads the layout and
 * passes its root to bind; bind may also take a view inflated elsewhere, such as one included in a
 * larger screen. bind searches for the twelve children one at a time in a fixed order and gives up
 * at the first that is absent, so a returned binding never holds a null view.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class NavigationbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final RadioButton navButtonDojo;

  @NonNull
  public final RadioButton navButtonFriends;

  @NonNull
  public final RadioButton navButtonHome;

  @NonNull
  public final RadioButton navButtonMall;

  @NonNull
  public final RadioButton navButtonSettings;

  @NonNull
  public final RadioGroup navGroup;

  /**
   * The five tip icons are separate views from the buttons; nothing in this class links an icon to
   * a button by index.
   */
  @NonNull
  public final ImageView navTipsicon0;

  @NonNull
  public final ImageView navTipsicon1;

  @NonNull
  public final ImageView navTipsicon2;

  @NonNull
  public final ImageView navTipsicon3;

  @NonNull
  public final ImageView navTipsicon4;

  private NavigationbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView6,
      @NonNull RadioButton navButtonDojo, @NonNull RadioButton navButtonFriends,
      @NonNull RadioButton navButtonHome, @NonNull RadioButton navButtonMall,
      @NonNull RadioButton navButtonSettings, @NonNull RadioGroup navGroup,
      @NonNull ImageView navTipsicon0, @NonNull ImageView navTipsicon1,
      @NonNull ImageView navTipsicon2, @NonNull ImageView navTipsicon3,
      @NonNull ImageView navTipsicon4) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.navButtonDojo = navButtonDojo;
    this.navButtonFriends = navButtonFriends;
    this.navButtonHome = navButtonHome;
    this.navButtonMall = navButtonMall;
    this.navButtonSettings = navButtonSettings;
    this.navGroup = navGroup;
    this.navTipsicon0 = navTipsicon0;
    this.navTipsicon1 = navTipsicon1;
    this.navTipsicon2 = navTipsicon2;
    this.navTipsicon3 = navTipsicon3;
    this.navTipsicon4 = navTipsicon4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used here only to build layout params for the root; attachment
    // waits for addView so it happens just once.
    View root = inflater.inflate(R.layout.navigationbar, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView6;
      // findViewById searches rootView and all its descendants, and its generic result is cast to
      // the declared type, so a view with this id but another class causes ClassCastException
      // rather than a null.
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.nav_button_dojo;
      RadioButton navButtonDojo = rootView.findViewById(id);
      if (navButtonDojo == null) {
        break missingId;
      }

      id = R.id.nav_button_friends;
      RadioButton navButtonFriends = rootView.findViewById(id);
      if (navButtonFriends == null) {
        break missingId;
      }

      id = R.id.nav_button_home;
      RadioButton navButtonHome = rootView.findViewById(id);
      if (navButtonHome == null) {
        break missingId;
      }

      id = R.id.nav_button_mall;
      RadioButton navButtonMall = rootView.findViewById(id);
      if (navButtonMall == null) {
        break missingId;
      }

      id = R.id.nav_button_settings;
      RadioButton navButtonSettings = rootView.findViewById(id);
      if (navButtonSettings == null) {
        break missingId;
      }

      id = R.id.nav_group;
      // The group is looked up after its buttons; if both a button and the group were absent, the
      // button's id would be the one reported.
      RadioGroup navGroup = rootView.findViewById(id);
      if (navGroup == null) {
        break missingId;
      }

      id = R.id.nav_tips_icon_0;
      ImageView navTipsicon0 = rootView.findViewById(id);
      if (navTipsicon0 == null) {
        break missingId;
      }

      id = R.id.nav_tips_icon_1;
      ImageView navTipsicon1 = rootView.findViewById(id);
      if (navTipsicon1 == null) {
        break missingId;
      }

      id = R.id.nav_tips_icon_2;
      ImageView navTipsicon2 = rootView.findViewById(id);
      if (navTipsicon2 == null) {
        break missingId;
      }

      id = R.id.nav_tips_icon_3;
      ImageView navTipsicon3 = rootView.findViewById(id);
      if (navTipsicon3 == null) {
        break missingId;
      }

      id = R.id.nav_tips_icon_4;
      ImageView navTipsicon4 = rootView.findViewById(id);
      if (navTipsicon4 == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all twelve lookups succeed, so a root that
      // is not a LinearLayout fails with ClassCastException instead of the missing-view error.
      return new NavigationbarBinding((LinearLayout) rootView, imageView6, navButtonDojo,
          navButtonFriends, navButtonHome, navButtonMall, navButtonSettings, navGroup,
          navTipsicon0, navTipsicon1, navTipsicon2, navTipsicon3, navTipsicon4);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
