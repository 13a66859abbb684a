/*
 * Wraps the vselectdlg layout, whose root LinearLayout is the only view this binding exposes,
 * under two names: getRoot and the vselectdlg field.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class VselectdlgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout vselectdlg;

    private VselectdlgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout vselectdlg) {
        this.rootView = rootView;
        this.vselectdlg = vselectdlg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VselectdlgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VselectdlgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vselectdlg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VselectdlgBinding bind(@NonNull View rootView) {
        // Unlike the other bind methods, this one does no child lookup that would fail on null, so
        // a null root is rejected explicitly here; the NonNull annotation does not stop a null at
        // run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields receive the same view; any LinearLayout is accepted, since nothing inside it
        // is checked.
        return new VselectdlgBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
