/*
 * Gives typed access to the thirteen views of the fragment_frienddetail layout: one Button, three
 * ImageViews and nine TextViews under a LinearLayout root. inflate inflates the layout and calls
 * bind. bind finds each view by ID in a fixed order, stops at the first one absent and reports it
 * by resource name. Only when all thirteen are found does it pass them, in the constructor's
 * parameter order, to a holder whose fields are final.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentFrienddetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button frienddetailConversation;

  @NonNull
  public final TextView frienddetailGender;

  @NonNull
  public final TextView frienddetailName;

  @NonNull
  public final ImageView frienddetailNotic;

  @NonNull
  public final ImageView frienddetailOption;

  @NonNull
  public final ImageView frienddetailPic;

  @NonNull
  public final TextView frienddetailRating;

  @NonNull
  public final TextView frienddetailRating01;

  @NonNull
  public final TextView frienddetailRatingcr;

  @NonNull
  public final TextView frienddetailReigon;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView32;

  /**
   * bind passes arguments by position, and nine parameters share the TextView type. Swapping two
   * of them would still compile but would wire a field to the wrong view, so the call in bind must
   * follow this parameter order exactly.
   */
  private FragmentFrienddetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button frienddetailConversation, @NonNull TextView frienddetailGender,
      @NonNull TextView frienddetailName, @NonNull ImageView frienddetailNotic,
      @NonNull ImageView frienddetailOption, @NonNull ImageView frienddetailPic,
      @NonNull TextView frienddetailRating, @NonNull TextView frienddetailRating01,
      @NonNull TextView frienddetailRatingcr, @NonNull TextView frienddetailReigon,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView32) {
    this.rootView = rootView;
    this.frienddetailConversation = frienddetailConversation;
    this.frienddetailGender = frienddetailGender;
    this.frienddetailName = frienddetailName;
    this.frienddetailNotic = frienddetailNotic;
    this.frienddetailOption = frienddetailOption;
    this.frienddetailPic = frienddetailPic;
    this.frienddetailRating = frienddetailRating;
    this.frienddetailRating01 = frienddetailRating01;
    this.frienddetailRatingcr = frienddetailRatingcr;
    this.frienddetailReigon = frienddetailReigon;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView32 = textView32;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrienddetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrienddetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind expects. Adding it to parent
    // only when asked keeps the parent's layout params without making the parent the returned
    // view. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_frienddetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrienddetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step records id before calling findViewById, so a break leaves id pointing at the
      // failing view. findViewById also matches the root itself, not only its descendants.
      id = R.id.frienddetail_conversation;
      Button frienddetailConversation = rootView.findViewById(id);
      if (frienddetailConversation == null) {
        break missingId;
      }

      id = R.id.frienddetail_gender;
      TextView frienddetailGender = rootView.findViewById(id);
      if (frienddetailGender == null) {
        break missingId;
      }

      id = R.id.frienddetail_name;
      TextView frienddetailName = rootView.findViewById(id);
      if (frienddetailName == null) {
        break missingId;
      }

      id = R.id.frienddetail_notic;
      ImageView frienddetailNotic = rootView.findViewById(id);
      if (frienddetailNotic == null) {
        break missingId;
      }

      id = R.id.frienddetail_option;
      ImageView frienddetailOption = rootView.findViewById(id);
      if (frienddetailOption == null) {
        break missingId;
      }

      id = R.id.frienddetail_pic;
      ImageView frienddetailPic = rootView.findViewById(id);
      if (frienddetailPic == null) {
        break missingId;
      }

      // The three rating views are looked up separately, and a missing one ends the chain before
      // the region and the plain textView views are checked.
      id = R.id.frienddetail_rating;
      TextView frienddetailRating = rootView.findViewById(id);
      if (frienddetailRating == null) {
        break missingId;
      }

      id = R.id.frienddetail_rating01;
      TextView frienddetailRating01 = rootView.findViewById(id);
      if (frienddetailRating01 == null) {
        break missingId;
      }

      id = R.id.frienddetail_ratingcr;
      TextView frienddetailRatingcr = rootView.findViewById(id);
      if (frienddetailRatingcr == null) {
        break missingId;
      }

      id = R.id.frienddetail_reigon;
      TextView frienddetailReigon = rootView.findViewById(id);
      if (frienddetailReigon == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = rootView.findViewById(id);
      if (textView32 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException when bind gets any other view
      // type, even after all lookups succeed.
      return new FragmentFrienddetailBinding((LinearLayout) rootView, frienddetailConversation,
          frienddetailGender, frienddetailName, frienddetailNotic, frienddetailOption,
          frienddetailPic, frienddetailRating, frienddetailRating01, frienddetailRatingcr,
          frienddetailReigon, textView21, textView22, textView32);
    }
    // For example, if only textView32 is absent, the twelve earlier lookups succeed, id equals
    // R.id.textView32, and the message ends in ":id/textView32".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
