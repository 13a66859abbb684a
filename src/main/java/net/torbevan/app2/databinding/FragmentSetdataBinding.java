/*
 * Binds the set-data layout: an included title section and a ListView under a LinearLayout root.
 * inflate builds the layout and passes its root to bind. bind finds ll_title, wraps it at once in
 * a LayoutTitleBinding, then finds the list. It throws at the first absent id, or returns a
 * binding holding both and the root.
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

public final class FragmentSetdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final ListView setdataListView;

  private FragmentSetdataBinding(@NonNull LinearLayout rootView, @NonNull LayoutTitleBinding llTitle,
                                 @NonNull ListView setdataListView) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.setdataListView = setdataListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetdataBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams of its type. The root is added by hand below,
    // so inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_setdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetdataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // The nested binding is built before the list lookup, so if setdata_listView is missing, the
      // title section has already been bound when the error is thrown.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.setdata_listView;
      ListView setdataListView = rootView.findViewById(id);
      if (setdataListView == null) {
        break missingId;
      }

      // Reached only when both ids were found. The cast requires the layout's top element to be a
      // LinearLayout.
      return new FragmentSetdataBinding((LinearLayout) rootView, binding_llTitle, setdataListView);
    }
    // The message carries the resource name of whichever id ended the block: ll_title if it was
    // absent, otherwise setdata_listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
