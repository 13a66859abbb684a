/*
 * Binds a list of League entries to inflated cards that show each entry's title and, where the
 * parallel drawable list reaches that index, its icon. The owner installs a Listener through
 * setListener. Each card click forwards only the holder's adapter position, so the owner looks up
 * the tapped League in its own list. The row count follows strList alone, so drawableList may be
 * shorter.
 */
package net.torbevan.app2.features.leagueVCrown.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import net.torbevan.app2.R
import net.torbevan.app2.features.leagueVCrown.League
import net.torbevan.app2.features.leagueVCrown.VCrownDrawable

/**
 * League menu rows: the title of strList[i] next to the icon of drawableList[i]; a tap reports the
 * row position.
 */
class LeagueV2Adapter(private val strList: List<League>, private val drawableList: List<VCrownDrawable>) :
    RecyclerView.Adapter<LeagueV2Adapter.ViewHolder>() {
    /**
     * Null until setListener is called; a click before then is dropped by the safe call in
     * onBindViewHolder.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onClick(position: Int)
    }

    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView) {
        val ivCenter: ImageView = cardView.findViewById(R.id.ivCenter)
        val tvFName: TextView = cardView.findViewById(R.id.tvFName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val cView = LayoutInflater.from(parent.context)
            .inflate(R.layout.version3_item_vcrown, parent, false) as CardView
        return ViewHolder(cView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvFName.text = strList[position].title
        // A row without a matching icon keeps its text only.
        if (position < drawableList.size) {
            holder.ivCenter.setImageResource(drawableList[position].drawable)
        } else {
            // Holders are recycled, so the icon must be cleared here; otherwise a row past the end
            // of drawableList would keep an icon bound for an earlier position.
            holder.ivCenter.setImageDrawable(null)
        }
        // adapterPosition is read when the card is tapped, not captured at bind time, so a row
        // that has moved since binding reports where it is now.
        holder.cardView.setOnClickListener { listener?.onClick(holder.adapterPosition) }
    }

    override fun getItemCount(): Int = strList.size

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
