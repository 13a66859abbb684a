/*
 * Requests the purchased physical goods with 1, the user's country and token, and reports the
 * outcome to the one registered OnGetListListener. Every callback branch makes exactly one
 * listener call: a non-null body goes to onGetListSuccess, and every other outcome goes to
 * onGetListFailed with a message. setOnGetListListener must run before any callback fires, because
 * the listener is lateinit and would throw if unset.
 */
package net.torbevan.app2.features.mall.PhysicalGoods.history

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.data.UserPhysicalGoods
import net.torbevan.app2.tools.network.MyCallBack

import retrofit2.Response

/**
 * 获取实物商品列表Model
 */
class PhysicalGoodsHistoryModel : BaseModel() {

    /**
     * Only one listener is held. Setting it again replaces the previous one.
     */
    private lateinit var mOnGetListListener: OnGetListListener

    interface OnGetListListener {
        fun onGetListSuccess(response: List<UserPhysicalGoods>)
        fun onGetListFailed(error: String)
    }

    /**
     * 发送获取实物商品列表请求
     */
    fun sendGetListRequest() {
        networkManager.services
            .apiGetPurchasedPhysicalGoods(1,
                mLParams.m_user.getCountry(mContext),
                mLParams.m_user.m_token)
            .enqueue(object : MyCallBack<List<UserPhysicalGoods>> {
                override fun handleResponse200(response: Response<List<UserPhysicalGoods>>) {
                    val res = response.body()
                    // A 200 response with a null body is reported as a failure, using the same
                    // localized no-data text as handleResponseNull.
                    if (res != null)
                        mOnGetListListener.onGetListSuccess(res)
                    else
                        mOnGetListListener.onGetListFailed(mContext.getString(R.string.pop_nodata))
                }
                override fun handleResponseNot200(response: Response<List<UserPhysicalGoods>>) {
                    // The non-200, unsuccessful and connection-failure branches pass fixed English
                    // strings, not localized resources.
                    mOnGetListListener.onGetListFailed("network operation failed")
                }
                override fun handleResponseNotSuccess(response: Response<List<UserPhysicalGoods>>) {
                    mOnGetListListener.onGetListFailed("unknown error")
                }
                override fun handleResponseNull() {
                    mOnGetListListener.onGetListFailed(mContext.getString(R.string.pop_nodata))
                }

                override fun handleConnectFailure() {
                    mOnGetListListener.onGetListFailed("connection failed")
                }

            })
    }

    fun setOnGetListListener(listener: OnGetListListener) {
        this.mOnGetListListener = listener
    }
}
