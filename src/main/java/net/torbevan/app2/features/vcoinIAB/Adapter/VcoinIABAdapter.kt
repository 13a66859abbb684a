/*
 * Shows a list of RechargeProductData as cards, one per item, each inflated from item_iab_vcoin
 * and filled with its point amount and price, and reports taps to a Listener. The caller builds
 * the adapter with the list and then calls setListener, and the listener receives the tapped
 * card's position together with that item.
 */
package net.torbevan.app2.features.vcoinIAB.Adapter

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import net.torbevan.app2.R
import net.torbevan.app2.data.RechargeProductData

class VcoinIABAdapter(_productData: ArrayList<RechargeProductData>) : RecyclerView.Adapter<VcoinIABAdapter.ViewHolder>() {
    private var productData: ArrayList<RechargeProductData>

    /**
     * This is lateinit, so setListener must run before any card is tapped, because the click
     * handler reads it without a check.
     */
    private lateinit var listener: Listener

    interface Listener {
        fun onItemClick(position: Int, productData: RechargeProductData)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    init {
        productData = _productData
    }


    inner class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView), View.OnClickListener {
        override fun onClick(v: View?) {
            val id = adapterPosition
        }
    }

    override fun getItemCount(): Int {
        return productData!!.size
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind fills the two TextViews from the item at this position; for example, position
        // 0 shows item 0's vPointValue in tv_vpoint and its vPointPrice in tv_vpoint_price.
        val cardView = holder.cardView
        var textView = cardView.findViewById(R.id.tv_vpoint) as TextView
        textView.text = productData[position].vPointValue

        textView = cardView.findViewById(R.id.tv_vpoint_price) as TextView
        textView.text = productData[position].vPointPrice

        // The lambda captures the position passed to this bind, and the callback receives that
        // value and the item found at it when the tap happens.
        cardView.setOnClickListener { listener.onItemClick(position, productData[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_iab_vcoin, parent, false) as CardView

        val vh = ViewHolder(view)
        // Holders are marked not recyclable, so RecyclerView does not put them back in its pool
        // for reuse.
        vh.setIsRecyclable(false)
        return vh
    }

}
