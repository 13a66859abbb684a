/*
 * Connects the fragment to SoundModel by registering as its list listener in init. Each list
 * request first turns the fragment's progress state on, and each callback turns it off again
 * before either toasting the error or passing the raw response on to be shown.
 */
package net.torbevan.app2.features.mall.soundEffects

class SoundPresenter(val mFragment:FragmentMallSoundEffects) : SoundModel.OnGetListListener {

    val mModel: SoundModel = SoundModel()

    init {
        mModel.setOnGetListListener(this)
    }

    fun getSoundList() {
        mFragment.goInFragment(MSG_PROCESS, "TRUE")
        mModel.sendGetListRequest("fx_.wav")
    }

    override fun onGetListFailed(error: String) {
        mFragment.goInFragment(MSG_PROCESS, "FALSE")
        mFragment.showPopToast(error)
    }

    override fun onGetListSuccess(response: String) {
        mFragment.goInFragment(MSG_PROCESS, "FALSE")
        mFragment.goInFragment(MSG_SHOW_LIST, response)
    }

    companion object {
        private val MSG_PROCESS = 0x300
        private val MSG_SHOW_LIST = 0x301
    }

}
