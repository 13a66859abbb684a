/*
 * Holds direct references to the views of the fragment_shopdetail layout so callers can reach them
 * without their own lookups. Callers either use one of the inflate methods, which build the layout
 * and pass its root to bind, or call bind on a root they already have. bind resolves every
 * required id under that root and only then calls the private constructor, so a finished instance
 * never holds a null view. An id that cannot be found stops binding with a NullPointerException
 * that names it.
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
import net.torbevan.app2.customUI.components.AdsBanner;

public final class FragmentShopdetailBinding implements ViewBinding {
  /**
   * The layout's root is kept private and is exposed only through getRoot, so callers can attach
   * it or return it as the fragment's view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and is set once in the constructor from a view that bind
   * found under the root, so it stays tied to this one inflated layout.
   */
  @NonNull
  public final AdsBanner cShopdetailAds;

  @NonNull
  public final ScrollView cShopdetailDatas;

  @NonNull
  public final TextView div;

  @NonNull
  public final TextView div2;

  @NonNull
  public final TextView div3;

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
   * Most parameters share the type TextView, so two swapped arguments would still compile; this
   * order must match the argument list of the constructor call at the end of bind.
   */
  private FragmentShopdetailBinding(@NonNull LinearLayout rootView, @NonNull AdsBanner cShopdetailAds,
      @NonNull ScrollView cShopdetailDatas, @NonNull TextView div, @NonNull TextView div2,
      @NonNull TextView div3, @NonNull TextView shopdetailAddr, @NonNull Button shopdetailCall,
      @NonNull TextView shopdetailMachine, @NonNull FrameLayout shopdetailMap,
      @NonNull ImageView shopdetailMappic, @NonNull ImageView shopdetailMapsign,
      @NonNull TextView shopdetailName, @NonNull Button shopdetailNavigate,
      @NonNull TextView shopdetailPhone, @NonNull LinearLayout shopdetailPlayers,
      @NonNull HorizontalScrollView shopdetailPlayerscontainer, @NonNull TextView shopdetailPlayerstitle,
      @NonNull TextView shopdetailTime, @NonNull TextView shopdetailType, @NonNull TextView textView16,
      @NonNull TextView textView18, @NonNull TextView textView24, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView6, @NonNull TextView textView7) {
    // Plain assignment only; every null check has already happened in bind before this constructor
    // can be reached.
    this.rootView = rootView;
    this.cShopdetailAds = cShopdetailAds;
    this.cShopdetailDatas = cShopdetailDatas;
    this.div = div;
    this.div2 = div2;
    this.div3 = div3;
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
   * Returns the same LinearLayout on every call, narrowing the ViewBinding return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout parameters declared on the root element
   * are not applied and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentShopdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to that container, while
    // false keeps it from attaching, so this call returns the inflated root itself rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_shopdetail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id with findViewById, which searches rootView and its descendants, in a
   * fixed order. The first lookup that returns null breaks out of the labelled block, skipping the
   * return, so the throw below runs with id still holding the failed id; for example, if both
   * shopdetail_call and shopdetail_phone are absent, only shopdetail_call is reported because it
   * is checked first. A view found under an id but of another class fails with a
   * ClassCastException instead.
   */
  @NonNull
  public static FragmentShopdetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.c_shopdetail_ads;
      AdsBanner cShopdetailAds = rootView.findViewById(id);
      if (cShopdetailAds == null) {
        break missingId;
      }

      id = R.id.c_shopdetail_datas;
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

      // The root is cast to LinearLayout, so bind must receive the root of this layout itself; a
      // root of any other class throws ClassCastException here even after every child was found.
      return new FragmentShopdetailBinding((LinearLayout) rootView, cShopdetailAds, cShopdetailDatas,
          div, div2, div3, shopdetailAddr, shopdetailCall, shopdetailMachine, shopdetailMap,
          shopdetailMappic, shopdetailMapsign, shopdetailName, shopdetailNavigate, shopdetailPhone,
          shopdetailPlayers, shopdetailPlayerscontainer, shopdetailPlayerstitle, shopdetailTime,
          shopdetailType, textView16, textView18, textView24, textView3, textView4, textView6,
          textView7);
    }
    // Converts the numeric id left by the failed lookup into its resource name in
    // package:type/entry form, so the message shows which view is missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
