/*
 * Binds the rank-detail layout, R.layout.fragment_rank_detail, to ten typed child views: two
 * RadioGroups, six RadioButtons, a ListView and a LinearLayout, in addition to the root
 * LinearLayout. inflate builds the tree and delegates to bind. bind finds each view by id under
 * the given root and either builds the binding or throws NullPointerException naming the first id
 * it did not find.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentRankDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup account;

  @NonNull
  public final RadioButton countUp;

  @NonNull
  public final RadioButton criket200;

  @NonNull
  public final RadioButton game01;

  @NonNull
  public final RadioGroup gameNet;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Here offline and online are RadioButtons, whereas in FragmentRankBinding the same names are
   * RadioGroups. R.id.offline and R.id.online are single constants shared by both layouts, so the
   * type of view found depends on which layout was inflated.
   */
  @NonNull
  public final RadioButton offline;

  @NonNull
  public final RadioButton online;

  @NonNull
  public final RadioButton sniper;

  /**
   * Reached only from bind, after all ten views have been found.
   */
  private FragmentRankDetailBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup account,
      @NonNull RadioButton countUp, @NonNull RadioButton criket200, @NonNull RadioButton game01,
      @NonNull RadioGroup gameNet, @NonNull ListView listView, @NonNull LinearLayout llTitle,
      @NonNull RadioButton offline, @NonNull RadioButton online, @NonNull RadioButton sniper) {
    this.rootView = rootView;
    this.account = account;
    this.countUp = countUp;
    this.criket200 = criket200;
    this.game01 = game01;
    this.gameNet = gameNet;
    this.listView = listView;
    this.llTitle = llTitle;
    this.offline = offline;
    this.online = online;
    this.sniper = sniper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created detached and with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root even when a parent is given;
    // the parent only supplies layout params. When attachToParent is true the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_rank_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null result at any step jumps past the return to the throw. Because lookups stop at the
    // first miss, views later in the order are never searched for when an earlier one is absent.
    missingId: {
      id = R.id.account;
      RadioGroup account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.count_up;
      RadioButton countUp = rootView.findViewById(id);
      if (countUp == null) {
        break missingId;
      }

      id = R.id.criket_200;
      RadioButton criket200 = rootView.findViewById(id);
      if (criket200 == null) {
        break missingId;
      }

      id = R.id.game01;
      RadioButton game01 = rootView.findViewById(id);
      if (game01 == null) {
        break missingId;
      }

      id = R.id.game_net;
      RadioGroup gameNet = rootView.findViewById(id);
      if (gameNet == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.offline;
      RadioButton offline = rootView.findViewById(id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.online;
      RadioButton online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.sniper;
      RadioButton sniper = rootView.findViewById(id);
      if (sniper == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentRankDetailBinding((LinearLayout) rootView, account, countUp, criket200,
          game01, gameNet, listView, llTitle, offline, online, sniper);
    }
    // Example: if ll_title is missing, the six lookups before it succeed and id holds
    // R.id.ll_title, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
