/*
 * Performs the automatic login from credentials saved in shared preferences and reports the
 * outcome to a single OnLoginListener. startLogin picks the retailer or member endpoint from the
 * isRetailer flag in the Login preferences. A member login takes two requests: the login itself,
 * then getUserData, which reads the token held in m_user. Each branch and callback handler ends in
 * one listener call, either onLoginSuccess with a string naming the login type or onLoginFailed
 * with a message that may be empty.
 */
package net.torbevan.app2.features.splash

import android.content.Context

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.tools.network.MyCallBack

import retrofit2.Response

open class SplashModel : BaseModel() {

    /**
     * Set through setLoginListener, which must run before startLogin; reading this lateinit field
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnLoginListener: OnLoginListener

    interface OnLoginListener {
        fun onLoginSuccess(response: String, requestCode: Int)
        fun onLoginFailed(error: String, requestCode: Int)
    }

    companion object {
        const val SP_USER_ACCOUNT = "User_account"
        const val SP_USER_PSW = "User_password"

        /**
         * Passed as requestCode with every success or failure. The presenter ignores it and relies
         * on the response string instead.
         */
        const val LOGIN_SUCCESS = 1000
        const val LOGIN_FAILED = 9999
    }

    open fun setLoginListener(l: OnLoginListener) {
        mOnLoginListener = l
    }

    open fun startLogin() {
        // Both keys must exist. If either is missing, the login fails with an empty message, which
        // the activity shows without a toast.
        if (mLParams.GetSp().contains(SP_USER_ACCOUNT) && mLParams.GetSp().contains(SP_USER_PSW)) {
            val account = mLParams.GetSPstr(SP_USER_ACCOUNT)
            val password = mLParams.GetSPstr(SP_USER_PSW)
            // Stored values are rejected when the account has 3 or fewer characters or the
            // password has 5 or fewer. For example, account abc fails, while account abcd with
            // password abcdef goes on to a request.
            if (account == null || account.length <= 3 || password == null || password.length <= 5) {
                mOnLoginListener.onLoginFailed("", LOGIN_FAILED)
            } else {
                mLParams.m_user.initUserData()
                val preferences = mContext.getSharedPreferences("Login", Context.MODE_PRIVATE)
                // The isRetailer flag defaults to false, so a missing Login preference leads to
                // the member login.
                if (preferences.getBoolean("isRetailer", false)) {
                    networkManager.services.retailerLogin(account, password).enqueue(object : MyCallBack<String> {
                        override fun handleResponse200(response: Response<String>) {
                            // The whole response body is kept as the retailer token. A retailer
                            // login makes no second request and does not call InitMemberFolder.
                            val token = response.body().toString()
                            preferences.edit().putString("RetailerToken", token).apply()
                            mLParams.m_user.m_account = account
                            mLParams.m_user.m_password = password

                            // Credentials are written back only after a successful response, so a
                            // failed login leaves the stored values as they were.
                            mLParams.SetSPstr(SP_USER_ACCOUNT, account)
                            mLParams.SetSPstr(SP_USER_PSW, password)

                            mOnLoginListener.onLoginSuccess("RetailerLogin", LOGIN_SUCCESS)
                        }

                        override fun handleResponseNot200(response: Response<String>) {
                            mOnLoginListener.onLoginFailed("network operation failed", LOGIN_FAILED)
                        }

                        override fun handleResponseNull() {
                            mOnLoginListener.onLoginFailed(mContext.getString(R.string.no_connection), LOGIN_FAILED)
                        }

                        override fun handleConnectFailure() {
                            mOnLoginListener.onLoginFailed("connection failed", LOGIN_FAILED)
                        }

                        override fun handleResponseNotSuccess(response: Response<String>) {
                            mOnLoginListener.onLoginFailed("connection failed", LOGIN_FAILED)
                        }
                    })
                } else {
                    networkManager.services.memberLogin(account, password, "1", "1", mLParams.strDeviceToken, mLParams.androidApp, mLParams.system).enqueue(object : MyCallBack<String> {
                        override fun handleResponse200(response: Response<String>) {
                            // The status string returned by SetUserLoginData chooses the branch. A
                            // value of -1 shows the locked message, 0 shows the server-disconnect
                            // message, 1 goes on to fetch user data, and any other value is used
                            // as the error text itself.
                            val res = mLParams.m_user.SetUserLoginData(response.body().toString())
                            if (res.compareTo("-1") == 0) {
                                mOnLoginListener.onLoginFailed(mContext.getString(R.string.login_locked), LOGIN_FAILED)
                            } else if (res.compareTo("0") == 0) {
                                mOnLoginListener.onLoginFailed(mContext.getString(R.string.pop_serverdisconnect), LOGIN_FAILED)
                            } else if (res.compareTo("1") == 0) {
                                mLParams.m_user.m_account = account
                                mLParams.m_user.m_password = password
                                // A member login succeeds only after this second request also
                                // succeeds; the listener is not called on this path.
                                getUserData(account, password)
                            } else {
                                mOnLoginListener.onLoginFailed(res, LOGIN_FAILED)
                            }
                        }

                        override fun handleResponseNot200(response: Response<String>) {
                            mOnLoginListener.onLoginFailed("network operation failed", LOGIN_FAILED)
                        }

                        override fun handleResponseNull() {
                            mOnLoginListener.onLoginFailed(mContext.getString(R.string.no_connection), LOGIN_FAILED)
                        }

                        override fun handleConnectFailure() {
                            mOnLoginListener.onLoginFailed("connection failed", LOGIN_FAILED)
                        }

                        override fun handleResponseNotSuccess(response: Response<String>) {
                            mOnLoginListener.onLoginFailed("connection failed", LOGIN_FAILED)
                        }
                    })
                }
            }
        } else {
            mOnLoginListener.onLoginFailed("", LOGIN_FAILED)
        }
    }

    private fun getUserData(account: String, password: String) {
        // Reads m_user.m_token, so this is called only after SetUserLoginData has returned 1.
        networkManager.services.getUserData(mLParams.m_user.m_token).enqueue(object : MyCallBack<String> {
            override fun handleResponse200(response: Response<String>) {
                val res = response.body().toString()
                val setUserDataResult = mLParams.m_user.setUserData(res)
                // A false result from setUserData fails the login with the login_fail message,
                // even though the HTTP call itself succeeded.
                if (!setUserDataResult) {
                    mOnLoginListener.onLoginFailed(mContext.getString(R.string.login_fail), LOGIN_FAILED)
                } else {
                    mLParams.SetSPstr(SP_USER_ACCOUNT, account)
                    mLParams.SetSPstr(SP_USER_PSW, password)

                    // The member folder is prepared from the account just stored in m_user before
                    // success is reported. As a result, it already exists when the presenter opens
                    // MainActivity.
                    mLParams.InitMemberFolder(mLParams.m_user.m_account)

                    mOnLoginListener.onLoginSuccess("MemberLogin", LOGIN_SUCCESS)
                }
            }

            override fun handleResponseNot200(response: Response<String>) {
                mOnLoginListener.onLoginFailed("network operation failed", LOGIN_FAILED)
            }

            override fun handleConnectFailure() {
                mOnLoginListener.onLoginFailed("connection failed", LOGIN_FAILED)
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                mOnLoginListener.onLoginFailed("connection failed", LOGIN_FAILED)
            }

            override fun handleResponseNull() {
                mOnLoginListener.onLoginFailed(mContext.getString(R.string.no_connection), LOGIN_FAILED)
            }

        })
    }

}
