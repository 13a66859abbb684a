/*
 * Binds the fragment_feedback layout's text input, submit view and title to typed fields. Both
 * inflate overloads end in bind, which checks the three ids in order. It constructs the binding
 * only when each is found under a LinearLayout root, and otherwise throws naming the first missing
 * view.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedbackEdit;

  @NonNull
  public final TextView feedbackSubmit;

  @NonNull
  public final TextView title;

  private FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText feedbackEdit,
      @NonNull TextView feedbackSubmit, @NonNull TextView title) {
    this.rootView = rootView;
    this.feedbackEdit = feedbackEdit;
    this.feedbackSubmit = feedbackSubmit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for layout params but never attaches; addView below does
    // that and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.feedback_edit;
      EditText feedbackEdit = rootView.findViewById(id);
      if (feedbackEdit == null) {
        break missingId;
      }

      id = R.id.feedback_submit;
      TextView feedbackSubmit = rootView.findViewById(id);
      if (feedbackSubmit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here after all three lookups
      // pass.
      return new FragmentFeedbackBinding((LinearLayout) rootView, feedbackEdit, feedbackSubmit,
          title);
    }
    // If feedback_edit is found but feedback_submit is not, the title lookup never runs and
    // feedback_submit's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
