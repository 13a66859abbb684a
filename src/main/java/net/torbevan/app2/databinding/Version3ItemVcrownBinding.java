/*
 * Binds the CardView item layout version3_item_vcrown to typed fields. inflate builds the view
 * tree and hands its root to bind. bind looks up one image, one text view and ten guidelines by
 * ID, then passes them to the private constructor. Callers either inflate a fresh copy or bind a
 * root that is already inflated. Each field is set once and is final, and a missing ID ends
 * binding with a NullPointerException rather than leaving a half-filled binding.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

/**
 * Instances come only from bind, because the constructor is private, so every field points at a
 * view that was actually found in the layout.
 */
public final class Version3ItemVcrownBinding implements ViewBinding {
    /**
     * The top view of the layout, kept private and exposed through getRoot with the CardView type
     * rather than a plain View.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Guideline horizontalGuideline1;

    @NonNull
    public final Guideline horizontalGuideline2;

    @NonNull
    public final Guideline horizontalGuideline3;

    @NonNull
    public final Guideline horizontalGuideline4;

    @NonNull
    public final Guideline horizontalGuideline5;

    @NonNull
    public final Guideline horizontalGuideline6;

    @NonNull
    public final ImageView ivCenter;

    @NonNull
    public final TextView tvFName;

    @NonNull
    public final Guideline verticalGuideline1;

    @NonNull
    public final Guideline verticalGuideline2;

    @NonNull
    public final Guideline verticalGuideline3;

    @NonNull
    public final Guideline verticalGuideline4;

    private Version3ItemVcrownBinding(@NonNull CardView rootView,
            @NonNull Guideline horizontalGuideline1, @NonNull Guideline horizontalGuideline2,
            @NonNull Guideline horizontalGuideline3, @NonNull Guideline horizontalGuideline4,
            @NonNull Guideline horizontalGuideline5, @NonNull Guideline horizontalGuideline6,
            @NonNull ImageView ivCenter, @NonNull TextView tvFName,
            @NonNull Guideline verticalGuideline1, @NonNull Guideline verticalGuideline2,
            @NonNull Guideline verticalGuideline3, @NonNull Guideline verticalGuideline4) {
        this.rootView = rootView;
        this.horizontalGuideline1 = horizontalGuideline1;
        this.horizontalGuideline2 = horizontalGuideline2;
        this.horizontalGuideline3 = horizontalGuideline3;
        this.horizontalGuideline4 = horizontalGuideline4;
        this.horizontalGuideline5 = horizontalGuideline5;
        this.horizontalGuideline6 = horizontalGuideline6;
        this.ivCenter = ivCenter;
        this.tvFName = tvFName;
        this.verticalGuideline1 = verticalGuideline1;
        this.verticalGuideline2 = verticalGuideline2;
        this.verticalGuideline3 = verticalGuideline3;
        this.verticalGuideline4 = verticalGuideline4;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a parent and stays detached, so the
     * caller must add it to a view group itself.
     */
    @NonNull
    public static Version3ItemVcrownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Version3ItemVcrownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent's type
        // without attaching, and the addView below then attaches it if asked, so the root is
        // already in the parent when bind runs.
        View root = inflater.inflate(R.layout.version3_item_vcrown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the CardView at the top of this layout, because the final cast throws
     * ClassCastException for any other view type; the lookups search the whole subtree under it.
     */
    @NonNull
    public static Version3ItemVcrownBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Any break skips the return and falls through to the throw below, with id still holding
        // the ID that failed; for example, a layout without ivCenter passes the six guideline
        // checks, leaves id at R.id.ivCenter, and never searches tvFName or the vertical
        // guidelines.
        missingId: {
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

            id = R.id.horizontal_guideline_3;
            Guideline horizontalGuideline3 = rootView.findViewById(id);
            if (horizontalGuideline3 == null) {
                break missingId;
            }

            id = R.id.horizontal_guideline_4;
            Guideline horizontalGuideline4 = rootView.findViewById(id);
            if (horizontalGuideline4 == null) {
                break missingId;
            }

            id = R.id.horizontal_guideline_5;
            Guideline horizontalGuideline5 = rootView.findViewById(id);
            if (horizontalGuideline5 == null) {
                break missingId;
            }

            id = R.id.horizontal_guideline_6;
            Guideline horizontalGuideline6 = rootView.findViewById(id);
            if (horizontalGuideline6 == null) {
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

            id = R.id.vertical_guideline_3;
            Guideline verticalGuideline3 = rootView.findViewById(id);
            if (verticalGuideline3 == null) {
                break missingId;
            }

            id = R.id.vertical_guideline_4;
            Guideline verticalGuideline4 = rootView.findViewById(id);
            if (verticalGuideline4 == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned a view.
            return new Version3ItemVcrownBinding((CardView) rootView, horizontalGuideline1,
                    horizontalGuideline2, horizontalGuideline3, horizontalGuideline4,
                    horizontalGuideline5, horizontalGuideline6, ivCenter, tvFName,
                    verticalGuideline1, verticalGuideline2, verticalGuideline3, verticalGuideline4);
        }
        // getResourceName gives the package:type/entry form, so the message shows the readable ID
        // name instead of its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
