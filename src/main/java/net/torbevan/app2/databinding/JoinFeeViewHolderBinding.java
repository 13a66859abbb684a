/*
 * Binds a constraint-layout row that holds a single text view and exposes it through a typed final
 * field. inflate builds the tree from the layout resource and forwards its top view to bind. bind
 * either returns a binding or throws naming the missing ID.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class JoinFeeViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvJoinFee;

  private JoinFeeViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvJoinFee) {
    this.rootView = rootView;
    this.tvJoinFee = tvJoinFee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinFeeViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinFeeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here keeps the returned view as the row's own root, whether or not it is
    // attached below, so bind receives the ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.join_fee_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinFeeViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvJoinFee;
      // findViewById also checks the root view itself, so the match may be the root if it carries
      // this ID.
      TextView tvJoinFee = rootView.findViewById(id);
      if (tvJoinFee == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new JoinFeeViewHolderBinding((ConstraintLayout) rootView, tvJoinFee);
    }
    // Reached only after the break, with id still set to R.id.tvJoinFee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
