/*
 * Wraps the setdataitem layout, whose LinearLayout root holds a content and a title TextView. The
 * inflate overloads create the tree and delegate to bind. bind resolves both text views by id and
 * builds the binding only if each is found; otherwise it throws with the resource name of the
 * missing id.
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

public final class SetdataitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView setdataTextViewContent;

  @NonNull
  public final TextView setdataTextViewTitle;

  private SetdataitemBinding(@NonNull LinearLayout rootView,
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
  public static SetdataitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetdataitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so root is always the layout's own root.
    // The parent, if given, only shapes its layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.setdataitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetdataitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, content before title, and that order decides which id
      // the error reports when several are missing.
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

      return new SetdataitemBinding((LinearLayout) rootView, setdataTextViewContent,
          setdataTextViewTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
