/*
 * Holds typed references to the views of the fragment_mail_detail layout: three attachment slots,
 * the ok and received FrameLayouts, an ImageView, a LinearLayout container, the title, date and
 * content TextViews, and the title section as a LayoutTitleBinding. An instance is built only by
 * bind, called either directly on an existing view or after one of the inflate overloads. The
 * private constructor just stores the references, and getRoot returns the outer LinearLayout.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentMailDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three attachment slots run in parallel: slot n consists of flAttachmentn, ivAttachmentn
   * and tvAttachmentnAmount, and each of these is looked up under its own id.
   */
  @NonNull
  public final FrameLayout flAttachment1;

  @NonNull
  public final FrameLayout flAttachment2;

  @NonNull
  public final FrameLayout flAttachment3;

  @NonNull
  public final FrameLayout flOk;

  @NonNull
  public final FrameLayout flReceived;

  @NonNull
  public final ImageView ivAttachment1;

  @NonNull
  public final ImageView ivAttachment2;

  @NonNull
  public final ImageView ivAttachment3;

  @NonNull
  public final ImageView ivMailDetail;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView tvAttachment1Amount;

  @NonNull
  public final TextView tvAttachment2Amount;

  @NonNull
  public final TextView tvAttachment3Amount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMailTitle;

  private FragmentMailDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAttachment1, @NonNull FrameLayout flAttachment2,
      @NonNull FrameLayout flAttachment3, @NonNull FrameLayout flOk,
      @NonNull FrameLayout flReceived, @NonNull ImageView ivAttachment1,
      @NonNull ImageView ivAttachment2, @NonNull ImageView ivAttachment3,
      @NonNull ImageView ivMailDetail, @NonNull LinearLayout llContent,
      @NonNull LayoutTitleBinding llTitle, @NonNull TextView tvAttachment1Amount,
      @NonNull TextView tvAttachment2Amount, @NonNull TextView tvAttachment3Amount,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvMailTitle) {
    this.rootView = rootView;
    this.flAttachment1 = flAttachment1;
    this.flAttachment2 = flAttachment2;
    this.flAttachment3 = flAttachment3;
    this.flOk = flOk;
    this.flReceived = flReceived;
    this.ivAttachment1 = ivAttachment1;
    this.ivAttachment2 = ivAttachment2;
    this.ivAttachment3 = ivAttachment3;
    this.ivMailDetail = ivMailDetail;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.tvAttachment1Amount = tvAttachment1Amount;
    this.tvAttachment2Amount = tvAttachment2Amount;
    this.tvAttachment3Amount = tvAttachment3Amount;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvMailTitle = tvMailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout root rather than the parent.
    // The parent still supplies layout parameters, and attaching happens through addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mail_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor-argument order, and each null result breaks out with id still
    // holding the failed lookup. For example, a layout missing both fl_ok and tv_date reports
    // fl_ok, because it is checked first.
    missingId: {
      id = R.id.fl_attachment1;
      FrameLayout flAttachment1 = rootView.findViewById(id);
      if (flAttachment1 == null) {
        break missingId;
      }

      id = R.id.fl_attachment2;
      FrameLayout flAttachment2 = rootView.findViewById(id);
      if (flAttachment2 == null) {
        break missingId;
      }

      id = R.id.fl_attachment3;
      FrameLayout flAttachment3 = rootView.findViewById(id);
      if (flAttachment3 == null) {
        break missingId;
      }

      id = R.id.fl_ok;
      FrameLayout flOk = rootView.findViewById(id);
      if (flOk == null) {
        break missingId;
      }

      id = R.id.fl_received;
      FrameLayout flReceived = rootView.findViewById(id);
      if (flReceived == null) {
        break missingId;
      }

      id = R.id.iv_attachment1;
      ImageView ivAttachment1 = rootView.findViewById(id);
      if (ivAttachment1 == null) {
        break missingId;
      }

      id = R.id.iv_attachment2;
      ImageView ivAttachment2 = rootView.findViewById(id);
      if (ivAttachment2 == null) {
        break missingId;
      }

      id = R.id.iv_attachment3;
      ImageView ivAttachment3 = rootView.findViewById(id);
      if (ivAttachment3 == null) {
        break missingId;
      }

      id = R.id.iv_mail_detail;
      ImageView ivMailDetail = rootView.findViewById(id);
      if (ivMailDetail == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Held as a plain View because only the binding made from it on the next line is stored in
      // the field.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.tv_attachment1_amount;
      TextView tvAttachment1Amount = rootView.findViewById(id);
      if (tvAttachment1Amount == null) {
        break missingId;
      }

      id = R.id.tv_attachment2_amount;
      TextView tvAttachment2Amount = rootView.findViewById(id);
      if (tvAttachment2Amount == null) {
        break missingId;
      }

      id = R.id.tv_attachment3_amount;
      TextView tvAttachment3Amount = rootView.findViewById(id);
      if (tvAttachment3Amount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_mail_title;
      TextView tvMailTitle = rootView.findViewById(id);
      if (tvMailTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException even when every id is present.
      return new FragmentMailDetailBinding((LinearLayout) rootView, flAttachment1, flAttachment2,
          flAttachment3, flOk, flReceived, ivAttachment1, ivAttachment2, ivAttachment3, ivMailDetail,
          llContent, binding_llTitle, tvAttachment1Amount, tvAttachment2Amount, tvAttachment3Amount,
          tvContent, tvDate, tvMailTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message names the view, and the failure is raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
