/*
 * Connects a lottery fragment to a LotteryModel. Public methods show a progress indicator and then
 * start a model request. The model answers through the four listener interfaces, which this class
 * registers on itself in init. Every callback first hides progress, then passes data or an error
 * to the fragment. A successful onGetSuccess starts a prize list request, so getLottery is
 * followed by getPrizeList.
 */
package net.torbevan.app2.features.lottery

import net.torbevan.app2.R
import net.torbevan.app2.features.lottery.data.AwardData

class LotteryPresenter(private val mFragment: FragmentLottery) : LotteryModel.OnLotteryListListener,
    LotteryModel.OnLotteryAwardListener,
    LotteryModel.OnGetLotteryListListener, LotteryModel.OnVCoinListener {
    /**
     * This is declared above the init block, so it is already built when init registers the
     * listeners on it.
     */
    private val mModel: LotteryModel = LotteryModel()
    private fun sendPrizeListRequest() {
        mFragment.showProcess(false)
        mModel.getPrizeList()
    }

    fun checkVPoint() {
        mFragment.showProcess(false)
        mModel.updateRechargedAndGiftedVCoin()
    }

    override fun onVCoinUpdateSuccess(point: String) {
        mFragment.hideProcess()
        mFragment.updateVCoin(point)
    }

    override fun onVCoinUpdateFailed(error: String) {
        mFragment.hideProcess()
        mFragment.showPopToast(error)
    }

    override fun onVCoinRechargedAndGiftedUpdateSuccess(recharged: String, gifted: String) {
        mFragment.hideProcess()
        mFragment.updateVCoin(recharged)
        mFragment.updateGiftedVCoin(gifted)
    }

    /**
     * The array needs at least four elements; index 3 is the highest one read.
     */
    override fun onGetSuccess(price: Array<Int>) {
        mFragment.hideProcess()
        // The arguments go in the order 3, 1, 2. For price = [5, 10, 20, 30], the call is
        // setPrice(30, 10, 20) and updateUI("5").
        mFragment.setPrice(price[3], price[1], price[2])
        mFragment.updateUI(price[0].toString())
        // progress is hidden and then shown again here, because the prize list request is chained
        // onto this success.
        sendPrizeListRequest()
    }

    override fun onGetListSuccess(strPrizeMsgArray: Array<String?>) {
        mFragment.hideProcess()
        mFragment.updatePrizeList(strPrizeMsgArray)
    }

    override fun onGetListFailed() {
        mFragment.hideProcess()
    }

    override fun onGetFailed(error: String) {
        mFragment.hideProcess()
        // The strings are matched exactly. Any other error only hides progress and shows no
        // message.
        when (error) {
            "Disconnect" -> mFragment.showPopToast(R.string.pop_serverdisconnect)
            "net.torbevan.app2.activity end" -> mFragment.showDialog(9998)
        }
    }

    fun sendGetLotteryListRequest() {
        mFragment.showProcess(false)
        mModel.getLottery()
    }

    fun sendGetAwardRequest(type: String, betCoin: Int) {
        mFragment.showProcess(false)
        // getAward takes betCoin first and type second, the reverse of this method's parameters.
        mModel.getAward(betCoin, type)
    }

    override fun onGetAwardSuccess(round: Int, rotateAngle: Int, data: AwardData) {
        mFragment.hideProcess()
        mFragment.rotate(round, rotateAngle, data)
    }

    override fun onGetAwardFailed(error: String) {
        mFragment.hideProcess()
        when (error) {
            "Disconnect" -> mFragment.showPopToast(R.string.pop_serverdisconnect)
            "vpoint_not_enough" -> mFragment.showDialog(9999)
            "net.torbevan.app2.activity end" -> mFragment.showDialog(9998)
        }
        // This runs after the when for every failure, including errors that match none of its
        // branches.
        mFragment.resetGoBtn()
    }

    init {
        // 设置接口
        mModel.setOnLotteryListListener(this)
        mModel.setOnLotteryAwardListener(this)
        mModel.setOnGetLotteryListListener(this)
        mModel.setOnVCoinListener(this)
    }
}
