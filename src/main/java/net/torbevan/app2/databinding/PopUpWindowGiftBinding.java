/*
 * Inflates the gift pop-up layout and collects its image, text, container and scroll views into
 * one object so callers reach each child through a field instead of repeated lookups. Callers use
 * either inflate method, which builds the view tree and passes its root to bind, or call bind on a
 * tree they already have. bind looks up every required child by id in a fixed order and fails fast
 * on the first one that is absent. The object holds no state beyond these final references, and
 * getRoot returns the LinearLayout that everything else sits under.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

/**
 * Each instance wraps exactly one view tree, and its fields point into that tree, so it should be
 * dropped together with the views it references.
 */
public final class PopUpWindowGiftBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivNote;

    @NonNull
    public final ImageView ivNoteDetail;

    @NonNull
    public final ImageView ivPrize;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final ImageView ivStore;

    @NonNull
    public final ImageView ivTime;

    @NonNull
    public final LinearLayout llBtn;

    /**
     * Bound from the id ll_content, unlike its neighbours whose ids match the field names, so
     * renaming the id in the layout means changing the lookup in bind, not this field.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final LinearLayout llLocationExpand;

    @NonNull
    public final LinearLayout llNote;

    @NonNull
    public final LinearLayout llNoteDetail;

    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final LinearLayout llStore;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final RelativeLayout rlImgContent;

    @NonNull
    public final ScrollView svView;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvBtnClose;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvLocationTitle;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvNoteTitle;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStatusTitle;

    @NonNull
    public final TextView tvStore;

    @NonNull
    public final TextView tvStoreTitle;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeTitle;

    /**
     * Only bind calls this private constructor, and it does so after checking every lookup, so
     * each public field is guaranteed to hold a non-null view.
     */
    private PopUpWindowGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMore,
            @NonNull ImageView ivLocation, @NonNull ImageView ivNote,
            @NonNull ImageView ivNoteDetail, @NonNull ImageView ivPrize,
            @NonNull ImageView ivStatus, @NonNull ImageView ivStore, @NonNull ImageView ivTime,
            @NonNull LinearLayout llBtn, @NonNull LinearLayout llContent,
            @NonNull LinearLayout llLocation, @NonNull LinearLayout llLocationExpand,
            @NonNull LinearLayout llNote, @NonNull LinearLayout llNoteDetail,
            @NonNull LinearLayout llStatus, @NonNull LinearLayout llStore,
            @NonNull LinearLayout llTime, @NonNull RelativeLayout rlImgContent,
            @NonNull ScrollView svView, @NonNull TextView tvBtn, @NonNull TextView tvBtnClose,
            @NonNull TextView tvItemName, @NonNull TextView tvLocation,
            @NonNull TextView tvLocationTitle, @NonNull TextView tvNote,
            @NonNull TextView tvNoteTitle, @NonNull TextView tvStatus,
            @NonNull TextView tvStatusTitle, @NonNull TextView tvStore, @NonNull TextView tvStoreTitle,
            @NonNull TextView tvTime, @NonNull TextView tvTimeTitle) {
        this.rootView = rootView;
        this.imgMore = imgMore;
        this.ivLocation = ivLocation;
        this.ivNote = ivNote;
        this.ivNoteDetail = ivNoteDetail;
        this.ivPrize = ivPrize;
        this.ivStatus = ivStatus;
        this.ivStore = ivStore;
        this.ivTime = ivTime;
        this.llBtn = llBtn;
        this.llContent = llContent;
        this.llLocation = llLocation;
        this.llLocationExpand = llLocationExpand;
        this.llNote = llNote;
        this.llNoteDetail = llNoteDetail;
        this.llStatus = llStatus;
        this.llStore = llStore;
        this.llTime = llTime;
        this.rlImgContent = rlImgContent;
        this.svView = svView;
        this.tvBtn = tvBtn;
        this.tvBtnClose = tvBtnClose;
        this.tvItemName = tvItemName;
        this.tvLocation = tvLocation;
        this.tvLocationTitle = tvLocationTitle;
        this.tvNote = tvNote;
        this.tvNoteTitle = tvNoteTitle;
        this.tvStatus = tvStatus;
        this.tvStatusTitle = tvStatusTitle;
        this.tvStore = tvStore;
        this.tvStoreTitle = tvStoreTitle;
        this.tvTime = tvTime;
        this.tvTimeTitle = tvTimeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopUpWindowGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build LayoutParams for the root, so the
        // root's layout_* attributes from the XML are not applied until something adds the view to
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopUpWindowGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets LayoutParams that match it; attaching is
        // always switched off here and done by hand below, which keeps a single code path that
        // always returns the root rather than the parent.
        View root = inflater.inflate(R.layout.pop_up_window_gift, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent reaches this call on null and throws, so
            // callers that attach must supply a parent.
            parent.addView(root);
        }
        // Every inflated tree goes through the same checks as a tree handed in from outside.
        return bind(root);
    }

    @NonNull
    public static PopUpWindowGiftBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it still holds the id of the failed lookup after a
        // break.
        int id;
        // Each step stores the id before its lookup, and a null result breaks out of the block to
        // the throw below; only a run in which all lookups succeed reaches the return.
        missingId: {
            // The lookup order decides which missing view gets reported: if both imgMore and
            // tvTime are absent, the break happens here and the message names imgMore, and tvTime
            // is never checked.
            id = R.id.imgMore;
            // findViewById searches the root and its descendants and returns the first match, so a
            // duplicate id in the layout binds whichever copy is found first.
            ImageView imgMore = rootView.findViewById(id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.ivLocation;
            ImageView ivLocation = rootView.findViewById(id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.ivNote;
            ImageView ivNote = rootView.findViewById(id);
            if (ivNote == null) {
                break missingId;
            }

            id = R.id.ivNoteDetail;
            ImageView ivNoteDetail = rootView.findViewById(id);
            if (ivNoteDetail == null) {
                break missingId;
            }

            id = R.id.ivPrize;
            ImageView ivPrize = rootView.findViewById(id);
            if (ivPrize == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            ImageView ivStatus = rootView.findViewById(id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.ivStore;
            ImageView ivStore = rootView.findViewById(id);
            if (ivStore == null) {
                break missingId;
            }

            id = R.id.ivTime;
            ImageView ivTime = rootView.findViewById(id);
            if (ivTime == null) {
                break missingId;
            }

            id = R.id.llBtn;
            LinearLayout llBtn = rootView.findViewById(id);
            if (llBtn == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.llLocation;
            LinearLayout llLocation = rootView.findViewById(id);
            if (llLocation == null) {
                break missingId;
            }

            id = R.id.llLocationExpand;
            LinearLayout llLocationExpand = rootView.findViewById(id);
            if (llLocationExpand == null) {
                break missingId;
            }

            id = R.id.llNote;
            LinearLayout llNote = rootView.findViewById(id);
            if (llNote == null) {
                break missingId;
            }

            id = R.id.llNoteDetail;
            LinearLayout llNoteDetail = rootView.findViewById(id);
            if (llNoteDetail == null) {
                break missingId;
            }

            id = R.id.llStatus;
            LinearLayout llStatus = rootView.findViewById(id);
            if (llStatus == null) {
                break missingId;
            }

            id = R.id.llStore;
            LinearLayout llStore = rootView.findViewById(id);
            if (llStore == null) {
                break missingId;
            }

            id = R.id.llTime;
            LinearLayout llTime = rootView.findViewById(id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.rlImgContent;
            RelativeLayout rlImgContent = rootView.findViewById(id);
            if (rlImgContent == null) {
                break missingId;
            }

            id = R.id.svView;
            ScrollView svView = rootView.findViewById(id);
            if (svView == null) {
                break missingId;
            }

            id = R.id.tvBtn;
            TextView tvBtn = rootView.findViewById(id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tvBtnClose;
            TextView tvBtnClose = rootView.findViewById(id);
            if (tvBtnClose == null) {
                break missingId;
            }

            id = R.id.tvItemName;
            TextView tvItemName = rootView.findViewById(id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvLocationTitle;
            TextView tvLocationTitle = rootView.findViewById(id);
            if (tvLocationTitle == null) {
                break missingId;
            }

            id = R.id.tvNote;
            TextView tvNote = rootView.findViewById(id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tvNoteTitle;
            TextView tvNoteTitle = rootView.findViewById(id);
            if (tvNoteTitle == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvStatusTitle;
            TextView tvStatusTitle = rootView.findViewById(id);
            if (tvStatusTitle == null) {
                break missingId;
            }

            id = R.id.tvStore;
            TextView tvStore = rootView.findViewById(id);
            if (tvStore == null) {
                break missingId;
            }

            id = R.id.tvStoreTitle;
            TextView tvStoreTitle = rootView.findViewById(id);
            if (tvStoreTitle == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTimeTitle;
            TextView tvTimeTitle = rootView.findViewById(id);
            if (tvTimeTitle == null) {
                break missingId;
            }

            // The root itself is not looked up by id; it is cast, which throws ClassCastException
            // if a tree whose root is not a LinearLayout is passed to bind.
            return new PopUpWindowGiftBinding((LinearLayout) rootView, imgMore, ivLocation, ivNote,
                    ivNoteDetail, ivPrize, ivStatus, ivStore, ivTime, llBtn, llContent, llLocation,
                    llLocationExpand, llNote, llNoteDetail, llStatus, llStore, llTime, rlImgContent,
                    svView, tvBtn, tvBtnClose, tvItemName, tvLocation, tvLocationTitle, tvNote,
                    tvNoteTitle, tvStatus, tvStatusTitle, tvStore, tvStoreTitle, tvTime,
                    tvTimeTitle);
        }
        // Turns the numeric id into its readable resource name, of the form package:id/entry, so
        // the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
