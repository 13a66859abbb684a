/*
 * Binds the item_friendnotification layout: two TextViews for title and content, a time TextView,
 * an ImageView icon and a plain View divider, all under a LinearLayout root. Inflate creates the
 * tree and passes its root to bind. bind fetches the five children by id in a fixed order and
 * throws on the first absent one. The private constructor only stores the references, so bind's
 * checks are what guarantee the fields are non-null.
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

public final class ItemFriendnotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fnotificationContent;

  /**
   * Typed as a plain View, so the divider can be any view class without causing a cast failure
   * during binding.
   */
  @NonNull
  public final View fnotificationDiv;

  @NonNull
  public final ImageView fnotificationIcon;

  @NonNull
  public final TextView fnotificationTime;

  @NonNull
  public final TextView fnotificationTitle;

  private ItemFriendnotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fnotificationContent, @NonNull View fnotificationDiv,
      @NonNull ImageView fnotificationIcon, @NonNull TextView fnotificationTime,
      @NonNull TextView fnotificationTitle) {
    this.rootView = rootView;
    this.fnotificationContent = fnotificationContent;
    this.fnotificationDiv = fnotificationDiv;
    this.fnotificationIcon = fnotificationIcon;
    this.fnotificationTime = fnotificationTime;
    this.fnotificationTitle = fnotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendnotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendnotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, attaching is separate from inflating. A true attachToParent
    // with a null parent throws at addView rather than inside the inflater.
    View root = inflater.inflate(R.layout.item_friendnotification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendnotificationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fnotification_content;
      TextView fnotificationContent = rootView.findViewById(id);
      if (fnotificationContent == null) {
        break missingId;
      }

      // Because the target type is View, this lookup can only fail when the id is absent, never on
      // type.
      id = R.id.fnotification_div;
      View fnotificationDiv = rootView.findViewById(id);
      if (fnotificationDiv == null) {
        break missingId;
      }

      id = R.id.fnotification_icon;
      ImageView fnotificationIcon = rootView.findViewById(id);
      if (fnotificationIcon == null) {
        break missingId;
      }

      // Time is looked up after content, divider and icon. If both the time and title views are
      // missing, the message names fnotification_time.
      id = R.id.fnotification_time;
      TextView fnotificationTime = rootView.findViewById(id);
      if (fnotificationTime == null) {
        break missingId;
      }

      id = R.id.fnotification_title;
      TextView fnotificationTitle = rootView.findViewById(id);
      if (fnotificationTitle == null) {
        break missingId;
      }

      // Argument order follows the constructor, and three parameters are TextViews. Swapping
      // content, time or title would compile but bind the wrong views.
      return new ItemFriendnotificationBinding((LinearLayout) rootView, fnotificationContent,
          fnotificationDiv, fnotificationIcon, fnotificationTime, fnotificationTitle);
    }
    // getResourceName needs id to be a valid resource id. At this point it always is, because id
    // was last set from an R.id constant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
