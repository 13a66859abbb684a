/*
 * Binds the fragment_item_newest layout: two ImageViews, three RadioButtons and a ListView under a
 * LinearLayout root. inflate creates the view tree and passes it to bind. Bind checks the six ids
 * in a fixed order, stopping at the first missing one and throwing with that one's name. Otherwise
 * it builds the binding, and every field is then non-null.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentItemNewestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView effects;

  @NonNull
  public final RadioButton free;

  @NonNull
  public final RadioButton hotest;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RadioButton newest;

  @NonNull
  public final ImageView search;

  /**
   * Private, so only bind, after its null checks, can create an instance.
   */
  private FragmentItemNewestBinding(@NonNull LinearLayout rootView, @NonNull ImageView effects,
      @NonNull RadioButton free, @NonNull RadioButton hotest, @NonNull ListView listView,
      @NonNull RadioButton newest, @NonNull ImageView search) {
    this.rootView = rootView;
    this.effects = effects;
    this.free = free;
    this.hotest = hotest;
    this.listView = listView;
    this.newest = newest;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemNewestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemNewestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for the root's LayoutParams here; attachment follows separately
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_item_newest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemNewestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its resource id kept in id.
    int id;
    missingId: {
      id = R.id.effects;
      ImageView effects = rootView.findViewById(id);
      if (effects == null) {
        break missingId;
      }

      id = R.id.free;
      RadioButton free = rootView.findViewById(id);
      if (free == null) {
        break missingId;
      }

      id = R.id.hotest;
      RadioButton hotest = rootView.findViewById(id);
      if (hotest == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.newest;
      RadioButton newest = rootView.findViewById(id);
      if (newest == null) {
        break missingId;
      }

      id = R.id.search;
      // In this layout the view with id search is expected to be an ImageView; any other class
      // fails the implicit cast with ClassCastException.
      ImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must also be a LinearLayout, or this
      // cast throws.
      return new FragmentItemNewestBinding((LinearLayout) rootView, effects, free, hotest, listView,
          newest, search);
    }
    // Reached only through a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
