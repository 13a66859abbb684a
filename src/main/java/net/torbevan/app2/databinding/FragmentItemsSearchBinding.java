/*
 * Binds the fragment_items_search layout: an EditText, a GridView and a TextView under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which checks keyword,
 * keywords and search in that order. It throws naming the first one that is missing; otherwise it
 * returns a binding whose three fields are non-null.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentItemsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText keyword;

  @NonNull
  public final GridView keywords;

  @NonNull
  public final TextView search;

  private FragmentItemsSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText keyword,
      @NonNull GridView keywords, @NonNull TextView search) {
    this.rootView = rootView;
    this.keyword = keyword;
    this.keywords = keywords;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; it is attached below only
    // when requested, and then it must not be null.
    View root = inflater.inflate(R.layout.fragment_items_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemsSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its resource id kept in id.
    int id;
    missingId: {
      id = R.id.keyword;
      EditText keyword = rootView.findViewById(id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.keywords;
      GridView keywords = rootView.findViewById(id);
      if (keywords == null) {
        break missingId;
      }

      id = R.id.search;
      // Here search is bound as a TextView, while FragmentItemNewestBinding binds the same id as
      // an ImageView. Each binding casts to its own field type, so each layout must use the class
      // its binding expects.
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentItemsSearchBinding((LinearLayout) rootView, keyword, keywords, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
