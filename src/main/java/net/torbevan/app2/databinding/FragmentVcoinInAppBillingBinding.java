/*
 * Holds typed references to the title binding and the list view of the
 * fragment_vcoin_in_app_billing layout. The inflate overloads build the tree and pass its root to
 * bind, which finds both children by ID and throws with the missing ID's resource name if either
 * is absent.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentVcoinInAppBillingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding made from the ll_title child, not the raw view.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView vCoinRecyclerView;

  private FragmentVcoinInAppBillingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding llTitle, @NonNull RecyclerView vCoinRecyclerView) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.vCoinRecyclerView = vCoinRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVcoinInAppBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVcoinInAppBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attaching happens separately below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vcoin_in_app_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVcoinInAppBillingBinding bind(@NonNull View rootView) {
    int id;
    // The title is looked up first; if it is absent, the list is never checked and the error names
    // ll_title.
    missingId: {
      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.v_coin_recyclerView;
      RecyclerView vCoinRecyclerView = rootView.findViewById(id);
      if (vCoinRecyclerView == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast fails.
      return new FragmentVcoinInAppBillingBinding((LinearLayout) rootView, binding_llTitle,
          vCoinRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
