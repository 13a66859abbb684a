/*
 * Supplies a list view with a user's physical-goods purchase records. Every read goes through
 * mAllData: getCount, getItem and getView. mAllData starts as the constructor's list, and
 * setListJson later swaps it for a freshly parsed list. getView reuses row views through a
 * tag-stored ViewHolder. It fills each row with name, price, count, delivery label, creation time
 * and an image loaded by Glide.
 */
package net.torbevan.app2.features.mall.PhysicalGoods.history.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import net.torbevan.app2.R
import net.torbevan.app2.base.VAdapterB
import net.torbevan.app2.data.UserPhysicalGoods

class PhysicalGoodsHistoryListAdapter(private val mContext: Context, private val data: ArrayList<UserPhysicalGoods>) : VAdapterB(mContext) {

    /**
     * This starts as the very list passed to the constructor, so the clear() in setListJson also
     * empties the caller's list before mAllData is reassigned.
     */
    private var mAllData: ArrayList<UserPhysicalGoods> =
        data
    override fun getCount(): Int {
        return mAllData!!.size
    }

    override fun getItem(position: Int): UserPhysicalGoods {
        return mAllData!!.get(position)
    }

    /**
     * The id is simply the position, so row 3 gets id 3 whatever record it holds.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val data = getItem(position)
        val holder: PhysicalGoodsHistoryListAdapter.ViewHolder
        var convertView = convertView
        // A null convertView means there is no recycled row: one is inflated and its child views
        // are cached in a ViewHolder stored as the tag. Later calls read the holder back from the
        // tag instead of repeating findViewById.
        if (convertView == null) {
            convertView = inflater!!.inflate(R.layout.item_physicalgoods_history, null)
            holder = ViewHolder()
            holder.ivProduct = convertView!!.findViewById(R.id.iv_product)
            holder.tvProductName = convertView.findViewById(R.id.tv_product_name)
            holder.tvProductPrice = convertView.findViewById(R.id.tv_product_price)
            holder.tvProductNumber = convertView.findViewById(R.id.tv_product_number)
            holder.tvDeliveryStatus = convertView.findViewById(R.id.tv_delivery_status)
            holder.tvPaymentStatus = convertView.findViewById(R.id.tv_payment_status)
            convertView.setTag(holder)
        } else {
            holder = convertView.getTag() as ViewHolder
        }
        holder.tvProductName!!.setText(data.name)
        holder.tvProductPrice!!.setText(mContext.getString(R.string.physicalgoods_purchase_price)+" "+data.price.toString())
        holder.tvProductNumber!!.setText("x "+data.count)
        var tmpStatus = ""
        // Maps the numeric status to a localized label: 0, 1, 2 and 3 pick the undone, done,
        // signed and return strings, and any other value leaves the label empty.
        tmpStatus = when (data.status){
                0 -> "${mContext.getString(R.string.physicalgoods_delivery_undone)}"
                1 -> "${mContext.getString(R.string.physicalgoods_delivery_done)}"
                2 -> "${mContext.getString(R.string.physicalgoods_delivery_signed)}"
                3 -> "${mContext.getString(R.string.physicalgoods_delivery_return)}"
                else -> ""

            }
        holder.tvDeliveryStatus!!.setText(tmpStatus)
        // The payment-status view is filled with the record's create_time value.
        holder.tvPaymentStatus!!.setText(data.create_time)

        // The URL is built by plain concatenation, so url "abc" gives the server string, then the
        // api_bg string, then "abc.jpg", with no separator added between parts.
        val imgUrl = mContext.getString(R.string.server) + mContext.getString(R.string.api_bg) + data.url + ".jpg"

        Glide.with(mContext).asBitmap()
            .load(imgUrl)
            .into(holder.ivProduct!!)


        return convertView
    }

    /**
     * Replaces the rows with the JSON array in jsonStr and returns the new row count. It also
     * empties the inherited items list, creating it first if it is null. Nothing here notifies the
     * view, so the list only changes on screen after a refresh elsewhere.
     */
    fun setListJson(jsonStr: String): Int {
        mAllData!!.clear();
        if (items == null) {
            items = ArrayList<UserPhysicalGoods>()
        } else if (items.size > 0) {
            items.clear()
        }
        // The anonymous TypeToken subclass keeps the generic List<UserPhysicalGoods> type, so Gson
        // builds each element as a UserPhysicalGoods.
        val listType = object : TypeToken<List<UserPhysicalGoods>>() {

        }.getType()
        val list = Gson().fromJson<List<UserPhysicalGoods>>(jsonStr, listType)
        // Copying into a new ArrayList means mAllData no longer shares the constructor's list
        // after the first reload.
        mAllData = ArrayList(list)
        return mAllData!!.size
    }

    /**
     * Holds a row's child views between getView calls; its fields are assigned only when a new row
     * is inflated.
     */
    private inner class ViewHolder {
        lateinit var ivProduct: ImageView
        lateinit var tvProductName: TextView
        lateinit var tvProductPrice: TextView
        lateinit var tvProductNumber: TextView
        lateinit var tvDeliveryStatus: TextView
        lateinit var tvPaymentStatus: TextView


    }
}
