/*
 * Drives a registration form: it binds the input views, forwards field values to a
 * RegisterPresenter for checking and submission, and routes navigation through sendOutMsg with
 * MSG_CHANGEPAGE and a target class name. The submit button stays invisible until the agreement
 * checkbox is ticked. Leaving the account, password, password-confirm or email field triggers a
 * single-field check. A full check starts from the submit button. The presenter calls back into
 * checkRegister, sendRegisterRequest, showMsg, resetView or changeToLogin, and the fragment's
 * fields supply the values for those calls.
 */
package net.torbevan.app2.features.login.register

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.dialog.VpopDlg
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.features.FragmentLotteryWebPage
import net.torbevan.app2.features.login.FragmentLogin
import net.torbevan.app2.features.nationList.FragmentNationList
import net.torbevan.app2.interfaces.CustomEventRecver

class FragmentRegister  constructor(): VFragment(), View.OnClickListener,
    CustomEventRecver, View.OnFocusChangeListener, TextWatcher {
    private lateinit var tv_title: TextView
    private lateinit var ll_title: LinearLayout
    lateinit var mSubmit: FrameLayout
    lateinit var mAccount: EditText
    lateinit var mPassword: EditText
    lateinit var mPasswordConfirm: EditText
    lateinit var mRealName: EditText
    lateinit var mNickName: EditText
    lateinit var mAddress: EditText
    lateinit var mEmail: EditText
    lateinit var mBirthday: TextView
    lateinit var mPhone: EditText
    lateinit var mRegion: TextView
    lateinit var mBtnMale: RadioButton
    lateinit var mPresenter: RegisterPresenter
    lateinit var mCheckBox: CheckBox


    /**
     * Runs on each view refresh. It rebuilds the presenter and looks up every view again, so the
     * lateinit fields are valid only after this has run.
     */
    override fun refreshView(reValue: View) {
        mPresenter = RegisterPresenter(this)

        val handler = Handler(Looper.getMainLooper()) // 获取主线程的Looper
        // The runnable reads mAccount, which is assigned further down this method. It works
        // because the post is delayed, so mAccount is set by the time the runnable runs.
        val runnable = Runnable {
            // 请求获取焦点的代码
            mAccount.requestFocus()
        }

        val delayMillis = 3000L // 延迟时间，单位为毫秒

        handler.postDelayed(runnable, delayMillis)

        ll_title = reValue.findViewById(R.id.ll_title)
        tv_title = ll_title.findViewById(R.id.tv_title)
        tv_title.text = getString(R.string.registration)

        mSubmit = reValue.findViewById(R.id.register_submit)
        // Submit starts hidden and only the checkbox listener below makes it visible. A submit
        // click therefore always reaches fieldCheck with the checkbox ticked.
        mSubmit.visibility = View.INVISIBLE
        mSubmit.setOnClickListener(this)

        mAccount = reValue.findViewById(R.id.register_account)
        mAccount.onFocusChangeListener = this
        mAccount.addTextChangedListener(this)
        mAccount.requestFocus()

        mPassword = reValue.findViewById(R.id.register_password)
        mPassword.onFocusChangeListener = this
        mPassword.addTextChangedListener(this)

        mPasswordConfirm = reValue.findViewById(R.id.register_password_confirm)
        mPasswordConfirm.onFocusChangeListener = this
        mPasswordConfirm.addTextChangedListener(this)

        mEmail = reValue.findViewById(R.id.register_email)
        mEmail.onFocusChangeListener = this
        mEmail.addTextChangedListener(this)

        mRealName = reValue.findViewById(R.id.register_realname)
        mRealName.onFocusChangeListener = this
        mRealName.addTextChangedListener(this)

        mNickName = reValue.findViewById(R.id.register_nickname)
        mNickName.onFocusChangeListener = this
        mNickName.addTextChangedListener(this)

        mAddress = reValue.findViewById(R.id.register_address)
        mPhone = reValue.findViewById(R.id.register_phone)
        mBtnMale = reValue.findViewById(R.id.register_radiobutton_male)

        mCheckBox = reValue.findViewById(R.id.register_check)
        mCheckBox.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                var v = View.INVISIBLE
                if(isChecked)
                    v = View.VISIBLE

               mSubmit.visibility = v
            }
        })

        mBirthday = reValue.findViewById(R.id.register_birthday)
        mBirthday.setOnClickListener(this)

        mRegion = reValue.findViewById(R.id.register_region)
        mRegion.setOnClickListener(this)

        // Prefixes the required-field labels with an asterisk. Each call prepends another one, so
        // running refreshView again on the same view adds a second "*".
        starText(reValue.findViewById(R.id.account))
        starText(reValue.findViewById(R.id.password))
        starText(reValue.findViewById(R.id.passwordAG))
        reValue.findViewById<TextView>(R.id.nickname)
        reValue.findViewById<TextView>(R.id.realname)
        starText(reValue.findViewById(R.id.email))
        starText(reValue.findViewById(R.id.region))
        reValue.findViewById<View>(R.id.terms).setOnClickListener(this)
        reValue.findViewById<View>(R.id.privacy).setOnClickListener(this)
    }

    /**
     * Reads the label's current text and writes it back with "*" in front. For example, "Email"
     * becomes "*Email".
     */
    private fun starText(view : TextView){
        val text = view.getText()
        view.text = "*" + text
    }

    fun changeToLogin(){
        sendOutMsg(LetswinParams.MSG_CHANGEPAGE, FragmentLogin::class.java.name)
    }

    /**
     * Called once the field check has passed. It shows progress and asks the presenter to check
     * whether the account, nickname and email are accepted.
     */
    fun checkRegister(){
        showProcess(false)
        mPresenter.checkRegister(mAccount.text.toString(), mNickName.text.toString(), mEmail.text.toString())

    }
    override fun getLayoutId():Int{
        return R.layout.version3_fragment_register
    }

    /**
     * Chooses a target page for the clicked view. A page change is sent only when a target was
     * set. Birthday and submit leave it null and act in place.
     */
    public override fun onClick(v: View){
        var targetClass : String? = null
        when(v.id){
            R.id.register_birthday->{
                // The dialog reports the chosen value back through onEvent, because this fragment
                // is registered as its listener. The current birthday text is passed in as the
                // starting value.
                var dlg = VpopDlg(activity)
                dlg.setEventListener(this)
                dlg.setContentType(1026,mBirthday.text.toString())
                dlg.setBtns(arrayOf(getString(R.string.cancel), getString(R.string.ok)))
                dlg.setDlgTitle(getString(R.string.birthday))
                dlg.show()

            }

            R.id.terms->{
                // The presenter sets the web parameters first so that FragmentLotteryWebPage opens
                // the terms content. The privacy branch does the same with its own parameters.
                mPresenter.setWebParams()
                targetClass = FragmentLotteryWebPage::class.java.name
            }
            R.id.privacy->{
                mPresenter.setWebParamsPrivacy()
                targetClass = FragmentLotteryWebPage::class.java.name
            }
            R.id.register_region->{
                // The target is two class names joined by a comma. For example, the result is
                // "…FragmentNationList,…FragmentRegister", with the nation list first and this
                // fragment second.
                targetClass = FragmentNationList::class.java.name + "," + FragmentRegister::class.java.name
            }
            R.id.register_submit-> fieldCheck()
        }
        if(targetClass != null){
            sendOutMsg(LetswinParams.MSG_CHANGEPAGE, targetClass)
        }
    }

    public override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Puts the dialog's result into the birthday field. It ignores senderid and type, so any event
     * delivered here overwrites the birthday.
     */
    public override fun onEvent(senderid: Int, type: Int, datastr: String){
        mBirthday.setText(datastr)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Focus changes are ignored while the fragment is hidden, so no field checks run then.
        if (isHidden()) {
            return // Do nothing if the fragment is hidden
        }
        if (!hasFocus) {
            // The field has lost focus
             when(v.id){
                 R.id.register_account ->{
                     // Each field is passed with its own number: account 1, password 2 and email
                     // 3. The password-confirm check instead passes the password text, so the
                     // presenter can compare the two.
                     mPresenter.fieldCheck(mAccount.text.toString(), 1)
                 }
                 R.id.register_password -> {
                     mPresenter.fieldCheck(mPassword.text.toString(), 2)
                 }
                   R.id.register_password_confirm -> {
                       mPresenter.fieldCheck(mPasswordConfirm.text.toString(), mPassword.text.toString())
                   }
                 R.id.register_email ->{
                     mPresenter.fieldCheck(mEmail.text.toString(), 3)
                 }
             }
        }
    }

    /**
     * Focuses the account field first and then clears the text inputs. Birthday and region keep
     * their values, and so do the gender radio button and the checkbox.
     */
    fun resetView(){

         mAccount.requestFocus()
        mAccount.text = Editable.Factory.getInstance().newEditable("")
        mPassword.text  = Editable.Factory.getInstance().newEditable("")
        mPasswordConfirm.text  = Editable.Factory.getInstance().newEditable("")
        mRealName.text   = Editable.Factory.getInstance().newEditable("")
        mNickName.text = Editable.Factory.getInstance().newEditable("")
        mAddress.text = Editable.Factory.getInstance().newEditable("")
        mEmail.text = Editable.Factory.getInstance().newEditable("")
        mPhone.text = Editable.Factory.getInstance().newEditable("")
    }

    /**
     * Collects every field for a full check on submit. The checkbox state is passed along with the
     * text values.
     */
    private fun fieldCheck(){
       mPresenter.fieldCheck(
            mAccount.text.toString(),
            mPassword.text.toString(),
            mPasswordConfirm.text.toString(),
            mRealName.text.toString(),
            mNickName.text.toString(),
            mEmail.text.toString(),
            mCheckBox.isChecked
        )
    }

    public override fun onHandleMsg(msg: Message){

    }

    /**
     * When the fragment becomes visible again, for example on return from the nation list, the
     * region label is refreshed from appData.nationCode.
     */
    public override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isHidden()) {
            mRegion.text = appData.nationCode
        }
    }

    /**
     * These TextWatcher callbacks are registered on the account, password, password-confirm,
     * email, real name and nickname fields, and they do nothing.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
    }

     /**
      * Sends the final registration values in the order the presenter expects. Gender is reduced
      * to whether the male button is checked, and birthday and region are sent as their displayed
      * text.
      */
     fun sendRegisterRequest(){
        mPresenter.sendRegisterRequest(mAccount.text.toString(),
            mNickName.text.toString(),
            mEmail.text.toString(),
            mRealName.text.toString(),
            mAddress.text.toString(),
            mBtnMale.isChecked,
            mBirthday.text.toString(),
            mPhone.text.toString(),
            mPassword.text.toString(),
            mRegion.text.toString()
        )
    }

    /**
     * Lets the presenter show a toast from a string resource id.
     */
    fun showMsg(resId: Int) {
        showPopToast(resId)
    }

}
