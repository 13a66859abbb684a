/*
 * Binds the item_city layout, whose root is a FrameLayout rather than a LinearLayout, to its
 * single required text view. Inflation goes through bind, which finds that view or throws an
 * exception naming its id. getRoot is typed as FrameLayout to match the root.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView idNum;

  private ItemCityBinding(@NonNull FrameLayout rootView, @NonNull TextView idNum) {
    this.rootView = rootView;
    this.idNum = idNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, since the inflated view is added to it
   * directly.
   */
  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_num;
      TextView idNum = rootView.findViewById(id);
      if (idNum == null) {
        break missingId;
      }

      // Casting to FrameLayout means binding a view whose root is some other layout type throws
      // ClassCastException.
      return new ItemCityBinding((FrameLayout) rootView, idNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
