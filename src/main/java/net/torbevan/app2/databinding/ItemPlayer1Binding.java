/*
 * Binds the item_player1 layout: a LinearLayout root with an add icon, a logo image and a name
 * text. The inflate overloads inflate the layout and hand it to bind, which finds the three
 * children by id and throws naming the first missing one.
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

public final class ItemPlayer1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playerAdd;

  @NonNull
  public final ImageView playerLogo;

  @NonNull
  public final TextView playerName;

  private ItemPlayer1Binding(@NonNull LinearLayout rootView, @NonNull ImageView playerAdd,
      @NonNull ImageView playerLogo, @NonNull TextView playerName) {
    this.rootView = rootView;
    this.playerAdd = playerAdd;
    this.playerLogo = playerLogo;
    this.playerName = playerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayer1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the call returns the layout's root rather than the parent; the parent
    // contributes layout params only.
    View root = inflater.inflate(R.layout.item_player1, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayer1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checks player_add, player_logo, then player_name; a break leaves id on the one not found.
    missingId: {
      id = R.id.player_add;
      ImageView playerAdd = rootView.findViewById(id);
      if (playerAdd == null) {
        break missingId;
      }

      id = R.id.player_logo;
      ImageView playerLogo = rootView.findViewById(id);
      if (playerLogo == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = rootView.findViewById(id);
      if (playerName == null) {
        break missingId;
      }

      // The root cast comes after the child checks, so a wrong root type surfaces only once all
      // three children exist.
      return new ItemPlayer1Binding((LinearLayout) rootView, playerAdd, playerLogo, playerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
