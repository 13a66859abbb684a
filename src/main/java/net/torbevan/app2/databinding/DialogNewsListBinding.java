/*
 * Binds the dialog_news_list layout, a ConstraintLayout root with two vertical guidelines, a
 * background image, a list and two text views, to typed final fields. inflate produces the root
 * and delegates to bind. bind looks up all six children in declaration order and either builds the
 * binding or throws, naming the first id it could not find.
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

public final class DialogNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerVerticalGuideline1;

  @NonNull
  public final Guideline centerVerticalGuideline2;

  @NonNull
  public final ImageView ivBackground;

  /**
   * The list is handed out as-is; no adapter is set here, so filling it is left to the code
   * holding the binding.
   */
  @NonNull
  public final ListView lvNewsList;

  @NonNull
  public final TextView tvNewsClose;

  @NonNull
  public final TextView tvNewsListTitle;

  private DialogNewsListBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated detached and its XML layout attributes
    // have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. attachToRoot stays false so bind receives the
    // layout's own root rather than the parent, which the inflater would return if it attached.
    View root = inflater.inflate(R.layout.dialog_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewsListBinding bind(@NonNull View rootView) {
    int id;
    // If, say, lvNewsList is absent, id is left as R.id.lvNewsList and the break skips the
    // constructor. The message names that id even if later views are also missing.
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

      return new DialogNewsListBinding((ConstraintLayout) rootView, centerVerticalGuideline1,
          centerVerticalGuideline2, ivBackground, lvNewsList, tvNewsClose, tvNewsListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
