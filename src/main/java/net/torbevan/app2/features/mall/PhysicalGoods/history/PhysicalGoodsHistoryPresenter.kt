/*
 * Connects the fragment and the model. It registers itself as the model's listener at construction
 * and shows progress before each request. On success it hides progress and sends the list to the
 * fragment as JSON. On failure it hides progress and shows a toast with the error.
 */
package net.torbevan.app2.features.mall.PhysicalGoods.history

import com.google.gson.Gson

import net.torbevan.app2.data.UserPhysicalGoods

/**
 * 获取实物商品列表Presenter
 */
class PhysicalGoodsHistoryPresenter(val mFragment: FragmentPhysicalGoodsHistory): PhysicalGoodsHistoryModel.OnGetListListener {

    val mModel: PhysicalGoodsHistoryModel

    companion object {
        /**
         * These codes must match the fragment's constants with the same names.
         */
        private const val MSG_PROCESS = 0x300
        private const val MSG_SHOW_LIST = 0x301
    }

    init {
        mModel = PhysicalGoodsHistoryModel()
        mModel.setOnGetListListener(this)
    }

    fun getPhysicalGoodsHistoryList() {
        mFragment.goInFragment(MSG_PROCESS, "TRUE")
        mModel.sendGetListRequest()
    }

    override fun onGetListSuccess(response: List<UserPhysicalGoods>) {
        mFragment.goInFragment(MSG_PROCESS, "FALSE")

        // goInFragment carries a string, so the list is serialized with Gson before it is sent.
        val json = Gson().toJson(response)
        mFragment.goInFragment(MSG_SHOW_LIST, json)
    }

    override fun onGetListFailed(error: String) {
        mFragment.goInFragment(MSG_PROCESS, "FALSE")
        mFragment.showPopToast(error)
    }
}
