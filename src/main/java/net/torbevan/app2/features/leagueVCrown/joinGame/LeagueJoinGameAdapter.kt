/*
 * Binds a list of GameData entries to item_league_join_game cards in a RecyclerView, showing for
 * each game its device type, player count, name, level range, round modes and start time. Taps on
 * a card and on its apply button go to one Listener registered through setListener. That Listener
 * must be set before any click, because reading an unset lateinit field throws. The canApply flag
 * sets both the apply button's background and whether its click is forwarded. The button is hidden
 * once a game is full.
 */
package net.torbevan.app2.features.leagueVCrown.joinGame

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import net.torbevan.app2.R
import net.torbevan.app2.data.GameData

/**
 * Keeps a reference to the caller's list rather than a copy, so edits to that list appear here
 * once the adapter is notified.
 */
class LeagueJoinGameAdapter(_context: Context, _mData: ArrayList<GameData>) : RecyclerView.Adapter<LeagueJoinGameAdapter.ViewHolder>() {

    private lateinit var _view: LeagueJoinGameContract.View
    private lateinit var listener: Listener
    private var context: Context = _context
    private var mData: ArrayList<GameData> = _mData

    /**
     * Joins the first gameRoundTimes entries of lang.gameMode with " : " between them. For
     * example, 3 rounds with modes A, B, C give "A : B : C", and 0 rounds give an empty string.
     * gameMode must hold at least gameRoundTimes entries or the index lookup fails.
     */
    private fun getGameDescription(position: Int): String {
        var strAns = ""
        for (i in 0 until mData[position].gameRoundTimes) {
            // Only the last round is appended without a trailing separator.
            if (i != mData[position].gameRoundTimes - 1)
                strAns += "${mData[position].lang.gameMode[i]}${" : "}"
            else
                strAns += "${(mData[position].lang.gameMode[i])}"

        }
        return strAns
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val ivDeviceType: ImageView = holder.cardView.findViewById(R.id.iv_device_type)
        val tvNumberOfPlayer: TextView = holder.cardView.findViewById(R.id.tv_number_of_player)
        val tvGameName: TextView = holder.cardView.findViewById(R.id.tv_game_name)
        val tvLevel: TextView = holder.cardView.findViewById(R.id.tv_level)
        val tvGameDescription: TextView = holder.cardView.findViewById(R.id.tv_game_mode)
        val tvDate: TextView = holder.cardView.findViewById(R.id.tv_date)
        val btnApply: TextView = holder.cardView.findViewById(R.id.btn_apply)
        // Picks the clickable or the unclickable background from canApply; the same flag gates the
        // apply callback further down.
        val drawable: Drawable? = if (mData[position].canApply) {
            context.getDrawable(R.drawable.selector_button_vcrown)
        } else {
            context.getDrawable(R.drawable.button_league_apply_unclickable)
        }

        // Only dartsType 1 shows the soft icon; every other value, including unknown ones, shows
        // steel.
        when (mData[position].dartsType) {
            1 -> ivDeviceType.setImageResource(R.drawable.darts_type_soft)
            else -> ivDeviceType.setImageResource(R.drawable.darts_type_steel)
        }
        // Shown as current/total, so 3 of 8 players reads "3/8".
        tvNumberOfPlayer.text =
            "${mData[position].currentNumberOfPlayer}${"/"}${mData[position].totalNumberOfPlayer}"
        tvGameName.text = mData[position].gameName
        // Level range is wrapped in parentheses, e.g. min 2 and max 5 gives "(2 ~ 5)".
        tvLevel.text = "(${mData[position].params.minLevel}${" ~ "}${mData[position].params.maxLevel})"
        tvGameDescription.text = getGameDescription(position)
        tvDate.text = mData[position].params.localGameStartTime
        btnApply.background = drawable
        // A full game hides the apply button: 8/8 sets it GONE, while 7/8 leaves it visible.
        when {
            mData[position].currentNumberOfPlayer == mData[position].totalNumberOfPlayer -> {
                btnApply.visibility = View.GONE
            }
            else -> {
                btnApply.visibility = View.VISIBLE
            }
        }
        // Card taps report the bound position and its GameData whatever canApply is.
        holder.cardView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (listener != null) {
                    listener.onItemClick(position, mData[position])
                }
            }
        })
        btnApply.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Apply taps are ignored when canApply is false, matching the unclickable
                // background chosen above.
                if (listener != null && mData[position].canApply) {
                    listener.onApplyClick(position, mData[position])
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val cardView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_league_join_game, parent, false) as CardView
        val viewHolder = ViewHolder(cardView)
        // Holders are marked not recyclable, so RecyclerView does not rebind one holder to another
        // position.
        viewHolder.setIsRecyclable(false)
        return viewHolder
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)

    interface Listener {
        fun onItemClick(position: Int, mData: GameData)
        fun onApplyClick(position: Int, mData: GameData)
    }
}
