/*
 * Binds the coin and points layout, whose RelativeLayout root holds images, two text views and a
 * nested recharge container. inflate builds the tree and passes it to bind, which looks up each
 * child by id in a fixed order and throws, naming the first missing id. bind does not look up
 * rlVCoins; it takes the root directly, so rlVCoins and getRoot return the same object.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class RelativeLayoutVCoinBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRecharge;

    @NonNull
    public final ImageView ivVCoins;

    @NonNull
    public final ImageView ivVPoints;

    /**
     * The same instance as rootView, so changing its visibility or listeners affects the whole
     * layout, not a nested part of it.
     */
    @NonNull
    public final RelativeLayout rlVCoins;

    @NonNull
    public final RelativeLayout rlVCoinsCharge;

    @NonNull
    public final TextView tvVCoins;

    @NonNull
    public final TextView tvVPoints;

    private RelativeLayoutVCoinBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivRecharge, @NonNull ImageView ivVCoins, @NonNull ImageView ivVPoints,
            @NonNull RelativeLayout rlVCoins, @NonNull RelativeLayout rlVCoinsCharge,
            @NonNull TextView tvVCoins, @NonNull TextView tvVPoints) {
        this.rootView = rootView;
        this.ivRecharge = ivRecharge;
        this.ivVCoins = ivVCoins;
        this.ivVPoints = ivVPoints;
        this.rlVCoins = rlVCoins;
        this.rlVCoinsCharge = rlVCoinsCharge;
        this.tvVCoins = tvVCoins;
        this.tvVPoints = tvVPoints;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeLayoutVCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeLayoutVCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate only borrows the parent for LayoutParams; attaching to a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.relative_layout_v_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeLayoutVCoinBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups run in this order, so with ivVPoints and tvVCoins both absent, only
            // ivVPoints is named in the exception.
            id = R.id.ivRecharge;
            ImageView ivRecharge = rootView.findViewById(id);
            if (ivRecharge == null) {
                break missingId;
            }

            id = R.id.ivVCoins;
            ImageView ivVCoins = rootView.findViewById(id);
            if (ivVCoins == null) {
                break missingId;
            }

            id = R.id.ivVPoints;
            ImageView ivVPoints = rootView.findViewById(id);
            if (ivVPoints == null) {
                break missingId;
            }

            // the layout root itself is rlVCoins
            RelativeLayout rlVCoins = (RelativeLayout) rootView;

            // This comes right after the root cast, and the cast has no id check: a root that is
            // not a RelativeLayout throws ClassCastException there instead of the missing-view
            // exception.
            id = R.id.rlVCoinsCharge;
            RelativeLayout rlVCoinsCharge = rootView.findViewById(id);
            if (rlVCoinsCharge == null) {
                break missingId;
            }

            id = R.id.tvVCoins;
            TextView tvVCoins = rootView.findViewById(id);
            if (tvVCoins == null) {
                break missingId;
            }

            id = R.id.tvVPoints;
            TextView tvVPoints = rootView.findViewById(id);
            if (tvVPoints == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as rlVCoins, which keeps both
            // fields pointing at the same view.
            return new RelativeLayoutVCoinBinding((RelativeLayout) rootView, ivRecharge, ivVCoins,
                    ivVPoints, rlVCoins, rlVCoinsCharge, tvVCoins, tvVPoints);
        }
        // id still holds the value set just before the lookup that broke out, so the message names
        // that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
