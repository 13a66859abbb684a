/*
 * Binds the feedback/news dialog layout: seven guidelines, a content entry field, a background
 * image, a button row and close, OK and title text views, all exposed as final fields. inflate
 * builds the view tree from the layout and hands its root to bind; bind may also be given a root
 * inflated elsewhere. bind resolves the thirteen children by id in declaration order and
 * constructs the object only if every lookup returns a view, so a caller holding an instance can
 * use any field without a null check. Because all fields are final and set only in the private
 * constructor, one instance always describes one view tree.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class DialogFeedbackNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required just like the visible views: a layout without any one of these seven
   * fails bind as a whole.
   */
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
  public final Guideline centerVerticalGuidelineD1;

  @NonNull
  public final Guideline centerVerticalGuidelineD2;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvNewsClose;

  @NonNull
  public final TextView tvNewsOk;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * Takes the children in the same order bind finds them; private so that arguments always come
   * from those checked lookups.
   */
  private DialogFeedbackNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerHorizontalGuideline1,
      @NonNull Guideline centerHorizontalGuideline2, @NonNull Guideline centerHorizontalGuideline3,
      @NonNull Guideline centerHorizontalGuideline4, @NonNull Guideline centerHorizontalGuideline5,
      @NonNull Guideline centerVerticalGuidelineD1, @NonNull Guideline centerVerticalGuidelineD2,
      @NonNull EditText etContent, @NonNull ImageView ivBackground, @NonNull LinearLayout llBtn,
      @NonNull TextView tvNewsClose, @NonNull TextView tvNewsOk, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.centerHorizontalGuideline1 = centerHorizontalGuideline1;
    this.centerHorizontalGuideline2 = centerHorizontalGuideline2;
    this.centerHorizontalGuideline3 = centerHorizontalGuideline3;
    this.centerHorizontalGuideline4 = centerHorizontalGuideline4;
    this.centerHorizontalGuideline5 = centerHorizontalGuideline5;
    this.centerVerticalGuidelineD1 = centerVerticalGuidelineD1;
    this.centerVerticalGuidelineD2 = centerVerticalGuidelineD2;
    this.etContent = etContent;
    this.ivBackground = ivBackground;
    this.llBtn = llBtn;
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
  public static DialogFeedbackNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says, so the returned view is the layout
    // root and parent only supplies layout params; the explicit addView then attaches it.
    View root = inflater.inflate(R.layout.dialog_feedback_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackNewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if several ids are absent, for example guideline 2 and
      // tvNewsOk, the error names only guideline 2, the first one reached.
      id = R.id.center_horizontal_guideline_1;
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

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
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

      // Reached only when all thirteen lookups found a view; the cast then requires the bound root
      // to be a ConstraintLayout, failing with ClassCastException otherwise.
      return new DialogFeedbackNewsBinding((ConstraintLayout) rootView, centerHorizontalGuideline1,
          centerHorizontalGuideline2, centerHorizontalGuideline3, centerHorizontalGuideline4,
          centerHorizontalGuideline5, centerVerticalGuidelineD1, centerVerticalGuidelineD2,
          etContent, ivBackground, llBtn, tvNewsClose, tvNewsOk, tvNewsTitle);
    }
    // getResourceName gives the full resource name for the last id assigned, which is the one
    // whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
