/*
 * Binds the fragment_shop_search layout: a history ListView, a keyword EditText, a keywords
 * GridView and two TextViews. Both inflate overloads end in bind. bind resolves the five IDs in
 * the order history, keyword, keywords, search, textView, and builds the binding only if all of
 * them resolve. If any is absent, it throws a NullPointerException naming the first missing ID
 * instead.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentShopSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView history;

  @NonNull
  public final EditText keyword;

  @NonNull
  public final GridView keywords;

  /**
   * Bound as a plain TextView, while keyword is the EditText in this layout.
   */
  @NonNull
  public final TextView search;

  @NonNull
  public final TextView textView;

  private FragmentShopSearchBinding(@NonNull LinearLayout rootView, @NonNull ListView history,
      @NonNull EditText keyword, @NonNull GridView keywords, @NonNull TextView search,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.history = history;
    this.keyword = keyword;
    this.keywords = keywords;
    this.search = search;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shop_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id holding the ID that failed,
    // skipping all later lookups.
    missingId: {
      id = R.id.history;
      ListView history = (ListView) rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.keyword;
      EditText keyword = (EditText) rootView.findViewById(id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.keywords;
      // Must be a GridView or subclass under this ID, or the cast throws ClassCastException.
      GridView keywords = (GridView) rootView.findViewById(id);
      if (keywords == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = (TextView) rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout.
      return new FragmentShopSearchBinding((LinearLayout) rootView, history, keyword, keywords,
          search, textView);
    }
    // For example, if keywords is missing, history and keyword pass their checks, id stays
    // R.id.keywords, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
