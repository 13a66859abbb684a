/*
 * Keeps typed references to the two text views of the item_about layout, under a LinearLayout
 * root, so callers reach them without repeated lookups. Both inflate overloads end in bind, which
 * finds each child once. It then either returns a complete holder or throws an exception naming
 * the first id it could not find.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemRechargeContent;

  @NonNull
  public final TextView itemRechargeKind;

  private ItemAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemRechargeContent, @NonNull TextView itemRechargeKind) {
    this.rootView = rootView;
    this.itemRechargeContent = itemRechargeContent;
    this.itemRechargeKind = itemRechargeKind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout parameters, then adds the
   * view itself when asked. Passing attachToParent true with a null parent fails at addView, so a
   * parent is required in that case.
   */
  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps out of the labeled block while id still holds the id just searched,
    // so the message names the first missing view in lookup order. Reaching the return means every
    // field is non-null.
    missingId: {
      id = R.id.item_recharge_content;
      TextView itemRechargeContent = rootView.findViewById(id);
      if (itemRechargeContent == null) {
        break missingId;
      }

      id = R.id.item_recharge_kind;
      TextView itemRechargeKind = rootView.findViewById(id);
      if (itemRechargeKind == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemAboutBinding((LinearLayout) rootView, itemRechargeContent,
          itemRechargeKind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
