/*
 * Binds the pop_game_mode_list layout to typed references: two ImageView fields, eleven RadioGroup
 * fields and the ConstraintLayout root. Inflation and direct binding both pass through bind. bind
 * searches for each required id in a fixed order, and either builds the holder with all thirteen
 * children or throws a NullPointerException naming the first id it could not find. The fields are
 * public and final, so callers reach the views directly and cannot reassign them after binding.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class PopGameModeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final RadioGroup radioRound1;

  @NonNull
  public final RadioGroup radioRound10;

  @NonNull
  public final RadioGroup radioRound11;

  @NonNull
  public final RadioGroup radioRound2;

  @NonNull
  public final RadioGroup radioRound3;

  @NonNull
  public final RadioGroup radioRound4;

  @NonNull
  public final RadioGroup radioRound5;

  @NonNull
  public final RadioGroup radioRound6;

  @NonNull
  public final RadioGroup radioRound7;

  @NonNull
  public final RadioGroup radioRound8;

  @NonNull
  public final RadioGroup radioRound9;

  private PopGameModeListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg1,
      @NonNull ImageView bg2, @NonNull RadioGroup radioRound1, @NonNull RadioGroup radioRound10,
      @NonNull RadioGroup radioRound11, @NonNull RadioGroup radioRound2,
      @NonNull RadioGroup radioRound3, @NonNull RadioGroup radioRound4,
      @NonNull RadioGroup radioRound5, @NonNull RadioGroup radioRound6,
      @NonNull RadioGroup radioRound7, @NonNull RadioGroup radioRound8,
      @NonNull RadioGroup radioRound9) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.radioRound1 = radioRound1;
    this.radioRound10 = radioRound10;
    this.radioRound11 = radioRound11;
    this.radioRound2 = radioRound2;
    this.radioRound3 = radioRound3;
    this.radioRound4 = radioRound4;
    this.radioRound5 = radioRound5;
    this.radioRound6 = radioRound6;
    this.radioRound7 = radioRound7;
    this.radioRound8 = radioRound8;
    this.radioRound9 = radioRound9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGameModeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGameModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs; with
    // true the inflater would return parent.
    View root = inflater.inflate(R.layout.pop_game_mode_list, parent, false);
    if (attachToParent) {
      // Done by hand after inflation; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGameModeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The search order is the order of these steps, not the numeric order of the names.
      id = R.id.bg1;
      ImageView bg1 = rootView.findViewById(id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      ImageView bg2 = rootView.findViewById(id);
      if (bg2 == null) {
        break missingId;
      }

      // Rounds are looked up as 1, 10, 11, then 2 to 9, so if radio_round_10 and radio_round_2 are
      // both absent the error names radio_round_10.
      id = R.id.radio_round_1;
      RadioGroup radioRound1 = rootView.findViewById(id);
      if (radioRound1 == null) {
        break missingId;
      }

      id = R.id.radio_round_10;
      RadioGroup radioRound10 = rootView.findViewById(id);
      if (radioRound10 == null) {
        break missingId;
      }

      id = R.id.radio_round_11;
      RadioGroup radioRound11 = rootView.findViewById(id);
      if (radioRound11 == null) {
        break missingId;
      }

      id = R.id.radio_round_2;
      RadioGroup radioRound2 = rootView.findViewById(id);
      if (radioRound2 == null) {
        break missingId;
      }

      id = R.id.radio_round_3;
      RadioGroup radioRound3 = rootView.findViewById(id);
      if (radioRound3 == null) {
        break missingId;
      }

      id = R.id.radio_round_4;
      RadioGroup radioRound4 = rootView.findViewById(id);
      if (radioRound4 == null) {
        break missingId;
      }

      id = R.id.radio_round_5;
      RadioGroup radioRound5 = rootView.findViewById(id);
      if (radioRound5 == null) {
        break missingId;
      }

      id = R.id.radio_round_6;
      RadioGroup radioRound6 = rootView.findViewById(id);
      if (radioRound6 == null) {
        break missingId;
      }

      id = R.id.radio_round_7;
      RadioGroup radioRound7 = rootView.findViewById(id);
      if (radioRound7 == null) {
        break missingId;
      }

      id = R.id.radio_round_8;
      RadioGroup radioRound8 = rootView.findViewById(id);
      if (radioRound8 == null) {
        break missingId;
      }

      id = R.id.radio_round_9;
      RadioGroup radioRound9 = rootView.findViewById(id);
      if (radioRound9 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new PopGameModeListBinding((ConstraintLayout) rootView, bg1, bg2, radioRound1,
          radioRound10, radioRound11, radioRound2, radioRound3, radioRound4, radioRound5,
          radioRound6, radioRound7, radioRound8, radioRound9);
    }
    // id still holds the value set just before the failed lookup, so its name matches the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
