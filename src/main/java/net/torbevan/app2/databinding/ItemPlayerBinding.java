/*
 * Binds the item_player layout to typed fields for a player row: win, flag, frame and head images,
 * plus name, two score and win texts. The inflate overloads inflate the layout and pass the root
 * to bind. bind looks up the eight children by id in field order and throws naming the first one
 * absent. Otherwise it casts the root to LinearLayout and builds the holder.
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

public final class ItemPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWin;

  @NonNull
  public final ImageView pitemFlag;

  @NonNull
  public final ImageView pitemFrame;

  @NonNull
  public final ImageView pitemHead;

  @NonNull
  public final TextView pitemName;

  @NonNull
  public final TextView pitemScore1;

  @NonNull
  public final TextView pitemScore2;

  @NonNull
  public final TextView pitemWin;

  private ItemPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgWin,
      @NonNull ImageView pitemFlag, @NonNull ImageView pitemFrame, @NonNull ImageView pitemHead,
      @NonNull TextView pitemName, @NonNull TextView pitemScore1, @NonNull TextView pitemScore2,
      @NonNull TextView pitemWin) {
    this.rootView = rootView;
    this.imgWin = imgWin;
    this.pitemFlag = pitemFlag;
    this.pitemFrame = pitemFrame;
    this.pitemHead = pitemHead;
    this.pitemName = pitemName;
    this.pitemScore1 = pitemScore1;
    this.pitemScore2 = pitemScore2;
    this.pitemWin = pitemWin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; false makes this return the layout's root and
    // leaves attaching to the code below.
    View root = inflater.inflate(R.layout.item_player, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id tracks the lookup in progress, so the break path can report exactly which view failed.
    missingId: {
      // Lookups start here and follow field order; e.g. if pitem_score2 is missing, the first six
      // succeed and id holds R.id.pitem_score2 at the break.
      id = R.id.imgWin;
      ImageView imgWin = rootView.findViewById(id);
      if (imgWin == null) {
        break missingId;
      }

      id = R.id.pitem_flag;
      ImageView pitemFlag = rootView.findViewById(id);
      if (pitemFlag == null) {
        break missingId;
      }

      id = R.id.pitem_frame;
      ImageView pitemFrame = rootView.findViewById(id);
      if (pitemFrame == null) {
        break missingId;
      }

      id = R.id.pitem_head;
      ImageView pitemHead = rootView.findViewById(id);
      if (pitemHead == null) {
        break missingId;
      }

      id = R.id.pitem_name;
      TextView pitemName = rootView.findViewById(id);
      if (pitemName == null) {
        break missingId;
      }

      id = R.id.pitem_score1;
      TextView pitemScore1 = rootView.findViewById(id);
      if (pitemScore1 == null) {
        break missingId;
      }

      id = R.id.pitem_score2;
      TextView pitemScore2 = rootView.findViewById(id);
      if (pitemScore2 == null) {
        break missingId;
      }

      id = R.id.pitem_win;
      TextView pitemWin = rootView.findViewById(id);
      if (pitemWin == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed; the arguments follow the
      // constructor's field order.
      return new ItemPlayerBinding((LinearLayout) rootView, imgWin, pitemFlag, pitemFrame,
          pitemHead, pitemName, pitemScore1, pitemScore2, pitemWin);
    }
    // Converts the failed id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
