/*
 * Binds the fragment_card_detail layout. inflate builds the tree; bind then finds card_num, delete
 * and imageView3 in that order and passes them, with the root LinearLayout, to the private
 * constructor.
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

public final class FragmentCardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardNum;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView imageView3;

  /**
   * Only bind calls this, so once an instance exists its fields are non-null and never change.
   */
  private FragmentCardDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView cardNum,
      @NonNull TextView delete, @NonNull ImageView imageView3) {
    this.rootView = rootView;
    this.cardNum = cardNum;
    this.delete = delete;
    this.imageView3 = imageView3;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup leaves the block with id naming that view. For instance, a missing
    // delete produces the message for delete, and the card_num view already found is not kept.
    missingId: {
      id = R.id.card_num;
      TextView cardNum = rootView.findViewById(id);
      if (cardNum == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      return new FragmentCardDetailBinding((LinearLayout) rootView, cardNum, delete, imageView3);
    }
    // Runs only after a missing view. getResourceName itself throws if the id is not known to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
