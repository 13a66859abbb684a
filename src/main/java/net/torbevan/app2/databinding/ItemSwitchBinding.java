/*
 * Gives typed access to the item_switch layout, a LinearLayout that holds two TextViews, an
 * ImageView and an android.widget.Switch. The inflate overloads build the tree and pass it to
 * bind. bind resolves the four children in a fixed order and builds the binding only if all of
 * them exist.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectContent;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final Switch selectSwitch;

  @NonNull
  public final TextView selectTitle;

  /**
   * Private, so the fields are always filled from lookups that bind has already verified.
   */
  private ItemSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView selectContent,
      @NonNull ImageView selectIcon, @NonNull Switch selectSwitch, @NonNull TextView selectTitle) {
    this.rootView = rootView;
    this.selectContent = selectContent;
    this.selectIcon = selectIcon;
    this.selectSwitch = selectSwitch;
    this.selectTitle = selectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is not attached and takes no layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView does so when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Order of checks: content, icon, switch, title. Any null stops the search there, and id keeps
    // the failing value.
    missingId: {
      id = R.id.select_content;
      TextView selectContent = rootView.findViewById(id);
      if (selectContent == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIcon = rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.select_switch;
      // The lookup must find an android.widget.Switch; a different widget under this id fails the
      // implicit cast with ClassCastException.
      Switch selectSwitch = rootView.findViewById(id);
      if (selectSwitch == null) {
        break missingId;
      }

      id = R.id.select_title;
      TextView selectTitle = rootView.findViewById(id);
      if (selectTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemSwitchBinding((LinearLayout) rootView, selectContent, selectIcon,
          selectSwitch, selectTitle);
    }
    // If select_switch is missing, the message ends in id/select_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
