/*
 * View binding for the capture layout, which holds a cancel label, containers, four mask images, a
 * preview surface and a scan line. The inflate methods build the layout's view tree and then hand
 * its root to bind. bind looks up each required child by id and returns one object holding them
 * all, with the root cast to RelativeLayout. When any lookup returns null, control leaves the
 * labeled block and a NullPointerException names the missing resource.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

@SuppressWarnings("ALL")
public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cCaptureCancel;

  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final RelativeLayout captureCropView;

  @NonNull
  public final ImageView captureMaskBottom;

  @NonNull
  public final ImageView captureMaskLeft;

  @NonNull
  public final ImageView captureMaskRight;

  @NonNull
  public final ImageView captureMaskTop;

  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  private ActivityCaptureBinding(@NonNull RelativeLayout rootView, @NonNull TextView cCaptureCancel,
      @NonNull RelativeLayout captureContainer, @NonNull RelativeLayout captureCropView,
      @NonNull ImageView captureMaskBottom, @NonNull ImageView captureMaskLeft,
      @NonNull ImageView captureMaskRight, @NonNull ImageView captureMaskTop,
      @NonNull SurfaceView capturePreview, @NonNull ImageView captureScanLine) {
    this.rootView = rootView;
    this.cCaptureCancel = cCaptureCancel;
    this.captureContainer = captureContainer;
    this.captureCropView = captureCropView;
    this.captureMaskBottom = captureMaskBottom;
    this.captureMaskLeft = captureMaskLeft;
    this.captureMaskRight = captureMaskRight;
    this.captureMaskTop = captureMaskTop;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the new view tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // bind always receives that root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so the error after the block can name the one that
    // failed.
    int id;
    // Each break skips the return and falls through to the exception below.
    missingId: {
      id = R.id.c_capture_cancel;
      TextView cCaptureCancel = rootView.findViewById(id);
      if (cCaptureCancel == null) {
        break missingId;
      }

      id = R.id.capture_container;
      RelativeLayout captureContainer = rootView.findViewById(id);
      if (captureContainer == null) {
        break missingId;
      }

      id = R.id.capture_crop_view;
      RelativeLayout captureCropView = rootView.findViewById(id);
      if (captureCropView == null) {
        break missingId;
      }

      id = R.id.capture_mask_bottom;
      ImageView captureMaskBottom = rootView.findViewById(id);
      if (captureMaskBottom == null) {
        break missingId;
      }

      id = R.id.capture_mask_left;
      ImageView captureMaskLeft = rootView.findViewById(id);
      if (captureMaskLeft == null) {
        break missingId;
      }

      id = R.id.capture_mask_right;
      ImageView captureMaskRight = rootView.findViewById(id);
      if (captureMaskRight == null) {
        break missingId;
      }

      id = R.id.capture_mask_top;
      ImageView captureMaskTop = rootView.findViewById(id);
      if (captureMaskTop == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      SurfaceView capturePreview = rootView.findViewById(id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = rootView.findViewById(id);
      if (captureScanLine == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityCaptureBinding((RelativeLayout) rootView, cCaptureCancel, captureContainer,
          captureCropView, captureMaskBottom, captureMaskLeft, captureMaskRight, captureMaskTop,
          capturePreview, captureScanLine);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
