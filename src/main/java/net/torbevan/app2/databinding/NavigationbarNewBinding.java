/*
 * Binds a larger navigation layout whose FrameLayout root holds a content FrameLayout and a
 * LinearLayout with a RadioGroup, five RadioButtons, five numbered icons and five numbered tip
 * icons. Callers get it through inflate, which loads the layout and passes the root to bind, or
 * call bind directly on an existing view. bind resolves eighteen children by id in a fixed order,
 * stops at the first absent one and throws with its resource name. flNav needs no lookup because
 * it is the root itself.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class NavigationbarNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by id, unlike flNav, so it is a separate FrameLayout below the root.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * Same object as rootView and as what getRoot returns; both fields come from the root itself.
   */
  @NonNull
  public final FrameLayout flNav;

  @NonNull
  public final LinearLayout llNav;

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
   * navIcon0 to navIcon4 and navTipsicon0 to navTipsicon4 are ten distinct ids, each checked
   * separately, so the layout must contain all ten.
   */
  @NonNull
  public final ImageView navIcon0;

  @NonNull
  public final ImageView navIcon1;

  @NonNull
  public final ImageView navIcon2;

  @NonNull
  public final ImageView navIcon3;

  @NonNull
  public final ImageView navIcon4;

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

  private NavigationbarNewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flNav, @NonNull LinearLayout llNav, @NonNull RadioButton navButtonDojo,
      @NonNull RadioButton navButtonFriends, @NonNull RadioButton navButtonHome,
      @NonNull RadioButton navButtonMall, @NonNull RadioButton navButtonSettings,
      @NonNull RadioGroup navGroup, @NonNull ImageView navIcon0, @NonNull ImageView navIcon1,
      @NonNull ImageView navIcon2, @NonNull ImageView navIcon3, @NonNull ImageView navIcon4,
      @NonNull ImageView navTipsicon0, @NonNull ImageView navTipsicon1,
      @NonNull ImageView navTipsicon2, @NonNull ImageView navTipsicon3,
      @NonNull ImageView navTipsicon4) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flNav = flNav;
    this.llNav = llNav;
    this.navButtonDojo = navButtonDojo;
    this.navButtonFriends = navButtonFriends;
    this.navButtonHome = navButtonHome;
    this.navButtonMall = navButtonMall;
    this.navButtonSettings = navButtonSettings;
    this.navGroup = navGroup;
    this.navIcon0 = navIcon0;
    this.navIcon1 = navIcon1;
    this.navIcon2 = navIcon2;
    this.navIcon3 = navIcon3;
    this.navIcon4 = navIcon4;
    this.navTipsicon0 = navTipsicon0;
    this.navTipsicon1 = navTipsicon1;
    this.navTipsicon2 = navTipsicon2;
    this.navTipsicon3 = navTipsicon3;
    this.navTipsicon4 = navTipsicon4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationbarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while the
    // parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.navigationbar_new, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationbarNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flContent;
      // A view with this id but a class other than FrameLayout fails the implied cast with
      // ClassCastException, not with the missing-view error.
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // flNav is taken by casting rather than by id, so it cannot be missing; if the root is not a
      // FrameLayout this throws ClassCastException before llNav and the rest are searched.
      FrameLayout flNav = (FrameLayout) rootView;

      id = R.id.llNav;
      LinearLayout llNav = rootView.findViewById(id);
      if (llNav == null) {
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

      // navGroup is searched after all five buttons, so when several are absent the id reported is
      // the earliest in this sequence.
      id = R.id.nav_group;
      RadioGroup navGroup = rootView.findViewById(id);
      if (navGroup == null) {
        break missingId;
      }

      id = R.id.nav_icon_0;
      ImageView navIcon0 = rootView.findViewById(id);
      if (navIcon0 == null) {
        break missingId;
      }

      id = R.id.nav_icon_1;
      ImageView navIcon1 = rootView.findViewById(id);
      if (navIcon1 == null) {
        break missingId;
      }

      id = R.id.nav_icon_2;
      ImageView navIcon2 = rootView.findViewById(id);
      if (navIcon2 == null) {
        break missingId;
      }

      id = R.id.nav_icon_3;
      ImageView navIcon3 = rootView.findViewById(id);
      if (navIcon3 == null) {
        break missingId;
      }

      id = R.id.nav_icon_4;
      ImageView navIcon4 = rootView.findViewById(id);
      if (navIcon4 == null) {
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

      // Reached only after all eighteen lookups succeed.
      return new NavigationbarNewBinding((FrameLayout) rootView, flContent, flNav, llNav,
          navButtonDojo, navButtonFriends, navButtonHome, navButtonMall, navButtonSettings,
          navGroup, navIcon0, navIcon1, navIcon2, navIcon3, navIcon4, navTipsicon0, navTipsicon1,
          navTipsicon2, navTipsicon3, navTipsicon4);
    }
    // id still holds the value set just before the failing lookup; for example, if nav_icon_2 and
    // nav_tips_icon_0 are both absent, the message names nav_icon_2, because the search ends
    // before nav_tips_icon_0 is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
