/*
 * Splits the mail list screen into view, presenter and model roles. The model reports request
 * outcomes through listener types declared in MailModel, which must be set before the matching
 * send call.
 */
package net.torbevan.app2.features.mail.mail

import net.torbevan.app2.data.MailData

interface MailContract {
    interface View {
        fun setList(mailList: ArrayList<MailData>)
        fun showDialog(title: String, content: String)
    }

    interface Presenter {
        fun initList()
        fun deleteMail(mailId: String)
    }

    interface Model {

        fun setOnGetListListener(listener: MailModel.OnGetListListener)
        fun sendGetListRequest()

        fun setOnUpdateMailStatusListener(listener: MailModel.OnUpdateMailStatusListener)
        fun sendUpdateMailStatusRequest(mailId: String, status: Int)
    }
}
