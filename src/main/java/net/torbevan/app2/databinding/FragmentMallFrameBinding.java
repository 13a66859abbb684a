/*
 * Binds the fragment_mall_frame layout to typed view references. Both inflate overloads inflate
 * the layout and hand the root to bind. bind searches the tree for ten required children in a
 * fixed order, throws on the first that is absent, and otherwise builds the instance through the
 * private constructor. Four of the children are ConstraintLayout Guidelines and one is wrapped as
 * a nested LayoutTitleBinding. All references are final, so an instance describes exactly one
 * inflated tree.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentMallFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * The four Guideline fields are as mandatory as the visible views: a layout variant lacking any
   * one of these ids makes bind throw.
   */
  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final Guideline horizontalGuideline2;

  @NonNull
  public final ImageView ivSearch;

  /**
   * A nested binding, not a View; it is created from the ll_title view inside bind right after
   * that view passes its check.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView mallbgEmptytips;

  @NonNull
  public final GridView mallbgGridview;

  @NonNull
  public final Spinner spStyle;

  @NonNull
  public final Guideline verticalGuideline1;

  @NonNull
  public final Guideline verticalGuideline2;

  /**
   * Reachable only from bind, which guarantees that each argument is non-null before this runs.
   */
  private FragmentMallFrameBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull Guideline horizontalGuideline1, @NonNull Guideline horizontalGuideline2,
      @NonNull ImageView ivSearch, @NonNull LayoutTitleBinding llTitle,
      @NonNull TextView mallbgEmptytips, @NonNull GridView mallbgGridview, @NonNull Spinner spStyle,
      @NonNull Guideline verticalGuideline1, @NonNull Guideline verticalGuideline2) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.horizontalGuideline1 = horizontalGuideline1;
    this.horizontalGuideline2 = horizontalGuideline2;
    this.ivSearch = ivSearch;
    this.llTitle = llTitle;
    this.mallbgEmptytips = mallbgEmptytips;
    this.mallbgGridview = mallbgGridview;
    this.spStyle = spStyle;
    this.verticalGuideline1 = verticalGuideline1;
    this.verticalGuideline2 = verticalGuideline2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the new root rather than the parent;
    // the parent still supplies layout params, and attaching happens explicitly afterwards.
    View root = inflater.inflate(R.layout.fragment_mall_frame, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, as addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallFrameBinding bind(@NonNull View rootView) {
    // The first absent view breaks out of missingId and is reported by its resource name.
    int id;
    // Order decides what is reported: with horizontal_guideline_2 and vertical_guideline_1 both
    // absent, id still holds R.id.horizontal_guideline_2 at the break, so that is the only id
    // named.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_1;
      Guideline horizontalGuideline1 = rootView.findViewById(id);
      if (horizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_2;
      Guideline horizontalGuideline2 = rootView.findViewById(id);
      if (horizontalGuideline2 == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception raised here propagates out of bind
      // before mallbg_emptytips and later ids are checked.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.mallbg_emptytips;
      TextView mallbgEmptytips = rootView.findViewById(id);
      if (mallbgEmptytips == null) {
        break missingId;
      }

      id = R.id.mallbg_gridview;
      GridView mallbgGridview = rootView.findViewById(id);
      if (mallbgGridview == null) {
        break missingId;
      }

      id = R.id.sp_style;
      Spinner spStyle = rootView.findViewById(id);
      if (spStyle == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_1;
      Guideline verticalGuideline1 = rootView.findViewById(id);
      if (verticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_2;
      Guideline verticalGuideline2 = rootView.findViewById(id);
      if (verticalGuideline2 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of any other type fails here with
      // ClassCastException after all lookups succeed.
      return new FragmentMallFrameBinding((LinearLayout) rootView, etSearch, horizontalGuideline1,
          horizontalGuideline2, ivSearch, binding_llTitle, mallbgEmptytips, mallbgGridview, spStyle,
          verticalGuideline1, verticalGuideline2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:type/entry form, so the message ends in something like
    // id/vertical_guideline_2 rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
