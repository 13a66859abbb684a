/*
 * Binds the dialog_game_direction layout: inflate builds the tree and passes its root to bind.
 * bind finds an ImageView, a LinearLayout and two TextViews by ID, casts the root to
 * ConstraintLayout and stores them through the private constructor. It uses the same IDs and field
 * names as DialogGameAlertBinding, but inflates a different layout and binds img_question as an
 * ImageView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class DialogGameDirectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from a findViewById lookup cast to ImageView, so a view of another type under
   * img_question in this layout throws ClassCastException in bind.
   */
  @NonNull
  public final ImageView imgQuestion;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogGameDirectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgQuestion, @NonNull LinearLayout llContent, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgQuestion = imgQuestion;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps attaching separate from inflating; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_game_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameDirectionBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_question;
      ImageView imgQuestion = rootView.findViewById(id);
      if (imgQuestion == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast of the root throws
      // ClassCastException if the tree's root is not a ConstraintLayout.
      return new DialogGameDirectionBinding((ConstraintLayout) rootView, imgQuestion, llContent,
          tvContent, tvTitle);
    }
    // id still holds the last ID tried, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
