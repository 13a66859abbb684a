/*
 * Registers itself as FrameModel's listener when built, requests the frame list, and forwards each
 * result to the fragment as messages.
 */
package net.torbevan.app2.features.mall.frameEffects

class FramePresenter(val mFragment: FragmentMallFrameEffects) : FrameModel.OnGetListListener {

    val mModel: FrameModel = FrameModel()

    companion object {
        private const val MSG_PROCESS = 0x0300
        private const val MSG_SHOW_LIST = 0x0301
    }

    init {
        mModel.setOnGetListListener(this)
    }

    fun getFrameList() {
        // The progress indicator turns on here, and both callbacks turn it off before showing the
        // list or the error.
        mFragment.goInFragment(MSG_PROCESS, "TRUE")
        mModel.sendGetListRequest("fx_.plb")
    }

    override fun onGetListSuccess(response: String) {
        mFragment.goInFragment(MSG_PROCESS, "FALSE")
        mFragment.goInFragment(MSG_SHOW_LIST, response)
    }

    override fun onGetListFailed(error: String) {
        mFragment.goInFragment(MSG_PROCESS, "FALSE")
        mFragment.showPopToast(error)
    }
}
