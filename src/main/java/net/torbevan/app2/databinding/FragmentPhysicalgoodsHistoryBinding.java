/*
 * Binds the purchase history layout: a list view lv_purchase_histroy and an empty-state text
 * tv_emptytips. inflate creates the layout and passes its root to bind, which finds the list first
 * and then the text, stopping at the first one absent and throwing NullPointerException with its
 * resource name; otherwise it returns both with the root.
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

public final class FragmentPhysicalgoodsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvPurchaseHistroy;

  @NonNull
  public final TextView tvEmptytips;

  private FragmentPhysicalgoodsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvPurchaseHistroy, @NonNull TextView tvEmptytips) {
    this.rootView = rootView;
    this.lvPurchaseHistroy = lvPurchaseHistroy;
    this.tvEmptytips = tvEmptytips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhysicalgoodsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhysicalgoodsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided by the flag below, not by the inflater; a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_physicalgoods_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhysicalgoodsHistoryBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, the exception names just lv_purchase_histroy, since the search
    // stops at the first miss.
    missingId: {
      id = R.id.lv_purchase_histroy;
      ListView lvPurchaseHistroy = rootView.findViewById(id);
      if (lvPurchaseHistroy == null) {
        break missingId;
      }

      id = R.id.tv_emptytips;
      TextView tvEmptytips = rootView.findViewById(id);
      if (tvEmptytips == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentPhysicalgoodsHistoryBinding((LinearLayout) rootView, lvPurchaseHistroy,
          tvEmptytips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
