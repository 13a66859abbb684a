/*
 * Shows a list of games as cards in a RecyclerView and reports taps back through a Listener.
 * onCreateViewHolder inflates one card per holder and marks it not recyclable. onBindViewHolder
 * fills that card from the GameData at the same index in mData, choosing icons, the button
 * background and button visibility from its fields. Card taps and apply-button taps both pass the
 * bound position and item to the listener.
 */
package net.torbevan.app2.features.leagueVCrown.joinGame.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import net.torbevan.app2.R
import net.torbevan.app2.data.GameData

class Version3VCrownJoinGameAdapter(private val context : Context, private var mData : ArrayList<GameData>) : RecyclerView.Adapter<Version3VCrownJoinGameAdapter.VCrownJoinGameViewHolder>() {
    /**
     * This is set only through setListener. As a lateinit property it throws if a click reads it
     * before that call.
     */
    private lateinit var listener : Listener

    override fun getItemCount() : Int {
        return mData.size
    }

    /**
     * context.getDrawable(int), used below, needs API 21, hence the Lollipop requirement.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder : VCrownJoinGameViewHolder, position: Int) {
        val cardView: CardView = holder.cardView
        val iv_deviceType: ImageView = cardView.findViewById(R.id.iv_device_type)
        val iv_gameType: ImageView = cardView.findViewById(R.id.iv_game_type)
        val tv_gameType: TextView = cardView.findViewById(R.id.tv_game_type)
        val tv_numberOfPlayer: TextView = cardView.findViewById(R.id.tv_number_of_player)
        val tv_gameName: TextView = cardView.findViewById(R.id.tv_game_name)
        val tv_level: TextView = cardView.findViewById(R.id.tv_level)
        val tv_date: TextView = cardView.findViewById(R.id.tv_date)
        val btn_apply: TextView = cardView.findViewById(R.id.btn_apply)

        // Code "0" picks the double-KO label and every other code picks the KO label, matching the
        // icon choice below.
        tv_gameType.text = if (mData[position].code == "0") mData[position].gameTypeDoubleKo else mData[position].gameTypeKo
        // Shows filled seats over total seats; for example, 3 of 8 becomes "3/8".
        tv_numberOfPlayer.text = mData[position].currentNumberOfPlayer.toString() + "/" + mData[position].totalNumberOfPlayer
        tv_gameName.text = mData[position].gameName
        // Renders the level range in parentheses; for example, min 2 and max 7 gives "(2 ~ 7)".
        tv_level.text = ("(" + mData[position].params.minLevel + " ~ " + mData[position].params.maxLevel +")")
        tv_date.text = mData[position].params.localGameStartTime

        when (mData[position].code) {
            "0" -> { // DOUBLE_KO
                iv_gameType.setImageResource(R.drawable.version3_vcrown_btn_double_ko_on)
            }

            else -> { // KO
                iv_gameType.setImageResource(R.drawable.version3_vcrown_btn_ko_on)
            }
        }

        // canApply only chooses the button look here. The click handler below checks it again
        // before forwarding.
        if (mData[position].canApply) btn_apply.background = context.getDrawable(R.drawable.selector_button_vcrown_apply)
        else btn_apply.background = context.getDrawable(R.drawable.button_league_apply_unclickable)

        // The button is hidden only when the two counts are exactly equal, so 8/8 hides it while
        // 7/8 shows it.
        btn_apply.visibility = if (mData[position].currentNumberOfPlayer == mData[position].totalNumberOfPlayer) View.GONE else View.VISIBLE

        // This runs after the type icon is set, so for official games this icon replaces the KO or
        // double-KO one.
        if (mData[position].officialState) { // Official 표시
            tv_gameName.setTextColor(Color.YELLOW)
            iv_gameType.setImageResource(R.drawable.vcrown_official_icon)
        }

        // position is captured at bind time, and each tap passes the item at that index.
        cardView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (listener != null) {
                    listener.onItemClick(position, mData[position])
                }
            }
        })

        btn_apply.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (listener != null && mData[position].canApply) {
                    listener.onApplyClick(position, mData[position])
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VCrownJoinGameViewHolder {
        val cardView =
            LayoutInflater.from(parent.context).inflate(R.layout.version3_vcrown_item_join_game, parent, false) as CardView
        val viewHolder = VCrownJoinGameViewHolder(cardView)
        // Each holder keeps its own inflated card, so every bind starts from the layout's defaults
        // rather than from another game's colors or icons.
        viewHolder.setIsRecyclable(false)

        return viewHolder
    }

    class VCrownJoinGameViewHolder(val cardView : CardView) : RecyclerView.ViewHolder(cardView)

    fun setListener(listener : Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onItemClick(position: Int, mData: GameData)
        fun onApplyClick(position: Int, mData: GameData)
    }
}
