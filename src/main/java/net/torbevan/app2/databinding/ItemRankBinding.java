/*
 * Gives typed access to the five child views of the item_rank layout, which show a picture, a
 * name, a rank, a region image and a score. The inflate methods create the layout and pass its
 * root to bind. bind looks up each child on that root and returns an instance only when all five
 * are found, so a caller never receives a partly filled binding.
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

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headpic;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ImageView region;

  @NonNull
  public final TextView score;

  private ItemRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView headpic,
      @NonNull TextView name, @NonNull TextView rank, @NonNull ImageView region,
      @NonNull TextView score) {
    this.rootView = rootView;
    this.headpic = headpic;
    this.name = name;
    this.rank = rank;
    this.region = region;
    this.score = score;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root's layout params are not taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused at this call so the returned view is the layout root; when
    // attachToParent is true the root is added by hand just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in the order headpic, name, rank, region, score, and the first null breaks out
    // of the block with id still set to that view's id.
    missingId: {
      id = R.id.headpic;
      ImageView headpic = rootView.findViewById(id);
      if (headpic == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.region;
      ImageView region = rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      // Needs the bound view to be a LinearLayout, or the cast throws ClassCastException.
      return new ItemRankBinding((LinearLayout) rootView, headpic, name, rank, region, score);
    }
    // For example, a layout without a region view stops after rank and reports the full resource
    // name of region, not an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
