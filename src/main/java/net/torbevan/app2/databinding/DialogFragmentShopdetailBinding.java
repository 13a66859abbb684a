/*
 * Wraps the dialog_fragment_shopdetail layout in a typed holder of its views. A caller gets an
 * instance from inflate, which builds the view tree and hands its root to bind, or calls bind
 * directly on a tree it already has. bind looks up twenty-six child views by ID in a fixed order.
 * It passes them, with the root cast to LinearLayout, to the private constructor, which stores
 * them in final fields. Because only bind can reach the constructor, every instance holds a
 * non-null view in each field; a tree lacking any of the IDs fails with NullPointerException
 * instead.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class DialogFragmentShopdetailBinding implements ViewBinding {
  /**
   * Root of the tree, filled by casting the view given to bind to LinearLayout, so binding a tree
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the view found under the root by the matching ID in bind, typed as that
   * lookup was assigned; the fields cannot be reassigned, but the views stay mutable for the
   * caller to fill.
   */
  @NonNull
  public final ScrollView cShopdetailDatas;

  @NonNull
  public final TextView div;

  @NonNull
  public final TextView div2;

  @NonNull
  public final TextView div3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView shopdetailAddr;

  @NonNull
  public final Button shopdetailCall;

  @NonNull
  public final TextView shopdetailMachine;

  @NonNull
  public final FrameLayout shopdetailMap;

  @NonNull
  public final ImageView shopdetailMappic;

  @NonNull
  public final ImageView shopdetailMapsign;

  @NonNull
  public final TextView shopdetailName;

  @NonNull
  public final Button shopdetailNavigate;

  @NonNull
  public final TextView shopdetailPhone;

  @NonNull
  public final LinearLayout shopdetailPlayers;

  @NonNull
  public final HorizontalScrollView shopdetailPlayerscontainer;

  @NonNull
  public final TextView shopdetailPlayerstitle;

  @NonNull
  public final TextView shopdetailTime;

  @NonNull
  public final TextView shopdetailType;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Private, so bind is the only way in: it receives views already checked for null and only
   * stores them, with no lookups of its own.
   */
  private DialogFragmentShopdetailBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView cShopdetailDatas, @NonNull TextView div, @NonNull TextView div2,
      @NonNull TextView div3, @NonNull ImageView ivBack, @NonNull TextView shopdetailAddr,
      @NonNull Button shopdetailCall, @NonNull TextView shopdetailMachine,
      @NonNull FrameLayout shopdetailMap, @NonNull ImageView shopdetailMappic,
      @NonNull ImageView shopdetailMapsign, @NonNull TextView shopdetailName,
      @NonNull Button shopdetailNavigate, @NonNull TextView shopdetailPhone,
      @NonNull LinearLayout shopdetailPlayers,
      @NonNull HorizontalScrollView shopdetailPlayerscontainer,
      @NonNull TextView shopdetailPlayerstitle, @NonNull TextView shopdetailTime,
      @NonNull TextView shopdetailType, @NonNull TextView textView16, @NonNull TextView textView18,
      @NonNull TextView textView24, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.cShopdetailDatas = cShopdetailDatas;
    this.div = div;
    this.div2 = div2;
    this.div3 = div3;
    this.ivBack = ivBack;
    this.shopdetailAddr = shopdetailAddr;
    this.shopdetailCall = shopdetailCall;
    this.shopdetailMachine = shopdetailMachine;
    this.shopdetailMap = shopdetailMap;
    this.shopdetailMappic = shopdetailMappic;
    this.shopdetailMapsign = shopdetailMapsign;
    this.shopdetailName = shopdetailName;
    this.shopdetailNavigate = shopdetailNavigate;
    this.shopdetailPhone = shopdetailPhone;
    this.shopdetailPlayers = shopdetailPlayers;
    this.shopdetailPlayerscontainer = shopdetailPlayerscontainer;
    this.shopdetailPlayerstitle = shopdetailPlayerstitle;
    this.shopdetailTime = shopdetailTime;
    this.shopdetailType = shopdetailType;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.textView24 = textView24;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  /**
   * Returns the root stored at construction, narrowed from View to LinearLayout so callers need no
   * cast; the same object comes back on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and its root-level
   * layout_ attributes go unused until some container adds it.
   */
  @NonNull
  public static DialogFragmentShopdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShopdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets LayoutInflater build the root's layout params for that
    // parent's type without attaching it; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_fragment_shopdetail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate; findViewById searches the root and all its
   * descendants, so the views may sit at any depth.
   */
  @NonNull
  public static DialogFragmentShopdetailBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, and the only other exit is the return
    // at its end, so the code after the block runs only when a view is absent and id still holds
    // the ID just tried. For example, if div2 is absent, the checks for c_shopdetail_datas and div
    // pass, id becomes R.id.div2, and the break leads to a message naming div2.
    missingId: {
      id = R.id.c_shopdetail_datas;
      // findViewById returns null when nothing in the tree has the ID; its generic result is cast
      // to ScrollView on assignment, so a view of another type under this ID throws
      // ClassCastException here rather than the NullPointerException below.
      ScrollView cShopdetailDatas = rootView.findViewById(id);
      if (cShopdetailDatas == null) {
        break missingId;
      }

      id = R.id.div;
      TextView div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = R.id.div2;
      TextView div2 = rootView.findViewById(id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.div3;
      TextView div3 = rootView.findViewById(id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.shopdetail_addr;
      TextView shopdetailAddr = rootView.findViewById(id);
      if (shopdetailAddr == null) {
        break missingId;
      }

      id = R.id.shopdetail_call;
      Button shopdetailCall = rootView.findViewById(id);
      if (shopdetailCall == null) {
        break missingId;
      }

      id = R.id.shopdetail_machine;
      TextView shopdetailMachine = rootView.findViewById(id);
      if (shopdetailMachine == null) {
        break missingId;
      }

      id = R.id.shopdetail_map;
      FrameLayout shopdetailMap = rootView.findViewById(id);
      if (shopdetailMap == null) {
        break missingId;
      }

      id = R.id.shopdetail_mappic;
      ImageView shopdetailMappic = rootView.findViewById(id);
      if (shopdetailMappic == null) {
        break missingId;
      }

      id = R.id.shopdetail_mapsign;
      ImageView shopdetailMapsign = rootView.findViewById(id);
      if (shopdetailMapsign == null) {
        break missingId;
      }

      id = R.id.shopdetail_name;
      TextView shopdetailName = rootView.findViewById(id);
      if (shopdetailName == null) {
        break missingId;
      }

      id = R.id.shopdetail_navigate;
      Button shopdetailNavigate = rootView.findViewById(id);
      if (shopdetailNavigate == null) {
        break missingId;
      }

      id = R.id.shopdetail_phone;
      TextView shopdetailPhone = rootView.findViewById(id);
      if (shopdetailPhone == null) {
        break missingId;
      }

      id = R.id.shopdetail_players;
      LinearLayout shopdetailPlayers = rootView.findViewById(id);
      if (shopdetailPlayers == null) {
        break missingId;
      }

      id = R.id.shopdetail_playerscontainer;
      HorizontalScrollView shopdetailPlayerscontainer = rootView.findViewById(id);
      if (shopdetailPlayerscontainer == null) {
        break missingId;
      }

      id = R.id.shopdetail_playerstitle;
      TextView shopdetailPlayerstitle = rootView.findViewById(id);
      if (shopdetailPlayerstitle == null) {
        break missingId;
      }

      id = R.id.shopdetail_time;
      TextView shopdetailTime = rootView.findViewById(id);
      if (shopdetailTime == null) {
        break missingId;
      }

      id = R.id.shopdetail_type;
      TextView shopdetailType = rootView.findViewById(id);
      if (shopdetailType == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeeded; argument order must match the
      // constructor's parameter order, which the types alone cannot enforce for the many TextView
      // parameters.
      return new DialogFragmentShopdetailBinding((LinearLayout) rootView, cShopdetailDatas, div,
          div2, div3, ivBack, shopdetailAddr, shopdetailCall, shopdetailMachine, shopdetailMap,
          shopdetailMappic, shopdetailMapsign, shopdetailName, shopdetailNavigate, shopdetailPhone,
          shopdetailPlayers, shopdetailPlayerscontainer, shopdetailPlayerstitle, shopdetailTime,
          shopdetailType, textView16, textView18, textView24, textView3, textView4, textView6,
          textView7);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, ending for example in
    // id/div2, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent ID in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
