/*
 * Binds the selectitem layout to typed fields. Both inflate methods build the view tree from
 * R.layout.selectitem and hand its root to bind. bind looks up six child views by id and passes
 * them, with the root, to the private constructor, so callers reach each view through a final
 * field without repeated lookups. A missing child makes bind throw rather than return a partly
 * filled object.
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

public final class SelectitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectArrow;

  @NonNull
  public final LinearLayout selectContainer;

  @NonNull
  public final View selectDiv;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView selectLeft;

  @NonNull
  public final TextView selectTitle;

  private SelectitemBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectArrow,
      @NonNull LinearLayout selectContainer, @NonNull View selectDiv, @NonNull ImageView selectIcon,
      @NonNull TextView selectLeft, @NonNull TextView selectTitle) {
    this.rootView = rootView;
    this.selectArrow = selectArrow;
    this.selectContainer = selectContainer;
    this.selectDiv = selectDiv;
    this.selectIcon = selectIcon;
    this.selectLeft = selectLeft;
    this.selectTitle = selectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new root is neither attached nor given layout parameters by a
    // container; the caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, and a non-null parent still supplies layout parameters. Attaching is done by hand on
    // the next lines, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.selectitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.select_arrow;
      ImageView selectArrow = rootView.findViewById(id);
      if (selectArrow == null) {
        break missingId;
      }

      id = R.id.select_container;
      LinearLayout selectContainer = rootView.findViewById(id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.select_div;
      View selectDiv = rootView.findViewById(id);
      if (selectDiv == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIcon = rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.select_left;
      TextView selectLeft = rootView.findViewById(id);
      if (selectLeft == null) {
        break missingId;
      }

      id = R.id.select_title;
      TextView selectTitle = rootView.findViewById(id);
      if (selectTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new SelectitemBinding((LinearLayout) rootView, selectArrow, selectContainer, selectDiv,
          selectIcon, selectLeft, selectTitle);
    }
    // id keeps the last value assigned before the break, so if both select_arrow and select_title
    // are absent the message names select_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
