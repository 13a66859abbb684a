/*
 * Binds the item_ratinggrid layout, a LinearLayout row, to four text views that are named only by
 * number. Both inflate methods inflate the layout without attaching, optionally add it to the
 * parent, and pass the root to bind. bind finds each numbered view under the root and builds the
 * instance only when all four exist.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemRatinggridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor from the lookup of R.id.textView20; the other numbered fields
   * follow the same pattern with their own ids.
   */
  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  private ItemRatinggridBinding(@NonNull LinearLayout rootView, @NonNull TextView textView20,
      @NonNull TextView textView25, @NonNull TextView textView27, @NonNull TextView textView28) {
    this.rootView = rootView;
    this.textView20 = textView20;
    this.textView25 = textView25;
    this.textView27 = textView27;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatinggridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row stays outside any view tree until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatinggridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without attaching, so the returned view is the row
    // itself; adding it to the parent is left to the check below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_ratinggrid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatinggridBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups go textView20, textView25, textView27, textView28, and the first null jumps past the
    // return with id still holding that view's id.
    missingId: {
      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ItemRatinggridBinding((LinearLayout) rootView, textView20, textView25, textView27,
          textView28);
    }
    // For example, if textView27 is absent the earlier two lookups succeed and the message names
    // textView27's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
