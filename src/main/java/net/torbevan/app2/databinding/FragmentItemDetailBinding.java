/*
 * Binds the fragment_item_detail layout: one Button, three RadioButtons, one ImageView and four
 * TextViews under a LinearLayout root. inflate builds the view tree and passes it to bind. Bind
 * checks all nine ids in order and either returns a binding whose fields are all non-null or
 * throws naming the first missing view. The constructor is private, so bind is the only way to get
 * an instance.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buy;

  @NonNull
  public final RadioButton day180;

  @NonNull
  public final RadioButton day30;

  @NonNull
  public final RadioButton day90;

  @NonNull
  public final ImageView effects;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView time;

  /**
   * Stores the views without checking them; bind has already rejected nulls before calling this.
   */
  private FragmentItemDetailBinding(@NonNull LinearLayout rootView, @NonNull Button buy,
      @NonNull RadioButton day180, @NonNull RadioButton day30, @NonNull RadioButton day90,
      @NonNull ImageView effects, @NonNull TextView money, @NonNull TextView name,
      @NonNull TextView nickname, @NonNull TextView time) {
    this.rootView = rootView;
    this.buy = buy;
    this.day180 = day180;
    this.day30 = day30;
    this.day90 = day90;
    this.effects = effects;
    this.money = money;
    this.name = name;
    this.nickname = nickname;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent here only shapes the root's LayoutParams; the view is attached below, and only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its resource id kept in id.
    int id;
    missingId: {
      id = R.id.buy;
      Button buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.day_180;
      // The local variable's type drives the cast of findViewById's result, so a view with id
      // day_180 that is not a RadioButton throws ClassCastException here.
      RadioButton day180 = rootView.findViewById(id);
      if (day180 == null) {
        break missingId;
      }

      id = R.id.day_30;
      RadioButton day30 = rootView.findViewById(id);
      if (day30 == null) {
        break missingId;
      }

      id = R.id.day_90;
      RadioButton day90 = rootView.findViewById(id);
      if (day90 == null) {
        break missingId;
      }

      id = R.id.effects;
      ImageView effects = rootView.findViewById(id);
      if (effects == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must also be a LinearLayout, or the
      // cast throws.
      return new FragmentItemDetailBinding((LinearLayout) rootView, buy, day180, day30, day90,
          effects, money, name, nickname, time);
    }
    // id still holds the view that caused the break; getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
