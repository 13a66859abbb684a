/*
 * Holds typed references to the views of the fragment_mall layout: a GridView, a CustomScrollView,
 * three LinearLayout containers, a RelativeLayout, a TextView and the title section as a
 * LayoutTitleBinding. Each inflate overload inflates the layout and hands its root to bind. bind
 * resolves eight ids in turn, throws on the first one it cannot find, and otherwise passes every
 * reference to the private constructor, which only stores them.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;
import net.torbevan.app2.customUI.scrollView.CustomScrollView;

public final class FragmentMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final GridView gvView;

  @NonNull
  public final TextView homeTextViewApp;

  @NonNull
  public final LinearLayout llDynamicAds;

  @NonNull
  public final LinearLayout llMarquee;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RelativeLayout rlVCoins;

  /**
   * Looked up as the app's CustomScrollView, so the view with id svMain must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomScrollView svMain;

  private FragmentMallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout download,
      @NonNull GridView gvView, @NonNull TextView homeTextViewApp,
      @NonNull LinearLayout llDynamicAds, @NonNull LinearLayout llMarquee,
      @NonNull LayoutTitleBinding llTitle, @NonNull RelativeLayout rlVCoins,
      @NonNull CustomScrollView svMain) {
    this.rootView = rootView;
    this.download = download;
    this.gvView = gvView;
    this.homeTextViewApp = homeTextViewApp;
    this.llDynamicAds = llDynamicAds;
    this.llMarquee = llMarquee;
    this.llTitle = llTitle;
    this.rlVCoins = rlVCoins;
    this.svMain = svMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. addView below attaches it only when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, so the message names that view. With
    // download and svMain both absent, download is reported because it is checked first.
    missingId: {
      id = R.id.download;
      LinearLayout download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.gvView;
      GridView gvView = rootView.findViewById(id);
      if (gvView == null) {
        break missingId;
      }

      id = R.id.home_textView_app;
      TextView homeTextViewApp = rootView.findViewById(id);
      if (homeTextViewApp == null) {
        break missingId;
      }

      id = R.id.llDynamicAds;
      LinearLayout llDynamicAds = rootView.findViewById(id);
      if (llDynamicAds == null) {
        break missingId;
      }

      id = R.id.llMarquee;
      LinearLayout llMarquee = rootView.findViewById(id);
      if (llMarquee == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Only this binding is kept; the raw title view found above is not stored in any field.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.rlVCoins;
      RelativeLayout rlVCoins = rootView.findViewById(id);
      if (rlVCoins == null) {
        break missingId;
      }

      id = R.id.svMain;
      CustomScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Three other arguments are
      // LinearLayouts too, so their order must match the constructor's parameter order.
      return new FragmentMallBinding((LinearLayout) rootView, download, gvView, homeTextViewApp,
          llDynamicAds, llMarquee, binding_llTitle, rlVCoins, svMain);
    }
    // The numeric id is turned into its resource name so that the NullPointerException text names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
