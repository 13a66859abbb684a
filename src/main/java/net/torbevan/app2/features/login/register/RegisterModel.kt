/*
 * Validates registration form fields locally and runs two network steps, a member availability
 * check and the sign-up itself. Every outcome reaches one OnRegisterCheckListener, with failures
 * given as string resource ids. That listener must be set before any check or request, because
 * every reporting path reads it. The full-form check leads to onCheckSuccess, the availability
 * check to onCheckPassToNext, and a sign-up reply of status 400 or 500 to onRegisterSuccess.
 */
package net.torbevan.app2.features.login.register

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.tools.LogUtil
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException
import java.util.regex.Matcher
import java.util.regex.Pattern

class RegisterModel : BaseModel() {
    /**
     * Reading this before setOnRegisterCheckListener throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnRegisterCheckListener: OnRegisterCheckListener

    interface OnRegisterCheckListener {

        fun onCheckFailed(error: Int)

        fun onCheckPassToNext()

        fun onCheckSuccess()

        fun onRegisterSuccess()
    }

    /**
     * Type 1 uses the account rule, 2 the password rule, 3 only an emptiness test and 5 the
     * nickname rule. A passing field produces no callback; only failures reach the listener.
     */
    fun checkField(strField: String, type: Int) {
        // Empty input fails only for types 1, 2 and 3; any other type, including 5, returns
        // silently, so an empty nickname passes.
        if (strField == "") {
            val error: Int = when (type) {
                1 -> R.string.login_accountnull
                2 -> R.string.login_pswnull
                3 -> R.string.str_inputemail

                else -> return
            }
            mOnRegisterCheckListener.onCheckFailed(error)
            return
        } else {
            var error: Int
            var p: Pattern
            var m: Matcher
            // A non-empty type 3 value falls to else and returns, so this overload never checks
            // email format.
            when (type) {
                1 -> {
                    error = R.string.register_account_hint
                    // matches() must cover the whole string: a letter, then 5 to 14 letters,
                    // digits or underscores, 6 to 15 characters in all. "a12345" passes; "1abcde"
                    // and "abcde" fail.
                    p = Pattern.compile("^[A-Za-z][0-9A-Za-z_]{5,14}")
                    m = p.matcher(strField)
                    if (m.matches()) return
                }
                2 -> {
                    error = R.string.register_password_hint
                    // Any 6 to 15 characters other than line terminators: "12345" fails and
                    // "123456" passes.
                    p = Pattern.compile("^.{6,15}")
                    m = p.matcher(strField)
                    if (m.matches()) return
                }
                5 -> {
                    error = R.string.str_nicknamecontain
                    // The test is inverted: the nickname fails when it contains any listed
                    // character, so "bob!" fails and "bob_1" passes.
                    p = Pattern.compile(".*['\"!@#$%^*()/]+.*")
                    m = p.matcher(strField)
                    if (!m.matches()) return
                }

                else -> return
            }
            mOnRegisterCheckListener.onCheckFailed(error)
        }
    }

    /**
     * An empty first argument is reported before comparing; equal strings produce no callback.
     */
    fun checkField(strField1: String, strField2: String) {
        if (strField1 == "") {
            mOnRegisterCheckListener.onCheckFailed(R.string.register_password_input_again)
            return
        }

        if (strField1 != strField2)
            mOnRegisterCheckListener.onCheckFailed(R.string.register_password_inconsistent)
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: account empty, account
     * rule, password empty, password rule, confirmation empty, mismatch, email empty, email
     * format. realName and nickname are not examined. Full success calls onCheckSuccess only when
     * isCheck is true.
     */
    fun checkField(
        account: String, password: String, passwordConfirm: String,
        realName: String, nickname: String, email: String, isCheck: Boolean
    ) {
        val error: Int
        var p: Pattern
        var m: Matcher
        if (account == "") {
            error = R.string.login_accountnull
        } else {
            p = Pattern.compile("^[A-Za-z][0-9A-Za-z_]{5,14}")
            m = p.matcher(account)
            if (!m.matches()) {
                error = R.string.register_account_hint
            } else if (password == "") {
                error = R.string.login_pswnull
            } else {
                p = Pattern.compile("^.{6,15}")
                m = p.matcher(password)
                if (!m.matches()) {
                    error = R.string.register_password_hint
                } else if (passwordConfirm == "") {
                    error = R.string.register_password_input_again
                } else if (password != passwordConfirm) {
                    error = R.string.register_password_inconsistent
                } else {
                    p = Pattern.compile("/['\"!@#$%^&*()/]/g")

                    // Email failures report and return here, so control never reaches the final
                    // onCheckFailed, which relies on error being assigned.
                    if (email == "") {
                        mOnRegisterCheckListener.onCheckFailed(R.string.register_email)
                        return
                    }
                    p = Pattern.compile("^\\w+((-\\w+)|(\\.\\w+))*@[A-Za-z0-9]+(([.\\-])[A-Za-z0-9]+)*\\.[A-Za-z]+$")
                    m = p.matcher(email)
                    if (!m.matches()) {
                        mOnRegisterCheckListener.onCheckFailed(R.string.register_email)
                        return
                    }

                    if (isCheck) mOnRegisterCheckListener.onCheckSuccess()
                    return
                }
            }
        }

        mOnRegisterCheckListener.onCheckFailed(error)
    }

    /**
     * Reads the "error" field of the memberCheck reply: "01", "02" and "03" map to the account,
     * nickname and email check messages, and any other value calls onCheckPassToNext.
     */
    fun checkRegister(account: String, nickname: String, email: String) {
        val call = networkManager.services.memberCheck(account, nickname, email)
        call.enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>?, t: Throwable?) {
                // A timeout gets its own message; every other transport failure becomes
                // unknownerror.
                if (t is SocketTimeoutException) {
                    mOnRegisterCheckListener.onCheckFailed(R.string.time_out)
                } else {
                    mOnRegisterCheckListener.onCheckFailed(R.string.unknownerror)
                }
            }

            override fun onResponse(call: Call<String>?, response: Response<String>?) {
                if (null == response) {
                    mOnRegisterCheckListener.onCheckFailed(R.string.no_connection)
                    return
                }

                if (response.isSuccessful) {
                    val res = response.body().toString()
                    // A body that is not JSON, or has no "error" key, throws here. It is logged,
                    // reported as unknownerror, and ends the callback.
                    val error = try {
                        val obj = JSONObject(res)
                        obj.getString("error")
                    } catch (ex: Exception) {
                        LogUtil.e("RegisterModel", ex.toString())
                        mOnRegisterCheckListener.onCheckFailed(R.string.unknownerror)
                        return
                    }
                    when (error) {
                        "01" -> mOnRegisterCheckListener.onCheckFailed(R.string.register_account_check)
                        "02" -> mOnRegisterCheckListener.onCheckFailed(R.string.register_nickname_check)
                        "03" -> mOnRegisterCheckListener.onCheckFailed(R.string.register_email_check)
                        else -> mOnRegisterCheckListener.onCheckPassToNext()
                    }
                } else {
                    mOnRegisterCheckListener.onCheckFailed(R.string.unknownerror)
                }
            }
        })
    }

    /**
     * RegisterPresenter calls this in its init block, before any other model method.
     */
    fun setOnRegisterCheckListener(listener: OnRegisterCheckListener) {
        this.mOnRegisterCheckListener = listener
    }

    /**
     * Sets the web page on the shared mLParams; setWebParamsPrivacy selects the privacy page
     * instead.
     */
    fun setWebParams() {
        mLParams.webPage = LetswinParams.WebPage.use
    }

    fun setWebParamsPrivacy() {
        mLParams.webPage = LetswinParams.WebPage.privacy
    }

    fun sendRegisterRequest(
        account: String, nickname: String, email: String, realName: String,
        address: String, isMale: Boolean, birthday: String, phone: String,
        password: String, nation: String
    ) {
        // Empty realName and nickname fall back to the account, and address, phone and birthday
        // get fixed placeholders. A non-empty birthday is reordered from its first two characters,
        // the two at positions 3 and 4, and everything from position 6, so "12/31/1990" becomes
        // "1990-12-31". Fewer than 6 characters makes substring throw
        // StringIndexOutOfBoundsException.
        val call = networkManager.services.memberSignUp(
            account,
            if (realName == "") account else realName,
            if (nickname == "") account else nickname,
            if (birthday == "") "00-00-0000"
            else birthday.substring(6, birthday.length) + "-" + birthday.substring(
                0,
                2
            ) + "-" + birthday.substring(3, 5),
            password, nation, email,
            if (address == "") "torbevan" else address,
            if (phone == "") "000" else phone,
            if (isMale) "male" else "female"
        )

        call.enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>?, t: Throwable?) {
                if(t is SocketTimeoutException) {
                    mOnRegisterCheckListener.onCheckFailed(R.string.time_out)
                } else {
                    mOnRegisterCheckListener.onCheckFailed(R.string.unknownerror)
                }
            }

            // A status that is neither 400, 500 nor successful matches no branch, so no listener
            // method runs.
            override fun onResponse(call: Call<String>?, response: Response<String>?) {
                if (null == response) {
                    mOnRegisterCheckListener.onCheckFailed(R.string.no_connection)
                    return
                }

                // Status 400 or 500 is handled as a completed registration
                if (response.code() == 500 || response.code() == 400) {
                    // The account and password are saved through mLParams before the listener is
                    // told.
                    mLParams.SetSPstr("User_account", account)
                    mLParams.SetSPstr("User_password", password)
                    mOnRegisterCheckListener.onRegisterSuccess()
                } else if (response.isSuccessful) {
                    val res = response.body().toString()
                    // Unlike checkRegister, a parse failure here only logs and leaves error empty,
                    // which falls to the else branch and calls onCheckPassToNext.
                    var error = ""
                    try {
                        val obj = JSONObject(res)
                        error = obj.getString("error")
                    } catch (ex: Exception) {
                        LogUtil.e("RegisterModel", ex.toString())
                    }
                    when (error) {
                        "01" -> mOnRegisterCheckListener.onCheckFailed(R.string.register_account_check)
                        "02" -> mOnRegisterCheckListener.onCheckFailed(R.string.register_nickname_check)
                        "03" -> mOnRegisterCheckListener.onCheckFailed(R.string.register_email_check)
                        else -> {
                            mOnRegisterCheckListener.onCheckPassToNext()
                        }
                    }
                }
            }
        })
    }
}
