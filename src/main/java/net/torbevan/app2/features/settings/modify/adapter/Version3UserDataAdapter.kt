/*
 * Shows user data as a read-only list of rows, each pairing a label with a value taken straight
 * from a UserDataItem. Rows have no click handling. updateData swaps in a new list and redraws
 * everything.
 */
package net.torbevan.app2.features.settings.modify.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import net.torbevan.app2.R
import net.torbevan.app2.features.settings.modify.UserDataItem

class Version3UserDataAdapter (
    var mData:ArrayList<UserDataItem>,
): RecyclerView.Adapter<Version3UserDataAdapter.UserDataViewHolder>(){

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Binding is purely positional, so the display order follows mData exactly.
     */
    override fun onBindViewHolder(holder: UserDataViewHolder, position: Int) {
        val data = mData[position]
        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserDataViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.version3_user_data_item, parent, false)

        return UserDataViewHolder(view)
    }

    /**
     * Replaces the list by reference. Every row is rebound after the swap because no change
     * tracking is done.
     */
    fun updateData(newsData: ArrayList<UserDataItem>) {
        mData = newsData
        notifyDataSetChanged()
    }

    class UserDataViewHolder(
        val view:View
    ):RecyclerView.ViewHolder(view){

        /**
         * Both texts are plain strings from the item, so no resource lookup happens here.
         */
        fun bind(userDataItem: UserDataItem) {
            val tvItem = view.findViewById<TextView>(R.id.tv_user_item)
            val tvItemValue = view.findViewById<TextView>(R.id.tv_user_item_value)
            tvItem.text = userDataItem.dataItem
            tvItemValue.text = userDataItem.dataValue
        }
    }


}
