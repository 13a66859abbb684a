/*
 * Gives typed access to the three children of an inflated row layout: two images and a title.
 * Callers either inflate the layout resource, which then hands its top view to bind, or call bind
 * on a tree they already hold. Either way the private constructor runs only after every child has
 * been found, and the final fields then point at the same views for the binding's whole life.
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

public final class ItemUserSetdataHeadshotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final TextView setdataTextViewTitle;

  @NonNull
  public final ImageView settingArrow;

  private ItemUserSetdataHeadshotBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView profilePhoto, @NonNull TextView setdataTextViewTitle,
      @NonNull ImageView settingArrow) {
    this.rootView = rootView;
    this.profilePhoto = profilePhoto;
    this.setdataTextViewTitle = setdataTextViewTitle;
    this.settingArrow = settingArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSetdataHeadshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSetdataHeadshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the parent type.
    // Passing false keeps the return value as the layout's own top view rather than the parent,
    // and bind needs that top view, so attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.item_user_setdata_headshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSetdataHeadshotBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.profile_photo;
      ImageView profilePhoto = rootView.findViewById(id);
      if (profilePhoto == null) {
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

      return new ItemUserSetdataHeadshotBinding((LinearLayout) rootView, profilePhoto,
          setdataTextViewTitle, settingArrow);
    }
    // getResourceName turns the integer ID into its full "package:type/entry" name for the
    // message, and it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
