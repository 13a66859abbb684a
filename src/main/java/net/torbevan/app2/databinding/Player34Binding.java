/*
 * Binds the player_3_4 layout to typed references for nine child views plus its root. Both inflate
 * overloads end in bind, and so does a caller who already holds the view tree. bind looks up each
 * child by id and stores them all in final fields of one holder. A tree lacking any of those ids
 * fails with a NullPointerException that names the first absent id.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class Player34Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final FrameLayout wrapper;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked as
   * non-null.
   */
  private Player34Binding(@NonNull RelativeLayout rootView, @NonNull RadioButton frame,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Player34Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so layout_
    // attributes on the layout's root are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Player34Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become LayoutParams, while false stops the
    // inflater attaching; with true it would return parent instead of the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.player_3_4, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Player34Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before searching, so if mpr and score are both absent the exception
      // names mpr, the earlier lookup.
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

      // The cast throws ClassCastException when the root passed to bind is not a RelativeLayout.
      return new Player34Binding((RelativeLayout) rootView, frame, mpr, name, profilePhoto, rating,
          region, result, score, wrapper);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
