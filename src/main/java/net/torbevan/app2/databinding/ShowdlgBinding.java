/*
 * Wraps the showdlg layout, a LinearLayout root holding a FrameLayout for content and a TextView
 * for the title. inflate builds the tree and passes its root to bind. bind resolves both children,
 * content first, and returns a binding only if both exist; otherwise it throws naming the absent
 * id.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ShowdlgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout showdlgContent;

  @NonNull
  public final TextView showdlgTitle;

  private ShowdlgBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout showdlgContent,
      @NonNull TextView showdlgTitle) {
    this.rootView = rootView;
    this.showdlgContent = showdlgContent;
    this.showdlgTitle = showdlgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowdlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowdlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.showdlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowdlgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.showdlg_content;
      FrameLayout showdlgContent = rootView.findViewById(id);
      if (showdlgContent == null) {
        break missingId;
      }

      id = R.id.showdlg_title;
      TextView showdlgTitle = rootView.findViewById(id);
      if (showdlgTitle == null) {
        break missingId;
      }

      // Both views were found. The root must be a LinearLayout, or the cast throws
      // ClassCastException before any binding is returned.
      return new ShowdlgBinding((LinearLayout) rootView, showdlgContent, showdlgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
