/*
 * Binds the item_conversationother layout: a LinearLayout root with one avatar, one stu image, a
 * text view, its textbg image and a time text view. The inflate overloads lead into bind, which
 * resolves each child once and throws an exception naming the first absent id. bind checks only
 * ids and the root type, and these ids are the same as in item_conversationself, so a root
 * inflated from that layout would also bind.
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

public final class ItemConversationotherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogAvatar;

  @NonNull
  public final ImageView dialogStu;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final ImageView dialogTextbg;

  @NonNull
  public final TextView dialogTime;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ItemConversationotherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogAvatar, @NonNull ImageView dialogStu, @NonNull TextView dialogText,
      @NonNull ImageView dialogTextbg, @NonNull TextView dialogTime) {
    this.rootView = rootView;
    this.dialogAvatar = dialogAvatar;
    this.dialogStu = dialogStu;
    this.dialogText = dialogText;
    this.dialogTextbg = dialogTextbg;
    this.dialogTime = dialogTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationotherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent only when attachToParent is true; in that case a null parent fails
   * at addView.
   */
  @NonNull
  public static ItemConversationotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversationother, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationotherBinding bind(@NonNull View rootView) {
    int id;
    // The order is avatar, stu, text, textbg, time. If several ids are missing, only the first one
    // in that order is reported.
    missingId: {
      id = R.id.dialog_avatar;
      ImageView dialogAvatar = rootView.findViewById(id);
      if (dialogAvatar == null) {
        break missingId;
      }

      id = R.id.dialog_stu;
      ImageView dialogStu = rootView.findViewById(id);
      if (dialogStu == null) {
        break missingId;
      }

      id = R.id.dialog_text;
      TextView dialogText = rootView.findViewById(id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialog_textbg;
      ImageView dialogTextbg = rootView.findViewById(id);
      if (dialogTextbg == null) {
        break missingId;
      }

      id = R.id.dialog_time;
      TextView dialogTime = rootView.findViewById(id);
      if (dialogTime == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      return new ItemConversationotherBinding((LinearLayout) rootView, dialogAvatar, dialogStu,
          dialogText, dialogTextbg, dialogTime);
    }
    // id holds the id of the failed lookup, so the message names that view's resource, for example
    // dialog_text when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
