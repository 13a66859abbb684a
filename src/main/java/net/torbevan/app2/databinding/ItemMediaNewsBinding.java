/*
 * Binds the item_media_news layout: a LinearLayout root with a play icon, a thumbnail image and a
 * nested LinearLayout used as the player area. The inflate overloads inflate the layout and hand
 * the result to bind, which resolves the three children by id. If any child is missing, bind
 * throws and names that child.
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

public final class ItemMediaNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout vvPlayer;

  private ItemMediaNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ImageView ivThumbnail, @NonNull LinearLayout vvPlayer) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivThumbnail = ivThumbnail;
    this.vvPlayer = vvPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; attaching happens below, so that this call returns
    // the layout's root.
    View root = inflater.inflate(R.layout.item_media_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaNewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checked in order ivPlay, ivThumbnail, vvPlayer; id keeps the last one tried, which after a
    // break is the missing one.
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.vvPlayer;
      // findViewById is generic, so a view with this id that is not a LinearLayout throws
      // ClassCastException on assignment rather than yielding null.
      LinearLayout vvPlayer = rootView.findViewById(id);
      if (vvPlayer == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found.
      return new ItemMediaNewsBinding((LinearLayout) rootView, ivPlay, ivThumbnail, vvPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
