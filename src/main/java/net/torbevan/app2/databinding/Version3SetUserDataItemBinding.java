/*
 * Binds the views of the version3_set_user_data_item layout to typed fields, so callers reach its
 * row layout, arrow image and two text views without looking them up themselves. Callers get an
 * instance from one of the inflate overloads, which inflate the layout and pass its root to bind,
 * or they call bind directly on a view that is already inflated. bind looks up each child by id
 * and either builds the object or throws, naming the first id that is missing.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class Version3SetUserDataItemBinding implements ViewBinding {
    /**
     * Top-level view of the layout, returned by getRoot; bind casts the given view to
     * ConstraintLayout, so a layout with another root type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llUserItem;

    @NonNull
    public final ImageView settingArrow;

    @NonNull
    public final TextView tvUserItem;

    @NonNull
    public final TextView tvUserItemValue;

    private Version3SetUserDataItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llUserItem, @NonNull ImageView settingArrow,
            @NonNull TextView tvUserItem, @NonNull TextView tvUserItemValue) {
        this.rootView = rootView;
        this.llUserItem = llUserItem;
        this.settingArrow = settingArrow;
        this.tvUserItem = tvUserItem;
        this.tvUserItemValue = tvUserItemValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Version3SetUserDataItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Version3SetUserDataItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params while the explicit addView below does the
        // attaching; a true attachToParent with a null parent fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.version3_set_user_data_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Version3SetUserDataItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        missingId: {
            id = R.id.ll_user_item;
            LinearLayout llUserItem = rootView.findViewById(id);
            if (llUserItem == null) {
                break missingId;
            }

            id = R.id.setting_arrow;
            ImageView settingArrow = rootView.findViewById(id);
            if (settingArrow == null) {
                break missingId;
            }

            id = R.id.tv_user_item;
            TextView tvUserItem = rootView.findViewById(id);
            if (tvUserItem == null) {
                break missingId;
            }

            id = R.id.tv_user_item_value;
            TextView tvUserItemValue = rootView.findViewById(id);
            if (tvUserItemValue == null) {
                break missingId;
            }

            return new Version3SetUserDataItemBinding((ConstraintLayout) rootView, llUserItem,
                    settingArrow, tvUserItem, tvUserItemValue);
        }
        // Reached only after a break, so id holds the first lookup that failed; if setting_arrow
        // is absent, for example, ll_user_item was already found and the message names
        // setting_arrow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
