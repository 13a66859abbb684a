/*
 * Binds the twenty-six child views of the activity_retailer layout to typed final fields: buttons,
 * an editable memo field, an image and many text views. Callers get an instance from inflate,
 * which inflates the layout and optionally adds it to a parent before calling bind, or by calling
 * bind on an existing root. bind resolves each id in a fixed sequence and constructs the binding
 * only after all of them succeed. The first failed lookup ends the sequence and raises an
 * exception naming that resource, so a partly bound instance never exists.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class ActivityRetailerBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot. The cast in bind makes a LinearLayout root
   * a requirement.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view here, this field is final and non-null for the binding's lifetime,
   * because bind refuses to construct an instance when any lookup comes back null.
   */
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDenied;

  @NonNull
  public final Button btnLogout;

  /**
   * Holds the EditText view itself, not its contents, so reading the memo through it always yields
   * the text currently shown.
   */
  @NonNull
  public final EditText etMemo;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMemo;

  @NonNull
  public final LinearLayout llPrizeDetail;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent10;

  @NonNull
  public final TextView tvContent11;

  @NonNull
  public final TextView tvContent12;

  @NonNull
  public final TextView tvContent13;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent6;

  @NonNull
  public final TextView tvContent7;

  @NonNull
  public final TextView tvContent8;

  @NonNull
  public final TextView tvContent9;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMemoTitle;

  @NonNull
  public final TextView tvRetailTitle;

  @NonNull
  public final TextView tvRule1;

  @NonNull
  public final TextView tvRule2;

  @NonNull
  public final TextView tvRule3;

  @NonNull
  public final TextView tvRuleTitle;

  /**
   * Parameters follow field order, in which tvContent10 through tvContent13 come before tvContent2
   * because names sort as strings. bind must pass arguments in exactly this order, and a swap
   * between two TextView parameters would still compile.
   */
  private ActivityRetailerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnDenied, @NonNull Button btnLogout, @NonNull EditText etMemo,
      @NonNull ImageView ivScan, @NonNull LinearLayout llContent, @NonNull LinearLayout llMemo,
      @NonNull LinearLayout llPrizeDetail, @NonNull TextView tvContent1,
      @NonNull TextView tvContent10, @NonNull TextView tvContent11, @NonNull TextView tvContent12,
      @NonNull TextView tvContent13, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvContent6, @NonNull TextView tvContent7, @NonNull TextView tvContent8,
      @NonNull TextView tvContent9, @NonNull TextView tvDetail, @NonNull TextView tvMemoTitle,
      @NonNull TextView tvRetailTitle, @NonNull TextView tvRule1, @NonNull TextView tvRule2,
      @NonNull TextView tvRule3, @NonNull TextView tvRuleTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDenied = btnDenied;
    this.btnLogout = btnLogout;
    this.etMemo = etMemo;
    this.ivScan = ivScan;
    this.llContent = llContent;
    this.llMemo = llMemo;
    this.llPrizeDetail = llPrizeDetail;
    this.tvContent1 = tvContent1;
    this.tvContent10 = tvContent10;
    this.tvContent11 = tvContent11;
    this.tvContent12 = tvContent12;
    this.tvContent13 = tvContent13;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent6 = tvContent6;
    this.tvContent7 = tvContent7;
    this.tvContent8 = tvContent8;
    this.tvContent9 = tvContent9;
    this.tvDetail = tvDetail;
    this.tvMemoTitle = tvMemoTitle;
    this.tvRetailTitle = tvRetailTitle;
    this.tvRule1 = tvRule1;
    this.tvRule2 = tvRule2;
    this.tvRule3 = tvRule3;
    this.tvRuleTitle = tvRuleTitle;
  }

  /**
   * Returns the view that was passed to bind, not any parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false. The root is left detached for the caller to place,
   * for example with setContentView.
   */
  @NonNull
  public static ActivityRetailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent instead of the inflated root, so
    // the flag stays false and attaching is done by hand. Passing parent still lets the root
    // receive LayoutParams from it.
    View root = inflater.inflate(R.layout.activity_retailer, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so when bind throws, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRetailerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Ids are resolved in field order, and the exit point decides which name the exception
      // reports. For example, with tvContent2 and tvContent10 both absent it names tvContent10,
      // which is looked up earlier.
      id = R.id.btnAccept;
      // findViewById searches the whole subtree. Its generic return type means a view of another
      // class under this id throws ClassCastException instead of reaching the missing-view path.
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDenied;
      Button btnDenied = rootView.findViewById(id);
      if (btnDenied == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.etMemo;
      EditText etMemo = rootView.findViewById(id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llMemo;
      LinearLayout llMemo = rootView.findViewById(id);
      if (llMemo == null) {
        break missingId;
      }

      id = R.id.llPrizeDetail;
      LinearLayout llPrizeDetail = rootView.findViewById(id);
      if (llPrizeDetail == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvContent10;
      TextView tvContent10 = rootView.findViewById(id);
      if (tvContent10 == null) {
        break missingId;
      }

      id = R.id.tvContent11;
      TextView tvContent11 = rootView.findViewById(id);
      if (tvContent11 == null) {
        break missingId;
      }

      id = R.id.tvContent12;
      TextView tvContent12 = rootView.findViewById(id);
      if (tvContent12 == null) {
        break missingId;
      }

      id = R.id.tvContent13;
      TextView tvContent13 = rootView.findViewById(id);
      if (tvContent13 == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvContent3;
      TextView tvContent3 = rootView.findViewById(id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tvContent6;
      TextView tvContent6 = rootView.findViewById(id);
      if (tvContent6 == null) {
        break missingId;
      }

      id = R.id.tvContent7;
      TextView tvContent7 = rootView.findViewById(id);
      if (tvContent7 == null) {
        break missingId;
      }

      id = R.id.tvContent8;
      TextView tvContent8 = rootView.findViewById(id);
      if (tvContent8 == null) {
        break missingId;
      }

      id = R.id.tvContent9;
      TextView tvContent9 = rootView.findViewById(id);
      if (tvContent9 == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvMemoTitle;
      TextView tvMemoTitle = rootView.findViewById(id);
      if (tvMemoTitle == null) {
        break missingId;
      }

      id = R.id.tvRetailTitle;
      TextView tvRetailTitle = rootView.findViewById(id);
      if (tvRetailTitle == null) {
        break missingId;
      }

      id = R.id.tvRule1;
      TextView tvRule1 = rootView.findViewById(id);
      if (tvRule1 == null) {
        break missingId;
      }

      id = R.id.tvRule2;
      TextView tvRule2 = rootView.findViewById(id);
      if (tvRule2 == null) {
        break missingId;
      }

      id = R.id.tvRule3;
      TextView tvRule3 = rootView.findViewById(id);
      if (tvRule3 == null) {
        break missingId;
      }

      id = R.id.tvRuleTitle;
      TextView tvRuleTitle = rootView.findViewById(id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups returned non-null views.
      return new ActivityRetailerBinding((LinearLayout) rootView, btnAccept, btnDenied, btnLogout,
          etMemo, ivScan, llContent, llMemo, llPrizeDetail, tvContent1, tvContent10, tvContent11,
          tvContent12, tvContent13, tvContent2, tvContent3, tvContent6, tvContent7, tvContent8,
          tvContent9, tvDetail, tvMemoTitle, tvRetailTitle, tvRule1, tvRule2, tvRule3, tvRuleTitle);
    }
    // id was assigned just before the failing lookup, so this gives the name of exactly that view,
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchanged through both inflate overloads, which do not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
