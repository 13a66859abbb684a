/*
 * Holds typed references to the four child views of the balance layout. Both inflate overloads
 * inflate the layout and pass its root to bind, which finds every required child by ID and either
 * builds the object or throws; the final fields then stay tied to that one view tree.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentMyBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView balance;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profilePhoto;

  private FragmentMyBalanceBinding(@NonNull LinearLayout rootView, @NonNull ListView balance,
      @NonNull TextView button, @NonNull TextView name, @NonNull ImageView profilePhoto) {
    this.rootView = rootView;
    this.balance = balance;
    this.button = button;
    this.name = name;
    this.profilePhoto = profilePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params, while false keeps the tree
    // detached; it is added below only on request, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_my_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id naming the first missing view in the
    // order balance, button, name, profile_photo.
    missingId: {
      id = R.id.balance;
      ListView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ImageView profilePhoto = rootView.findViewById(id);
      if (profilePhoto == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and runs only after all four
      // children were found.
      return new FragmentMyBalanceBinding((LinearLayout) rootView, balance, button, name,
          profilePhoto);
    }
    // Turns the numeric ID into its resource name so the message is readable, e.g. "Missing
    // required view with ID: net.torbevan.app2:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
