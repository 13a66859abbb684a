/*
 * Binds the fragment_about layout. bind looks up seven direct views and one included title block,
 * then builds a holder whose public fields callers use in place of findViewById. The title block
 * is not stored as a plain view: bind passes its root to LayoutTitleBinding.bind and keeps the
 * resulting nested binding in llTitle. Both inflate overloads end in bind, so a layout missing any
 * of these ids fails as soon as it is inflated, not on first use.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final ListView listView;

  /**
   * Nested binding for the ll_title include. It is built from the view found under that id, not
   * stored as the view itself.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvNotice;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutVersion,
      @NonNull TextView agreement, @NonNull ListView listView, @NonNull LayoutTitleBinding llTitle,
      @NonNull TextView privacy, @NonNull RelativeLayout rlAgreement, @NonNull TextView textView,
      @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.aboutVersion = aboutVersion;
    this.agreement = agreement;
    this.listView = listView;
    this.llTitle = llTitle;
    this.privacy = privacy;
    this.rlAgreement = rlAgreement;
    this.textView = textView;
    this.tvNotice = tvNotice;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout parameters.
    // The addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.about_version;
      TextView aboutVersion = rootView.findViewById(id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.agreement;
      TextView agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // This runs before the remaining lookups. If privacy were missing, the nested title binding
      // would already exist and is simply dropped when the exception is thrown. Any exception
      // raised inside LayoutTitleBinding.bind is not caught here, so it leaves bind from this
      // call.
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.rlAgreement;
      RelativeLayout rlAgreement = rootView.findViewById(id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      return new FragmentAboutBinding((LinearLayout) rootView, aboutVersion, agreement, listView,
          binding_llTitle, privacy, rlAgreement, textView, tvNotice);
    }
    // id still holds the lookup that failed, so the message names the first missing view in the
    // order above. For example, it names rlAgreement even if textView is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
