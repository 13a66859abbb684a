/*
 * Splits the mail detail screen into three roles. The view fills in text and opens dialogs, and
 * the presenter takes the screen's parameter string and marks mails read. The model sends status
 * updates, and their results come back through a listener that must be registered first.
 */
package net.torbevan.app2.features.mail.detail

import net.torbevan.app2.data.MailData

interface MailDetailContract {
    interface View {
        fun setMailDetail(mailData: MailData)
        fun showAttachmentDetailDlg(image: String, content: String)
        fun showAttachmentReceivedDlg(content: String)
        fun showDialog(title: String, content: String)
    }

    interface Presenter {
        /**
         * Receives the params string that the fragment passes in onShown.
         */
        fun initMailDetail(json: String)
        fun readMail(mailId: String)
    }

    interface Model {
        fun sendUpdateMailStatusRequest(mailId: String, status: Int)
        fun setOnUpdateMailStatusListener(listener: MailDetailModel.OnUpdateMailStatusListener)
    }
}
