/*
 * Shows a lottery outcome as a fixed-size, non-cancelable dialog whose layout and styling depend
 * on an integer type code. onCreateView sizes the window and then takes one of two paths. For the
 * not-enough-coins and activity-ended codes it inflates a dedicated layout and hands it to
 * buildNotEnoughUI or buildEndUI. For award codes it picks artwork, colors and a randomly chosen
 * message and passes them to buildUI. Every wired button click goes to onClick, which dismisses.
 * Only the purchase-labelled button in the not-enough layout sets mBIsOk, and onDismiss then
 * notifies the registered OnDismissListener.
 */
package net.torbevan.app2.customUI.dialogFragment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import java.util.ArrayList
import net.torbevan.app2.R
import net.torbevan.app2.base.BaseDialogFragment
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.features.lottery.data.AwardData

@SuppressLint("ValidFragment")
class DialogLottery : BaseDialogFragment, View.OnClickListener {

    /**
     * Set only by a click on tvGiftClose and cleared again in onDismiss, so each such click yields
     * at most one listener callback; closing by any other button leaves it false and the listener
     * is not called.
     */
    private var mBIsOk : Boolean = false
    /**
     * Holds one of the companion type codes; both constructors overwrite the -1 default before
     * onCreateView reads it.
     */
    private var iBuildType : Int = -1
    /**
     * Read for every code other than NOT_ENOUGH_COINS and ACTIVITY_END (multiplier, prize, name),
     * so the type-only constructor must only be used with those two codes, or reading it throws
     * because it was never assigned.
     */
    private lateinit var mData : AwardData

    private var onDismissListener: OnDismissListener? = null

    constructor(m_aActivity: Activity, type: Int) : super() {
        this.m_aActivity = m_aActivity
        iBuildType = type
    }

    constructor(activity: Activity, data: AwardData) : super() {
        this.m_aActivity = activity
        // The award's own iType selects the look; a value matching no companion code falls to the
        // lose styling and the default message.
        iBuildType = data.iType
        mData = data
    }

    /**
     * Called from onDismiss only when the dialog was closed through the purchase-labelled button.
     */
    interface OnDismissListener {
        fun onDismiss(myDialogFragment: DialogLottery)
    }

    fun setDismissListener(dismissListener: OnDismissListener) {
        this.onDismissListener = dismissListener
    }

    /**
     * Styles the activity-ended layout; the title and message texts are replaced only when the
     * type is ACTIVITY_END, otherwise the layout's own texts stay.
     */
    private fun buildEndUI(view: View) {
        val tvNeedVCoinsTitle = view.findViewById<TextView>(R.id.tvNeedVCoins)
        uiDefine.setTextSize(9.0, tvNeedVCoinsTitle)
        var layoutParams = tvNeedVCoinsTitle.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = uiDefine.getLayoutHeight(1.6)
        tvNeedVCoinsTitle.layoutParams = layoutParams

        val tvNeedVCoins = view.findViewById<TextView>(R.id.tvNeedVCoinsMSG)
        uiDefine.setTextSize(6.0, tvNeedVCoins)
        layoutParams = tvNeedVCoins.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = uiDefine.getLayoutHeight(1.4)
        tvNeedVCoins.layoutParams = layoutParams

        if (iBuildType == ACTIVITY_END) {
            tvNeedVCoinsTitle.text = getString(R.string.lottery_activity_end_title)
            tvNeedVCoins.text = getString(R.string.lottery_error_msg_activity_end)
        }

        val tvBtnClose = view.findViewById<TextView>(R.id.tvBtnClose)
        uiDefine.setTextSize(6.0, tvBtnClose)
        layoutParams = tvBtnClose.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = uiDefine.getLayoutHeight(2.0)
        layoutParams.height = uiDefine.getLayoutHeight(7.0)
        layoutParams.width = uiDefine.getLayoutWidth(44.0)
        tvBtnClose.layoutParams = layoutParams
        // The single close button routes to onClick, which dismisses without setting mBIsOk, so
        // the listener never fires from this layout.
        tvBtnClose.setOnClickListener(this)
    }

    /**
     * TargetApi(21) covers letterSpacing, which the platform added at API level 21.
     */
    @TargetApi(21)
    private fun buildNotEnoughUI(view : View) {
        val tvGiftTitle = view.findViewById<TextView>(R.id.tvGiftTitle)
        tvGiftTitle.setText(R.string.lottery_need_more_coins_title)
        uiDefine.setTextSize(9.4, tvGiftTitle)
        var layoutParams = tvGiftTitle.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = uiDefine.getLayoutHeight(3.0)
        tvGiftTitle.layoutParams = layoutParams
        tvGiftTitle.letterSpacing = 0.1f

        val ivBackground = view.findViewById<ImageView>(R.id.ivBackground)
        // The not-enough layout hides the artwork image that the award layouts show.
        ivBackground.visibility = View.GONE

        val tvGiftMsg = view.findViewById<TextView>(R.id.tvGiftMsg)
        uiDefine.setTextSize(5.0, tvGiftMsg)
        tvGiftMsg.gravity = Gravity.START
        layoutParams = tvGiftMsg.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = uiDefine.getLayoutHeight(5.0)
        tvGiftMsg.layoutParams = layoutParams

        val vDotLine = view.findViewById<View>(R.id.vDotLine)
        layoutParams = vDotLine.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = uiDefine.getLayoutHeight(1.7)
        vDotLine.layoutParams = layoutParams

        val llBtn = view.findViewById<LinearLayout>(R.id.llBtn)
        llBtn.setPadding(uiDefine.getLayoutWidth(3.0), 0,
            uiDefine.getLayoutWidth(3.0), 0)

        // tvGiftOk is labelled with the close string and tvGiftClose with the purchase string;
        // onClick keys on the id, so the purchase-labelled tvGiftClose is the one that sets
        // mBIsOk.
        val tvGiftOk = view.findViewById<TextView>(R.id.tvGiftOk)
        uiDefine.setTextSize(5.3, tvGiftOk)
        tvGiftOk.setText(R.string.common_btn_close)
        var btnParams = tvGiftOk.layoutParams as LinearLayout.LayoutParams
        btnParams.height = uiDefine.getLayoutWidth(12.5)
        btnParams.topMargin = uiDefine.getLayoutHeight(0.7)
        btnParams.bottomMargin = uiDefine.getLayoutHeight(1.0)
        tvGiftOk.layoutParams = btnParams
        tvGiftOk.setOnClickListener(this)

        val vRotateLine = view.findViewById<View>(R.id.vRotateLine)
        vRotateLine.layoutParams.height = uiDefine.getLayoutHeight(6.0)

        val tvGiftClose = view.findViewById<TextView>(R.id.tvGiftClose)
        uiDefine.setTextSize(5.3, tvGiftClose)
        tvGiftClose.setText(R.string.mall_purchase_btn_title)
        btnParams = tvGiftClose.layoutParams as LinearLayout.LayoutParams
        btnParams.height = uiDefine.getLayoutWidth(12.5)
        btnParams.topMargin = uiDefine.getLayoutHeight(0.7)
        btnParams.bottomMargin = uiDefine.getLayoutHeight(1.0)
        tvGiftClose.layoutParams = btnParams
        tvGiftClose.setOnClickListener(this)
    }

    /**
     * Fills the shared award layout: iDrawableRes becomes the image background, iResource the
     * decoded bitmap, and the color and drawable ids are resolved through resources here, so
     * callers pass resource ids rather than resolved values.
     */
    private fun buildUI(view : View,
                        iDrawableRes : Int,
                        iResource: Int,
                        iRatioColor : Int,
                        iTitleColor : Int,
                        iMsgColor : Int,
                        iBtnDrawable : Int,
                        strMulti : String?,
                        strTitle : String?,
                        strMsg : String?,
                        iContentBackground : Int,
                        iBtnTextColor : Int) {
        val rlTop = view.findViewById<RelativeLayout>(R.id.rlTop)
        rlTop.layoutParams.width = uiDefine.getLayoutWidth(73.0)
        rlTop.layoutParams.height = uiDefine.getLayoutWidth(42.0)
        val ivBackground = view.findViewById<ImageView>(R.id.ivBackground)
        ivBackground.background = resources.getDrawable(iDrawableRes)
        // The decoded bitmap is passed through getRoundedCornerBitmap together with
        // uiDefine.getLayoutWidth(15.0) before display.
        ivBackground.setImageBitmap(getRoundedCornerBitmap(BitmapFactory.decodeResource(resources, iResource),
            uiDefine.getLayoutWidth(15.0)))

        val tvRatio = view.findViewById<TextView>(R.id.tvRatio)
        uiDefine.setTextSize(7.5, tvRatio)
        var layoutParams = tvRatio.layoutParams as RelativeLayout.LayoutParams

        layoutParams.topMargin = uiDefine.getLayoutWidth(32.0)
        tvRatio.text = strMulti
        tvRatio.setTextColor(resources.getColor(iRatioColor))
        // The left margin shrinks from 43.0 to 40.0 only for the 1000x artwork, which onCreateView
        // picks solely for TYPE_EXCELLENT; every other award type gets 43.0.
        val margin = if (iResource == R.drawable.win_1000x_lottery) 40.0 else 43.0
        layoutParams.leftMargin = uiDefine.getLayoutWidth(margin)
        tvRatio.layoutParams = layoutParams

        val tvRatioTitle = view.findViewById<TextView>(R.id.tvRatioTitle)
        uiDefine.setTextSize(9.0, tvRatioTitle)
        var txtParams = tvRatioTitle.layoutParams as LinearLayout.LayoutParams
        txtParams.topMargin = uiDefine.getLayoutHeight(1.6)
        tvRatioTitle.layoutParams = txtParams
        tvRatioTitle.text = strTitle
        tvRatioTitle.setTextColor(resources.getColor(iTitleColor))

        val tvRatioMsg = view.findViewById<TextView>(R.id.tvRatioMsg)
        uiDefine.setTextSize(6.0, tvRatioMsg)
        txtParams = tvRatioMsg.layoutParams as LinearLayout.LayoutParams
        txtParams.topMargin = uiDefine.getLayoutHeight(1.0)
        tvRatioMsg.layoutParams = txtParams
        tvRatioMsg.text = strMsg
        tvRatioMsg.setTextColor(resources.getColor(iMsgColor))

        val tvBtnClose = view.findViewById<TextView>(R.id.tvBtnClose)
        uiDefine.setTextSize(6.0, tvBtnClose)
        txtParams = tvBtnClose.layoutParams as LinearLayout.LayoutParams
        txtParams.topMargin = uiDefine.getLayoutHeight(2.2)
        txtParams.height = uiDefine.getLayoutHeight(7.0)
        txtParams.width = uiDefine.getLayoutWidth(44.0)
        tvBtnClose.layoutParams = txtParams
        tvBtnClose.setOnClickListener(this)
        tvBtnClose.background = resources.getDrawable(iBtnDrawable)
        tvBtnClose.setTextColor(resources.getColor(iBtnTextColor))

        val llContainer = view.findViewById<LinearLayout>(R.id.llContent)
        // The content background differs only for TYPE_GREAT and TYPE_AWESOME, which pass the blue
        // border drawable; all others pass the default.
        llContainer.background = resources.getDrawable(iContentBackground)
    }

    override fun onClick(view: View) {
        // Any wired button dismisses; only tvGiftClose marks the dismissal as one the listener
        // should hear about.
        if (view.id == R.id.tvGiftClose) {
            mBIsOk = true
        }
        dismiss()
    }

    @TargetApi(21)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LetswinParams.getInstance()
        // Back presses and outside touches cannot close the dialog, so dismissal happens only
        // through onClick.
        isCancelable = false
        val layoutView : View
        val dialog = getDialog()

        // The title bar is removed and the window made transparent so only the inflated layout's
        // own drawables frame the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window!!
        window.decorView.setPadding(0, 0, 0, 0)
        window.setBackgroundDrawableResource(android.R.color.transparent)

        val lpWindow = window.attributes
        ArrayList<String>()
        val iTopBorderDrawable : Int
        val iTationDrawable : Int
        val iRatioColor : Int
        val iTextColor : Int
        val iBtnDrawable : Int
        // These two defaults are overridden only in the TYPE_GREAT and TYPE_AWESOME branch.
        var iLinearBackground = R.drawable.dialog_lottery_border
        var iBtnTextColor = R.color.lottery_default_background

        // Guards the read of mData, which the two special codes may not have; for an award with
        // multiple 5 the text becomes "x5".
        val strMulti : String = if (iBuildType != NOT_ENOUGH_COINS && iBuildType != ACTIVITY_END) {
            "x${mData.multiple}"
        } else {
            ""
        }

        // Pick the look of the result dialog by award type
        when(iBuildType) {
            // The two special codes each size the window, build their own layout and return early,
            // so nothing below reads mData for them.
            NOT_ENOUGH_COINS -> {
                lpWindow.width = uiDefine.getLayoutWidth(73.0)
                lpWindow.height = uiDefine.getLayoutWidth(50.0)
                window.attributes = lpWindow
                layoutView = inflater.inflate(R.layout.dialog_gifts, container)
                buildNotEnoughUI(layoutView)
                return layoutView
            }
            ACTIVITY_END -> {
                lpWindow.width = uiDefine.getLayoutWidth(73.0)
                // Unlike the other branches, the height here comes from getLayoutHeight rather
                // than getLayoutWidth.
                lpWindow.height = uiDefine.getLayoutHeight(25.0)
                window.attributes = lpWindow
                layoutView = inflater.inflate(R.layout.dialog_fragment_lottery_need_vcoins, container)
                buildEndUI(layoutView)
                return layoutView
            }
            TYPE_EXCELLENT -> {
                iTopBorderDrawable = R.drawable.dialog_lottery_win1000x_top_border
                iTationDrawable = R.drawable.win_1000x_lottery
                iRatioColor = R.color.lottery_1000x_ratio_color
                iTextColor = R.color.lottery_1000x_tv_color
                iBtnDrawable = R.drawable.textview_border_lottery_win1000x_close
            }
            // TYPE_GREAT and TYPE_AWESOME share the 10x artwork and are the only types that also
            // replace the content background and button text color.
            TYPE_GREAT, TYPE_AWESOME -> {
                iTopBorderDrawable = R.drawable.dialog_lottery_win10x_top_border
                iTationDrawable = R.drawable.win_10x_lottery
                iRatioColor = R.color.lottery_10x_ratio_color
                iTextColor = R.color.lottery_10x_tv_color
                iBtnDrawable = R.drawable.textview_border_lottery_win10x_close
                iLinearBackground = R.drawable.dialog_lottery_border_blue
                iBtnTextColor = R.color.lottery_2x_ratio_color
            }
            // TYPE_FAIR and TYPE_GOOD share the 5x look; the text for each still differs in the
            // message choice below.
            TYPE_FAIR, TYPE_GOOD -> {
                iTopBorderDrawable = R.drawable.dialog_lottery_win5x_top_border
                iTationDrawable = R.drawable.win_5x_lottery
                iRatioColor = R.color.lottery_5x_ratio_color
                iTextColor = R.color.lottery_5x_tv_color
                iBtnDrawable = R.drawable.textview_border_lottery_win5x_close
            }
            else -> {
                iTopBorderDrawable = R.drawable.dialog_lottery_lose_top_border
                iTationDrawable = R.drawable.lose_lottery
                iRatioColor = R.color.lottery_0x_ratio_color
                iTextColor = R.color.lottery_0x_tv_color
                iBtnDrawable = R.drawable.textview_border_lottery_close
            }
        }

        // Reached only by award codes; all of them share one window size regardless of look.
        lpWindow.width = uiDefine.getLayoutWidth(73.0)
        lpWindow.height = uiDefine.getLayoutHeight(51.0)
        window.attributes = lpWindow

        val strContent : String
        // Each award code draws one message at random from its own string set via
        // shuffled().first(); e.g. TYPE_GOOD picks one of five strings and replaces "$1" with
        // mData.prize.
        if (iBuildType == TYPE_BAD) {
            // TYPE_BAD's messages get no "$1" replacement, unlike every other award branch.
            strContent = arrayListOf(
                getString(R.string.lottery_ratio_0_msg),
                getString(R.string.lottery_ratio_0_1_msg),
                getString(R.string.lottery_ratio_0_2_msg),
                getString(R.string.lottery_ratio_0_3_msg),
                getString(R.string.lottery_ratio_0_4_msg)).shuffled().first()
        } else if (iBuildType == TYPE_AWESOME) {
            strContent = arrayListOf(
                getString(R.string.lottery_ratio_100_msg),
                getString(R.string.lottery_ratio_100_1_msg),
                getString(R.string.lottery_ratio_100_2_msg),
                getString(R.string.lottery_ratio_100_3_msg)).shuffled().first().replace("\$1", mData.prize)
        } else if (iBuildType == TYPE_GOOD) {
            strContent = arrayListOf(
                getString(R.string.lottery_ratio_5_msg),
                getString(R.string.lottery_ratio_5_1_msg),
                getString(R.string.lottery_ratio_5_2_msg),
                getString(R.string.lottery_ratio_5_3_msg),
                getString(R.string.lottery_ratio_5_4_msg)).shuffled().first().replace("\$1", mData.prize)
        } else if (iBuildType == TYPE_FAIR) {
            strContent = arrayListOf(
                getString(R.string.lottery_ratio_2_msg),
                getString(R.string.lottery_ratio_2_1_msg),
                getString(R.string.lottery_ratio_2_2_msg),
                getString(R.string.lottery_ratio_2_3_msg),
                getString(R.string.lottery_ratio_2_4_msg)).shuffled().first().replace("\$1", mData.prize)
        } else if (iBuildType == TYPE_GREAT) {
            strContent = arrayListOf(
                getString(R.string.lottery_ratio_10_msg),
                getString(R.string.lottery_ratio_10_1_msg),
                getString(R.string.lottery_ratio_10_2_msg),
                getString(R.string.lottery_ratio_10_3_msg)).shuffled().first().replace("\$1", mData.prize)
        } else if (iBuildType == TYPE_EXCELLENT) {
            strContent = arrayListOf(
                getString(R.string.lottery_ratio_1000_msg),
                getString(R.string.lottery_ratio_1000_1_msg),
                getString(R.string.lottery_ratio_1000_2_msg),
                getString(R.string.lottery_ratio_1000_3_msg),
                getString(R.string.lottery_ratio_1000_4_msg)).shuffled().first().replace("\$1", mData.prize)
        } else {
            // Unknown codes get the first lose message with no random choice and no prize
            // substitution.
            strContent = getString(R.string.lottery_ratio_0_msg)
        }

        layoutView = inflater.inflate(R.layout.dialog_fragment_lottery, container)

        // iTextColor is passed for both the title color and the message color, so they always
        // match; the title text is the award's name.
        buildUI(layoutView,
            iTopBorderDrawable,
            iTationDrawable,
            iRatioColor,
            iTextColor,
            iTextColor,
            iBtnDrawable,
            strMulti,
            mData.name,
            strContent,
            iLinearBackground,
            iBtnTextColor)

        return layoutView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The listener runs after the base dismissal and only when both a listener is registered and
     * the purchase-labelled button was used.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (onDismissListener != null && mBIsOk) {
            mBIsOk = false
            onDismissListener!!.onDismiss(this)
        }
    }

    /**
     * Award type codes compared against iBuildType. TYPE_AWESOME is 100, while TYPE_GOOD is 5 and
     * TYPE_FAIR is 2.
     */
    companion object {
        private const val TYPE_BAD : Int = 0
        private const val TYPE_GOOD : Int = 5
        private const val TYPE_FAIR : Int = 2
        private const val TYPE_GREAT : Int = 10
        private const val TYPE_EXCELLENT : Int = 1000
        private const val TYPE_AWESOME : Int = 100
        /**
         * The two special codes lie outside the award codes, and any other value, including -1,
         * gets the lose styling.
         */
        private const val NOT_ENOUGH_COINS : Int = 9999
        private const val ACTIVITY_END : Int = 9998
    }
}
