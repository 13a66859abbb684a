/*
 * Binds each GameData in the coming-games list to a card showing a device icon, player count,
 * name, level range, round modes and local start time. Clicks on the card or on the cancel text
 * are resolved to the holder's current adapter position. They are then forwarded, with the
 * GameData at that position, to the Listener set through setListener. The adapter performs no
 * action itself, and it reads the constructor's list at both bind and click time.
 */
package net.torbevan.app2.features.leagueVCrown.manageGame.coming

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import net.torbevan.app2.R
import net.torbevan.app2.data.GameData

/**
 * Adapter for coming league games: a card tap asks for the game info, the cancel button asks to
 * cancel (owner) or leave (player) the game.
 */
class LeagueManageGameComingAdapter(private val mData: ArrayList<GameData>) :
    RecyclerView.Adapter<LeagueManageGameComingAdapter.ViewHolder>() {
    /**
     * Null until setListener is called; taps before then are ignored.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onItemClick(position: Int, mData: GameData)
        fun onCancelClick(position: Int, mData: GameData)
    }

    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView) {
        val iVDeviceType: ImageView = cardView.findViewById(R.id.iv_device_type)
        val tVNumOfPlayer: TextView = cardView.findViewById(R.id.tv_number_of_player)
        val tVGameName: TextView = cardView.findViewById(R.id.tv_game_name)
        val tVLevel: TextView = cardView.findViewById(R.id.tv_level)
        val tVGameMode: TextView = cardView.findViewById(R.id.tv_game_mode)
        val tVDate: TextView = cardView.findViewById(R.id.tv_date)
        val btnCancel: TextView = cardView.findViewById(R.id.btn_cancel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val cView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_league_manage_game_coming, parent, false) as CardView
        return ViewHolder(cView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mData[position]
        // Same icon choice as the record list: 2 home, 0 mix, anything else commercial.
        when (data.deviceType) {
            2 -> holder.iVDeviceType.setImageResource(R.drawable.version3_btn_device_home_on)
            0 -> holder.iVDeviceType.setImageResource(R.drawable.version3_btn_device_mix_on)
            else -> holder.iVDeviceType.setImageResource(R.drawable.version3_btn_device_com_on)
        }
        holder.tVNumOfPlayer.text = data.totalNumberOfPlayer.toString()
        holder.tVGameName.text = data.gameName
        // The level range is built from the params bounds; for example, minLevel 3 and maxLevel 9
        // give "(3 ~ 9)".
        holder.tVLevel.text = "(" + data.params.minLevel + " ~ " + data.params.maxLevel + ")"
        // Mode names of the played rounds, e.g. "A : B : C".
        holder.tVGameMode.text = data.lang.gameMode.take(data.gameRoundTimes).joinToString(" : ")
        holder.tVDate.text = data.params.localGameStartTime

        holder.cardView.setOnClickListener {
            // The position is read at click time. NO_POSITION, for example while the item is being
            // removed, drops the click so that mData is never indexed with -1.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) listener?.onItemClick(pos, mData[pos])
        }
        holder.btnCancel.setOnClickListener {
            // The same position check applies to the cancel button, so the callback always gets
            // the GameData that the row currently shows.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) listener?.onCancelClick(pos, mData[pos])
        }
    }

    override fun getItemCount(): Int = mData.size

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
