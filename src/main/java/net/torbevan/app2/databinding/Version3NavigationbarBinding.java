/*
 * Binds the navigation screen layout version3_navigationbar, whose FrameLayout root holds a
 * content frame, a linear layout, five radio buttons, a radio group, five icons and five tips
 * icons. inflate builds the tree and hands the root to bind. bind looks up eighteen child views by
 * ID and uses the root itself as the navigation frame. A missing ID stops binding with a
 * NullPointerException that names it, so callers never get a partial binding.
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

/**
 * Holds final references to nineteen views besides the private root; one of them, flNav, is the
 * root itself.
 */
public final class Version3NavigationbarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A child frame found by ID, distinct from the root frame.
     */
    @NonNull
    public final FrameLayout flContent;

    /**
     * The same object as rootView; bind assigns it by casting the root, not by a lookup.
     */
    @NonNull
    public final FrameLayout flNav;

    @NonNull
    public final LinearLayout llNav;

    @NonNull
    public final RadioButton navButtonFriends;

    @NonNull
    public final RadioButton navButtonHome;

    @NonNull
    public final RadioButton navButtonMall;

    @NonNull
    public final RadioButton navButtonRoulette;

    @NonNull
    public final RadioButton navButtonSettings;

    @NonNull
    public final RadioGroup navGroup;

    /**
     * navIcon0 to navIcon4 and navTipsicon0 to navTipsicon4 are ten separate fields with ten
     * separate IDs, so code that picks one by number has to map each index to its field itself.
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

    /**
     * The argument order must match the call in bind; many parameters share a type, so swapping
     * two of them would still compile but bind the wrong view.
     */
    private Version3NavigationbarBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContent, @NonNull FrameLayout flNav, @NonNull LinearLayout llNav,
            @NonNull RadioButton navButtonFriends, @NonNull RadioButton navButtonHome,
            @NonNull RadioButton navButtonMall, @NonNull RadioButton navButtonRoulette,
            @NonNull RadioButton navButtonSettings, @NonNull RadioGroup navGroup,
            @NonNull ImageView navIcon0, @NonNull ImageView navIcon1, @NonNull ImageView navIcon2,
            @NonNull ImageView navIcon3, @NonNull ImageView navIcon4,
            @NonNull ImageView navTipsicon0, @NonNull ImageView navTipsicon1,
            @NonNull ImageView navTipsicon2, @NonNull ImageView navTipsicon3,
            @NonNull ImageView navTipsicon4) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.flNav = flNav;
        this.llNav = llNav;
        this.navButtonFriends = navButtonFriends;
        this.navButtonHome = navButtonHome;
        this.navButtonMall = navButtonMall;
        this.navButtonRoulette = navButtonRoulette;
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

    /**
     * Inflates detached and without layout params from a parent; the caller places the root later.
     */
    @NonNull
    public static Version3NavigationbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Version3NavigationbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens through addView so that bind
        // always sees the finished tree.
        View root = inflater.inflate(R.layout.version3_navigationbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the FrameLayout at the top of this layout; the cast for flNav throws
     * ClassCastException for any other type before the remaining lookups run.
     */
    @NonNull
    public static Version3NavigationbarBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // A break leaves id on the failed lookup. For example, if nav_button_mall is missing, the
        // four lookups before it succeed, id stays R.id.nav_button_mall, and the thirteen lookups
        // after it are skipped.
        missingId: {
            id = R.id.flContent;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            // The root is cast rather than searched, and the same cast is applied again for the
            // constructor's first argument.
            FrameLayout flNav = (FrameLayout) rootView;

            id = R.id.llNav;
            LinearLayout llNav = rootView.findViewById(id);
            if (llNav == null) {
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

            id = R.id.nav_button_roulette;
            RadioButton navButtonRoulette = rootView.findViewById(id);
            if (navButtonRoulette == null) {
                break missingId;
            }

            id = R.id.nav_button_settings;
            RadioButton navButtonSettings = rootView.findViewById(id);
            if (navButtonSettings == null) {
                break missingId;
            }

            id = R.id.nav_group;
            RadioGroup navGroup = rootView.findViewById(id);
            if (navGroup == null) {
                break missingId;
            }

            id = R.id.nav_icon0;
            ImageView navIcon0 = rootView.findViewById(id);
            if (navIcon0 == null) {
                break missingId;
            }

            id = R.id.nav_icon1;
            ImageView navIcon1 = rootView.findViewById(id);
            if (navIcon1 == null) {
                break missingId;
            }

            id = R.id.nav_icon2;
            ImageView navIcon2 = rootView.findViewById(id);
            if (navIcon2 == null) {
                break missingId;
            }

            id = R.id.nav_icon3;
            ImageView navIcon3 = rootView.findViewById(id);
            if (navIcon3 == null) {
                break missingId;
            }

            id = R.id.nav_icon4;
            ImageView navIcon4 = rootView.findViewById(id);
            if (navIcon4 == null) {
                break missingId;
            }

            id = R.id.nav_tipsicon0;
            ImageView navTipsicon0 = rootView.findViewById(id);
            if (navTipsicon0 == null) {
                break missingId;
            }

            id = R.id.nav_tipsicon1;
            ImageView navTipsicon1 = rootView.findViewById(id);
            if (navTipsicon1 == null) {
                break missingId;
            }

            id = R.id.nav_tipsicon2;
            ImageView navTipsicon2 = rootView.findViewById(id);
            if (navTipsicon2 == null) {
                break missingId;
            }

            id = R.id.nav_tipsicon3;
            ImageView navTipsicon3 = rootView.findViewById(id);
            if (navTipsicon3 == null) {
                break missingId;
            }

            id = R.id.nav_tipsicon4;
            ImageView navTipsicon4 = rootView.findViewById(id);
            if (navTipsicon4 == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned a view.
            return new Version3NavigationbarBinding((FrameLayout) rootView, flContent, flNav, llNav,
                    navButtonFriends, navButtonHome, navButtonMall, navButtonRoulette,
                    navButtonSettings, navGroup, navIcon0, navIcon1, navIcon2, navIcon3, navIcon4,
                    navTipsicon0, navTipsicon1, navTipsicon2, navTipsicon3, navTipsicon4);
        }
        // The readable resource name of the failed ID goes into the message, so the layout can be
        // checked against it directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
