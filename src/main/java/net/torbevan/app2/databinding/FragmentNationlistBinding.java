/*
 * Binds the nation list layout: a nested title binding, a seek bar, a text view, its wrapping
 * layout and a list view. inflate builds the layout and hands its root to bind, which looks
 * children up in field order and stops at the first one not found. The title section is found as a
 * plain View and handed to LayoutTitleBinding.bind, whose result is stored instead of the raw
 * view, so callers reach the title's children through llTitle.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentNationlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final SeekBar nationListSeek;

  @NonNull
  public final TextView nationListText;

  @NonNull
  public final LinearLayout nationListTextwrapper;

  @NonNull
  public final ListView nationlistListView;

  private FragmentNationlistBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding llTitle, @NonNull SeekBar nationListSeek,
      @NonNull TextView nationListText, @NonNull LinearLayout nationListTextwrapper,
      @NonNull ListView nationlistListView) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.nationListSeek = nationListSeek;
    this.nationListText = nationListText;
    this.nationListTextwrapper = nationListTextwrapper;
    this.nationlistListView = nationlistListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNationlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNationlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nationlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNationlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, the seek bar, text,
      // wrapper and list are never searched.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.nationList_seek;
      SeekBar nationListSeek = rootView.findViewById(id);
      if (nationListSeek == null) {
        break missingId;
      }

      id = R.id.nationList_text;
      TextView nationListText = rootView.findViewById(id);
      if (nationListText == null) {
        break missingId;
      }

      id = R.id.nationList_textwrapper;
      LinearLayout nationListTextwrapper = rootView.findViewById(id);
      if (nationListTextwrapper == null) {
        break missingId;
      }

      id = R.id.nationlist_listView;
      ListView nationlistListView = rootView.findViewById(id);
      if (nationlistListView == null) {
        break missingId;
      }

      // Like the children, the root has a required type: it must be a LinearLayout or this cast
      // throws ClassCastException.
      return new FragmentNationlistBinding((LinearLayout) rootView, binding_llTitle, nationListSeek,
          nationListText, nationListTextwrapper, nationlistListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
