/*
 * Binds the search panel layout, a ConstraintLayout root with a text field, a search icon inside a
 * button container, two spinners and three title labels. Callers use inflate to build the tree or
 * bind to wrap an existing one. bind checks each child in a fixed order and either returns an
 * object whose fields are all non-null or throws, naming the first missing id. The object only
 * holds references and adds no behaviour of its own.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class RelativelayoutSearchBinding implements ViewBinding {
    /**
     * getRoot returns this as ConstraintLayout, so a layout whose root is any other type cannot be
     * bound.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final RelativeLayout rlSearchBtn;

    @NonNull
    public final Spinner spinner;

    /**
     * Bound from the id spinner_type, while the other spinner uses the id spinner; the two are
     * told apart only by these ids.
     */
    @NonNull
    public final Spinner spinnerType;

    @NonNull
    public final TextView tvSearchTitle;

    @NonNull
    public final TextView tvStyleTitle;

    @NonNull
    public final TextView tvTypeTitle;

    private RelativelayoutSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etSearch, @NonNull ImageView ivSearch,
            @NonNull RelativeLayout rlSearchBtn, @NonNull Spinner spinner,
            @NonNull Spinner spinnerType, @NonNull TextView tvSearchTitle,
            @NonNull TextView tvStyleTitle, @NonNull TextView tvTypeTitle) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.rlSearchBtn = rlSearchBtn;
        this.spinner = spinner;
        this.spinnerType = spinnerType;
        this.tvSearchTitle = tvSearchTitle;
        this.tvStyleTitle = tvStyleTitle;
        this.tvTypeTitle = tvTypeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativelayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativelayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false is always passed to the inflater, and attaching is done below by
        // hand, so the returned root is never the parent.
        View root = inflater.inflate(R.layout.relativelayout_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so a layout that lacks a required child fails at
        // inflation time.
        return bind(root);
    }

    @NonNull
    public static RelativelayoutSearchBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw after the block; the return inside runs only when all
        // eight lookups have found their view.
        missingId: {
            // The first missing view in this order is the one reported; for example, if etSearch
            // is present but rlSearchBtn and tvTypeTitle are absent, the message names
            // rlSearchBtn.
            id = R.id.etSearch;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.rlSearchBtn;
            RelativeLayout rlSearchBtn = rootView.findViewById(id);
            if (rlSearchBtn == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = rootView.findViewById(id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.spinner_type;
            Spinner spinnerType = rootView.findViewById(id);
            if (spinnerType == null) {
                break missingId;
            }

            id = R.id.tvSearchTitle;
            TextView tvSearchTitle = rootView.findViewById(id);
            if (tvSearchTitle == null) {
                break missingId;
            }

            id = R.id.tvStyleTitle;
            TextView tvStyleTitle = rootView.findViewById(id);
            if (tvStyleTitle == null) {
                break missingId;
            }

            id = R.id.tvTypeTitle;
            TextView tvTypeTitle = rootView.findViewById(id);
            if (tvTypeTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException before construction if the root is not a
            // ConstraintLayout.
            return new RelativelayoutSearchBinding((ConstraintLayout) rootView, etSearch, ivSearch,
                    rlSearchBtn, spinner, spinnerType, tvSearchTitle, tvStyleTitle, tvTypeTitle);
        }
        // Uses id as it was left at the failed step to build a readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
