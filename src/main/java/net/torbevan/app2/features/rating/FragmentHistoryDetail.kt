/*
 * Shows the details of one finished game: a header line with the play time, an online/offline
 * label and the game name, up to four player cards, and a table of award and mark values for
 * whichever card is selected. The fragment's params string holds a game record JSON object and a
 * player JSON array, separated by '|'. showHistoryDetail parses the array into mAlTemp first,
 * sorted by score from high to low, and then the record, because setData fills the cards from
 * mAlTemp. Player pictures come from a local file or a Glide download and are kept in four bitmap
 * slots. They reach the cards through MyHandler messages that call updatePic. Clicking a card
 * animates only that card and rebuilds the table from that player's effect JSON.
 */
package net.torbevan.app2.features.rating

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.io.File
import java.lang.ref.WeakReference

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import net.torbevan.app2.R
import net.torbevan.app2.base.VApplication
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.components.PlayerItem
import net.torbevan.app2.data.GameRecord
import net.torbevan.app2.features.rating.adapter.HistoryAwardAdapter
import net.torbevan.app2.tools.BitmapCompress
import net.torbevan.app2.tools.LogUtil
import net.torbevan.app2.tools.writeFile.WriteFileUtils

class FragmentHistoryDetail : VFragment(), View.OnClickListener {
    companion object {
        /**
         * These four codes are used both as Handler message what values and as picture-slot
         * identifiers, so getImg, getPic, updatePic and setData must all pass the same constant
         * for the same card.
         */
        private const val GET_PLAYER1_LOGO = 1000
        private const val GET_PLAYER2_LOGO = 1001
        private const val GET_PLAYER3_LOGO = 1002
        private const val GET_PLAYER4_LOGO = 1003

        /**
         * Header texts for the two sections that refreshList builds in mLlContent.
         */
        private const val TITLE_AWARD = "Award"
        private const val TITLE_MARK = "Mark"
    }

    private lateinit var ll_title: LinearLayout
    private lateinit var tv_title: TextView
    /**
     * One map per player from the award JSON array, with string values. After parseAwardData it is
     * sorted by score from high to low, so index i matches card i and the pos used in onClick.
     */
    private val mAlTemp = ArrayList<HashMap<String, String?>>()
    private var mAdapter: HistoryAwardAdapter? = null
    /**
     * Created fresh by each setData call. Its effect map is then replaced by refreshList with the
     * selected player's effect values.
     */
    private var mGameRecord: GameRecord? = null
    /**
     * Created with the fragment, so its messages run on the thread that built it and deliver
     * picture updates to the cards from Glide callbacks.
     */
    private val mHandler = MyHandler(this)
    private var mTvTime: TextView? = null
    private var mLlContent: LinearLayout? = null
    private var mP1: PlayerItem? = null
    private var mP2: PlayerItem? = null
    private var mP3: PlayerItem? = null
    private var mP4: PlayerItem? = null

    /**
     * Holds the fragment weakly so that queued picture messages do not keep a destroyed fragment
     * alive. If the fragment has already been collected, the message is dropped.
     */
    private class MyHandler(fragment: FragmentHistoryDetail) : Handler() {
        private val mFragment: WeakReference<FragmentHistoryDetail> = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            val fragment = mFragment.get()
            fragment?.updatePic(msg.what)
        }
    }

    /**
     * Pushes the bitmap now held in the slot for the given code into the matching card. Codes
     * outside the four constants do nothing.
     */
    fun updatePic(what: Int) {
        when (what) {
            GET_PLAYER1_LOGO -> mP1!!.updatePic(mBmTemp1)
            GET_PLAYER2_LOGO -> mP2!!.updatePic(mBmTemp2)
            GET_PLAYER3_LOGO -> mP3!!.updatePic(mBmTemp3)
            GET_PLAYER4_LOGO -> mP4!!.updatePic(mBmTemp4)
        }
    }

    /**
     * Picture slots for cards 1 to 4. getImg or getPic fill them, and updatePic reads them.
     * setPlayerItem also passes the slot's current value, which may still be the bitmap from an
     * earlier load.
     */
    private var mBmTemp1: Bitmap? = null
    private var mBmTemp2: Bitmap? = null
    private var mBmTemp3: Bitmap? = null
    private var mBmTemp4: Bitmap? = null

    /**
     * 检查游戏类型，返回“online”或“offline”的类型名称
     * @param game_type
     */
    private fun checkGameType(game_type: String): String {
        // Codes in the first list map to the localized "online" text and codes in the second to
        // "offline". Any other code gives an empty string, so the header then reads like "time -
        // - name".
        return when (game_type) {
            "405", "102", "208", "209", "308", "604" -> this.getString(R.string.online)
            "101", "201", "202", "203", "204", "205", "206", "207", "211", "212", "213", "214", "215", "216", "217", "301", "302", "303", "304", "305", "306", "307", "309", "401", "402", "403", "503", "504", "506", "507", "508", "509", "601", "602", "603", "998" -> this.getString(
                R.string.offline
            )
            else -> ""
        }
    }

    /**
     * Loads the picture at url as a Bitmap through Glide's submit, with no view target, and
     * handles the result only in the listener. plain selects the unrounded picture and the loading
     * fallback; otherwise the picture is rounded and defaulticon is the fallback.
     */
    private fun getImg(url: String?, fileName: String, folder: String, plain: Boolean, player: Int) {
        val appContext = VApplication.appContext
        Glide.with(appContext!!)
            .asBitmap()
            .load(url)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed load is only logged. The slot keeps its old bitmap and no message
                    // is sent, so the card is not updated.
                    LogUtil.e("onLoadFailed", e.toString())
                    // Returning false lets Glide run its normal failure handling.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    val bm: Bitmap?
                    if (resource != null) {
                        if (plain) {
                            bm = resource
                            when (player) {
                                GET_PLAYER1_LOGO -> mBmTemp1 = bm
                                GET_PLAYER2_LOGO -> mBmTemp2 = bm
                                GET_PLAYER3_LOGO -> mBmTemp3 = bm
                                GET_PLAYER4_LOGO -> mBmTemp4 = bm
                            }
                        } else {
                            // Only the slot copy is rounded. The file written below gets the
                            // original resource, and getPic rounds it again when it reads the file
                            // back.
                            bm = BitmapCompress.getRoundedCornerBitmap(resource)
                            when (player) {
                                GET_PLAYER1_LOGO -> mBmTemp1 = bm
                                GET_PLAYER2_LOGO -> mBmTemp2 = bm
                                GET_PLAYER3_LOGO -> mBmTemp3 = bm
                                GET_PLAYER4_LOGO -> mBmTemp4 = bm
                            }
                        }
                        // Saves the picture under the app path plus folder with the same fileName,
                        // so the next getPic call for this logo finds the file and skips the
                        // download.
                        WriteFileUtils.getInstance().writeToLocal(
                            letswinParams.getAbsolutePath() + folder,
                            fileName,
                            resource
                        )
                    } else {
                        // Without a resource, a bundled drawable fills the slot so that the card
                        // still gets an image.
                        val drawable = if (plain) R.drawable.loading else R.drawable.defaulticon
                        bm = BitmapFactory.decodeResource(resources, drawable)
                        when (player) {
                            GET_PLAYER1_LOGO -> mBmTemp1 = bm
                            GET_PLAYER2_LOGO -> mBmTemp2 = bm
                            GET_PLAYER3_LOGO -> mBmTemp3 = bm
                            GET_PLAYER4_LOGO -> mBmTemp4 = bm
                        }
                    }
                    // The message moves the update onto the handler's thread. Player codes outside
                    // the four constants store nothing and send nothing.
                    when (player) {
                        GET_PLAYER1_LOGO, GET_PLAYER2_LOGO, GET_PLAYER3_LOGO, GET_PLAYER4_LOGO -> mHandler.sendEmptyMessage(
                            player
                        )
                        else -> return false
                    }
                    // false in both branches lets Glide continue delivering the resource as usual.
                    return false
                }
            }).submit()
    }

    /**
     * Picks the cached file or a download for one player logo. Either way the card is updated
     * later through a handler message, not during this call.
     */
    private fun getPic(strLogo: String, iPlayer: Int) {
        // The cache folder is the app's absolute path plus the head_dir string, and the logo
        // string itself is the file name.
        val wPath = letswinParams.getAbsolutePath() + getString(R.string.head_dir)
        val file = File(wPath, strLogo)
        if (!file.exists()) {
            // The download URL is the api_pic string with the logo name appended. It is not plain,
            // so the card gets a rounded picture.
            getImg(getString(R.string.api_pic) + strLogo, strLogo, getString(R.string.head_dir), false, iPlayer)
        } else {
            when (iPlayer) {
                // The cached file is decoded through BitmapCompress.getimage and rounded, which
                // matches what the download path stores in the slot.
                GET_PLAYER1_LOGO -> mBmTemp1 =
                    BitmapCompress.getRoundedCornerBitmap(BitmapCompress.getimage(file.path))
                GET_PLAYER2_LOGO -> mBmTemp2 =
                    BitmapCompress.getRoundedCornerBitmap(BitmapCompress.getimage(file.path))
                GET_PLAYER3_LOGO -> mBmTemp3 =
                    BitmapCompress.getRoundedCornerBitmap(BitmapCompress.getimage(file.path))
                GET_PLAYER4_LOGO -> mBmTemp4 =
                    BitmapCompress.getRoundedCornerBitmap(BitmapCompress.getimage(file.path))
            }
            when (iPlayer) {
                // sendEmptyMessage only queues the message, so even for a cached file updatePic
                // runs after this method returns.
                GET_PLAYER1_LOGO, GET_PLAYER2_LOGO, GET_PLAYER3_LOGO, GET_PLAYER4_LOGO -> mHandler.sendEmptyMessage(
                    iPlayer
                )
                else -> return
            }
        }
    }

    /**
     * 清除mAlTemp中的数据，解析json数组加载到mAlTmp
     * @param awardData
     */
    private fun parseAwardData(awardData: String) {
        // Cleared first, so a repeated call, for example from onHiddenChanged, does not pile up
        // entries from earlier calls.
        mAlTemp.clear()
        try {
            val json_array = JSONArray(awardData)
            for (i in 0 until json_array.length()) {
                val json = json_array.getJSONObject(i)
                val map = HashMap<String, String?>()
                // optString gives an empty string for a missing key, so every map holds all seven
                // keys.
                map["logo"] = json.optString("logo")
                map["nickname"] = json.optString("nickname")
                map["rating"] = json.optString("rating")
                map["score"] = json.optString("score")
                map["nation"] = json.optString("nation")
                map["play_time"] = json.optString("play_time")
                // effect keeps the player's effect as raw JSON text. refreshList parses it when
                // the player's card is clicked.
                map["effect"] = json.optString("effect")
                mAlTemp.add(map)
            }
            // This comparator puts higher scores first. For example, scores "30", "50" and "40"
            // end up ordered 50, 40, 30. Each score string is read with toInt.
            mAlTemp.sortWith { map1, map2 ->
                val iMap1 = map1["score"]!!.toInt()
                val iMap2 = map2["score"]!!.toInt()
                if (iMap1 < iMap2) {
                    1
                } else if (iMap1 == iMap2) {
                    0
                } else {
                    -1
                }
            }
        } catch (e: JSONException) {
            // On a malformed array the entries added before the error stay in the list and the
            // sort does not run.
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the award and mark table for one player from that player's effect JSON text.
     */
    private fun refreshList(effect: String?) {
        // Replaced rather than merged, so keys from a previously selected player do not carry
        // over.
        mGameRecord!!.effect.clear()
        try {
            val json = JSONObject(effect)
            val it: Iterator<String> = json.keys()
            while (it.hasNext()) {
                val key = it.next()
                val value = json.getString(key)
                mGameRecord!!.effect[key] = value
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The adapter gets the same map, although its ListView is hidden in refreshView. The
        // visible table is the set of rows added to mLlContent below.
        mAdapter!!.setAwardList(mGameRecord!!.effect)
        mAdapter!!.notifyDataSetChanged()
        // Every click builds the table again from an empty container.
        mLlContent!!.removeAllViews()
        run {
            // add title award
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                uiDefine.getLayoutHeight(7.0)
            )
            val tv = TextView(activity)
            tv.text = TITLE_AWARD
            tv.setTextColor(Color.WHITE)
            uiDefine.setTextSize(4.3, tv)
            tv.gravity = Gravity.CENTER_VERTICAL
            tv.setPadding(uiDefine.getLayoutWidth(10.0), 0, 0, 0)
            mLlContent!!.addView(tv, params)

            // add content(award)
            val params1 = LinearLayout.LayoutParams(
                uiDefine.getLayoutWidth(50.0),
                uiDefine.getLayoutHeight(7.0)
            )
            // One row per entry in award_array. The entry text is both the row label and the key
            // looked up in the effect map.
            val length = this.resources.getStringArray(R.array.award_array).size
            for (i in 0 until length) {
                val ll = LinearLayout(activity)
                ll.orientation = LinearLayout.HORIZONTAL
                ll.background = this.resources.getDrawable(R.drawable.frame_form)
                val tvFormName = TextView(activity)
                tvFormName.text = resources.getStringArray(R.array.award_array)[i]
                tvFormName.setTextColor(Color.WHITE)
                uiDefine.setTextSize(4.3, tvFormName)
                tvFormName.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                tvFormName.setPadding(uiDefine.getLayoutWidth(10.0), 0, 0, 0)
                ll.addView(tvFormName, params1)
                val tvFormValue = TextView(activity)
                val s = resources.getStringArray(R.array.award_array)[i]
                if (mGameRecord!!.effect.containsKey(s)) {
                    tvFormValue.text = mGameRecord!!.effect[s]
                } else {
                    // An award missing from the effect map shows as "0" instead of leaving the row
                    // blank.
                    tvFormValue.text = "0"
                }
                tvFormValue.setTextColor(Color.WHITE)
                uiDefine.setTextSize(4.3, tvFormValue)
                tvFormValue.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                tvFormValue.setPadding(0, 0, uiDefine.getLayoutWidth(10.0), 0)
                ll.addView(tvFormValue, params1)
                mLlContent!!.addView(ll, params)
                // A thin row of the rating_meter_background colour follows each row as a divider.
                val v = View(activity)
                v.setBackgroundColor(this.resources.getColor(R.color.rating_meter_background))
                mLlContent!!.addView(
                    v,
                    uiDefine.getLayoutWidth(100.0),
                    uiDefine.getLayoutHeight(1.0)
                )
            }
        }

        // add title mark
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            uiDefine.getLayoutHeight(7.0)
        )
        val tv = TextView(activity)
        tv.text = TITLE_MARK
        tv.setTextColor(Color.WHITE)
        uiDefine.setTextSize(4.3, tv)
        tv.gravity = Gravity.CENTER_VERTICAL
        tv.setPadding(uiDefine.getLayoutWidth(10.0), 0, 0, 0)
        mLlContent!!.addView(tv, params)

        // add content(mark)
        val params1 = LinearLayout.LayoutParams(
            uiDefine.getLayoutWidth(50.0),
            uiDefine.getLayoutHeight(7.0)
        )
        // Same row layout as the award section, with labels and lookup keys taken from mark_array.
        val length = this.resources.getStringArray(R.array.mark_array).size
        for (i in 0 until length) {
            val ll = LinearLayout(activity)
            ll.orientation = LinearLayout.HORIZONTAL
            ll.background = this.resources.getDrawable(R.drawable.frame_form)
            val tvFormName = TextView(activity)
            tvFormName.text = resources.getStringArray(R.array.mark_array)[i]
            tvFormName.setTextColor(Color.WHITE)
            uiDefine.setTextSize(4.3, tvFormName)
            tvFormName.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            tvFormName.setPadding(uiDefine.getLayoutWidth(10.0), 0, 0, 0)
            ll.addView(tvFormName, params1)
            val tvFormValue = TextView(activity)
            val s = resources.getStringArray(R.array.mark_array)[i]
            if (mGameRecord!!.effect.containsKey(s)) {
                tvFormValue.text = mGameRecord!!.effect[s]
            } else {
                tvFormValue.text = "0"
            }
            tvFormValue.setTextColor(Color.WHITE)
            uiDefine.setTextSize(4.3, tvFormValue)
            tvFormValue.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            tvFormValue.setPadding(0, 0, uiDefine.getLayoutWidth(10.0), 0)
            ll.addView(tvFormValue, params1)
            mLlContent!!.addView(ll, params)
            val v = View(activity)
            v.setBackgroundColor(this.resources.getColor(R.color.rating_meter_background))
            mLlContent!!.addView(
                v,
                uiDefine.getLayoutWidth(100.0),
                uiDefine.getLayoutHeight(1.0)
            )
        }
    }

    /**
     * Only the clicked card animates. The other three are stopped, so selecting another card moves
     * the highlight.
     */
    private fun setAnimation(view: View) {
        when (view.id) {

            R.id.historydetail_p1 -> {
                mP1!!.startAnimation()
                mP2!!.stopAnimation()
                mP3!!.stopAnimation()
                mP4!!.stopAnimation()
            }
            R.id.historydetail_p2 -> {
                mP1!!.stopAnimation()
                mP2!!.startAnimation()
                mP3!!.stopAnimation()
                mP4!!.stopAnimation()
            }
            R.id.historydetail_p3 -> {
                mP1!!.stopAnimation()
                mP2!!.stopAnimation()
                mP3!!.startAnimation()
                mP4!!.stopAnimation()
            }
            R.id.historydetail_p4 -> {
                mP1!!.stopAnimation()
                mP2!!.stopAnimation()
                mP3!!.stopAnimation()
                mP4!!.startAnimation()
            }

        }
    }

    /**
     * Parses the game record, finds the winning score, fills the header and sets up the player
     * cards. Any exception is caught at the end, and the views then keep whatever was already set.
     */
    private fun setData(strTemp: String) {
        try {
            val jsonObject = JSONObject(strTemp)
            mGameRecord = GameRecord()
            val jsonPlayers = jsonObject.getJSONArray("players")
            // For the lowest-wins "304" type the start is above any score, so the first player's
            // score replaces it; other types start at -1.
            var maxScore = if (jsonObject.getString("game_type").compareTo("304") == 0) Int.MAX_VALUE else -1
            for (i in 0 until jsonPlayers.length()) {
                // Only the first key of each player object is read. It is taken as the player name
                // and its value as the score.
                val it: Iterator<String> = jsonPlayers.getJSONObject(i).keys()
                if (it.hasNext()) {
                    val key = it.next()
                    val value = jsonPlayers.getJSONObject(i).getString(key)
                    mGameRecord!!.players[key] = value
                    val temp = value.toInt()
                    if (jsonObject.getString("game_type").compareTo("304") == 0) {
                        // For example, with scores 120 and 95, type "304" ends with 95, since 120
                        // replaces MAX_VALUE and 95 replaces 120. Any other type ends with 120,
                        // since 95 is skipped.
                        if (maxScore <= temp) continue
                    } else {
                        if (maxScore >= temp) continue
                    }
                    maxScore = temp
                }
            }

            // The record's own copy of the players is sorted, while the cards below are filled
            // from mAlTemp.
            mGameRecord!!.sortPlayersScore()
            mGameRecord!!.id = jsonObject.getString("id")
            mGameRecord!!.game_type = jsonObject.getString("game_type")
            mGameRecord!!.score = jsonObject.getString("score")
            mGameRecord!!.handicap_score = jsonObject.getString("handicap_score")
            mGameRecord!!.rating = jsonObject.getString("rating")
            mGameRecord!!.play_time = jsonObject.getString("play_time")
            // This loads the record-level effect. The first click on a card replaces it in
            // refreshList with that player's effect.
            val jsonEffect = jsonObject.getJSONObject("effect")
            val it: Iterator<String> = jsonEffect.keys()
            while (it.hasNext()) {
                val key = it.next()
                val value = jsonEffect.getString(key)
                mGameRecord!!.effect[key] = value
            }
            // Builds the header text as play_time, then the online/offline label, then the game
            // name, each separated by " - ".
            val time =
                "${mGameRecord!!.play_time} - ${checkGameType(mGameRecord!!.game_type)} - ${
                    letswinParams.GetGameName(mGameRecord!!.game_type.toInt())
                }"
            mTvTime!!.text = time

            // 设置主界面mP1-mP4界面显示
            val playersNumber = mAlTemp.size
            // These hold the nickname and score of each mAlTemp entry. Because mAlTemp is sorted,
            // index 0 holds the highest score.
            val playerName = Array(playersNumber) { "" }
            val playerScore = IntArray(playersNumber)
            var iWinStatus = 1
            var winCount = 0
            for (i in 0 until playersNumber) {
                playerName[i] = mAlTemp[i]["nickname"] ?: ""
                playerScore[i] = mAlTemp[i]["score"]!!.toInt()
                // This counts how many players share the winning score. For example, scores 50, 50
                // and 30 with maxScore 50 give winCount 2.
                if (maxScore == playerScore[i]) {
                    ++winCount
                }
            }
            if (winCount > 1) {
                // With a tie, the winners get status 0 instead of 1.
                iWinStatus = 0
            }
            // Cards 2 to 4 are hidden first and shown again by setPlayerItem only when that many
            // players exist, so leftovers from an earlier record disappear.
            mP1!!.visibility = View.VISIBLE
            mP2!!.visibility = View.GONE
            mP3!!.visibility = View.GONE
            mP4!!.visibility = View.GONE
            setPlayerItem(mP1!!, playerName[0], playerScore[0], iWinStatus, maxScore, GET_PLAYER1_LOGO, mBmTemp1)
            if (playersNumber > 1) setPlayerItem(
                mP2!!,
                playerName[1],
                playerScore[1],
                iWinStatus,
                maxScore,
                GET_PLAYER2_LOGO,
                mBmTemp2
            )
            if (playersNumber > 2) setPlayerItem(
                mP3!!,
                playerName[2],
                playerScore[2],
                iWinStatus,
                maxScore,
                GET_PLAYER3_LOGO,
                mBmTemp3
            )
            if (playersNumber > 3) setPlayerItem(
                mP4!!,
                playerName[3],
                playerScore[3],
                iWinStatus,
                maxScore,
                GET_PLAYER4_LOGO,
                mBmTemp4
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills one card. Only a player whose score equals iMax gets iWinStatus; every other player
     * gets -1.
     */
    private fun setPlayerItem(
        item: PlayerItem,
        strPlayerName: String,
        iPlayerScore: Int,
        iWinStatus: Int,
        iMax: Int,
        iLogo: Int,
        bmItem: Bitmap?
    ) {
        item.visibility = View.VISIBLE
        // The signed-in user's own entry uses the profile nation and picture held in letswinParams
        // and the record's rating, not the values from mAlTemp.
        if (strPlayerName == letswinParams.m_user.m_nickname) {
            item.setPlayerData(
                strPlayerName,
                "Score:$iPlayerScore",
                "Rating:${mGameRecord!!.rating}",
                letswinParams.m_user.m_nation,
                letswinParams.m_user.m_userpicbitmap,
                if (iPlayerScore == iMax) iWinStatus else -1
            )
        } else {
            // Other players are matched by both nickname and score string, so two entries with the
            // same nickname but different scores go to their own cards.
            for (map in mAlTemp) {
                if (map["nickname"] == strPlayerName) {
                    if (map["score"]!! == iPlayerScore.toString()){
                        // This requests the real logo, which arrives later through the handler.
                        // The setPlayerData call below shows the slot's current bitmap until then.
                        getPic(map["logo"]!!, iLogo)
                        item.setPlayerData(
                            strPlayerName,
                            "Score:${map["score"]!!}",
                            "Rating:${map["rating"]!!}",
                            map["nation"]!!,
                            bmItem,
                            if (iPlayerScore == iMax) iWinStatus else -1
                        )
                    }
                }
            }
        }
    }

    /**
     * Expects "record|players". The regex escapes '|' and trailing empty parts are dropped. The
     * players part is parsed first because setData reads mAlTemp.
     */
    private fun showHistoryDetail(jsonStr: String) {
        val strTmp = jsonStr.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        parseAwardData(strTmp[1])
        setData(strTmp[0])
        // The simulated click runs onClick for the first card, which highlights it and builds the
        // table from the top scorer's effect.
        mP1!!.performClick()
    }

    override fun refreshView(reValue: View) {
        super.refreshView(reValue)
        ll_title = reValue.findViewById(R.id.ll_title)
        tv_title = ll_title.findViewById(R.id.tv_title)
        tv_title.text = getString(R.string.score)
        // The gradient is rebuilt after every layout because tv_title has a usable width only once
        // it is laid out.
        tv_title.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Get the Shader and assign it to tv
                val paint = tv_title.paint
                // The gradient covers half the title width with MIRROR, so the colours run start
                // to end and then back to start across the text.
                val shader: Shader = LinearGradient(
                    0f,
                    0f,
                    (tv_title.width / 2).toFloat(),
                    0f,
                    resources.getColor(R.color.title_start_color),
                    resources.getColor(R.color.title_end_color),
                    Shader.TileMode.MIRROR
                )
                paint.shader = shader
            }
        })
        val top = reValue.findViewById<LinearLayout>(R.id.llPlayer)
        var lp = top.layoutParams
        lp = lp as LinearLayout.LayoutParams
        // The player area height comes from uiDefine.getLayoutHeight(31.0). The existing params
        // object is changed in place.
        lp.height = uiDefine.getLayoutHeight(31.0)
        val lv = reValue.findViewById<ListView>(R.id.historydetail_awardlist)
        lv.setBackgroundColor(this.resources.getColor(R.color.rating_meter_background))
        lv.dividerHeight = 3
        mTvTime = reValue.findViewById(R.id.historydetail_time)
        mP1 = reValue.findViewById(R.id.historydetail_p1)
        mP2 = reValue.findViewById(R.id.historydetail_p2)
        mP3 = reValue.findViewById(R.id.historydetail_p3)
        mP4 = reValue.findViewById(R.id.historydetail_p4)
        mP1!!.setOnClickListener(this)
        mP2!!.setOnClickListener(this)
        mP3!!.setOnClickListener(this)
        mP4!!.setOnClickListener(this)
        mAdapter = HistoryAwardAdapter(activity)
        lv.adapter = mAdapter
        // The adapter list is kept hidden, and the table rows are built in mLlContent instead.
        lv.visibility = View.GONE

        mLlContent = reValue.findViewById(R.id.ll_content)
        // Content is filled only after every view above has been looked up, since
        // showHistoryDetail and the click it triggers use all of them.
        showHistoryDetail(params)
        val sv = reValue.findViewById<ScrollView>(R.id.svContent)
        var svParams = sv.layoutParams
        svParams = svParams as LinearLayout.LayoutParams
        svParams.bottomMargin = uiDefine.getLayoutHeight(10.0)
        sv.layoutParams = svParams
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_historydetail
    }

    /**
     * Maps each card to an index into mAlTemp. This works because cards are filled in mAlTemp
     * order in setData.
     */
    override fun onClick(v: View) {
        val pos: Int
        when (v.id) {
            R.id.historydetail_p1 -> {
                setAnimation(v)
                pos = 0
            }
            R.id.historydetail_p2 -> {
                setAnimation(v)
                pos = 1
            }
            R.id.historydetail_p3 -> {
                setAnimation(v)
                pos = 2
            }
            R.id.historydetail_p4 -> {
                setAnimation(v)
                pos = 3
            }
            else -> return
        }
        // The selected player's raw effect text drives the table.
        refreshList(mAlTemp[pos]["effect"])
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHandleMsg(msg: Message) {
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment again parses the params string anew, so the cards and the table
        // reflect the current value.
        if (!hidden) {
            showHistoryDetail(params)
        }
    }
}
