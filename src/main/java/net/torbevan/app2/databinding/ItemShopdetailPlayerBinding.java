/*
 * Binds the item_shopdetail_player layout, a LinearLayout holding two TextViews and one ImageView,
 * to typed fields. The inflate overloads create the views and then pass them to bind, and bind
 * returns a binding only once all three children have been found.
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

public final class ItemShopdetailPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopPlayerGender;

  @NonNull
  public final ImageView shopPlayerIcon;

  @NonNull
  public final TextView shopPlayerNickname;

  /**
   * Private; bind is the only caller and reaches it only after all three lookups returned views.
   */
  private ItemShopdetailPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shopPlayerGender, @NonNull ImageView shopPlayerIcon,
      @NonNull TextView shopPlayerNickname) {
    this.rootView = rootView;
    this.shopPlayerGender = shopPlayerGender;
    this.shopPlayerIcon = shopPlayerIcon;
    this.shopPlayerNickname = shopPlayerNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopdetailPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root keeps only the layout params defined in its own file and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopdetailPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; addView does it when asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_shopdetail_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopdetailPlayerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Checks gender, then icon, then nickname. If icon and nickname are both missing, the
    // exception names icon, because id is overwritten only when a lookup succeeds and the search
    // moves on.
    missingId: {
      id = R.id.shop_player_gender;
      TextView shopPlayerGender = rootView.findViewById(id);
      if (shopPlayerGender == null) {
        break missingId;
      }

      id = R.id.shop_player_icon;
      ImageView shopPlayerIcon = rootView.findViewById(id);
      if (shopPlayerIcon == null) {
        break missingId;
      }

      id = R.id.shop_player_nickname;
      TextView shopPlayerNickname = rootView.findViewById(id);
      if (shopPlayerNickname == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout, or it throws
      // ClassCastException.
      return new ItemShopdetailPlayerBinding((LinearLayout) rootView, shopPlayerGender,
          shopPlayerIcon, shopPlayerNickname);
    }
    // The resource name, for example one ending in id/shop_player_nickname, is appended to a fixed
    // prefix for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
