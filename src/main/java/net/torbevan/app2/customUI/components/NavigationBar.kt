/*
 * A five-tab bottom bar of radio buttons, each with an icon image and a tip badge, laid out in
 * arrays indexed by the NAV_* constants. A click on a button forwards its NAV_* index to the
 * receiver registered through SetCustomEventRecver. A change in checked state recolors the button
 * text and swaps the five icon drawables so only the matching one shows its "on" image. If no
 * receiver is registered, clicks are dropped. Tip badges start hidden and are toggled through
 * SetNavTipsIcon. The other public methods set the icon images directly without touching checked
 * state or sending events.
 */
package net.torbevan.app2.customUI.components

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton

import net.torbevan.app2.R
import net.torbevan.app2.interfaces.CustomEventRecver
import net.torbevan.app2.tools.UIDefine

class NavigationBar(context: Context, attrs: AttributeSet) : FrameLayout(context,attrs),CompoundButton.OnCheckedChangeListener{
    companion object {
        /**
         * The NAV_* values are both the event codes sent to the receiver and the indices into the
         * per-tab arrays. NAV_LEN must match the five entries each array is built with.
         */
        val NAV_HOME = 0
        val NAV_FRIEND = 1
        val NAV_MALL = 2
        val NAV_SHOP = 3
        val NAV_SETTING = 4
        val NAV_LEN = 5
    }

    var m_content: FrameLayout
    private var m_recver: CustomEventRecver? = null
    private val m_tipsIcons: Array<ImageView>
    private val m_tipsnums: IntArray
    private val m_ivNavIcons: Array<ImageView>
    val navigationLoc = -1
    lateinit var mButtonHome: RadioButton
    lateinit var mButtonFriends: RadioButton
    lateinit var mButtonMall: RadioButton
    lateinit var mButtonBar: RadioButton
    lateinit var mButtonSettings: RadioButton
    init {
        val defimp = UIDefine.getInstance(context)
        m_content = View.inflate(context, R.layout.version3_navigationbar,null) as FrameLayout
        addView(m_content)
        val mPlContent = findViewById<FrameLayout>(R.id.flContent)
        // Applies equal left and right padding, taken from UIDefine for 3.0, to the inner content
        // frame.
        mPlContent.setPadding( defimp.getLayoutWidth(3.0),0,   defimp.getLayoutWidth(3.0),0);

        mButtonHome = findViewById(R.id.nav_button_home)
        mButtonFriends = findViewById(R.id.nav_button_friends)
        mButtonMall = findViewById(R.id.nav_button_mall)
        mButtonBar = findViewById(R.id.nav_button_roulette)
        mButtonSettings = findViewById(R.id.nav_button_settings)
        // All five buttons share this one listener, and onCheckedChanged tells them apart by view
        // id.
        mButtonHome.setOnCheckedChangeListener(this)
        mButtonFriends.setOnCheckedChangeListener(this)
        mButtonMall.setOnCheckedChangeListener(this)
        mButtonBar.setOnCheckedChangeListener(this)
        mButtonSettings.setOnCheckedChangeListener(this)
        mButtonHome.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                sendSelectEvent(NAV_HOME)
            }
        })
        mButtonFriends.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                sendSelectEvent(NAV_FRIEND)
            }
        })
        mButtonMall.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                sendSelectEvent(NAV_MALL)
            }
        })
        // The button with the roulette id reports NAV_SHOP, which is 3.
        mButtonBar.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                sendSelectEvent(NAV_SHOP)
            }
        })
        mButtonSettings.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                sendSelectEvent(NAV_SETTING)
            }
        })
        // The order of these ids fixes which badge belongs to which index. The loop below walks 0
        // until NAV_LEN, so a shorter array would throw an index-out-of-bounds exception.
        m_tipsIcons = arrayOf(findViewById(R.id.nav_tipsicon0), findViewById(R.id.nav_tipsicon1), findViewById(R.id.nav_tipsicon2), findViewById(R.id.nav_tipsicon3), findViewById(R.id.nav_tipsicon4))
        m_tipsnums = IntArray(NAV_LEN)
        for (i in 0 until NAV_LEN) {
            m_tipsIcons[i].setVisibility(INVISIBLE)
            m_tipsnums[i] = 0
        }
        // Icon index 1 is later given the roulette images and index 3 the friend images, so these
        // indices follow the drawables rather than the NAV_* names.
        m_ivNavIcons = arrayOf(findViewById(R.id.nav_icon0), findViewById(R.id.nav_icon1), findViewById(R.id.nav_icon2), findViewById(R.id.nav_icon3), findViewById(R.id.nav_icon4))
        // Home starts with its "on" icon, while the other four keep whatever the layout defines.
        m_ivNavIcons[0].setImageResource(R.drawable.version3_icon_home_on)
    }

    /**
     * Passes this bar's own view id as the source, so a receiver shared by several views can tell
     * where the event came from. The third argument is always an empty string.
     */
    private fun sendSelectEvent(RadioButtonID: Int) {
        if (null != m_recver) m_recver!!.onEvent(getId(), RadioButtonID, "")
    }

    /**
     * Starts three endless effects on the icon at NAV_SHOP, which is index 3. The first is a view
     * scale pulse from 1 to 0.85 about the icon's centre. The second is an alpha fade from 1 to
     * 0.8, also over 800 ms. The third is a rotation from 0 to 360 degrees over 7000 ms. REVERSE
     * makes each effect run back and forth, so the icon swings back after a full turn instead of
     * spinning on. The RotateAnimation INFINITE and REVERSE constants hold the same values as the
     * ValueAnimator ones the ObjectAnimators expect.
     */
    private fun setAnim() {
        val anim = ScaleAnimation(1f, 0.85f,1f, 0.85f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 800L
        anim.repeatCount = RotateAnimation.INFINITE
        anim.repeatMode = RotateAnimation.REVERSE
        m_ivNavIcons[NAV_SHOP].setAnimation(anim)
        m_ivNavIcons[NAV_SHOP].startAnimation(anim)
        val alpha = ObjectAnimator.ofFloat(
            m_ivNavIcons[NAV_SHOP],
            "alpha",
            1f, 0.8f
        )
        alpha.duration = 800L
        alpha.repeatCount = RotateAnimation.INFINITE
        alpha.repeatMode = RotateAnimation.REVERSE
        alpha.interpolator = LinearInterpolator()
        alpha.start()
        val rotate = ObjectAnimator.ofFloat(
            m_ivNavIcons[NAV_SHOP],
            "rotation",
            0f, 360f
        )
        rotate.duration = 7000L
        rotate.repeatCount = RotateAnimation.INFINITE
        rotate.repeatMode = RotateAnimation.REVERSE
        rotate.interpolator = AccelerateDecelerateInterpolator()
        rotate.start()
    }

    fun SetCustomEventRecver(recver: CustomEventRecver) {
        m_recver = recver
    }

    /**
     * A loc outside 0 until NAV_LEN is ignored. A num above zero shows the badge, and zero or a
     * negative value hides it. For example, (2, 3) shows badge 2 and (5, 1) does nothing. The
     * count itself is not stored or displayed.
     */
    fun SetNavTipsIcon(loc: Int, num: Int) {
        if (loc <= -1 || loc >= NAV_LEN) return
        if (num > 0) {
            m_tipsIcons[loc].setVisibility(VISIBLE)
        } else {
            m_tipsIcons[loc].setVisibility(INVISIBLE)
        }
    }

    /**
     * Unchecking a button that was checked fires onCheckedChanged with false, which recolors its
     * text to nav_off. The icons are then restored to the same home-selected set used at start-up.
     */
    fun resetAllBtnStatus(){
        mButtonHome.setChecked(false)
        mButtonFriends.setChecked(false)
        mButtonMall.setChecked(false)
        mButtonSettings.setChecked(false)
        m_ivNavIcons[0].setImageResource(R.drawable.version3_icon_home_on)
        m_ivNavIcons[1].setImageResource(R.drawable.version3_icon_roulette_off)
        m_ivNavIcons[2].setImageResource(R.drawable.version3_icon_mall_off)
        m_ivNavIcons[3].setImageResource(R.drawable.version3_icon_friend_off)
        m_ivNavIcons[4].setImageResource(R.drawable.version3_icon_setting_off)
    }

    /**
     * Only swaps icons to the roulette-selected set. Checked state and text colors are left as
     * they are, and no event is sent.
     */
    fun setLotteryClickedUI(){
        m_ivNavIcons[0].setImageResource(R.drawable.version3_icon_home_off)
        m_ivNavIcons[1].setImageResource(R.drawable.version3_icon_roulette_on)
        m_ivNavIcons[2].setImageResource(R.drawable.version3_icon_mall_off)
        m_ivNavIcons[3].setImageResource(R.drawable.version3_icon_friend_off)
        m_ivNavIcons[4].setImageResource(R.drawable.version3_icon_setting_off)
    }

    fun setMallClickedUI(){
        m_ivNavIcons[0].setImageResource(R.drawable.version3_icon_home_off)
        m_ivNavIcons[1].setImageResource(R.drawable.version3_icon_roulette_off)
        m_ivNavIcons[2].setImageResource(R.drawable.version3_icon_mall_on)
        m_ivNavIcons[3].setImageResource(R.drawable.version3_icon_friend_off)
        m_ivNavIcons[4].setImageResource(R.drawable.version3_icon_setting_off)
    }

    /**
     * Runs on every checked change of any of the five buttons. Only a newly checked button updates
     * the icons, with one branch per button id. An unchecked button just turns its text nav_off,
     * which leaves the icon images to whichever button became checked.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            buttonView.setTextColor(resources.getColor(R.color.nav_on))
            when (buttonView.id) {
                R.id.nav_button_home -> {
                    m_ivNavIcons[0].setImageResource(R.drawable.version3_icon_home_on)
                    m_ivNavIcons[1].setImageResource(R.drawable.version3_icon_roulette_off)
                    m_ivNavIcons[2].setImageResource(R.drawable.version3_icon_mall_off)
                    m_ivNavIcons[3].setImageResource(R.drawable.version3_icon_friend_off)
                    m_ivNavIcons[4].setImageResource(R.drawable.version3_icon_setting_off)
                }
                R.id.nav_button_friends -> {
                    m_ivNavIcons[0].setImageResource(R.drawable.version3_icon_home_off)
                    m_ivNavIcons[1].setImageResource(R.drawable.version3_icon_roulette_off)
                    m_ivNavIcons[2].setImageResource(R.drawable.version3_icon_mall_off)
                    m_ivNavIcons[3].setImageResource(R.drawable.version3_icon_friend_on)
                    m_ivNavIcons[4].setImageResource(R.drawable.version3_icon_setting_off)
                }
                R.id.nav_button_mall -> {
                    m_ivNavIcons[0].setImageResource(R.drawable.version3_icon_home_off)
                    m_ivNavIcons[1].setImageResource(R.drawable.version3_icon_roulette_off)
                    m_ivNavIcons[2].setImageResource(R.drawable.version3_icon_mall_on)
                    m_ivNavIcons[3].setImageResource(R.drawable.version3_icon_friend_off)
                    m_ivNavIcons[4].setImageResource(R.drawable.version3_icon_setting_off)
                }
                R.id.nav_button_roulette -> {
                    m_ivNavIcons[0].setImageResource(R.drawable.version3_icon_home_off)
                    m_ivNavIcons[1].setImageResource(R.drawable.version3_icon_roulette_on)
                    m_ivNavIcons[2].setImageResource(R.drawable.version3_icon_mall_off)
                    m_ivNavIcons[3].setImageResource(R.drawable.version3_icon_friend_off)
                    m_ivNavIcons[4].setImageResource(R.drawable.version3_icon_setting_off)
                }
                R.id.nav_button_settings -> {
                    m_ivNavIcons[0].setImageResource(R.drawable.version3_icon_home_off)
                    m_ivNavIcons[1].setImageResource(R.drawable.version3_icon_roulette_off)
                    m_ivNavIcons[2].setImageResource(R.drawable.version3_icon_mall_off)
                    m_ivNavIcons[3].setImageResource(R.drawable.version3_icon_friend_off)
                    m_ivNavIcons[4].setImageResource(R.drawable.version3_icon_setting_on)
                }
            }
        } else buttonView.setTextColor(resources.getColor(R.color.nav_off))
    }
}
