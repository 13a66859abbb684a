/*
 * Binds the fragment_mall_hot layout to typed view references. The inflate overloads produce the
 * view tree and pass its root to bind. bind resolves seven required children in a fixed order,
 * throws on the first one absent, and otherwise constructs the instance. The title area is held as
 * a nested LayoutTitleBinding, and every reference is fixed for the life of the object.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import net.torbevan.app2.R;

public final class FragmentMallHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Stores the nested binding built from the ll_title view, not the view; callers reach the
   * title's own children through it.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView mallbgEmptytips;

  @NonNull
  public final GridView mallbgGridview;

  @NonNull
  public final Spinner spStyle;

  @NonNull
  public final TabLayout tabsType;

  /**
   * Private; instances come only from bind, so no field can hold null.
   */
  private FragmentMallHotBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearch, @NonNull LayoutTitleBinding llTitle,
      @NonNull TextView mallbgEmptytips, @NonNull GridView mallbgGridview,
      @NonNull Spinner spStyle, @NonNull TabLayout tabsType) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.llTitle = llTitle;
    this.mallbgEmptytips = mallbgEmptytips;
    this.mallbgGridview = mallbgGridview;
    this.spStyle = spStyle;
    this.tabsType = tabsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallHotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the new root instead of the parent, while parent
    // still shapes its layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_mall_hot, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallHotBinding bind(@NonNull View rootView) {
    // The first absent view breaks out of missingId and is reported by its resource name.
    int id;
    // For example, if ll_title and sp_style are both absent, the break happens with id equal to
    // R.id.ll_title, so the nested binding is never built and only ll_title is reported.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.mallbg_emptytips;
      TextView mallbgEmptytips = rootView.findViewById(id);
      if (mallbgEmptytips == null) {
        break missingId;
      }

      id = R.id.mallbg_gridview;
      GridView mallbgGridview = rootView.findViewById(id);
      if (mallbgGridview == null) {
        break missingId;
      }

      id = R.id.sp_style;
      Spinner spStyle = rootView.findViewById(id);
      if (spStyle == null) {
        break missingId;
      }

      id = R.id.tabs_type;
      TabLayout tabsType = rootView.findViewById(id);
      if (tabsType == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is any other type, even
      // with all children present.
      return new FragmentMallHotBinding((LinearLayout) rootView, etSearch, ivSearch,
          binding_llTitle, mallbgEmptytips, mallbgGridview, spStyle, tabsType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
