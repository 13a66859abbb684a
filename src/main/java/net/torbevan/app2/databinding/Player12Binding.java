/*
 * Binds a layout of per-player fields: a RadioButton named frame, five TextViews, two ImageViews
 * and a FrameLayout named wrapper, all found by id under a LinearLayout root. inflate loads the
 * layout and passes its root to bind, and bind can also be given a view inflated by other code.
 * The nine lookups run in a fixed order, and the first absent view ends the search with an
 * exception naming its id.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class Player12Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RadioButton; the id lookup must find a view of that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RadioButton frame;

  @NonNull
  public final TextView mpr;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final TextView rating;

  @NonNull
  public final ImageView region;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView score;

  /**
   * Found by id below the root, so it is a different view from rootView.
   */
  @NonNull
  public final FrameLayout wrapper;

  private Player12Binding(@NonNull LinearLayout rootView, @NonNull RadioButton frame,
      @NonNull TextView mpr, @NonNull TextView name, @NonNull ImageView profilePhoto,
      @NonNull TextView rating, @NonNull ImageView region, @NonNull TextView result,
      @NonNull TextView score, @NonNull FrameLayout wrapper) {
    this.rootView = rootView;
    this.frame = frame;
    this.mpr = mpr;
    this.name = name;
    this.profilePhoto = profilePhoto;
    this.rating = rating;
    this.region = region;
    this.result = result;
    this.score = score;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Player12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Player12Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Loads the layout with attachToRoot false so inflate returns the layout's own root; attaching
    // to the parent, when asked, is left to addView.
    View root = inflater.inflate(R.layout.player_1_2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Player12Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frame;
      RadioButton frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.mpr;
      TextView mpr = rootView.findViewById(id);
      if (mpr == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The field is profilePhoto but the id looked up is profile_photo; if the id is renamed in
      // the layout, this reference has to change with it.
      id = R.id.profile_photo;
      ImageView profilePhoto = rootView.findViewById(id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.region;
      ImageView region = rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.wrapper;
      FrameLayout wrapper = rootView.findViewById(id);
      if (wrapper == null) {
        break missingId;
      }

      return new Player12Binding((LinearLayout) rootView, frame, mpr, name, profilePhoto, rating,
          region, result, score, wrapper);
    }
    // For example, if region and wrapper are both absent, the search stops at region and the
    // message names only region.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
