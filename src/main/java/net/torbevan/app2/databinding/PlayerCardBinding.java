/*
 * Binds the player_card layout to typed references for five child views and its FrameLayout root.
 * The inflate overloads build the tree and pass it to bind, which finds each child by id and wraps
 * them in an immutable holder. If an id is absent, bind throws a NullPointerException naming that
 * id instead of returning a partly filled binding.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class PlayerCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView playercardLogo;

  @NonNull
  public final TextView playercardName;

  @NonNull
  public final TextView playercardRating;

  @NonNull
  public final ImageView playercardReigon;

  private PlayerCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView10,
      @NonNull ImageView playercardLogo, @NonNull TextView playercardName,
      @NonNull TextView playercardRating, @NonNull ImageView playercardReigon) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.playercardLogo = playercardLogo;
    this.playercardName = playercardName;
    this.playercardRating = playercardRating;
    this.playercardReigon = playercardReigon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Covariant return, so callers get the FrameLayout type without casting.
    return rootView;
  }

  @NonNull
  public static PlayerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root, not
    // parent.
    View root = inflater.inflate(R.layout.player_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go in declaration order, so the exception names the first id absent from this
      // sequence.
      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.playercard_logo;
      ImageView playercardLogo = rootView.findViewById(id);
      if (playercardLogo == null) {
        break missingId;
      }

      id = R.id.playercard_name;
      TextView playercardName = rootView.findViewById(id);
      if (playercardName == null) {
        break missingId;
      }

      id = R.id.playercard_rating;
      TextView playercardRating = rootView.findViewById(id);
      if (playercardRating == null) {
        break missingId;
      }

      id = R.id.playercard_reigon;
      ImageView playercardReigon = rootView.findViewById(id);
      if (playercardReigon == null) {
        break missingId;
      }

      // Runs only after all five lookups found their views; the cast fails if the root is not a
      // FrameLayout.
      return new PlayerCardBinding((FrameLayout) rootView, imageView10, playercardLogo,
          playercardName, playercardRating, playercardReigon);
    }
    // Resolves the id of the lookup that broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
