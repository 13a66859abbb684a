/*
 * Binds the fragment_effects_characters layout to typed fields: a list, a title container and a
 * menu title text. Both inflate overloads end in bind, which looks up the three ids in order under
 * the root. Only when all three are found does it build the object, with the root cast to
 * LinearLayout. Any missing view turns into a NullPointerException naming that view's resource
 * name.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentEffectsCharactersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView customstyleListView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvMenuTitle;

  private FragmentEffectsCharactersBinding(@NonNull LinearLayout rootView,
      @NonNull ListView customstyleListView, @NonNull LinearLayout llTitle,
      @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.customstyleListView = customstyleListView;
    this.llTitle = llTitle;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectsCharactersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectsCharactersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it is the separate addView step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_effects_characters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectsCharactersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.customstyle_listView;
      ListView customstyleListView = rootView.findViewById(id);
      if (customstyleListView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = rootView.findViewById(id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even if all three
      // children were found.
      return new FragmentEffectsCharactersBinding((LinearLayout) rootView, customstyleListView,
          llTitle, tvMenuTitle);
    }
    // For example, if customstyle_listView and ll_title resolve but tvMenuTitle does not, id still
    // holds R.id.tvMenuTitle and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
