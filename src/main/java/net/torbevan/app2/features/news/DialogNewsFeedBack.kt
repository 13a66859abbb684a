/*
 * Collects written feedback on one news item. Constructing the dialog creates its presenter and at
 * once sends a read request for the item's id, before any view exists. The OK button stores the
 * typed text in the presenter and then sends the feedback. The presenter later calls back into
 * resetFeedbackContent, onSendMessageFailure or onSendMessageSuccess. The last two show a reminder
 * dialog, and on success closing that reminder also closes this dialog.
 */
package net.torbevan.app2.features.news

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseDialogFragment
import net.torbevan.app2.customUI.dialog.Version3ReminderDlg
import net.torbevan.app2.features.news.data.NewsData

@SuppressLint("ValidFragment")
class DialogNewsFeedBack(activity: Activity, private val mData: NewsData) : BaseDialogFragment() {

    private val mPresenter: DialogNewsFeedbackPresenter
    /**
     * Assigned in buildUI, so resetFeedbackContent and the presenter callbacks that use it throw
     * if they run before the view is created.
     */
    private lateinit var etFeedbackContent : EditText

    init {
        m_aActivity = activity
        mPresenter = DialogNewsFeedbackPresenter(this)
        mPresenter.sendReadRequest(mData.id)
    }

    private fun buildUI(view: View) {
        val tvTitle = view.findViewById<TextView>(R.id.tvNewsTitle)
        tvTitle.text = mData.title
        etFeedbackContent = view.findViewById<EditText>(R.id.etContent)
        mData.opinion = etFeedbackContent.text.toString()
        val tvFeedbackOK = view.findViewById<TextView>(R.id.tvNewsOk)
        tvFeedbackOK.setOnClickListener {
            // setFeedback has to come first, because sendFeedbackRequest sends whatever text the
            // presenter last stored.
            mPresenter.setFeedback(etFeedbackContent.text.toString())
            mPresenter.sendFeedbackRequest(mData)
        }
        val tvClose = view.findViewById<TextView>(R.id.tvNewsClose)
        tvClose.setOnClickListener { dismiss() }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        isCancelable = false
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflate the layout for this fragment
        val MyView = inflater.inflate(R.layout.version3_dialog_feedback_news, container, true)
        MyView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        buildUI(MyView)
        // Clears the input every time the view is built, so a recreated view starts empty.
        resetFeedbackContent()
        return MyView

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    fun onSendMessageFailure() {
        Version3ReminderDlg(activity).also {
            it.setTitle(view?.context?.getString(R.string.news_feedback_title))
            // Because of the forced non-null, the dialog's view must still exist when the
            // presenter reports a failure.
            it.setContent(view?.context?.getString(R.string.input_news_feedback)!!)
            it.show()
        }
    }

    fun onSendMessageSuccess() {
        Version3ReminderDlg(activity).also {
            it.setTitle(view?.context?.getString(R.string.feedback))
            it.setContent(view?.context?.getString(R.string.news_feedback)!!)
            // Closing the success reminder dismisses this dialog and then pops the fragment
            // manager's back stack.
            it.setOnDismissListener(object: DialogInterface.OnDismissListener {
                override fun onDismiss(di: DialogInterface) {
                    dismiss()
                    fragmentManager.popBackStack()
                }
            })

            it.show()
        }
    }

    fun resetFeedbackContent() {
        etFeedbackContent.text = Editable.Factory.getInstance().newEditable("");
    }

}
