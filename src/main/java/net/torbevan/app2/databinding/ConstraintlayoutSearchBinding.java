/*
 * Holds the views of the constraintlayout_search layout: a CoordinatorLayout root with a search
 * text field, a search icon, a RelativeLayout and a title text. inflate builds the layout and
 * passes its root to bind, which looks up each child by id in a fixed order; the first one not
 * found stops the lookups and is reported by resource name in a NullPointerException.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ConstraintlayoutSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlSearchBtn;

  @NonNull
  public final TextView tvSearchTitle;

  private ConstraintlayoutSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivSearch, @NonNull RelativeLayout rlSearchBtn,
      @NonNull TextView tvSearchTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.rlSearchBtn = rlSearchBtn;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintlayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintlayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater apply parent's layout params yet
    // leaves the adding to the branch below; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.constraintlayout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintlayoutSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the identifier
    // that was not found, so the message after the block names exactly that view; for example, if
    // etSearch and ivSearch are found but rlSearchBtn is not, id remains R.id.rlSearchBtn and
    // tvSearchTitle is never looked up.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rlSearchBtn;
      RelativeLayout rlSearchBtn = rootView.findViewById(id);
      if (rlSearchBtn == null) {
        break missingId;
      }

      id = R.id.tvSearchTitle;
      TextView tvSearchTitle = rootView.findViewById(id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a CoordinatorLayout; any other root type
      // throws ClassCastException here.
      return new ConstraintlayoutSearchBinding((CoordinatorLayout) rootView, etSearch, ivSearch,
          rlSearchBtn, tvSearchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
