package net.torbevan.app2.features.leagueVCrown.hostGame

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import net.torbevan.app2.base.VFragment

/**
 * Acts as the view of LeagueHostGameContract. Every widget below is lateinit, so updateHostGame
 * must not run before they are bound, or it throws UninitializedPropertyAccessException on the
 * first access.
 */
class FragmentLeagueHostGame : VFragment(), LeagueHostGameContract.View {

    /**
     * Nullable, so every presenter call here goes through ?. and must cope with a missing
     * presenter.
     */
    private var presenter: LeagueHostGamePresenter? = null

    // widget
    private lateinit var sp_host_game_join_game: Spinner
    private lateinit var tv_host_game_join_game: TextView
    private lateinit var tv_host_game_password: TextView
    private lateinit var ll_game_mode_3: LinearLayout
    private lateinit var ll_game_mode_3_4: LinearLayout
    private lateinit var ll_game_mode_5_6: LinearLayout
    private lateinit var ll_game_mode_7_8: LinearLayout
    private lateinit var ll_game_mode_9_10: LinearLayout
    private lateinit var ll_game_mode_11: LinearLayout
    private lateinit var et_host_game_password: EditText
    private lateinit var tv_host_game_set_first_round_time: TextView
    private lateinit var tv_host_game_set_second_round_time: TextView
    private lateinit var tv_host_game_set_third_round_time: TextView
    private lateinit var tv_host_game_set_four_round_time: TextView
    private lateinit var tv_host_game_set_five_round_time: TextView
    private lateinit var tv_host_game_set_six_round_time: TextView
    private lateinit var tv_host_game_set_seven_round_time: TextView
    private lateinit var tv_host_game_set_eight_round_time: TextView
    private lateinit var tv_host_game_set_nine_round_time: TextView
    private lateinit var tv_host_game_set_ten_round_time: TextView
    private lateinit var tv_host_game_set_eleven_round_time: TextView
    private lateinit var tv_host_game_second_ratio_award: TextView
    private lateinit var tv_host_game_second_ratio_award_value: TextView
    private lateinit var tv_host_game_third_ratio_award: TextView
    private lateinit var tv_host_game_third_ratio_award_value: TextView
    private lateinit var ll_second_ratio: LinearLayout
    private lateinit var ll_third_ratio: LinearLayout
    private lateinit var tv_game_mode_space7_8: TextView
    private lateinit var tv_host_game_award_value: TextView

    /**
     * Shown only for double games, where the second and third ratio awards also appear.
     */
    private lateinit var ll_holding_profit: LinearLayout

    private lateinit var tv_host_game_winner_ratio_award_value: TextView

    private lateinit var sp_host_game_join_fee_value: Spinner
    private lateinit var sp_host_game_double_join_game_fee_value: Spinner

    private lateinit var ll_send_friend: LinearLayout
    private lateinit var sp_host_game_number_of_player: Spinner
    private lateinit var sp_host_game_number_of_player_double: Spinner
    private lateinit var sp_host_game_victory_defeat: Spinner
    /**
     * Spinners 1 to 3 hold the single-game modes. The double_1 to double_11 spinners below hold
     * the double-game modes, and updateHostGame shows only one of the two sets.
     */
    private lateinit var sp_league_host_game_mode_1: Spinner
    private lateinit var sp_league_host_game_mode_2: Spinner
    private lateinit var sp_league_host_game_mode_3: Spinner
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

    private lateinit var tv_host_game_victory_defeat: TextView
    private lateinit var game_round_time_linear: LinearLayout
    private lateinit var tv_game_round_time: TextView
    private lateinit var tv_first_round_time: TextView
    private lateinit var tv_second_round_time: TextView
    private lateinit var tv_third_round_time: TextView
    private lateinit var tv_four_round_time: TextView
    private lateinit var tv_five_round_time: TextView
    private lateinit var tv_six_round_time: TextView
    private lateinit var tv_seven_round_time: TextView
    private lateinit var tv_eight_round_time: TextView
    private lateinit var tv_nine_round_time: TextView
    private lateinit var tv_ten_round_time: TextView
    private lateinit var tv_eleven_round_time: TextView

    private lateinit var ll_round_time_1: LinearLayout
    private lateinit var ll_round_time_2: LinearLayout
    private lateinit var ll_round_time_3: LinearLayout
    private lateinit var ll_round_time_4: LinearLayout
    private lateinit var ll_round_time_5: LinearLayout
    private lateinit var ll_round_time_6: LinearLayout
    private lateinit var ll_round_time_7: LinearLayout
    private lateinit var ll_round_time_8: LinearLayout
    private lateinit var ll_round_time_9: LinearLayout
    private lateinit var ll_round_time_10: LinearLayout
    private lateinit var ll_round_time_11: LinearLayout

    // 0 shows the double game controls, 1 the single game controls; other values change nothing
    override fun updateHostGame(isLeagueVcrown: Int) {
        when (isLeagueVcrown) {
            0 -> {
                sp_host_game_join_game.visibility = View.GONE
                tv_host_game_join_game.visibility = View.GONE
                tv_host_game_password.visibility = View.GONE
                et_host_game_password.visibility = View.GONE

                sp_league_host_game_mode_1.visibility = View.GONE
                sp_league_host_game_mode_2.visibility = View.GONE
                sp_league_host_game_mode_3.visibility = View.GONE

                sp_host_game_number_of_player.visibility = View.GONE
                sp_host_game_number_of_player_double.visibility = View.VISIBLE
                // Replaces any listener set by the single branch. With no presenter, this clears
                // the listener to null.
                sp_host_game_number_of_player_double.onItemSelectedListener = presenter?.numberOfPlayerItemSelectedDoubleListener

                // A null presenter yields null here, which falls to the else branch and gets the
                // 8-spinner layout.
                when (presenter?.getDoubleGameMode()) {
                    // The 8 case shows double spinners 1 to 7 and rows 3_4 to 7_8. This matches
                    // the else branch except that else also shows tv_game_mode_space7_8.
                    8 -> {
                        // These cases only ever set views to VISIBLE. Spinners beyond the chosen
                        // count keep their earlier visibility. For example, after the 32 case,
                        // switching to 8 leaves double_8 to double_11 and rows 9_10 and 11
                        // visible.
                        sp_league_host_game_mode_double_1.visibility = View.VISIBLE
                        sp_league_host_game_mode_double_2.visibility = View.VISIBLE
                        sp_league_host_game_mode_double_3.visibility = View.VISIBLE
                        sp_league_host_game_mode_double_4.visibility = View.VISIBLE
                        sp_league_host_game_mode_double_5.visibility = View.VISIBLE
                        sp_league_host_game_mode_double_6.visibility = View.VISIBLE
                        sp_league_host_game_mode_double_7.visibility = View.VISIBLE

                        ll_game_mode_3_4.visibility = View.VISIBLE
                        ll_game_mode_5_6.visibility = View.VISIBLE
                        ll_game_mode_7_8.visibility = View.VISIBLE
                    }
                    // The 16 case shows 9 spinners, 1 to 9, and rows up to 9_10. Row 11 is not
                    // touched.
                    16 -> {
                        sp_league_host_game_mode_double_1.visibility = View.VISIBLE
                        sp_league_host_game_mode_double_2.visibility = View.VISIBLE
                        sp_league_host_game_mode_double_3.visibility = View.VISIBLE
                        sp_league_host_game_mode_double_4.visibility = View.VISIBLE
                        sp_league_host_game_mode_double_5.visibility = View.VISIBLE
                        sp_league_host_game_mode_double_6.visibility = View.VISIBLE
                        sp_league_host_game_mode_double_7.visibility = View.VISIBLE
                        sp_league_host_game_mode_double_8.visibility = View.VISIBLE
                        sp_league_host_game_mode_double_9.visibility = View.VISIBLE
                        ll_game_mode_3_4.visibility = View.VISIBLE
                        ll_game_mode_5_6.visibility = View.VISIBLE
                        ll_game_mode_7_8.visibility = View.VISIBLE
                        ll_game_mode_9_10.visibility = View.VISIBLE
                    }
                    // The 32 case shows all 11 double spinners and every mode row, 3_4 through 11.
                    32 -> {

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

                        ll_game_mode_3_4.visibility = View.VISIBLE
                        ll_game_mode_5_6.visibility = View.VISIBLE
                        ll_game_mode_7_8.visibility = View.VISIBLE
                        ll_game_mode_9_10.visibility = View.VISIBLE
                        ll_game_mode_11.visibility = View.VISIBLE
                    }
                    else -> {
                        // This is the fallback for any other mode, including a null presenter. It
                        // is the same layout as the 8 case.
                        sp_league_host_game_mode_double_1.visibility = View.VISIBLE
                        sp_league_host_game_mode_double_2.visibility = View.VISIBLE
                        sp_league_host_game_mode_double_3.visibility = View.VISIBLE
                        sp_league_host_game_mode_double_4.visibility = View.VISIBLE
                        sp_league_host_game_mode_double_5.visibility = View.VISIBLE
                        sp_league_host_game_mode_double_6.visibility = View.VISIBLE
                        sp_league_host_game_mode_double_7.visibility = View.VISIBLE

                        ll_game_mode_3_4.visibility = View.VISIBLE
                        ll_game_mode_5_6.visibility = View.VISIBLE
                        ll_game_mode_7_8.visibility = View.VISIBLE
                        // Only this fallback sets the spacer to VISIBLE. Nothing in this method
                        // ever hides it again, including the single branch.
                        tv_game_mode_space7_8.visibility = View.VISIBLE
                    }
                }

                // All eleven round-time setters are shown whatever the double mode, even when
                // fewer mode spinners are visible.
                tv_host_game_set_first_round_time.visibility = View.VISIBLE
                tv_host_game_set_second_round_time.visibility = View.VISIBLE
                tv_host_game_set_third_round_time.visibility = View.VISIBLE
                tv_host_game_set_four_round_time.visibility = View.VISIBLE
                tv_host_game_set_five_round_time.visibility = View.VISIBLE
                tv_host_game_set_six_round_time.visibility = View.VISIBLE
                tv_host_game_set_seven_round_time.visibility = View.VISIBLE
                tv_host_game_set_eight_round_time.visibility = View.VISIBLE
                tv_host_game_set_nine_round_time.visibility = View.VISIBLE
                tv_host_game_set_ten_round_time.visibility = View.VISIBLE
                tv_host_game_set_eleven_round_time.visibility = View.VISIBLE

                // The victory/defeat controls are hidden in both branches. Nothing in this method
                // makes them visible.
                tv_host_game_victory_defeat.visibility = View.GONE
                sp_host_game_victory_defeat.visibility = View.GONE

                // Second and third are set again in the full list below. The repeat does not
                // change the result.
                tv_second_round_time.visibility = View.VISIBLE
                tv_third_round_time.visibility = View.VISIBLE

                tv_first_round_time.visibility = View.VISIBLE
                tv_second_round_time.visibility = View.VISIBLE
                tv_third_round_time.visibility = View.VISIBLE
                tv_four_round_time.visibility = View.VISIBLE
                tv_five_round_time.visibility = View.VISIBLE
                tv_six_round_time.visibility = View.VISIBLE
                tv_seven_round_time.visibility = View.VISIBLE
                tv_eight_round_time.visibility = View.VISIBLE
                tv_nine_round_time.visibility = View.VISIBLE
                tv_ten_round_time.visibility = View.VISIBLE
                tv_eleven_round_time.visibility = View.VISIBLE

                // The double branch shows this container but never shows tv_game_round_time or the
                // ll_round_time rows. If the single branch ran earlier, those stay GONE.
                game_round_time_linear.visibility = View.VISIBLE

                tv_host_game_winner_ratio_award_value.visibility = View.VISIBLE

                tv_host_game_second_ratio_award.visibility = View.VISIBLE
                tv_host_game_second_ratio_award_value.visibility = View.VISIBLE

                tv_host_game_third_ratio_award.visibility = View.VISIBLE
                tv_host_game_third_ratio_award_value.visibility = View.VISIBLE

                ll_second_ratio.visibility = View.VISIBLE
                ll_third_ratio.visibility = View.VISIBLE

                // The double branch uses the winner, second and third ratio values instead of this
                // single award value.
                tv_host_game_award_value.visibility = View.GONE

                ll_holding_profit.visibility = View.VISIBLE

                // ค่าเข้าร่วมแข่งคู่
                sp_host_game_double_join_game_fee_value.visibility = View.VISIBLE
                // ค่าเข้าร่วมแข่ง
                sp_host_game_join_fee_value.visibility = View.GONE
                // ส่งคำเชิญไปยังเพื่อน
                ll_send_friend.visibility = View.VISIBLE

                // This branch hides the single-game mode row, which the single branch shows.
                ll_game_mode_3.visibility = View.GONE
            }
            1 -> {
                // The join-game and password controls are hidden in both branches.
                sp_host_game_join_game.visibility = View.GONE
                tv_host_game_join_game.visibility = View.GONE
                tv_host_game_password.visibility = View.GONE
                et_host_game_password.visibility = View.GONE

                sp_league_host_game_mode_1.visibility = View.VISIBLE
                sp_league_host_game_mode_2.visibility = View.VISIBLE
                sp_league_host_game_mode_3.visibility = View.VISIBLE

                // All eleven double spinners are hidden here, so a later switch back to double
                // starts from hidden for the counts it does not show.
                sp_league_host_game_mode_double_1.visibility = View.GONE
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

                sp_host_game_number_of_player_double.visibility = View.GONE
                sp_host_game_number_of_player.visibility = View.VISIBLE
                // Replaces the listener of the single player-count spinner. It becomes null when
                // there is no presenter. The double spinner keeps whatever listener it had, but it
                // is GONE.
                sp_host_game_number_of_player.onItemSelectedListener = presenter?.numberOfPlayerItemSelectedListener

                tv_host_game_victory_defeat.visibility = View.GONE
                sp_host_game_victory_defeat.visibility = View.GONE
                tv_host_game_set_first_round_time.visibility = View.GONE
                tv_host_game_set_second_round_time.visibility = View.GONE
                tv_host_game_set_third_round_time.visibility = View.GONE
                tv_host_game_set_four_round_time.visibility = View.GONE
                tv_host_game_set_five_round_time.visibility = View.GONE
                tv_host_game_set_six_round_time.visibility = View.GONE
                tv_host_game_set_seven_round_time.visibility = View.GONE
                tv_host_game_set_eight_round_time.visibility = View.GONE
                tv_host_game_set_nine_round_time.visibility = View.GONE
                tv_host_game_set_ten_round_time.visibility = View.GONE
                tv_host_game_set_eleven_round_time.visibility = View.GONE

                tv_second_round_time.visibility = View.GONE
                tv_third_round_time.visibility = View.GONE

                tv_first_round_time.visibility = View.GONE
                // Only the single branch touches tv_game_round_time, and it only hides it.
                tv_game_round_time.visibility = View.GONE

                tv_second_round_time.visibility = View.GONE
                tv_third_round_time.visibility = View.GONE
                tv_four_round_time.visibility = View.GONE
                tv_five_round_time.visibility = View.GONE
                tv_six_round_time.visibility = View.GONE
                tv_seven_round_time.visibility = View.GONE
                tv_eight_round_time.visibility = View.GONE
                tv_nine_round_time.visibility = View.GONE
                tv_ten_round_time.visibility = View.GONE
                tv_eleven_round_time.visibility = View.GONE

                game_round_time_linear.visibility = View.GONE

                // Only the single branch sets these round-time rows, always to GONE.
                ll_round_time_1.visibility = View.GONE
                ll_round_time_2.visibility = View.GONE
                ll_round_time_3.visibility = View.GONE
                ll_round_time_4.visibility = View.GONE
                ll_round_time_5.visibility = View.GONE
                ll_round_time_6.visibility = View.GONE
                ll_round_time_7.visibility = View.GONE
                ll_round_time_8.visibility = View.GONE
                ll_round_time_9.visibility = View.GONE
                ll_round_time_10.visibility = View.GONE
                ll_round_time_11.visibility = View.GONE

                tv_host_game_second_ratio_award.visibility = View.GONE
                tv_host_game_second_ratio_award_value.visibility = View.GONE

                tv_host_game_third_ratio_award.visibility = View.GONE
                tv_host_game_third_ratio_award_value.visibility = View.GONE

                ll_second_ratio.visibility = View.GONE
                ll_third_ratio.visibility = View.GONE

                // The single branch shows one award value and hides the winner, second and third
                // ratio values.
                tv_host_game_winner_ratio_award_value.visibility = View.GONE
                // This is the only place tv_host_game_award_value becomes VISIBLE; the double
                // branch hides it.
                tv_host_game_award_value.visibility = View.VISIBLE

                // Holding profit is shown only for double games.
                ll_holding_profit.visibility = View.GONE

                // ค่าเข้าร่วมแข่งคู่
                sp_host_game_double_join_game_fee_value.visibility = View.GONE
                // ค่าเข้าร่วมแข่ง
                sp_host_game_join_fee_value.visibility = View.VISIBLE
                // ส่งคำเชิญไปยังเพื่อน
                ll_send_friend.visibility = View.GONE

                // Shows the single-game mode row and hides every double-mode row. Unlike the
                // double cases, this branch covers all rows, so its layout does not depend on
                // earlier calls, except for tv_game_mode_space7_8, which it does not touch.
                ll_game_mode_3.visibility = View.VISIBLE
                // Row 11 and row 9_10 are hidden here too, so a later double call with mode 8
                // shows only rows 3_4 to 7_8.
                ll_game_mode_3_4.visibility = View.GONE
                ll_game_mode_5_6.visibility = View.GONE
                ll_game_mode_7_8.visibility = View.GONE
                ll_game_mode_9_10.visibility = View.GONE
                ll_game_mode_11.visibility = View.GONE
            }
        }
    }

}
