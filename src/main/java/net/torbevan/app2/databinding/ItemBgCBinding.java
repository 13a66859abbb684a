/*
 * Binds the item_bg_c layout, whose root is a LinearLayout holding a single required image view.
 * The inflate overloads lead into bind, which looks up that image and either builds the holder or
 * throws an exception naming the missing id.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemBgCBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gameBg;

  private ItemBgCBinding(@NonNull LinearLayout rootView, @NonNull ImageView gameBg) {
    this.rootView = rootView;
    this.gameBg = gameBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with addView
   * after inflating with attachToRoot false.
   */
  @NonNull
  public static ItemBgCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bg_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgCBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a missing game_bg is the only way this block can be left, so the
    // thrown message always names that id.
    missingId: {
      id = R.id.game_bg;
      ImageView gameBg = rootView.findViewById(id);
      if (gameBg == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemBgCBinding((LinearLayout) rootView, gameBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
