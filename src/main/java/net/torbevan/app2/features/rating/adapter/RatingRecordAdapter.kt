/*
 * Supplies a list adapter that turns game records into rows showing when the game was played, its
 * connection type, the game name, a win or lose label with an icon, and a score or rating.
 * setGameRecords replaces the backing record list, and getCount and getView then read from it;
 * getView reuses row views by keeping their child views in a holder stored in each row's tag. A
 * second list of strings is filled separately by setGameRecordDataString and read by position.
 * clearData empties both lists.
 */
package net.torbevan.app2.features.rating.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import java.util.Collections

import net.torbevan.app2.R
import net.torbevan.app2.data.GameRecord
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.tools.StringCtrl
import net.torbevan.app2.tools.UIDefine

class RatingRecordAdapter(
    private val m_context: Context,
    private val mLParams: LetswinParams
) : BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(m_context)
    private val mGameRecords: MutableList<GameRecord> = mutableListOf()
    /**
     * Filled only by setGameRecordDataString and looked up by row position; its size is not tied
     * to mGameRecords.
     */
    private val mGameRecordString: MutableList<String> = mutableListOf()
    private val mUIDefine: UIDefine = UIDefine.getInstance(m_context)

    /**
     * 清除適配器，為下次使用作準備。
     */
    fun clearData() {
        mGameRecordString.clear()
        mGameRecords.clear()
    }

    /**
     * 獲取顯示畫面數。
     *
     * @return 回傳顯示畫面數。
     */
    override fun getCount(): Int = mGameRecords.size

    fun getGameRecordDataString(position: Int): String {
        // The index is checked against the record count, not this list's size; positions outside 0
        // until count give an empty string instead of throwing.
        return if (position > -1 && position < count) {
            mGameRecordString[position]
        } else {
            ""
        }
    }

    override fun getItem(position: Int): Any? {
        // Out-of-range positions return null, so callers must handle a null item.
        return if (mGameRecords.size > position && position > -1) {
            mGameRecords[position]
        } else {
            null
        }
    }

    /**
     * The id is just the position, so ids shift whenever the record list is replaced.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    private inner class ViewHolder {
        lateinit var textView1: TextView
        lateinit var textView2: TextView
        lateinit var textView3: TextView
        lateinit var textView4: TextView
        lateinit var textView5: TextView
        lateinit var imgGameStatus: ImageView
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        var result = convertView

        if (result == null) {
            // Inflated without a parent, so the layout parameters set below decide the row's size.
            result = inflater.inflate(R.layout.item_five_text, null)
            holder = ViewHolder().apply {
                textView1 = result.findViewById(R.id.tvTime)
                textView2 = result.findViewById(R.id.tvConnectionType)
                textView3 = result.findViewById(R.id.tvGameType)
                textView4 = result.findViewById(R.id.tvGameStatus)
                textView5 = result.findViewById(R.id.tvRating)
                imgGameStatus = result.findViewById(R.id.imgGameStatus)
            }
            // Storing the holder in the tag lets a recycled row skip the findViewById lookups; the
            // else branch expects every convertView to carry such a holder.
            result.tag = holder
        } else {
            holder = convertView?.tag as ViewHolder
        }

        // Sizes are reassigned on every call, for new and recycled rows alike, so they always come
        // from mUIDefine.
        holder.imgGameStatus.layoutParams = LinearLayout.LayoutParams(
            mUIDefine.getLayoutWidth(13.0),
            mUIDefine.getLayoutHeight(3.0)
        )

        (result as LinearLayout).layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            mUIDefine.getLayoutHeight(7.0)
        )

        // Unlike getItem, this does no bounds check, so position must be below getCount.
        val pGameRecord = mGameRecords[position]
        // play_time is split at the space into a date part and a time part.
        val date = StringCtrl.GetPart(pGameRecord.play_time, " ")
        val time = StringCtrl.CutPart(pGameRecord.play_time, " ")
        // Trailing empty fields are dropped, and the date needs at least three dash-separated
        // fields. A date shaped YYYY-MM-DD shows as MM-DD; a time shaped hh:mm:ss shows as hh:mm.
        val dates = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val displayDate = "${dates[1]}-${dates[2]}"
        val times = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val displayTime = "${times[0]}:${times[1]}"

        // -1 marks that no score has been taken yet
        var maxScore = -1
        var target = 0
        val scores = IntArray(pGameRecord.players.size)
        var index = 0

        pGameRecord.players.entries.forEach { entry ->
            val value = Integer.valueOf(entry.value as String)
            scores[index] = value
            index++
            if (maxScore == -1) {
                maxScore = value
            } else {
                // 304 keeps the lowest score, other games the highest
                if (pGameRecord.game_type.compareTo("304") == 0) {
                    if (maxScore > value) {
                        maxScore = value
                    }
                } else {
                    if (maxScore < value) {
                        maxScore = value
                    }
                }
            }

            val key = entry.key as String
            if (key.compareTo(mLParams.m_user.m_nickname) == 0) {
                target = value
            }
        }

        holder.textView1.text = "$displayDate $displayTime"

        pGameRecord.checkGameType()
        // Any connection type other than 1 or 2 gets the same label as SINGLE.
        holder.textView2.text = when (pGameRecord.m_iConnectType) {
            SINGLE -> m_context.getString(R.string.tv_ranking_table_title_label1)
            NETWORK -> m_context.getString(R.string.tv_ranking_table_title_label2)
            LEAGUE -> m_context.getString(R.string.tv_ranking_table_title_label3)
            else -> m_context.getString(R.string.tv_ranking_table_title_label1)
        }

        // Integer.valueOf throws NumberFormatException if game_type is not a decimal integer.
        holder.textView3.text = mLParams.GetGameName(Integer.valueOf(pGameRecord.game_type))

        // Only the exact string "win" counts as a win; every other value, including null, shows
        // the lose label, color and icon.
        if (pGameRecord.m_strWinner == "win") {
            holder.textView4.text = GAME_WIN
            holder.textView4.setTextColor(m_context.resources.getColor(R.color.win))
            holder.imgGameStatus.background =
                m_context.resources.getDrawable(R.drawable.icon_detail_win)
        } else {
            holder.textView4.text = GAME_LOSE
            holder.textView4.setTextColor(m_context.resources.getColor(R.color.lose))
            holder.imgGameStatus.background =
                m_context.resources.getDrawable(R.drawable.icon_detail_lose)
        }
        // The choice depends on the shown game name text matching the game_countup string
        // resource. When it matches, the row shows score; otherwise it shows rating.
        val isCountUp = holder.textView3.text.toString() ==
            m_context.getString(R.string.game_countup)
        val score = if (isCountUp) {
            pGameRecord.score
        } else {
            pGameRecord.rating
        }
        holder.textView5.text = score

        // This sets a minimum height on top of the fixed height given in the layout parameters
        // above.
        result.minimumHeight = mUIDefine.getLayoutHeight(8.33)

        return result
    }

    fun setGameRecordDataString(gameString: Array<String>) {
        if (mGameRecordString.size > 0) {
            mGameRecordString.clear()
        }
        // The strings are added in array order, replacing whatever the list held before.
        Collections.addAll(mGameRecordString, *gameString)
    }

    /**
     * 設定返回記錄資料。
     *
     * @param gameRecords 記錄資料。
     * @return 0代表成功。
     */
    fun setGameRecords(gameRecords: Array<GameRecord>?): Int {
        // The list is emptied first, so a null argument leaves the adapter with no rows; the
        // method returns 0 in every case.
        mGameRecords.clear()

        gameRecords?.let {
            Collections.addAll(mGameRecords, *it)
        }

        return 0
    }

    companion object {
        private const val GAME_LOSE = "Lose"
        private const val GAME_WIN = "Win"
        private const val GAME_DRAW = "Draw"

        private const val SINGLE = 0
        private const val NETWORK = 1
        private const val LEAGUE = 2
    }
}
