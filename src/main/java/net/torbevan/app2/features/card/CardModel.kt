/*
 * Wraps the card endpoints behind listener callbacks. Each send method enqueues one request with
 * the user's token from mLParams, and it turns each MyCallBack branch into a success call or a
 * failure string on the matching listener. Adding a card takes two steps: a passed check starts
 * the bind request by itself, and both steps report to the bind listener. Fetching cards rebuilds
 * the user's m_card list and the alData display rows from the response. The listeners are
 * lateinit, so the matching setter must run before any response arrives that uses it.
 */
package net.torbevan.app2.features.card

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.data.UserCard
import net.torbevan.app2.data.VNameValuePair
import net.torbevan.app2.tools.network.MyCallBack
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

class CardModel : BaseModel()
{

    /**
     * Display rows rebuilt on each successful fetch. The same list instance is handed to
     * onGetCardSuccess, so a receiver that keeps it sees the next fetch clear and refill it.
     */
    var alData = arrayListOf<VNameValuePair>()

    /**
     * Each listener is lateinit. If a callback fires before its setter has run, it throws
     * UninitializedPropertyAccessException instead of being dropped.
     */
    private lateinit var mOnGetCardListener: OnGetCardListener
    private lateinit var mOnBindCardListener: OnBindCardListener
    private lateinit var mOnCardUnbindListener: OnCardUnbindListener

    interface OnGetCardListener
    {
        fun onGetCardSuccess(alData: ArrayList<VNameValuePair>)
        fun onGetCardFailed(error: String)
    }

    interface OnBindCardListener
    {
        fun onBindSuccess()
        fun onBindFailed(error: String)
        // Reported for a rejected check and for every transport failure of the check request.
        // onBindFailed covers only the bind request.
        fun onCheckFailed(error: String)
    }

    interface OnCardUnbindListener
    {
        fun onSendCardUnbindSuccess()
        fun onSendCardUnbindFailed(error: String)
    }

    /**
     * Set the callback for different requests
     */
    fun setOnBindCardListener(listener: OnBindCardListener)
    {
        mOnBindCardListener = listener
    }

    fun setOnCardUnbindListener(listener: OnCardUnbindListener)
    {
        mOnCardUnbindListener = listener
    }

    fun setOnGetCardListener(listener: OnGetCardListener)
    {
        mOnGetCardListener = listener
    }

    /**
     * Send an api request to check if the card is valid, if it valid then call the bind card request
     * Any error will invoke call the failed callback.
     */
    fun sendCheckCardRequest(cardNo: String)
    {
        // The check response body must be a JSON object with an error field, because getString
        // reads it without a fallback and its value picks the outcome below.
        networkManager.services
            .apiCheckCard(mLParams.m_user.m_token, cardNo)
            .enqueue(object : MyCallBack<String>
            {
                override fun handleResponse200(response: Response<String>)
                {
                    val strResponse = response.body().toString()

                    // Only the codes "01" (invalid) and "02" (already used) stop the flow. Any
                    // other value, e.g. "00", falls through to the bind request with the same card
                    // number, so a successful add reports through onBindSuccess, not through a
                    // check callback.
                    when (JSONObject(strResponse).getString("error"))
                    {
                        "01" -> mOnBindCardListener.
                                    onCheckFailed(mContext.getString(R.string.cards_invalid))
                        "02" -> mOnBindCardListener.
                                    onCheckFailed(mContext.getString(R.string.cards_has_been_used))
                        else -> this@CardModel.sendBindCardRequest(cardNo)
                    }
                }

                override fun handleResponseNot200(response: Response<String>)
                {
                    // Transport failures of the check send fixed English texts, unlike the two
                    // rejection codes, which use localized string resources.
                    mOnBindCardListener.
                            onCheckFailed("network operation failed")
                }

                override fun handleResponseNotSuccess(response: Response<String>)
                {
                    mOnBindCardListener.onCheckFailed("unknown error")
                }

                override fun handleConnectFailure()
                {
                    mOnBindCardListener.onCheckFailed("connection failed")
                }

                override fun handleResponseNull()
                {
                    mOnBindCardListener.onCheckFailed("no data")
                }

            })
    }

    /**
     * Send a api request to bind the new card.
     * Any error will invoke call the failed callback.
     */
    fun sendBindCardRequest(cardNo: String)
    {
        networkManager.services
            .apiBindCard(mLParams.m_user.m_token, cardNo)
            .enqueue(object : MyCallBack<String>
            {
                override fun handleResponse200(response: Response<String>)
                {
                    val strResponse = response.body().toString()
                    //Save the returned card information
                    mLParams.m_user.SetUserCards(strResponse)

                    // Success is signalled only after SetUserCards has run on the raw body.
                    mOnBindCardListener.onBindSuccess()
                }

                override fun handleResponseNot200(response: Response<String>)
                {
                    //Pass an invalid notification
                    mOnBindCardListener.onBindFailed("network operation failed")
                }

                override fun handleResponseNotSuccess(response: Response<String>)
                {
                    //Pass an invalid notification
                    mOnBindCardListener.onBindFailed("unknown error")
                }

                override fun handleConnectFailure()
                {
                    //Pass an invalid notification
                    mOnBindCardListener.onBindFailed("connection failed")
                }

                override fun handleResponseNull()
                {
                    //Pass an invalid notification
                    mOnBindCardListener.onBindFailed("no data")
                }

            })
    }

    /**
     * Send a api request to get the current binding card information.
     * Any error will invoke call the failed callback.
     */
    fun sendGetCard()
    {
        networkManager.services
            .apiCardGet(mLParams.m_user.m_token)
            .enqueue(object : MyCallBack<String>
            {
                override fun handleResponse200(response: Response<String>)
                {
                    val strContent = response.body().toString()

                    // The listener call runs inside this try as well, so a JSON error and an
                    // exception thrown by onGetCardSuccess are both reported as "parse failed".
                    try
                    {
                        //Parse member card
                        val arrCards = JSONArray(strContent)
                        // The stored list is cleared only after the body has parsed as an array. A
                        // non-array body leaves m_card untouched, while a non-object element hit
                        // mid-loop leaves m_card partly rebuilt and alData unchanged.
                        if (mLParams.m_user.m_card.size > 0)
                        {
                            mLParams.m_user.m_card.clear()
                        }
                        for (iCard in 0 until arrCards.length())
                        {
                            val jsCard = arrCards.getJSONObject(iCard)
                            // Entries without a "no" key are skipped instead of failing the whole
                            // parse.
                            if (!jsCard.has("no"))
                            {
                                continue
                            }
                            val strCardNO = jsCard.optString("no", "")
                            // Numbers must be non-empty and at least 10 characters long:
                            // "1234567890" is kept, while "123456789" is dropped without notice.
                            // Every kept card starts with the flag false.
                            if (strCardNO != "" && strCardNO.length > 9)
                            {
                                mLParams.m_user.m_card.add(UserCard(strCardNO, false))
                            }
                        }
                        // alData mirrors m_card one to one, each row labelled "Card number", so
                        // row order follows the response order of the kept cards.
                        alData.clear()
                        for (i in mLParams.m_user.m_card.indices)
                        {
                            alData.add(
                                VNameValuePair(
                                    "Card number",
                                    mLParams.m_user.m_card[i].m_CardNo
                                )
                            )
                        }

                        //Pass success message
                        mOnGetCardListener.onGetCardSuccess(alData = alData)
                    }
                    catch (e: Exception)
                    {
                        //Pass failure message
                        mOnGetCardListener.onGetCardFailed("parse failed")
                    }

                }

                override fun handleResponseNot200(response: Response<String>)
                {
                    //Pass failure message
                    mOnGetCardListener.onGetCardFailed("network operation failed")
                }

                override fun handleResponseNotSuccess(response: Response<String>)
                {
                    //Pass failure message
                    mOnGetCardListener.onGetCardFailed("unknown error")
                }

                override fun handleConnectFailure()
                {
                    //Pass failure message
                    mOnGetCardListener.onGetCardFailed("connection failed")
                }

                override fun handleResponseNull()
                {
                    //Pass failure message
                    mOnGetCardListener.onGetCardFailed("no data")
                }

            })
    }

    /**
     * Unbinds a card on the server. The success branch ignores the body and leaves m_card as it
     * is, so the local list changes only on the next sendGetCard.
     */
    fun sendCardUnbindRequest(cardNo: String)
    {
        networkManager.services.apiCardUnbind(mLParams.m_user.m_token, cardNo).enqueue(object : MyCallBack<String>
        {
            override fun handleResponse200(response: Response<String>)
            {
                mOnCardUnbindListener.onSendCardUnbindSuccess()
            }

            override fun handleResponseNot200(response: Response<String>)
            {
                mOnCardUnbindListener.onSendCardUnbindFailed("network operation failed")
            }

            override fun handleResponseNotSuccess(response: Response<String>)
            {
                mOnCardUnbindListener.onSendCardUnbindFailed("unknown error")
            }

            override fun handleConnectFailure()
            {
                mOnCardUnbindListener.onSendCardUnbindFailed("connection failed")
            }

            override fun handleResponseNull()
            {
                mOnCardUnbindListener.onSendCardUnbindFailed("no data")
            }
        })
    }

    fun getCardNo(): String
    {
        // Prefixes the number with "NO" and a fullwidth colon (U+FF1A). It reads mCurrentEditCard,
        // which this class never sets.
        return "NO\uff1a${mLParams.m_user.mCurrentEditCard.m_CardNo}"
    }

}
