/*
 * Binds the card-list screen: it inflates the fragment_card_list layout or accepts a tree already
 * inflated, looks up eight child views by id, and holds them in final public fields beside the
 * root LinearLayout. Both inflate overloads finish in bind, so the id lookups and the missing-view
 * error live in one place. The constructor is private, which leaves bind as the only route to an
 * instance.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final ListView cardslistListView;

  @NonNull
  public final TextView help;

  @NonNull
  public final LinearLayout llCartList;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView tvBtnDelete;

  private FragmentCardListBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull ListView cardslistListView, @NonNull TextView help,
      @NonNull LinearLayout llCartList, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout nodata, @NonNull ImageView refresh, @NonNull TextView tvBtnDelete) {
    this.rootView = rootView;
    this.add = add;
    this.cardslistListView = cardslistListView;
    this.help = help;
    this.llCartList = llCartList;
    this.llTitle = llTitle;
    this.nodata = nodata;
    this.refresh = refresh;
    this.tvBtnDelete = tvBtnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a container
    // and stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only lends layout params. Attaching
    // happens through addView below, which means bind receives the layout's own root in both cases
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Views are found in field order, and findViewById also matches rootView itself and any
      // descendant. The first id that comes back null stops the search, so only that one is
      // reported even when later ones are missing too.
      id = R.id.add;
      TextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.cardslist_listView;
      ListView cardslistListView = rootView.findViewById(id);
      if (cardslistListView == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.llCartList;
      LinearLayout llCartList = rootView.findViewById(id);
      if (llCartList == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.nodata;
      LinearLayout nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_btn_delete;
      TextView tvBtnDelete = rootView.findViewById(id);
      if (tvBtnDelete == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a view of another type reaches this
      // line only to fail with ClassCastException.
      return new FragmentCardListBinding((LinearLayout) rootView, add, cardslistListView, help,
          llCartList, llTitle, nodata, refresh, tvBtnDelete);
    }
    // Turns the numeric id into its package:type/entry name, for example
    // net.torbevan.app2:id/refresh when the refresh lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
