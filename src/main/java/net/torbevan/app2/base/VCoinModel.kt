/*
 * Base for models that refresh the user's vCoin balance. Each update method enqueues an
 * asynchronous request through NetworkManager's service with the current user token, then maps
 * every MyCallBack outcome to an abstract hook that the subclass implements. Both requests share
 * the same failure hooks and differ only in their success hook, so a failure hook alone does not
 * reveal which request failed.
 */
package net.torbevan.app2.base

import net.torbevan.app2.tools.network.MyCallBack

import retrofit2.Response

/**
 * 購買vCoin模型基底
 */
abstract class VCoinModel : BaseModel() {

    /**
     * Each hook matches one MyCallBack handler: connect failure, null response, not-success
     * response (unknown error), non-200 response (operation failed), and 200 (success).
     */
    abstract fun vCoinConnectFailure()
    abstract fun vCoinResponseNull()
    abstract fun vCoinUnknownError(response: Response<String>)
    abstract fun vCoinOperationFailed(response: Response<String>)
    abstract fun vCoinResponseSuccess(response: Response<String>)
    abstract fun vCoinRechargedAndGiftedResponseSuccess(response: Response<String>)


    fun updateRechargedAndGiftedVCoin() {
        // The first argument is the fixed "detail", and the token is read when the request is
        // made, so it reflects whichever user is logged in at that moment.
        networkManager.services.apiUpdateRechargedAndGiftedVCoin("detail", mLParams.m_user.m_token)
            .enqueue(object : MyCallBack<String> {
                override fun handleConnectFailure() {
                    this@VCoinModel.vCoinConnectFailure()
                }

                override fun handleResponse200(response: Response<String>) {
                    // This is the only outcome that differs from updateVCoin; all failure paths
                    // reach the same hooks.
                    this@VCoinModel.vCoinRechargedAndGiftedResponseSuccess(response)
                }

                override fun handleResponseNot200(response: Response<String>) {
                    this@VCoinModel.vCoinOperationFailed(response)
                }

                override fun handleResponseNotSuccess(response: Response<String>) {
                    this@VCoinModel.vCoinUnknownError(response)
                }

                override fun handleResponseNull() {
                    this@VCoinModel.vCoinResponseNull()
                }
            })
    }

    fun updateVCoin() {
        // Takes only the token; routing matches updateRechargedAndGiftedVCoin except that a 200
        // goes to vCoinResponseSuccess.
        networkManager.services.apiUpdateVCoin(mLParams.m_user.m_token)
            .enqueue(object : MyCallBack<String> {
                override fun handleConnectFailure() {
                    this@VCoinModel.vCoinConnectFailure()
                }

                override fun handleResponse200(response: Response<String>) {
                    this@VCoinModel.vCoinResponseSuccess(response)
                }

                override fun handleResponseNot200(response: Response<String>) {
                    this@VCoinModel.vCoinOperationFailed(response)
                }

                override fun handleResponseNotSuccess(response: Response<String>) {
                    this@VCoinModel.vCoinUnknownError(response)
                }

                override fun handleResponseNull() {
                    this@VCoinModel.vCoinResponseNull()
                }
            })
    }
}
