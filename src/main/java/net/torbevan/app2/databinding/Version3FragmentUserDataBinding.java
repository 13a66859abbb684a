/*
 * Binds the version3_fragment_user_data layout. Inflation produces the root, and bind looks up
 * eight required children in a fixed order: two buttons, a Guideline, the ll_title include, a
 * CardView, two ImageViews and a RecyclerView. It then stores them in final fields next to the
 * ConstraintLayout root. The title child is passed on to LayoutTitleBinding.bind, so llTitle
 * exposes that nested binding. No instance exists unless every lookup succeeded.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class Version3FragmentUserDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final Button btnSetData;

  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final CardView menuCardViewUser;

  @NonNull
  public final ImageView menuImageViewQr;

  @NonNull
  public final ImageView menuImageViewUser;

  @NonNull
  public final RecyclerView userDataListRecycle;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, which guarantees
   * all eight references are non-null.
   */
  private Version3FragmentUserDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeleteAccount, @NonNull Button btnSetData,
      @NonNull Guideline horizontalGuideline1, @NonNull LayoutTitleBinding llTitle,
      @NonNull CardView menuCardViewUser, @NonNull ImageView menuImageViewQr,
      @NonNull ImageView menuImageViewUser, @NonNull RecyclerView userDataListRecycle) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnSetData = btnSetData;
    this.horizontalGuideline1 = horizontalGuideline1;
    this.llTitle = llTitle;
    this.menuCardViewUser = menuCardViewUser;
    this.menuImageViewQr = menuImageViewQr;
    this.menuImageViewUser = menuImageViewUser;
    this.userDataListRecycle = userDataListRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Version3FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Version3FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params. Passing false keeps the
    // returned view the layout root, which bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.version3_fragment_user_data, parent, false);
    // Attaching with a null parent fails here with NullPointerException, so a true flag needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Version3FragmentUserDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_delete_account;
      Button btnDeleteAccount = rootView.findViewById(id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btn_set_data;
      Button btnSetData = rootView.findViewById(id);
      if (btnSetData == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_1;
      // The guideline is required like any visible child; a layout without it makes bind throw.
      Guideline horizontalGuideline1 = rootView.findViewById(id);
      if (horizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Runs after the first four lookups pass, so the nested binding is built even if a later
      // lookup then fails and the outer binding is discarded.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.menu_card_view_user;
      CardView menuCardViewUser = rootView.findViewById(id);
      if (menuCardViewUser == null) {
        break missingId;
      }

      id = R.id.menu_image_view_qr;
      ImageView menuImageViewQr = rootView.findViewById(id);
      if (menuImageViewQr == null) {
        break missingId;
      }

      id = R.id.menu_image_view_user;
      ImageView menuImageViewUser = rootView.findViewById(id);
      if (menuImageViewUser == null) {
        break missingId;
      }

      id = R.id.user_data_list_recycle;
      RecyclerView userDataListRecycle = rootView.findViewById(id);
      if (userDataListRecycle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have already succeeded.
      return new Version3FragmentUserDataBinding((ConstraintLayout) rootView, btnDeleteAccount,
          btnSetData, horizontalGuideline1, binding_llTitle, menuCardViewUser, menuImageViewQr,
          menuImageViewUser, userDataListRecycle);
    }
    // The block is left only by a break, so id names the first lookup that failed. For example, if
    // menu_image_view_qr is missing, the first five lookups and the title binding have already
    // run, and the message ends in package:id/menu_image_view_qr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
