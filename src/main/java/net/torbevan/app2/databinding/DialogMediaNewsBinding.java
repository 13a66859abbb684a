/*
 * Binds the dialog_media_news layout, a ConstraintLayout root holding seven guidelines, a
 * background image, a button row, a list and four text views, to typed fields. Callers either go
 * through inflate, which then calls bind, or call bind directly on an existing root. bind fetches
 * all fourteen children in a fixed order and throws on the first absent one, so construction
 * happens only once every field is known to be non-null. The guidelines are exposed as fields like
 * any other child, and bind requires them too.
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

public final class DialogMediaNewsBinding implements ViewBinding {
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
  public final Guideline centerVerticalGuidelineD1;

  @NonNull
  public final Guideline centerVerticalGuidelineD2;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Typed as ListView here, while DialogShopNewProductBinding binds the same R.id.svContent as a
   * ScrollView, so each layout must use the widget type its own binding declares.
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
   * Private. The argument order here must match the call at the end of bind, since several
   * parameters share a type and a swap would still compile.
   */
  private DialogMediaNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerHorizontalGuideline1, @NonNull Guideline centerHorizontalGuideline2,
      @NonNull Guideline centerHorizontalGuideline3, @NonNull Guideline centerHorizontalGuideline4,
      @NonNull Guideline centerHorizontalGuideline5, @NonNull Guideline centerVerticalGuidelineD1,
      @NonNull Guideline centerVerticalGuidelineD2, @NonNull ImageView ivBackground,
      @NonNull LinearLayout llBtn, @NonNull ListView svContent, @NonNull TextView tvFeedback,
      @NonNull TextView tvNewsClose, @NonNull TextView tvNewsOk, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.centerHorizontalGuideline1 = centerHorizontalGuideline1;
    this.centerHorizontalGuideline2 = centerHorizontalGuideline2;
    this.centerHorizontalGuideline3 = centerHorizontalGuideline3;
    this.centerHorizontalGuideline4 = centerHorizontalGuideline4;
    this.centerHorizontalGuideline5 = centerHorizontalGuideline5;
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
  public static DialogMediaNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only contributes layout params. Attachment
    // is done explicitly below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_media_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so it names the view being sought when the break fires.
    // For example, if the first four horizontal guidelines exist but center_horizontal_guideline_5
    // does not, control jumps past the constructor with id set to that guideline, and the
    // remaining nine lookups never run.
    missingId: {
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
      // findViewById is generic, so the cast to ListView happens here. A view of another type
      // under this id throws ClassCastException before the null check is reached.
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

      // The root is cast to ConstraintLayout, so bind fails with ClassCastException on a root of
      // any other type, even after all child lookups have succeeded.
      return new DialogMediaNewsBinding((ConstraintLayout) rootView, centerHorizontalGuideline1,
          centerHorizontalGuideline2, centerHorizontalGuideline3, centerHorizontalGuideline4,
          centerHorizontalGuideline5, centerVerticalGuidelineD1, centerVerticalGuidelineD2,
          ivBackground, llBtn, svContent, tvFeedback, tvNewsClose, tvNewsOk, tvNewsTitle);
    }
    // Only reached through a break. The resource name turns the numeric id into readable text, and
    // the NullPointerException reports the failed non-null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
