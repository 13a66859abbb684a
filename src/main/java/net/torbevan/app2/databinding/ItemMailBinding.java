/*
 * Gives typed access to six views of the item_mail layout: a CheckBox, an ImageView, a nested
 * LinearLayout and three TextViews, under a LinearLayout root. The inflate methods create that
 * tree and pass it to bind, which finds each child by id and builds the binding only when all six
 * exist. The references are final, so one binding stays tied to one inflated view tree.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemMailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id checkBox, which uses a different naming style from the other ids in this
   * layout.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivStatus;

  /**
   * This LinearLayout is a child looked up by id, distinct from the root LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout llMailItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once every view is found.
   */
  private ItemMailBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llMailItem, @NonNull TextView tvDate,
      @NonNull TextView tvDeadline, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivStatus = ivStatus;
    this.llMailItem = llMailItem;
    this.tvDate = tvDate;
    this.tvDeadline = tvDeadline;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater; if requested, it is done explicitly below, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The first null result jumps past the constructor to the exception. The order of the lookups
    // decides which id is reported when more than one is missing.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_mail_item;
      // The lookup runs on rootView and its descendants, so this nested LinearLayout is found
      // wherever it sits in the tree.
      LinearLayout llMailItem = rootView.findViewById(id);
      if (llMailItem == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = rootView.findViewById(id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a view of that type as its root.
      return new ItemMailBinding((LinearLayout) rootView, checkBox, ivStatus, llMailItem, tvDate,
          tvDeadline, tvTitle);
    }
    // Builds the message from the resource name instead of the raw integer, so a layout/id
    // mismatch is readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
