/*
 * Binds the adspic layout, whose FrameLayout root holds three ad images, three button images and a
 * DragLayout container. Each is exposed as a final field. The inflate overloads build the tree and
 * pass its root to bind. bind resolves the IDs from ads_ad0 through ads_container in order and
 * throws a NullPointerException naming the first one that is absent.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;
import net.torbevan.app2.customUI.components.DragLayout;

/**
 * A view binding class for the layout {@code R.layout.adspic}.
 *
 * <p>Use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * to create an instance of this class.</p>
 */
public final class AdspicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field names are the underscored IDs in camel case, so ads_ad0 maps to adsAd0.
   */
  @NonNull
  public final ImageView adsAd0;

  @NonNull
  public final ImageView adsAd1;

  @NonNull
  public final ImageView adsAd2;

  @NonNull
  public final ImageView adsBtn0;

  @NonNull
  public final ImageView adsBtn1;

  @NonNull
  public final ImageView adsBtn2;

  /**
   * bind only casts this view to DragLayout; a view with this ID of any other class throws
   * ClassCastException.
   */
  @NonNull
  public final DragLayout adsContainer;

  /**
   * Only bind calls this, after all seven lookups have succeeded.
   */
  private AdspicBinding(@NonNull FrameLayout rootView, @NonNull ImageView adsAd0,
      @NonNull ImageView adsAd1, @NonNull ImageView adsAd2, @NonNull ImageView adsBtn0,
      @NonNull ImageView adsBtn1, @NonNull ImageView adsBtn2, @NonNull DragLayout adsContainer) {
    this.rootView = rootView;
    this.adsAd0 = adsAd0;
    this.adsAd1 = adsAd1;
    this.adsAd2 = adsAd2;
    this.adsBtn0 = adsBtn0;
    this.adsBtn1 = adsBtn1;
    this.adsBtn2 = adsBtn2;
    this.adsContainer = adsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdspicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdspicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation; parent only provides layout parameters, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adspic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdspicBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error path can name the ID that failed.
    int id;
    missingId: {
      // The three ad images are checked first, then the three buttons, then the container; the
      // first absent ID ends the search.
      id = R.id.ads_ad0;
      ImageView adsAd0 = (ImageView) rootView.findViewById(id);
      if (adsAd0 == null) {
        break missingId;
      }

      id = R.id.ads_ad1;
      ImageView adsAd1 = (ImageView) rootView.findViewById(id);
      if (adsAd1 == null) {
        break missingId;
      }

      id = R.id.ads_ad2;
      ImageView adsAd2 = (ImageView) rootView.findViewById(id);
      if (adsAd2 == null) {
        break missingId;
      }

      id = R.id.ads_btn0;
      ImageView adsBtn0 = (ImageView) rootView.findViewById(id);
      if (adsBtn0 == null) {
        break missingId;
      }

      id = R.id.ads_btn1;
      ImageView adsBtn1 = (ImageView) rootView.findViewById(id);
      if (adsBtn1 == null) {
        break missingId;
      }

      id = R.id.ads_btn2;
      ImageView adsBtn2 = (ImageView) rootView.findViewById(id);
      if (adsBtn2 == null) {
        break missingId;
      }

      id = R.id.ads_container;
      DragLayout adsContainer = (DragLayout) rootView.findViewById(id);
      if (adsContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are found, so a root of another
      // type fails here.
      return new AdspicBinding((FrameLayout) rootView, adsAd0, adsAd1, adsAd2, adsBtn0, adsBtn1,
          adsBtn2, adsContainer);
    }
    // For example, if ads_btn1 is absent, the ad images and ads_btn0 have already passed, and
    // ads_btn1 is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
