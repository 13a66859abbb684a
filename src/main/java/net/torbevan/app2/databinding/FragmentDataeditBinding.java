/*
 * Binds the data-edit screen: it inflates fragment_dataedit or takes an existing tree, finds the
 * done TextView, the editor EditText and the view at ll_title, and wraps the last in a
 * LayoutTitleBinding. Both inflate overloads end in bind, and the private constructor leaves bind
 * as the only way to get an instance.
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

public final class FragmentDataeditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final EditText editor;

  @NonNull
  public final LayoutTitleBinding llTitle;

  private FragmentDataeditBinding(@NonNull LinearLayout rootView, @NonNull TextView done,
      @NonNull EditText editor, @NonNull LayoutTitleBinding llTitle) {
    this.rootView = rootView;
    this.done = done;
    this.editor = editor;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataeditBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dataedit, parent, false);
    // Attaching happens after inflation, so the root handed to bind is the layout's own root and
    // not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataeditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // done is checked before editor and ll_title; the first null exits with id naming it for the
      // message below.
      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.editor;
      EditText editor = rootView.findViewById(id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // The nested binding is made only after ll_title is found, and whatever its bind throws
      // passes straight out of this method.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      return new FragmentDataeditBinding((LinearLayout) rootView, done, editor, binding_llTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
