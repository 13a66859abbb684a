/*
 * Binds the version3_vcrown_item_join_game layout, a CardView with eleven required children, to
 * typed fields: two text views whose ids start with btn, three images, a LinearLayout for the
 * player count and five more text views. inflate loads the layout, optionally adds it to a parent
 * and passes the root to bind. bind finds every child by id in a fixed order and, if any is
 * missing, stops at the first one and throws a NullPointerException naming that id; otherwise it
 * returns an object whose fields are all non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class Version3VcrownItemJoinGameBinding implements ViewBinding {
    /**
     * The card itself, returned by getRoot; it is the same view that was passed to bind, cast to
     * CardView.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Declared as TextView because bind reads btn_apply into a TextView; a layout where this id
     * belongs to an unrelated View type would fail that assignment with a ClassCastException.
     */
    @NonNull
    public final TextView btnApply;

    @NonNull
    public final TextView btnGameInfo;

    @NonNull
    public final ImageView ivDeviceType;

    @NonNull
    public final ImageView ivGameType;

    @NonNull
    public final ImageView ivPlayers;

    @NonNull
    public final LinearLayout llPlayerCount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvGameType;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvNumberOfPlayer;

    private Version3VcrownItemJoinGameBinding(@NonNull CardView rootView,
            @NonNull TextView btnApply, @NonNull TextView btnGameInfo,
            @NonNull ImageView ivDeviceType, @NonNull ImageView ivGameType,
            @NonNull ImageView ivPlayers, @NonNull LinearLayout llPlayerCount,
            @NonNull TextView tvDate, @NonNull TextView tvGameName, @NonNull TextView tvGameType,
            @NonNull TextView tvLevel, @NonNull TextView tvNumberOfPlayer) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnGameInfo = btnGameInfo;
        this.ivDeviceType = ivDeviceType;
        this.ivGameType = ivGameType;
        this.ivPlayers = ivPlayers;
        this.llPlayerCount = llPlayerCount;
        this.tvDate = tvDate;
        this.tvGameName = tvGameName;
        this.tvGameType = tvGameType;
        this.tvLevel = tvLevel;
        this.tvNumberOfPlayer = tvNumberOfPlayer;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static Version3VcrownItemJoinGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Version3VcrownItemJoinGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; parent only provides layout params, and
        // the addView below attaches the card when asked.
        View root = inflater.inflate(R.layout.version3_vcrown_item_join_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Version3VcrownItemJoinGameBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        missingId: {
            // Lookups run in field order, starting with btn_apply, and each one assigns id before
            // searching, so id always names the view being sought when a break happens.
            id = R.id.btn_apply;
            TextView btnApply = rootView.findViewById(id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btn_game_info;
            TextView btnGameInfo = rootView.findViewById(id);
            if (btnGameInfo == null) {
                break missingId;
            }

            id = R.id.iv_device_type;
            ImageView ivDeviceType = rootView.findViewById(id);
            if (ivDeviceType == null) {
                break missingId;
            }

            id = R.id.iv_game_type;
            ImageView ivGameType = rootView.findViewById(id);
            if (ivGameType == null) {
                break missingId;
            }

            id = R.id.iv_players;
            ImageView ivPlayers = rootView.findViewById(id);
            if (ivPlayers == null) {
                break missingId;
            }

            // findViewById searches the whole subtree of rootView, so views nested inside other
            // containers are found here as well as direct children of the card.
            id = R.id.ll_player_count;
            LinearLayout llPlayerCount = rootView.findViewById(id);
            if (llPlayerCount == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            TextView tvGameName = rootView.findViewById(id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tv_game_type;
            TextView tvGameType = rootView.findViewById(id);
            if (tvGameType == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = rootView.findViewById(id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_number_of_player;
            TextView tvNumberOfPlayer = rootView.findViewById(id);
            if (tvNumberOfPlayer == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed, so every field of the returned object
            // is non-null.
            return new Version3VcrownItemJoinGameBinding((CardView) rootView, btnApply, btnGameInfo,
                    ivDeviceType, ivGameType, ivPlayers, llPlayerCount, tvDate, tvGameName,
                    tvGameType, tvLevel, tvNumberOfPlayer);
        }
        // getResourceName turns the numeric id into its package:type/name form; if only tv_level
        // were missing, nine lookups would succeed first and the message would end with tv_level.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
