/*
 * Holds typed references to the title row, the grid and the text button of the item-shop layout.
 * The inflate overloads create the tree and delegate to bind, which finds all three required views
 * or throws before any instance exists. getRoot returns the outer LinearLayout that owns them all.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentItemshopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSetCharacters;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout llTitle;

  private FragmentItemshopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSetCharacters, @NonNull GridView gridView,
      @NonNull LinearLayout llTitle) {
    this.rootView = rootView;
    this.btnSetCharacters = btnSetCharacters;
    this.gridView = gridView;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemshopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still using parent for layout
    // parameters; attaching happens only through addView when the flag is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_itemshop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemshopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are looked up in declaration order and id always holds the one being searched, so a
    // missing gridView stops the search before ll_title and the message reports gridView.
    missingId: {
      id = R.id.btn_set_characters;
      TextView btnSetCharacters = rootView.findViewById(id);
      if (btnSetCharacters == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      return new FragmentItemshopBinding((LinearLayout) rootView, btnSetCharacters, gridView,
          llTitle);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message shows which view is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
