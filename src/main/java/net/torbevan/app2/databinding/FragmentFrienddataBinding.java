/*
 * Wraps the fragment_frienddata layout: a Button and a PlayerCardShow, found by ID under a
 * LinearLayout root. inflate inflates the layout and defers to bind. bind checks each ID in turn
 * and creates the immutable holder only when both views are present. Otherwise it throws a
 * NullPointerException that names the missing resource.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;
import net.torbevan.app2.customUI.components.PlayerCardShow;

public final class FragmentFrienddataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button frienddataBtn1;

  @NonNull
  public final PlayerCardShow frienddataCard;

  private FragmentFrienddataBinding(@NonNull LinearLayout rootView,
      @NonNull Button frienddataBtn1, @NonNull PlayerCardShow frienddataCard) {
    this.rootView = rootView;
    this.frienddataBtn1 = frienddataBtn1;
    this.frienddataCard = frienddataCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrienddataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrienddataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the view is attached afterwards. This keeps
    // the layout root, not the parent, as what bind receives.
    View root = inflater.inflate(R.layout.fragment_frienddata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrienddataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.frienddata_btn1;
      Button frienddataBtn1 = rootView.findViewById(id);
      if (frienddataBtn1 == null) {
        break missingId;
      }

      id = R.id.frienddata_card;
      // The generic findViewById result is cast on assignment, so a view with this ID that is not
      // a PlayerCardShow causes a ClassCastException rather than the missing-view error.
      PlayerCardShow frienddataCard = rootView.findViewById(id);
      if (frienddataCard == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed to bind is not a
      // LinearLayout.
      return new FragmentFrienddataBinding((LinearLayout) rootView, frienddataBtn1,
          frienddataCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
