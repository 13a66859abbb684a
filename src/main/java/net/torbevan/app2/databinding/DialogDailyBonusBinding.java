/*
 * Binds the daily-bonus dialog layout, exposing its background image and its title, message and
 * close text views as final fields. A caller either inflates the layout through inflate, whose
 * one-argument form passes no parent and does not attach, or hands an existing root to bind. bind
 * fetches the four children by id one after another and constructs the object only when none is
 * missing.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class DialogDailyBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvDailyClose;

  @NonNull
  public final TextView tvDailyMsg;

  @NonNull
  public final TextView tvDailyTitle;

  private DialogDailyBonusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackground,
      @NonNull TextView tvDailyClose, @NonNull TextView tvDailyMsg,
      @NonNull TextView tvDailyTitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tvDailyClose = tvDailyClose;
    this.tvDailyMsg = tvDailyMsg;
    this.tvDailyTitle = tvDailyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from any container, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout itself; attaching
    // through addView afterwards places it in parent while bind still runs on the layout root.
    View root = inflater.inflate(R.layout.dialog_daily_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyBonusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tvDailyClose;
      TextView tvDailyClose = rootView.findViewById(id);
      if (tvDailyClose == null) {
        break missingId;
      }

      id = R.id.tvDailyMsg;
      TextView tvDailyMsg = rootView.findViewById(id);
      if (tvDailyMsg == null) {
        break missingId;
      }

      id = R.id.tvDailyTitle;
      TextView tvDailyTitle = rootView.findViewById(id);
      if (tvDailyTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed, so a root of another type
      // passes the null checks and then fails here with ClassCastException.
      return new DialogDailyBonusBinding((LinearLayout) rootView, ivBackground, tvDailyClose,
          tvDailyMsg, tvDailyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
