package net.torbevan.app2.features.leagueVCrown.hostGame

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.receiver.AlarmReceiver

class FragmentLeagueHostGame : VFragment(), LeagueHostGameContract.View {

    /**
     * Nullable so that calls made before the presenter is attached do nothing instead of throwing.
     */
    private var presenter: LeagueHostGamePresenter? = null
    /**
     * Root view of the fragment. It is needed for a Context in setAlarm, and null means no alarm
     * is set.
     */
    private var mView: View? = null

    private lateinit var scrollView: ScrollView
    /**
     * The many lateinit views below throw if they are read before they are bound to the layout.
     */
    private lateinit var sp_host_game_number_of_player: Spinner

    private lateinit var ll_game_mode_3: LinearLayout
    private lateinit var ll_game_mode_3_4: LinearLayout
    private lateinit var ll_game_mode_5_6: LinearLayout
    private lateinit var ll_game_mode_7_8: LinearLayout
    private lateinit var ll_game_mode_9_10: LinearLayout
    private lateinit var ll_game_mode_11: LinearLayout
    private lateinit var sp_league_host_game_mode_3: Spinner
    private lateinit var sp_league_host_game_mode_1: Spinner
    private lateinit var sp_league_host_game_mode_2: Spinner

    //<!-- Victory Defeat -->
    private lateinit var ll_victory_defeat: LinearLayout
    private lateinit var tv_host_game_victory_defeat: TextView
    private lateinit var sp_host_game_victory_defeat: Spinner

    //<!-- Competition -->
    private lateinit var tv_host_game_competition: TextView
    private lateinit var sp_host_game_competition: Spinner

    private lateinit var sp_host_game_burst_rank_min: Spinner
    private lateinit var sp_host_game_burst_rank_max: Spinner

    //<!-- Dart type -->
    private lateinit var sp_host_game_darts: Spinner

    //<!-- datestart list -->
    private lateinit var game_round_time_linear: LinearLayout

    //<!-- date start -->
    private lateinit var tv_host_game_set_time: TextView
    private lateinit var tv_game_round_time: TextView
    private lateinit var ll_title: LinearLayout
    private lateinit var tv_title: TextView

    private lateinit var ll_round_time_1: LinearLayout
    private lateinit var tv_host_game_set_first_round_time: TextView
    private lateinit var tv_first_round_time: TextView

    private lateinit var ll_round_time_2: LinearLayout
    private lateinit var tv_host_game_set_second_round_time: TextView
    private lateinit var tv_second_round_time: TextView

    private lateinit var ll_round_time_3: LinearLayout
    private lateinit var tv_host_game_set_third_round_time: TextView
    private lateinit var tv_third_round_time: TextView

    private lateinit var ll_round_time_4: LinearLayout
    private lateinit var tv_host_game_set_four_round_time: TextView
    private lateinit var tv_four_round_time: TextView

    private lateinit var ll_round_time_5: LinearLayout
    private lateinit var tv_host_game_set_five_round_time: TextView
    private lateinit var tv_five_round_time: TextView

    private lateinit var ll_round_time_6: LinearLayout
    private lateinit var tv_host_game_set_six_round_time: TextView
    private lateinit var tv_six_round_time: TextView

    private lateinit var ll_round_time_7: LinearLayout
    private lateinit var tv_host_game_set_seven_round_time: TextView
    private lateinit var tv_seven_round_time: TextView

    private lateinit var ll_round_time_8: LinearLayout
    private lateinit var tv_host_game_set_eight_round_time: TextView
    private lateinit var tv_eight_round_time: TextView

    private lateinit var ll_round_time_9: LinearLayout
    private lateinit var tv_host_game_set_nine_round_time: TextView
    private lateinit var tv_nine_round_time: TextView

    private lateinit var ll_round_time_10: LinearLayout
    private lateinit var tv_host_game_set_ten_round_time: TextView
    private lateinit var tv_ten_round_time: TextView

    private lateinit var ll_round_time_11: LinearLayout
    private lateinit var tv_host_game_set_eleven_round_time: TextView
    private lateinit var tv_eleven_round_time: TextView

    //<!-- Dart device type -->
    private lateinit var tv_host_game_device_type: TextView
    private lateinit var sp_host_game_device_type: Spinner

    //---------Join Game--------------------
    private lateinit var ll_send_friend: LinearLayout

    private lateinit var tv_host_game_join_game: TextView
    private lateinit var sp_host_game_join_game: Spinner
    private lateinit var sp_host_game_join_fee_value: Spinner

    //---------Game fee--------------------
    private lateinit var tv_host_game_fee_value: TextView
    private lateinit var tv_host_game_system_fee: TextView

    private lateinit var tv_game_mode_space7_8: TextView
    private lateinit var tv_game_mode_space9_10: TextView

    private lateinit var sp_host_game_number_of_player_double: Spinner

    private lateinit var sp_host_game_send_friend: Spinner


    //---------Password--------------------
    private lateinit var tv_host_game_password: TextView
    private lateinit var et_host_game_password: EditText


    //---------Double--------------------
    private lateinit var sp_host_game_double_join_game_fee_value: Spinner


    private lateinit var sp_host_game_handicap: Spinner

    private lateinit var sp_host_game_level_min: Spinner

    private lateinit var sp_host_game_level_max: Spinner

    private lateinit var tv_host_game_deadline_time: TextView

    private lateinit var ll_second_ratio: LinearLayout


    private lateinit var tv_host_game_award_value: TextView

    private lateinit var tv_host_game_second_ratio_award: TextView

    private lateinit var ll_third_ratio: LinearLayout

    private lateinit var tv_host_game_third_ratio_award: TextView

    private lateinit var tv_host_game_second_ratio_award_value: TextView

    private lateinit var tv_host_game_third_ratio_award_value: TextView

    private lateinit var tv_host_game_winner_ratio_award_value: TextView

    private lateinit var ll_holding_profit: LinearLayout

    private lateinit var tv_host_game_holding_profit_value: TextView

    // ---- Game Name
    private lateinit var et_host_game_name: EditText

    //Button
    private lateinit var btn_host_game: Button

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


    /**
     * Clears only the "set time" labels of all eleven rounds. The tv_*_round_time views and the
     * ll_round_time_* rows keep their text and visibility, so hiding unused rounds is handled
     * elsewhere. The order of the assignments has no effect.
     */
    private fun resetRoundsTime() {
        tv_host_game_set_four_round_time.text = ""
        tv_host_game_set_five_round_time.text = ""
        tv_host_game_set_six_round_time.text = ""
        tv_host_game_set_seven_round_time.text = ""
        tv_host_game_set_eight_round_time.text = ""
        tv_host_game_set_nine_round_time.text = ""
        tv_host_game_set_ten_round_time.text = ""
        tv_host_game_set_eleven_round_time.text = ""
        tv_host_game_set_first_round_time.text = ""
        tv_host_game_set_second_round_time.text = ""
        tv_host_game_set_third_round_time.text = ""
    }

    private fun setAlarm(timeInMillis: Long, title: String, content: String) {
        // Nothing is scheduled while the fragment has no view, and the caller gets no signal that
        // the alarm was skipped.
        mView?.also { view ->
            val id = timeInMillisToId(timeInMillis)
            (view.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).apply {
                // RTC_WAKEUP takes a wall-clock time and wakes the device. setExact asks for
                // delivery at that moment rather than in a batched window, so timeInMillis must be
                // an absolute epoch time, not a delay.
                setExact(AlarmManager.RTC_WAKEUP,
                         timeInMillis,
                         Intent(view.context,
                                AlarmReceiver::class.java).apply {
                             // The intent names AlarmReceiver explicitly, so the action is only a
                             // marker. The action and the extra keys are plain strings, and any
                             // reader of these extras must use exactly the same spellings.
                             action = "ACTION_ALARM"
                             putExtra("KEY_TITLE", title)
                             putExtra("KEY_CONTENT", content)
                             // This carries the same value that is used as the PendingIntent
                             // request code below, so the broadcast can tell which alarm it
                             // belongs to.
                             putExtra("KEY_ID", id)
                         }.run {
                             // The request code is the trigger second, and FLAG_CANCEL_CURRENT
                             // cancels any matching pending broadcast first. So two alarms
                             // scheduled for the same second with the same action replace each
                             // other, and only the last title and content fire.
                             PendingIntent.getBroadcast(
                                     view.context,
                                     id,
                                     this,
                                     PendingIntent.FLAG_CANCEL_CURRENT
                             )
                         }
                )
            }
        }
    }

    // Request code for the alarm: the trigger time in seconds, kept within Int range
    private fun timeInMillisToId(timeInMillis: Long): Int {
        // Seconds are used so that one alarm per second gets its own code. For 1700000000123 ms
        // this gives 1700000000, which is below Int.MAX_VALUE (2147483647), so the modulo leaves
        // it as is. Larger times wrap around, and a negative input gives a negative code because
        // Kotlin's % keeps the sign of the dividend.
        return (timeInMillis / 1000 % Int.MAX_VALUE).toInt()
    }

    /**
     * Both calls are skipped while presenter is still null. Fees are initialised before the game
     * modes each time the fragment is shown.
     */
    override fun onShown() {
        super.onShown()
        presenter?.initGameFee()
        presenter?.initTotalGameMode()
    }
}
