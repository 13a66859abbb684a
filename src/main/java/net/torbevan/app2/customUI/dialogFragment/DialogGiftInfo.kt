/*
 * Shows a six-page info dialog that the user swipes through. onCreateView sizes the dialog window,
 * decodes six drawables into rounded-corner bitmaps in mBitmapArray, inflates the layout and
 * passes it to buildUI. buildUI wires the views and a swipe listener on the background image.
 * Horizontal swipes call showNextPage or showPrevPage, which move mIPage and read that same index
 * from the bitmap, title, message and colour arrays, so all four must hold six entries. Tapping
 * the close text calls dismiss, which recycles the bitmaps before the base dismiss runs.
 */
package net.torbevan.app2.customUI.dialogFragment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.sqrt

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseDialogFragment
import net.torbevan.app2.base.VApplication
import net.torbevan.app2.tools.LogUtil

@SuppressLint("ValidFragment")
class DialogGiftInfo(mActivity: Activity? = null) : BaseDialogFragment(),
    View.OnClickListener {
    /**
     * Page backgrounds indexed by mIPage; entries stay null until onCreateView decodes them.
     */
    private val mBitmapArray: Array<Bitmap?> = arrayOfNulls(6)
    /**
     * Read at construction through appContext!!, so creating the dialog before that context is set
     * throws a NullPointerException.
     */
    private val mInfoTitleArray = arrayOf(
        VApplication.appContext!!.getString(R.string.gift_info_title1),
        VApplication.appContext!!.getString(R.string.gift_info_title2),
        VApplication.appContext!!.getString(R.string.gift_info_title3),
        VApplication.appContext!!.getString(R.string.gift_info_title4),
        VApplication.appContext!!.getString(R.string.gift_info_title5),
        VApplication.appContext!!.getString(R.string.gift_info_title6)
    )
    private val mInfoMsgArray = arrayOf(
        VApplication.appContext!!.getString(R.string.gift_info_msg1),
        VApplication.appContext!!.getString(R.string.gift_info_msg2),
        VApplication.appContext!!.getString(R.string.gift_info_msg3),
        VApplication.appContext!!.getString(R.string.gift_info_msg4),
        VApplication.appContext!!.getString(R.string.gift_info_msg5),
        VApplication.appContext!!.getString(R.string.gift_info_msg6)
    )
    /**
     * Colour resource ids per page; the first five share one colour and the sixth differs. A
     * colour is applied only when the page changes, so going back to page 0 sets mIntColors[0].
     */
    private val mIntColors = intArrayOf(
        R.color.lottery_2x_ratio_color,
        R.color.lottery_2x_ratio_color,
        R.color.lottery_2x_ratio_color,
        R.color.lottery_2x_ratio_color,
        R.color.lottery_2x_ratio_color,
        R.color.dialog_daily_btn_background
    )
    /**
     * Current page, kept within 0..5 by the guards in showNextPage and showPrevPage.
     */
    private var mIPage = 0

    private lateinit var mIvBackground: ImageView
    private lateinit var mTvTitle: TextView
    private lateinit var mTvMsg: TextView
    /**
     * Down and up positions in the image view's own coordinates, shared between the ACTION_DOWN
     * and ACTION_UP branches.
     */
    private var mFDownX = 0f
    private var mFDownY = 0f
    private var mFUpX = 0f
    private var mFUpY = 0f

    init {
        // Stores the activity in the base-class field m_aActivity.
        m_aActivity = mActivity
    }

    @SuppressLint("ClickableViewAccessibility")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun buildUI(container: View) {

        mTvTitle = container.findViewById(R.id.tvInfoTitle)
        uiDefine.setTextSize(6.0, mTvTitle)
        var layoutParams = mTvTitle.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = uiDefine.getLayoutWidth(18.0)
        mTvTitle.setLayoutParams(layoutParams)
        mTvTitle.setText(mInfoTitleArray[0])

        mIvBackground = container.findViewById(R.id.ivBackground)
        mIvBackground.setImageBitmap(mBitmapArray[0])
        mIvBackground.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Returning true on ACTION_DOWN claims the gesture, so this view goes on
                        // to receive the matching ACTION_UP.
                        mFDownX = event.x
                        mFDownY = event.y
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        mFUpX = event.x
                        mFUpY = event.y
                        val absX = abs(mFUpX - mFDownX)
                        val absY = abs(mFUpY - mFDownY)
                        // Example: down (100,100), up (40,120) gives absX 60 and absY 20. Length
                        // is about 63.2 and asin(0.316) is about 18.4°, which rounds to 18. That
                        // is a left swipe, so the next page opens. A tap with no movement makes
                        // length 0 and the angle NaN, which rounds to 0. Neither horizontal branch
                        // then matches, so nothing happens.
                        val length = sqrt((absX * absX + absY * absY).toDouble())
                        // Swipe angle against the horizontal, in degrees
                        val angle: Int = Math.round(((asin(absY / length) / Math.PI) * 180).toFloat())
                        // Swipes steeper than 45° are only logged. A swipe at exactly 45° counts
                        // as horizontal.
                        if (mFUpY < mFDownY && angle > 45) {
                            LogUtil.d("onTouchEvent-ACTION_UP", "角度:"+angle+", 動作:"+"上")
                        } else if (mFUpY > mFDownY && angle > 45) {
                            LogUtil.d("onTouchEvent-ACTION_UP", "角度:"+angle+", 動作:"+"下")
                        } else if (mFUpX < mFDownX && angle <= 45) {
                            LogUtil.d("onTouchEvent-ACTION_UP", "角度:"+angle+", 動作:"+"左")
                            // A leftward swipe moves forward and a rightward one moves back.
                            showNextPage()
                        } else if (mFUpX > mFDownX && angle <= 45) {
                            LogUtil.d("onTouchEvent-ACTION_UP", "角度:"+angle+", 動作:"+"右")
                            showPrevPage()
                        }
                        // ACTION_UP is consumed even when no direction branch matched.
                        return true
                    }
                }
                // Other actions, such as move or cancel, are not consumed.
                return false
            }

        })

        mTvMsg = container.findViewById(R.id.tvInfoMsg)
        uiDefine.setTextSize(4.0, mTvMsg)
        mTvMsg.setText(mInfoMsgArray[0])
        mTvMsg.setPadding(uiDefine.getLayoutWidth(3.0), 0, uiDefine.getLayoutWidth(3.0), 0)
        layoutParams = mTvMsg.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = uiDefine.getLayoutWidth(1.0)
        mTvMsg.setLayoutParams(layoutParams)

        val mVLine = container.findViewById<View>(R.id.vTitleLine)
        layoutParams = mVLine.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(uiDefine.getLayoutWidth(3.0), 0, uiDefine.getLayoutWidth(3.0), 0)
        mVLine.setLayoutParams(layoutParams)

        val mTvClose = container.findViewById<TextView>(R.id.tvInfoClose)
        uiDefine.setTextSize(6.0, mTvClose)
        layoutParams = mTvClose.layoutParams as RelativeLayout.LayoutParams
        layoutParams.height = uiDefine.getLayoutWidth(11.0)
        layoutParams.bottomMargin = uiDefine.getLayoutWidth(0.9)
        mTvClose.setLayoutParams(layoutParams)
        mTvClose.setOnClickListener(this)
    }

    private fun showNextPage() {
        // 5 is the last index of the six-entry arrays, so this is a no-op on the last page.
        if (mIPage == 5) {
            return
        }
        mIPage = mIPage + 1
        mTvTitle.setText(mInfoTitleArray[mIPage])
        // The array holds resource ids, so each one is resolved to an actual colour here.
        mTvTitle.setTextColor(getResources().getColor(mIntColors[mIPage]))
        mIvBackground.setImageBitmap(mBitmapArray[mIPage])
        mTvMsg.setText(mInfoMsgArray[mIPage])
    }

    private fun showPrevPage() {
        // On the first page a rightward swipe does nothing.
        if (mIPage == 0) {
            return
        }
        mIPage = mIPage - 1
        mTvTitle.setText(mInfoTitleArray[mIPage])
        mTvTitle.setTextColor(getResources().getColor(mIntColors[mIPage]))
        mIvBackground.setImageBitmap(mBitmapArray[mIPage])
        mTvMsg.setText(mInfoMsgArray[mIPage])
    }

    override fun dismiss() {
        // Null entries are skipped, which covers a dismiss before onCreateView has filled the
        // array.
        for (bitmap in mBitmapArray) {
            bitmap?.recycle()
        }
        System.gc()
        super.dismiss()
    }

    override fun onClick(view: View) {
        // The close text is the only view given this listener, so every click here closes the
        // dialog.
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back presses and outside touches do not close the dialog, which leaves the close text as
        // the only way out.
        setCancelable(false)
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Throws if the dialog has no window.
        val window: Window = getDialog().getWindow()!!
        window.getDecorView().setPadding(0, 0, 0, 0)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutParams: WindowManager.LayoutParams = window.getAttributes()
        // The height is 1.5 times the width (70 against 105 units from uiDefine).
        layoutParams.width = uiDefine.getLayoutWidth(70.0)
        layoutParams.height = uiDefine.getLayoutWidth(105.0)
        window.setAttributes(layoutParams)

        val intBackground = intArrayOf(
            R.drawable.info_step1,
            R.drawable.info_step2,
            R.drawable.info_step3,
            R.drawable.info_step4,
            R.drawable.info_step5,
            R.drawable.info_step6
        )
        // Decodes all six backgrounds each time the view is created. This replaces any earlier
        // entries and rounds their corners with a radius of 15 width units.
        for (i in 0..5) {
            mBitmapArray[i] = this.getRoundedCornerBitmap(BitmapFactory.decodeResource(getResources(), intBackground[i]),
                uiDefine.getLayoutWidth(15.0)
            )
        }

        // buildUI needs this inflated view and also relies on mBitmapArray[0] from the loop above,
        // so it must run after both.
        val rootView: View = inflater.inflate(R.layout.dialog_gift_info, container)
        buildUI(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
