/*
 * Connects FragmentLogin to LoginModel by acting as the model's listener. Calls from the fragment
 * go to the model, and the model's callbacks become fragment UI actions.
 */
package net.torbevan.app2.features.login

class LoginPresenter(private val mFragment: FragmentLogin) : LoginModel.OnLoginListener {
    // init model
    private var model: LoginModel = LoginModel();

    fun forgetPassword() {
        model.forgetPassword()
    }

    // implement OnLoginListener
    override fun onInitUI(account: String, password: String) {
        mFragment.setText(account, password)
    }

    override fun onLoginFailed(error: String, requestCode: Int) {
        mFragment.showPopToast(error)
    }

    override fun onLoginSuccess(response: String, requestCode: Int) {
        // Any tag other than "RetailerLogin" opens the main activity.
        if(response == "RetailerLogin"){
            mFragment.changeToRetailerActivity()
        }else
            mFragment.startMainActivity()
    }

    override fun onUpdateUI() {
        mFragment.loginFinished()
    }

    fun sendLoginRequest(strAccount: String, strPw: String){
        mFragment.loginUI()
        // Registered before initCheck and loginCheck, since both use the model's lateinit
        // listener.
        model.setLoginListener(this)
        model.initCheck() //check details
        model.loginCheck(strAccount, strPw)
    }

    fun setLoginType(isMember: Boolean){
        model.setLoginType(isMember)
    }
}
