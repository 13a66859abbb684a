/*
 * Relays read requests from the news list dialog to the model and logs each result. It registers
 * itself as the model's read listener at construction, so a read request's callback always finds a
 * listener set.
 */
package net.torbevan.app2.features.news

import net.torbevan.app2.tools.LogUtil

class NewsListPresenter(val mFragment : DialogNewsList ) : NewsListModel.OnNewsReadListener {

    private val mModel: NewsListModel = NewsListModel()

    init {
        mModel.setOnNewsReadListener(this)
    }

    fun sendReadRequest(id: String) {
        mModel.sendReadRequest(id)
    }
    override fun onNewsReadSuccess() {
        LogUtil.e("onNewsReadSuccess","success")
    }
    override fun onNewsReadFailed(error: String) {
       LogUtil.e("onNewsReadFailed", error)
    }
}
