/*
 * Wraps the fragment_setting layout in an object holding typed references to its views, so callers
 * read fields instead of repeating lookups. Both inflate overloads end in bind. bind looks up each
 * required view once by ID and passes them all to the private constructor, so a binding exists
 * only if every view was found. The view found under ll_title is also handed to
 * LayoutTitleBinding.bind, and llTitle holds that nested binding rather than the raw view.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  /**
   * Built in bind from the view found under R.id.ll_title, after that view has passed its null
   * check.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RelativeLayout setData;

  @NonNull
  public final ImageView settingArrow;

  @NonNull
  public final CardView settingCardViewUser;

  @NonNull
  public final ImageView settingImageViewUser;

  @NonNull
  public final ImageView settingQr;

  @NonNull
  public final TextView settingTextVIewPhone;

  @NonNull
  public final TextView settingTextViewName;

  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull LayoutTitleBinding llTitle, @NonNull RelativeLayout setData,
      @NonNull ImageView settingArrow, @NonNull CardView settingCardViewUser,
      @NonNull ImageView settingImageViewUser, @NonNull ImageView settingQr,
      @NonNull TextView settingTextVIewPhone, @NonNull TextView settingTextViewName) {
    this.rootView = rootView;
    this.listView = listView;
    this.llTitle = llTitle;
    this.setData = setData;
    this.settingArrow = settingArrow;
    this.settingCardViewUser = settingCardViewUser;
    this.settingImageViewUser = settingImageViewUser;
    this.settingQr = settingQr;
    this.settingTextVIewPhone = settingTextVIewPhone;
    this.settingTextViewName = settingTextViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. A non-null parent still supplies layout
    // params for the root. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, with id still set to
    // the ID that failed. The block cannot fall through because its last statement returns.
    missingId: {
      id = R.id.listView;
      // Each cast assumes the layout uses this type for this ID. A different view type raises
      // ClassCastException instead of the missing-view error.
      ListView listView = (ListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutTitleBinding.bind is never given null.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.set_data;
      RelativeLayout setData = (RelativeLayout) rootView.findViewById(id);
      if (setData == null) {
        break missingId;
      }

      id = R.id.setting_arrow;
      ImageView settingArrow = (ImageView) rootView.findViewById(id);
      if (settingArrow == null) {
        break missingId;
      }

      id = R.id.setting_card_view_user;
      CardView settingCardViewUser = (CardView) rootView.findViewById(id);
      if (settingCardViewUser == null) {
        break missingId;
      }

      id = R.id.setting_imageView_user;
      ImageView settingImageViewUser = (ImageView) rootView.findViewById(id);
      if (settingImageViewUser == null) {
        break missingId;
      }

      id = R.id.setting_qr;
      ImageView settingQr = (ImageView) rootView.findViewById(id);
      if (settingQr == null) {
        break missingId;
      }

      id = R.id.setting_textVIew_phone;
      TextView settingTextVIewPhone = (TextView) rootView.findViewById(id);
      if (settingTextVIewPhone == null) {
        break missingId;
      }

      id = R.id.setting_textView_name;
      TextView settingTextViewName = (TextView) rootView.findViewById(id);
      if (settingTextViewName == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a LinearLayout fails with ClassCastException
      // even when every child exists.
      return new FragmentSettingBinding((LinearLayout) rootView, listView, binding_llTitle, setData,
          settingArrow, settingCardViewUser, settingImageViewUser, settingQr, settingTextVIewPhone,
          settingTextViewName);
    }
    // id holds the last lookup attempted. For example, if only setting_qr is absent, the six
    // earlier checks pass, id is R.id.setting_qr, and the message names that resource in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
