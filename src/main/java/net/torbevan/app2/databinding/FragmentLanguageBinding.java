/*
 * Holds typed references for the language-choice layout: a RadioGroup, ten RadioButton options, a
 * done TextView and a nested binding for the included title row. inflate creates the tree and bind
 * resolves every view in a fixed order, failing on the first absent one, so a constructed instance
 * has all thirteen public fields set. The title row is reached through its own LayoutTitleBinding
 * rather than as a plain view, so callers go one level deeper for its children. getRoot returns
 * the outer LinearLayout.
 */
package net.torbevan.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.torbevan.app2.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup container;

  @NonNull
  public final RadioButton enUs;

  @NonNull
  public final RadioButton esEs;

  @NonNull
  public final RadioButton frFr;

  /**
   * This is the binding of the included title layout, not a raw view, so the title's own views are
   * read through it.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RadioButton plPl;

  @NonNull
  public final RadioButton thTh;

  @NonNull
  public final TextView tvLanguageDone;

  @NonNull
  public final RadioButton viVn;

  @NonNull
  public final RadioButton zhCn;

  @NonNull
  public final RadioButton zhJp;

  @NonNull
  public final RadioButton zhKr;

  @NonNull
  public final RadioButton zhTw;

  private FragmentLanguageBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup container,
      @NonNull RadioButton enUs, @NonNull RadioButton esEs, @NonNull RadioButton frFr,
      @NonNull LayoutTitleBinding llTitle, @NonNull RadioButton plPl, @NonNull RadioButton thTh,
      @NonNull TextView tvLanguageDone, @NonNull RadioButton viVn, @NonNull RadioButton zhCn,
      @NonNull RadioButton zhJp, @NonNull RadioButton zhKr, @NonNull RadioButton zhTw) {
    this.rootView = rootView;
    this.container = container;
    this.enUs = enUs;
    this.esEs = esEs;
    this.frFr = frFr;
    this.llTitle = llTitle;
    this.plPl = plPl;
    this.thTh = thTh;
    this.tvLanguageDone = tvLanguageDone;
    this.viVn = viVn;
    this.zhCn = zhCn;
    this.zhJp = zhJp;
    this.zhKr = zhKr;
    this.zhTw = zhTw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching manually keeps layout parameters from parent while
    // leaving attachment to the flag; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the whole subtree under rootView, so each button may sit at any depth;
    // the first id not found ends the block with id still set to it, for example zh_kr missing
    // after zh_jp reports zh_kr and zh_tw is never searched.
    missingId: {
      id = R.id.container;
      RadioGroup container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.en_us;
      RadioButton enUs = rootView.findViewById(id);
      if (enUs == null) {
        break missingId;
      }

      id = R.id.es_es;
      RadioButton esEs = rootView.findViewById(id);
      if (esEs == null) {
        break missingId;
      }

      id = R.id.fr_fr;
      RadioButton frFr = rootView.findViewById(id);
      if (frFr == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // ll_title is fetched as a plain View because it is handed to LayoutTitleBinding.bind below,
      // which builds the nested binding; the remaining lookups only run once that call returns.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.pl_pl;
      RadioButton plPl = rootView.findViewById(id);
      if (plPl == null) {
        break missingId;
      }

      id = R.id.th_th;
      RadioButton thTh = rootView.findViewById(id);
      if (thTh == null) {
        break missingId;
      }

      id = R.id.tv_language_done;
      TextView tvLanguageDone = rootView.findViewById(id);
      if (tvLanguageDone == null) {
        break missingId;
      }

      id = R.id.vi_vn;
      RadioButton viVn = rootView.findViewById(id);
      if (viVn == null) {
        break missingId;
      }

      id = R.id.zh_cn;
      RadioButton zhCn = rootView.findViewById(id);
      if (zhCn == null) {
        break missingId;
      }

      id = R.id.zh_jp;
      RadioButton zhJp = rootView.findViewById(id);
      if (zhJp == null) {
        break missingId;
      }

      id = R.id.zh_kr;
      RadioButton zhKr = rootView.findViewById(id);
      if (zhKr == null) {
        break missingId;
      }

      id = R.id.zh_tw;
      RadioButton zhTw = rootView.findViewById(id);
      if (zhTw == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which places llTitle between frFr and
      // plPl; reordering either side would assign views to the wrong fields if their types
      // matched.
      return new FragmentLanguageBinding((LinearLayout) rootView, container, enUs, esEs, frFr,
          binding_llTitle, plPl, thTh, tvLanguageDone, viVn, zhCn, zhJp, zhKr, zhTw);
    }
    // Reached only through a break, so id always names the first required view that findViewById
    // could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
