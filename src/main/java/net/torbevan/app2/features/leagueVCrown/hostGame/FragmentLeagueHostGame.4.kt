package net.torbevan.app2.features.leagueVCrown.hostGame

import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.GameType

/**
 * Fragment for hosting a league game. Its double-game section shows one mode spinner per round,
 * grouped into layout rows, with two spacer views between rows.
 */
class FragmentLeagueHostGame : VFragment(), LeagueHostGameContract.View {
    
    // Double Game Section  
    private lateinit var ll_game_mode_11: LinearLayout
    /**
     * The row containers are set to VISIBLE or GONE only in some branches of
     * updateGameModesDouble. In the other branches they keep whatever state an earlier call left.
     */
    private lateinit var ll_game_mode_9_10: LinearLayout
    private lateinit var ll_game_mode_7_8: LinearLayout
    private lateinit var ll_game_mode_5_6: LinearLayout
    private lateinit var ll_game_mode_3_4: LinearLayout
    /**
     * Spacer views. Both are VISIBLE only when rounds is 7. Rounds 9 shows tv_game_mode_space9_10
     * alone, and every other handled count hides tv_game_mode_space7_8.
     */
    private lateinit var tv_game_mode_space9_10: TextView
    private lateinit var tv_game_mode_space7_8: TextView
    
    // Double Game Mode Spinners (1-11)
    private lateinit var sp_league_host_game_mode_double_1: Spinner
    private lateinit var sp_league_host_game_mode_double_2: Spinner
    private lateinit var sp_league_host_game_mode_double_3: Spinner
    private lateinit var sp_league_host_game_mode_double_4: Spinner
    private lateinit var sp_league_host_game_mode_double_5: Spinner
    private lateinit var sp_league_host_game_mode_double_6: Spinner
    private lateinit var sp_league_host_game_mode_double_7: Spinner
    private lateinit var sp_league_host_game_mode_double_8: Spinner
    private lateinit var sp_league_host_game_mode_double_9: Spinner
    private lateinit var sp_league_host_game_mode_double_10: Spinner
    private lateinit var sp_league_host_game_mode_double_11: Spinner


    // Shows one spinner per round and adjusts the surrounding rows and spacers
    override fun updateGameModesDouble(rounds: Int) {
        when (rounds) {
            // Spinners 2 through 11 and both spacers are hidden, but no row container is changed
            // here. The row that holds spinner 1 is expected to stay visible.
            1 -> {
                sp_league_host_game_mode_double_1.visibility = View.VISIBLE
                sp_league_host_game_mode_double_2.visibility = View.GONE
                sp_league_host_game_mode_double_3.visibility = View.GONE
                sp_league_host_game_mode_double_4.visibility = View.GONE
                sp_league_host_game_mode_double_5.visibility = View.GONE
                sp_league_host_game_mode_double_6.visibility = View.GONE
                sp_league_host_game_mode_double_7.visibility = View.GONE
                sp_league_host_game_mode_double_8.visibility = View.GONE
                sp_league_host_game_mode_double_9.visibility = View.GONE
                sp_league_host_game_mode_double_10.visibility = View.GONE
                sp_league_host_game_mode_double_11.visibility = View.GONE
                tv_game_mode_space7_8.visibility = View.GONE
                tv_game_mode_space9_10.visibility = View.GONE
            }
            // Rows 9_10 and 11 are hidden. Rows 3_4 through 7_8 keep their earlier state.
            2 -> {
                sp_league_host_game_mode_double_1.visibility = View.VISIBLE
                sp_league_host_game_mode_double_2.visibility = View.VISIBLE
                sp_league_host_game_mode_double_3.visibility = View.GONE
                sp_league_host_game_mode_double_4.visibility = View.GONE
                sp_league_host_game_mode_double_5.visibility = View.GONE
                sp_league_host_game_mode_double_6.visibility = View.GONE
                sp_league_host_game_mode_double_7.visibility = View.GONE
                sp_league_host_game_mode_double_8.visibility = View.GONE
                sp_league_host_game_mode_double_9.visibility = View.GONE
                sp_league_host_game_mode_double_10.visibility = View.GONE
                sp_league_host_game_mode_double_11.visibility = View.GONE
                tv_game_mode_space7_8.visibility = View.GONE
                tv_game_mode_space9_10.visibility = View.GONE
                ll_game_mode_9_10.visibility = View.GONE
                ll_game_mode_11.visibility = View.GONE
            }
            3 -> {
                sp_league_host_game_mode_double_1.visibility = View.VISIBLE
                sp_league_host_game_mode_double_2.visibility = View.VISIBLE
                sp_league_host_game_mode_double_3.visibility = View.VISIBLE
                sp_league_host_game_mode_double_4.visibility = View.GONE
                sp_league_host_game_mode_double_5.visibility = View.GONE
                sp_league_host_game_mode_double_6.visibility = View.GONE
                sp_league_host_game_mode_double_7.visibility = View.GONE
                sp_league_host_game_mode_double_8.visibility = View.GONE
                sp_league_host_game_mode_double_9.visibility = View.GONE
                sp_league_host_game_mode_double_10.visibility = View.GONE
                sp_league_host_game_mode_double_11.visibility = View.GONE
                tv_game_mode_space7_8.visibility = View.GONE
                tv_game_mode_space9_10.visibility = View.GONE
                ll_game_mode_9_10.visibility = View.GONE
                ll_game_mode_11.visibility = View.GONE
            }
            // This is the only count that also hides rows 5_6 and 7_8. Going from 4 to 5 or 6 does
            // not show those rows again, so spinners 5 and 6 only appear if an earlier call made
            // row 5_6 visible.
            4 -> {
                sp_league_host_game_mode_double_1.visibility = View.VISIBLE
                sp_league_host_game_mode_double_2.visibility = View.VISIBLE
                sp_league_host_game_mode_double_3.visibility = View.VISIBLE
                sp_league_host_game_mode_double_4.visibility = View.VISIBLE
                sp_league_host_game_mode_double_5.visibility = View.GONE
                sp_league_host_game_mode_double_6.visibility = View.GONE
                sp_league_host_game_mode_double_7.visibility = View.GONE
                sp_league_host_game_mode_double_8.visibility = View.GONE
                sp_league_host_game_mode_double_9.visibility = View.GONE
                sp_league_host_game_mode_double_10.visibility = View.GONE
                sp_league_host_game_mode_double_11.visibility = View.GONE
                tv_game_mode_space7_8.visibility = View.GONE
                tv_game_mode_space9_10.visibility = View.GONE
                ll_game_mode_5_6.visibility = View.GONE
                ll_game_mode_7_8.visibility = View.GONE
                ll_game_mode_9_10.visibility = View.GONE
                ll_game_mode_11.visibility = View.GONE
            }
            // Row 5_6 is not touched. Spinner 5 shows only if that row is already visible.
            5 -> {
                sp_league_host_game_mode_double_1.visibility = View.VISIBLE
                sp_league_host_game_mode_double_2.visibility = View.VISIBLE
                sp_league_host_game_mode_double_3.visibility = View.VISIBLE
                sp_league_host_game_mode_double_4.visibility = View.VISIBLE
                sp_league_host_game_mode_double_5.visibility = View.VISIBLE
                sp_league_host_game_mode_double_6.visibility = View.GONE
                sp_league_host_game_mode_double_7.visibility = View.GONE
                sp_league_host_game_mode_double_8.visibility = View.GONE
                sp_league_host_game_mode_double_9.visibility = View.GONE
                sp_league_host_game_mode_double_10.visibility = View.GONE
                sp_league_host_game_mode_double_11.visibility = View.GONE
                tv_game_mode_space7_8.visibility = View.GONE
                tv_game_mode_space9_10.visibility = View.GONE
                ll_game_mode_9_10.visibility = View.GONE
                ll_game_mode_11.visibility = View.GONE
            }
            // Both tv_game_mode_space9_10 and rows 3_4 through 7_8 keep their earlier state.
            6 -> {
                sp_league_host_game_mode_double_1.visibility = View.VISIBLE
                sp_league_host_game_mode_double_2.visibility = View.VISIBLE
                sp_league_host_game_mode_double_3.visibility = View.VISIBLE
                sp_league_host_game_mode_double_4.visibility = View.VISIBLE
                sp_league_host_game_mode_double_5.visibility = View.VISIBLE
                sp_league_host_game_mode_double_6.visibility = View.VISIBLE
                sp_league_host_game_mode_double_7.visibility = View.GONE
                sp_league_host_game_mode_double_8.visibility = View.GONE
                sp_league_host_game_mode_double_9.visibility = View.GONE
                sp_league_host_game_mode_double_10.visibility = View.GONE
                sp_league_host_game_mode_double_11.visibility = View.GONE
                ll_game_mode_9_10.visibility = View.GONE
                ll_game_mode_11.visibility = View.GONE
                tv_game_mode_space7_8.visibility = View.GONE
            }
            // This is the only branch that sets rows 3_4, 5_6 and 7_8 to VISIBLE, and
            // ll_game_mode_3_4 is never set to GONE anywhere. Calling with 7 once therefore makes
            // the middle rows available to the higher counts that do not set them.
            7 -> {
                sp_league_host_game_mode_double_1.visibility = View.VISIBLE
                sp_league_host_game_mode_double_2.visibility = View.VISIBLE
                sp_league_host_game_mode_double_3.visibility = View.VISIBLE
                sp_league_host_game_mode_double_4.visibility = View.VISIBLE
                sp_league_host_game_mode_double_5.visibility = View.VISIBLE
                sp_league_host_game_mode_double_6.visibility = View.VISIBLE
                sp_league_host_game_mode_double_7.visibility = View.VISIBLE
                sp_league_host_game_mode_double_8.visibility = View.GONE
                sp_league_host_game_mode_double_9.visibility = View.GONE
                sp_league_host_game_mode_double_10.visibility = View.GONE
                sp_league_host_game_mode_double_11.visibility = View.GONE
                tv_game_mode_space7_8.visibility = View.VISIBLE
                tv_game_mode_space9_10.visibility = View.VISIBLE
                ll_game_mode_3_4.visibility = View.VISIBLE
                ll_game_mode_5_6.visibility = View.VISIBLE
                ll_game_mode_7_8.visibility = View.VISIBLE
                ll_game_mode_9_10.visibility = View.GONE
                ll_game_mode_11.visibility = View.GONE
            }
            // Only the spinners and tv_game_mode_space7_8 are updated. Every row container and
            // tv_game_mode_space9_10 stay as a previous call left them.
            8 -> {
                sp_league_host_game_mode_double_1.visibility = View.VISIBLE
                sp_league_host_game_mode_double_2.visibility = View.VISIBLE
                sp_league_host_game_mode_double_3.visibility = View.VISIBLE
                sp_league_host_game_mode_double_4.visibility = View.VISIBLE
                sp_league_host_game_mode_double_5.visibility = View.VISIBLE
                sp_league_host_game_mode_double_6.visibility = View.VISIBLE
                sp_league_host_game_mode_double_7.visibility = View.VISIBLE
                sp_league_host_game_mode_double_8.visibility = View.VISIBLE
                sp_league_host_game_mode_double_9.visibility = View.GONE
                sp_league_host_game_mode_double_10.visibility = View.GONE
                sp_league_host_game_mode_double_11.visibility = View.GONE
                tv_game_mode_space7_8.visibility = View.GONE
            }
            // Row 9_10 is shown for spinner 9, and its spacer is shown as well. Row 11 and the
            // lower rows are not changed.
            9 -> {
                sp_league_host_game_mode_double_1.visibility = View.VISIBLE
                sp_league_host_game_mode_double_2.visibility = View.VISIBLE
                sp_league_host_game_mode_double_3.visibility = View.VISIBLE
                sp_league_host_game_mode_double_4.visibility = View.VISIBLE
                sp_league_host_game_mode_double_5.visibility = View.VISIBLE
                sp_league_host_game_mode_double_6.visibility = View.VISIBLE
                sp_league_host_game_mode_double_7.visibility = View.VISIBLE
                sp_league_host_game_mode_double_8.visibility = View.VISIBLE
                sp_league_host_game_mode_double_9.visibility = View.VISIBLE
                sp_league_host_game_mode_double_10.visibility = View.GONE
                sp_league_host_game_mode_double_11.visibility = View.GONE
                tv_game_mode_space7_8.visibility = View.GONE
                tv_game_mode_space9_10.visibility = View.VISIBLE
                ll_game_mode_9_10.visibility = View.VISIBLE
            }
            // Both spacers are hidden, but no row container is set. Spinners 9 and 10 show only if
            // row 9_10 is already visible, for example after a call with 9 or 11.
            10 -> {
                sp_league_host_game_mode_double_1.visibility = View.VISIBLE
                sp_league_host_game_mode_double_2.visibility = View.VISIBLE
                sp_league_host_game_mode_double_3.visibility = View.VISIBLE
                sp_league_host_game_mode_double_4.visibility = View.VISIBLE
                sp_league_host_game_mode_double_5.visibility = View.VISIBLE
                sp_league_host_game_mode_double_6.visibility = View.VISIBLE
                sp_league_host_game_mode_double_7.visibility = View.VISIBLE
                sp_league_host_game_mode_double_8.visibility = View.VISIBLE
                sp_league_host_game_mode_double_9.visibility = View.VISIBLE
                sp_league_host_game_mode_double_10.visibility = View.VISIBLE
                sp_league_host_game_mode_double_11.visibility = View.GONE
                tv_game_mode_space7_8.visibility = View.GONE
                tv_game_mode_space9_10.visibility = View.GONE
            }
            // Rows 9_10 and 11 are both shown and both spacers are hidden. Rows 3_4 through 7_8
            // are not set here.
            11 -> {
                sp_league_host_game_mode_double_1.visibility = View.VISIBLE
                sp_league_host_game_mode_double_2.visibility = View.VISIBLE
                sp_league_host_game_mode_double_3.visibility = View.VISIBLE
                sp_league_host_game_mode_double_4.visibility = View.VISIBLE
                sp_league_host_game_mode_double_5.visibility = View.VISIBLE
                sp_league_host_game_mode_double_6.visibility = View.VISIBLE
                sp_league_host_game_mode_double_7.visibility = View.VISIBLE
                sp_league_host_game_mode_double_8.visibility = View.VISIBLE
                sp_league_host_game_mode_double_9.visibility = View.VISIBLE
                sp_league_host_game_mode_double_10.visibility = View.VISIBLE
                sp_league_host_game_mode_double_11.visibility = View.VISIBLE
                tv_game_mode_space7_8.visibility = View.GONE
                tv_game_mode_space9_10.visibility = View.GONE
                ll_game_mode_9_10.visibility = View.VISIBLE
                ll_game_mode_11.visibility = View.VISIBLE
            }
        }
    }

    override fun updateGameType(type: GameType) {
    }

}
