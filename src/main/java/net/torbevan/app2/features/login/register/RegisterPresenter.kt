/*
 * Connects FragmentRegister to RegisterModel: it forwards the fragment's requests to the model and
 * turns the model's callbacks into fragment actions. Because it registers itself as the model's
 * listener on construction, the model is ready at once. A passed form check leads to
 * fragment.checkRegister and a passed server check to fragment.sendRegisterRequest. Success or
 * failure hides the progress display and shows a message.
 */
package net.torbevan.app2.features.login.register

import net.torbevan.app2.R

class RegisterPresenter(private val mFragment: FragmentRegister) : RegisterModel.OnRegisterCheckListener {
    private var model: RegisterModel = RegisterModel()

    init {
        model.setOnRegisterCheckListener(this)
    }

    fun checkRegister(account: String, nickname: String, email: String) {
        model.checkRegister(account, nickname, email)
    }

    fun fieldCheck(str1: String, checkType: Int) {
        model.checkField(str1, checkType)
    }

    fun fieldCheck(str1: String, str2: String) {
        model.checkField(str1, str2)
    }

    fun fieldCheck(
        account: String, password: String, passwordConfirm: String,
        realName: String, nickname: String, email: String, isCheck: Boolean
    ) {
        model.checkField(
            account,
            password,
            passwordConfirm,
            realName,
            nickname,
            email,
            isCheck
        )
    }

    /**
     * Every failure, local or network, ends here with a string resource id.
     */
    override fun onCheckFailed(error: Int) {
        mFragment.hideProcess()
        mFragment.showMsg(error)
    }

    override fun onCheckPassToNext() {
        mFragment.sendRegisterRequest()
    }

    override fun onCheckSuccess() {
        mFragment.checkRegister()
    }

    /**
     * The progress display is hidden before the success message, and then the fragment switches to
     * login.
     */
    override fun onRegisterSuccess() {
        mFragment.hideProcess()
        mFragment.showMsg(R.string.register_success)
        mFragment.changeToLogin()
    }

    fun sendRegisterRequest(
        account: String, nickname: String, email: String, realName: String,
        address: String, isMale: Boolean, birthday: String, phone: String,
        password: String, nation: String
    ) {
        model.sendRegisterRequest(
            account, nickname, email, realName, address,
            isMale, birthday, phone, password, nation
        )
    }

    fun setWebParams() {
        model.setWebParams()
    }

    fun setWebParamsPrivacy() {
        model.setWebParamsPrivacy()
    }
}
