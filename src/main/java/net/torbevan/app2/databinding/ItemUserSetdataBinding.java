/*
 * Binds the item_user_setdata layout, whose root is a ConstraintLayout, to four typed child views:
 * a LinearLayout, two TextViews and an ImageView. The inflate overloads create the tree and call
 * bind, which finds each child once and throws, naming the first missing one, rather than return a
 * partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemUserSetdataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llUserItem;

  @NonNull
  public final TextView setdataTextViewContent;

  @NonNull
  public final TextView setdataTextViewTitle;

  @NonNull
  public final ImageView settingArrow;

  /**
   * Private; bind calls it only after all four views have been found.
   */
  private ItemUserSetdataBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llUserItem, @NonNull TextView setdataTextViewContent,
      @NonNull TextView setdataTextViewTitle, @NonNull ImageView settingArrow) {
    this.rootView = rootView;
    this.llUserItem = llUserItem;
    this.setdataTextViewContent = setdataTextViewContent;
    this.setdataTextViewTitle = setdataTextViewTitle;
    this.settingArrow = settingArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSetdataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ConstraintLayout root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSetdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches the root when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_user_setdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSetdataBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Order of checks: ll_user_item, setdata_textView_content, setdata_textView_title,
    // setting_arrow. If the title and the arrow are both missing, the title is the one reported.
    missingId: {
      id = R.id.ll_user_item;
      // The inner container is fetched as a LinearLayout; a different view type under this id
      // throws ClassCastException rather than being treated as missing.
      LinearLayout llUserItem = rootView.findViewById(id);
      if (llUserItem == null) {
        break missingId;
      }

      id = R.id.setdata_textView_content;
      TextView setdataTextViewContent = rootView.findViewById(id);
      if (setdataTextViewContent == null) {
        break missingId;
      }

      id = R.id.setdata_textView_title;
      TextView setdataTextViewTitle = rootView.findViewById(id);
      if (setdataTextViewTitle == null) {
        break missingId;
      }

      id = R.id.setting_arrow;
      ImageView settingArrow = rootView.findViewById(id);
      if (settingArrow == null) {
        break missingId;
      }

      // Requires the root passed in to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ItemUserSetdataBinding((ConstraintLayout) rootView, llUserItem,
          setdataTextViewContent, setdataTextViewTitle, settingArrow);
    }
    // A missing arrow produces a message ending in id/setting_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
