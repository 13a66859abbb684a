/*
 * Binds the records layout, whose only looked-up child is one ListView under a LinearLayout root.
 * inflate builds the layout and hands the root to bind. bind finds the list and then either
 * returns a binding holding it and the root, or throws naming listview_record.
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

public final class FragmentRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewRecord;

  private FragmentRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewRecord) {
    this.rootView = rootView;
    this.listviewRecord = listviewRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent. The root is added before bind, so it stays
    // attached even when bind throws.
    View root = inflater.inflate(R.layout.fragment_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.listview_record;
      ListView listviewRecord = rootView.findViewById(id);
      if (listviewRecord == null) {
        break missingId;
      }

      // Reached only when the list was found. The cast requires the layout's top element to be a
      // LinearLayout.
      return new FragmentRecordsBinding((LinearLayout) rootView, listviewRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
