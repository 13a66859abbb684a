/*
 * Builds the button shown below an effects list. It inflates a footer layout, sizes the button and
 * its margins from UIDefine values, and lets the owner attach a click handler. Callers add
 * getView() to their list rather than this object, as the dart effects list does.
 */
package net.torbevan.app2.features.items.commonEffectsFooter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.torbevan.app2.R;
import net.torbevan.app2.tools.UIDefine;

/**
 * 特效列表底部的清除按钮
 */

public class EffectsFooter extends LinearLayout {
    private final ImageView m_btnClear;
    private final View m_View;

    @SuppressLint("InflateParams")
    public EffectsFooter(Context context) {
        super(context);

        UIDefine define = UIDefine.getInstance(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_View = inflater.inflate(R.layout.version3_linearlayout_effect_footer,
                null);

        m_btnClear = m_View.findViewById(R.id.btnClear);
        m_btnClear.getLayoutParams().height = (int) define
                .getLayoutHeight(8);
        m_btnClear.getLayoutParams().width = (int) define
                .getLayoutWidth(100);

        // This cast requires the button's parent in the footer layout to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) m_btnClear
                .getLayoutParams();
        params.topMargin = (int) define.getLayoutHeight(1);
        params.bottomMargin = (int) define.getLayoutHeight(7);
        m_btnClear.setLayoutParams(params);
    }

    public View getView() {
        return m_View;
    }

    /**
     * Only the button reacts to clicks; the rest of the footer view has no handler.
     */
    public void setClickListener(View.OnClickListener listener) {
        m_btnClear.setOnClickListener(listener);
    }
}
