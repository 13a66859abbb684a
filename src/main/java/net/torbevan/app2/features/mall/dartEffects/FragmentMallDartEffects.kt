package net.torbevan.app2.features.mall.dartEffects

import android.view.View

import com.google.android.material.tabs.TabLayout

import net.torbevan.app2.R
import net.torbevan.app2.base.forMallAndItem.dart.FragmentDartDetail
import net.torbevan.app2.data.CustomDartsData
import net.torbevan.app2.data.EffectStyle
import net.torbevan.app2.features.mall.MallListFragment
import net.torbevan.app2.features.mall.dartEffects.adapter.MallDartEffectsListAdapter
import net.torbevan.app2.tools.HTTPOperations

/**
 * Mall list of dart effects, one tab per effect kind (the adapter's type 0-8), filtered by name and
 * style; a tap opens the dart detail.
 */
class FragmentMallDartEffects : MallListFragment<MallDartEffectsListAdapter>(
    R.layout.fragment_mall_darts_effects, R.string.effects_dart_function_name,
    FragmentDartDetail::class.java
) {
    private lateinit var tabs_type: TabLayout
    /**
     * The selected tab, from 0 to 8; it starts at the first tab.
     */
    private var mIType = 0

    override fun refreshView(reValue: View) {
        super.refreshView(reValue)
        // Tab i is effect kind i, in the order of the effect names array (bull, double bull, ton...).
        tabs_type = reValue.findViewById(R.id.tabs_type)
        val names = resources.getStringArray(R.array.effects_all_array)
        // At most TYPE_COUNT tabs, or fewer if the names array is shorter.
        for (i in 0 until minOf(names.size, TYPE_COUNT)) {
            tabs_type.addTab(tabs_type.newTab().setText(names[i]))
        }
        // The listener is added after the tabs, so the first tab's selection while adding does not
        // reach showList.
        tabs_type.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    mIType = tab.position
                    // Re-reads the saved whole list for the new kind without a new request.
                    showList()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // Reselecting keeps the list already shown for that kind.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun createAdapter() =
        MallDartEffectsListAdapter(activity).apply { setStatus(STATE_MALL) }

    override fun setStyleList(styles: ArrayList<EffectStyle>) = mAdapter.setStyleList(styles)

    override fun searchData(key: String, style: EffectStyle) = mAdapter.searchData(key, style)

    // Each tab re-reads the entries of its kind from the whole list.
    override fun fillAdapter(json: String) {
        mAdapter.setAdapterList(json, mIType)
    }

    /**
     * param is the language code that the default loadList reads on the UI thread.
     */
    override fun fetchList(param: String): String? =
        HTTPOperations.GetInstance().MallDartsGet(letswinParams.m_user.m_token, param)

    override fun itemJson(item: Any?) = (item as? CustomDartsData)?.ToJsonStr()

    // The dart detail shows this as its title and as the item's kind.
    override fun detailTitle() = tabs_type.getTabAt(mIType)?.text?.toString() ?: super.detailTitle()

    companion object {
        private const val TYPE_COUNT = 9
    }
}
