/*
 * Binds the rank screen's layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_rank and hands its root to bind. bind looks up sixteen child views by id and
 * passes them, with the root cast to LinearLayout, to the private constructor. The children form
 * an offline set and an online set, each with a RadioGroup, four RadioButtons, a TextView and a
 * ListView, plus a ScrollView and one more TextView. If any lookup fails, bind throws instead of
 * returning, so a binding that exists has every field set.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

/**
 * Holds view references only. Every field is final and set once in the constructor, so a newly
 * inflated layout needs a new binding.
 */
public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup offline;

  @NonNull
  public final RadioButton offlineCountUp;

  @NonNull
  public final RadioButton offlineCriket200;

  @NonNull
  public final RadioButton offlineGame01;

  @NonNull
  public final TextView offlineMore;

  @NonNull
  public final ListView offlineRank;

  @NonNull
  public final RadioButton offlineSniper;

  @NonNull
  public final RadioGroup online;

  @NonNull
  public final RadioButton onlineCountUp;

  @NonNull
  public final RadioButton onlineCriket200;

  @NonNull
  public final RadioButton onlineGame01;

  @NonNull
  public final TextView onlineMore;

  @NonNull
  public final ListView onlineRank;

  @NonNull
  public final RadioButton onlineSniper;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView13;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; each reference is stored as passed.
   */
  private FragmentRankBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup offline,
      @NonNull RadioButton offlineCountUp, @NonNull RadioButton offlineCriket200,
      @NonNull RadioButton offlineGame01, @NonNull TextView offlineMore,
      @NonNull ListView offlineRank, @NonNull RadioButton offlineSniper, @NonNull RadioGroup online,
      @NonNull RadioButton onlineCountUp, @NonNull RadioButton onlineCriket200,
      @NonNull RadioButton onlineGame01, @NonNull TextView onlineMore, @NonNull ListView onlineRank,
      @NonNull RadioButton onlineSniper, @NonNull ScrollView scrollView,
      @NonNull TextView textView13) {
    this.rootView = rootView;
    this.offline = offline;
    this.offlineCountUp = offlineCountUp;
    this.offlineCriket200 = offlineCriket200;
    this.offlineGame01 = offlineGame01;
    this.offlineMore = offlineMore;
    this.offlineRank = offlineRank;
    this.offlineSniper = offlineSniper;
    this.online = online;
    this.onlineCountUp = onlineCountUp;
    this.onlineCriket200 = onlineCriket200;
    this.onlineGame01 = onlineGame01;
    this.onlineMore = onlineMore;
    this.onlineRank = onlineRank;
    this.onlineSniper = onlineSniper;
    this.scrollView = scrollView;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The outermost view of the inflated layout, the one a host places on screen; the other fields
    // are all descendants of it.
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated from it. Attaching is
    // left to the next step rather than the inflater, so the returned view is always the layout's
    // root, never the parent.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every null check breaks out of this labeled block to the throw below; only the final return
    // leaves it normally. Lookups run in a fixed order, so when several views are missing only the
    // first in this order is reported.
    missingId: {
      id = R.id.offline;
      RadioGroup offline = rootView.findViewById(id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.offline_count_up;
      RadioButton offlineCountUp = rootView.findViewById(id);
      if (offlineCountUp == null) {
        break missingId;
      }

      id = R.id.offline_criket_200;
      RadioButton offlineCriket200 = rootView.findViewById(id);
      if (offlineCriket200 == null) {
        break missingId;
      }

      id = R.id.offline_game01;
      RadioButton offlineGame01 = rootView.findViewById(id);
      if (offlineGame01 == null) {
        break missingId;
      }

      id = R.id.offline_more;
      TextView offlineMore = rootView.findViewById(id);
      if (offlineMore == null) {
        break missingId;
      }

      id = R.id.offline_rank;
      ListView offlineRank = rootView.findViewById(id);
      if (offlineRank == null) {
        break missingId;
      }

      id = R.id.offline_sniper;
      RadioButton offlineSniper = rootView.findViewById(id);
      if (offlineSniper == null) {
        break missingId;
      }

      id = R.id.online;
      RadioGroup online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.online_count_up;
      RadioButton onlineCountUp = rootView.findViewById(id);
      if (onlineCountUp == null) {
        break missingId;
      }

      id = R.id.online_criket_200;
      RadioButton onlineCriket200 = rootView.findViewById(id);
      if (onlineCriket200 == null) {
        break missingId;
      }

      id = R.id.online_game01;
      RadioButton onlineGame01 = rootView.findViewById(id);
      if (onlineGame01 == null) {
        break missingId;
      }

      id = R.id.online_more;
      TextView onlineMore = rootView.findViewById(id);
      if (onlineMore == null) {
        break missingId;
      }

      id = R.id.online_rank;
      ListView onlineRank = rootView.findViewById(id);
      if (onlineRank == null) {
        break missingId;
      }

      id = R.id.online_sniper;
      RadioButton onlineSniper = rootView.findViewById(id);
      if (onlineSniper == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other type fails
      // here with ClassCastException, after all sixteen lookups have succeeded.
      return new FragmentRankBinding((LinearLayout) rootView, offline, offlineCountUp,
          offlineCriket200, offlineGame01, offlineMore, offlineRank, offlineSniper, online,
          onlineCountUp, onlineCriket200, onlineGame01, onlineMore, onlineRank, onlineSniper,
          scrollView, textView13);
    }
    // Example: if the layout lacks offline_more, the four lookups before it succeed. id then holds
    // R.id.offline_more, and the message ends with that full resource name, of the form
    // package:id/offline_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
