/*
 * Wraps the dialog_version_check layout so callers reach its root LinearLayout and four TextViews
 * through typed fields. Both inflate overloads end in bind, which looks up every child once. After
 * that the instance does not change, and getRoot returns the same root that bind received.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class DialogVersionCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersionCheckMessage;

  @NonNull
  public final TextView tvVersionCheckTitle;

  private DialogVersionCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDownload,
      @NonNull TextView tvUpdate, @NonNull TextView tvVersionCheckMessage,
      @NonNull TextView tvVersionCheckTitle) {
    this.rootView = rootView;
    this.tvDownload = tvDownload;
    this.tvUpdate = tvUpdate;
    this.tvVersionCheckMessage = tvVersionCheckMessage;
    this.tvVersionCheckTitle = tvVersionCheckTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does that. So a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_version_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view. If tvUpdate and tvVersionCheckTitle were both
    // absent, id would hold tvUpdate's id, and only that name would be reported.
    missingId: {
      id = R.id.tvDownload;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvVersionCheckMessage;
      TextView tvVersionCheckMessage = rootView.findViewById(id);
      if (tvVersionCheckMessage == null) {
        break missingId;
      }

      id = R.id.tvVersionCheckTitle;
      TextView tvVersionCheckTitle = rootView.findViewById(id);
      if (tvVersionCheckTitle == null) {
        break missingId;
      }

      // Even when every child is found, a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new DialogVersionCheckBinding((LinearLayout) rootView, tvDownload, tvUpdate,
          tvVersionCheckMessage, tvVersionCheckTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
