/*
 * Binds the views of the fragment_historydetail layout, among them an award list, four player
 * views, a scrollable content area and the included title bar. Both inflation and direct binding
 * end in bind, which looks up each id in a fixed order and wraps the title include in a
 * LayoutTitleBinding. It returns a binding only when all eleven views are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;
import net.torbevan.app2.customUI.components.PlayerItem;
import net.torbevan.app2.customUI.scrollView.CustomScrollView;

public final class FragmentHistorydetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView historydetailAwardlist;

  /**
   * findViewById returns its result with the declared type, so the element at this id must be a
   * PlayerItem. Otherwise the assignment in bind fails with ClassCastException; the same holds for
   * the other three player fields.
   */
  @NonNull
  public final PlayerItem historydetailP1;

  @NonNull
  public final PlayerItem historydetailP2;

  @NonNull
  public final PlayerItem historydetailP3;

  @NonNull
  public final PlayerItem historydetailP4;

  @NonNull
  public final TextView historydetailTime;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPlayer;

  /**
   * The included title layout's binding, not a View; the title's own views are fields of this
   * object.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  /**
   * Also a custom view type, so the element at R.id.svContent must be a CustomScrollView for
   * bind's assignment to succeed.
   */
  @NonNull
  public final CustomScrollView svContent;

  @NonNull
  public final TextView textView26;

  private FragmentHistorydetailBinding(@NonNull LinearLayout rootView,
      @NonNull ListView historydetailAwardlist, @NonNull PlayerItem historydetailP1,
      @NonNull PlayerItem historydetailP2, @NonNull PlayerItem historydetailP3,
      @NonNull PlayerItem historydetailP4, @NonNull TextView historydetailTime,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llPlayer,
      @NonNull LayoutTitleBinding llTitle, @NonNull CustomScrollView svContent,
      @NonNull TextView textView26) {
    this.rootView = rootView;
    this.historydetailAwardlist = historydetailAwardlist;
    this.historydetailP1 = historydetailP1;
    this.historydetailP2 = historydetailP2;
    this.historydetailP3 = historydetailP3;
    this.historydetailP4 = historydetailP4;
    this.historydetailTime = historydetailTime;
    this.llContent = llContent;
    this.llPlayer = llPlayer;
    this.llTitle = llTitle;
    this.svContent = svContent;
    this.textView26 = textView26;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistorydetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistorydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root rather than parent,
    // while parent still shapes the root's layout params. Attachment is done separately below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_historydetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistorydetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that a break leaves it on the view that failed. For example,
    // if historydetail_awardlist and historydetail_p1 through historydetail_p4 are found but
    // historydetail_time is not, id is R.id.historydetail_time at the break and the message names
    // it.
    missingId: {
      id = R.id.historydetail_awardlist;
      ListView historydetailAwardlist = rootView.findViewById(id);
      if (historydetailAwardlist == null) {
        break missingId;
      }

      id = R.id.historydetail_p1;
      PlayerItem historydetailP1 = rootView.findViewById(id);
      if (historydetailP1 == null) {
        break missingId;
      }

      id = R.id.historydetail_p2;
      PlayerItem historydetailP2 = rootView.findViewById(id);
      if (historydetailP2 == null) {
        break missingId;
      }

      id = R.id.historydetail_p3;
      PlayerItem historydetailP3 = rootView.findViewById(id);
      if (historydetailP3 == null) {
        break missingId;
      }

      id = R.id.historydetail_p4;
      PlayerItem historydetailP4 = rootView.findViewById(id);
      if (historydetailP4 == null) {
        break missingId;
      }

      id = R.id.historydetail_time;
      TextView historydetailTime = rootView.findViewById(id);
      if (historydetailTime == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llPlayer;
      LinearLayout llPlayer = rootView.findViewById(id);
      if (llPlayer == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Kept as a plain View because only LayoutTitleBinding.bind uses it, to bind the children of
      // the included title layout.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.svContent;
      CustomScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentHistorydetailBinding((LinearLayout) rootView, historydetailAwardlist,
          historydetailP1, historydetailP2, historydetailP3, historydetailP4, historydetailTime,
          llContent, llPlayer, binding_llTitle, svContent, textView26);
    }
    // getResourceName gives the full name of the form package:id/entry for the first id that was
    // not found, and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
