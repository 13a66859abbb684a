/*
 * Binds each list entry as a card-number row with a checkbox, and records checkbox taps in a
 * Boolean list indexed by row position that the caller also holds. getView reuses recycled rows
 * through a cached ViewHolder, restores the checkbox state from that list, and reports each tap to
 * the listener given to setOnCheckBoxClickListener. That listener must be set before any checkbox
 * is tapped.
 */
package net.torbevan.app2.features.card

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.base.VAdapterA
import net.torbevan.app2.data.VNameValuePair

class CardsListAdapter(list: List<*>, private var deleteCheckBoxList: ArrayList<Boolean>) : VAdapterA() {
    private lateinit var mOnCheckBoxClickListener: OnCheckBoxClickListener

    init {
        mList = list
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        val holder: ViewHolder
        if (view == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_card, null)
            holder = ViewHolder().apply {
                cardNo = view.findViewById(R.id.card_num)
                checkBox = view.findViewById(R.id.checkBox)
            }
            view.tag = holder
        } else {
            // A recycled row carries its ViewHolder in its tag, so its child views are not looked
            // up again.
            holder = view.tag as ViewHolder
        }

        /* 刷新界面 */
        holder.cardNo!!.text = (mList[position] as VNameValuePair).GetValue()
        // A recycled row keeps the previous row's check state, so the state is always reset from
        // the list for this position.
        holder.checkBox!!.isChecked = deleteCheckBoxList[position]
        // The listener is replaced on every bind, so a reused row reports its current position,
        // not the one it was first created for.
        holder.checkBox!!.setOnClickListener {
            deleteCheckBoxList[position] = holder.checkBox!!.isChecked
            mOnCheckBoxClickListener.onClick(position, holder.checkBox!!.isChecked)
        }

        return view
    }

    fun setOnCheckBoxClickListener(listener: OnCheckBoxClickListener) {
        mOnCheckBoxClickListener = listener
    }

    interface OnCheckBoxClickListener {
        fun onClick(position: Int, isChecked: Boolean)
    }

    class ViewHolder {
        internal var cardNo: TextView? = null
        internal var checkBox: CheckBox? = null
    }
}
