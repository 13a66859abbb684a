/*
 * Gives every activity a shared base. onCreate sets up UIDefine for the activity and creates a
 * handler that passes each message to the subclass's onHandleMessage. The handler holds the
 * activity only weakly. showToast reuses one centered long toast.
 */
package net.torbevan.app2.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import java.lang.ref.WeakReference

import net.torbevan.app2.tools.UIDefine

/**
 * 基底Activity
 */

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Assigned only in onCreate, so reading handler before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHandler: MainHandler
    private var mToast: Toast? = null

    /**
     * Typed as Any, so callers must cast it to Handler before sending messages.
     */
    val handler: Any
        get() = mHandler

    protected abstract fun onHandleMessage(msg: Message)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UIDefine.getInstance(this)
        mHandler = MainHandler(this)
    }

    /**
     * The no-argument Handler constructor binds to the looper of the creating thread, which is the
     * main thread because it is built in onCreate.
     */
    private class MainHandler(activity: BaseActivity) : Handler() {
        private val mActivity: WeakReference<BaseActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            // Once the activity has been collected, get() returns null and the message is dropped.
            mActivity.get()?.onHandleMessage(msg)
        }
    }

    //顯示訊息
    //注意需要在onDestroy＿TOAST.CANCEL()
    @SuppressLint("ShowToast")
    fun showToast(msg: String) {
        // Later calls only swap the text, so a new message replaces the visible one instead of
        // queueing a second toast.
        if (mToast == null) {
            mToast = Toast.makeText(application, msg, Toast.LENGTH_LONG)
            mToast!!.setGravity(Gravity.CENTER, 0, 0)
        } else {
            mToast!!.setText(msg)
        }
        mToast!!.show()
    }
}
