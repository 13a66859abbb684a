/*
 * Links FragmentGift to GiftModel. getLotteryRecord shows progress and starts the model's request,
 * and the model's callback, registered at construction, hides progress and then either toasts the
 * error or hands the names, counts and icons to the fragment's adapter. getItemParams passes each
 * row index to buildParams.
 */
package net.torbevan.app2.features.gift

class GiftPresenter(private val mFragment: FragmentGift) : GiftModel.OnGiftFunctionListener {
    private val mModel = GiftModel()

    init {
        mModel.setOnGiftFunctionListener(this)
    }

    fun getItemParams(iCount : Int) : String {
        return mModel.buildParams(iCount)
    }

    fun getLotteryRecord() {
        mFragment.showProcess(false)
        mModel.getLotteryRecord()
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onGetFunctionFailed(error: String) {
        mFragment.hideProcess()
        mFragment.showPopToast(error)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onGetFunctionSuccess(functionName: Array<String>, giftCount: Array<String>,
                                      functionPic: IntArray) {
        mFragment.hideProcess()
        mFragment.refreshAdapter(functionName, giftCount, functionPic)
    }
}
