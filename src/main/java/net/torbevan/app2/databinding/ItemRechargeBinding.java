/*
 * Binds the item_recharge layout, a LinearLayout row, to a hint text, a kind text and an arrow
 * image. inflate builds the row and calls bind; bind also works on a row built elsewhere. bind
 * returns an instance only when all three children exist under the root, and otherwise throws with
 * the missing id's name.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView kind;

  @NonNull
  public final ImageView settingArrow;

  private ItemRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView hint,
      @NonNull TextView kind, @NonNull ImageView settingArrow) {
    this.rootView = rootView;
    this.hint = hint;
    this.kind = kind;
    this.settingArrow = settingArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the row itself, which bind needs; the
    // caller's attach request is carried out just below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The lookups for hint, kind and setting_arrow run in that order, and any null exits the block
    // with id left at the failing view.
    missingId: {
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.kind;
      TextView kind = rootView.findViewById(id);
      if (kind == null) {
        break missingId;
      }

      id = R.id.setting_arrow;
      ImageView settingArrow = rootView.findViewById(id);
      if (settingArrow == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout or the cast
      // throws.
      return new ItemRechargeBinding((LinearLayout) rootView, hint, kind, settingArrow);
    }
    // For example, a row without setting_arrow produces a message ending in that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
