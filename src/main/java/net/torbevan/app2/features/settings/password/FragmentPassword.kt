/*
 * Lets the user change their password. refreshView binds the three password fields and the submit
 * button, then builds a PasswordPresenter with this fragment; each submit click passes the three
 * texts to the presenter's checkPattern. showDialog turns an integer result code into a message
 * dialog, which either offers a route to the password web page or leaves the screen on success.
 * refreshView must run before any click, because onClick reads the presenter and fields with !!.
 */
package net.torbevan.app2.features.settings.password

import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.dialog.IDialog
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.features.FragmentWebPage

/**
 * 密码修改
 */
class FragmentPassword : VFragment(), View.OnClickListener {
    private lateinit var ll_title: LinearLayout
    private lateinit var tv_title: TextView

    private var mPresenter: PasswordPresenter? = null
    private var etOrigin: EditText? = null
    private var etPassword: EditText? = null
    private var etPasswordConfirm: EditText? = null

    override fun refreshView(reValue: View) {
        ll_title = reValue.findViewById(R.id.ll_title)
        tv_title = ll_title.findViewById(R.id.tv_title)
        tv_title.text = getString(R.string.set_password)

        etOrigin = reValue.findViewById(R.id.origin)
        etPassword = reValue.findViewById(R.id.password)
        etPasswordConfirm = reValue.findViewById(R.id.password_confirm)

        val mSummit = reValue.findViewById<Button>(R.id.submit)
        mSummit.setOnClickListener(this)

        mPresenter = PasswordPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_password
    }

    override fun onHandleMsg(msg: Message) {
    }

    override fun onClick(v: View) {
        val presenter = mPresenter!!
        val oldPassword = etOrigin!!.text.toString()
        val newPassword = etPassword!!.text.toString()
        val repeat = etPasswordConfirm!!.text.toString()

        // The texts are passed untrimmed and unchecked. This fragment does no validation of its
        // own before calling checkPattern.
        presenter.checkPattern(oldPassword, newPassword, repeat)
    }

    /**
     * 错误信息展示
     * @param iType 错误类型
     */
    fun showDialog(iType: Int) {
        // A dialog is built on every call, but codes outside 0 to 4 match no branch, so it is
        // never shown.
        val dialog = IDialog(activity)
        when (iType) {
            1 -> {
                dialog.setTitle(getString(R.string.str_old_incorrect))
                        .setNegativeButton(getString(R.string.forgot_password), object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // webPage is set in the shared params before the message is sent,
                                // so the value is already in place when FragmentWebPage is
                                // requested.
                                letswinParams.webPage = LetswinParams.WebPage.password

                                sendOutMsg(FragmentWebPage::class.java)
                                dialog.dismiss()
                            }
                        })
                        .setPositiveButton(getString(R.string.try_again),null)
                        .show()
            }
            2 -> {
                dialog.setTitle(getString(R.string.password_format))
                        .setContent(getString(R.string.register_password_hint))
                        .show()
            }
            3 ->{
                dialog.setContent(getString(R.string.register_password_inconsistent))
                        .show()
            }
            4 -> {
                dialog.setContent(getString(R.string.str_new_old))
                        .show()
            }
            0 -> {
                dialog.setTitle(getString(R.string.done)).show()
                // Code 0 means success: the done dialog is shown, and the fragment then goes back
                // with onKeyBack in the same call.
                onKeyBack()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
