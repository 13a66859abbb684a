/*
 * Binds the recharge record layout: a ListView and a TextView under a LinearLayout root. inflate
 * builds the layout and passes the root to bind. bind finds listView first, then testGet, and
 * throws at the first absent id. When both are found, the private constructor stores them with the
 * root.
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

public final class FragmentRechargeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView testGet;

  private FragmentRechargeRecordBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull TextView testGet) {
    this.rootView = rootView;
    this.listView = listView;
    this.testGet = testGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives LayoutParams of the parent's type. The view
    // is attached by hand below, so inflate returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_recharge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    // If listView is absent, testGet is never searched and the error names listView.
    missingId: {
      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.testGet;
      TextView testGet = rootView.findViewById(id);
      if (testGet == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentRechargeRecordBinding((LinearLayout) rootView, listView, testGet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
