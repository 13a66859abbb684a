package net.torbevan.app2.features.mall.frameEffects

import android.view.View

import net.torbevan.app2.R
import net.torbevan.app2.base.forMallAndItem.frame.FragmentFrameDetail
import net.torbevan.app2.data.CustomFrameData
import net.torbevan.app2.data.EffectStyle
import net.torbevan.app2.features.mall.MallListFragment
import net.torbevan.app2.features.mall.frameEffects.adapter.MallFrameEffectsListAdapter

/**
 * Mall list of frame effects, loaded through FramePresenter and filtered by name and style; a tap
 * opens the frame detail.
 */
class FragmentMallFrameEffects : MallListFragment<MallFrameEffectsListAdapter>(
    R.layout.fragment_mall_frame, R.string.effects_frame_function_name,
    FragmentFrameDetail::class.java
) {
    private lateinit var mPresenter: FramePresenter

    // FramePresenter shows its own failure toast.
    override val toastNoData = false

    override fun refreshView(reValue: View) {
        super.refreshView(reValue)
        // The presenter must exist before onShown calls loadList; it is created after the views
        // are bound.
        mPresenter = FramePresenter(this)
    }

    override fun createAdapter() =
        MallFrameEffectsListAdapter(activity).apply { setStatus(STATE_MALL) }

    override fun setStyleList(styles: ArrayList<EffectStyle>) = mAdapter.setStyleList(styles)

    override fun searchData(key: String, style: EffectStyle) = mAdapter.searchData(key, style)

    override fun fillAdapter(json: String) {
        // There is no kind filter here: the whole list goes to the adapter, and only name and
        // style filter it.
        mAdapter.setListJson(json)
    }

    // The presenter answers through goInFragment with MSG_PROCESS and MSG_SHOW_LIST.
    override fun loadList() = mPresenter.getFrameList()

    override fun itemJson(item: Any?) = (item as? CustomFrameData)?.ToJsonStr()
}
