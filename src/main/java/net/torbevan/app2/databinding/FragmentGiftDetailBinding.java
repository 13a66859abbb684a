/*
 * Holds typed references to the views of the fragment_gift_detail layout, so callers reach them
 * without doing their own lookups. A caller starts from either inflate overload, which inflates
 * the layout and passes the root to bind, or calls bind directly on a root that is already
 * inflated. bind looks up every required view by id and wraps the title include in its own
 * LayoutTitleBinding before calling the private constructor. All fields are final and set once,
 * and a missing view stops binding with a NullPointerException naming the first absent id, so no
 * half-filled binding is returned.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentGiftDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
   * passed root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flApplyFrame;

  @NonNull
  public final FrameLayout flProcessFrame;

  @NonNull
  public final ImageView ivAgreeCount;

  @NonNull
  public final ImageView ivApplyCount;

  @NonNull
  public final ImageView ivDeniedCount;

  @NonNull
  public final ImageView ivNotApplyCount;

  @NonNull
  public final ImageView ivProcessCount;

  /**
   * Not a View but the binding of the included title layout, built from the view found under
   * R.id.ll_title; the title's inner views are reached as fields of this object.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final ListView lvGiftDetail;

  @NonNull
  public final RadioButton rbAgree;

  @NonNull
  public final RadioButton rbApply;

  @NonNull
  public final RadioButton rbDenied;

  @NonNull
  public final RadioButton rbNotApply;

  @NonNull
  public final RadioButton rbProgress;

  @NonNull
  public final RelativeLayout rlAgreeCount;

  @NonNull
  public final RelativeLayout rlApplyCount;

  @NonNull
  public final RelativeLayout rlDeniedCount;

  @NonNull
  public final RelativeLayout rlNotApplyCount;

  @NonNull
  public final RelativeLayout rlProcessCount;

  @NonNull
  public final TextView tvAgreeCount;

  @NonNull
  public final TextView tvApplyCount;

  @NonNull
  public final TextView tvDeniedCount;

  @NonNull
  public final TextView tvNotApplyCount;

  @NonNull
  public final TextView tvProcessCount;

  /**
   * Private, so instances come only from bind after every view has been found. It stores the
   * arguments as given and checks nothing itself.
   */
  private FragmentGiftDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flApplyFrame, @NonNull FrameLayout flProcessFrame,
      @NonNull ImageView ivAgreeCount, @NonNull ImageView ivApplyCount,
      @NonNull ImageView ivDeniedCount, @NonNull ImageView ivNotApplyCount,
      @NonNull ImageView ivProcessCount, @NonNull LayoutTitleBinding llTitle,
      @NonNull ListView lvGiftDetail, @NonNull RadioButton rbAgree, @NonNull RadioButton rbApply,
      @NonNull RadioButton rbDenied, @NonNull RadioButton rbNotApply,
      @NonNull RadioButton rbProgress, @NonNull RelativeLayout rlAgreeCount,
      @NonNull RelativeLayout rlApplyCount, @NonNull RelativeLayout rlDeniedCount,
      @NonNull RelativeLayout rlNotApplyCount, @NonNull RelativeLayout rlProcessCount,
      @NonNull TextView tvAgreeCount, @NonNull TextView tvApplyCount,
      @NonNull TextView tvDeniedCount, @NonNull TextView tvNotApplyCount,
      @NonNull TextView tvProcessCount) {
    this.rootView = rootView;
    this.flApplyFrame = flApplyFrame;
    this.flProcessFrame = flProcessFrame;
    this.ivAgreeCount = ivAgreeCount;
    this.ivApplyCount = ivApplyCount;
    this.ivDeniedCount = ivDeniedCount;
    this.ivNotApplyCount = ivNotApplyCount;
    this.ivProcessCount = ivProcessCount;
    this.llTitle = llTitle;
    this.lvGiftDetail = lvGiftDetail;
    this.rbAgree = rbAgree;
    this.rbApply = rbApply;
    this.rbDenied = rbDenied;
    this.rbNotApply = rbNotApply;
    this.rbProgress = rbProgress;
    this.rlAgreeCount = rlAgreeCount;
    this.rlApplyCount = rlApplyCount;
    this.rlDeniedCount = rlDeniedCount;
    this.rlNotApplyCount = rlNotApplyCount;
    this.rlProcessCount = rlProcessCount;
    this.tvAgreeCount = tvAgreeCount;
    this.tvApplyCount = tvApplyCount;
    this.tvDeniedCount = tvDeniedCount;
    this.tvNotApplyCount = tvNotApplyCount;
    this.tvProcessCount = tvProcessCount;
  }

  /**
   * Meets the ViewBinding contract with the narrower LinearLayout type and returns the same root
   * object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container,
   * and the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build the root's
    // layout params from parent without adding it. With attachToRoot true the inflater would
    // return parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_gift_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id holding
    // the id of the view that was not found. The checks run in this fixed order and stop at the
    // first failure, so only that first missing view is reported.
    missingId: {
      id = R.id.flApplyFrame;
      FrameLayout flApplyFrame = rootView.findViewById(id);
      if (flApplyFrame == null) {
        break missingId;
      }

      id = R.id.flProcessFrame;
      FrameLayout flProcessFrame = rootView.findViewById(id);
      if (flProcessFrame == null) {
        break missingId;
      }

      id = R.id.ivAgreeCount;
      ImageView ivAgreeCount = rootView.findViewById(id);
      if (ivAgreeCount == null) {
        break missingId;
      }

      id = R.id.ivApplyCount;
      ImageView ivApplyCount = rootView.findViewById(id);
      if (ivApplyCount == null) {
        break missingId;
      }

      id = R.id.ivDeniedCount;
      ImageView ivDeniedCount = rootView.findViewById(id);
      if (ivDeniedCount == null) {
        break missingId;
      }

      id = R.id.ivNotApplyCount;
      ImageView ivNotApplyCount = rootView.findViewById(id);
      if (ivNotApplyCount == null) {
        break missingId;
      }

      id = R.id.ivProcessCount;
      ImageView ivProcessCount = rootView.findViewById(id);
      if (ivProcessCount == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Looked up as a plain View because it is handed to LayoutTitleBinding.bind, which binds the
      // children of the included layout rather than this class.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.lvGiftDetail;
      ListView lvGiftDetail = rootView.findViewById(id);
      if (lvGiftDetail == null) {
        break missingId;
      }

      id = R.id.rbAgree;
      RadioButton rbAgree = rootView.findViewById(id);
      if (rbAgree == null) {
        break missingId;
      }

      id = R.id.rbApply;
      RadioButton rbApply = rootView.findViewById(id);
      if (rbApply == null) {
        break missingId;
      }

      id = R.id.rbDenied;
      RadioButton rbDenied = rootView.findViewById(id);
      if (rbDenied == null) {
        break missingId;
      }

      id = R.id.rbNotApply;
      RadioButton rbNotApply = rootView.findViewById(id);
      if (rbNotApply == null) {
        break missingId;
      }

      id = R.id.rbProgress;
      RadioButton rbProgress = rootView.findViewById(id);
      if (rbProgress == null) {
        break missingId;
      }

      id = R.id.rlAgreeCount;
      RelativeLayout rlAgreeCount = rootView.findViewById(id);
      if (rlAgreeCount == null) {
        break missingId;
      }

      id = R.id.rlApplyCount;
      RelativeLayout rlApplyCount = rootView.findViewById(id);
      if (rlApplyCount == null) {
        break missingId;
      }

      id = R.id.rlDeniedCount;
      RelativeLayout rlDeniedCount = rootView.findViewById(id);
      if (rlDeniedCount == null) {
        break missingId;
      }

      id = R.id.rlNotApplyCount;
      RelativeLayout rlNotApplyCount = rootView.findViewById(id);
      if (rlNotApplyCount == null) {
        break missingId;
      }

      id = R.id.rlProcessCount;
      RelativeLayout rlProcessCount = rootView.findViewById(id);
      if (rlProcessCount == null) {
        break missingId;
      }

      id = R.id.tvAgreeCount;
      TextView tvAgreeCount = rootView.findViewById(id);
      if (tvAgreeCount == null) {
        break missingId;
      }

      id = R.id.tvApplyCount;
      TextView tvApplyCount = rootView.findViewById(id);
      if (tvApplyCount == null) {
        break missingId;
      }

      id = R.id.tvDeniedCount;
      TextView tvDeniedCount = rootView.findViewById(id);
      if (tvDeniedCount == null) {
        break missingId;
      }

      id = R.id.tvNotApplyCount;
      TextView tvNotApplyCount = rootView.findViewById(id);
      if (tvNotApplyCount == null) {
        break missingId;
      }

      id = R.id.tvProcessCount;
      TextView tvProcessCount = rootView.findViewById(id);
      if (tvProcessCount == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast throws ClassCastException if
      // the root passed to bind is not a LinearLayout.
      return new FragmentGiftDetailBinding((LinearLayout) rootView, flApplyFrame, flProcessFrame,
          ivAgreeCount, ivApplyCount, ivDeniedCount, ivNotApplyCount, ivProcessCount,
          binding_llTitle, lvGiftDetail, rbAgree, rbApply, rbDenied, rbNotApply, rbProgress,
          rlAgreeCount, rlApplyCount, rlDeniedCount, rlNotApplyCount, rlProcessCount, tvAgreeCount,
          tvApplyCount, tvDeniedCount, tvNotApplyCount, tvProcessCount);
    }
    // Turns the remembered id into its full resource name. For example, if flApplyFrame is found
    // but flProcessFrame is not, id is R.id.flProcessFrame here, and the message ends with a name
    // of the form package:id/flProcessFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
