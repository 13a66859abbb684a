/*
 * View binding for the main layout, rooted at a DrawerLayout that is also exposed as dlMain. The
 * inflate methods inflate without attaching, attach on request and pass the root to bind. bind
 * finds the side layout, content frame, side menu, navigation bar and scroll wrapper by id, and
 * throws a NullPointerException naming the first one that is missing.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;
import net.torbevan.app2.customUI.components.NavigationBar;
import net.torbevan.app2.customUI.components.SideMenu;

@SuppressWarnings("ALL")
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout dlMain;

  @NonNull
  public final LinearLayout llSideLayout;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final SideMenu mainMenu;

  @NonNull
  public final NavigationBar mainNavigationbar;

  @NonNull
  public final HorizontalScrollView wrapper;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout dlMain,
      @NonNull LinearLayout llSideLayout, @NonNull FrameLayout mainContent,
      @NonNull SideMenu mainMenu, @NonNull NavigationBar mainNavigationbar,
      @NonNull HorizontalScrollView wrapper) {
    this.rootView = rootView;
    this.dlMain = dlMain;
    this.llSideLayout = llSideLayout;
    this.mainContent = mainContent;
    this.mainMenu = mainMenu;
    this.mainNavigationbar = mainNavigationbar;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception can report which view was missing.
    int id;
    missingId: {
      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // before any lookup.
      DrawerLayout dlMain = (DrawerLayout) rootView;

      id = R.id.llSideLayout;
      LinearLayout llSideLayout = rootView.findViewById(id);
      if (llSideLayout == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.main_menu;
      SideMenu mainMenu = rootView.findViewById(id);
      if (mainMenu == null) {
        break missingId;
      }

      id = R.id.main_navigationbar;
      NavigationBar mainNavigationbar = rootView.findViewById(id);
      if (mainNavigationbar == null) {
        break missingId;
      }

      id = R.id.wrapper;
      HorizontalScrollView wrapper = rootView.findViewById(id);
      if (wrapper == null) {
        break missingId;
      }

      // The root appears twice, as the private root and as dlMain.
      return new ActivityMainBinding((DrawerLayout) rootView, dlMain, llSideLayout, mainContent,
          mainMenu, mainNavigationbar, wrapper);
    }
    // Reached only through a break; getResourceName turns the id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
