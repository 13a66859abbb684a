/*
 * Shows one CardView per Item, containing the item's title, and reports each tap to a Listener as
 * the holder's adapter position at click time. The owner maps that position back to its own Item
 * list. The row count follows the data list passed in.
 */
package net.torbevan.app2.features.leagueVCrown.platformManager.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import net.torbevan.app2.R
import net.torbevan.app2.features.leagueVCrown.platformManager.Item

/**
 * Platform-manager entries, one text card per Item; a tap reports the row position.
 */
class PlatformManagerAdapter(private val data: List<Item>) :
    RecyclerView.Adapter<PlatformManagerAdapter.ViewHolder>() {
    /**
     * Null until setListener is called; a tap before then does nothing.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onClick(position: Int)
    }

    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView) {
        val tvItemLeague: TextView = cardView.findViewById(R.id.tv_item_league)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val cView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_league, parent, false) as CardView
        return ViewHolder(cView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvItemLeague.text = data[position].title
        // The position is read when the card is tapped, so a row that has moved since binding
        // reports its current index.
        holder.cardView.setOnClickListener { listener?.onClick(holder.adapterPosition) }
    }

    override fun getItemCount(): Int = data.size

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
