/*
 * Binds the comingsoon layout, a LinearLayout root holding an image and a title TextView. The
 * inflate overloads build the tree and pass it to bind. bind requires both views, checking the
 * image first, and throws a NullPointerException with the first missing ID's resource name.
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

/**
 * A view binding class for the layout {@code R.layout.comingsoon}.
 *
 * <p>Use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * to create an instance of this class.</p>
 */
public final class ComingsoonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its name with its view ID, R.id.comingsoon.
   */
  @NonNull
  public final ImageView comingsoon;

  @NonNull
  public final TextView titletext;

  private ComingsoonBinding(@NonNull LinearLayout rootView, @NonNull ImageView comingsoon,
      @NonNull TextView titletext) {
    this.rootView = rootView;
    this.comingsoon = comingsoon;
    this.titletext = titletext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComingsoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComingsoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only shapes layout parameters and must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.comingsoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComingsoonBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves the missing ID here.
    int id;
    missingId: {
      id = R.id.comingsoon;
      ImageView comingsoon = (ImageView) rootView.findViewById(id);
      if (comingsoon == null) {
        break missingId;
      }

      id = R.id.titletext;
      TextView titletext = (TextView) rootView.findViewById(id);
      if (titletext == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once both views
      // are found.
      return new ComingsoonBinding((LinearLayout) rootView, comingsoon, titletext);
    }
    // For example, if titletext is absent, the image has already passed and R.id.titletext's name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
