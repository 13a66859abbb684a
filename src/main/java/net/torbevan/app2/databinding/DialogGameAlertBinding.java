/*
 * Binds the dialog_game_alert layout: inflate builds the tree and passes its root to bind. bind
 * finds four child views by ID, casts the root to ConstraintLayout and stores all of them in final
 * fields through the private constructor. If any ID is absent, bind throws NullPointerException
 * naming the first one instead of returning.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class DialogGameAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView here, while DialogGameDirectionBinding binds the same img_question ID as an
   * ImageView; the lookup in bind casts to TextView, so this layout must hold a TextView or
   * subclass under that ID.
   */
  @NonNull
  public final TextView imgQuestion;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogGameAlertBinding(@NonNull ConstraintLayout rootView, @NonNull TextView imgQuestion,
      @NonNull LinearLayout llContent, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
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
  public static DialogGameAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the attach below is skipped when
    // attachToParent is false and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_game_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameAlertBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its ID.
    int id;
    // Lookups run as img_question, ll_content, tv_content, tv_title; if, say, tv_content is
    // absent, id holds R.id.tv_content when the block is left, and that name ends up in the
    // exception.
    missingId: {
      id = R.id.img_question;
      TextView imgQuestion = rootView.findViewById(id);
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

      return new DialogGameAlertBinding((ConstraintLayout) rootView, imgQuestion, llContent,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
