package net.torbevan.app2.features.mall.backgroundEffects

import android.view.View
import android.widget.RadioGroup

import net.torbevan.app2.R
import net.torbevan.app2.base.forMallAndItem.background.FragmentBackgroundDetail
import net.torbevan.app2.data.CustomBgData
import net.torbevan.app2.data.EffectStyle
import net.torbevan.app2.features.mall.MallListFragment
import net.torbevan.app2.features.mall.backgroundEffects.adapter.MallBgListAdapter
import net.torbevan.app2.tools.HTTPOperations

import org.json.JSONObject

/**
 * Mall list of backgrounds, static or dynamic by the radio buttons, filtered by name and style; a
 * tap opens the background detail.
 */
class FragmentMallBG : MallListFragment<MallBgListAdapter>(
    R.layout.fragment_mall_bg, R.string.backgrounds,
    FragmentBackgroundDetail::class.java, R.id.spinner
) {
    private lateinit var mRgType: RadioGroup

    override fun refreshView(reValue: View) {
        super.refreshView(reValue)
        mRgType = reValue.findViewById(R.id.rg_bg_type)
        // Static is checked before the listener is set, so this first check does not call
        // showList.
        mRgType.check(R.id.rb_bg_static)
        // A change of kind filters the saved whole list again; no new request is sent.
        mRgType.setOnCheckedChangeListener { _, _ -> showList() }
    }

    override fun createAdapter() =
        MallBgListAdapter(activity).apply { setStatus(STATE_MALL) }

    // The style list is not handed to MallBgListAdapter: it shows no style name, and its lookup
    // would throw for a background whose style the list lacks.
    override fun setStyleList(styles: ArrayList<EffectStyle>) {}

    override fun searchData(key: String, style: EffectStyle) = mAdapter.searchData(key, style)

    /**
     * Loads the entries of the checked kind out of the whole catalogue. Static backgrounds are the
     * ones whose key contains "bak"; every other key is a dynamic one.
     */
    override fun fillAdapter(json: String) {
        // Anything but the dynamic button counts as static, including no button checked.
        val wantStatic = mRgType.checkedRadioButtonId != R.id.rb_bg_dynamic
        var picked = json
        try {
            val root = JSONObject(json)
            val list = root.getJSONObject("list")
            val kind = JSONObject()
            val keys = list.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // For example, a key "x_bak_1" goes to the static kind and "x_1" to the dynamic
                // one.
                if (key.contains("bak") == wantStatic) kind.put(key, list.get(key))
            }
            // Only "list" is replaced; every other field of the reply goes to the adapter as
            // received.
            root.put("list", kind)
            picked = root.toString()
        } catch (e: Exception) {
            // Left as received; the adapter then reports the parse failure itself.
        }
        mAdapter.setListJson(picked)
    }

    /**
     * Sends an empty param, because the background request takes only the token.
     */
    override fun loadList() = setSingleThread(THREAD_GET_LIST, "")

    override fun fetchList(param: String): String? =
        HTTPOperations.GetInstance().MallBGGet(letswinParams.m_user.m_token)

    override fun itemJson(item: Any?) = (item as? CustomBgData)?.ToJsonStr()
}
