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

/**
 * Only bind can create an instance, because the constructor is private.
 */
public final class ItemLeagueRankContentBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot. It is the view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backgroundHeadShot;

  /**
   * This CardView is a child found by id, separate from the root.
   */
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
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWin;

  @NonNull
  public final TextView tvWinRate;

  /**
   * Receives only non-null views, because bind returns before this call whenever a lookup fails.
   */
  private ItemLeagueRankContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backgroundHeadShot, @NonNull CardView cvHeadShot,
      @NonNull ImageView ivFlag, @NonNull ImageView ivHeadShot, @NonNull ImageView ivStar,
      @NonNull TextView tvName, @NonNull TextView tvTotal, @NonNull TextView tvWin,
      @NonNull TextView tvWinRate) {
    this.rootView = rootView;
    this.backgroundHeadShot = backgroundHeadShot;
    this.cvHeadShot = cvHeadShot;
    this.ivFlag = ivFlag;
    this.ivHeadShot = ivHeadShot;
    this.ivStar = ivStar;
    this.tvName = tvName;
    this.tvTotal = tvTotal;
    this.tvWin = tvWin;
    this.tvWinRate = tvWinRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueRankContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the inflated root stays detached and its layout params are
    // not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueRankContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can build layout params for the root. The false flag
    // keeps the inflater from attaching it, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.item_league_rank_content, parent, false);
    // When this flag is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueRankContentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Every lookup below sets id before searching, so a break leaves id on the view that was not
    // found. Reaching the return means all nine were found.
    missingId: {
      id = R.id.background_head_shot;
      TextView backgroundHeadShot = rootView.findViewById(id);
      if (backgroundHeadShot == null) {
        break missingId;
      }

      id = R.id.cv_head_shot;
      // The target type comes from the variable, so the view with this id must be a CardView.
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

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_win;
      TextView tvWin = rootView.findViewById(id);
      if (tvWin == null) {
        break missingId;
      }

      id = R.id.tv_win_rate;
      TextView tvWinRate = rootView.findViewById(id);
      if (tvWinRate == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout, otherwise ClassCastException is thrown after the
      // child lookups succeed.
      return new ItemLeagueRankContentBinding((LinearLayout) rootView, backgroundHeadShot,
          cvHeadShot, ivFlag, ivHeadShot, ivStar, tvName, tvTotal, tvWin, tvWinRate);
    }
    // getResourceName gives the textual id, for example in the form package:id/entry, so the error
    // names the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
