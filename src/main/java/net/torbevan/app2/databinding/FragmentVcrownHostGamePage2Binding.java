/*
 * Binds one inflated host-game page layout to typed, non-null references to its buttons, image
 * toggles, row containers, spinners, text views and nested title bar. Callers either inflate the
 * layout through one of the two inflate methods or pass an already-inflated root to bind; both
 * paths end in bind. Bind looks up each required child by ID in a fixed order and stops at the
 * first absent one, throwing an exception that names its resource. On success, every lookup result
 * goes into a private constructor, so an instance exists only when all views were found.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

/**
 * Holds final view references that are assigned once in the constructor and never change, so each
 * field points at a child of the root that was passed to bind.
 */
public final class FragmentVcrownHostGamePage2Binding implements ViewBinding {
  /**
   * Same object that getRoot returns; it is cast from the View given to bind, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn501Cricket;

  @NonNull
  public final Button btn701Cricket;

  @NonNull
  public final Button btnAll501;

  @NonNull
  public final Button btnAll701;

  @NonNull
  public final Button btnAllCricket;

  @NonNull
  public final Button btnAllRandom;

  @NonNull
  public final ImageView btnDeviceCom;

  @NonNull
  public final ImageView btnDeviceHome;

  @NonNull
  public final ImageView btnDeviceMix;

  @NonNull
  public final Button btnGameBurstDirection;

  @NonNull
  public final Button btnGameModeDirection;

  @NonNull
  public final TextView btnHostGame;

  @NonNull
  public final Button btnLevelDirection;

  @NonNull
  public final ImageView btnSoft;

  @NonNull
  public final ImageView btnSteel;

  /**
   * Points at the same LinearLayout as rootView, because bind assigns the root itself here instead
   * of looking it up by ID.
   */
  @NonNull
  public final LinearLayout fragmentVcrownPage2;

  @NonNull
  public final LinearLayout llBurst;

  @NonNull
  public final LinearLayout llDartType;

  @NonNull
  public final LinearLayout llDeviceType;

  @NonNull
  public final LinearLayout llGameModeType;

  @NonNull
  public final LinearLayout llInviteFriend;

  @NonNull
  public final LinearLayout llRating;

  /**
   * A nested binding rather than a raw view: bind finds the ll_title view and wraps it with
   * LayoutTitleBinding.bind, so the title's own children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final Spinner spHostGameBurstRankMax;

  @NonNull
  public final Spinner spHostGameLevelMax;

  @NonNull
  public final Spinner spHostGameLevelMin;

  @NonNull
  public final Spinner spHostGameSendFriend;

  @NonNull
  public final TextView tvGameMode;

  /**
   * Private, so bind is the only way to create an instance, and bind calls this only after every
   * lookup has returned non-null.
   */
  private FragmentVcrownHostGamePage2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btn501Cricket, @NonNull Button btn701Cricket, @NonNull Button btnAll501,
      @NonNull Button btnAll701, @NonNull Button btnAllCricket, @NonNull Button btnAllRandom,
      @NonNull ImageView btnDeviceCom, @NonNull ImageView btnDeviceHome,
      @NonNull ImageView btnDeviceMix, @NonNull Button btnGameBurstDirection,
      @NonNull Button btnGameModeDirection, @NonNull TextView btnHostGame,
      @NonNull Button btnLevelDirection, @NonNull ImageView btnSoft, @NonNull ImageView btnSteel,
      @NonNull LinearLayout fragmentVcrownPage2, @NonNull LinearLayout llBurst,
      @NonNull LinearLayout llDartType, @NonNull LinearLayout llDeviceType,
      @NonNull LinearLayout llGameModeType, @NonNull LinearLayout llInviteFriend,
      @NonNull LinearLayout llRating, @NonNull LayoutTitleBinding llTitle,
      @NonNull Spinner spHostGameBurstRankMax, @NonNull Spinner spHostGameLevelMax,
      @NonNull Spinner spHostGameLevelMin, @NonNull Spinner spHostGameSendFriend,
      @NonNull TextView tvGameMode) {
    this.rootView = rootView;
    this.btn501Cricket = btn501Cricket;
    this.btn701Cricket = btn701Cricket;
    this.btnAll501 = btnAll501;
    this.btnAll701 = btnAll701;
    this.btnAllCricket = btnAllCricket;
    this.btnAllRandom = btnAllRandom;
    this.btnDeviceCom = btnDeviceCom;
    this.btnDeviceHome = btnDeviceHome;
    this.btnDeviceMix = btnDeviceMix;
    this.btnGameBurstDirection = btnGameBurstDirection;
    this.btnGameModeDirection = btnGameModeDirection;
    this.btnHostGame = btnHostGame;
    this.btnLevelDirection = btnLevelDirection;
    this.btnSoft = btnSoft;
    this.btnSteel = btnSteel;
    this.fragmentVcrownPage2 = fragmentVcrownPage2;
    this.llBurst = llBurst;
    this.llDartType = llDartType;
    this.llDeviceType = llDeviceType;
    this.llGameModeType = llGameModeType;
    this.llInviteFriend = llInviteFriend;
    this.llRating = llRating;
    this.llTitle = llTitle;
    this.spHostGameBurstRankMax = spHostGameBurstRankMax;
    this.spHostGameLevelMax = spHostGameLevelMax;
    this.spHostGameLevelMin = spHostGameLevelMin;
    this.spHostGameSendFriend = spHostGameSendFriend;
    this.tvGameMode = tvGameMode;
  }

  /**
   * Returns the LinearLayout passed to bind, which callers such as a fragment can use as its
   * content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is detached and its XML layout
   * params are not resolved against any container.
   */
  @NonNull
  public static FragmentVcrownHostGamePage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVcrownHostGamePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches manually below, because LayoutInflater.inflate returns the
    // parent rather than the inflated view when attaching, and bind needs the layout's own root.
    // The parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.fragment_vcrown_host_game_page_2, parent, false);
    // When attachToParent is true, the inflated root is appended as the parent's last child before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVcrownHostGamePage2Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently being made, so the code after the labeled block knows
    // which view was missing when a break jumps there.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw at its end; the block can finish only through the return.
    missingId: {
      id = R.id.btn_501_cricket;
      Button btn501Cricket = (Button) rootView.findViewById(id);
      if (btn501Cricket == null) {
        break missingId;
      }

      id = R.id.btn_701_cricket;
      Button btn701Cricket = (Button) rootView.findViewById(id);
      if (btn701Cricket == null) {
        break missingId;
      }

      id = R.id.btn_all_501;
      Button btnAll501 = (Button) rootView.findViewById(id);
      if (btnAll501 == null) {
        break missingId;
      }

      id = R.id.btn_all_701;
      Button btnAll701 = (Button) rootView.findViewById(id);
      if (btnAll701 == null) {
        break missingId;
      }

      id = R.id.btn_all_cricket;
      Button btnAllCricket = (Button) rootView.findViewById(id);
      if (btnAllCricket == null) {
        break missingId;
      }

      id = R.id.btn_all_random;
      Button btnAllRandom = (Button) rootView.findViewById(id);
      if (btnAllRandom == null) {
        break missingId;
      }

      id = R.id.btn_device_com;
      ImageView btnDeviceCom = (ImageView) rootView.findViewById(id);
      if (btnDeviceCom == null) {
        break missingId;
      }

      id = R.id.btn_device_home;
      ImageView btnDeviceHome = (ImageView) rootView.findViewById(id);
      if (btnDeviceHome == null) {
        break missingId;
      }

      id = R.id.btn_device_mix;
      ImageView btnDeviceMix = (ImageView) rootView.findViewById(id);
      if (btnDeviceMix == null) {
        break missingId;
      }

      id = R.id.btn_game_burst_direction;
      Button btnGameBurstDirection = (Button) rootView.findViewById(id);
      if (btnGameBurstDirection == null) {
        break missingId;
      }

      id = R.id.btn_game_mode_direction;
      Button btnGameModeDirection = (Button) rootView.findViewById(id);
      if (btnGameModeDirection == null) {
        break missingId;
      }

      id = R.id.btn_host_game;
      TextView btnHostGame = (TextView) rootView.findViewById(id);
      if (btnHostGame == null) {
        break missingId;
      }

      id = R.id.btn_level_direction;
      Button btnLevelDirection = (Button) rootView.findViewById(id);
      if (btnLevelDirection == null) {
        break missingId;
      }

      id = R.id.btn_soft;
      ImageView btnSoft = (ImageView) rootView.findViewById(id);
      if (btnSoft == null) {
        break missingId;
      }

      id = R.id.btn_steel;
      ImageView btnSteel = (ImageView) rootView.findViewById(id);
      if (btnSteel == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, so this field needs no null check; a root
      // that is not a LinearLayout fails with a ClassCastException instead of the missing-view
      // exception.
      LinearLayout fragmentVcrownPage2 = (LinearLayout) rootView;

      id = R.id.ll_burst;
      LinearLayout llBurst = (LinearLayout) rootView.findViewById(id);
      if (llBurst == null) {
        break missingId;
      }

      id = R.id.ll_dart_type;
      LinearLayout llDartType = (LinearLayout) rootView.findViewById(id);
      if (llDartType == null) {
        break missingId;
      }

      id = R.id.ll_device_type;
      LinearLayout llDeviceType = (LinearLayout) rootView.findViewById(id);
      if (llDeviceType == null) {
        break missingId;
      }

      id = R.id.ll_game_mode_type;
      LinearLayout llGameModeType = (LinearLayout) rootView.findViewById(id);
      if (llGameModeType == null) {
        break missingId;
      }

      id = R.id.ll_invite_friend;
      LinearLayout llInviteFriend = (LinearLayout) rootView.findViewById(id);
      if (llInviteFriend == null) {
        break missingId;
      }

      id = R.id.ll_rating;
      LinearLayout llRating = (LinearLayout) rootView.findViewById(id);
      if (llRating == null) {
        break missingId;
      }

      // Looked up as a plain View because only its type-specific binding is kept, not the view
      // itself.
      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Runs only after the null check, and LayoutTitleBinding.bind does its own lookups inside
      // the title view, so a missing child there fails in that call rather than in this method.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.sp_host_game_burst_rank_max;
      Spinner spHostGameBurstRankMax = (Spinner) rootView.findViewById(id);
      if (spHostGameBurstRankMax == null) {
        break missingId;
      }

      id = R.id.sp_host_game_level_max;
      Spinner spHostGameLevelMax = (Spinner) rootView.findViewById(id);
      if (spHostGameLevelMax == null) {
        break missingId;
      }

      id = R.id.sp_host_game_level_min;
      Spinner spHostGameLevelMin = (Spinner) rootView.findViewById(id);
      if (spHostGameLevelMin == null) {
        break missingId;
      }

      id = R.id.sp_host_game_send_friend;
      Spinner spHostGameSendFriend = (Spinner) rootView.findViewById(id);
      if (spHostGameSendFriend == null) {
        break missingId;
      }

      id = R.id.tv_game_mode;
      TextView tvGameMode = (TextView) rootView.findViewById(id);
      if (tvGameMode == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the rootView field, so
      // it and fragmentVcrownPage2 end up as the same object.
      return new FragmentVcrownHostGamePage2Binding((LinearLayout) rootView, btn501Cricket,
          btn701Cricket, btnAll501, btnAll701, btnAllCricket, btnAllRandom, btnDeviceCom,
          btnDeviceHome, btnDeviceMix, btnGameBurstDirection, btnGameModeDirection, btnHostGame,
          btnLevelDirection, btnSoft, btnSteel, fragmentVcrownPage2, llBurst, llDartType,
          llDeviceType, llGameModeType, llInviteFriend, llRating, binding_llTitle,
          spHostGameBurstRankMax, spHostGameLevelMax, spHostGameLevelMin, spHostGameSendFriend,
          tvGameMode);
    }
    // Turns the numeric ID kept in id into its resource name in package:type/entry form. For
    // example, if btn_steel is absent, id still holds R.id.btn_steel and the message reads Missing
    // required view with ID: net.torbevan.app2:id/btn_steel.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a binding
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
