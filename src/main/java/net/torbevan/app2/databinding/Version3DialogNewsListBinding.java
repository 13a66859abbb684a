/*
 * Binds the version3_dialog_news_list layout: inflate builds it and bind resolves six views by id
 * under a ConstraintLayout root, failing at the first missing one with its resource name in the
 * message. The resulting fields are final and never null, and getRoot returns the same root that
 * was bound.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class Version3DialogNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These two vertical guidelines use the ids center_vertical_guideline_1 and
   * center_vertical_guideline_2, not the d1/d2 ids of the other news dialogs, so the layout must
   * define those exact ids.
   */
  @NonNull
  public final Guideline centerVerticalGuideline1;

  @NonNull
  public final Guideline centerVerticalGuideline2;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ListView lvNewsList;

  @NonNull
  public final TextView tvNewsClose;

  @NonNull
  public final TextView tvNewsListTitle;

  private Version3DialogNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerVerticalGuideline1, @NonNull Guideline centerVerticalGuideline2,
      @NonNull ImageView ivBackground, @NonNull ListView lvNewsList,
      @NonNull TextView tvNewsClose, @NonNull TextView tvNewsListTitle) {
    this.rootView = rootView;
    this.centerVerticalGuideline1 = centerVerticalGuideline1;
    this.centerVerticalGuideline2 = centerVerticalGuideline2;
    this.ivBackground = ivBackground;
    this.lvNewsList = lvNewsList;
    this.tvNewsClose = tvNewsClose;
    this.tvNewsListTitle = tvNewsListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Version3DialogNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Version3DialogNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment goes through addView so bind always sees the inflated ConstraintLayout rather
    // than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.version3_dialog_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Version3DialogNewsListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    // Each lookup sets id first; if, say, lvNewsList is not in the layout, the break leaves id as
    // R.id.lvNewsList and the two remaining views are never looked up.
    missingId: {
      id = R.id.center_vertical_guideline_1;
      Guideline centerVerticalGuideline1 = rootView.findViewById(id);
      if (centerVerticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.center_vertical_guideline_2;
      Guideline centerVerticalGuideline2 = rootView.findViewById(id);
      if (centerVerticalGuideline2 == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.lvNewsList;
      ListView lvNewsList = rootView.findViewById(id);
      if (lvNewsList == null) {
        break missingId;
      }

      id = R.id.tvNewsClose;
      TextView tvNewsClose = rootView.findViewById(id);
      if (tvNewsClose == null) {
        break missingId;
      }

      id = R.id.tvNewsListTitle;
      TextView tvNewsListTitle = rootView.findViewById(id);
      if (tvNewsListTitle == null) {
        break missingId;
      }

      // Only reached after all six views are found; a root of any type other than ConstraintLayout
      // throws ClassCastException at this cast.
      return new Version3DialogNewsListBinding((ConstraintLayout) rootView,
          centerVerticalGuideline1, centerVerticalGuideline2, ivBackground, lvNewsList, tvNewsClose,
          tvNewsListTitle);
    }
    // Converts the failing id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
