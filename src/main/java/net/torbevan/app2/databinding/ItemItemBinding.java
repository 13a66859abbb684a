/*
 * Gives typed access to the views of the item_item layout: a ConstraintLayout root holding one
 * ImageView, one TextView and four Guidelines. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order and throws on the first id it cannot find. A returned instance
 * therefore has every field set to a real view, and its final fields never change after the
 * private constructor fills them.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvFName;

  @NonNull
  public final Guideline verticalGuideline1;

  @NonNull
  public final Guideline verticalGuideline2;

  @NonNull
  public final Guideline verticalHorizontal1;

  @NonNull
  public final Guideline verticalHorizontal2;

  private ItemItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground,
      @NonNull TextView tvFName, @NonNull Guideline verticalGuideline1,
      @NonNull Guideline verticalGuideline2, @NonNull Guideline verticalHorizontal1,
      @NonNull Guideline verticalHorizontal2) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tvFName = tvFName;
    this.verticalGuideline1 = verticalGuideline1;
    this.verticalGuideline2 = verticalGuideline2;
    this.verticalHorizontal1 = verticalHorizontal1;
    this.verticalHorizontal2 = verticalHorizontal2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not resolved against any container, and
    // nothing is attached, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, while parent is still passed so the root's layout
    // attributes are built for it. Attaching happens through addView instead, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_background;
      // findViewById searches rootView and all its descendants. The cast assumes the view with
      // this id is an ImageView and throws ClassCastException otherwise.
      ImageView ivBackground = (ImageView) rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tvFName;
      TextView tvFName = (TextView) rootView.findViewById(id);
      if (tvFName == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_1;
      Guideline verticalGuideline1 = (Guideline) rootView.findViewById(id);
      if (verticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_2;
      Guideline verticalGuideline2 = (Guideline) rootView.findViewById(id);
      if (verticalGuideline2 == null) {
        break missingId;
      }

      id = R.id.vertical_horizontal_1;
      Guideline verticalHorizontal1 = (Guideline) rootView.findViewById(id);
      if (verticalHorizontal1 == null) {
        break missingId;
      }

      id = R.id.vertical_horizontal_2;
      Guideline verticalHorizontal2 = (Guideline) rootView.findViewById(id);
      if (verticalHorizontal2 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the root itself to be a
      // ConstraintLayout.
      return new ItemItemBinding((ConstraintLayout) rootView, ivBackground, tvFName,
          verticalGuideline1, verticalGuideline2, verticalHorizontal1, verticalHorizontal2);
    }
    // id still holds the lookup that failed. For example, if tvFName is absent, id is R.id.tvFName
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
