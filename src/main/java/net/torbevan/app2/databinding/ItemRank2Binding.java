/*
 * Wraps the item_rank2 layout so callers reach its seven child views through typed final fields
 * instead of repeated lookups. Both inflate methods end in bind, and bind can also be handed a
 * view that already exists. bind resolves every child id against the given root, and only a
 * complete set reaches the private constructor, so every public field of a returned instance holds
 * a view. The first id that does not resolve stops the binding with an exception that names it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemRank2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backgroundHeadShot;

  @NonNull
  public final CardView cvHeadShot;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivHeadShot;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  private ItemRank2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView backgroundHeadShot, @NonNull CardView cvHeadShot,
      @NonNull ImageView ivFlag, @NonNull ImageView ivHeadShot, @NonNull ImageView ivStar,
      @NonNull TextView tvName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.backgroundHeadShot = backgroundHeadShot;
    this.cvHeadShot = cvHeadShot;
    this.ivFlag = ivFlag;
    this.ivHeadShot = ivHeadShot;
    this.ivStar = ivStar;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRank2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and stays
    // detached; callers that need parent-derived params use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRank2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a given parent only supplies layout params here;
    // with attaching left to inflate, it would return the parent instead of the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.item_rank2, parent, false);
    // Passing true requires a non-null parent, because a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRank2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id before searching, and a null result breaks out of this labeled block, so
    // id holds the first view that is missing; the lookups run from background_head_shot to
    // tv_score in this order.
    missingId: {
      id = R.id.background_head_shot;
      TextView backgroundHeadShot = rootView.findViewById(id);
      if (backgroundHeadShot == null) {
        break missingId;
      }

      id = R.id.cv_head_shot;
      CardView cvHeadShot = rootView.findViewById(id);
      if (cvHeadShot == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_head_shot;
      ImageView ivHeadShot = rootView.findViewById(id);
      if (ivHeadShot == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the bound view itself to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new ItemRank2Binding((LinearLayout) rootView, backgroundHeadShot, cvHeadShot,
          ivFlag, ivHeadShot, ivStar, tvName, tvScore);
    }
    // getResourceName turns the integer id into its full package:type/entry name; for example, if
    // tv_name and tv_score are both missing, the lookups stop at tv_name and only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
