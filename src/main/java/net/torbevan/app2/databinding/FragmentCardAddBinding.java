/*
 * Binds the fragment_card_add layout, exposing three TextViews and one EditText beside the root.
 * inflate builds the view tree, and bind pulls out each child once, failing immediately if any is
 * absent.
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

public final class FragmentCardAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView done;

  /**
   * The only editable field. The editor id must name an EditText or subclass in the layout, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final EditText editor;

  @NonNull
  public final TextView title;

  private FragmentCardAddBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView done, @NonNull EditText editor, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.done = done;
    this.editor = editor;
    this.title = title;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The root is attached solely by addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order count, done, editor, title. A layout missing both done and title
    // reports done, and no binding is created.
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All four children were found, but the root must still be a LinearLayout for this cast to
      // succeed.
      return new FragmentCardAddBinding((LinearLayout) rootView, count, done, editor, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
