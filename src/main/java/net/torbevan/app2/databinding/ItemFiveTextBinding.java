/*
 * Binds the item_five_text layout to one ImageView and five TextViews under a LinearLayout root.
 * Inflating goes through the layout resource and then bind. bind resolves the six children in a
 * fixed order and builds the instance only after every lookup succeeds. Once built, the fields are
 * final, so a binding always points at the same views as its root.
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

public final class ItemFiveTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only image in this row; every other child field is a TextView.
   */
  @NonNull
  public final ImageView imgGameStatus;

  @NonNull
  public final TextView tvConnectionType;

  @NonNull
  public final TextView tvGameStatus;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTime;

  private ItemFiveTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGameStatus,
      @NonNull TextView tvConnectionType, @NonNull TextView tvGameStatus,
      @NonNull TextView tvGameType, @NonNull TextView tvRating, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgGameStatus = imgGameStatus;
    this.tvConnectionType = tvConnectionType;
    this.tvGameStatus = tvGameStatus;
    this.tvGameType = tvGameType;
    this.tvRating = tvRating;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiveTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFiveTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the view passed to bind is this row's root. Passing true
    // would return the parent, and the LinearLayout cast in bind would then apply to the parent.
    View root = inflater.inflate(R.layout.item_five_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFiveTextBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Six lookups in this order: imgGameStatus, tvConnectionType, tvGameStatus, tvGameType,
    // tvRating, tvTime. For instance, if the first three exist but tvGameType does not, the fourth
    // break fires with id at R.id.tvGameType, and only that view is reported.
    missingId: {
      id = R.id.imgGameStatus;
      ImageView imgGameStatus = rootView.findViewById(id);
      if (imgGameStatus == null) {
        break missingId;
      }

      id = R.id.tvConnectionType;
      TextView tvConnectionType = rootView.findViewById(id);
      if (tvConnectionType == null) {
        break missingId;
      }

      id = R.id.tvGameStatus;
      // The variable's declared type sets the generic result of findViewById. A view with this id
      // but of a type other than TextView fails with a ClassCastException, not through the
      // missing-id path.
      TextView tvGameStatus = rootView.findViewById(id);
      if (tvGameStatus == null) {
        break missingId;
      }

      id = R.id.tvGameType;
      TextView tvGameType = rootView.findViewById(id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Constructor arguments must keep this order, since several parameters share the TextView
      // type and a swap would still compile.
      return new ItemFiveTextBinding((LinearLayout) rootView, imgGameStatus, tvConnectionType,
          tvGameStatus, tvGameType, tvRating, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
