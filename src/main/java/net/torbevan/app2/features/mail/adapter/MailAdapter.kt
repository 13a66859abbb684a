/*
 * Lists MailData rows, each with a title, date, countdown text, unread marker and delete checkbox.
 * The checkbox state lives in deleteCheckBoxList rather than in the views, so it survives holder
 * recycling: each bind reads the flag back, and each click writes the new value before
 * OnCheckBoxClickListener is told. A tap on the row body goes to OnMailClickListener with the
 * position only. Both listeners are optional and are set after construction.
 */
package net.torbevan.app2.features.mail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.torbevan.app2.R
import net.torbevan.app2.data.MailData

/**
 * Mail rows with a delete checkbox each. The checkbox list is shared with the caller and must stay
 * index-aligned with the mail list; a click writes straight into it.
 */
class MailAdapter(
    private val mData: ArrayList<MailData>,
    private val deleteCheckBoxList: ArrayList<Boolean>
) : RecyclerView.Adapter<MailAdapter.ViewHolder>() {
    private var mOnCheckBoxClickListener: OnCheckBoxClickListener? = null
    private var mOnMailClickListener: OnMailClickListener? = null

    interface OnCheckBoxClickListener {
        fun onClick(position: Int, isChecked: Boolean)
    }

    interface OnMailClickListener {
        fun onClick(position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.checkBox)
        val ivStatus: ImageView = view.findViewById(R.id.iv_status)
        val llMailItem: LinearLayout = view.findViewById(R.id.ll_mail_item)
        val tvDate: TextView = view.findViewById(R.id.tv_date)
        val tvDeadline: TextView = view.findViewById(R.id.tv_deadline)
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mail, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mail = mData[position]
        holder.tvTitle.text = mail.title
        // push_time is "yyyy-MM-dd hh:mm:ss"; only the date part is listed.
        holder.tvDate.text = mail.pushTime.take(10)
        holder.tvDeadline.text = mail.countdown
        // Status below 2 is an unread mail (opening it marks it read), so the marker shows only then.
        holder.ivStatus.visibility = if (mail.status < 2) View.VISIBLE else View.INVISIBLE
        // The state must be set on every bind because a recycled CheckBox keeps its previous tick.
        // Indices past the flag list read as unchecked; for example, 5 mails with 3 flags leave
        // rows 3 and 4 unticked instead of indexing out of range.
        holder.checkBox.isChecked = position < deleteCheckBoxList.size && deleteCheckBoxList[position]

        // A click listener is used rather than a checked-change listener, so assigning isChecked
        // during bind does not write back into the list.
        holder.checkBox.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // By the time onClick runs, the CheckBox has already toggled itself, so isChecked
            // holds the new state.
            val checked = holder.checkBox.isChecked
            // A click on a row past the end of the flag list still reaches the listener, but the
            // value is not stored.
            if (pos < deleteCheckBoxList.size) deleteCheckBoxList[pos] = checked
            mOnCheckBoxClickListener?.onClick(pos, checked)
        }
        holder.llMailItem.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) mOnMailClickListener?.onClick(pos)
        }
    }

    override fun getItemCount(): Int = mData.size

    fun setOnCheckBoxClickListener(listener: OnCheckBoxClickListener) {
        mOnCheckBoxClickListener = listener
    }

    fun setOnMailClickListener(listener: OnMailClickListener) {
        mOnMailClickListener = listener
    }
}
