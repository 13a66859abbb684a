/*
 * Gives framework fragments shared helpers: a handler passed in through setTools, keyboard hiding,
 * a progress wheel, and an onShown hook that fires when a hidden fragment is shown again. The
 * progress dialog lives in the companion object, so every BaseFragment shares one dialog.
 * showProcess in any fragment cancels the previous dialog and creates a new one, and hideProcess
 * closes whichever dialog was created last.
 */
package net.torbevan.app2.base

import android.annotation.SuppressLint
import android.app.Fragment
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager

import net.torbevan.app2.customUI.dialog.CustomProsessDlg
import net.torbevan.app2.tools.UIDefine

/**
 * 基底Fragment
 */
abstract class BaseFragment : Fragment() {
    /**
     * Never assigned in this class, so subclasses must set it before reading it or the read
     * throws.
     */
    protected lateinit var uiDefine: UIDefine
    private var mOutHandler: Handler? = null

    //常用工具
    fun setTools(outHandler: Handler) {
        mOutHandler = outHandler
    }

    protected open fun refreshView(reValue: View) {}

    //隱藏螢幕鍵盤
    fun Fragment.hideKeyboard() {
        view?.let { activity?.hideKeyboard(it) }
    }

    fun Context.hideKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    //顯示流程輪
    @JvmOverloads
    fun showProcess(canClickStop: Boolean = true) {
        if (mCustomProgress != null)
            mCustomProgress!!.cancel()
        mCustomProgress = CustomProsessDlg(activity)
        // With true, a touch outside the dialog dismisses the wheel.
        mCustomProgress!!.setCanceledOnTouchOutside(canClickStop)
        mCustomProgress!!.show()
    }

    //不顯示流程輪
    fun hideProcess() {
        // The isShowing check means repeated calls do nothing after the first cancel.
        if (mCustomProgress != null && mCustomProgress!!.isShowing) {
            mCustomProgress!!.cancel()
        }
    }

    protected open fun onShown() {}

    //元件被顯影時
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            onShown()
        }
        // onShown runs before the superclass processes the change.
        super.onHiddenChanged(hidden)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var mCustomProgress: CustomProsessDlg? = null
    }
}
