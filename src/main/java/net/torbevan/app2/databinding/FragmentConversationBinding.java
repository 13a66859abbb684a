/*
 * Binds the conversation screen: the fragment_conversation layout is inflated or an existing tree
 * is taken, seven child views are found by id, and each is kept in a final public field next to
 * the root LinearLayout. Inflation never attaches through the inflater itself; attaching, if
 * asked, is done afterwards so bind works on the layout's own root. A missing view turns into a
 * NullPointerException naming the absent id, and the private constructor leaves bind as the only
 * way to build an instance.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView conversationAvatar;

  @NonNull
  public final EditText conversationEdit;

  @NonNull
  public final ListView conversationList;

  @NonNull
  public final Button conversationSend;

  @NonNull
  public final TextView conversationTitle;

  @NonNull
  public final LinearLayout llConversationInput;

  @NonNull
  public final TextView textView23;

  private FragmentConversationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView conversationAvatar, @NonNull EditText conversationEdit,
      @NonNull ListView conversationList, @NonNull Button conversationSend,
      @NonNull TextView conversationTitle, @NonNull LinearLayout llConversationInput,
      @NonNull TextView textView23) {
    this.rootView = rootView;
    this.conversationAvatar = conversationAvatar;
    this.conversationEdit = conversationEdit;
    this.conversationList = conversationList;
    this.conversationSend = conversationSend;
    this.conversationTitle = conversationTitle;
    this.llConversationInput = llConversationInput;
    this.textView23 = textView23;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    // The root is added to parent only when asked and only after inflation, which keeps the view
    // handed to bind as the layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run from conversation_avatar through textView23 in field order. The first null
      // ends the block with id still holding that view's id.
      id = R.id.conversation_avatar;
      ImageView conversationAvatar = rootView.findViewById(id);
      if (conversationAvatar == null) {
        break missingId;
      }

      id = R.id.conversation_edit;
      EditText conversationEdit = rootView.findViewById(id);
      if (conversationEdit == null) {
        break missingId;
      }

      id = R.id.conversation_list;
      ListView conversationList = rootView.findViewById(id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.conversation_send;
      Button conversationSend = rootView.findViewById(id);
      if (conversationSend == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      TextView conversationTitle = rootView.findViewById(id);
      if (conversationTitle == null) {
        break missingId;
      }

      id = R.id.llConversationInput;
      LinearLayout llConversationInput = rootView.findViewById(id);
      if (llConversationInput == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters. The two TextViews share a type,
      // so swapping them would still compile but bind the wrong view.
      return new FragmentConversationBinding((LinearLayout) rootView, conversationAvatar,
          conversationEdit, conversationList, conversationSend, conversationTitle,
          llConversationInput, textView23);
    }
    // getResourceName gives a readable name such as net.torbevan.app2:id/conversation_send, which
    // the message uses instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
