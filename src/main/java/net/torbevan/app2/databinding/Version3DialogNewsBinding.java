/*
 * Binds the version3_dialog_news layout to typed references: inflate creates the view tree and
 * passes its root to bind, which looks up fifteen views by id beneath a ConstraintLayout root and
 * stores them in public final fields. The lookups run in a fixed order and stop at the first id
 * not found, throwing with that id's resource name, so a binding object exists only when every
 * view is present. getRoot hands back the bound root for placing in a window or container.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class Version3DialogNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerHorizontalGuideline1;

  @NonNull
  public final Guideline centerHorizontalGuideline2;

  @NonNull
  public final Guideline centerHorizontalGuideline3;

  @NonNull
  public final Guideline centerHorizontalGuideline4;

  @NonNull
  public final Guideline centerHorizontalGuideline5;

  @NonNull
  public final Guideline centerHorizontalGuideline6;

  @NonNull
  public final Guideline centerVerticalGuidelineD1;

  @NonNull
  public final Guideline centerVerticalGuidelineD2;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * svContent is a ListView, so its rows come from an adapter; AdapterView rejects direct addView
   * calls on it.
   */
  @NonNull
  public final ListView svContent;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvNewsClose;

  @NonNull
  public final TextView tvNewsOk;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * Takes the views already resolved by bind, in the same order as the lookups; being private, it
   * cannot be reached from outside with unresolved or null views.
   */
  private Version3DialogNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerHorizontalGuideline1, @NonNull Guideline centerHorizontalGuideline2,
      @NonNull Guideline centerHorizontalGuideline3, @NonNull Guideline centerHorizontalGuideline4,
      @NonNull Guideline centerHorizontalGuideline5, @NonNull Guideline centerHorizontalGuideline6,
      @NonNull Guideline centerVerticalGuidelineD1, @NonNull Guideline centerVerticalGuidelineD2,
      @NonNull ImageView ivBackground, @NonNull LinearLayout llBtn, @NonNull ListView svContent,
      @NonNull TextView tvFeedback, @NonNull TextView tvNewsClose, @NonNull TextView tvNewsOk,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.centerHorizontalGuideline1 = centerHorizontalGuideline1;
    this.centerHorizontalGuideline2 = centerHorizontalGuideline2;
    this.centerHorizontalGuideline3 = centerHorizontalGuideline3;
    this.centerHorizontalGuideline4 = centerHorizontalGuideline4;
    this.centerHorizontalGuideline5 = centerHorizontalGuideline5;
    this.centerHorizontalGuideline6 = centerHorizontalGuideline6;
    this.centerVerticalGuidelineD1 = centerVerticalGuidelineD1;
    this.centerVerticalGuidelineD2 = centerVerticalGuidelineD2;
    this.ivBackground = ivBackground;
    this.llBtn = llBtn;
    this.svContent = svContent;
    this.tvFeedback = tvFeedback;
    this.tvNewsClose = tvNewsClose;
    this.tvNewsOk = tvNewsOk;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Version3DialogNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached and without a parent, so root layout attributes that
    // need a container's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Version3DialogNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means bind gets the inflated root itself;
    // inflating with true would return the parent instead and the ConstraintLayout cast in bind
    // would act on the wrong view. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.version3_dialog_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Version3DialogNewsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    // The labeled block lets each failed lookup exit with one break; id is assigned before each
    // search, so e.g. when svContent is absent the break leaves id equal to R.id.svContent and the
    // eight guidelines, ivBackground and llBtn already found are discarded.
    missingId: {
      id = R.id.center_horizontal_guideline_1;
      // The generic findViewById result is cast on assignment, so a view with this id but a
      // different class throws ClassCastException here rather than being reported as missing.
      Guideline centerHorizontalGuideline1 = rootView.findViewById(id);
      if (centerHorizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.center_horizontal_guideline_2;
      Guideline centerHorizontalGuideline2 = rootView.findViewById(id);
      if (centerHorizontalGuideline2 == null) {
        break missingId;
      }

      id = R.id.center_horizontal_guideline_3;
      Guideline centerHorizontalGuideline3 = rootView.findViewById(id);
      if (centerHorizontalGuideline3 == null) {
        break missingId;
      }

      id = R.id.center_horizontal_guideline_4;
      Guideline centerHorizontalGuideline4 = rootView.findViewById(id);
      if (centerHorizontalGuideline4 == null) {
        break missingId;
      }

      id = R.id.center_horizontal_guideline_5;
      Guideline centerHorizontalGuideline5 = rootView.findViewById(id);
      if (centerHorizontalGuideline5 == null) {
        break missingId;
      }

      id = R.id.center_horizontal_guideline_6;
      Guideline centerHorizontalGuideline6 = rootView.findViewById(id);
      if (centerHorizontalGuideline6 == null) {
        break missingId;
      }

      id = R.id.center_vertical_guideline_d1;
      Guideline centerVerticalGuidelineD1 = rootView.findViewById(id);
      if (centerVerticalGuidelineD1 == null) {
        break missingId;
      }

      id = R.id.center_vertical_guideline_d2;
      Guideline centerVerticalGuidelineD2 = rootView.findViewById(id);
      if (centerVerticalGuidelineD2 == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.svContent;
      ListView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvNewsClose;
      TextView tvNewsClose = rootView.findViewById(id);
      if (tvNewsClose == null) {
        break missingId;
      }

      id = R.id.tvNewsOk;
      TextView tvNewsOk = rootView.findViewById(id);
      if (tvNewsOk == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new Version3DialogNewsBinding((ConstraintLayout) rootView, centerHorizontalGuideline1,
          centerHorizontalGuideline2, centerHorizontalGuideline3, centerHorizontalGuideline4,
          centerHorizontalGuideline5, centerHorizontalGuideline6, centerVerticalGuidelineD1,
          centerVerticalGuidelineD2, ivBackground, llBtn, svContent, tvFeedback, tvNewsClose,
          tvNewsOk, tvNewsTitle);
    }
    // getResourceName gives the package:type/entry form of the id captured at the break, such as
    // net.torbevan.app2:id/tvFeedback, which goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
