/*
 * Binds R.layout.fragment_rating_list, whose LinearLayout root must contain a TextView with id
 * rating and a WebView with id wvRatingList. inflate creates the tree and passes its root to bind.
 * bind looks up both views and builds the binding only when both exist; otherwise it throws
 * NullPointerException naming the missing id.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentRatingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rating;

  /**
   * Found by findViewById like any other view. This class does no WebView setup, so loading
   * content is left to whoever holds the binding.
   */
  @NonNull
  public final WebView wvRatingList;

  private FragmentRatingListBinding(@NonNull LinearLayout rootView, @NonNull TextView rating,
      @NonNull WebView wvRatingList) {
    this.rootView = rootView;
    this.rating = rating;
    this.wvRatingList = wvRatingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rating_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Example: if only wvRatingList is missing, rating is found, id moves on to R.id.wvRatingList,
    // and that name appears in the exception message.
    missingId: {
      id = R.id.rating;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.wvRatingList;
      WebView wvRatingList = rootView.findViewById(id);
      if (wvRatingList == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast to succeed.
      return new FragmentRatingListBinding((LinearLayout) rootView, rating, wvRatingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
