/*
 * Shows one mail's date, title and body, plus a received marker and three attachment slots that
 * start hidden, and closes through the OK button. refreshView binds every view and creates the
 * presenter from the root view's context. onShown then resets the slots in initView and passes
 * params to presenter.initMailDetail. So refreshView has to run before onShown, or the lateinit
 * fields throw. The presenter answers through the View contract methods, which fill in the text
 * and open dialogs. Touch listeners play press and release animations and return false, so click
 * listeners still receive the tap.
 */
package net.torbevan.app2.features.mail.detail

import android.annotation.SuppressLint
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.dialog.MailAttachmentDlg
import net.torbevan.app2.customUI.dialog.Version3ReminderDlg
import net.torbevan.app2.data.MailData

class FragmentMailDetail : VFragment(), MailDetailContract.View {
    /**
     * Built in refreshView with this fragment as its view and used in onShown; it is not
     * initialised before then.
     */
    private lateinit var presenter: MailDetailPresenter

    private lateinit var ll_title: LinearLayout
    private lateinit var tv_title: TextView
    private lateinit var tv_date: TextView
    private lateinit var tv_mail_title: TextView
    private lateinit var tv_content: TextView
    private lateinit var fl_received: FrameLayout
    private lateinit var fl_attachment1: FrameLayout
    private lateinit var fl_attachment2: FrameLayout
    private lateinit var fl_attachment3: FrameLayout
    private lateinit var iv_attachment1: ImageView
    private lateinit var iv_attachment2: ImageView
    private lateinit var iv_attachment3: ImageView
    private lateinit var tv_attachment1_amount: TextView
    private lateinit var tv_attachment2_amount: TextView
    private lateinit var tv_attachment3_amount: TextView
    private lateinit var fl_ok: FrameLayout

    override fun getLayoutId(): Int {
        return R.layout.fragment_mail_detail
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This runs on every show, so views filled by an earlier mail are hidden again before the
     * presenter fills them for the current params.
     */
    override fun onShown() {
        super.onShown()

        initView()

        presenter.initMailDetail(params)
    }

    fun initView() {
        // INVISIBLE hides the views but keeps their layout space, so the attachment row does not
        // shift when icons appear later.
        fl_received.visibility = View.INVISIBLE
        fl_attachment1.setBackgroundColor(resources.getColor(R.color.version3_mail_detail_item_background))
        fl_attachment2.setBackgroundColor(resources.getColor(R.color.version3_mail_detail_item_background))
        fl_attachment3.setBackgroundColor(resources.getColor(R.color.version3_mail_detail_item_background))
        iv_attachment1.visibility = View.INVISIBLE
        iv_attachment2.visibility = View.INVISIBLE
        iv_attachment3.visibility = View.INVISIBLE
        tv_attachment1_amount.visibility = View.INVISIBLE
        tv_attachment2_amount.visibility = View.INVISIBLE
        tv_attachment3_amount.visibility = View.INVISIBLE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun refreshView(rootView: View) {
        super.refreshView(rootView)
        // A new presenter is created on each refreshView, and it is bound to the rootView context
        // rather than the activity.
        presenter = MailDetailPresenter(this, rootView.context)

        ll_title = rootView.findViewById(R.id.ll_title)
        tv_title = ll_title.findViewById(R.id.tv_title)
        // The header shows a fixed string resource, whatever mail is loaded.
        tv_title.text = getString(R.string.main_mail)

        tv_date = rootView.findViewById(R.id.tv_date)
        tv_mail_title = rootView.findViewById(R.id.tv_mail_title)
        tv_content = rootView.findViewById(R.id.tv_content)

        fl_received = rootView.findViewById(R.id.fl_received)

        fl_attachment1 = rootView.findViewById(R.id.fl_attachment1)
        fl_attachment2 = rootView.findViewById(R.id.fl_attachment2)
        fl_attachment3 = rootView.findViewById(R.id.fl_attachment3)

        iv_attachment1 = rootView.findViewById(R.id.iv_attachment1)
        iv_attachment2 = rootView.findViewById(R.id.iv_attachment2)
        iv_attachment3 = rootView.findViewById(R.id.iv_attachment3)

        tv_attachment1_amount = rootView.findViewById(R.id.tv_attachment1_amount)
        tv_attachment2_amount = rootView.findViewById(R.id.tv_attachment2_amount)
        tv_attachment3_amount = rootView.findViewById(R.id.tv_attachment3_amount)

        fl_ok = rootView.findViewById(R.id.fl_ok)
        // onKeyBack is the only exit this screen wires up itself; the OK button acts like the back
        // key.
        fl_ok.setOnClickListener {
            onKeyBack()
        }
        // ACTION_DOWN plays the press animation, and both ACTION_UP and ACTION_CANCEL play the
        // release animation, so a finger that slides away still restores the view.
        fl_ok.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) v.startAnimation(
                AnimationUtils.loadAnimation(
                    rootView.context,
                    R.anim.view_touch_action_down
                )
            )
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) v.startAnimation(
                AnimationUtils.loadAnimation(
                    rootView.context,
                    R.anim.view_touch_action_up
                )
            )
            // Returning false leaves the event unconsumed, so the click listener above still
            // fires.
            false
        })

        // Feedback plays only while this slot's icon is VISIBLE, so an empty slot gives none, and
        // the icon is animated rather than the frame.
        fl_attachment1.setOnTouchListener(View.OnTouchListener { v, event ->
            if (iv_attachment1.visibility == View.VISIBLE) {
                if (event.action == MotionEvent.ACTION_DOWN) iv_attachment1.startAnimation(
                    AnimationUtils.loadAnimation(
                        rootView.context,
                        R.anim.view_touch_action_down
                    )
                )
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) iv_attachment1.startAnimation(
                    AnimationUtils.loadAnimation(
                        rootView.context,
                        R.anim.view_touch_action_up
                    )
                )
            }

            // The touch is not consumed, so any click listener on this frame still runs.
            false
        })

        fl_attachment2.setOnTouchListener(View.OnTouchListener { v, event ->
            if (iv_attachment2.visibility == View.VISIBLE) {
                if (event.action == MotionEvent.ACTION_DOWN) iv_attachment2.startAnimation(
                    AnimationUtils.loadAnimation(
                        rootView.context,
                        R.anim.view_touch_action_down
                    )
                )
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) iv_attachment2.startAnimation(
                    AnimationUtils.loadAnimation(
                        rootView.context,
                        R.anim.view_touch_action_up
                    )
                )
            }

            false
        })

        fl_attachment3.setOnTouchListener(View.OnTouchListener { v, event ->
            if (iv_attachment3.visibility == View.VISIBLE) {
                if (event.action == MotionEvent.ACTION_DOWN) iv_attachment3.startAnimation(
                    AnimationUtils.loadAnimation(
                        rootView.context,
                        R.anim.view_touch_action_down
                    )
                )
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) iv_attachment3.startAnimation(
                    AnimationUtils.loadAnimation(
                        rootView.context,
                        R.anim.view_touch_action_up
                    )
                )
            }

            false
        })

        fl_attachment1.setOnClickListener {
        }
    }

    override fun onHandleMsg(msg: Message?) {

    }

    override fun setMailDetail(mailData: MailData) {
        // Keeps only the first ten characters of pushTime, for example "abcdefghijkl" becomes
        // "abcdefghij"; a pushTime shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        tv_date.text = mailData.pushTime.substring(0, 10)
        tv_mail_title.text = mailData.title
        tv_content.text = mailData.content
    }

    override fun showAttachmentDetailDlg(imageSrc: String, content: String) {
        // activity!! throws when the fragment is detached, so this must only be called while it is
        // attached.
        val dlg = MailAttachmentDlg(this.activity!!)

        // Type 0 is paired with both an image source and content, whereas the type 1 dialog below
        // sets content only.
        dlg.setType(0)
        dlg.setImageSrc(imageSrc)
        dlg.setContent(content)

        dlg.show()
    }

    override fun showAttachmentReceivedDlg(content: String) {
        val dlg = MailAttachmentDlg(this.activity!!)

        dlg.setType(1)
        dlg.setContent(content)

        dlg.show()
    }

    override fun showDialog(title: String, content: String) {
        // General title and content messages use a separate dialog class from the attachment
        // dialogs.
        val dlg = Version3ReminderDlg(this.activity!!)
        dlg.setTitle(title)
        dlg.setContent(content)
        dlg.show()
    }
}
