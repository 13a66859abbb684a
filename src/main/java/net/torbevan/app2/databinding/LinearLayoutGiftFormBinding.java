/*
 * Binds a form layout and hands out typed, final references to its 26 child views. inflate builds
 * the tree from the layout resource and passes its top view to bind. bind looks the children up
 * one at a time in a fixed order and stops at the first one that is missing. Only when all 26 are
 * found does bind call the private constructor, so any binding that exists holds no null field.
 * Callers reach the whole tree through getRoot and each child through its field.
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

public final class LinearLayoutGiftFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are grouped by view class: eight ImageViews, six LinearLayouts, eight TextViews and
   * four plain Views. bind looks them up in this same order.
   */
  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivAddressEdit;

  @NonNull
  public final ImageView ivCellPhone;

  @NonNull
  public final ImageView ivCellPhoneEdit;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocationEdit;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final ImageView ivNameEdit;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCellPhone;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvCellPhoneTitle;

  @NonNull
  public final TextView tvFormAddress;

  @NonNull
  public final TextView tvFormCellPhone;

  @NonNull
  public final TextView tvFormLocation;

  @NonNull
  public final TextView tvFormName;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvName;

  /**
   * The vStoreThin fields are typed as View, so the layout may declare them as any view class
   * without a cast failing in bind.
   */
  @NonNull
  public final View vStoreThin1;

  @NonNull
  public final View vStoreThin2;

  @NonNull
  public final View vStoreThin3;

  @NonNull
  public final View vStoreThin4;

  /**
   * Takes the 26 children in field order and is called only from bind, after every lookup returned
   * non-null.
   */
  private LinearLayoutGiftFormBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddress,
      @NonNull ImageView ivAddressEdit, @NonNull ImageView ivCellPhone,
      @NonNull ImageView ivCellPhoneEdit, @NonNull ImageView ivLocation,
      @NonNull ImageView ivLocationEdit, @NonNull ImageView ivName,
      @NonNull ImageView ivNameEdit, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llCellPhone, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llName, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvCellPhoneTitle, @NonNull TextView tvFormAddress,
      @NonNull TextView tvFormCellPhone, @NonNull TextView tvFormLocation,
      @NonNull TextView tvFormName, @NonNull TextView tvLocationTitle,
      @NonNull TextView tvName, @NonNull View vStoreThin1, @NonNull View vStoreThin2,
      @NonNull View vStoreThin3, @NonNull View vStoreThin4) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivAddressEdit = ivAddressEdit;
    this.ivCellPhone = ivCellPhone;
    this.ivCellPhoneEdit = ivCellPhoneEdit;
    this.ivLocation = ivLocation;
    this.ivLocationEdit = ivLocationEdit;
    this.ivName = ivName;
    this.ivNameEdit = ivNameEdit;
    this.llAddress = llAddress;
    this.llCellPhone = llCellPhone;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.llLocation = llLocation;
    this.llName = llName;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCellPhoneTitle = tvCellPhoneTitle;
    this.tvFormAddress = tvFormAddress;
    this.tvFormCellPhone = tvFormCellPhone;
    this.tvFormLocation = tvFormLocation;
    this.tvFormName = tvFormName;
    this.tvLocationTitle = tvLocationTitle;
    this.tvName = tvName;
    this.vStoreThin1 = vStoreThin1;
    this.vStoreThin2 = vStoreThin2;
    this.vStoreThin3 = vStoreThin3;
    this.vStoreThin4 = vStoreThin4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static LinearLayoutGiftFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into LayoutParams, so a
    // container that later adds this root applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearLayoutGiftFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params. Passing false keeps the
    // returned view as the LinearLayout root itself, because inflating with attach set to true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.linear_layout_gift_form, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearLayoutGiftFormBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after any break it still names the view whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.ivAddress;
      // findViewById is generic, so a view found under this ID but of another class throws
      // ClassCastException at the assignment rather than taking the break.
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivAddressEdit;
      ImageView ivAddressEdit = rootView.findViewById(id);
      if (ivAddressEdit == null) {
        break missingId;
      }

      id = R.id.ivCellPhone;
      ImageView ivCellPhone = rootView.findViewById(id);
      if (ivCellPhone == null) {
        break missingId;
      }

      id = R.id.ivCellPhoneEdit;
      ImageView ivCellPhoneEdit = rootView.findViewById(id);
      if (ivCellPhoneEdit == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivLocationEdit;
      ImageView ivLocationEdit = rootView.findViewById(id);
      if (ivLocationEdit == null) {
        break missingId;
      }

      id = R.id.ivName;
      ImageView ivName = rootView.findViewById(id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.ivNameEdit;
      ImageView ivNameEdit = rootView.findViewById(id);
      if (ivNameEdit == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llCellPhone;
      LinearLayout llCellPhone = rootView.findViewById(id);
      if (llCellPhone == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // Worked case: the eight image lookups and the first three layout lookups succeed, but if
      // llEmpty is missing, this twelfth lookup returns null. The break leaves id equal to
      // R.id.llEmpty, and the fourteen later views are never searched.
      id = R.id.llEmpty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvCellPhoneTitle;
      TextView tvCellPhoneTitle = rootView.findViewById(id);
      if (tvCellPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvFormAddress;
      TextView tvFormAddress = rootView.findViewById(id);
      if (tvFormAddress == null) {
        break missingId;
      }

      id = R.id.tvFormCellPhone;
      TextView tvFormCellPhone = rootView.findViewById(id);
      if (tvFormCellPhone == null) {
        break missingId;
      }

      id = R.id.tvFormLocation;
      TextView tvFormLocation = rootView.findViewById(id);
      if (tvFormLocation == null) {
        break missingId;
      }

      id = R.id.tvFormName;
      TextView tvFormName = rootView.findViewById(id);
      if (tvFormName == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      TextView tvLocationTitle = rootView.findViewById(id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vStoreThin1;
      View vStoreThin1 = rootView.findViewById(id);
      if (vStoreThin1 == null) {
        break missingId;
      }

      id = R.id.vStoreThin2;
      View vStoreThin2 = rootView.findViewById(id);
      if (vStoreThin2 == null) {
        break missingId;
      }

      id = R.id.vStoreThin3;
      View vStoreThin3 = rootView.findViewById(id);
      if (vStoreThin3 == null) {
        break missingId;
      }

      // This is the last of the 26 checks, and control reaches the constructor only if it passes
      // too.
      id = R.id.vStoreThin4;
      View vStoreThin4 = rootView.findViewById(id);
      if (vStoreThin4 == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout, so any other root class throws
      // ClassCastException here.
      return new LinearLayoutGiftFormBinding((LinearLayout) rootView, ivAddress, ivAddressEdit,
          ivCellPhone, ivCellPhoneEdit, ivLocation, ivLocationEdit, ivName, ivNameEdit, llAddress,
          llCellPhone, llContent, llEmpty, llLocation, llName, tvAddressTitle, tvCellPhoneTitle,
          tvFormAddress, tvFormCellPhone, tvFormLocation, tvFormName, tvLocationTitle, tvName,
          vStoreThin1, vStoreThin2, vStoreThin3, vStoreThin4);
    }
    // getResourceName gives the full "package:type/entry" name of the failing ID for the message,
    // and it throws Resources.NotFoundException if these resources lack that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
