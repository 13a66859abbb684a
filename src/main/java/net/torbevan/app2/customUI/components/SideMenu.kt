/*
 * Shows a side panel of account details and turns its taps into messages for an outside Handler.
 * The constructor inflates the panel layout, puts a black strip the height of the status bar at
 * its top, and adds a thin shadow image to its right. It then scales many child views through
 * UIDefine. setUserData fills the labels and images from the given UserData and from the
 * LetswinParams singleton. Until setOutHandler is called, every tap handled in onClick is ignored.
 */
package net.torbevan.app2.customUI.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import net.torbevan.app2.R
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.data.UserData
import net.torbevan.app2.features.rating.FragmentRating
import net.torbevan.app2.features.settings.modify.FragmentSetData
import net.torbevan.app2.tools.BitmapCompress
import net.torbevan.app2.tools.LogUtil
import net.torbevan.app2.tools.UIDefine

class SideMenu : LinearLayout, View.OnClickListener {
    /**
     * Stays null until setOutHandler runs, and every onClick branch returns early while it is
     * null.
     */
    private var mOutHandler: Handler? = null
    private val m_cContext: Context
    private val mUIDefine: UIDefine
    private val mLParams: LetswinParams
    private val mIvUser: ImageView
    private val mTvName: TextView
    private val mTvPoint: TextView
    private val mTvRatingAvg: TextView
    private val mTvRating01: TextView
    private val mTvRatingCR: TextView
    private val mTvGender: TextView
    private val mTvRegion: TextView
    private val mTvMail: TextView
    private val mTvBirthday: TextView
    private val mTvHomeShop: TextView
    private val mTvCard: TextView
    private val mBtnLogout: Button
    private val mSetData: View
    private val mImgRegion: ImageView
    private val mTvRatingMore: TextView
    private val mBtnSetting: Button
    private val mIvGender:ImageView
    private val mTvWallet1:TextView
    private val mTvWallet2:TextView

    /**
     * This is the only constructor, and it takes an AttributeSet, so the view is expected to be
     * built from XML. setStatus runs before addView, so the status strip already sits at index 0
     * of root when root is attached.
     */
    constructor(m_cContext: Context, attrs: AttributeSet) : super(m_cContext, attrs) {
        this.m_cContext = m_cContext
        mUIDefine = UIDefine.getInstance(m_cContext)
        mLParams = LetswinParams.getInstance()
        orientation = HORIZONTAL
        // Inflating with a null parent leaves root without layout params until addView(root)
        // assigns default ones, which is why the lookup of root.layoutParams further down has to
        // come after addView.
        val root = View.inflate(m_cContext, R.layout.sidemenu, null) as LinearLayout
        setStatus(root, m_cContext)
        addView(root)
        setBackgroundResource(0)

        val shadow = ImageView(m_cContext)
        shadow.background = resources.getDrawable(R.drawable.transparent)
        shadow.setImageResource(R.drawable.shadow_personal_data)
        shadow.scaleType = ImageView.ScaleType.FIT_XY
        // The shadow is added after root in this horizontal layout, so it draws as a strip along
        // the panel's right edge.
        addView(shadow,LinearLayout.LayoutParams(mUIDefine.getLayoutWidth(4.0),mUIDefine.getLayoutHeight(100.0)))

        val lp = root.layoutParams
        // The layout params object is changed in place; this takes effect because the constructor
        // runs before the first measure pass.
        lp.width = mUIDefine.getLayoutWidth(55.0)

        //user imageview
        mIvUser = findViewById(R.id.menu_imageView_user) as ImageView
        //nick name
        mTvName = (findViewById(R.id.menu_textView_name) as TextView).also { mUIDefine.setTextSize(4.3, it) }
        //point
        mTvPoint = (findViewById(R.id.menu_textView_point) as TextView).also { mUIDefine.setTextSize(4.3, it) }
        //average rating
        mTvRatingAvg = (findViewById(R.id.menu_textView_ratingavg) as TextView).also { mUIDefine.setTextSize(4.3, it) }
        //player level
        mTvRating01 = (findViewById(R.id.menu_textView_rating01) as TextView).also { mUIDefine.setTextSize(4.3, it) }
        mTvRatingCR = (findViewById(R.id.menu_textView_ratingcr) as TextView).also { mUIDefine.setTextSize(4.3, it) }
        //gender
        mTvGender = (findViewById(R.id.menu_textView_gender) as TextView).also { mUIDefine.setTextSize(4.3, it) }
        //region
        mTvRegion = (findViewById(R.id.menu_textView_region) as TextView).also { mUIDefine.setTextSize(4.3, it) }
        //mail
        mTvMail = (findViewById(R.id.menu_textView_mail) as TextView).also { mUIDefine.setTextSize(4.3, it) }
        //bithday
        mTvBirthday = (findViewById(R.id.menu_textView_birthday) as TextView).also { mUIDefine.setTextSize(4.3, it) }
        //home shop
        mTvHomeShop = findViewById(R.id.menu_textView_homeshop) as TextView
        //card
        mTvCard = findViewById(R.id.menu_textView_cardnum) as TextView

        //log out
        mBtnLogout = (findViewById(R.id.menu_button_logout) as Button).apply { setOnClickListener(this@SideMenu) }

        // mSetData is typed as a plain View, and onClick matches it by reference equality, not by
        // id.
        mSetData = findViewById<View>(R.id.ivSetData).apply { setOnClickListener(this@SideMenu) }

        //地區旗幟圖案
        mImgRegion = findViewById(R.id.menu_imageView_region) as ImageView

        mTvRatingMore = findViewById(R.id.menu_text_ratingmore) as TextView
        // setOnClickListener on the next line also makes the view clickable.
        mTvRatingMore.isClickable = true
        mTvRatingMore.setOnClickListener(this)

        mBtnSetting = (findViewById(R.id.menu_button_setting) as Button).apply {
            setOnClickListener(this@SideMenu)
        }


        // Width and height both come from getLayoutWidth, so the card icon keeps a 6.7 to 5.0
        // ratio whatever the screen height is.
        val ivCard = findViewById(R.id.ivCard) as ImageView
        ivCard.layoutParams.width = mUIDefine.getLayoutWidth(6.7)
        ivCard.layoutParams.height = mUIDefine.getLayoutWidth(5.0)

        val rlTitleImg = findViewById(R.id.rlTitleImg) as RelativeLayout
        rlTitleImg.layoutParams.height = mUIDefine.getLayoutHeight(8.5)

        val llBlock1 = findViewById(R.id.llBlock1) as LinearLayout
        llBlock1.layoutParams.height = mUIDefine.getLayoutHeight(17.3)

        val rlHead = findViewById(R.id.rlHead) as RelativeLayout
        rlHead.layoutParams.height = mUIDefine.getLayoutHeight(17.3)

        // Both sides use getLayoutWidth(17.3), so the avatar stays square, while rlHead above gets
        // its height from getLayoutHeight(17.3) instead.
        mIvUser.layoutParams.height = mUIDefine.getLayoutWidth(17.3)
        mIvUser.layoutParams.width = mUIDefine.getLayoutWidth(17.3)

        val tvSidebarTitle1 = findViewById(R.id.tvSidebar_title1) as TextView
        tvSidebarTitle1.layoutParams.height = mUIDefine.getLayoutHeight(3.6)
        mUIDefine.setTextSize(3.7, tvSidebarTitle1)

        mIvGender = findViewById(R.id.ivGender) as ImageView
        mIvGender.layoutParams.height = mUIDefine.getLayoutHeight(4.5)
        // Both sides use the same height-based value, so the gender icon, and the mSetData view
        // sized the same way below, stay square.
        mIvGender.layoutParams.width = mUIDefine.getLayoutHeight(4.5)

        mSetData.layoutParams.height = mUIDefine.getLayoutHeight(4.5)
        mSetData.layoutParams.width = mUIDefine.getLayoutHeight(4.5)

        val tvSidebarTitle2 = findViewById(R.id.tvSidebar_title2) as TextView
        tvSidebarTitle2.layoutParams.height = mUIDefine.getLayoutHeight(3.6)
        mUIDefine.setTextSize(3.7, tvSidebarTitle2)

        val llBlock2 = findViewById(R.id.llBlock2) as LinearLayout
        llBlock2.layoutParams.height = mUIDefine.getLayoutHeight(18.2)

        //title3
        val tvSidebarTitle3 = findViewById(R.id.tvSidebar_title3) as TextView
        tvSidebarTitle3.layoutParams.height = mUIDefine.getLayoutHeight(3.6)
        mUIDefine.setTextSize(3.7, tvSidebarTitle3)

        val rlWallet1 = findViewById(R.id.rlWallet1) as RelativeLayout
        rlWallet1.layoutParams.height = mUIDefine.getLayoutHeight(3.6)

        mTvWallet1 = findViewById(R.id.tvWallet1) as TextView
        mUIDefine.setTextSize(4.3, mTvWallet1)

        // The two wallet rows are not stored as fields, so onClick identifies them by view id.
        rlWallet1.setOnClickListener(this)

        val ivWallet1 = findViewById(R.id.ivWallet1) as ImageView
        ivWallet1.layoutParams.height = mUIDefine.getLayoutHeight(1.8)
        ivWallet1.layoutParams.width = mUIDefine.getLayoutHeight(1.8)

        val rlWallet2 = findViewById(R.id.rlWallet2) as RelativeLayout
        rlWallet2.layoutParams.height = mUIDefine.getLayoutHeight(3.6)

        mTvWallet2 = findViewById(R.id.tvWallet2) as TextView
        mUIDefine.setTextSize(4.3, mTvWallet2)

        val ivWallet2 = findViewById(R.id.ivWallet2) as ImageView
        ivWallet2.layoutParams.height = mUIDefine.getLayoutHeight(1.8)
        ivWallet2.layoutParams.width = mUIDefine.getLayoutHeight(1.8)

        rlWallet2.setOnClickListener(this)

        val llBlock4 = findViewById(R.id.llBlock4) as LinearLayout
        llBlock4.layoutParams.height = mUIDefine.getLayoutHeight(13.6)

    }


    /**
     * The strip's height is the status bar height from UIDefine. Inserting it at index 0 places it
     * above all inflated content. LayoutParams here resolves to LinearLayout.LayoutParams, and
     * root must be a ViewGroup for the cast to work.
     */
    private fun setStatus(root: View, context: Context) {
        var view = View(context)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, mUIDefine.getStatusBarHeight(context))
        view.setBackgroundColor(Color.BLACK)
        val ll = root as ViewGroup
        ll.addView(view, 0)
    }

    /**
     * msg is left unassigned on purpose. The logout and set-data branches send their own message
     * and return. The rating and wallet branches only assign msg and fall through to the single
     * send at the end. Taps on any other view return without sending anything.
     */
    override fun onClick(v: View) {
        var msg: Message
        if (v == mBtnLogout) {
            if (mOutHandler == null) return

            mOutHandler!!.apply {
                msg = obtainMessage(LetswinParams.MSG_LOGOUT)
                sendMessage(msg)
            }
            return
        } else if (v == mSetData) {
            if (mOutHandler == null) return

            // MSG_HIDEMENU is sent before switching the page
            mOutHandler?.sendEmptyMessage(LetswinParams.MSG_HIDEMENU)
            // The page-change message carries the target fragment's class name under "DATA" and an
            // origin marker under "EXTRA". Both messages go through the same handler with no
            // delay, so MSG_HIDEMENU is queued ahead of the page change.
            mOutHandler?.obtainMessage(LetswinParams.MSG_CHANGEPAGE)?.apply {
                data = Bundle().apply {
                    putString("DATA", FragmentSetData::class.java.name)
                    putString("EXTRA", "FROM_SIDE_MENU")
                }
                mOutHandler!!.sendMessage(this)
            }
            return

        } else if (v == mTvRatingMore) {
            // Here MSG_HIDEMENU is sent at once, while the MSG_CHANGEPAGE built below is only sent
            // at the end of onClick, so the hide message is still queued first.
            if (mOutHandler == null) return
            mOutHandler!!.apply {
                this.sendEmptyMessage(LetswinParams.MSG_HIDEMENU)
                msg = obtainMessage(LetswinParams.MSG_CHANGEPAGE)
                msg.data = Bundle().apply {
                    putString("DATA",FragmentRating::class.java.name)
                }
            }
        } else if (v.id == R.id.rlWallet1) {
            if (mOutHandler == null) return

            // The target web page is written to the shared singleton before the message is sent.
            // Both wallet rows set the same page and send the same message, so they act the same.
            mLParams.webPage = LetswinParams.WebPage.webRecharge
            mOutHandler!!.apply {
                // recharge request
                msg = obtainMessage(LetswinParams.MSG_V_VOINS_RECHARGE)
            }
        } else if (v.id == R.id.rlWallet2) {
            if (mOutHandler == null) return

            mLParams.webPage = LetswinParams.WebPage.webRecharge
            mOutHandler!!.apply {
                // recharge request
                msg = obtainMessage(LetswinParams.MSG_V_VOINS_RECHARGE)
            }
        } else {
            return
        }


        // Only the rating and wallet branches reach this line, and each of them has assigned msg
        // and already checked that mOutHandler is not null.
        mOutHandler!!.sendMessage(msg)
    }

    /**
     * This must be called before any tap has an effect; calling it again replaces the earlier
     * handler.
     */
    fun setOutHandler(handler: Handler) {
        this.mOutHandler = handler
    }

    @SuppressLint("SetTextI18n")
    fun setUserData(userdata:UserData?) {
        if (userdata == null) return

        // When a bitmap exists, it is set here raw and then replaced a few lines later by the
        // rounded, bordered version, so the rounded image is what ends up displayed. Without a
        // bitmap, the logo is shown instead.
        if (userdata.m_userpicbitmap != null) {
            mIvUser.setImageBitmap(userdata.m_userpicbitmap)
        } else {
            mIvUser.setImageResource(R.drawable.logo)
            LogUtil.d("tag", "圖片下載未完成")
        }

        userdata.m_userpicbitmap?.let { mIvUser.setImageBitmap(BitmapCompress.getRoundBitmapWithBorder(it)) }

        // name
        mTvName.text = userdata.m_nickname

        // The title is joined with the string form of m_balance_gif + m_balance_vch, so this
        // wallet line shows the two balances together.
        val strWallet2 = m_cContext.getString(R.string.side_menu_title4)  +" " + (userdata.m_balance_gif + userdata.m_balance_vch).toString()

        mTvWallet2.text = strWallet2

        // The account and the vpoint value below are read from mLParams.m_user, not from userdata,
        // so this panel mixes two sources.
        mTvPoint.text = mLParams.m_user.m_account
        mTvPoint.setTextColor(Color.WHITE)

        val strWallet1 = m_cContext.getString(R.string.side_menu_title3) + " " + mLParams.m_user.m_vpoint
        mTvWallet1.text = strWallet1

        // Only the label is written here; the gender itself is shown by the icon chosen below.
        mTvGender.text = m_cContext.getString(R.string.gender) + "："

        // Each rating line is the label, a full-width colon and the value, so rank_avg 3 shows as
        // the average_level text followed by "：3".
        mTvRatingAvg.text = m_cContext.getString(R.string.average_level) + "："+userdata.rank_avg
        mTvRating01.text = m_cContext.getString(R.string.user_level01) +"："+userdata.rank_oi

        mTvRatingCR.text = m_cContext.getString(R.string.user_levelcr) +"："+userdata.rank_cr

        // Only m_gender 0 picks the female mark; every other value, including unexpected ones,
        // shows the male mark.
        val icon: Int = if (userdata.m_gender == 0) {
            R.drawable.mark_female
        } else {
            R.drawable.mark_male
        }
        mIvGender.setImageDrawable(resources.getDrawable(icon))

        mTvRegion.text = m_cContext.getString(R.string.region)+"："+userdata.m_nation

        mTvMail.text = m_cContext.getString(R.string.email)+"："+userdata.m_email
        mTvBirthday.text = m_cContext.getString(R.string.birthday)+"："+userdata.m_birthday
        // The card count is the size of m_card, so two cards display as " X 2".
        mTvCard.text = " X "+userdata.m_card.size.toString()
        // The region flag also comes from the singleton's m_user rather than from userdata.
        mImgRegion.setImageBitmap(LetswinParams.getInstance().m_user.mPicRegion)
    }

}
