/*
 * Binds the fragment_gift layout: a GridView, an ImageView and an included block wrapped in its
 * own LayoutTitleBinding. inflate inflates the layout and calls bind. bind finds the three views
 * by ID and binds the included block through LayoutTitleBinding.bind. It then builds the holder. A
 * missing ID stops the process with a NullPointerException naming it.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvView;

  @NonNull
  public final ImageView ivInfo;

  /**
   * A nested binding for the included view rather than a plain View, giving typed access to the
   * views inside it.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  private FragmentGiftBinding(@NonNull LinearLayout rootView, @NonNull GridView gvView,
      @NonNull ImageView ivInfo, @NonNull LayoutTitleBinding llTitle) {
    this.rootView = rootView;
    this.gvView = gvView;
    this.ivInfo = ivInfo;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind, while parent still supplies
    // layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gvView;
      GridView gvView = rootView.findViewById(id);
      if (gvView == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Looked up as a plain View because it is only checked for null here before being handed to
      // LayoutTitleBinding.bind.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      // Stores the nested binding, not the raw view. The root cast throws ClassCastException if
      // bind got anything other than a LinearLayout.
      return new FragmentGiftBinding((LinearLayout) rootView, gvView, ivInfo, binding_llTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
