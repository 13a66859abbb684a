/*
 * Wraps the item_bg layout: it inflates the layout or accepts an existing root, and collects its
 * buttons, text view and image into final fields. The root itself also serves as the back field.
 * bind is the single place where views are resolved, and it throws if any required id is absent.
 * Because the constructor is private, a holder exists only after every lookup has succeeded.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final Button bgsetDel;

  @NonNull
  public final Button bgsetEdit;

  @NonNull
  public final TextView deadline;

  @NonNull
  public final ImageView gameBg;

  private ItemBgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull Button bgsetDel, @NonNull Button bgsetEdit, @NonNull TextView deadline,
      @NonNull ImageView gameBg) {
    this.rootView = rootView;
    this.back = back;
    this.bgsetDel = bgsetDel;
    this.bgsetEdit = bgsetEdit;
    this.deadline = deadline;
    this.gameBg = gameBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation; when attachToParent is true it
   * must be non-null, because addView is then called on it directly.
   */
  @NonNull
  public static ItemBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back is the root view itself, cast before any lookup. A root that is not a LinearLayout
      // therefore fails here with ClassCastException before any id is checked, and back and
      // getRoot() return the same object.
      LinearLayout back = (LinearLayout) rootView;

      // Lookups run in the order bgset_del, bgset_edit, deadline, game_bg. If several of these are
      // absent, only the first one in that order is reported.
      id = R.id.bgset_del;
      Button bgsetDel = rootView.findViewById(id);
      if (bgsetDel == null) {
        break missingId;
      }

      id = R.id.bgset_edit;
      Button bgsetEdit = rootView.findViewById(id);
      if (bgsetEdit == null) {
        break missingId;
      }

      id = R.id.deadline;
      TextView deadline = rootView.findViewById(id);
      if (deadline == null) {
        break missingId;
      }

      id = R.id.game_bg;
      ImageView gameBg = rootView.findViewById(id);
      if (gameBg == null) {
        break missingId;
      }

      return new ItemBgBinding((LinearLayout) rootView, back, bgsetDel, bgsetEdit, deadline,
          gameBg);
    }
    // getResourceName turns the numeric id into its resource name for the message, for example a
    // missing deadline view yields a message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
