/*
 * Connects FragmentHotEffects to HotModel: it registers as the model's list listener, sends the
 * fragment a TRUE process message before a list request and FALSE when it ends, and then hands
 * back the response or the error.
 */
package net.torbevan.app2.features.mall.HotEffects

class HotPresenter(val mFragment: FragmentHotEffects) : HotModel.OnGetListListener {
    companion object {
        private const val MSG_PROCESS = 768
        private const val MSG_SHOW_LIST = 769
    }
    val mModel: HotModel = HotModel()

    init {
        mModel.setOnGetListListener(this)
    }

    fun getDartList() {
        mFragment.goInFragment(MSG_PROCESS, "TRUE")
        mModel.sendGetListRequest()
    }

    override fun onGetListFailed(error: String) {
        mFragment.goInFragment(MSG_PROCESS, "FALSE")
        mFragment.showPopToast(error)
    }

    override fun onGetListSuccess(response: String) {
        // The FALSE process message goes first, then the raw response string.
        mFragment.goInFragment(MSG_PROCESS, "FALSE")
        mFragment.goInFragment(MSG_SHOW_LIST, response)
    }
}
