/*
 * Shows its children as pages that change by horizontal swipe or on a timer, and draws a row of
 * dots marking the displayed page. It can also turn a short tap into a URL handed to a listener.
 * The coordinates that onTouch records decide, on release, between a tap and a swipe. startScroll
 * creates a Timer whose thread posts MSG_UPDATE to ViewHandler, which advances the page only while
 * mBisScroll is true. Detaching cancels the timer and any pending messages, and reattaching
 * recreates the timer if scrolling had been started.
 */
package net.torbevan.app2.customUI.viewFlipper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

import net.torbevan.app2.R

class CustomViewFlipper(context: Context) : ViewFlipper(context), View.OnTouchListener
{
    // ===========================================================
    // Constants
    // ===========================================================
    fun interface OnClickSendUrlListener{
        fun onClickUrl(url: String)
    }

    // ===========================================================
    // Fields
    // ===========================================================
    private var mNeedInit = true

    // Reused on every draw; only its colour changes from dot to dot.
    private val paint = Paint()
    /**
     * whether auto-scrolling is enabled
     */
    private var mBisScroll: Boolean = false

    private var mNeedGoWeb : Boolean = false
    // Indexed by displayedChild, so it needs an entry for every child. It is read only when
    // mNeedGoWeb is true, and setGoWeb sets that flag together with this list.
    private lateinit var mUrl : ArrayList<String>
    // Must be set before the first tap once setGoWeb has been called, or reading this lateinit
    // field throws.
    private lateinit var mOnClickSendUrlListener : OnClickSendUrlListener
    // The left pair is used with showNext, for a left swipe or a timer tick. The right pair is
    // used with showPrevious.
    private val mAnimSlideLeftIn: Animation
    private val mAnimSlideLeftOut: Animation
    private val mAnimSlideRightIn: Animation
    private val mAnimSlideRightOut: Animation
    // The X of the touch-down and the X of the latest move, in pixels. Their difference on release
    // picks between a tap and a swipe.
    private var start: Int = 0
    private var moveX: Int = 0
    private val mHandler : ViewHandler
    private var mTimer: Timer? = null

    // ===========================================================
    // Constructors
    // ===========================================================
    init {
        setOnTouchListener(this)
        mAnimSlideLeftIn = AnimationUtils.loadAnimation(context, R.anim.view_flipper_slide_left_in)
        mAnimSlideLeftOut = AnimationUtils.loadAnimation(context, R.anim.view_flipper_slide_left_out)
        mAnimSlideRightIn = AnimationUtils.loadAnimation(context, R.anim.view_flipper_slide_right_in)
        mAnimSlideRightOut = AnimationUtils.loadAnimation(context, R.anim.view_flipper_slide_right_out)
        mHandler = ViewHandler(this)
    }

    // ===========================================================
    // Setter
    // ===========================================================
    fun setGoWeb(url : ArrayList<String>){
        mNeedGoWeb = true
        mUrl = ArrayList()
        mUrl.addAll(url)
    }

    fun setOnClickSendUrlListener(listener: OnClickSendUrlListener){
        mOnClickSendUrlListener = listener
    }
    // ===========================================================
    // Methods for/from SuperClass
    // ===========================================================
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val width = width//the view width
        val gap = width / 70f//interval

        // For a width of 700, gap is 10 and the radius is 7, so each dot takes 2*(7+10)=34 px.
        // With 4 children, left is 350-68=282 and the centres fall at 299, 333, 367 and 401. With
        // 3 children, left is (700-102)/2=299 and the centres are 316, 350 and 384, so the row is
        // centred either way.
        val c_r = width / 100f// cycle radius
        val top = height - height / 16f//cycle top position

        var left = (width / 2f - 2 * (c_r + gap) * childCount / 2).toFloat()
        if (childCount % 2 != 0) left = ((width - 2 * (c_r + gap) * childCount) / 2).toFloat()
        var p = left + c_r + gap// cycle center position

        canvas.save()
        (0 until childCount)
            .map {
                if (it == displayedChild) paint.color = Color.argb(0xff, 0x14, 0x7C, 0xC6)//selected color
                else paint.color = Color.argb(0xff, 0xCD, 0xCD, 0xCD)//default color
                canvas.drawCircle(p, top, c_r, paint)
                p += 2 * (c_r + gap)
            }
        canvas.restore()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                start = event.x.toInt()
                moveX = event.x.toInt()
            }
            MotionEvent.ACTION_MOVE -> moveX = event.x.toInt()
            // A release within 100 px of the down point counts as a tap only when URLs are set;
            // otherwise such small moves do nothing. For example, a down at 400 with a last move
            // at 250 gives start-moveX=150, so showNext runs with the left animations.
            MotionEvent.ACTION_UP -> if (mNeedGoWeb && Math.abs(start - moveX)<=100) {
                if(mUrl[displayedChild].startsWith("http://") || mUrl[displayedChild].startsWith("https://")){

                }else{
                    // The prefixed URL is stored back, so the prefix is added only once per entry.
                    mUrl[displayedChild] = "http://${mUrl[displayedChild]}"
                }
                mOnClickSendUrlListener.onClickUrl(mUrl[displayedChild])
            } else if (moveX - start > 100) {
                setInAnimation(mAnimSlideRightIn)
                setOutAnimation(mAnimSlideRightOut)
                showPrevious()
            } else if (start - moveX > 100) {
                setInAnimation(mAnimSlideLeftIn)
                setOutAnimation(mAnimSlideLeftOut)
                showNext()
            }

        }

        // Consuming every event keeps the DOWN, MOVE and UP events coming to this listener, which
        // the tap and swipe logic needs.
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A false mNeedInit with no timer means scrolling was started before a detach. Resetting
        // the flag lets startScroll build a new timer using the saved mBisScroll.
        if (!mNeedInit && mTimer == null) {
            mNeedInit = true
            startScroll(mBisScroll)
        }
    }

    override fun onDetachedFromWindow() {
        mTimer?.cancel()
        mTimer = null
        // Drops any updates the cancelled timer had already posted, so none of them advance a
        // detached view.
        mHandler.removeMessages(MSG_UPDATE)
        super.onDetachedFromWindow()
    }

    // ===========================================================
    // Methods
    // ===========================================================
    fun startScroll(isStart: Boolean) {
        mBisScroll = isStart
        if (mNeedInit) {
            // The timer is created only once while attached; later calls just toggle mBisScroll.
            // It first fires after 3 s, then every 6 s, and is cancelled when the view is detached.
            mTimer = Timer()
            mTimer?.schedule(object: TimerTask()
            {
                override fun run()
                {
                    // This runs on the Timer thread, so it only posts a message. The page change
                    // happens in handleMessage on the handler's thread.
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_UPDATE))
                }
            }, 3000, 6000)
            mNeedInit = false
        }
    }

    // ===========================================================
    // Inner and Anonymous Classes
    // ===========================================================
    private class ViewHandler(view: CustomViewFlipper) : Handler(){

        /**
         * Held weakly so the timer does not keep the view alive; messages are
         * dropped once it is collected.
         */
        private val mView : WeakReference<CustomViewFlipper> = WeakReference(view)

        override fun handleMessage(msg: Message) {
            val mView = mView.get() ?: return
            when (msg.what) {
                MSG_UPDATE -> {
                    // show next image if mBisScroll is true
                    if (mView.mBisScroll) {
                        mView.setInAnimation(mView.mAnimSlideLeftIn)
                        mView.setOutAnimation(mView.mAnimSlideLeftOut)
                        mView.showNext()
                    }
                }
            }
        }

    }

    companion object {
        private const val MSG_UPDATE = 9527
    }
}
