/*
 * Builds a lottery screen: a prize wheel, a go button, a bet amount with minus and plus buttons, a
 * coin-type spinner, a scrolling prize marquee and rule texts, all sized through uiDefine in
 * refreshView. A tap on go disables the button and passes the bet amount and coin type to
 * LotteryPresenter. The button is enabled again when the wheel animation in rotate ends, or by
 * resetGoBtn. setPrice, rotate, showDialog, updateUI, the coin updaters and updatePrizeList are
 * never called inside this class, so outside results reach the screen only through them. Holding a
 * bet button sets a flag that RepetitiveUpdater keeps reading on repeatUpdateHandler, and touch or
 * click events clear it.
 */
package net.torbevan.app2.features.lottery

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.components.VCoinRelativeLayout
import net.torbevan.app2.customUI.dialogFragment.DialogLottery
import net.torbevan.app2.customUI.verticalMarqueeView.CustomVerticalMarqueeView
import net.torbevan.app2.features.lottery.data.AwardData
import net.torbevan.app2.tools.LogUtil

/**
 * Handles the clicks and long clicks of the go, recharge and bet buttons; refreshView must run
 * before any method that reads the lateinit views.
 */
class FragmentLottery : VFragment(), View.OnClickListener, View.OnLongClickListener {

    private lateinit var mVCoinLayout: VCoinRelativeLayout

    private lateinit var mTvLotteryHint: TextView
    private lateinit var mTvBetToken: TextView
    private lateinit var mTvRule2: TextView

    private lateinit var mIvRotary: ImageView
    private lateinit var mIvGoBtn: ImageView

    private lateinit var mSpCoinType: Spinner

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * every RepetitiveUpdater run is posted to it.
     */
    private val repeatUpdateHandler = Handler()
    /**
     * onLongClick sets at most one of these two flags. A tap, or a touch up or move on the
     * matching button, clears it, and that stops the repeat loop.
     */
    private var autoIncrement = false
    private var autoDecrement = false
    /**
     * The bet and its bounds. Only increment and decrement keep mIntPriceNow inside [mIntPriceMin,
     * mIntPriceMax]. setPrice stores all three exactly as given.
     */
    private var mIntPriceNow: Int = 0
    private var mIntPriceMin: Int = 0
    private var mIntPriceMax: Int = 0

    /**
     * Built when the fragment is constructed, so the presenter holds this fragment before any view
     * exists.
     */
    private val mPresenter = LotteryPresenter(this)

    /**
     * Nullable and only assigned in refreshView. onHiddenChanged checks it for null, but
     * updatePrizeList uses !!, so that method must not run before refreshView.
     */
    private var mCVMV: CustomVerticalMarqueeView? = null

    //=====================================
    //            Event handler
    //=====================================

    override fun getLayoutId(): Int {
        return R.layout.fragment_lottery
    }

    /**
     * Messages reach this override and are ignored.
     */
    override fun onHandleMsg(msg: Message) {

    }

    /**
     * Initializes the view of the fragment lottery.
     * @param reValue The UI main view of the fragment lottery
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun refreshView(reValue: View) {
        val rlController: RelativeLayout = reValue.findViewById(R.id.rlVCoins)
        mVCoinLayout = VCoinRelativeLayout(activity, rlController)
        rlController.visibility = View.VISIBLE
        rlController.findViewById<View>(R.id.ivRecharge).setOnClickListener(this)
        rlController.findViewById<View>(R.id.rlVCoinsCharge).setOnClickListener(this)
        val ivPrice: ImageView = rlController.findViewById(R.id.ivVPoints)
        ivPrice.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vcoin_gifted))

        val rlLotteryContent = reValue.findViewById(R.id.rlLotteryContent) as RelativeLayout
        // The height comes from getLayoutWidth, so it scales with the width unit. The negative top
        // margin below pulls the block up over the view above it.
        rlLotteryContent.layoutParams.height = uiDefine.getLayoutWidth(150.0)
        val rlLotteryContentParams = rlLotteryContent.layoutParams as LinearLayout.LayoutParams
        rlLotteryContentParams.topMargin = -uiDefine.getLayoutHeight(8.0)

        val rlRotary = reValue.findViewById(R.id.rlRotary) as RelativeLayout
        // Width and height both use getLayoutWidth(83.0), so the wheel container stays square and
        // the rotation is not skewed.
        rlRotary.layoutParams.height = uiDefine.getLayoutWidth(83.0)
        rlRotary.layoutParams.width = uiDefine.getLayoutWidth(83.0)
        val rlRotaryParams = rlRotary.layoutParams as RelativeLayout.LayoutParams
        rlRotaryParams.topMargin = uiDefine.getLayoutHeight(10.0)
        rlRotary.layoutParams = rlRotaryParams
        mIvRotary = reValue.findViewById(R.id.ivRotary) as ImageView

        val ivIndicator = reValue.findViewById<ImageView>(R.id.ivIndicator)
        ivIndicator.layoutParams.width = uiDefine.getLayoutWidth(14.0)
        ivIndicator.layoutParams.height = uiDefine.getLayoutWidth(18.0)
        val ivIndicatorParams = ivIndicator.layoutParams as RelativeLayout.LayoutParams
        ivIndicatorParams.topMargin = -uiDefine.getLayoutHeight(1.0)
        ivIndicator.layoutParams = ivIndicatorParams

        mIvGoBtn = reValue.findViewById(R.id.ivGoBtn) as ImageView
        mIvGoBtn.layoutParams.width = uiDefine.getLayoutWidth(30.0)
        mIvGoBtn.layoutParams.height = uiDefine.getLayoutWidth(30.0)
        mIvGoBtn.setOnClickListener(this)
        // Grows the go button from 1.0 to 1.1 about its centre. With repeatCount -1 (infinite) and
        // REVERSE, it pulses 800 ms out and 800 ms back without end.
        val animation = ScaleAnimation(
            1.0f, 1.1f, 1.0f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 800
        animation.repeatCount = -1
        animation.repeatMode = Animation.REVERSE
        mIvGoBtn.animation = animation
        mIvGoBtn.startAnimation(animation)

        mTvLotteryHint = reValue.findViewById(R.id.tvLotteryHint)
        uiDefine.setTextSize(5.5, mTvLotteryHint)
        val tvLotteryHintParams = mTvLotteryHint.layoutParams as RelativeLayout.LayoutParams
        tvLotteryHintParams.topMargin = uiDefine.getLayoutHeight(1.3)
        mTvLotteryHint.layoutParams = tvLotteryHintParams

        val rlAddBet = reValue.findViewById<RelativeLayout>(R.id.rlAddBet)
        val rlAddBetTk = rlAddBet.layoutParams as RelativeLayout.LayoutParams
        rlAddBetTk.topMargin = uiDefine.getLayoutHeight(1.1)
        rlAddBetTk.bottomMargin = uiDefine.getLayoutHeight(0.7)
        rlAddBet.layoutParams = rlAddBetTk

        val ibDecrease: ImageButton = reValue.findViewById(R.id.ibDecrease)
        ibDecrease.layoutParams.width = uiDefine.getLayoutWidth(9.0)
        ibDecrease.layoutParams.height = uiDefine.getLayoutWidth(9.0)
        ibDecrease.setPadding(
            uiDefine.getLayoutWidth(2.0),
            uiDefine.getLayoutWidth(2.0),
            uiDefine.getLayoutWidth(2.0),
            uiDefine.getLayoutWidth(2.0)
        )
        ibDecrease.setOnClickListener(this)
        ibDecrease.setOnLongClickListener(this)
        // Returning false lets the click and long-click listeners still receive the gesture. Any
        // ACTION_MOVE, not only release, ends an auto-decrement, so a slight finger slide stops
        // the repeat.
        ibDecrease.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE) {
                    if (autoDecrement) {
                        autoDecrement = false
                    }
                }
                return false
            }
        })
        mTvBetToken = reValue.findViewById(R.id.tvToken)
        mTvBetToken.layoutParams.height = uiDefine.getLayoutWidth(9.0)
        mTvBetToken.layoutParams.width = uiDefine.getLayoutWidth(27.0)
        uiDefine.setTextSize(5.3, mTvBetToken)
        val ibIncrease: ImageButton = reValue.findViewById(R.id.ibIncrease)
        ibIncrease.layoutParams.width = uiDefine.getLayoutWidth(9.0)
        ibIncrease.layoutParams.height = uiDefine.getLayoutWidth(9.0)
        ibIncrease.setPadding(
            uiDefine.getLayoutWidth(2.0),
            uiDefine.getLayoutWidth(2.0),
            uiDefine.getLayoutWidth(2.0),
            uiDefine.getLayoutWidth(2.0)
        )
        ibIncrease.setOnClickListener(this)
        ibIncrease.setOnLongClickListener(this)
        // Same as the decrease button, but clears autoIncrement.
        ibIncrease.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE) {
                    if (autoIncrement) {
                        autoIncrement = false
                    }
                }
                return false
            }
        })
        mSpCoinType = reValue.findViewById(R.id.spinner)
        // The order matters: onClick sends "recharge" for position 0 and "gift" for any other
        // position.
        val lotteryCoinType: Array<String> =
            arrayOf(getString(R.string.vcoin_type_recharged), getString(R.string.vcoin_type_gifted))
        val dataAdapter = ArrayAdapter<String>(
            activity,
            R.layout.spinnerwhite, lotteryCoinType
        )
        mSpCoinType.adapter = dataAdapter
        val llNotification: LinearLayout = reValue.findViewById(R.id.llNotification)
        llNotification.layoutParams.height = uiDefine.getLayoutHeight(9.0)
        val llNotificationParams = llNotification.layoutParams as RelativeLayout.LayoutParams
        llNotificationParams.setMargins(
            uiDefine.getLayoutWidth(3.0),
            uiDefine.getLayoutHeight(1.0),
            uiDefine.getLayoutWidth(3.0),
            uiDefine.getLayoutHeight(1.0)
        )
        llNotification.layoutParams = llNotificationParams
        // The marquee starts with letswinParams.strPrizeMsgArray. commit applies the colour, size
        // and data set before it, and scrolling only starts in updatePrizeList.
        mCVMV = reValue.findViewById(R.id.cvmv) as CustomVerticalMarqueeView
        mCVMV!!.layoutParams.height = uiDefine.getLayoutHeight(9.0)
        mCVMV!!.color(Color.WHITE)
        mCVMV!!.textSize(uiDefine.getTextSize(4.0))
        mCVMV!!.datas(letswinParams.strPrizeMsgArray)
        mCVMV!!.setFocusApperience(
            resources.getColor(R.color.lottery_focus_yellow),
            uiDefine.getTextSize(4.3)
        )
        mCVMV!!.commit()

        val llMemo: LinearLayout = reValue.findViewById(R.id.llMemo)
        val llMemoParams = llMemo.layoutParams as LinearLayout.LayoutParams
        llMemoParams.bottomMargin = uiDefine.getLayoutHeight(11.0)
        llMemo.layoutParams = llMemoParams
        llMemo.setPadding(
            uiDefine.getLayoutWidth(5.0),
            uiDefine.getLayoutWidth(5.0),
            uiDefine.getLayoutWidth(5.0),
            uiDefine.getLayoutWidth(4.0)
        )
        val ivRuleTitle = reValue.findViewById<ImageView>(R.id.ivRuleTitle)
        ivRuleTitle.layoutParams.height = uiDefine.getLayoutWidth(10.0)

        val tvRuleContentTitle: TextView = reValue.findViewById(R.id.tvRuleContentTitle)
        uiDefine.setTextSize(6.0, tvRuleContentTitle)

        reValue.findViewById<LinearLayout>(R.id.llMemoContent)
            .setPadding(
                uiDefine.getLayoutWidth(3.0),
                uiDefine.getLayoutWidth(3.0),
                uiDefine.getLayoutWidth(3.0),
                uiDefine.getLayoutWidth(3.0)
            )

        val tvRuleCount1: TextView = reValue.findViewById(R.id.tvRuleCount1)
        uiDefine.setTextSize(4.3, tvRuleCount1)

        val tvRuleDetail1: TextView = reValue.findViewById(R.id.tvRule1)
        uiDefine.setTextSize(4.3, tvRuleDetail1)
        tvRuleDetail1.setPadding(uiDefine.getLayoutWidth(1.0), 0, 0, 0)

        val tvRuleCount2: TextView = reValue.findViewById(R.id.tvRuleCount2)
        uiDefine.setTextSize(4.3, tvRuleCount2)

        mTvRule2 = reValue.findViewById(R.id.tvRule2)
        uiDefine.setTextSize(4.3, mTvRule2)
        mTvRule2.setPadding(uiDefine.getLayoutWidth(1.0), 0, 0, 0)

        val tvRuleTitle: TextView = reValue.findViewById(R.id.tvNoticeTitle)
        val tvRuleTitleParams = tvRuleTitle.layoutParams as LinearLayout.LayoutParams
        tvRuleTitleParams.topMargin = uiDefine.getLayoutHeight(2.0)
        tvRuleTitleParams.bottomMargin = uiDefine.getLayoutHeight(2.0)
        tvRuleTitleParams.width = uiDefine.getLayoutWidth(23.0)
        tvRuleTitle.layoutParams = tvRuleTitleParams
        uiDefine.setTextSize(5.5, tvRuleTitle)

        val tvMemoCount1: TextView = reValue.findViewById(R.id.tvMemoCount1)
        uiDefine.setTextSize(4.3, tvMemoCount1)

        val tvMemo1: TextView = reValue.findViewById(R.id.tvMemo1)
        uiDefine.setTextSize(4.3, tvMemo1)
        tvMemo1.setPadding(uiDefine.getLayoutWidth(1.0), 0, 0, 0)

        val tvMemoCount2: TextView = reValue.findViewById(R.id.tvMemoCount2)
        uiDefine.setTextSize(4.3, tvMemoCount2)

        val tvMemo2: TextView = reValue.findViewById(R.id.tvMemo2)
        uiDefine.setTextSize(4.3, tvMemo2)
        tvMemo2.setPadding(uiDefine.getLayoutWidth(1.0), 0, 0, 0)

        val llMemo2: LinearLayout = reValue.findViewById(R.id.llMemo2)
        val llMemo2Params = llMemo2.layoutParams as LinearLayout.LayoutParams
        llMemo2Params.topMargin = uiDefine.getLayoutHeight(3.0)
        llMemo2.layoutParams = llMemo2Params

        val vLine: View = reValue.findViewById(R.id.vLine)
        val vLineParams = vLine.layoutParams as LinearLayout.LayoutParams
        vLineParams.topMargin = uiDefine.getLayoutHeight(3.0)
        vLine.layoutParams = vLineParams
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the coin balance and prize list are requested again each time
        // the fragment comes back.
        mPresenter.checkVPoint()
        mPresenter.sendGetLotteryListRequest()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * When shown again, the list is requested anew. When hidden, the marquee stops, and scrolling
     * restarts only once updatePrizeList runs.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mPresenter.sendGetLotteryListRequest()
        } else {
            if (mCVMV != null) {
                mCVMV!!.stopScroll()
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivRecharge, R.id.rlVCoinsCharge -> {
                openRecharge()
            }
            R.id.ivGoBtn -> {
                // Disabling before the request blocks repeat taps from sending duplicate award
                // requests. rotate's end callback or resetGoBtn enables it again.
                view.isEnabled = false
                val iSelType: String =
                    if (mSpCoinType.selectedItemPosition == 0) {
                        "recharge"
                    } else {
                        "gift"
                    }
                // Sends mIntPriceNow as it stands; no bounds check is made here.
                mPresenter.sendGetAwardRequest(iSelType, mIntPriceNow)
            }
            R.id.ibDecrease -> {
                // A tap cancels any hold-to-repeat still running and then moves the bet by exactly
                // one step.
                autoIncrement = false
                autoDecrement = false
                decrement()
            }
            R.id.ibIncrease -> {
                autoIncrement = false
                autoDecrement = false
                increment()
            }
        }
    }

    /**
     * Returning false leaves the long press unconsumed, so Android also delivers onClick when the
     * finger lifts. That click clears both flags and applies one more step, unless a move event
     * already cleared the flag.
     */
    override fun onLongClick(v: View): Boolean {
        when (v.id) {
            R.id.ibDecrease -> {
                autoIncrement = false
                autoDecrement = true
                repeatUpdateHandler.post(RepetitiveUpdater())
            }
            R.id.ibIncrease -> {
                autoDecrement = false
                autoIncrement = true
                repeatUpdateHandler.post(RepetitiveUpdater())
            }
            else -> return false
        }
        return false
    }

    //=====================================
    //           Other function
    //=====================================

    fun resetGoBtn() {
        mIvGoBtn.isEnabled = true
    }

    /**
     * Spins from 0 to 360*round - angle degrees. For example, round 5 and angle 90 give 1710
     * degrees, which is four full turns plus 270. Every spin starts from 0, and fillAfter keeps
     * the wheel at its final angle.
     */
    fun rotate(round: Int, angle: Int, data: AwardData) {
        val animSet = RotateAnimation(
            0f, (360 * round - angle).toFloat(),
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        mIvRotary.animation = animSet
        animSet.duration = 1000
        animSet.fillAfter = true
        // The spin lasts 1000 ms and slows down toward the end, so the wheel eases onto its
        // result.
        animSet.interpolator = DecelerateInterpolator()
        mIvRotary.startAnimation(animSet)
        animSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // Only after the wheel stops is the go button enabled, the prize dialog shown with the
            // award data, and the balance refreshed to reflect the draw.
            override fun onAnimationEnd(animation: Animation) {
                mIvGoBtn.isEnabled = true
                val ft = replaceTaggedFragment("LotteryPrize")
                DialogLottery(activity, data)
                    .show(ft, "LotteryPrize")
                mPresenter.checkVPoint()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Does not update the bet text; updateUI or the next step changes what the user sees.
     */
    fun setPrice(nowPrice: Int, minPrice: Int, maxPrice: Int) {
        mIntPriceNow = nowPrice
        mIntPriceMin = minPrice
        mIntPriceMax = maxPrice
    }

    /**
     * Shows the dialog of the given type under its own tag. When the dialog reports a dismiss
     * through its listener, the recharge screen opens.
     */
    fun showDialog(iType: Int) {
        val ft = replaceTaggedFragment("LotteryNotEnoughVCoins")
        val dialog = DialogLottery(activity, iType)
        // The listener is attached before show, so it is in place before any dismissal can happen.
        dialog.setDismissListener(object : DialogLottery.OnDismissListener {
            override fun onDismiss(myDialogFragment: DialogLottery) {
                LogUtil.e("dialog fragment", "go charge")
                openRecharge()
            }
        })
        dialog.show(ft, "LotteryNotEnoughVCoins")
    }

    /**
     * Stops at the maximum but still rewrites the text. For example, with max 10 and now 10, the
     * value stays 10 and "10" is shown again.
     */
    fun increment() {
        if (mIntPriceNow < mIntPriceMax) {
            mIntPriceNow++
        }
        mTvBetToken.text = mIntPriceNow.toString()
    }

    /**
     * Mirrors increment: with min 1 and now 1, the value stays 1.
     */
    fun decrement() {
        if (mIntPriceNow > mIntPriceMin) {
            mIntPriceNow--
        }
        mTvBetToken.text = mIntPriceNow.toString()
    }

    /**
     * Each run checks the flags, steps once and posts a fresh instance 50 ms later, which gives
     * about 20 steps a second. The loop ends on the first run that finds both flags false. If both
     * flags were true, increment would win.
     */
    inner class RepetitiveUpdater : Runnable {
        override fun run() {
            if (autoIncrement) {
                increment()
                repeatUpdateHandler.postDelayed(RepetitiveUpdater(), 50)
            } else if (autoDecrement) {
                decrement()
                repeatUpdateHandler.postDelayed(RepetitiveUpdater(), 50)
            }
        }
    }

    /**
     * Replaces the literal "$1" in the hint and rule-2 strings with strPrice. It also shows
     * strPrice as the bet, which can differ from mIntPriceNow until setPrice or a step brings them
     * into line.
     */
    fun updateUI(strPrice: String) {
        val strLotteryHint = getString(R.string.lottery_hint)
        mTvLotteryHint.text = strLotteryHint.replace("$1", strPrice)

        val strLotteryHintRule2 = getString(R.string.lottery_rule_2)
        mTvRule2.text = strLotteryHintRule2.replace("$1", strPrice)
        mTvBetToken.text = strPrice
    }

    fun updateVCoin(point: String) {
        // Forwards the balance text to VCoinRelativeLayout.updateVCoins.
        mVCoinLayout.updateVCoins(point)
    }

    fun updateGiftedVCoin(point: String) {
        // Forwards the gifted balance text to VCoinRelativeLayout.updateVPoints.
        mVCoinLayout.updateVPoints(point)
    }

    /**
     * Replaces the marquee data, applies it with commit and then starts scrolling; the order
     * datas, commit, startScroll matches the setup in refreshView.
     */
    fun updatePrizeList(prizeList: Array<String?>) {
        mCVMV!!.datas(prizeList)
        mCVMV!!.commit()
        mCVMV!!.startScroll()
    }
}
