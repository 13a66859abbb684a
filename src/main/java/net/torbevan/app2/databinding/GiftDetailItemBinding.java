/*
 * Holds the gift_detail_item layout's root RelativeLayout and seven required children, one of them
 * a Volley NetworkImageView. bind looks the ids up in a fixed order and either builds the instance
 * or throws a NullPointerException naming the first missing id; both inflate overloads route
 * through it. Fields are final and set once, so they keep pointing at the views found when bind
 * ran.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;

import net.torbevan.app2.R;

public final class GiftDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBtn;

  /**
   * Typed as Volley's NetworkImageView, so the view under ivItem must be that class or a subclass,
   * not a plain ImageView.
   */
  @NonNull
  public final NetworkImageView ivItem;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvItemDate;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvPrice;

  private GiftDetailItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBtn,
      @NonNull NetworkImageView ivItem, @NonNull ImageView ivPrice,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvItemDate,
      @NonNull TextView tvItemName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.ivItem = ivItem;
    this.ivPrice = ivPrice;
    this.rlContent = rlContent;
    this.tvItemDate = tvItemDate;
    this.tvItemName = tvItemName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_detail_item, parent, false);
    // Attaching is done here, not by the inflater, so true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBtn;
      ImageView ivBtn = rootView.findViewById(id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.ivItem;
      // The target type is inferred from this declaration; if the layout placed a plain ImageView
      // here, the assignment throws ClassCastException instead of taking the missing-id path.
      NetworkImageView ivItem = rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivPrice;
      ImageView ivPrice = rootView.findViewById(id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvItemDate;
      TextView tvItemDate = rootView.findViewById(id);
      if (tvItemDate == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new GiftDetailItemBinding((RelativeLayout) rootView, ivBtn, ivItem, ivPrice, rlContent,
          tvItemDate, tvItemName, tvPrice);
    }
    // getResourceName turns the numeric id back into its package:type/entry form so the message
    // names the view, for example the one under tvItemDate if that check failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
