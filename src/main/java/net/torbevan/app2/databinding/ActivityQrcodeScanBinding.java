/*
 * Binds the twenty-two child views of the activity_qrcode_scan layout to typed final fields, so
 * callers skip repeated lookups and casts. Callers get an instance from an inflate overload, which
 * inflates the layout, optionally adds it to a parent and then calls bind, or by calling bind on
 * an existing root. bind resolves each id in a fixed sequence and constructs the binding only
 * after every lookup succeeds. The first failed lookup ends the sequence and throws an exception
 * naming that resource, so a partly bound instance never exists.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ActivityQrcodeScanBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and returned by getRoot. bind casts whatever root
   * it receives to LinearLayout, so a root of another type fails with ClassCastException once all
   * child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView ivMarkL;

  @NonNull
  public final ImageView ivMarkR;

  @NonNull
  public final ImageView ivNumber;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llMarkL;

  @NonNull
  public final LinearLayout llMarkR;

  @NonNull
  public final LinearLayout llTipsWord;

  @NonNull
  public final LinearLayout llTipsWord3;

  @NonNull
  public final RadioButton rbtnBarCode;

  @NonNull
  public final RadioButton rbtnQrCode;

  @NonNull
  public final RadioGroup rgroup;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvTipsWord;

  @NonNull
  public final TextView tvTipsWord2;

  @NonNull
  public final TextView tvTipsWord3;

  /**
   * Only bind calls this, after checking that every argument is non-null. Arguments must come in
   * exactly this order, since many parameters share a type and swapping two of them would still
   * compile.
   */
  private ActivityQrcodeScanBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cameraPreview, @NonNull SurfaceView capturePreview,
      @NonNull ImageView ivMarkL, @NonNull ImageView ivMarkR, @NonNull ImageView ivNumber,
      @NonNull ImageView ivSwitchCamera, @NonNull LinearLayout llBtn, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llLight, @NonNull LinearLayout llMarkL,
      @NonNull LinearLayout llMarkR, @NonNull LinearLayout llTipsWord,
      @NonNull LinearLayout llTipsWord3, @NonNull RadioButton rbtnBarCode,
      @NonNull RadioButton rbtnQrCode, @NonNull RadioGroup rgroup, @NonNull TextView tvCancel,
      @NonNull TextView tvLight, @NonNull TextView tvTipsWord, @NonNull TextView tvTipsWord2,
      @NonNull TextView tvTipsWord3) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.capturePreview = capturePreview;
    this.ivMarkL = ivMarkL;
    this.ivMarkR = ivMarkR;
    this.ivNumber = ivNumber;
    this.ivSwitchCamera = ivSwitchCamera;
    this.llBtn = llBtn;
    this.llCancel = llCancel;
    this.llContainer = llContainer;
    this.llLight = llLight;
    this.llMarkL = llMarkL;
    this.llMarkR = llMarkR;
    this.llTipsWord = llTipsWord;
    this.llTipsWord3 = llTipsWord3;
    this.rbtnBarCode = rbtnBarCode;
    this.rbtnQrCode = rbtnQrCode;
    this.rgroup = rgroup;
    this.tvCancel = tvCancel;
    this.tvLight = tvLight;
    this.tvTipsWord = tvTipsWord;
    this.tvTipsWord2 = tvTipsWord2;
    this.tvTipsWord3 = tvTipsWord3;
  }

  /**
   * Returns the root handed to bind, which for the inflate overloads is the inflated layout root,
   * never the parent container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no container to resolve
   * against and the caller must place the root itself, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of the inflated root. The parent is still passed so the root gets
    // LayoutParams generated from it.
    View root = inflater.inflate(R.layout.activity_qrcode_scan, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout lacking a required view is already in the parent when
    // the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeScanBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are missing the message names the
      // earliest. For example, with both capture_preview and ivNumber absent, id still holds
      // capture_preview's value when the block exits.
      id = R.id.cameraPreview;
      // findViewById searches the whole subtree below rootView. Its generic return type means a
      // view of another class under this id throws ClassCastException instead of taking the
      // missing-view path.
      FrameLayout cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      SurfaceView capturePreview = rootView.findViewById(id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.ivMarkL;
      ImageView ivMarkL = rootView.findViewById(id);
      if (ivMarkL == null) {
        break missingId;
      }

      id = R.id.ivMarkR;
      ImageView ivMarkR = rootView.findViewById(id);
      if (ivMarkR == null) {
        break missingId;
      }

      id = R.id.ivNumber;
      ImageView ivNumber = rootView.findViewById(id);
      if (ivNumber == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      ImageView ivSwitchCamera = rootView.findViewById(id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llLight;
      LinearLayout llLight = rootView.findViewById(id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.llMarkL;
      LinearLayout llMarkL = rootView.findViewById(id);
      if (llMarkL == null) {
        break missingId;
      }

      id = R.id.llMarkR;
      LinearLayout llMarkR = rootView.findViewById(id);
      if (llMarkR == null) {
        break missingId;
      }

      id = R.id.llTipsWord;
      LinearLayout llTipsWord = rootView.findViewById(id);
      if (llTipsWord == null) {
        break missingId;
      }

      id = R.id.llTipsWord_3;
      LinearLayout llTipsWord3 = rootView.findViewById(id);
      if (llTipsWord3 == null) {
        break missingId;
      }

      id = R.id.rbtnBarCode;
      RadioButton rbtnBarCode = rootView.findViewById(id);
      if (rbtnBarCode == null) {
        break missingId;
      }

      id = R.id.rbtnQrCode;
      RadioButton rbtnQrCode = rootView.findViewById(id);
      if (rbtnQrCode == null) {
        break missingId;
      }

      id = R.id.rgroup;
      RadioGroup rgroup = rootView.findViewById(id);
      if (rgroup == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLight;
      TextView tvLight = rootView.findViewById(id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tvTipsWord;
      TextView tvTipsWord = rootView.findViewById(id);
      if (tvTipsWord == null) {
        break missingId;
      }

      id = R.id.tvTipsWord2;
      TextView tvTipsWord2 = rootView.findViewById(id);
      if (tvTipsWord2 == null) {
        break missingId;
      }

      id = R.id.tvTipsWord3;
      TextView tvTipsWord3 = rootView.findViewById(id);
      if (tvTipsWord3 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded.
      return new ActivityQrcodeScanBinding((LinearLayout) rootView, cameraPreview, capturePreview,
          ivMarkL, ivMarkR, ivNumber, ivSwitchCamera, llBtn, llCancel, llContainer, llLight,
          llMarkL, llMarkR, llTipsWord, llTipsWord3, rbtnBarCode, rbtnQrCode, rgroup, tvCancel,
          tvLight, tvTipsWord, tvTipsWord2, tvTipsWord3);
    }
    // Converts the numeric id back to its package:type/entry name so the message identifies the
    // view. id always matches the failing lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither inflate overload catches this, so it reaches their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
