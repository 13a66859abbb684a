/*
 * Binds the version3_user_data_item layout, a ConstraintLayout holding a label text view and a
 * value text view, to typed fields. inflate loads the layout and hands the root to bind, which
 * finds both children by id and throws with the missing resource name if either is absent.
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

public final class Version3UserDataItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvUserItem;

    @NonNull
    public final TextView tvUserItemValue;

    private Version3UserDataItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvUserItem, @NonNull TextView tvUserItemValue) {
        this.rootView = rootView;
        this.tvUserItem = tvUserItem;
        this.tvUserItemValue = tvUserItemValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Version3UserDataItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Version3UserDataItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params and does not attach; attaching happens
        // through addView, so the same bind path runs either way, and a true flag with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.version3_user_data_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Version3UserDataItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        missingId: {
            id = R.id.tv_user_item;
            // tv_user_item is checked before tv_user_item_value, so when both are absent the
            // exception names tv_user_item.
            TextView tvUserItem = rootView.findViewById(id);
            if (tvUserItem == null) {
                break missingId;
            }

            id = R.id.tv_user_item_value;
            TextView tvUserItemValue = rootView.findViewById(id);
            if (tvUserItemValue == null) {
                break missingId;
            }

            // The cast expects the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here rather than the missing-view exception.
            return new Version3UserDataItemBinding((ConstraintLayout) rootView, tvUserItem,
                    tvUserItemValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
