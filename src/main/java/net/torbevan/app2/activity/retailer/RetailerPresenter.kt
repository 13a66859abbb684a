/*
 * Connects RetailerActivity to a RetailerModel: it registers itself as both of the model's
 * listeners when constructed, forwards QR results and confirm requests to the model, and turns
 * replies into activity calls. A successful confirm resets the UI, a successful scan fills it
 * field by field, and failures with an empty message are dropped without a toast.
 */
package net.torbevan.app2.activity.retailer

class RetailerPresenter(private val mActivity: RetailerActivity) :
    RetailerModel.OnRetailerScanListener, RetailerModel.OnRetailerConfirmListener {

    private val mModel: RetailerModel = RetailerModel()

    override fun onConfirmSuccess() {
        mActivity.resetUI()
    }

    override fun onConfirmFailed(error: String) {
        if (error != "")
            mActivity.showErrorToast(error)
    }

    override fun onScanFailed(error: String) {
        if (error != "")
            mActivity.showErrorToast(error)
    }

    override fun onScanSuccess(data: RetailerScanData) {
        mActivity.updateDealerUI(data.record_id, data.lottery_no, data.machine, data.create_time,
            data.company, data.prize_no, data.prize, data.cash_method, data.account, data.apply_time,
            data.lottery_shop, data.address)
    }

    /**
     * Runs after mModel is initialised, so listeners are in place before any request can be sent.
     */
    init {
        mModel.setOnRetailerScanListener(this)
        mModel.setOnRetailerConfirmListener(this)
    }

    fun setQRResultString(resultString: String) {
        // The literal "empty" is skipped and no request is made.
        if (resultString != "empty")
            run {
                mModel.sendScanResult(resultString)
            }
    }

    fun sendConfirmRequest(iType: Int, strRemark: String) {
        mModel.sendConfirm(iType, strRemark)
    }
}
