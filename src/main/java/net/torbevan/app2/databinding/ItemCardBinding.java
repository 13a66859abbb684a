/*
 * Binds the item_card layout: a LinearLayout root with a number text view and a checkbox. The
 * inflate overloads produce a view and pass it to bind, which resolves both children in a fixed
 * order. A holder is returned only when both children are found; otherwise the first missing id is
 * reported in an exception.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardNum;

  @NonNull
  public final CheckBox checkBox;

  private ItemCardBinding(@NonNull LinearLayout rootView, @NonNull TextView cardNum,
      @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.cardNum = cardNum;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is never attached during inflation; it is added afterwards only when attachToParent
   * is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    // card_num is checked before checkBox, so if both are absent the exception names card_num.
    missingId: {
      id = R.id.card_num;
      TextView cardNum = rootView.findViewById(id);
      if (cardNum == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new ItemCardBinding((LinearLayout) rootView, cardNum, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
