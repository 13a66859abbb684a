/*
 * Holds typed references to the views of the fragment_mall_bg layout: a search row with an
 * EditText and an ImageView, a Spinner, a RadioGroup with two RadioButtons, a GridView and a
 * TextView, a FrameLayout, eight ConstraintLayout Guidelines and the title section as a
 * LayoutTitleBinding. Both inflate overloads end in bind, which checks twenty ids one by one in a
 * fixed order. It builds the instance only when each lookup succeeds; otherwise it throws, naming
 * the first missing id.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentMallBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flList;

  /**
   * The Guidelines are fetched like any other view, so removing any one of the eight from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final Guideline horizontalGuideline2;

  @NonNull
  public final Guideline horizontalGuideline3;

  @NonNull
  public final Guideline horizontalGuideline4;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llMallItemTitle;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * The title section is exposed as its own binding rather than as a View, so its contents are
   * reached through LayoutTitleBinding.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView mallbgEmptytips;

  @NonNull
  public final GridView mallbgGridview;

  @NonNull
  public final RadioButton rbBgDynamic;

  @NonNull
  public final RadioButton rbBgStatic;

  @NonNull
  public final RadioGroup rgBgType;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Guideline verticalGuideline1;

  @NonNull
  public final Guideline verticalGuideline2;

  @NonNull
  public final Guideline verticalGuideline3;

  @NonNull
  public final Guideline verticalGuideline4;

  private FragmentMallBgBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout flList, @NonNull Guideline horizontalGuideline1,
      @NonNull Guideline horizontalGuideline2, @NonNull Guideline horizontalGuideline3,
      @NonNull Guideline horizontalGuideline4, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llMallItemTitle, @NonNull LinearLayout llSearch,
      @NonNull LayoutTitleBinding llTitle, @NonNull TextView mallbgEmptytips,
      @NonNull GridView mallbgGridview, @NonNull RadioButton rbBgDynamic,
      @NonNull RadioButton rbBgStatic, @NonNull RadioGroup rgBgType, @NonNull Spinner spinner,
      @NonNull Guideline verticalGuideline1, @NonNull Guideline verticalGuideline2,
      @NonNull Guideline verticalGuideline3, @NonNull Guideline verticalGuideline4) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flList = flList;
    this.horizontalGuideline1 = horizontalGuideline1;
    this.horizontalGuideline2 = horizontalGuideline2;
    this.horizontalGuideline3 = horizontalGuideline3;
    this.horizontalGuideline4 = horizontalGuideline4;
    this.ivSearch = ivSearch;
    this.llMallItemTitle = llMallItemTitle;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.mallbgEmptytips = mallbgEmptytips;
    this.mallbgGridview = mallbgGridview;
    this.rbBgDynamic = rbBgDynamic;
    this.rbBgStatic = rbBgStatic;
    this.rgBgType = rgBgType;
    this.spinner = spinner;
    this.verticalGuideline1 = verticalGuideline1;
    this.verticalGuideline2 = verticalGuideline2;
    this.verticalGuideline3 = verticalGuideline3;
    this.verticalGuideline4 = verticalGuideline4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to inflate only for layout parameters. Attaching through addView instead of
    // attachToRoot keeps root pointing at the inflated layout, which is what bind expects. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_mall_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallBgBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it names the view that was not found.
    // For instance, if fl_list is absent, the checks stop after etSearch and the message reports
    // fl_list.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_list;
      FrameLayout flList = rootView.findViewById(id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_1;
      Guideline horizontalGuideline1 = rootView.findViewById(id);
      if (horizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_2;
      Guideline horizontalGuideline2 = rootView.findViewById(id);
      if (horizontalGuideline2 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_3;
      Guideline horizontalGuideline3 = rootView.findViewById(id);
      if (horizontalGuideline3 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_4;
      Guideline horizontalGuideline4 = rootView.findViewById(id);
      if (horizontalGuideline4 == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_mall_item_title;
      LinearLayout llMallItemTitle = rootView.findViewById(id);
      if (llMallItemTitle == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // The found view is wrapped at once, but the remaining lookups still run afterwards, so a
      // missing id further down discards this binding along with everything else.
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

      // The RadioButtons are looked up from rootView directly, not through rgBgType, so each only
      // has to sit somewhere under the root.
      id = R.id.rb_bg_dynamic;
      RadioButton rbBgDynamic = rootView.findViewById(id);
      if (rbBgDynamic == null) {
        break missingId;
      }

      id = R.id.rb_bg_static;
      RadioButton rbBgStatic = rootView.findViewById(id);
      if (rbBgStatic == null) {
        break missingId;
      }

      id = R.id.rg_bg_type;
      RadioGroup rgBgType = rootView.findViewById(id);
      if (rgBgType == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_1;
      Guideline verticalGuideline1 = rootView.findViewById(id);
      if (verticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_2;
      Guideline verticalGuideline2 = rootView.findViewById(id);
      if (verticalGuideline2 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_3;
      Guideline verticalGuideline3 = rootView.findViewById(id);
      if (verticalGuideline3 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_4;
      Guideline verticalGuideline4 = rootView.findViewById(id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      // Arguments are passed by position, and many share a type (eight Guidelines, two
      // RadioButtons, two LinearLayouts besides the root). Reordering them would still compile but
      // would swap the fields. The cast also requires a LinearLayout root.
      return new FragmentMallBgBinding((LinearLayout) rootView, etSearch, flList,
          horizontalGuideline1, horizontalGuideline2, horizontalGuideline3, horizontalGuideline4,
          ivSearch, llMallItemTitle, llSearch, binding_llTitle, mallbgEmptytips, mallbgGridview,
          rbBgDynamic, rbBgStatic, rgBgType, spinner, verticalGuideline1, verticalGuideline2,
          verticalGuideline3, verticalGuideline4);
    }
    // Reached only through a break. getResourceName gives the full resource name of the missing
    // id, so the exception text points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
