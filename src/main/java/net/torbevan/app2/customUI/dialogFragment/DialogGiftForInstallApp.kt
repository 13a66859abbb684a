/*
 * Shows a dialog that cannot be cancelled and keeps its close button disabled during a countdown.
 * A background thread wakes once a second and posts a label and a clickable flag to a main-thread
 * Handler, which applies them to the button. The thread starts before the handler is built, which
 * works only because its first sleep gives onCreateView time to finish.
 */
package net.torbevan.app2.customUI.dialogFragment

import android.app.DialogFragment
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import net.torbevan.app2.R

class DialogGiftForInstallApp : DialogFragment() {
    private var onCloseListener: OnCloseListener? = null
    private lateinit var tv_content: TextView
    private lateinit var tv_btn_close: TextView
    private lateinit var mHandler: Handler
    /**
     * Bundle keys shared by the countdown thread and the handler.
     */
    private val MY_STRING = "MY_STRING"
    private val CLICKABLE = "CLICKABLE"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back presses and outside touches cannot dismiss the dialog, so the close button is the
        // only way out.
        isCancelable = false
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = inflater.inflate(R.layout.dialog_gift_for_install_app, container)

        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // Content
        tv_content = view.findViewById(R.id.tv_content) as TextView
        tv_content.movementMethod = ScrollingMovementMethod.getInstance()

        // Button
        tv_btn_close = view.findViewById(R.id.tv_btn_close) as TextView
        // The button starts disabled with the pressed look until the countdown enables it.
        tv_btn_close.setBackgroundResource(R.drawable.btn_gift_for_install_app_pressed)
        tv_btn_close.isClickable = false
        tv_btn_close.setOnClickListener {
            // setCloseListener must be called before the button can be tapped, because the
            // listener is read with !!.
            onCloseListener!!.onClose()
            dismiss()
        }

        runThread()
        initHandler()

        return view
    }

    fun setCloseListener(closeListener: OnCloseListener) {
        this.onCloseListener = closeListener
    }

    interface OnCloseListener {
        fun onClose()
    }

    private fun initHandler() {
        // Handler() binds to the looper of the thread that creates it, here the main thread, so
        // these view updates run on the UI thread.
        mHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                tv_btn_close.text = msg.data.getString(MY_STRING)
                tv_btn_close.isClickable = msg.data.getBoolean(CLICKABLE)

                if (tv_btn_close.isClickable) {
                    tv_btn_close.setBackgroundResource(R.drawable.selector_btn_gift_for_install_app)
                } else {
                    tv_btn_close.setBackgroundResource(R.drawable.btn_gift_for_install_app_pressed)
                }
            }
        }
    }

    // Counts down once per second before the close button becomes clickable
    private fun runThread() {
        // From 5, the ticks show "(5)" down to "(1)". The sixth tick, at count 0, sends the plain
        // label with clickable true and stops the loop.
        var count = 5
        var canRun = true
        var msg = ""
        var clickable = false

        val thread = Thread {
            while (canRun) {
                Thread.sleep(1000)

                msg = resources.getString(R.string.common_btn_close) + "(" + count + ")"

                if (count <= 0) {
                    canRun = false
                    clickable = true
                    msg = resources.getString(R.string.common_btn_close)
                }

                val m = mHandler.obtainMessage()
                m.data.putString(MY_STRING, msg)
                m.data.putBoolean(CLICKABLE, clickable)
                mHandler.sendMessage(m)

                count--
            }
        }
        // Exceptions from the countdown are logged with the thread name instead of going to the
        // default handler.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { t, e ->
            Log.e("DialogGiftForInstallApp", "Name: ${t.name}, Message: ${e.message}")
        }
        thread.start()
    }

}
