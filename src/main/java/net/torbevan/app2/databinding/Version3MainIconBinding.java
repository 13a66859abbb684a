/*
 * Binds the ConstraintLayout icon layout version3_main_icon: a background image, a center image, a
 * text view and three vertical guidelines. inflate builds the tree and passes its root to bind.
 * bind finds the six views by ID in a fixed order and calls the private constructor only after all
 * of them are found, so a binding never exists with a field missing.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

/**
 * Each instance wraps one inflated copy of the layout; its final fields point at views inside that
 * copy.
 */
public final class Version3MainIconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline centerVerticalGuideline1;

    @NonNull
    public final Guideline centerVerticalGuideline2;

    @NonNull
    public final Guideline centerVerticalGuideline3;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivCenter;

    @NonNull
    public final TextView tvFName;

    /**
     * Stores what bind found; no checks happen here, so it must only be reached after every lookup
     * succeeded.
     */
    private Version3MainIconBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline centerVerticalGuideline1,
            @NonNull Guideline centerVerticalGuideline2,
            @NonNull Guideline centerVerticalGuideline3, @NonNull ImageView ivBackground,
            @NonNull ImageView ivCenter, @NonNull TextView tvFName) {
        this.rootView = rootView;
        this.centerVerticalGuideline1 = centerVerticalGuideline1;
        this.centerVerticalGuideline2 = centerVerticalGuideline2;
        this.centerVerticalGuideline3 = centerVerticalGuideline3;
        this.ivBackground = ivBackground;
        this.ivCenter = ivCenter;
        this.tvFName = tvFName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is inflated detached and without layout params taken from a parent.
     */
    @NonNull
    public static Version3MainIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Version3MainIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the parent is used only for layout params until
        // addView runs.
        View root = inflater.inflate(R.layout.version3_main_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, or the cast in the return throws; views are searched
     * anywhere in its subtree.
     */
    @NonNull
    public static Version3MainIconBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // A break leaves id on the failed lookup. For example, if iv_background is absent, the
        // three guidelines are found, the message names iv_background, and ivCenter and tvFName
        // are never searched.
        missingId: {
            id = R.id.center_vertical_guideline_1;
            Guideline centerVerticalGuideline1 = rootView.findViewById(id);
            if (centerVerticalGuideline1 == null) {
                break missingId;
            }

            id = R.id.center_vertical_guideline_2;
            Guideline centerVerticalGuideline2 = rootView.findViewById(id);
            if (centerVerticalGuideline2 == null) {
                break missingId;
            }

            id = R.id.center_vertical_guideline_3;
            Guideline centerVerticalGuideline3 = rootView.findViewById(id);
            if (centerVerticalGuideline3 == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView ivBackground = rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ivCenter;
            ImageView ivCenter = rootView.findViewById(id);
            if (ivCenter == null) {
                break missingId;
            }

            id = R.id.tvFName;
            TextView tvFName = rootView.findViewById(id);
            if (tvFName == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view.
            return new Version3MainIconBinding((ConstraintLayout) rootView, centerVerticalGuideline1,
                    centerVerticalGuideline2, centerVerticalGuideline3, ivBackground, ivCenter,
                    tvFName);
        }
        // Builds the readable resource name for the failed ID so the exception points at the exact
        // view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
