/*
 * Gives typed access to the item_league layout: a CardView root holding one TextView and four
 * Guidelines. inflate produces the tree and passes it to bind. bind checks each child in field
 * order and stops at the first missing id with a NullPointerException naming it; otherwise it
 * builds an instance whose final fields are all non-null.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ItemLeagueBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvItemLeague;

  @NonNull
  public final Guideline verticalGuideline1;

  @NonNull
  public final Guideline verticalGuideline2;

  @NonNull
  public final Guideline verticalHorizontal1;

  @NonNull
  public final Guideline verticalHorizontal2;

  private ItemLeagueBinding(@NonNull CardView rootView, @NonNull TextView tvItemLeague,
      @NonNull Guideline verticalGuideline1, @NonNull Guideline verticalGuideline2,
      @NonNull Guideline verticalHorizontal1, @NonNull Guideline verticalHorizontal2) {
    this.rootView = rootView;
    this.tvItemLeague = tvItemLeague;
    this.verticalGuideline1 = verticalGuideline1;
    this.verticalGuideline2 = verticalGuideline2;
    this.verticalHorizontal1 = verticalHorizontal1;
    this.verticalHorizontal2 = verticalHorizontal2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment waits for the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_item_league;
      TextView tvItemLeague = (TextView) rootView.findViewById(id);
      if (tvItemLeague == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_1;
      // These guideline ids have the same names as in item_item. Because findViewById searches
      // only under rootView, each binding finds its own layout's copies.
      Guideline verticalGuideline1 = (Guideline) rootView.findViewById(id);
      if (verticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_2;
      Guideline verticalGuideline2 = (Guideline) rootView.findViewById(id);
      if (verticalGuideline2 == null) {
        break missingId;
      }

      id = R.id.vertical_horizontal_1;
      Guideline verticalHorizontal1 = (Guideline) rootView.findViewById(id);
      if (verticalHorizontal1 == null) {
        break missingId;
      }

      id = R.id.vertical_horizontal_2;
      Guideline verticalHorizontal2 = (Guideline) rootView.findViewById(id);
      if (verticalHorizontal2 == null) {
        break missingId;
      }

      // Reached only when all five children were found. The root must be a CardView or the cast
      // throws.
      return new ItemLeagueBinding((CardView) rootView, tvItemLeague, verticalGuideline1,
          verticalGuideline2, verticalHorizontal1, verticalHorizontal2);
    }
    // id names the first failed lookup. For example, if only the second horizontal guideline is
    // missing, the message carries the resource name of R.id.vertical_horizontal_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
