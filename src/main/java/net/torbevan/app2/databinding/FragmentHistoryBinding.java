/*
 * Gives typed access to the three text views and the list in the fragment_history layout. inflate
 * inflates the layout, optionally attaches it to a parent and passes the root to bind. bind finds
 * each view by id and builds the binding, and the first absent view aborts it with a
 * NullPointerException naming its id.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyGame1;

  @NonNull
  public final TextView historyGame2;

  @NonNull
  public final TextView historyGame3;

  @NonNull
  public final ListView historyList;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView historyGame1,
      @NonNull TextView historyGame2, @NonNull TextView historyGame3, @NonNull ListView historyList) {
    this.rootView = rootView;
    this.historyGame1 = historyGame1;
    this.historyGame2 = historyGame2;
    this.historyGame3 = historyGame3;
    this.historyList = historyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout's own root, which bind
    // needs; parent only supplies layout params. Attaching happens next and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it names the first missing view in the
    // order history_game1, history_game2, history_game3, history_list. For example, if only
    // history_list is absent, the error names history_list.
    missingId: {
      id = R.id.history_game1;
      TextView historyGame1 = rootView.findViewById(id);
      if (historyGame1 == null) {
        break missingId;
      }

      id = R.id.history_game2;
      TextView historyGame2 = rootView.findViewById(id);
      if (historyGame2 == null) {
        break missingId;
      }

      id = R.id.history_game3;
      TextView historyGame3 = rootView.findViewById(id);
      if (historyGame3 == null) {
        break missingId;
      }

      id = R.id.history_list;
      ListView historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown here.
      return new FragmentHistoryBinding((LinearLayout) rootView, historyGame1, historyGame2,
          historyGame3, historyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
