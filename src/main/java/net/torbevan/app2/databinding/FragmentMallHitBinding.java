/*
 * Binds the fragment_mall_hit layout to typed view references. inflate creates the view tree and
 * always routes it through bind. bind looks up seven required children in a fixed order, stops at
 * the first missing one, and throws with its resource name. Otherwise it passes the root and all
 * children to the private constructor. One child is typed as the app's MallSearchLayout.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;
import net.torbevan.app2.customUI.components.MallSearchLayout;

public final class FragmentMallHitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView mallbgEmptytips;

  @NonNull
  public final GridView mallbgGridview;

  @NonNull
  public final Spinner mallbgType;

  /**
   * Typed as MallSearchLayout: if the view found under rlSearchLayout is of another class, the
   * assignment in bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final MallSearchLayout rlSearchLayout;

  @NonNull
  public final RelativeLayout rlVCoins;

  @NonNull
  public final TextView tvMenuTitle;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private FragmentMallHitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
      @NonNull TextView mallbgEmptytips, @NonNull GridView mallbgGridview,
      @NonNull Spinner mallbgType, @NonNull MallSearchLayout rlSearchLayout,
      @NonNull RelativeLayout rlVCoins, @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.mallbgEmptytips = mallbgEmptytips;
    this.mallbgGridview = mallbgGridview;
    this.mallbgType = mallbgType;
    this.rlSearchLayout = rlSearchLayout;
    this.rlVCoins = rlVCoins;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallHitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallHitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that root is the inflated layout itself, never the parent;
    // attaching, when asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.fragment_mall_hit, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallHitBinding bind(@NonNull View rootView) {
    // The first absent view breaks out of missingId and is reported by its resource name.
    int id;
    // If ivMenu exists but mallbg_type and tvMenuTitle do not, the block exits at mallbg_type with
    // id set to R.id.mallbg_type, and tvMenuTitle is never looked up.
    missingId: {
      id = R.id.ivMenu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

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

      id = R.id.mallbg_type;
      Spinner mallbgType = rootView.findViewById(id);
      if (mallbgType == null) {
        break missingId;
      }

      id = R.id.rlSearchLayout;
      MallSearchLayout rlSearchLayout = rootView.findViewById(id);
      if (rlSearchLayout == null) {
        break missingId;
      }

      id = R.id.rlVCoins;
      RelativeLayout rlVCoins = rootView.findViewById(id);
      if (rlVCoins == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = rootView.findViewById(id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException at this cast.
      return new FragmentMallHitBinding((LinearLayout) rootView, ivMenu, mallbgEmptytips,
          mallbgGridview, mallbgType, rlSearchLayout, rlVCoins, tvMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource entry name from getResourceName, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
