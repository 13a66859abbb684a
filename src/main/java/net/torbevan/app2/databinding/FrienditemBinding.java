/*
 * Binds the frienditem layout, giving typed access to its root LinearLayout, two ImageViews and
 * two TextViews. Callers either inflate through one of the two overloads, which both end in bind,
 * or call bind directly on a view already inflated from this layout. bind looks each id up in a
 * fixed order and fails on the first one absent.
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

public final class FrienditemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView friendImageViewAvatar;

  @NonNull
  public final ImageView friendNotic;

  @NonNull
  public final TextView friendTextViewName;

  @NonNull
  public final TextView friendType;

  private FrienditemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView friendImageViewAvatar, @NonNull ImageView friendNotic,
      @NonNull TextView friendTextViewName, @NonNull TextView friendType) {
    this.rootView = rootView;
    this.friendImageViewAvatar = friendImageViewAvatar;
    this.friendNotic = friendNotic;
    this.friendTextViewName = friendTextViewName;
    this.friendType = friendType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrienditemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached; the
    // caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrienditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frienditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrienditemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.friend_imageView_avatar;
      // findViewById infers its type from the assignment, so an id bound to a view of another
      // class fails with a ClassCastException here rather than returning null.
      ImageView friendImageViewAvatar = rootView.findViewById(id);
      if (friendImageViewAvatar == null) {
        break missingId;
      }

      id = R.id.friend_notic;
      ImageView friendNotic = rootView.findViewById(id);
      if (friendNotic == null) {
        break missingId;
      }

      id = R.id.friend_textView_name;
      TextView friendTextViewName = rootView.findViewById(id);
      if (friendTextViewName == null) {
        break missingId;
      }

      id = R.id.friend_type;
      TextView friendType = rootView.findViewById(id);
      if (friendType == null) {
        break missingId;
      }

      // Constructor arguments follow the field order; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new FrienditemBinding((LinearLayout) rootView, friendImageViewAvatar, friendNotic,
          friendTextViewName, friendType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
