/*
 * Binds the fragment_ratinggrid_new layout. It holds the list header layout, a nested
 * LayoutTitleBinding for the ll_title subtree, and the list view. inflate builds the tree and
 * passes its root to bind, which resolves the three IDs in order. If one cannot be found, bind
 * throws an exception naming the first such ID.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentRatinggridNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llListTitle;

  /**
   * A binding over the title subtree, so its widgets are reached through its own fields rather
   * than as a single view.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final ListView lvRatingList;

  private FragmentRatinggridNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llListTitle, @NonNull LayoutTitleBinding llTitle,
      @NonNull ListView lvRatingList) {
    this.rootView = rootView;
    this.llListTitle = llListTitle;
    this.llTitle = llTitle;
    this.lvRatingList = lvRatingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatinggridNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatinggridNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_ratinggrid_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatinggridNewBinding bind(@NonNull View rootView) {
    int id;
    // The order fixes which ID the error names when several are absent: llListTitle, then
    // ll_title, then lvRatingList.
    missingId: {
      id = R.id.llListTitle;
      LinearLayout llListTitle = rootView.findViewById(id);
      if (llListTitle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Created as soon as the title view is found, before lvRatingList is checked.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.lvRatingList;
      ListView lvRatingList = rootView.findViewById(id);
      if (lvRatingList == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast fails with ClassCastException even
      // though all lookups passed.
      return new FragmentRatinggridNewBinding((LinearLayout) rootView, llListTitle, binding_llTitle,
          lvRatingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
