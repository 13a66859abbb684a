/*
 * Shows a list of editable user-data rows, where each row shows the label text of its DataType and
 * its current value. Tapping a row's arrow passes that row's DataType to the Listener, so the host
 * decides how to edit it. updateData replaces the whole list and redraws every row. GetData hands
 * out a UserData object that the adapter creates along with itself.
 */
package net.torbevan.app2.features.settings.modify.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import net.torbevan.app2.R
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.data.UserData
import net.torbevan.app2.features.settings.modify.DataType
import net.torbevan.app2.features.settings.modify.UserDataType

class Version3SetDataAdapter(
    var mData:ArrayList<UserDataType>,
    val listener: Listener
): RecyclerView.Adapter<Version3SetDataAdapter.SetDataViewHolder>(){

    /**
     * The host implements this to learn which kind of data the user chose to change.
     */
    interface Listener{
        fun onClick(userdata: DataType)
    }

    private val m_userdata: UserData = UserData()
    private val mLParams = LetswinParams.getInstance()

    /**
     * Returns the same UserData instance on every call. Binding rows never writes into it.
     */
    fun GetData(): UserData? {
        return m_userdata
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: SetDataViewHolder, position: Int) {
        val data = mData[position]
        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetDataViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.version3_set_user_data_item, parent, false)

        return SetDataViewHolder(view,listener)
    }

    /**
     * Keeps a reference to newsData rather than a copy. notifyDataSetChanged rebinds every visible
     * row because no per-item diff is computed.
     */
    fun updateData(newsData: ArrayList<UserDataType>) {
        mData = newsData
        notifyDataSetChanged()
    }

    class SetDataViewHolder(
        val view:View,
        val listener: Listener
    ):RecyclerView.ViewHolder(view){

        var stringResId = DataType.values()

        /**
         * The views are looked up again on every bind. The arrow's click listener is set again
         * each time, so a recycled holder reports the DataType of the row it now shows.
         */
        fun bind(b: UserDataType) {

            val tvItem = view.findViewById<TextView>(R.id.tv_user_item)
            val tvItemValue = view.findViewById<TextView>(R.id.tv_user_item_value)
            val settingArrow = view.findViewById<ImageView>(R.id.setting_arrow)
            // This stringResId is the DataType's own property, not the holder's field of the same
            // name.
            tvItem.text = view.context.getString(b.dataItem.stringResId)
            tvItemValue.text = b.dataValue
            settingArrow.setOnClickListener {
                listener.onClick(b.dataItem)
            }
        }
    }


}
