/*
 * A search bar: it inflates the search layout, adds it as its only child and sizes it to full
 * width with a height from UIDefine for 13.0. It keeps references to the title, text field, icon
 * and button views inside. Both public methods set that same height.
 */
package net.torbevan.app2.customUI.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import net.torbevan.app2.R
import net.torbevan.app2.tools.UIDefine

class MallSearchLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context,attrs){
    private val mUIDefine: UIDefine
    val mContent: ConstraintLayout
    private val mTvTitle: TextView
    private val mEtSearch: EditText
    private val mIvSearch: ImageView
    private val mRlSearchBtn: RelativeLayout
    init {
        // Inflating with a null root leaves layoutParams null. So addView must run before the
        // width and height are set, because addView is what assigns the layout params.
        mContent = View.inflate(context, R.layout.relativelayout_search,null) as ConstraintLayout
        mUIDefine = UIDefine.getInstance(context)
        addView(mContent)
        mContent.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        mContent.layoutParams.height = mUIDefine.getLayoutHeight(13.0)
        // These lookups search this view's children, so they only find the views once mContent has
        // been added above.
        mTvTitle = findViewById(R.id.tvSearchTitle)
        mEtSearch = findViewById(R.id.etSearch)
        mIvSearch = findViewById(R.id.ivSearch)
        mRlSearchBtn = findViewById(R.id.rlSearchBtn)

    }

    fun showTypeSearch(){
        mContent.layoutParams.height = mUIDefine.getLayoutHeight(13.0)
    }
    /**
     * Sets the same height as showTypeSearch, so switching between the two modes leaves the bar's
     * size unchanged.
     */
    fun onlyKeywordSearch(){
        mContent.layoutParams.height = mUIDefine.getLayoutHeight(13.0)
    }
}
