/*
 * Binds the layout fragment_effects_accounts, whose only bound child is a ListView at
 * stylemanage_listView, held next to the root LinearLayout. Both inflate overloads end in bind,
 * and the private constructor leaves bind as the sole way to make an instance.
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

public final class FragmentEffectsAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView stylemanageListView;

  private FragmentEffectsAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView stylemanageListView) {
    this.rootView = rootView;
    this.stylemanageListView = stylemanageListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectsAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectsAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so bind always receives the layout root;
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_effects_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectsAccountsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // With one lookup, the missing-view error can only name stylemanage_listView.
      id = R.id.stylemanage_listView;
      ListView stylemanageListView = rootView.findViewById(id);
      if (stylemanageListView == null) {
        break missingId;
      }

      return new FragmentEffectsAccountsBinding((LinearLayout) rootView, stylemanageListView);
    }
    // For example, a missing list gives Missing required view with ID:
    // net.torbevan.app2:id/stylemanage_listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
