/*
 * Binds the cardslist_item layout, whose ScrollView root holds a title and a content TextView. The
 * inflate overloads create the tree and pass it to bind, which requires both views and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

/**
 * A view binding class for the layout {@code R.layout.cardslist_item}.
 *
 * <p>Use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * to create an instance of this class.</p>
 */
public final class CardslistItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView setdataTextViewContent;

  @NonNull
  public final TextView setdataTextViewTitle;

  /**
   * Only bind calls this, once both TextViews have been found.
   */
  private CardslistItemBinding(@NonNull ScrollView rootView,
      @NonNull TextView setdataTextViewContent, @NonNull TextView setdataTextViewTitle) {
    this.rootView = rootView;
    this.setdataTextViewContent = setdataTextViewContent;
    this.setdataTextViewTitle = setdataTextViewTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardslistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardslistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; with attachToParent true
    // it must be non-null.
    View root = inflater.inflate(R.layout.cardslist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardslistItemBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so a break leaves the failing ID here.
    int id;
    missingId: {
      // The content view is checked before the title, so if both are absent only the content ID is
      // reported.
      id = R.id.setdata_textView_content;
      TextView setdataTextViewContent = (TextView) rootView.findViewById(id);
      if (setdataTextViewContent == null) {
        break missingId;
      }

      id = R.id.setdata_textView_title;
      TextView setdataTextViewTitle = (TextView) rootView.findViewById(id);
      if (setdataTextViewTitle == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException after both lookups
      // pass.
      return new CardslistItemBinding((ScrollView) rootView, setdataTextViewContent,
          setdataTextViewTitle);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
