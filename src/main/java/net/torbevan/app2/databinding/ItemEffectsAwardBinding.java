/*
 * Holds the two TextViews of the item_effects_award layout, setdataTextViewContent and
 * setdataTextViewTitle, under a LinearLayout root. Callers either inflate the layout through one
 * of the two inflate methods or pass an existing root to bind. In both cases bind searches the
 * tree by id and returns a fully populated binding or throws.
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

public final class ItemEffectsAwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView setdataTextViewContent;

  @NonNull
  public final TextView setdataTextViewTitle;

  private ItemEffectsAwardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView setdataTextViewContent, @NonNull TextView setdataTextViewTitle) {
    this.rootView = rootView;
    this.setdataTextViewContent = setdataTextViewContent;
    this.setdataTextViewTitle = setdataTextViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectsAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectsAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so inflate returns the row itself
    // rather than the parent, and bind receives the row root.
    View root = inflater.inflate(R.layout.item_effects_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectsAwardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Content is resolved before title. When both are missing, the error therefore names
      // setdata_textView_content.
      id = R.id.setdata_textView_content;
      TextView setdataTextViewContent = rootView.findViewById(id);
      if (setdataTextViewContent == null) {
        break missingId;
      }

      id = R.id.setdata_textView_title;
      TextView setdataTextViewTitle = rootView.findViewById(id);
      if (setdataTextViewTitle == null) {
        break missingId;
      }

      return new ItemEffectsAwardBinding((LinearLayout) rootView, setdataTextViewContent,
          setdataTextViewTitle);
    }
    // The id is turned into its resource name, package:type/entry, so the exception message
    // identifies the view by name instead of by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
