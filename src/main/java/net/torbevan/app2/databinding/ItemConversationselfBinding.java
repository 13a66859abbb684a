/*
 * Binds the item_conversationself layout, whose views share their ids and types with
 * item_conversationother: avatar, stu image, text, textbg image and time under a LinearLayout
 * root. The inflate overloads only differ from that class in the layout resource they load. bind
 * resolves each child once and throws if one is absent. Because bind checks only ids and the root
 * type, either class would accept a root inflated from the other layout.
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

public final class ItemConversationselfBinding implements ViewBinding {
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
   * The private constructor means a holder is built only by bind, after every lookup has
   * succeeded, so no field is ever null.
   */
  private ItemConversationselfBinding(@NonNull LinearLayout rootView,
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
  public static ItemConversationselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view afterwards only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemConversationselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversationself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationselfBinding bind(@NonNull View rootView) {
    int id;
    // Each null result leaves the block with id still set to the id just searched, so the
    // exception names the first missing view in the order avatar, stu, text, textbg, time.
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

      // Casting the root to LinearLayout throws ClassCastException if the layout root has another
      // type, and this is checked only after every child is found.
      return new ItemConversationselfBinding((LinearLayout) rootView, dialogAvatar, dialogStu,
          dialogText, dialogTextbg, dialogTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
