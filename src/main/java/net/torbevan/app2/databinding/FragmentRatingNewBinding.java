/*
 * Gives direct, typed references to the views of the fragment_rating_new layout, so callers can
 * reach each widget without doing their own lookups. Both inflate methods build the view tree from
 * R.layout.fragment_rating_new and pass its root to bind. bind looks up every required ID in a
 * fixed order and wraps the ll_title subtree in its own LayoutTitleBinding. Only then does it call
 * the private constructor. All references are final and set once, so a new view tree needs a new
 * bind call rather than updated fields. If any ID is absent, bind throws instead of returning a
 * partly filled object.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import net.torbevan.app2.R;
import net.torbevan.app2.customUI.listView.CustomListView;
import net.torbevan.app2.customUI.panel.PanelView;
import net.torbevan.app2.customUI.radarView.RadarView;
import net.torbevan.app2.customUI.scrollView.CustomScrollView;

public final class FragmentRatingNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. bind casts the view it is given to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final RadarView columeChart;

  @NonNull
  public final CustomListView count;

  @NonNull
  public final RadioButton countUp;

  @NonNull
  public final RadioButton criket200;

  @NonNull
  public final FrameLayout flRadar;

  @NonNull
  public final RadioGroup game;

  @NonNull
  public final RadioButton game01;

  @NonNull
  public final ImageView headpic;

  @NonNull
  public final ImageView ivPicFrame;

  @NonNull
  public final ImageView ivRadarBG;

  @NonNull
  public final ImageView ivTop;

  /**
   * Not a view but a nested binding over the ll_title subtree, so the title's own widgets are
   * reached through this object's fields.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RadioGroup ratingDate;

  @NonNull
  public final RadioButton ratingMonth1;

  @NonNull
  public final RadioButton ratingMonth2;

  @NonNull
  public final RadioButton rbAward;

  @NonNull
  public final RadioButton rbMark;

  @NonNull
  public final TextView record;

  @NonNull
  public final RadioGroup rgAward;

  @NonNull
  public final RelativeLayout rlAward;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlRG;

  @NonNull
  public final RelativeLayout rlRankingScore;

  @NonNull
  public final PanelView rpRoundProgress;

  @NonNull
  public final CustomScrollView svContent;

  @NonNull
  public final LinearLayout tlTable;

  @NonNull
  public final TextView tv01GameTitle;

  @NonNull
  public final TextView tv01Level;

  @NonNull
  public final TextView tvMbrGameTitle;

  @NonNull
  public final TextView tvMbrLevel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vTopLine;

  @NonNull
  public final RelativeLayout wrapper;

  private FragmentRatingNewBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull RadarView columeChart, @NonNull CustomListView count,
      @NonNull RadioButton countUp, @NonNull RadioButton criket200, @NonNull FrameLayout flRadar,
      @NonNull RadioGroup game, @NonNull RadioButton game01, @NonNull ImageView headpic,
      @NonNull ImageView ivPicFrame, @NonNull ImageView ivRadarBG, @NonNull ImageView ivTop,
      @NonNull LayoutTitleBinding llTitle, @NonNull RadioGroup ratingDate,
      @NonNull RadioButton ratingMonth1, @NonNull RadioButton ratingMonth2,
      @NonNull RadioButton rbAward, @NonNull RadioButton rbMark, @NonNull TextView record,
      @NonNull RadioGroup rgAward, @NonNull RelativeLayout rlAward, @NonNull RelativeLayout rlProgress,
      @NonNull RelativeLayout rlRG, @NonNull RelativeLayout rlRankingScore,
      @NonNull PanelView rpRoundProgress, @NonNull CustomScrollView svContent,
      @NonNull LinearLayout tlTable, @NonNull TextView tv01GameTitle, @NonNull TextView tv01Level,
      @NonNull TextView tvMbrGameTitle, @NonNull TextView tvMbrLevel, @NonNull TextView tvTitle,
      @NonNull View vLine, @NonNull View vTopLine, @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.chart = chart;
    this.columeChart = columeChart;
    this.count = count;
    this.countUp = countUp;
    this.criket200 = criket200;
    this.flRadar = flRadar;
    this.game = game;
    this.game01 = game01;
    this.headpic = headpic;
    this.ivPicFrame = ivPicFrame;
    this.ivRadarBG = ivRadarBG;
    this.ivTop = ivTop;
    this.llTitle = llTitle;
    this.ratingDate = ratingDate;
    this.ratingMonth1 = ratingMonth1;
    this.ratingMonth2 = ratingMonth2;
    this.rbAward = rbAward;
    this.rbMark = rbMark;
    this.record = record;
    this.rgAward = rgAward;
    this.rlAward = rlAward;
    this.rlProgress = rlProgress;
    this.rlRG = rlRG;
    this.rlRankingScore = rlRankingScore;
    this.rpRoundProgress = rpRoundProgress;
    this.svContent = svContent;
    this.tlTable = tlTable;
    this.tv01GameTitle = tv01GameTitle;
    this.tv01Level = tv01Level;
    this.tvMbrGameTitle = tvMbrGameTitle;
    this.tvMbrLevel = tvMbrLevel;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vTopLine = vTopLine;
    this.wrapper = wrapper;
  }

  /**
   * Returns the exact view bind was given, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. LayoutInflater then builds no
   * parent layout parameters for the root, and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentRatingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so the root's layout parameters are built for that
   * parent; any attaching happens here, not in the inflater. When attachToParent is true, parent
   * must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentRatingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated layout root rather than the parent, and
    // that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_rating_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout, not only one made by inflate. It returns
   * the binding, or throws NullPointerException naming the first required ID that cannot be found
   * under rootView.
   */
  @NonNull
  public static FragmentRatingNewBinding bind(@NonNull View rootView) {
    // Set before each findViewById, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below it. Reaching the
    // return at the block's end means every lookup succeeded.
    missingId: {
      id = R.id.chart;
      // The generic findViewById casts to the declared type on assignment. A view with this ID but
      // another type therefore raises ClassCastException here rather than reaching the null check.
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.columeChart;
      RadarView columeChart = rootView.findViewById(id);
      if (columeChart == null) {
        break missingId;
      }

      // Worked case: chart and columeChart are found, but no view has R.id.count. id is left as
      // R.id.count, the break skips every later lookup, and the exception names count's resource.
      id = R.id.count;
      CustomListView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_up;
      RadioButton countUp = rootView.findViewById(id);
      if (countUp == null) {
        break missingId;
      }

      id = R.id.criket_200;
      RadioButton criket200 = rootView.findViewById(id);
      if (criket200 == null) {
        break missingId;
      }

      id = R.id.flRadar;
      FrameLayout flRadar = rootView.findViewById(id);
      if (flRadar == null) {
        break missingId;
      }

      id = R.id.game;
      RadioGroup game = rootView.findViewById(id);
      if (game == null) {
        break missingId;
      }

      id = R.id.game01;
      RadioButton game01 = rootView.findViewById(id);
      if (game01 == null) {
        break missingId;
      }

      id = R.id.headpic;
      ImageView headpic = rootView.findViewById(id);
      if (headpic == null) {
        break missingId;
      }

      id = R.id.ivPicFrame;
      ImageView ivPicFrame = rootView.findViewById(id);
      if (ivPicFrame == null) {
        break missingId;
      }

      id = R.id.ivRadarBG;
      ImageView ivRadarBG = rootView.findViewById(id);
      if (ivRadarBG == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Fetched as a plain View because only its subtree is used; LayoutTitleBinding.bind resolves
      // the IDs inside it.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Called as soon as the title view is found, so any failure it raises comes before the
      // lookups that follow.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.rating_date;
      RadioGroup ratingDate = rootView.findViewById(id);
      if (ratingDate == null) {
        break missingId;
      }

      id = R.id.rating_month1;
      RadioButton ratingMonth1 = rootView.findViewById(id);
      if (ratingMonth1 == null) {
        break missingId;
      }

      id = R.id.rating_month2;
      RadioButton ratingMonth2 = rootView.findViewById(id);
      if (ratingMonth2 == null) {
        break missingId;
      }

      id = R.id.rbAward;
      RadioButton rbAward = rootView.findViewById(id);
      if (rbAward == null) {
        break missingId;
      }

      id = R.id.rbMark;
      RadioButton rbMark = rootView.findViewById(id);
      if (rbMark == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.rgAward;
      RadioGroup rgAward = rootView.findViewById(id);
      if (rgAward == null) {
        break missingId;
      }

      id = R.id.rlAward;
      RelativeLayout rlAward = rootView.findViewById(id);
      if (rlAward == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rlRG;
      RelativeLayout rlRG = rootView.findViewById(id);
      if (rlRG == null) {
        break missingId;
      }

      id = R.id.rlRankingScore;
      RelativeLayout rlRankingScore = rootView.findViewById(id);
      if (rlRankingScore == null) {
        break missingId;
      }

      id = R.id.rpRoundProgress;
      PanelView rpRoundProgress = rootView.findViewById(id);
      if (rpRoundProgress == null) {
        break missingId;
      }

      id = R.id.svContent;
      CustomScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tlTable;
      LinearLayout tlTable = rootView.findViewById(id);
      if (tlTable == null) {
        break missingId;
      }

      id = R.id.tv01GameTitle;
      TextView tv01GameTitle = rootView.findViewById(id);
      if (tv01GameTitle == null) {
        break missingId;
      }

      id = R.id.tv01Level;
      TextView tv01Level = rootView.findViewById(id);
      if (tv01Level == null) {
        break missingId;
      }

      id = R.id.tvMbrGameTitle;
      TextView tvMbrGameTitle = rootView.findViewById(id);
      if (tvMbrGameTitle == null) {
        break missingId;
      }

      id = R.id.tvMbrLevel;
      TextView tvMbrLevel = rootView.findViewById(id);
      if (tvMbrLevel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = rootView.findViewById(id);
      if (vTopLine == null) {
        break missingId;
      }

      id = R.id.wrapper;
      RelativeLayout wrapper = rootView.findViewById(id);
      if (wrapper == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, otherwise ClassCastException is thrown
      // here after all lookups pass. Arguments follow the constructor's order exactly, so a new
      // view must be added at the same position in both places.
      return new FragmentRatingNewBinding((LinearLayout) rootView, chart, columeChart, count,
          countUp, criket200, flRadar, game, game01, headpic, ivPicFrame, ivRadarBG, ivTop,
          binding_llTitle, ratingDate, ratingMonth1, ratingMonth2, rbAward, rbMark, record, rgAward,
          rlAward, rlProgress, rlRG, rlRankingScore, rpRoundProgress, svContent, tlTable,
          tv01GameTitle, tv01Level, tvMbrGameTitle, tvMbrLevel, tvTitle, vLine, vTopLine, wrapper);
    }
    // getResourceName gives the full package:type/entry form, for example one ending in id/count,
    // so the message points at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never receives one with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
