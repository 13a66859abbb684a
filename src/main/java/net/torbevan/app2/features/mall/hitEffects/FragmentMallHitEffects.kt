package net.torbevan.app2.features.mall.hitEffects

import android.view.View
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.base.forMallAndItem.hit.FragmentHitDetail
import net.torbevan.app2.data.CustomHitsData
import net.torbevan.app2.data.EffectStyle
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.features.mall.MallListFragment
import net.torbevan.app2.features.mall.hitEffects.adapter.MallHitEffectsListAdapter
import net.torbevan.app2.tools.HTTPOperations

/**
 * Mall list of hit effects, filtered by name and style (the search box and button live inside the
 * MallSearchLayout, rlSearchLayout); a tap opens the hit detail.
 */
class FragmentMallHitEffects : MallListFragment<MallHitEffectsListAdapter>(
    R.layout.fragment_mall_hit, R.string.effects_hit_function_name,
    FragmentHitDetail::class.java, R.id.mallbg_type
) {
    // This page has the older menu bar: its menu button opens the side menu (MainActivity handles
    // MSG_SHOWMENU); back stays on the device key.
    override fun findTitle(reValue: View): TextView = reValue.findViewById(R.id.tvMenuTitle)

    /**
     * super.refreshView runs first so the base view setup is in place; ivMenu then sends its
     * clicks to onClick below.
     */
    override fun refreshView(reValue: View) {
        super.refreshView(reValue)
        reValue.findViewById<View>(R.id.ivMenu).setOnClickListener(this)
    }

    /**
     * The adapter starts in mall state (STATE_MALL), as the sound page's does.
     */
    override fun createAdapter() =
        MallHitEffectsListAdapter(activity).apply { setStatus(STATE_MALL) }

    override fun setStyleList(styles: ArrayList<EffectStyle>) = mAdapter.setStyleList(styles)

    override fun searchData(key: String, style: EffectStyle) = mAdapter.searchData(key, style)

    override fun fillAdapter(json: String) {
        mAdapter.setHitList(json)
    }

    /**
     * Returns what MallHitsGet gives, null included, for the signed-in user's token.
     */
    override fun fetchList(param: String): String? =
        HTTPOperations.GetInstance().MallHitsGet(letswinParams.m_user.m_token, param)

    /**
     * Null for anything that is not a CustomHitsData, rather than a cast failure.
     */
    override fun itemJson(item: Any?) = (item as? CustomHitsData)?.ToJsonStr()

    override fun onClick(v: View) {
        // Only ivMenu is handled here; every other click falls through to MallListFragment.
        if (v.id == R.id.ivMenu) sendOutMsg(LetswinParams.MSG_SHOWMENU, "") else super.onClick(v)
    }
}
