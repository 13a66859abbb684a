/*
 * Runs the login flow for two account kinds, members and retailers, and reports each outcome to an
 * OnLoginListener. loginCheck validates the input, picks the member or retailer endpoint from
 * mBIsMember and enqueues the call. A member reply of "1" leads on to getUserData, which fills the
 * shared user record in mLParams and starts the avatar and region image loads. The listener must
 * be set with setLoginListener before any other public call. mBIsLogin blocks a second request
 * until loginFinished clears it.
 */
package net.torbevan.app2.features.login

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import java.io.File

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.tools.BitmapCompress
import net.torbevan.app2.tools.LogUtil
import net.torbevan.app2.tools.network.MyCallBack
import net.torbevan.app2.tools.writeFile.WriteFileUtils

import retrofit2.Call
import retrofit2.Response

class LoginModel : BaseModel() {
    // SharedPreferences keys and login result codes
    companion object {
        /**
         * Keys under which the last accepted account and password are saved through
         * mLParams.SetSPstr, and which initCheck reads back.
         */
        const val SP_USER_ACCOUNT = "User_account"
        const val SP_USER_PSW = "User_password"

        /**
         * Codes sent with every success and failure callback; all failures share LOGIN_FAILED, so
         * only the message text tells them apart.
         */
        const val LOGIN_SUCCESS = 1000
        const val LOGIN_FAILED = 9999
    }

    //登入監聽
    interface OnLoginListener {
        /**
         * response is a tag, "MemberLogin" or "RetailerLogin", not the server body.
         */
        fun onLoginSuccess(response: String, requestCode: Int)
        fun onLoginFailed(error: String, requestCode: Int)
        fun onInitUI(account: String, password: String)
        fun onUpdateUI()
    }

    /**
     * Is lateinit, so initCheck, loginCheck or any callback run before setLoginListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnLoginListener: OnLoginListener
    private var mBIsMember: Boolean
    /**
     * True while a request is in flight; loginCheck ignores new calls while it is set, and
     * loginFinished clears it.
     */
    private var mBIsLogin: Boolean = false

    /**
     * Declared before the init block because Kotlin runs property initializers and init blocks in
     * source order, and init reads this.
     */
    private val mSP: SharedPreferences = mContext.getSharedPreferences("Login", Context.MODE_PRIVATE)

    init {
        // The stored flag is the inverse, isRetailer; a missing key reads as true, so without a
        // saved choice the model starts in retailer mode.
        mBIsMember = !mSP.getBoolean("isRetailer", true)
    }

    /**
     * Loads url as a bitmap with no target view, stores it as the user's region picture and writes
     * a copy to absolutePath + dirName/fileName.
     */
    private fun getImg(url: String, fileName: String, dirName: String) {
        Glide.with(mContext)
            .asBitmap()
            .load(url)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    LogUtil.e("onLoadFailed", e.toString())
                    // Returning false lets Glide go on with its normal failure handling; no
                    // fallback image is set on this path.
                    return false
                }

                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    if (resource != null) {
                        mLParams.m_user.mPicRegion = resource
                        val path: String = mLParams.absolutePath + dirName
                        WriteFileUtils.getInstance().writeToLocal(path, fileName, resource)
                    } else {
                        // A null bitmap falls back to the bundled loading drawable, so mPicRegion
                        // is still set.
                        mLParams.m_user.mPicRegion = BitmapFactory.decodeResource(mContext.resources, R.drawable.loading)
                    }
                    return false
                }
            }).submit()
    }

    //login finished, notify UI
    private fun loginFinished() {
        // Cleared before the UI is notified, so onUpdateUI may start another login at once.
        mBIsLogin = false
        mOnLoginListener.onUpdateUI()
    }

    /************************Public Function**************************/

    fun forgetPassword() {
        // Only records which web page to show; the navigation itself happens elsewhere.
        mLParams.webPage = LetswinParams.WebPage.password
    }

    //get player data
    fun getUserData(strAccount: String, strPassword: String) {
        // Uses the token that SetUserLoginData stored in loginCheck, so it is called only after a
        // member login reply of "1".
        val call: Call<String> = networkManager.services.getUserData(mLParams.m_user.m_token)
        call.enqueue(object : MyCallBack<String> {
            override fun handleResponse200(response: Response<String>) {
                val strResult: String = response.body().toString()

                // A reply that cannot be parsed counts as a failed login, and the credentials are
                // saved only after this check passes.
                if (!mLParams.m_user.setUserData(strResult)) {      //anaylsis str and set user data
                    mOnLoginListener.onLoginFailed(mContext.getString(R.string.login_fail), LOGIN_FAILED)
                    loginFinished()
                    return
                }
                mLParams.SetSPstr(SP_USER_ACCOUNT, strAccount)
                mLParams.SetSPstr(SP_USER_PSW, strPassword)
                mLParams.InitMemberFolder(mLParams.m_user.m_account) //init user file
                // Both image loads are started but not awaited; onLoginSuccess fires right away,
                // so the pictures may arrive after the UI has moved on.
                getUserPic()
                getUserRegionPic()
                mOnLoginListener.onLoginSuccess("MemberLogin", LOGIN_SUCCESS)
            }

            // Every failure path reports the error and calls loginFinished, so mBIsLogin is
            // cleared.
            override fun handleResponseNull() {
                mOnLoginListener.onLoginFailed(mContext.getString(R.string.no_connection), LOGIN_FAILED)
                loginFinished()
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                mOnLoginListener.onLoginFailed(mContext.getString(R.string.no_connection), LOGIN_FAILED)
                loginFinished()
            }

            override fun handleResponseNot200(response: Response<String>) {
                mOnLoginListener.onLoginFailed(mContext.getString(R.string.no_connection), LOGIN_FAILED)
                loginFinished()
            }

            override fun handleConnectFailure() {
                mOnLoginListener.onLoginFailed("connection failed", LOGIN_FAILED)
                loginFinished()
            }
        })
    }

    //get user icon
    fun getUserPic() {
        val nWidth = mLParams.screenWidth
        // The size is the largest of three values; for example, with a 1080 px screen and DpToPx
        // giving 120, 390, 60 and 210 for 40, 130, 20 and 70, the candidates are 240, 285 and 210,
        // so the icon is 285 px.
        var nWorkHW = (nWidth - mLParams.DpToPx(40)) / 4 //size of work icon H W
        var nN = (nWidth - mLParams.DpToPx(130)) / 2 -
                mLParams.DpToPx(20)
        val nU = mLParams.DpToPx(70)
        if (nWorkHW <= nN) nWorkHW = nN
        if (nWorkHW <= nU) nWorkHW = nU
        Glide.with(mContext)
            .asBitmap()
            .load(mLParams.m_user.m_pic)
            .apply(RequestOptions().override(nWorkHW, nWorkHW))
            .listener(object : RequestListener<Bitmap?> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap?>?, isFirstResource: Boolean): Boolean {
                    LogUtil.e("onLoadFailed", e.toString())
                    return false
                }

                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    if (resource != null)
                        // Stored with rounded corners; on a failed load m_userpicbitmap is left as
                        // it was.
                        mLParams.m_user.m_userpicbitmap = BitmapCompress.getRoundedCornerBitmap(resource)
                    return false
                }
            }).submit()
    }

    //get user region picture
    fun getUserRegionPic() {
        // The official nation icon endpoint is chosen only when the configured server string
        // equals this fixed address.
        val strUrl: String = if (mContext.getString(R.string.server) == "http://api.game-server.example/") mContext.getString(R.string.api_nation_icon_offical) else mContext.getString(R.string.api_nation_icon)
        val f = File(mLParams.absolutePath + mContext.getString(R.string.bg_dir), mLParams.m_user.m_nation + ".jpg")
        // Downloads only when no cached file exists, named after the user's nation plus ".jpg".
        if (!f.exists()) getImg(strUrl, mLParams.m_user.m_nation + ".jpg"
                , mContext.getString(R.string.flags_dir))
    }

    fun initCheck() {
        //check details
        if (mLParams.GetSp().contains(SP_USER_ACCOUNT) && mLParams.GetSp().contains(SP_USER_PSW)) {
            val strAccount: String? = mLParams.GetSPstr(SP_USER_ACCOUNT)
            val strPsw: String? = mLParams.GetSPstr(SP_USER_PSW)
            // Saved values reach the UI only when the account is over 3 characters and the
            // password over 5; otherwise no callback is made.
            if (strAccount != null && strAccount.length > 3 && strPsw != null && strPsw.length > 5)
                mOnLoginListener.onInitUI(strAccount, strPsw) //init account & password
        } else {
            // With either key missing, the fields are cleared.
            mOnLoginListener.onInitUI("", "") //init account & password
        }
    }

    fun loginCheck(strAccount: String, strPassword: String) {
        if (mBIsLogin) return     //second button
        //check account info
        var msg: String? = null
        when {
            // Checks run in order: an empty account first, then a password under 6 characters; for
            // example, "abc" as the password gives the too-short message.
            strAccount.isEmpty() -> msg = mContext.getString(R.string.login_accountnull)
            strPassword.length < 6 -> msg = mContext.getString(R.string.login_pswtooshort)
            else -> {
                mBIsLogin = true //second button
                // Clears the user record before a new request, so a failed attempt leaves nothing
                // from an earlier one.
                mLParams.m_user.initUserData()
                //check member or retailer
                val bIsMember = mBIsMember
                val call: Call<String> = if (bIsMember) {
                    val strToken: String = mLParams.strDeviceToken
                    val strDevice: String = mLParams.androidApp
                    val strSystem: String = mLParams.system
                    // A member login also sends the device token, app and system values from
                    // mLParams.
                    networkManager.services.memberLogin(strAccount,
                            strPassword, "1", "1",
                            strToken, strDevice, strSystem)
                } else {
                    networkManager.services.retailerLogin(strAccount, strPassword)
                }
                call.enqueue(object : MyCallBack<String> {
                    override fun handleResponse200(response: Response<String>) {
                        val strResult: String = response.body().toString()
                        when (bIsMember) {
                            true -> {
                                //check login data
                                val strLoginInfo: String = mLParams.m_user.SetUserLoginData(strResult)
                                // "-1" means locked, "0" means a server problem, "1" means the
                                // token was obtained; any other string is shown as the error
                                // itself.
                                if (strLoginInfo == "-1") mOnLoginListener.onLoginFailed(mContext.getString(R.string.login_locked), LOGIN_FAILED) else if (strLoginInfo == "0") mOnLoginListener.onLoginFailed(mContext.getString(R.string.pop_serverdisconnect), LOGIN_FAILED) else if (strLoginInfo == "1") { //get token success
                                    mLParams.m_user.m_account = strAccount
                                    mLParams.m_user.m_password = strPassword
                                    // get user data
                                    getUserData(strAccount, strPassword)
                                    // return skips the loginFinished below; getUserData calls it
                                    // on its own failure paths.
                                    return
                                } else mOnLoginListener.onLoginFailed(strLoginInfo, LOGIN_FAILED)
                            }
                            false -> {
                                // The raw reply body is kept as the retailer token in the Login
                                // preferences file.
                                mSP.edit().putString("RetailerToken", strResult).apply()
                                mLParams.m_user.m_account = strAccount
                                mLParams.m_user.m_password = strPassword
                                mLParams.SetSPstr(SP_USER_ACCOUNT, strAccount)
                                mLParams.SetSPstr(SP_USER_PSW, strPassword)
                                mOnLoginListener.onLoginSuccess("RetailerLogin", LOGIN_SUCCESS)
                            }
                        }
                        loginFinished()
                    }

                    override fun handleResponseNull() {
                        mOnLoginListener.onLoginFailed(mContext.getString(R.string.no_connection), LOGIN_FAILED)
                        loginFinished()
                    }

                    override fun handleResponseNotSuccess(response: Response<String>) {
                        // A member failure reads as a server disconnect, a retailer failure as no
                        // connection.
                        val strError: String = if (bIsMember) mContext.getString(R.string.pop_serverdisconnect) else mContext.getString(R.string.no_connection)
                        mOnLoginListener.onLoginFailed(strError, LOGIN_FAILED)
                        loginFinished()
                    }

                    override fun handleResponseNot200(response: Response<String>) {
                        mOnLoginListener.onLoginFailed("network operation failed", LOGIN_FAILED)
                        loginFinished()
                    }

                    override fun handleConnectFailure() {
                        mOnLoginListener.onLoginFailed("connection failed", LOGIN_FAILED)
                        loginFinished()
                    }
                })
            }
        }
        // Reached only after a validation failure, because the request branch leaves msg null.
        if (msg != null) {
            mOnLoginListener.onLoginFailed(msg, LOGIN_FAILED)
            loginFinished()
        }
    }


    //set listener
    fun setLoginListener(listener: OnLoginListener) {
        mOnLoginListener = listener
    }

    //set member or retailer
    fun setLoginType(isMember: Boolean) {
        mBIsMember = isMember
        // Saved inverted, matching the isRetailer read in init.
        mSP.edit().putBoolean("isRetailer", !mBIsMember).apply()
    }
}
