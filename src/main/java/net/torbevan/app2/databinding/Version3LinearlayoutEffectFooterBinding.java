/*
 * Binds the footer layout version3_linearlayout_effect_footer, whose root is a LinearLayout that
 * holds one clear-button image. inflate builds the tree and passes it to bind, which finds the
 * image by ID and throws a NullPointerException naming the ID if it is absent.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class Version3LinearlayoutEffectFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClear;

    /**
     * The same object as rootView, not a separate child; bind fills it from the root itself.
     */
    @NonNull
    public final LinearLayout llFooter;

    private Version3LinearlayoutEffectFooterBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnClear, @NonNull LinearLayout llFooter) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.llFooter = llFooter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Version3LinearlayoutEffectFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Version3LinearlayoutEffectFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching so its layout params come from it; the
        // optional addView attaches it afterwards.
        View root = inflater.inflate(R.layout.version3_linearlayout_effect_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Version3LinearlayoutEffectFooterBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            id = R.id.btnClear;
            ImageView btnClear = rootView.findViewById(id);
            if (btnClear == null) {
                break missingId;
            }

            // No lookup here: the root itself is the footer, so it is cast instead of searched,
            // and a root of any other type throws ClassCastException.
            LinearLayout llFooter = (LinearLayout) rootView;

            return new Version3LinearlayoutEffectFooterBinding((LinearLayout) rootView, btnClear,
                    llFooter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
