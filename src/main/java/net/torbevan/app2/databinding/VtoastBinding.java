/*
 * Binds the vtoast layout, a LinearLayout root holding the toast_notice text view, to typed
 * fields. inflate loads the layout and hands the root to bind, which returns the binding or throws
 * a NullPointerException naming toast_notice when that view is absent.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class VtoastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView toastNotice;

    private VtoastBinding(@NonNull LinearLayout rootView, @NonNull TextView toastNotice) {
        this.rootView = rootView;
        this.toastNotice = toastNotice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VtoastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VtoastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value as the inflated LinearLayout, which bind casts;
        // parent only contributes layout params, and a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.vtoast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VtoastBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        missingId: {
            id = R.id.toast_notice;
            TextView toastNotice = rootView.findViewById(id);
            if (toastNotice == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here even though
            // toast_notice was found.
            return new VtoastBinding((LinearLayout) rootView, toastNotice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
