/*
 * Gives typed access to the views of one custom_table_rating layout: the root LinearLayout plus 63
 * views found by ID beneath it. Both inflate overloads inflate the layout, optionally add it to a
 * parent, and hand the root to bind. bind can also be called directly. It looks up each ID in a
 * fixed order and either builds an instance or throws, naming the first ID it could not find.
 * Every reference is final and set once in the private constructor, so an instance stays tied to
 * the view tree it was bound from.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * A successful bind guarantees that every field is non-null.
 */
public final class CustomTableRatingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as tlTable, because bind passes the root view
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind casts the root itself to LinearLayout, so this is the layout's top
   * element, not a child of it.
   */
  @NonNull
  public final LinearLayout tlTable;

  /**
   * tr00 to tr09 are ten required LinearLayouts. bind fails if any of their IDs, tr_00 to tr_09,
   * is absent from the tree.
   */
  @NonNull
  public final LinearLayout tr00;

  @NonNull
  public final LinearLayout tr01;

  @NonNull
  public final LinearLayout tr02;

  @NonNull
  public final LinearLayout tr03;

  @NonNull
  public final LinearLayout tr04;

  @NonNull
  public final LinearLayout tr05;

  @NonNull
  public final LinearLayout tr06;

  @NonNull
  public final LinearLayout tr07;

  @NonNull
  public final LinearLayout tr08;

  @NonNull
  public final LinearLayout tr09;

  /**
   * tvLeague, tvOnline and tvSingle are looked up right after the ten LinearLayouts, and their
   * resource IDs match the field names exactly.
   */
  @NonNull
  public final TextView tvLeague;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvSingle;

  /**
   * The tvTable fields are a block of 36. Their two-digit suffixes run 1 to 9 in the first digit
   * and 1 to 4 in the second; for example, tvTable53 is the third of the fifth group of four. bind
   * checks them in the same suffix order.
   */
  @NonNull
  public final TextView tvTable11;

  @NonNull
  public final TextView tvTable12;

  @NonNull
  public final TextView tvTable13;

  @NonNull
  public final TextView tvTable14;

  @NonNull
  public final TextView tvTable21;

  @NonNull
  public final TextView tvTable22;

  @NonNull
  public final TextView tvTable23;

  @NonNull
  public final TextView tvTable24;

  @NonNull
  public final TextView tvTable31;

  @NonNull
  public final TextView tvTable32;

  @NonNull
  public final TextView tvTable33;

  @NonNull
  public final TextView tvTable34;

  @NonNull
  public final TextView tvTable41;

  @NonNull
  public final TextView tvTable42;

  @NonNull
  public final TextView tvTable43;

  @NonNull
  public final TextView tvTable44;

  @NonNull
  public final TextView tvTable51;

  @NonNull
  public final TextView tvTable52;

  @NonNull
  public final TextView tvTable53;

  @NonNull
  public final TextView tvTable54;

  @NonNull
  public final TextView tvTable61;

  @NonNull
  public final TextView tvTable62;

  @NonNull
  public final TextView tvTable63;

  @NonNull
  public final TextView tvTable64;

  @NonNull
  public final TextView tvTable71;

  @NonNull
  public final TextView tvTable72;

  @NonNull
  public final TextView tvTable73;

  @NonNull
  public final TextView tvTable74;

  @NonNull
  public final TextView tvTable81;

  @NonNull
  public final TextView tvTable82;

  @NonNull
  public final TextView tvTable83;

  @NonNull
  public final TextView tvTable84;

  @NonNull
  public final TextView tvTable91;

  @NonNull
  public final TextView tvTable92;

  @NonNull
  public final TextView tvTable93;

  @NonNull
  public final TextView tvTable94;

  /**
   * tvTotal is found by the ID tvTotal. Unlike the label fields below it, this ID has no
   * underscore.
   */
  @NonNull
  public final TextView tvTotal;

  /**
   * tvTrLabel1 to tvTrLabel5 map to the IDs tv_trLabel1 to tv_trLabel5. The field name drops the
   * underscore and capitalises the next letter, so searching the layout for the field name will
   * not find the ID.
   */
  @NonNull
  public final TextView tvTrLabel1;

  @NonNull
  public final TextView tvTrLabel2;

  @NonNull
  public final TextView tvTrLabel3;

  @NonNull
  public final TextView tvTrLabel4;

  @NonNull
  public final TextView tvTrLabel5;

  /**
   * vLine1 to vLine8 are typed only as View, so widget-specific methods on them need a cast. They
   * are the last IDs bind checks.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  @NonNull
  public final View vLine6;

  @NonNull
  public final View vLine7;

  @NonNull
  public final View vLine8;

  /**
   * Parameter order must match the argument order in bind exactly. Each parameter shares its type
   * with its neighbours, so a swap would still compile and silently store the wrong view in a
   * field.
   */
  private CustomTableRatingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tlTable,
      @NonNull LinearLayout tr00, @NonNull LinearLayout tr01, @NonNull LinearLayout tr02,
      @NonNull LinearLayout tr03, @NonNull LinearLayout tr04, @NonNull LinearLayout tr05,
      @NonNull LinearLayout tr06, @NonNull LinearLayout tr07, @NonNull LinearLayout tr08,
      @NonNull LinearLayout tr09, @NonNull TextView tvLeague, @NonNull TextView tvOnline,
      @NonNull TextView tvSingle, @NonNull TextView tvTable11, @NonNull TextView tvTable12,
      @NonNull TextView tvTable13, @NonNull TextView tvTable14, @NonNull TextView tvTable21,
      @NonNull TextView tvTable22, @NonNull TextView tvTable23, @NonNull TextView tvTable24,
      @NonNull TextView tvTable31, @NonNull TextView tvTable32, @NonNull TextView tvTable33,
      @NonNull TextView tvTable34, @NonNull TextView tvTable41, @NonNull TextView tvTable42,
      @NonNull TextView tvTable43, @NonNull TextView tvTable44, @NonNull TextView tvTable51,
      @NonNull TextView tvTable52, @NonNull TextView tvTable53, @NonNull TextView tvTable54,
      @NonNull TextView tvTable61, @NonNull TextView tvTable62, @NonNull TextView tvTable63,
      @NonNull TextView tvTable64, @NonNull TextView tvTable71, @NonNull TextView tvTable72,
      @NonNull TextView tvTable73, @NonNull TextView tvTable74, @NonNull TextView tvTable81,
      @NonNull TextView tvTable82, @NonNull TextView tvTable83, @NonNull TextView tvTable84,
      @NonNull TextView tvTable91, @NonNull TextView tvTable92, @NonNull TextView tvTable93,
      @NonNull TextView tvTable94, @NonNull TextView tvTotal, @NonNull TextView tvTrLabel1,
      @NonNull TextView tvTrLabel2, @NonNull TextView tvTrLabel3, @NonNull TextView tvTrLabel4,
      @NonNull TextView tvTrLabel5, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vLine3, @NonNull View vLine4, @NonNull View vLine5, @NonNull View vLine6,
      @NonNull View vLine7, @NonNull View vLine8) {
    this.rootView = rootView;
    this.tlTable = tlTable;
    this.tr00 = tr00;
    this.tr01 = tr01;
    this.tr02 = tr02;
    this.tr03 = tr03;
    this.tr04 = tr04;
    this.tr05 = tr05;
    this.tr06 = tr06;
    this.tr07 = tr07;
    this.tr08 = tr08;
    this.tr09 = tr09;
    this.tvLeague = tvLeague;
    this.tvOnline = tvOnline;
    this.tvSingle = tvSingle;
    this.tvTable11 = tvTable11;
    this.tvTable12 = tvTable12;
    this.tvTable13 = tvTable13;
    this.tvTable14 = tvTable14;
    this.tvTable21 = tvTable21;
    this.tvTable22 = tvTable22;
    this.tvTable23 = tvTable23;
    this.tvTable24 = tvTable24;
    this.tvTable31 = tvTable31;
    this.tvTable32 = tvTable32;
    this.tvTable33 = tvTable33;
    this.tvTable34 = tvTable34;
    this.tvTable41 = tvTable41;
    this.tvTable42 = tvTable42;
    this.tvTable43 = tvTable43;
    this.tvTable44 = tvTable44;
    this.tvTable51 = tvTable51;
    this.tvTable52 = tvTable52;
    this.tvTable53 = tvTable53;
    this.tvTable54 = tvTable54;
    this.tvTable61 = tvTable61;
    this.tvTable62 = tvTable62;
    this.tvTable63 = tvTable63;
    this.tvTable64 = tvTable64;
    this.tvTable71 = tvTable71;
    this.tvTable72 = tvTable72;
    this.tvTable73 = tvTable73;
    this.tvTable74 = tvTable74;
    this.tvTable81 = tvTable81;
    this.tvTable82 = tvTable82;
    this.tvTable83 = tvTable83;
    this.tvTable84 = tvTable84;
    this.tvTable91 = tvTable91;
    this.tvTable92 = tvTable92;
    this.tvTable93 = tvTable93;
    this.tvTable94 = tvTable94;
    this.tvTotal = tvTotal;
    this.tvTrLabel1 = tvTrLabel1;
    this.tvTrLabel2 = tvTrLabel2;
    this.tvTrLabel3 = tvTrLabel3;
    this.tvTrLabel4 = tvTrLabel4;
    this.tvTrLabel5 = tvTrLabel5;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vLine6 = vLine6;
    this.vLine7 = vLine7;
    this.vLine8 = vLine8;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the caller must add the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static CustomTableRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed whenever attachToParent is true. With a null parent,
   * parent.addView throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static CustomTableRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, so the returned View is the
    // layout root rather than the parent. The parent is still passed so the root's layout
    // parameters are generated for that parent type.
    View root = inflater.inflate(R.layout.custom_table_rating, parent, false);
    // The root is added before bind runs. If bind then throws for a missing ID, the incomplete
    // view is already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. Otherwise the cast at the start of the block throws
   * ClassCastException before any ID is checked.
   */
  @NonNull
  public static CustomTableRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it with
    // break. Only a complete set of successful lookups reaches the return inside the block.
    missingId: {
      // Because the cast comes first, a root of another type fails with ClassCastException rather
      // than with the missing-ID error.
      LinearLayout tlTable = (LinearLayout) rootView;

      // id is written before each lookup, so when a break happens it already holds the ID that
      // failed. The same pattern repeats for every view below.
      id = R.id.tr_00;
      // findViewById searches the root and its descendants and returns the first match, so a
      // duplicated ID binds only the first view in traversal order. The inferred return type is
      // LinearLayout, so a view of another type with this ID throws ClassCastException at this
      // assignment.
      LinearLayout tr00 = rootView.findViewById(id);
      // Checks stop at the first missing view and later IDs are not examined, so the error names
      // only one ID even when several are absent.
      if (tr00 == null) {
        break missingId;
      }

      id = R.id.tr_01;
      LinearLayout tr01 = rootView.findViewById(id);
      if (tr01 == null) {
        break missingId;
      }

      id = R.id.tr_02;
      LinearLayout tr02 = rootView.findViewById(id);
      if (tr02 == null) {
        break missingId;
      }

      id = R.id.tr_03;
      LinearLayout tr03 = rootView.findViewById(id);
      if (tr03 == null) {
        break missingId;
      }

      id = R.id.tr_04;
      LinearLayout tr04 = rootView.findViewById(id);
      if (tr04 == null) {
        break missingId;
      }

      id = R.id.tr_05;
      LinearLayout tr05 = rootView.findViewById(id);
      if (tr05 == null) {
        break missingId;
      }

      id = R.id.tr_06;
      LinearLayout tr06 = rootView.findViewById(id);
      if (tr06 == null) {
        break missingId;
      }

      id = R.id.tr_07;
      LinearLayout tr07 = rootView.findViewById(id);
      if (tr07 == null) {
        break missingId;
      }

      id = R.id.tr_08;
      LinearLayout tr08 = rootView.findViewById(id);
      if (tr08 == null) {
        break missingId;
      }

      id = R.id.tr_09;
      LinearLayout tr09 = rootView.findViewById(id);
      if (tr09 == null) {
        break missingId;
      }

      // From here the targets are TextViews. A view with one of these IDs that is not a TextView
      // throws ClassCastException here, not the missing-ID error.
      id = R.id.tvLeague;
      TextView tvLeague = rootView.findViewById(id);
      if (tvLeague == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView tvOnline = rootView.findViewById(id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvSingle;
      TextView tvSingle = rootView.findViewById(id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tvTable11;
      TextView tvTable11 = rootView.findViewById(id);
      if (tvTable11 == null) {
        break missingId;
      }

      id = R.id.tvTable12;
      TextView tvTable12 = rootView.findViewById(id);
      if (tvTable12 == null) {
        break missingId;
      }

      id = R.id.tvTable13;
      TextView tvTable13 = rootView.findViewById(id);
      if (tvTable13 == null) {
        break missingId;
      }

      id = R.id.tvTable14;
      TextView tvTable14 = rootView.findViewById(id);
      if (tvTable14 == null) {
        break missingId;
      }

      id = R.id.tvTable21;
      TextView tvTable21 = rootView.findViewById(id);
      if (tvTable21 == null) {
        break missingId;
      }

      id = R.id.tvTable22;
      TextView tvTable22 = rootView.findViewById(id);
      if (tvTable22 == null) {
        break missingId;
      }

      id = R.id.tvTable23;
      TextView tvTable23 = rootView.findViewById(id);
      if (tvTable23 == null) {
        break missingId;
      }

      id = R.id.tvTable24;
      TextView tvTable24 = rootView.findViewById(id);
      if (tvTable24 == null) {
        break missingId;
      }

      id = R.id.tvTable31;
      TextView tvTable31 = rootView.findViewById(id);
      if (tvTable31 == null) {
        break missingId;
      }

      id = R.id.tvTable32;
      TextView tvTable32 = rootView.findViewById(id);
      if (tvTable32 == null) {
        break missingId;
      }

      id = R.id.tvTable33;
      TextView tvTable33 = rootView.findViewById(id);
      if (tvTable33 == null) {
        break missingId;
      }

      id = R.id.tvTable34;
      TextView tvTable34 = rootView.findViewById(id);
      if (tvTable34 == null) {
        break missingId;
      }

      id = R.id.tvTable41;
      TextView tvTable41 = rootView.findViewById(id);
      if (tvTable41 == null) {
        break missingId;
      }

      id = R.id.tvTable42;
      TextView tvTable42 = rootView.findViewById(id);
      if (tvTable42 == null) {
        break missingId;
      }

      id = R.id.tvTable43;
      TextView tvTable43 = rootView.findViewById(id);
      if (tvTable43 == null) {
        break missingId;
      }

      id = R.id.tvTable44;
      TextView tvTable44 = rootView.findViewById(id);
      if (tvTable44 == null) {
        break missingId;
      }

      id = R.id.tvTable51;
      TextView tvTable51 = rootView.findViewById(id);
      if (tvTable51 == null) {
        break missingId;
      }

      id = R.id.tvTable52;
      TextView tvTable52 = rootView.findViewById(id);
      if (tvTable52 == null) {
        break missingId;
      }

      id = R.id.tvTable53;
      TextView tvTable53 = rootView.findViewById(id);
      if (tvTable53 == null) {
        break missingId;
      }

      id = R.id.tvTable54;
      TextView tvTable54 = rootView.findViewById(id);
      if (tvTable54 == null) {
        break missingId;
      }

      id = R.id.tvTable61;
      TextView tvTable61 = rootView.findViewById(id);
      if (tvTable61 == null) {
        break missingId;
      }

      id = R.id.tvTable62;
      TextView tvTable62 = rootView.findViewById(id);
      if (tvTable62 == null) {
        break missingId;
      }

      id = R.id.tvTable63;
      TextView tvTable63 = rootView.findViewById(id);
      if (tvTable63 == null) {
        break missingId;
      }

      id = R.id.tvTable64;
      TextView tvTable64 = rootView.findViewById(id);
      if (tvTable64 == null) {
        break missingId;
      }

      id = R.id.tvTable71;
      TextView tvTable71 = rootView.findViewById(id);
      if (tvTable71 == null) {
        break missingId;
      }

      id = R.id.tvTable72;
      TextView tvTable72 = rootView.findViewById(id);
      if (tvTable72 == null) {
        break missingId;
      }

      id = R.id.tvTable73;
      TextView tvTable73 = rootView.findViewById(id);
      if (tvTable73 == null) {
        break missingId;
      }

      id = R.id.tvTable74;
      TextView tvTable74 = rootView.findViewById(id);
      if (tvTable74 == null) {
        break missingId;
      }

      id = R.id.tvTable81;
      TextView tvTable81 = rootView.findViewById(id);
      if (tvTable81 == null) {
        break missingId;
      }

      id = R.id.tvTable82;
      TextView tvTable82 = rootView.findViewById(id);
      if (tvTable82 == null) {
        break missingId;
      }

      id = R.id.tvTable83;
      TextView tvTable83 = rootView.findViewById(id);
      if (tvTable83 == null) {
        break missingId;
      }

      id = R.id.tvTable84;
      TextView tvTable84 = rootView.findViewById(id);
      if (tvTable84 == null) {
        break missingId;
      }

      id = R.id.tvTable91;
      TextView tvTable91 = rootView.findViewById(id);
      if (tvTable91 == null) {
        break missingId;
      }

      id = R.id.tvTable92;
      TextView tvTable92 = rootView.findViewById(id);
      if (tvTable92 == null) {
        break missingId;
      }

      id = R.id.tvTable93;
      TextView tvTable93 = rootView.findViewById(id);
      if (tvTable93 == null) {
        break missingId;
      }

      id = R.id.tvTable94;
      TextView tvTable94 = rootView.findViewById(id);
      if (tvTable94 == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_trLabel1;
      TextView tvTrLabel1 = rootView.findViewById(id);
      if (tvTrLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_trLabel2;
      TextView tvTrLabel2 = rootView.findViewById(id);
      if (tvTrLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_trLabel3;
      TextView tvTrLabel3 = rootView.findViewById(id);
      if (tvTrLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_trLabel4;
      TextView tvTrLabel4 = rootView.findViewById(id);
      if (tvTrLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_trLabel5;
      TextView tvTrLabel5 = rootView.findViewById(id);
      if (tvTrLabel5 == null) {
        break missingId;
      }

      // The vLine lookups assign to plain View, so a view of any type with these IDs is accepted.
      id = R.id.vLine1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.vLine4;
      View vLine4 = rootView.findViewById(id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.vLine5;
      View vLine5 = rootView.findViewById(id);
      if (vLine5 == null) {
        break missingId;
      }

      id = R.id.vLine6;
      View vLine6 = rootView.findViewById(id);
      if (vLine6 == null) {
        break missingId;
      }

      id = R.id.vLine7;
      View vLine7 = rootView.findViewById(id);
      if (vLine7 == null) {
        break missingId;
      }

      // This is the last lookup: if vLine8 is found, all 63 ID checks have passed.
      id = R.id.vLine8;
      View vLine8 = rootView.findViewById(id);
      if (vLine8 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as tlTable, so both fields
      // refer to the same object.
      return new CustomTableRatingBinding((LinearLayout) rootView, tlTable, tr00, tr01, tr02, tr03,
          tr04, tr05, tr06, tr07, tr08, tr09, tvLeague, tvOnline, tvSingle, tvTable11, tvTable12,
          tvTable13, tvTable14, tvTable21, tvTable22, tvTable23, tvTable24, tvTable31, tvTable32,
          tvTable33, tvTable34, tvTable41, tvTable42, tvTable43, tvTable44, tvTable51, tvTable52,
          tvTable53, tvTable54, tvTable61, tvTable62, tvTable63, tvTable64, tvTable71, tvTable72,
          tvTable73, tvTable74, tvTable81, tvTable82, tvTable83, tvTable84, tvTable91, tvTable92,
          tvTable93, tvTable94, tvTotal, tvTrLabel1, tvTrLabel2, tvTrLabel3, tvTrLabel4, tvTrLabel5,
          vLine1, vLine2, vLine3, vLine4, vLine5, vLine6, vLine7, vLine8);
    }
    // Reached only through a break, with id holding the ID that failed. getResourceName returns
    // the full package:type/entry form, for example net.torbevan.app2:id/vLine8 if that view was
    // absent. The local reuses the name missingId, which Java allows because labels live in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no instance with a null field ever exists, which keeps the @NonNull
    // annotations on every field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
