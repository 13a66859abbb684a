/*
 * Shows a read-only dialog describing one league game: name, darts type, owner, game type, start
 * time, player count, level range, burst ranks, join fee, the mode of each round and up to three
 * reward images. Callers pass a GameData through setContent or setImg and an optional heading
 * through setTitle, and these values wait in private fields until onCreate reads them. A Dialog
 * runs onCreate when it is first shown, so the setters have to be called before show() for their
 * values to appear. onCreate inflates the layout, copies fields into views, shows or hides rows
 * based on the official state, the reward ratings and the round count, and then has Glide load the
 * reward images from the server string resource.
 */
package net.torbevan.app2.customUI.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import net.torbevan.app2.R
import net.torbevan.app2.data.CustomBgData
import net.torbevan.app2.data.GameData

/**
 * Uses the vAlertDlg style. Holds no views as fields and looks each one up by id inside onCreate,
 * so all view access depends on setContentView having run first.
 */
class LeagueGameInfoDlg(context: Context) : Dialog(context, R.style.vAlertDlg) {
    /**
     * Game being described. It stays null until setContent or setImg is called, and the whole
     * detail section of onCreate is skipped while it is null.
     */
    private var mData: GameData? = null
    private var mRewardBgData: CustomBgData? = null
    /**
     * Optional heading. When it is null, tv_title keeps whatever text the layout gives it.
     */
    private var title: String? = null
    private var searchData: ArrayList<GameData>? = null
    /**
     * Builds the "current / total" player label. For example, 5 joined out of 16 gives "5 / 16".
     * It returns an empty string when no game is set, although onCreate only calls it inside its
     * non-null branch.
     */
    private fun numberOfPlayerToString(): String {
        return if((mData != null)) {
            "${mData!!.currentNumberOfPlayer} / ${mData!!.totalNumberOfPlayer}"
        }else {
            ""
        }
    }

    /**
     * Runs once, on the first show or create. Later calls to the setters do not redraw views that
     * are already filled.
     */
    @SuppressLint("SetTextI18n", "SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before every findViewById below, because until the layout is inflated those
        // lookups have no view tree to search.
        setContentView(R.layout.dialog_game_information)
        if(title != null) {
            findViewById<TextView>(R.id.tv_title).text = title
        }
        if(mData !=null){
            findViewById<TextView>(R.id.tv_game_name).text = mData!!.gameName
            findViewById<TextView>(R.id.tv_darts_type).text = mData!!.lang.dartsType
            // The owner text is set even when it is null. The branch below then hides the whole
            // owner row in that case, so an empty label never shows.
            findViewById<TextView>(R.id.tv_game_owner).text = mData?.owner
            if(mData?.owner == null){
                findViewById<LinearLayout>(R.id.ll_game_owner).visibility = View.GONE
            }else{
                findViewById<LinearLayout>(R.id.ll_game_owner).visibility = View.VISIBLE
            }
            // A code of exactly "0" selects the double-KO label and any other code selects the
            // plain KO label. For example, code "1" shows gameTypeKo.
            findViewById<TextView>(R.id.tv_game_type).text = if (mData!!.code == "0") mData?.gameTypeDoubleKo else mData?.gameTypeKo
            findViewById<TextView>(R.id.tv_game_time).text = mData!!.params.localGameStartTime
            // mData is known to be non-null at this point, so the player count is always the "a /
            // b" form and never the empty string.
            findViewById<TextView>(R.id.tv_number_of_player).text = numberOfPlayerToString()
            // Unofficial games show no rewards; 2nd/3rd rewards only when all three ratings are set
            if(mData != null && !mData!!.officialState){
                findViewById<LinearLayout>(R.id.ll_game_reward).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_reward_winner).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_reward_third).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_reward_second).visibility = View.GONE
            } else{
                // This test compares against the empty string only. If any one of the three
                // ratings is "", for example the third rating alone, the reward block and the
                // winner row are shown while the second-place and third-place rows are hidden.
                if(mData?.officialRewardThirdRating == "" || mData?.officialRewardSecondRating == "" || mData?.officialRewardWinnerRating == ""){
                    findViewById<LinearLayout>(R.id.ll_game_reward).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_reward_winner).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_reward_third).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_reward_second).visibility = View.GONE
                }
                else{
                    findViewById<LinearLayout>(R.id.ll_game_reward).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_reward_winner).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_reward_third).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_reward_second).visibility = View.VISIBLE
                }
            }
            // Copies each round's mode name into the matching tv_roundN label, in order. With
            // three modes, only tv_round1 to tv_round3 get text. Indexes from 11 upward match no
            // branch of the when and are dropped, so at most eleven labels are filled.
            for(i in 0 until mData!!.lang.gameMode.size) {
                when(i){
                    0 -> findViewById<TextView>(R.id.tv_round1).text = mData!!.lang.gameMode[i]
                    1 -> findViewById<TextView>(R.id.tv_round2).text = mData!!.lang.gameMode[i]
                    2 -> findViewById<TextView>(R.id.tv_round3).text = mData!!.lang.gameMode[i]
                    3 -> findViewById<TextView>(R.id.tv_round4).text = mData!!.lang.gameMode[i]
                    4 -> findViewById<TextView>(R.id.tv_round5).text = mData!!.lang.gameMode[i]
                    5 -> findViewById<TextView>(R.id.tv_round6).text = mData!!.lang.gameMode[i]
                    6 -> findViewById<TextView>(R.id.tv_round7).text = mData!!.lang.gameMode[i]
                    7 -> findViewById<TextView>(R.id.tv_round8).text = mData!!.lang.gameMode[i]
                    8 -> findViewById<TextView>(R.id.tv_round9).text = mData!!.lang.gameMode[i]
                    9 -> findViewById<TextView>(R.id.tv_round10).text = mData!!.lang.gameMode[i]
                    10 -> findViewById<TextView>(R.id.tv_round11).text = mData!!.lang.gameMode[i]
                }
            }
            // Shows the first gameRoundTimes round rows and hides the rest. For example, 3 makes
            // ll_round1 to ll_round3 visible and sets ll_round4 to ll_round11 to GONE. A value of
            // 0, a negative value or a value above 10 matches no branch, so every round row keeps
            // the visibility set in the layout. This count is independent of how many mode labels
            // the loop above filled.
            when (mData!!.gameRoundTimes) {
                1 -> {
                    findViewById<LinearLayout>(R.id.ll_round1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round2).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round3).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round4).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round5).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round6).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round7).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round8).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round9).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round10).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round11).visibility = View.GONE
                }
                2 -> {
                    findViewById<LinearLayout>(R.id.ll_round1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round2).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round3).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round4).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round5).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round6).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round7).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round8).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round9).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round10).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round11).visibility = View.GONE
                }
                3 -> {
                    findViewById<LinearLayout>(R.id.ll_round1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round2).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round3).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round4).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round5).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round6).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round7).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round8).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round9).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round10).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round11).visibility = View.GONE
                }
                4 -> {
                    findViewById<LinearLayout>(R.id.ll_round1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round2).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round3).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round4).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round5).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round6).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round7).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round8).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round9).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round10).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round11).visibility = View.GONE
                }
                5 -> {
                    findViewById<LinearLayout>(R.id.ll_round1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round2).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round3).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round4).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round5).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round6).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round7).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round8).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round9).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round10).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round11).visibility = View.GONE
                }
                6 -> {
                    findViewById<LinearLayout>(R.id.ll_round1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round2).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round3).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round4).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round5).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round6).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round7).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round8).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round9).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round10).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round11).visibility = View.GONE
                }
                7 -> {
                    findViewById<LinearLayout>(R.id.ll_round1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round2).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round3).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round4).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round5).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round6).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round7).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round8).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round9).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round10).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round11).visibility = View.GONE
                }
                8 -> {
                    findViewById<LinearLayout>(R.id.ll_round1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round2).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round3).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round4).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round5).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round6).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round7).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round8).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round9).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round10).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round11).visibility = View.GONE
                }
                9 -> {
                    findViewById<LinearLayout>(R.id.ll_round1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round2).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round3).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round4).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round5).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round6).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round7).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round8).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round9).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round10).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_round11).visibility = View.GONE
                }
                // The largest handled count is 10, so no branch here makes ll_round11 visible.
                10 -> {
                    findViewById<LinearLayout>(R.id.ll_round1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round2).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round3).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round4).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round5).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round6).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round7).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round8).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round9).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round10).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_round11).visibility = View.GONE
                }
            }
            // Shows the level range as "min ~ max". For example, levels 3 and 7 give "3 ~ 7".
            findViewById<TextView>(R.id.tv_level).text = "${mData!!.params.minLevel} ~ ${mData!!.params.maxLevel}"
            // A literal minus sign is put in front of the minimum burst rank. For example,
            // burstRanksMin 2 and burstRanksMax 5 display as "-2 ~ 5".
            findViewById<TextView>(R.id.tv_burst_rank).text = "-${mData!!.burstRanksMin} ~ ${mData!!.burstRanksMax}"
            // The fee is shown as its plain toString form, with no currency or number formatting.
            findViewById<TextView>(R.id.tv_join_fee).text = mData!!.joinGameFee.toString()

        }
        // The only button in the dialog just closes it. No result or callback goes back to the
        // caller.
        findViewById<TextView>(R.id.btn_positive).setOnClickListener {
            dismiss()
        }
        // The winner image path is the server string resource followed by
        // "download/type/index/url.jpg". For example, type "a", index 2 and url "b" give
        // "<server>download/a/2/b.jpg". This runs outside the mData null check, so the safe calls
        // turn any missing part into the text "null" inside the path.
        val url3 = context.getString(R.string.server) + "download/" +mData?.officialRewardWinnerType + "/"+ mData?.officialRewardWinnerIndex + "/" + mData?.officialRewardWinnerUrl + ".jpg"
        Log.d("URL3", url3)
        // Glide loads the image in the background and fills the ImageView when it is ready. The
        // same shop drawable appears while loading and also if the load fails, so a failed fetch
        // looks like the placeholder. The image is requested even when the reward rows above were
        // set to GONE.
        Glide.with(context)
            .load(url3)
            .placeholder(R.drawable.comingsoonshop)
            .error(R.drawable.comingsoonshop)
            .into(findViewById<ImageView>(R.id.reward_winner))
        // The second-place image is built the same way from the second-place type, index and url.
        // It is logged under the same tag as the winner image.
        val url2 = context.getString(R.string.server) + "download/" +mData?.officialRewardSecondType+ "/"+ mData?.officialRewardSecondIndex + "/" + mData?.officialRewardSecondUrl + ".jpg"
        Log.d("URL3", url2)
        Glide.with(context)
            .load(url2)
            .placeholder(R.drawable.comingsoonshop)
            .error(R.drawable.comingsoonshop)
            .into(findViewById<ImageView>(R.id.reward_second))
        // The third-place image uses the third-place type, index and url, with the same
        // "download/type/index/url.jpg" layout as the other two images.
        val url1 = context.getString(R.string.server) + "download/" + mData?.officialRewardThirdType  + "/" + mData?.officialRewardThirdIndex + "/" + mData?.officialRewardThirdUrl + ".jpg"
        Log.d("URL3", url1)
        Glide.with(context)
            .load(url1)
            .placeholder(R.drawable.comingsoonshop)
            .error(R.drawable.comingsoonshop)
            .into(findViewById<ImageView>(R.id.reward_third))
    }
    /**
     * Stores the game for onCreate to read. It needs to be called before the dialog is first
     * shown, because the views are filled only once.
     */
    fun setContent(_mData: GameData) {
        mData = _mData
    }
    /**
     * Stores its argument in mData, exactly as setContent does, so whichever of the two is called
     * last decides what the dialog shows.
     */
    fun setImg(_mData: GameData) {
        mData = _mData
    }
    /**
     * Stores the heading that onCreate writes into tv_title. Like the other setters, it only takes
     * effect if called before the dialog is first shown.
     */
    fun setTitle(text: String) {
        title = text
    }
}
