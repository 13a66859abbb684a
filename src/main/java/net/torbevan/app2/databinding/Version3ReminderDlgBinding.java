/*
 * Binds the dialog layout version3_reminder_dlg: a ConstraintLayout root with a title, two content
 * text views and positive and negative buttons, all five of them TextViews. bind finds the five
 * views by ID before calling the private constructor. inflate creates the tree and delegates to
 * bind.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

/**
 * Each instance wraps one inflated dialog layout; its final fields point into that copy.
 */
public final class Version3ReminderDlgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNegative;

    @NonNull
    public final TextView btnPositive;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContent2;

    @NonNull
    public final TextView tvTitle;

    /**
     * All five children have the TextView type, so argument order alone keeps btnNegative,
     * btnPositive and the text fields from being mixed up.
     */
    private Version3ReminderDlgBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnNegative, @NonNull TextView btnPositive, @NonNull TextView tvContent,
            @NonNull TextView tvContent2, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.tvContent = tvContent;
        this.tvContent2 = tvContent2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Version3ReminderDlgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Version3ReminderDlgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so layout params come from the parent; addView below attaches
        // the root only when asked.
        View root = inflater.inflate(R.layout.version3_reminder_dlg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, or the cast in the return throws ClassCastException.
     */
    @NonNull
    public static Version3ReminderDlgBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // A break leaves id on the failed lookup. For example, if tv_content2 is missing, the
        // first three lookups pass, id stays R.id.tv_content2, and tvTitle is never searched.
        missingId: {
            id = R.id.btn_negative;
            TextView btnNegative = rootView.findViewById(id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btn_positive;
            TextView btnPositive = rootView.findViewById(id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_content2;
            TextView tvContent2 = rootView.findViewById(id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view.
            return new Version3ReminderDlgBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
                    tvContent, tvContent2, tvTitle);
        }
        // Turns the failed integer ID into its readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
