/*
 * Binds the fragment_us layout, whose root is cast to LinearLayout, to a nested LayoutTitleBinding
 * for the ll_title view and to the wrapper LinearLayout. inflate creates the layout and hands its
 * root to bind, which throws a NullPointerException naming the first of these two ids it cannot
 * find.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final LinearLayout wrapper;

  private FragmentUsBinding(@NonNull LinearLayout rootView, @NonNull LayoutTitleBinding llTitle,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than parent, as bind requires; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ll_title is checked and wrapped before wrapper is looked up, so if both are missing the
   * message names ll_title.
   */
  @NonNull
  public static FragmentUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.wrapper;
      LinearLayout wrapper = rootView.findViewById(id);
      if (wrapper == null) {
        break missingId;
      }

      return new FragmentUsBinding((LinearLayout) rootView, binding_llTitle, wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
