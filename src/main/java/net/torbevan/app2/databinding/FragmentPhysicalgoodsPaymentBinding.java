/*
 * Binds the physical goods payment layout: five text inputs for address, phone, purchase number,
 * remark and username, two image views, the views llBtn, rlBtn and tvBtnText, an rlVCoins
 * container, and text views for menu title, price, product name and total price. inflate builds
 * the layout and passes its root to bind, which looks up all fifteen children in field order,
 * stops at the first one not found and throws NullPointerException with its resource name, and
 * otherwise fills the final fields. Fields are set once in the private constructor, so callers can
 * change the views' contents but not replace the views.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentPhysicalgoodsPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPurchaseNumber;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivPurchase;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final RelativeLayout rlVCoins;

  @NonNull
  public final TextView tvBtnText;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * The constructor takes the root plus fifteen views in the same order bind passes them; adding a
   * view means changing the field list, this parameter list and the call in bind together.
   */
  private FragmentPhysicalgoodsPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddress, @NonNull EditText etPhone, @NonNull EditText etPurchaseNumber,
      @NonNull EditText etRemark, @NonNull EditText etUsername, @NonNull ImageView ivProduct,
      @NonNull ImageView ivPurchase, @NonNull LinearLayout llBtn, @NonNull RelativeLayout rlBtn,
      @NonNull RelativeLayout rlVCoins, @NonNull TextView tvBtnText, @NonNull TextView tvMenuTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvProductName, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etPhone = etPhone;
    this.etPurchaseNumber = etPurchaseNumber;
    this.etRemark = etRemark;
    this.etUsername = etUsername;
    this.ivProduct = ivProduct;
    this.ivPurchase = ivPurchase;
    this.llBtn = llBtn;
    this.rlBtn = rlBtn;
    this.rlVCoins = rlVCoins;
    this.tvBtnText = tvBtnText;
    this.tvMenuTitle = tvMenuTitle;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhysicalgoodsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhysicalgoodsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the flag below decides, and with attachToParent
    // true a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_physicalgoods_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhysicalgoodsPaymentBinding bind(@NonNull View rootView) {
    int id;
    // One id variable is reassigned before each lookup, so the single error path after the block
    // always reports the view that failed.
    missingId: {
      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_purchase_number;
      EditText etPurchaseNumber = rootView.findViewById(id);
      if (etPurchaseNumber == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      // IDs mix naming styles, such as iv_product beside ivPurchase; each lookup must use the
      // exact resource name from the layout.
      id = R.id.ivPurchase;
      ImageView ivPurchase = rootView.findViewById(id);
      if (ivPurchase == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.rlBtn;
      RelativeLayout rlBtn = rootView.findViewById(id);
      if (rlBtn == null) {
        break missingId;
      }

      // The same rlVCoins ID is looked up by FragmentPhysicalgoodsBinding too; each binding
      // searches inside its own root's subtree, so the two do not clash.
      id = R.id.rlVCoins;
      RelativeLayout rlVCoins = rootView.findViewById(id);
      if (rlVCoins == null) {
        break missingId;
      }

      id = R.id.tvBtnText;
      TextView tvBtnText = rootView.findViewById(id);
      if (tvBtnText == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = rootView.findViewById(id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast then requires the layout root to
      // be a LinearLayout.
      return new FragmentPhysicalgoodsPaymentBinding((LinearLayout) rootView, etAddress, etPhone,
          etPurchaseNumber, etRemark, etUsername, ivProduct, ivPurchase, llBtn, rlBtn, rlVCoins,
          tvBtnText, tvMenuTitle, tvPrice, tvProductName, tvTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
