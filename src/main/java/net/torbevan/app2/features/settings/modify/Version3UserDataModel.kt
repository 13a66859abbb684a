/*
 * Sends and fetches account-deletion requests through the shared network services and passes each
 * outcome to one of two listeners that callers register. The fetch sends only the user token. The
 * delete request also sends a timestamp and an MD5 signature built by toMD5 and toHex. Both
 * listener fields are lateinit, so the matching setter must run before that request's callback
 * fires.
 */
package net.torbevan.app2.features.settings.modify

import android.util.Log
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.tools.network.MyCallBack
import retrofit2.Response

class Version3UserDataModel : BaseModel(), Version3UserDataContract.Model {

    override fun sendDeleteAccountRequest(timeStamp: Int) {

        Log.d("Version3UserDataModel: ", timeStamp.toString())

        // The signature is the lowercase hex MD5 of the user id, the timestamp, the token and the
        // user uuid, joined with + in exactly that order. Changing the order changes the digest.
        networkManager.services.apiSendDeleteAccount(mLParams.m_user.m_token, timeStamp, toMD5(mLParams.m_user.m_id + timeStamp + mLParams.m_user.m_token + mLParams.m_user.m_user_uuid)).enqueue(object : MyCallBack<String> {

            override fun handleResponse200(response: Response<String>) {
                // Kotlin's toString on a null body yields the text "null", so the success listener
                // always gets a string.
                val string: String = response.body().toString()
                mOnSendDeleteAccountListener.onSendDeleteAccountRequestSuccess(string)
            }

            override fun handleConnectFailure() {
                // A connection failure, a non-200 code and an unsuccessful response all report the
                // same fixed text, so the listener cannot tell them apart.
                mOnSendDeleteAccountListener.onSendDeleteAccountRequestFailed("connection failed")
            }


            override fun handleResponseNot200(response: Response<String>) {
                mOnSendDeleteAccountListener.onSendDeleteAccountRequestFailed("connection failed")
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                mOnSendDeleteAccountListener.onSendDeleteAccountRequestFailed("connection failed")
            }

            override fun handleResponseNull() {
                // A null response reports a localized message from resources instead of the fixed
                // text.
                mOnSendDeleteAccountListener.onSendDeleteAccountRequestFailed(mContext.getString(R.string.pop_nodata))
            }
        })
    }

    override fun sendGetDeleteAccountRequest() {
        networkManager.services.apiGetDeleteAccount(mLParams.m_user.m_token).enqueue(object : MyCallBack<String> {

            override fun handleResponse200(response: Response<String>) {
                val string: String = response.body().toString()
                mOnGetDeleteAccountListener.onGetDeleteAccountRequestSuccess(string)
            }

            override fun handleConnectFailure() {
                mOnGetDeleteAccountListener.onGetDeleteAccountRequestFailed("connection failed")
            }

            override fun handleResponseNot200(response: Response<String>) {
                mOnGetDeleteAccountListener.onGetDeleteAccountRequestFailed("connection failed")
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                mOnGetDeleteAccountListener.onGetDeleteAccountRequestFailed("connection failed")
            }

            override fun handleResponseNull() {
                mOnGetDeleteAccountListener.onGetDeleteAccountRequestFailed(mContext.getString(R.string.pop_nodata))
            }
        })
    }

    /**
     * These are set only through the setters below. Reading either one before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnGetDeleteAccountListener: OnGetDeleteAccountListener
    private lateinit var mOnSendDeleteAccountListener: OnSendDeleteAccountListener

    /**
     * Formats each byte as two lowercase hex digits. %02x treats a negative byte as unsigned, so
     * -1 becomes "ff", and a 16-byte MD5 digest becomes 32 characters.
     */
    fun ByteArray.toHex(): String =
            joinToString(separator = "") { String.format("%02x", it) }

    private fun toMD5(input: String): String {
        val digest: MessageDigest = MessageDigest.getInstance("MD5")
        // toByteArray encodes the string as UTF-8 before hashing.
        val digestBytes: ByteArray = digest.digest(input.toByteArray())
        return  digestBytes.toHex().toString()
    }

    // MD5 摘要
    fun encode(password: String): String {
        try {
            val md5 = MessageDigest.getInstance("MD5")
            // 加密 digest 并获得加密后的 byte
            val digest = md5.digest(password.toByteArray())
            // 定义一个字符串缓冲区存储数据
            val buf = StringBuffer()
            // 将原来的 byte 转变为 int 得值
            for (aDigest in digest) {
                // 将所有的值进行与运算
                val result = aDigest.toInt() and 0xff
                // 将所有的值 int 转变为十六进制对应的 字符串
                var hex: String? = Integer.toHexString(result)
                // Integer.toHexString drops leading zeros, so a byte of 10 gives "a", which is
                // padded to "0a" to keep two digits per byte.
                if (hex?.length!! < 2) {
                    hex = "0" + hex
                }
                // 将所有的重新转变后的散列数据添加到缓冲区
                buf.append(hex)
            }
            // 返回加密后的字符串
            return buf.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            // If MD5 is unavailable, the result is an empty string rather than an exception.
            return ""
        }
    }

    override fun setOnGetDeleteAccountListener(listener: OnGetDeleteAccountListener) {
        mOnGetDeleteAccountListener = listener
    }

    override fun setOnSendDeleteAccountListener(listener: OnSendDeleteAccountListener) {
        mOnSendDeleteAccountListener = listener
    }

    /**
     * Receives the outcome of sendGetDeleteAccountRequest: the raw body on a 200 response, or an
     * error message otherwise.
     */
    interface OnGetDeleteAccountListener {
        fun onGetDeleteAccountRequestSuccess(response: String)
        fun onGetDeleteAccountRequestFailed(error: String)
    }

    interface OnSendDeleteAccountListener {
        fun onSendDeleteAccountRequestSuccess(response: String)
        fun onSendDeleteAccountRequestFailed(error: String)
    }
}
