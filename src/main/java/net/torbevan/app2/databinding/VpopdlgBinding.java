/*
 * Binds the vpopdlg layout to typed fields: a title text view, a date picker, an edit text, a
 * spinner, a radio group, two radio buttons, two rule layouts, and content and button container
 * layouts. inflate loads the layout and passes the root to bind. bind looks up eleven children by
 * id in field order, takes llRoot from the root itself, and throws a NullPointerException naming
 * the first id that is absent.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class VpopdlgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llHorizontalRule1;

    @NonNull
    public final LinearLayout llHorizontalRule2;

    /**
     * Not found by id: it is the root view cast to LinearLayout, so llRoot and getRoot() return
     * the same object.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final DatePicker popDatePicker;

    @NonNull
    public final EditText popEditText;

    @NonNull
    public final LinearLayout popLayoutButtons;

    @NonNull
    public final LinearLayout popLayoutContent;

    @NonNull
    public final RadioButton popRadiobtnFemale;

    @NonNull
    public final RadioButton popRadiobtnMale;

    @NonNull
    public final RadioGroup popRadiogroup;

    @NonNull
    public final Spinner popSpinner;

    @NonNull
    public final TextView popTextViewTitle;

    private VpopdlgBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llHorizontalRule1, @NonNull LinearLayout llHorizontalRule2,
            @NonNull LinearLayout llRoot, @NonNull DatePicker popDatePicker,
            @NonNull EditText popEditText, @NonNull LinearLayout popLayoutButtons,
            @NonNull LinearLayout popLayoutContent, @NonNull RadioButton popRadiobtnFemale,
            @NonNull RadioButton popRadiobtnMale, @NonNull RadioGroup popRadiogroup,
            @NonNull Spinner popSpinner, @NonNull TextView popTextViewTitle) {
        this.rootView = rootView;
        this.llHorizontalRule1 = llHorizontalRule1;
        this.llHorizontalRule2 = llHorizontalRule2;
        this.llRoot = llRoot;
        this.popDatePicker = popDatePicker;
        this.popEditText = popEditText;
        this.popLayoutButtons = popLayoutButtons;
        this.popLayoutContent = popLayoutContent;
        this.popRadiobtnFemale = popRadiobtnFemale;
        this.popRadiobtnMale = popRadiobtnMale;
        this.popRadiogroup = popRadiogroup;
        this.popSpinner = popSpinner;
        this.popTextViewTitle = popTextViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VpopdlgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VpopdlgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below so that bind receives the inflated root itself;
        // passing true to the inflater would make it return parent instead.
        View root = inflater.inflate(R.layout.vpopdlg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VpopdlgBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        missingId: {
            // Checks start with the two rule layouts; the first id whose lookup returns null is
            // the one reported.
            id = R.id.ll_horizontal_rule_1;
            LinearLayout llHorizontalRule1 = rootView.findViewById(id);
            if (llHorizontalRule1 == null) {
                break missingId;
            }

            id = R.id.ll_horizontal_rule_2;
            LinearLayout llHorizontalRule2 = rootView.findViewById(id);
            if (llHorizontalRule2 == null) {
                break missingId;
            }

            // No lookup and no null check: the root is used as llRoot, and id keeps
            // R.id.ll_horizontal_rule_2 until the next assignment, which does no harm because no
            // break can occur between them.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.pop_datePicker;
            DatePicker popDatePicker = rootView.findViewById(id);
            if (popDatePicker == null) {
                break missingId;
            }

            id = R.id.pop_editText;
            EditText popEditText = rootView.findViewById(id);
            if (popEditText == null) {
                break missingId;
            }

            id = R.id.pop_layout_buttons;
            LinearLayout popLayoutButtons = rootView.findViewById(id);
            if (popLayoutButtons == null) {
                break missingId;
            }

            id = R.id.pop_layout_content;
            LinearLayout popLayoutContent = rootView.findViewById(id);
            if (popLayoutContent == null) {
                break missingId;
            }

            // Both radio buttons are found from rootView rather than from popRadiogroup, so the
            // binding does not require them to be children of the group.
            id = R.id.pop_radiobtn_female;
            RadioButton popRadiobtnFemale = rootView.findViewById(id);
            if (popRadiobtnFemale == null) {
                break missingId;
            }

            id = R.id.pop_radiobtn_male;
            RadioButton popRadiobtnMale = rootView.findViewById(id);
            if (popRadiobtnMale == null) {
                break missingId;
            }

            id = R.id.pop_radiogroup;
            RadioGroup popRadiogroup = rootView.findViewById(id);
            if (popRadiogroup == null) {
                break missingId;
            }

            id = R.id.pop_spinner;
            Spinner popSpinner = rootView.findViewById(id);
            if (popSpinner == null) {
                break missingId;
            }

            id = R.id.pop_textView_title;
            TextView popTextViewTitle = rootView.findViewById(id);
            if (popTextViewTitle == null) {
                break missingId;
            }

            // The first argument and llRoot are the same cast of rootView; a root that is not a
            // LinearLayout has already failed at the earlier llRoot cast.
            return new VpopdlgBinding((LinearLayout) rootView, llHorizontalRule1, llHorizontalRule2,
                    llRoot, popDatePicker, popEditText, popLayoutButtons, popLayoutContent,
                    popRadiobtnFemale, popRadiobtnMale, popRadiogroup, popSpinner,
                    popTextViewTitle);
        }
        // For example, with pop_spinner absent, the nine lookups before it succeed and id still
        // holds R.id.pop_spinner, whose resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
