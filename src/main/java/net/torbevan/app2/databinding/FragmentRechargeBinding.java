/*
 * Gives typed, non-null access to the views of the recharge layout so callers use fields instead
 * of repeated findViewById calls. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up the twenty-eight child ids one after another and throws at the first one
 * that is absent, naming that id. When all are found, the private constructor stores each
 * reference once. The fields are final, so a new inflation of the layout needs a new binding.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the layout root through
 * getRoot.
 */
public final class FragmentRechargeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final TextView m100;

  @NonNull
  public final TextView m150;

  @NonNull
  public final TextView m200;

  @NonNull
  public final TextView m50;

  @NonNull
  public final TextView myBalance;

  @NonNull
  public final TextView p1;

  @NonNull
  public final TextView p2;

  @NonNull
  public final TextView p3;

  @NonNull
  public final TextView p4;

  @NonNull
  public final ImageView payType;

  @NonNull
  public final RadioButton points100;

  @NonNull
  public final RadioButton points150;

  @NonNull
  public final RadioButton points200;

  @NonNull
  public final RadioButton points50;

  @NonNull
  public final RadioGroup pointsGroup;

  @NonNull
  public final ListView rechargeList;

  @NonNull
  public final TextView rechargeRecord;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  /**
   * Declared as plain View, so any widget class carrying this id is accepted without a narrowing
   * cast.
   */
  @NonNull
  public final View space;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView testGet;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument list in bind: many neighbours share a type, such
   * as the four TextViews m100 to m50, so a swapped pair would still compile and bind the wrong
   * views.
   */
  private FragmentRechargeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull TextView m100, @NonNull TextView m150, @NonNull TextView m200, @NonNull TextView m50,
      @NonNull TextView myBalance, @NonNull TextView p1, @NonNull TextView p2, @NonNull TextView p3,
      @NonNull TextView p4, @NonNull ImageView payType, @NonNull RadioButton points100,
      @NonNull RadioButton points150, @NonNull RadioButton points200, @NonNull RadioButton points50,
      @NonNull RadioGroup pointsGroup, @NonNull ListView rechargeList,
      @NonNull TextView rechargeRecord, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4, @NonNull View space,
      @NonNull Button submit, @NonNull TextView testGet) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.m100 = m100;
    this.m150 = m150;
    this.m200 = m200;
    this.m50 = m50;
    this.myBalance = myBalance;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.p4 = p4;
    this.payType = payType;
    this.points100 = points100;
    this.points150 = points150;
    this.points200 = points200;
    this.points50 = points50;
    this.pointsGroup = pointsGroup;
    this.rechargeList = rechargeList;
    this.rechargeRecord = rechargeRecord;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.space = space;
    this.submit = submit;
    this.testGet = testGet;
  }

  /**
   * Returns the view handed to bind, which after inflate is the inflated layout root and never the
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root element's layout_ attributes into
   * LayoutParams; they take effect only once the root is added to a container that supplies its
   * own.
   */
  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams of the parent's type while
    // still returning the layout's own root. With true it would return parent itself, and bind
    // would then search the wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_recharge, parent, false);
    // A true attachToParent needs a non-null parent. The view is added before bind runs, so if a
    // lookup then fails, the view stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    // Lookups run in a fixed order, and the first absent id ends the block. For example, with ll1
    // present and ll2 missing, the error names ll2 and the other twenty-six ids are never
    // searched.
    missingId: {
      id = R.id.ll1;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // widget type on assignment, so an id placed on a different widget class throws
      // ClassCastException here instead of reaching the missing-view error.
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.m100;
      TextView m100 = rootView.findViewById(id);
      if (m100 == null) {
        break missingId;
      }

      id = R.id.m150;
      TextView m150 = rootView.findViewById(id);
      if (m150 == null) {
        break missingId;
      }

      id = R.id.m200;
      TextView m200 = rootView.findViewById(id);
      if (m200 == null) {
        break missingId;
      }

      id = R.id.m50;
      TextView m50 = rootView.findViewById(id);
      if (m50 == null) {
        break missingId;
      }

      id = R.id.my_balance;
      TextView myBalance = rootView.findViewById(id);
      if (myBalance == null) {
        break missingId;
      }

      id = R.id.p1;
      TextView p1 = rootView.findViewById(id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.p2;
      TextView p2 = rootView.findViewById(id);
      if (p2 == null) {
        break missingId;
      }

      id = R.id.p3;
      TextView p3 = rootView.findViewById(id);
      if (p3 == null) {
        break missingId;
      }

      id = R.id.p4;
      TextView p4 = rootView.findViewById(id);
      if (p4 == null) {
        break missingId;
      }

      id = R.id.pay_type;
      ImageView payType = rootView.findViewById(id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.points_100;
      RadioButton points100 = rootView.findViewById(id);
      if (points100 == null) {
        break missingId;
      }

      id = R.id.points_150;
      RadioButton points150 = rootView.findViewById(id);
      if (points150 == null) {
        break missingId;
      }

      id = R.id.points_200;
      RadioButton points200 = rootView.findViewById(id);
      if (points200 == null) {
        break missingId;
      }

      id = R.id.points_50;
      RadioButton points50 = rootView.findViewById(id);
      if (points50 == null) {
        break missingId;
      }

      id = R.id.points_group;
      RadioGroup pointsGroup = rootView.findViewById(id);
      if (pointsGroup == null) {
        break missingId;
      }

      id = R.id.recharge_list;
      ListView rechargeList = rootView.findViewById(id);
      if (rechargeList == null) {
        break missingId;
      }

      id = R.id.recharge_record;
      TextView rechargeRecord = rootView.findViewById(id);
      if (rechargeRecord == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = rootView.findViewById(id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = rootView.findViewById(id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.testGet;
      TextView testGet = rootView.findViewById(id);
      if (testGet == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups returned non-null. The cast requires the
      // layout's top element to be a LinearLayout, otherwise it throws ClassCastException.
      return new FragmentRechargeBinding((LinearLayout) rootView, ll1, ll2, ll3, ll4, m100, m150,
          m200, m50, myBalance, p1, p2, p3, p4, payType, points100, points150, points200, points50,
          pointsGroup, rechargeList, rechargeRecord, rl1, rl2, rl3, rl4, space, submit, testGet);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, so the
    // message identifies the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the contract that every field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
