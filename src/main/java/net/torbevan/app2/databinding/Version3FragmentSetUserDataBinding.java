/*
 * Binds the version3_fragment_set_user_data layout to typed fields. Both inflate overloads build
 * the view tree and pass its root to bind, which looks up six required children by id and stores
 * them, with the root, in final fields. The ll_title child is wrapped by LayoutTitleBinding.bind,
 * so llTitle holds that binding rather than a raw View. Because bind throws before construction
 * when any lookup fails, every instance holds a non-null reference in each field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class Version3FragmentSetUserDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final LinearLayout llUserImg;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final RecyclerView recyclerSetData;

  @NonNull
  public final TextView setdataTextViewTitle;

  @NonNull
  public final ImageView settingArrow;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private Version3FragmentSetUserDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding llTitle, @NonNull LinearLayout llUserImg,
      @NonNull ImageView profilePhoto, @NonNull RecyclerView recyclerSetData,
      @NonNull TextView setdataTextViewTitle, @NonNull ImageView settingArrow) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.llUserImg = llUserImg;
    this.profilePhoto = profilePhoto;
    this.recyclerSetData = recyclerSetData;
    this.setdataTextViewTitle = setdataTextViewTitle;
    this.settingArrow = settingArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Version3FragmentSetUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Version3FragmentSetUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when a parent is given, because the inflater would otherwise return the
    // parent itself; the parent only supplies layout params here, and attaching happens below so
    // bind receives the layout's own root.
    View root = inflater.inflate(R.layout.version3_fragment_set_user_data, parent, false);
    // A true flag with a null parent throws NullPointerException on addView, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Version3FragmentSetUserDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.ll_user_img;
      LinearLayout llUserImg = rootView.findViewById(id);
      if (llUserImg == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ImageView profilePhoto = rootView.findViewById(id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.recycler_set_data;
      RecyclerView recyclerSetData = rootView.findViewById(id);
      if (recyclerSetData == null) {
        break missingId;
      }

      id = R.id.setdata_textView_title;
      TextView setdataTextViewTitle = rootView.findViewById(id);
      if (setdataTextViewTitle == null) {
        break missingId;
      }

      id = R.id.setting_arrow;
      ImageView settingArrow = rootView.findViewById(id);
      if (settingArrow == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new Version3FragmentSetUserDataBinding((ConstraintLayout) rootView, binding_llTitle,
          llUserImg, profilePhoto, recyclerSetData, setdataTextViewTitle, settingArrow);
    }
    // This line is reached only through a break, so id holds the failed lookup. For example, if
    // profile_photo is absent after ll_title and ll_user_img were found, the name has the form
    // package:id/profile_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
