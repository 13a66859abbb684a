/*
 * Connects SplashActivity to SplashModel. sendLoginRequest builds a fresh model, registers this
 * presenter as its listener and starts login. The callbacks then send the activity to the
 * retailer, main or login screen.
 */
package net.torbevan.app2.features.splash

import android.content.Intent

import net.torbevan.app2.activity.MainActivity
import net.torbevan.app2.activity.retailer.RetailerActivity

class SplashPresenter(private val mActivity: SplashActivity) : SplashModel.OnLoginListener {

    private lateinit var model: SplashModel
    var path: String? = null

    fun sendLoginRequest() {
        model = SplashModel()
        model.setLoginListener(this)
        model.startLogin()

    }

    override fun onLoginSuccess(response: String, requestCode: Int) {
        // Only the exact string RetailerLogin selects RetailerActivity. Any other success, such as
        // MemberLogin, opens MainActivity and adds the saved path if one was given.
        val i = if (response == "RetailerLogin") {
            Intent(mActivity, RetailerActivity::class.java)
        } else {
            val intent = Intent(mActivity, MainActivity::class.java)
            if (path != null) {
                intent.putExtra("path", path)
            }
            intent
        }
        mActivity.startActivity(i)
    }

    override fun onLoginFailed(error: String, requestCode: Int) {
        mActivity.toLoginActivity(error)
    }
}
