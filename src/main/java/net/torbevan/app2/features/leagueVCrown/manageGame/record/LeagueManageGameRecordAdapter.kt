/*
 * Binds GameData items to card rows in a RecyclerView: a device-type icon, player count, name,
 * level range, game-mode text, start time, and two champion icons shown only for winners. Each
 * card passes its click, with position and item, to a Listener set through setListener.
 * setListener must be called before any card is tapped because the field is lateinit.
 */
package net.torbevan.app2.features.leagueVCrown.manageGame.record

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import net.torbevan.app2.R
import net.torbevan.app2.data.GameData

class LeagueManageGameRecordAdapter(_mData: ArrayList<GameData>) :
    RecyclerView.Adapter<LeagueManageGameRecordAdapter.ViewHolder>() {
    private var mData: ArrayList<GameData> = _mData
    private lateinit var listener: Listener


    interface Listener {
        fun onItemClick(position: Int, mData: GameData)
    }

    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)

    /**
     * Joins the first gameRoundTimes entries of lang.gameMode with " : ". For example,
     * gameRoundTimes 3 with modes A, B, C gives "A : B : C", and 0 gives an empty string. gameMode
     * must hold at least gameRoundTimes entries.
     */
    private fun getGameDescription(position: Int): String {
        var strResult = ""
        for (i in 0 until mData[position].gameRoundTimes) {
            strResult += if (i != mData[position].gameRoundTimes - 1) {
                mData[position].lang.gameMode[i] + " : "
            } else {
                mData[position].lang.gameMode[i]
            }
        }
        return strResult
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cardView = holder.cardView
        val iVDeviceType = cardView.findViewById<ImageView>(R.id.iv_device_type)
        val iVChampion1 = cardView.findViewById<ImageView>(R.id.iv_champion1)
        val iVChampion2 = cardView.findViewById<ImageView>(R.id.iv_champion2)

        val tVNumOfPlayer = cardView.findViewById<TextView>(R.id.tv_number_of_player)
        val tVGameName = cardView.findViewById<TextView>(R.id.tv_game_name)
        val tVLevel = cardView.findViewById<TextView>(R.id.tv_level)
        val tVGameMode = cardView.findViewById<TextView>(R.id.tv_game_mode)
        val tVDate = cardView.findViewById<TextView>(R.id.tv_date)

        // deviceType 2 picks the home icon, 0 picks the mix icon, and any other value picks the
        // com icon.
        when (mData[position].deviceType) {
            2 -> iVDeviceType.setImageResource(R.drawable.version3_btn_device_home_on)
            0 -> iVDeviceType.setImageResource(R.drawable.version3_btn_device_mix_on)
            else -> iVDeviceType.setImageResource(R.drawable.version3_btn_device_com_on)
        }
        tVNumOfPlayer.text = mData[position].totalNumberOfPlayer.toString()
        tVGameName.text = mData[position].gameName
        // Formats the level range; for example, minLevel 3 and maxLevel 7 give "(3 ~ 7)".
        tVLevel.text = "(" + mData[position].params.minLevel + " ~ " + mData[position].params.maxLevel + ")"
        tVGameMode.text = getGameDescription(position)
        tVDate.text = mData[position].params.localGameStartTime

        // The click handler captures the position given at bind time and reads mData at that index
        // when the card is tapped.
        cardView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                listener.onItemClick(position, mData[position])
            }
        })
        val visible = if (mData[position].isWinner) {
            View.VISIBLE
        } else {
            // INVISIBLE, unlike GONE, keeps the champion icons' space in the layout. Setting
            // visibility in both branches clears state left on a recycled view.
            View.INVISIBLE

        }
        iVChampion1.setVisibility(visible)
        iVChampion2.setVisibility(visible)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val cView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_league_manage_game_record, parent, false) as CardView
        val vh = ViewHolder(cView)
        vh.setIsRecyclable(true)
        return vh
    }


    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
