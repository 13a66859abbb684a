/*
 * Binds the item_physicalgoods_history layout to typed fields: a ConstraintLayout root, a
 * horizontal guideline, a product image, and texts for name, number, price, payment status and
 * delivery status. The inflate overloads inflate the layout and defer to bind. bind resolves the
 * seven children by id in declaration order and throws naming the first one absent. Only after
 * every lookup succeeds does it cast the root to ConstraintLayout and construct the holder.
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

public final class ItemPhysicalgoodsHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glMiddleHorizontal;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvDeliveryStatus;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNumber;

  @NonNull
  public final TextView tvProductPrice;

  private ItemPhysicalgoodsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glMiddleHorizontal, @NonNull ImageView ivProduct,
      @NonNull TextView tvDeliveryStatus, @NonNull TextView tvPaymentStatus,
      @NonNull TextView tvProductName, @NonNull TextView tvProductNumber,
      @NonNull TextView tvProductPrice) {
    this.rootView = rootView;
    this.glMiddleHorizontal = glMiddleHorizontal;
    this.ivProduct = ivProduct;
    this.tvDeliveryStatus = tvDeliveryStatus;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvProductName = tvProductName;
    this.tvProductNumber = tvProductNumber;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhysicalgoodsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhysicalgoodsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's root; the
    // parent only sets layout params.
    View root = inflater.inflate(R.layout.item_physicalgoods_history, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhysicalgoodsHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The label lets any failed lookup jump past the return to the error path while keeping the
    // last id tried.
    missingId: {
      // Order matters only for the error message: e.g. if both iv_product and tv_product_price are
      // missing, iv_product is reported, since it is checked first.
      id = R.id.gl_middle_horizontal;
      Guideline glMiddleHorizontal = rootView.findViewById(id);
      if (glMiddleHorizontal == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_delivery_status;
      TextView tvDeliveryStatus = rootView.findViewById(id);
      if (tvDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.tv_payment_status;
      TextView tvPaymentStatus = rootView.findViewById(id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_number;
      TextView tvProductNumber = rootView.findViewById(id);
      if (tvProductNumber == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed; the found views are passed in the
      // same order as the fields.
      return new ItemPhysicalgoodsHistoryBinding((ConstraintLayout) rootView, glMiddleHorizontal,
          ivProduct, tvDeliveryStatus, tvPaymentStatus, tvProductName, tvProductNumber,
          tvProductPrice);
    }
    // Resolves the failed id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
