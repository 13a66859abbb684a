/*
 * Exposes five child views of the item_mall layout, whose root is a LinearLayout: two ImageViews,
 * a nested LinearLayout and two TextViews. The inflate methods build the tree and pass it to bind.
 * bind looks up each child by id and constructs the binding only when all five are present, and
 * throws otherwise. The references are final and belong to the one view tree that bind received.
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

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ItemMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView itemMallImg;

  /**
   * A child LinearLayout found by id, separate from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout itemMallMask;

  @NonNull
  public final TextView itemMallText;

  @NonNull
  public final TextView textView15;

  /**
   * Called only from bind once every lookup has returned a non-null view.
   */
  private ItemMallBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView12,
      @NonNull ImageView itemMallImg, @NonNull LinearLayout itemMallMask,
      @NonNull TextView itemMallText, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
    this.itemMallImg = itemMallImg;
    this.itemMallMask = itemMallMask;
    this.itemMallText = itemMallText;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated view unattached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; the manual addView below does it instead, and that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in the order listed, and the first one to return null decides the reported id.
    // All five must succeed to reach the return.
    missingId: {
      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.item_mall_img;
      ImageView itemMallImg = rootView.findViewById(id);
      if (itemMallImg == null) {
        break missingId;
      }

      id = R.id.item_mall_mask;
      LinearLayout itemMallMask = rootView.findViewById(id);
      if (itemMallMask == null) {
        break missingId;
      }

      id = R.id.item_mall_text;
      TextView itemMallText = rootView.findViewById(id);
      if (itemMallText == null) {
        break missingId;
      }

      // The target variable's type means the view with this id must be a TextView, or
      // ClassCastException is thrown at this assignment.
      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemMallBinding((LinearLayout) rootView, imageView12, itemMallImg, itemMallMask,
          itemMallText, textView15);
    }
    // Reports the missing view by its resource name in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
