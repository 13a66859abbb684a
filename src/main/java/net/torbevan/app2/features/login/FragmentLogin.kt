/*
 * Runs the login screen. refreshView wires the buttons and both input fields to this fragment,
 * builds a LoginPresenter and starts in member mode. Taps go through onClick, which does one of
 * three things: it passes the account and password to the presenter, switches between member and
 * retailer login, or names a target page and sends it with MSG_CHANGEPAGE. loginUI and
 * loginFinished disable and then re-enable login and register, with a progress indicator shown in
 * between. setText fills the fields, and startMainActivity or changeToRetailerActivity leaves the
 * screen.
 */
package net.torbevan.app2.features.login

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.activity.MainActivity
import net.torbevan.app2.activity.retailer.RetailerActivity
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.features.FragmentWebPage
import net.torbevan.app2.features.login.register.FragmentRegister

// 登入頁面實現用戶界面及交互邏輯
class FragmentLogin : VFragment(), View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Holds the root view set in refreshView, so every method that touches a widget needs
     * refreshView to have run first.
     */
    private lateinit var mView: View
    private lateinit var mPresenter: LoginPresenter
    private lateinit var mRegister: FragmentRegister

    // 更新UI，重置註冊頁面的值
    fun UpdateUI() {
        // Looks up the register fragment using its class name as the tag. If none is attached, the
        // method returns without touching it.
        mRegister = fragmentManager.findFragmentByTag(FragmentRegister::class.java.name) as FragmentRegister? ?: return
        mRegister.resetView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    override fun refreshView(reValue: View) {
        // 延遲三秒後讓帳號輸入框取得焦點
        Handler(Looper.getMainLooper()).postDelayed({
            mView.findViewById<EditText>(R.id.editText_login_account).requestFocus()
        }, 3000)

        mView = reValue
        mView.findViewById<LinearLayout>(R.id.llBackground).setOnClickListener(this)
        mView.findViewById<ImageView>(R.id.iv_login).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tvRetailer).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tvMember).setOnClickListener(this)
        mView.findViewById<EditText>(R.id.editText_login_account).onFocusChangeListener = this
        mView.findViewById<EditText>(R.id.editText_login_account).requestFocus()
        mView.findViewById<EditText>(R.id.editText_login_password).onFocusChangeListener = this
        mView.findViewById<TextView>(R.id.textView_login_forgetpw).isClickable = true
        mView.findViewById<TextView>(R.id.textView_login_forgetpw).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_register).setOnClickListener(this)
        mView.findViewById<Button>(R.id.btn_login).setOnClickListener(this)

        // The presenter must exist before the performClick below, because the tvMember branch of
        // onClick calls mPresenter.setLoginType.
        mPresenter = LoginPresenter(this)
        // This simulated tap makes member login the default, colouring tvMember as active and
        // tvRetailer as disabled.
        mView.findViewById<TextView>(R.id.tvMember).performClick()
    }

    // 導航到零售商活動
    fun changeToRetailerActivity() {
        startActivity(Intent(activity, RetailerActivity::class.java))
    }

    // 更新登入狀態，恢復登入按鈕及註冊選項
    fun loginFinished() {
        mView.findViewById<Button>(R.id.btn_login).isEnabled = true
        mView.findViewById<TextView>(R.id.tv_register).isEnabled = true
        hideProcess()
    }

    // 更新登入界面狀態，禁用按鈕並顯示進度
    fun loginUI() {
        mView.findViewById<Button>(R.id.btn_login).isEnabled = false
        mView.findViewById<TextView>(R.id.tv_register).isEnabled = false
        showProcess(false)
    }

    override fun onClick(v: View) {

        // Stays empty unless a branch names a fragment class to open, and only then is a
        // page-change message sent.
        var goNext= ""

        when (v.id) {
            R.id.btn_login -> {
                mPresenter.sendLoginRequest(
                    mView.findViewById<EditText>(R.id.editText_login_account).editableText.toString(),
                    mView.findViewById<EditText>(R.id.editText_login_password).editableText.toString()
                )
            }
            R.id.linearlayout_login_background -> hideKeyboard()
            R.id.editText_login_password -> hideKeyboard()
            R.id.tv_register -> {
                goNext = FragmentRegister::class.java.name
            }
            R.id.textView_login_forgetpw -> {
                goNext = FragmentWebPage::class.java.name
                mPresenter.forgetPassword()
            }
            //零售商按鈕
            R.id.tvRetailer -> {
                mView.findViewById<TextView>(R.id.tvMember).setTextColor(resources.getColor(R.color.version3_member_login_disable))
                mView.findViewById<TextView>(R.id.tvRetailer).setTextColor(resources.getColor(R.color.version3_member_login_able))
                // false marks retailer login here, while the tvMember branch passes true for
                // member login.
                mPresenter.setLoginType(false)
            }
            //會員按鈕
            R.id.tvMember -> {
                mView.findViewById<TextView>(R.id.tvMember).setTextColor(resources.getColor(R.color.version3_member_login_able))
                mView.findViewById<TextView>(R.id.tvRetailer).setTextColor(resources.getColor(R.color.version3_member_login_disable))
                mPresenter.setLoginType(true)
            }

        }
        if (goNext.isNotEmpty()) {
            // The target fragment's class name is passed with MSG_CHANGEPAGE, so the host can
            // switch to that page.
            sendOutMsg(LetswinParams.MSG_CHANGEPAGE, goNext)
        }
    }

    override fun onFocusChange(view: View, b: Boolean) {
        if (b) {
            when (view.id){
                R.id.editText_login_account -> {

                }
            }
        }
    }

    override fun onHandleMsg(msg: Message?) {
    }

    // 開始主要活動，並關閉當前頁面
    fun startMainActivity() {
        startActivity(Intent(activity, MainActivity::class.java))
        // Finishing the host activity removes the login screen from the back stack, so pressing
        // back does not return to it.
        activity?.finish()
    }

    // 設置輸入框文本
    fun setText(strAccount: String, strPassword: String) {
        mView.findViewById<EditText>(R.id.editText_login_account).setText(strAccount)
        mView.findViewById<EditText>(R.id.editText_login_password).setText(strPassword)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // pendingCode is inherited from VFragment and is cleared every time this fragment is
        // hidden or shown.
        pendingCode = null
    }
}
