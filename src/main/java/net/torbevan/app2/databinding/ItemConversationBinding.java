/*
 * Holds the item_conversation layout's views: two parallel sets of avatar, stu, text and textbg
 * views suffixed 0 and 1, two LinearLayout containers, and one shared time text view. The inflate
 * overloads create the root and hand it to bind. bind resolves all eleven children in a fixed
 * order and builds the holder only when none is missing. Callers read the public final fields
 * directly; they are assigned once and never change.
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

public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogAvatar0;

  @NonNull
  public final ImageView dialogAvatar1;

  @NonNull
  public final LinearLayout dialogLocal;

  @NonNull
  public final LinearLayout dialogOther;

  @NonNull
  public final ImageView dialogStu0;

  @NonNull
  public final ImageView dialogStu1;

  @NonNull
  public final TextView dialogText0;

  @NonNull
  public final TextView dialogText1;

  @NonNull
  public final ImageView dialogTextbg0;

  @NonNull
  public final ImageView dialogTextbg1;

  @NonNull
  public final TextView dialogTime;

  private ItemConversationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogAvatar0, @NonNull ImageView dialogAvatar1,
      @NonNull LinearLayout dialogLocal, @NonNull LinearLayout dialogOther,
      @NonNull ImageView dialogStu0, @NonNull ImageView dialogStu1, @NonNull TextView dialogText0,
      @NonNull TextView dialogText1, @NonNull ImageView dialogTextbg0,
      @NonNull ImageView dialogTextbg1, @NonNull TextView dialogTime) {
    this.rootView = rootView;
    this.dialogAvatar0 = dialogAvatar0;
    this.dialogAvatar1 = dialogAvatar1;
    this.dialogLocal = dialogLocal;
    this.dialogOther = dialogOther;
    this.dialogStu0 = dialogStu0;
    this.dialogStu1 = dialogStu1;
    this.dialogText0 = dialogText0;
    this.dialogText1 = dialogText1;
    this.dialogTextbg0 = dialogTextbg0;
    this.dialogTextbg1 = dialogTextbg1;
    this.dialogTime = dialogTime;
  }

  /**
   * Returns the view that bind received, whether inflate already attached it or the caller must
   * still place it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only shapes the layout parameters. When
   * attachToParent is true the parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order avatar, containers, stu, text, textbg, time, with each 0 view
    // before its 1 counterpart. If several ids are absent, the message names only the first one in
    // this sequence, for example dialog_avatar0 when both avatars are missing.
    missingId: {
      id = R.id.dialog_avatar0;
      ImageView dialogAvatar0 = rootView.findViewById(id);
      if (dialogAvatar0 == null) {
        break missingId;
      }

      id = R.id.dialog_avatar1;
      ImageView dialogAvatar1 = rootView.findViewById(id);
      if (dialogAvatar1 == null) {
        break missingId;
      }

      // dialog_local and dialog_other are looked up as LinearLayout; a view under either id that
      // is not a LinearLayout would fail the implicit cast in findViewById.
      id = R.id.dialog_local;
      LinearLayout dialogLocal = rootView.findViewById(id);
      if (dialogLocal == null) {
        break missingId;
      }

      id = R.id.dialog_other;
      LinearLayout dialogOther = rootView.findViewById(id);
      if (dialogOther == null) {
        break missingId;
      }

      id = R.id.dialog_stu0;
      ImageView dialogStu0 = rootView.findViewById(id);
      if (dialogStu0 == null) {
        break missingId;
      }

      id = R.id.dialog_stu1;
      ImageView dialogStu1 = rootView.findViewById(id);
      if (dialogStu1 == null) {
        break missingId;
      }

      id = R.id.dialog_text0;
      TextView dialogText0 = rootView.findViewById(id);
      if (dialogText0 == null) {
        break missingId;
      }

      id = R.id.dialog_text1;
      TextView dialogText1 = rootView.findViewById(id);
      if (dialogText1 == null) {
        break missingId;
      }

      id = R.id.dialog_textbg0;
      ImageView dialogTextbg0 = rootView.findViewById(id);
      if (dialogTextbg0 == null) {
        break missingId;
      }

      id = R.id.dialog_textbg1;
      ImageView dialogTextbg1 = rootView.findViewById(id);
      if (dialogTextbg1 == null) {
        break missingId;
      }

      id = R.id.dialog_time;
      TextView dialogTime = rootView.findViewById(id);
      if (dialogTime == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups succeed, so a non-LinearLayout root
      // throws ClassCastException, not the missing-view exception.
      return new ItemConversationBinding((LinearLayout) rootView, dialogAvatar0, dialogAvatar1,
          dialogLocal, dialogOther, dialogStu0, dialogStu1, dialogText0, dialogText1, dialogTextbg0,
          dialogTextbg1, dialogTime);
    }
    // id still holds the last id searched, which is the one that failed, so the name resolved here
    // is exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
