/*
 * Binds the physical goods layout: an empty-state text, a goods list, a MallSearchLayout search
 * bar, an rlVCoins container and two text views for history and menu title. inflate builds the
 * layout and passes its root to bind; bind searches for the six children in field order, stops at
 * the first miss and throws with that ID's name, and otherwise stores them all in final fields.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;
import net.torbevan.app2.customUI.components.MallSearchLayout;

public final class FragmentPhysicalgoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mallbgEmptytips;

  @NonNull
  public final ListView mallbgListview;

  @NonNull
  public final MallSearchLayout rlSearchLayout;

  @NonNull
  public final RelativeLayout rlVCoins;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvMenuTitle;

  private FragmentPhysicalgoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mallbgEmptytips, @NonNull ListView mallbgListview,
      @NonNull MallSearchLayout rlSearchLayout, @NonNull RelativeLayout rlVCoins,
      @NonNull TextView tvHistory, @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.mallbgEmptytips = mallbgEmptytips;
    this.mallbgListview = mallbgListview;
    this.rlSearchLayout = rlSearchLayout;
    this.rlVCoins = rlVCoins;
    this.tvHistory = tvHistory;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhysicalgoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhysicalgoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach; attaching happens below only
    // when attachToParent is true, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.fragment_physicalgoods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhysicalgoodsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it naming the missing view for the exception
    // below.
    missingId: {
      id = R.id.mallbg_emptytips;
      TextView mallbgEmptytips = rootView.findViewById(id);
      if (mallbgEmptytips == null) {
        break missingId;
      }

      id = R.id.mallbg_listview;
      ListView mallbgListview = rootView.findViewById(id);
      if (mallbgListview == null) {
        break missingId;
      }

      id = R.id.rlSearchLayout;
      // findViewById is generic, so a view with this ID that is not a MallSearchLayout fails with
      // ClassCastException at this assignment rather than reaching the null check.
      MallSearchLayout rlSearchLayout = rootView.findViewById(id);
      if (rlSearchLayout == null) {
        break missingId;
      }

      id = R.id.rlVCoins;
      RelativeLayout rlVCoins = rootView.findViewById(id);
      if (rlVCoins == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = rootView.findViewById(id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; the root cast requires a LinearLayout at the top
      // of the layout.
      return new FragmentPhysicalgoodsBinding((LinearLayout) rootView, mallbgEmptytips,
          mallbgListview, rlSearchLayout, rlVCoins, tvHistory, tvMenuTitle);
    }
    // The message carries the resource name, e.g. "net.torbevan.app2:id/rlVCoins".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
