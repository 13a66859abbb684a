/*
 * Wraps the settingitem layout, a LinearLayout with two ImageViews and one TextView. inflate
 * builds the tree and passes its root to bind. bind finds each child by id and, once all three are
 * present, stores them with the root in final fields. If any lookup returns null, bind throws
 * NullPointerException naming the absent id instead of returning.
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
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class SettingitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView title;

  private SettingitemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView imageView2, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageView2 = imageView2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, parent.addView adds root
    // afterwards, so a null parent is then not allowed.
    View root = inflater.inflate(R.layout.settingitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      // The title check runs last, so a missing title is reported only when both image views were
      // found.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All three children exist at this point. The cast requires the passed root to be a
      // LinearLayout, which matches the type that getRoot returns.
      return new SettingitemBinding((LinearLayout) rootView, icon, imageView2, title);
    }
    // id still holds whichever of the three ids failed, because each step assigns id before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
