package net.torbevan.app2.features.mall.soundEffects

import android.view.View

import net.torbevan.app2.R
import net.torbevan.app2.base.forMallAndItem.sound.FragmentSoundDetail
import net.torbevan.app2.data.CustomSoundData
import net.torbevan.app2.data.EffectStyle
import net.torbevan.app2.features.mall.MallListFragment
import net.torbevan.app2.features.mall.soundEffects.adapter.MallSoundEffectsListAdapter

/**
 * Mall list of sound effects, loaded through SoundPresenter and filtered by name and style; a tap
 * opens the sound detail.
 */
class FragmentMallSoundEffects : MallListFragment<MallSoundEffectsListAdapter>(
    R.layout.fragment_mall_sound, R.string.effects_sound_function_name,
    FragmentSoundDetail::class.java
) {
    /**
     * Set in refreshView; loadList reads it, so a load before refreshView throws on the lateinit.
     */
    private lateinit var mPresenter: SoundPresenter

    // SoundPresenter shows its own failure toast.
    override val toastNoData = false

    override fun refreshView(reValue: View) {
        super.refreshView(reValue)
        // A new presenter on every refreshView, bound to this fragment.
        mPresenter = SoundPresenter(this)
    }

    override fun createAdapter() =
        MallSoundEffectsListAdapter(activity).apply { setStatus(STATE_MALL) }

    override fun setStyleList(styles: ArrayList<EffectStyle>) = mAdapter.setStyleList(styles)

    override fun searchData(key: String, style: EffectStyle) = mAdapter.searchData(key, style)

    override fun fillAdapter(json: String) {
        mAdapter.setListJson(json)
    }

    // The presenter answers through goInFragment with MSG_PROCESS and MSG_SHOW_LIST.
    override fun loadList() = mPresenter.getSoundList()

    /**
     * Null for anything that is not a CustomSoundData, rather than a cast failure.
     */
    override fun itemJson(item: Any?) = (item as? CustomSoundData)?.ToJsonStr()
}
