/*
 * Binds the fragment_ratinggrid layout. inflate builds the tree, and bind finds the list and the
 * rating text inside it. It returns them together with the LinearLayout root, or throws if either
 * one is missing.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentRatinggridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView cRatinggridList;

  @NonNull
  public final TextView rating;

  private FragmentRatinggridBinding(@NonNull LinearLayout rootView,
      @NonNull ListView cRatinggridList, @NonNull TextView rating) {
    this.rootView = rootView;
    this.cRatinggridList = cRatinggridList;
    this.rating = rating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatinggridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatinggridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned to bind. Attaching, when asked
    // for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ratinggrid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatinggridBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks here with id still set to its ID. c_ratinggrid_list is checked first,
    // so if both views are absent the message names it.
    missingId: {
      id = R.id.c_ratinggrid_list;
      ListView cRatinggridList = rootView.findViewById(id);
      if (cRatinggridList == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the bound tree is not a LinearLayout.
      return new FragmentRatinggridBinding((LinearLayout) rootView, cRatinggridList, rating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
