/*
 * Holds typed references to the views of the fragment_mail layout: a delete button, the title
 * section wrapped as a LayoutTitleBinding, a RecyclerView and a TextView. Callers either inflate
 * the layout through one of the inflate overloads or pass an existing view to bind. Both paths end
 * in bind, which looks up each required id in a fixed order and builds the instance only when all
 * four are found.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentMailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView mailRecyclerView;

  @NonNull
  public final TextView tvNoData;

  private FragmentMailBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull LayoutTitleBinding llTitle, @NonNull RecyclerView mailRecyclerView,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.llTitle = llTitle;
    this.mailRecyclerView = mailRecyclerView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use its layout parameters. attachToRoot stays
    // false so that inflate returns the layout root itself, which bind needs; attaching is done
    // separately by addView, and only when asked.
    View root = inflater.inflate(R.layout.fragment_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves this block with the id of the first view
    // that was not found, ready for the error message below.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.mail_recyclerView;
      RecyclerView mailRecyclerView = rootView.findViewById(id);
      if (mailRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException even when every id resolves.
      return new FragmentMailBinding((LinearLayout) rootView, btnDelete, binding_llTitle,
          mailRecyclerView, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
