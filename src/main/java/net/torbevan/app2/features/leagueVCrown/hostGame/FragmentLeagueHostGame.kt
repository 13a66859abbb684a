/*
 * Runs the league host-game form as the view side of a presenter pair. refreshView binds every
 * widget, creates LeagueHostGamePresenter, fills the spinners from presenter arrays, attaches
 * presenter listeners and starts with the mode spinners, round-time rows and prize rows hidden.
 * After that the presenter drives the screen through the contract methods. These switch between
 * the single layout (updateHostGame(1)) and the double layout (updateHostGame(0)), show one mode
 * spinner per round, refill the fee spinners and write texts. Touches and clicks go the other way,
 * to the presenter. setAlarmNotification turns a game start time into two exact AlarmManager
 * broadcasts to AlarmReceiver.
 */
package net.torbevan.app2.features.leagueVCrown.hostGame

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.os.Message
import android.text.Editable
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.RequiresApi
import java.util.ArrayList
import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.dialog.ReminderDlg
import net.torbevan.app2.data.GameData
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.GameType
import net.torbevan.app2.receiver.AlarmReceiver

// League host game screen: looks up the views, fills the spinners with their adapters
// and listeners, hides the optional rows, and wires the buttons and the title.
/**
 * Form for hosting a league game; the presenter supplies listeners and data, while this view only
 * resets, shows or hides its fields.
 *
 * Fragment for hosting a league game. Its double-game section shows one mode spinner per round,
 * grouped into layout rows, with two spacer views between rows.
 *
 * Acts as the view of LeagueHostGameContract. Every widget below is lateinit, so updateHostGame
 * must not run before they are bound, or it throws UninitializedPropertyAccessException on the
 * first access.
 *
 * Passive view for the league host-game screen. Each update method writes a preformatted string
 * from the presenter straight into one widget, so all formatting is done before these calls.
 */
class FragmentLeagueHostGame : VFragment(), LeagueHostGameContract.View {

    /**
     * Nullable so that calls made before the presenter is attached do nothing instead of throwing.
     * Created in refreshView; the null-safe calls below quietly do nothing while it is null.
     * Nullable, so every presenter call here goes through ?. and must cope with a missing
     * presenter.
     */
    private var presenter: LeagueHostGamePresenter? = null

    // Widget
    private var mView: View? = null

    // widget
    private lateinit var svHostGame: ScrollView
    /**
     * Player count spinner of the single layout, filled from getNumberOfPlayer. updateHostGame(1)
     * shows it and attaches its presenter listener again, while updateHostGame(0) hides it and
     * shows sp_host_game_number_of_player_double instead.
     */
    private lateinit var sp_host_game_number_of_player: Spinner

    /**
     * Only updateHostGame(1) sets this row VISIBLE and updateHostGame(0) sets it GONE, so it
     * belongs to the single layout alone.
     */
    private lateinit var ll_game_mode_3: LinearLayout
    // Double Game Section  
    private lateinit var ll_game_mode_3_4: LinearLayout
    /**
     * Together with ll_game_mode_3_4, these rows make up the double mode grid.
     * updateGameModesDouble and updateHostGame(0) switch them, and updateHostGame(1) sets all five
     * to GONE at once.
     */
    private lateinit var ll_game_mode_5_6: LinearLayout
    private lateinit var ll_game_mode_7_8: LinearLayout
    private lateinit var ll_game_mode_9_10: LinearLayout
    private lateinit var ll_game_mode_11: LinearLayout
    /**
     * The three single-layout mode spinners are filled from getRound(2), getRound(0) and
     * getRound(1) respectively. updateGameModes shows the first one, two or three of them, and
     * updateHostGame(1) shows all three.
     */
    private lateinit var sp_league_host_game_mode_3: Spinner
    private lateinit var sp_league_host_game_mode_1: Spinner
    private lateinit var sp_league_host_game_mode_2: Spinner

    //<!-- Victory Defeat -->
    private lateinit var ll_victory_defeat: LinearLayout
    /**
     * Both the label and the spinner get an adapter and a listener in refreshView. Each branch of
     * updateHostGame sets them to GONE, and no method of this class sets them VISIBLE.
     */
    private lateinit var tv_host_game_victory_defeat: TextView
    private lateinit var sp_host_game_victory_defeat: Spinner

    //<!-- Competition -->
    private lateinit var tv_host_game_competition: TextView
    /**
     * resetView selects index 0 here and then attaches the presenter's competition listener again.
     */
    private lateinit var sp_host_game_competition: Spinner

    /**
     * Both burst-rank spinners are filled from the same getBurstRanks array, and resetView puts
     * both on index 0. The maximum is not moved to the last entry the way sp_host_game_level_max
     * is.
     */
    private lateinit var sp_host_game_burst_rank_min: Spinner
    private lateinit var sp_host_game_burst_rank_max: Spinner

    //<!-- Dart type -->
    private lateinit var sp_host_game_darts: Spinner

    //<!-- datestart list -->
    private lateinit var game_round_time_linear: LinearLayout

    //<!-- date start -->
    private lateinit var tv_host_game_set_time: TextView
    /**
     * Heading of the round-time list. refreshView and updateHostGame(1) hide it. updateHostGame(0)
     * shows the round-time values but leaves this heading as it was.
     */
    private lateinit var tv_game_round_time: TextView
    /**
     * tv_title is searched for inside this row rather than in the whole screen, so the lookup only
     * sees views nested in the title bar.
     */
    private lateinit var ll_title: LinearLayout
    private lateinit var tv_title: TextView

    /**
     * The eleven ll_round_time rows are bound from round_time_1 through round_time_11. refreshView
     * and updateHostGame(1) set them to GONE, and no method of this class sets them VISIBLE.
     */
    private lateinit var ll_round_time_1: LinearLayout
    /**
     * The tv_host_game_set_*_round_time views hold the round times the presenter writes. They are
     * bound from tv_set_*_round_time IDs, and the sixth from tv_set_Six_round_time with a capital
     * S, so a field name and its layout ID must be renamed separately.
     */
    private lateinit var tv_host_game_set_first_round_time: TextView
    /**
     * The tv_*_round_time views sit beside those values. updateHostGame(0) shows all eleven of
     * them and updateHostGame(1) hides all eleven again.
     */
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
    /**
     * Filled from getDeviceType with its own listener. resetView does not move its selection, so
     * the chosen device type survives a form reset.
     */
    private lateinit var sp_host_game_device_type: Spinner

    //---------Join Game--------------------
    private lateinit var ll_send_friend: LinearLayout

    /**
     * Join-game label and spinner, filled from getIsGame and given a listener, yet set to GONE by
     * both branches of updateHostGame.
     */
    private lateinit var tv_host_game_join_game: TextView
    private lateinit var sp_host_game_join_game: Spinner
    /**
     * Join fee spinner of the single layout. refreshView attaches only its listener; its entries
     * arrive later through updateJoinGameFeeView, and only updateHostGame(1) shows it.
     */
    private lateinit var sp_host_game_join_fee_value: Spinner

    //---------Game fee--------------------
    private lateinit var tv_host_game_fee_value: TextView
    /**
     * Written by updateSystemFee. Neither branch of updateHostGame changes its visibility, so it
     * stays visible in both layouts.
     */
    private lateinit var tv_host_game_system_fee: TextView

    /**
     * Spacers in the double grid. updateGameModesDouble sets tv_game_mode_space7_8 VISIBLE only
     * for 7 rounds and tv_game_mode_space9_10 only for 7 and 9. These are the counts that leave a
     * pair half filled. updateHostGame(0) also shows the first spacer when doubleGameMode is not
     * 8, 16 or 32.
     */
    private lateinit var tv_game_mode_space7_8: TextView
    private lateinit var tv_game_mode_space9_10: TextView

    /**
     * Player count of the double layout. refreshView hides it until updateHostGame(0) shows it and
     * fetches getNumberOfPlayerItemSelectedDoubleListener again.
     */
    private lateinit var sp_host_game_number_of_player_double: Spinner

    /**
     * Sits in ll_send_friend, which only updateHostGame(0) shows. resetView selects index 0.
     */
    private lateinit var sp_host_game_send_friend: Spinner


    //---------Password--------------------
    private lateinit var tv_host_game_password: TextView
    /**
     * Hidden by both branches of updateHostGame. resetView still clears its text.
     */
    private lateinit var et_host_game_password: EditText


    //---------Double--------------------
    private lateinit var sp_host_game_double_join_game_fee_value: Spinner


    /**
     * refreshView gives this spinner neither an adapter nor a listener. resetView only selects
     * index 0 on it.
     */
    private lateinit var sp_host_game_handicap: Spinner

    /**
     * Level range. The min and max spinners use separate adapters over getRanksName. The minimum
     * starts and resets at index 0 and the maximum at the last index, so a fresh form spans every
     * rank.
     */
    private lateinit var sp_host_game_level_min: Spinner

    private lateinit var sp_host_game_level_max: Spinner

    /**
     * Filled by updateJoinGameDeadline and emptied again by resetDateTime.
     */
    private lateinit var tv_host_game_deadline_time: TextView

    /**
     * Second and third prize rows. These rows, their labels and their values are visible only
     * after updateHostGame(0).
     */
    private lateinit var ll_second_ratio: LinearLayout


    /**
     * Single-layout award text from updateGameAward. updateHostGame(0) hides it and
     * updateHostGame(1) shows it.
     */
    private lateinit var tv_host_game_award_value: TextView

    private lateinit var tv_host_game_second_ratio_award: TextView

    private lateinit var ll_third_ratio: LinearLayout

    private lateinit var tv_host_game_third_ratio_award: TextView

    private lateinit var tv_host_game_second_ratio_award_value: TextView

    private lateinit var tv_host_game_third_ratio_award_value: TextView

    private lateinit var tv_host_game_winner_ratio_award_value: TextView

    /**
     * Row for the text written by updateShareFee. Only updateHostGame(0) shows it.
     */
    private lateinit var ll_holding_profit: LinearLayout

    private lateinit var tv_host_game_holding_profit_value: TextView

    // ---- Game Name
    private lateinit var et_host_game_name: EditText

    //Button
    private lateinit var btn_host_game: Button

    // Double Game Mode Spinners (1-11)
    private lateinit var sp_league_host_game_mode_double_1: Spinner
    /**
     * Double mode spinners 2 to 11 are filled from getRoundDouble(1) to getRoundDouble(10). Each
     * index is one lower than the spinner's number.
     */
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
     * Empties all eleven round-time values without changing their visibility. resetView calls it
     * right after resetDateTime.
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

    /**
     * Schedules one exact wake-up broadcast to AlarmReceiver at timeInMillis, with title, content
     * and id as extras. Nothing is scheduled while mView is null, that is before refreshView has
     * run. The id is also the PendingIntent request code. Alarms whose trigger seconds give
     * different ids therefore stay separate. Scheduling the same second again cancels the earlier
     * PendingIntent and replaces that alarm.
     */
    private fun setAlarm(timeInMillis: Long, title: String, content: String) {
        mView?.also { view ->
            val id = timeInMillisToId(timeInMillis)
            (view.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).apply {
                // RTC_WAKEUP reads timeInMillis as wall-clock milliseconds since the epoch and
                // wakes the device. A trigger time already in the past fires at once.
                setExact(AlarmManager.RTC_WAKEUP,
                         timeInMillis,
                         Intent(view.context,
                                AlarmReceiver::class.java).apply {
                             // The receiver class is named explicitly in the intent. KEY_ID
                             // carries the same value as the request code passed to getBroadcast
                             // below.
                             action = "ACTION_ALARM"
                             putExtra("KEY_TITLE", title)
                             putExtra("KEY_CONTENT", content)
                             putExtra("KEY_ID", id)
                         }.run {
                             // FLAG_CANCEL_CURRENT drops any existing PendingIntent with the same
                             // request code and an equal intent before making this one, so the
                             // extras set above are the ones delivered.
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
        // Drops the milliseconds and folds the seconds into Int range. For example, 7,200,000 ms
        // gives 7200 seconds and id 7200. The two alarms from setAlarmNotification are 3,000,000
        // ms apart, so their ids differ by 3000 unless the modulo wraps between them. Two trigger
        // times within the same second share one id.
        return (timeInMillis / 1000 % Int.MAX_VALUE).toInt()
    }

    /**
     * Asks the presenter to set up the fees and the total game mode each time the screen is shown.
     * Before refreshView has created the presenter, both calls do nothing.
     */
    override fun onShown() {
        super.onShown()
        presenter?.initGameFee()
        presenter?.initTotalGameMode()
    }

    /**
     * Builds the screen in a fixed order: bind every widget, create the presenter, fill spinners
     * and attach listeners, then hide the optional parts. The presenter is created only after
     * every lookup, so any view method it calls finds the lateinit fields set. The adapters come
     * after it because they read presenter arrays.
     */
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(Build.VERSION_CODES.M)
    override fun refreshView(reValue: View) {
        super.refreshView(reValue)
        mView = reValue
        ll_title = reValue.findViewById(R.id.ll_title)
        tv_title = ll_title.findViewById(R.id.tv_title)
        tv_title.text = getString(R.string.league_host)
        // Runs after every layout pass and is never removed, so the title shader is rebuilt for
        // the current width whenever the layout changes, not for the zero width the view has
        // before its first layout.
        tv_title.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val paint: TextPaint = tv_title.getPaint()
                // The gradient runs left to right over half the title's width, and MIRROR reflects
                // it over the rest. A 400 px title fades from the start to the end colour across 0
                // to 200 px and back to the start colour by 400 px. An Int width divided by a
                // Float keeps the fraction, so 401 px gives 200.5.
                val textShader: Shader = LinearGradient(
                    0f, 0f, tv_title.getWidth() / 2.toFloat(), 0f, resources.getColor(
                        R.color.title_start_color
                    ), resources.getColor(
                        R.color.title_end_color
                    ),
                    Shader.TileMode.MIRROR
                )
                paint.setShader(textShader)
            }
        })


        // The scroll view's layout ID is scrollView. Other fields also differ from their IDs:
        // sp_host_game_competition comes from sp_host_game_competition_system, and the
        // victory/defeat views come from tv_victory_defeat and sp_victory_defeat.
        svHostGame = reValue.findViewById(R.id.scrollView)

        // Look up the game settings views
        et_host_game_name = reValue.findViewById(R.id.et_host_game_name)
        // Spinners for darts, competition and both player counts. Each is filled and wired further
        // down, once the presenter exists.
        sp_host_game_darts = reValue.findViewById(R.id.sp_host_game_darts)
        sp_host_game_competition = reValue.findViewById(R.id.sp_host_game_competition_system)
        sp_host_game_number_of_player = reValue.findViewById(R.id.sp_host_game_number_of_player)
        sp_host_game_number_of_player_double = reValue.findViewById(R.id.sp_host_game_number_of_player_double)

        // Single and double mode spinners for the same round are bound side by side. The single
        // set stops at 3, while the double set goes up to 11.
        sp_league_host_game_mode_1 = reValue.findViewById(R.id.sp_league_host_game_mode_1)
        sp_league_host_game_mode_double_1 = reValue.findViewById(R.id.sp_league_host_game_mode_double_1)

        sp_league_host_game_mode_2 = reValue.findViewById(R.id.sp_league_host_game_mode_2)
        sp_league_host_game_mode_double_2 = reValue.findViewById(R.id.sp_league_host_game_mode_double_2)

        sp_league_host_game_mode_3 = reValue.findViewById(R.id.sp_league_host_game_mode_3)
        sp_league_host_game_mode_double_3 = reValue.findViewById(R.id.sp_league_host_game_mode_double_3)

        sp_league_host_game_mode_double_4 = reValue.findViewById(R.id.sp_league_host_game_mode_double_4)

        sp_league_host_game_mode_double_5 = reValue.findViewById(R.id.sp_league_host_game_mode_double_5)

        sp_league_host_game_mode_double_6 = reValue.findViewById(R.id.sp_league_host_game_mode_double_6)

        sp_league_host_game_mode_double_7 = reValue.findViewById(R.id.sp_league_host_game_mode_double_7)

        sp_league_host_game_mode_double_8 = reValue.findViewById(R.id.sp_league_host_game_mode_double_8)

        sp_league_host_game_mode_double_9 = reValue.findViewById(R.id.sp_league_host_game_mode_double_9)

        sp_league_host_game_mode_double_10 = reValue.findViewById(R.id.sp_league_host_game_mode_double_10)

        sp_league_host_game_mode_double_11 = reValue.findViewById(R.id.sp_league_host_game_mode_double_11)

        // Range, handicap and fee spinners. The two fee spinners stay without entries until the
        // presenter supplies lists through the update methods.
        sp_host_game_level_min = reValue.findViewById(R.id.sp_host_game_level_min)
        sp_host_game_level_max = reValue.findViewById(R.id.sp_host_game_level_max)
        sp_host_game_handicap = reValue.findViewById(R.id.sp_host_game_handicap)
        sp_host_game_burst_rank_max = reValue.findViewById(R.id.sp_host_game_burst_rank_max)
        sp_host_game_burst_rank_min = reValue.findViewById(R.id.sp_host_game_burst_rank_min)
        sp_host_game_join_fee_value = reValue.findViewById(R.id.sp_host_game_join_fee_value)
        sp_host_game_double_join_game_fee_value = reValue.findViewById(R.id.sp_host_game_double_join_game_fee_value)

        // Text views the presenter writes into, plus the host button. The first through eleventh
        // round values are bound from the tv_set_* IDs.
        tv_host_game_set_time = reValue.findViewById(R.id.tv_host_game_set_time)
        btn_host_game = reValue.findViewById(R.id.btn_host_game)
        tv_host_game_deadline_time = reValue.findViewById(R.id.tv_host_game_deadline_time)
        tv_host_game_fee_value = reValue.findViewById(R.id.tv_host_game_fee_value)
        tv_host_game_award_value = reValue.findViewById(R.id.tv_host_game_award_value)
        tv_host_game_system_fee = reValue.findViewById(R.id.tv_host_game_system_fee)
        tv_host_game_set_first_round_time = reValue.findViewById(R.id.tv_set_first_round_time)
        tv_host_game_set_second_round_time = reValue.findViewById(R.id.tv_set_second_round_time)
        tv_host_game_set_third_round_time = reValue.findViewById(R.id.tv_set_third_round_time)
        tv_host_game_set_four_round_time = reValue.findViewById(R.id.tv_set_four_round_time)
        tv_host_game_set_five_round_time = reValue.findViewById(R.id.tv_set_five_round_time)
        tv_host_game_set_six_round_time = reValue.findViewById(R.id.tv_set_Six_round_time)
        tv_host_game_set_seven_round_time = reValue.findViewById(R.id.tv_set_seven_round_time)
        tv_host_game_set_eight_round_time = reValue.findViewById(R.id.tv_set_eight_round_time)
        tv_host_game_set_nine_round_time = reValue.findViewById(R.id.tv_set_nine_round_time)
        tv_host_game_set_ten_round_time = reValue.findViewById(R.id.tv_set_ten_round_time)
        tv_host_game_set_eleven_round_time = reValue.findViewById(R.id.tv_set_eleven_round_time)

        tv_first_round_time = reValue.findViewById(R.id.tv_first_round_time)
        tv_second_round_time = reValue.findViewById(R.id.tv_second_round_time)
        tv_third_round_time = reValue.findViewById(R.id.tv_third_round_time)
        tv_four_round_time = reValue.findViewById(R.id.tv_four_round_time)
        tv_five_round_time = reValue.findViewById(R.id.tv_five_round_time)
        tv_six_round_time = reValue.findViewById(R.id.tv_six_round_time)
        tv_seven_round_time = reValue.findViewById(R.id.tv_seven_round_time)
        tv_eight_round_time = reValue.findViewById(R.id.tv_eight_round_time)
        tv_nine_round_time = reValue.findViewById(R.id.tv_nine_round_time)
        tv_ten_round_time = reValue.findViewById(R.id.tv_ten_round_time)
        tv_eleven_round_time = reValue.findViewById(R.id.tv_eleven_round_time)
        tv_game_round_time = reValue.findViewById(R.id.tv_game_round_time)
        game_round_time_linear = reValue.findViewById(R.id.game_round_time_linear)
        tv_game_mode_space7_8 = reValue.findViewById(R.id.tv_game_mode_space7_8)
        tv_game_mode_space9_10 = reValue.findViewById(R.id.tv_game_mode_space9_10)

        ll_victory_defeat = reValue.findViewById(R.id.ll_victory_defeat)
        tv_host_game_victory_defeat = reValue.findViewById(R.id.tv_victory_defeat)
        sp_host_game_victory_defeat = reValue.findViewById(R.id.sp_victory_defeat)
        tv_host_game_password = reValue.findViewById(R.id.tv_host_game_password)
        et_host_game_password = reValue.findViewById(R.id.et_host_game_password)
        sp_host_game_join_game = reValue.findViewById(R.id.sp_host_game_join_game)
        tv_host_game_join_game = reValue.findViewById(R.id.tv_host_game_join_game)
        tv_host_game_device_type = reValue.findViewById(R.id.tv_host_game_device_type)
        sp_host_game_device_type = reValue.findViewById(R.id.sp_host_game_device_type)

        // ll_game_mode_3 serves the single layout; the other mode rows form the double grid that
        // updateGameModesDouble switches.
        ll_round_time_1 = reValue.findViewById(R.id.round_time_1)
        ll_round_time_2 = reValue.findViewById(R.id.round_time_2)
        ll_round_time_3 = reValue.findViewById(R.id.round_time_3)
        ll_round_time_4 = reValue.findViewById(R.id.round_time_4)
        ll_round_time_5 = reValue.findViewById(R.id.round_time_5)
        ll_round_time_6 = reValue.findViewById(R.id.round_time_6)
        ll_round_time_7 = reValue.findViewById(R.id.round_time_7)
        ll_round_time_8 = reValue.findViewById(R.id.round_time_8)
        ll_round_time_9 = reValue.findViewById(R.id.round_time_9)
        ll_round_time_10 = reValue.findViewById(R.id.round_time_10)
        ll_round_time_11 = reValue.findViewById(R.id.round_time_11)
        ll_game_mode_3 = reValue.findViewById(R.id.ll_game_mode_3)
        ll_game_mode_3_4 = reValue.findViewById(R.id.ll_game_mode_3_4)
        ll_game_mode_5_6 = reValue.findViewById(R.id.ll_game_mode_5_6)
        ll_game_mode_7_8 = reValue.findViewById(R.id.ll_game_mode_7_8)
        ll_game_mode_9_10 = reValue.findViewById(R.id.ll_game_mode_9_10)
        ll_game_mode_11 = reValue.findViewById(R.id.ll_game_mode_11)

        // Prize, holding-profit and send-friend views. The two updateHostGame branches show or
        // hide these as a group.
        ll_holding_profit = reValue.findViewById(R.id.ll_holding_profit)
        tv_host_game_holding_profit_value = reValue.findViewById(R.id.tv_host_game_holding_profit_value)
        ll_second_ratio = reValue.findViewById(R.id.ll_second_ratio)
        ll_third_ratio = reValue.findViewById(R.id.ll_third_ratio)
        tv_host_game_second_ratio_award = reValue.findViewById(R.id.tv_host_game_second_ratio_award)
        tv_host_game_second_ratio_award_value = reValue.findViewById(R.id.tv_host_game_second_ratio_award_value)
        tv_host_game_third_ratio_award = reValue.findViewById(R.id.tv_host_game_third_ratio_award)
        tv_host_game_third_ratio_award_value = reValue.findViewById(R.id.tv_host_game_third_ratio_award_value)
        tv_host_game_winner_ratio_award_value = reValue.findViewById(R.id.tv_host_game_winner_ratio_award_value)
        ll_send_friend = reValue.findViewById(R.id.ll_send_friend)
        sp_host_game_send_friend = reValue.findViewById(R.id.sp_host_game_send_friend)


        // Set val Presenter
        presenter = LeagueHostGamePresenter(this, reValue.context)
        // Clear the game name focus when the scroll view is touched
        svHostGame.setOnTouchListener(object : View.OnTouchListener {
            // Returns false so the ScrollView still receives the touch and scrolls. The name field
            // only loses focus, on ACTION_DOWN; a null event compares unequal and is ignored.
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.getAction() == MotionEvent.ACTION_DOWN) {
                    et_host_game_name.clearFocus()
                }
                return false
            }
        })

        // set Adapter Spinner
        sp_host_game_darts.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getDartsType() as Array<out String>)
        // Every adapter here follows one pattern. presenter was set a few lines earlier, so
        // presenter?. yields the array, and the as cast turns the nullable result into the
        // non-null Array that ArrayAdapter needs. A null result would throw rather than leave an
        // empty spinner. Each listener is assigned after its adapter.
        sp_host_game_darts.onItemSelectedListener = presenter?.getDartsTypeItemSelectedListener()

        sp_host_game_device_type.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getDeviceType() as Array<out String>)
        sp_host_game_device_type.onItemSelectedListener = presenter?.getDeviceTypeItemSelectedListener()

        // This listener is attached again by resetView after it selects index 0.
        sp_host_game_competition.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getCompetitionSystem() as Array<out String>)
        sp_host_game_competition.onItemSelectedListener = presenter?.getCompetitionSystemSelectedListener()

        // The victory/defeat spinner is fully wired here, though updateHostGame hides it in both
        // layouts.
        sp_host_game_victory_defeat.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getVictoryDefeat() as Array<out String>)
        sp_host_game_victory_defeat.onItemSelectedListener = presenter?.getVictoryDefeatItemSelectedListener()

        // Both player-count spinners get their adapters here, but their listeners only after all
        // the round spinners are wired.
        sp_host_game_number_of_player.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getNumberOfPlayer() as Array<out String>)

        sp_host_game_number_of_player_double.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getNumberOfPlayerDouble() as Array<out String>)

        sp_host_game_join_game.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getIsGame() as Array<out String>)
        sp_host_game_join_game.onItemSelectedListener = presenter?.getIsGameItemSelectedListener()

        // Single spinners 1 to 3 read getRound(0) to getRound(2), and double spinners 1 to 11 read
        // getRoundDouble(0) to getRoundDouble(10). In both sets the index is the spinner number
        // minus one.
        sp_league_host_game_mode_1.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getRound(0) as Array<out String>)
        sp_league_host_game_mode_double_1.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getRoundDouble(0) as Array<out String>)

        sp_league_host_game_mode_2.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getRound(1) as Array<out String>)
        sp_league_host_game_mode_double_2.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getRoundDouble(1) as Array<out String>)


        sp_league_host_game_mode_3.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getRound(2) as Array<out String>)
        sp_league_host_game_mode_double_3.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getRoundDouble(2) as Array<out String>)

        sp_league_host_game_mode_double_4.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getRoundDouble(3) as Array<out String>)

        sp_league_host_game_mode_double_5.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getRoundDouble(4) as Array<out String>)

        sp_league_host_game_mode_double_6.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getRoundDouble(5) as Array<out String>)

        sp_league_host_game_mode_double_7.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getRoundDouble(6) as Array<out String>)

        sp_league_host_game_mode_double_8.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getRoundDouble(7) as Array<out String>)

        sp_league_host_game_mode_double_9.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getRoundDouble(8) as Array<out String>)

        sp_league_host_game_mode_double_10.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getRoundDouble(9) as Array<out String>)

        sp_league_host_game_mode_double_11.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getRoundDouble(10) as Array<out String>)

        // Each listener is fetched with the round index only. sp_league_host_game_mode_2 and
        // sp_league_host_game_mode_double_2 therefore both receive index 1, and the getter is
        // never told which set a spinner belongs to.
        sp_league_host_game_mode_1.onItemSelectedListener = presenter?.getRoundItemSelectedListener(0)
        sp_league_host_game_mode_2.onItemSelectedListener = presenter?.getRoundItemSelectedListener(1)
        sp_league_host_game_mode_3.onItemSelectedListener = presenter?.getRoundItemSelectedListener(2)
        sp_league_host_game_mode_double_1.onItemSelectedListener = presenter?.getRoundItemSelectedListener(0)
        sp_league_host_game_mode_double_2.onItemSelectedListener = presenter?.getRoundItemSelectedListener(1)
        sp_league_host_game_mode_double_3.onItemSelectedListener = presenter?.getRoundItemSelectedListener(2)
        sp_league_host_game_mode_double_4.onItemSelectedListener = presenter?.getRoundItemSelectedListener(3)
        sp_league_host_game_mode_double_5.onItemSelectedListener = presenter?.getRoundItemSelectedListener(4)
        sp_league_host_game_mode_double_6.onItemSelectedListener = presenter?.getRoundItemSelectedListener(5)
        sp_league_host_game_mode_double_7.onItemSelectedListener = presenter?.getRoundItemSelectedListener(6)
        sp_league_host_game_mode_double_8.onItemSelectedListener = presenter?.getRoundItemSelectedListener(7)
        sp_league_host_game_mode_double_9.onItemSelectedListener = presenter?.getRoundItemSelectedListener(8)
        sp_league_host_game_mode_double_10.onItemSelectedListener = presenter?.getRoundItemSelectedListener(9)
        sp_league_host_game_mode_double_11.onItemSelectedListener = presenter?.getRoundItemSelectedListener(10)

        // resetView and the matching branch of updateHostGame fetch these same listeners from the
        // presenter again.
        sp_host_game_number_of_player.onItemSelectedListener = presenter?.getNumberOfPlayerItemSelectedListener()
        sp_host_game_number_of_player_double.onItemSelectedListener = presenter?.getNumberOfPlayerItemSelectedDoubleListener()

        // Every mode spinner and the double player count start hidden. updateHostGame,
        // updateGameModes and updateGameModesDouble later decide which ones appear.
        sp_league_host_game_mode_1.visibility = View.GONE
        sp_league_host_game_mode_2.visibility = View.GONE
        sp_league_host_game_mode_3.visibility = View.GONE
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

        // Hides the first three round-time values and round labels one to nine. The later values
        // and the ten and eleven labels keep their layout state, while all eleven ll_round_time
        // rows are hidden below.
        tv_host_game_set_first_round_time.visibility = View.GONE
        tv_host_game_set_second_round_time.visibility = View.GONE
        tv_host_game_set_third_round_time.visibility = View.GONE
        tv_second_round_time.visibility = View.GONE
        tv_third_round_time.visibility = View.GONE
        tv_four_round_time.visibility = View.GONE
        tv_five_round_time.visibility = View.GONE
        tv_six_round_time.visibility = View.GONE
        tv_seven_round_time.visibility = View.GONE
        tv_eight_round_time.visibility = View.GONE
        tv_nine_round_time.visibility = View.GONE
        tv_first_round_time.visibility = View.GONE

        // The round-time heading and the list container start hidden. updateHostGame(0) later
        // shows the container but not the heading.
        tv_game_round_time.visibility = View.GONE
        game_round_time_linear.visibility = View.GONE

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

        // The prize rows and both award texts start hidden, so neither layout's prize area appears
        // until updateHostGame picks one.
        ll_second_ratio.visibility = View.GONE
        ll_third_ratio.visibility = View.GONE
        tv_host_game_winner_ratio_award_value.visibility = View.GONE
        tv_host_game_second_ratio_award.visibility = View.GONE
        tv_host_game_second_ratio_award_value.visibility = View.GONE
        tv_host_game_third_ratio_award.visibility = View.GONE
        tv_host_game_third_ratio_award_value.visibility = View.GONE
        tv_host_game_award_value.visibility = View.GONE

        ll_holding_profit.visibility = View.GONE

        // Both fee spinners start hidden and without entries. Their adapters come from
        // updateJoinGameFeeView and updateDoubleJoinGameFeeView.
        sp_host_game_double_join_game_fee_value.visibility = View.GONE
        sp_host_game_join_fee_value.visibility = View.GONE

        // Separate ArrayAdapter objects over the same rank names let the min and max spinners hold
        // independent selections.
        sp_host_game_level_min.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getRanksName() as Array<out String>)

        sp_host_game_level_max.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getRanksName() as Array<out String>)
        // Selects the last rank before the listener below is attached; with 10 entries that is
        // index 9. resetSpinnerLevelMax repeats the same count - 1 rule.
        sp_host_game_level_max.setSelection(sp_host_game_level_max.adapter.count-1)

        sp_host_game_level_min.onItemSelectedListener = presenter?.getLevelMinItemSelectedListener()
        sp_host_game_level_max.onItemSelectedListener = presenter?.getLevelMaxItemSelectedListener()

        sp_host_game_burst_rank_max.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getBurstRanks() as Array<out String>)
        sp_host_game_burst_rank_min.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getBurstRanks() as Array<out String>)

        sp_host_game_burst_rank_max.onItemSelectedListener = presenter?.getBurstRanksMaxItemSelectedListener()
        sp_host_game_burst_rank_min.onItemSelectedListener = presenter?.getBurstRanksMinItemSelectedListener()

        // On ACTION_DOWN, hides the soft keyboard for this screen's window. It then returns false
        // so the click listener below still receives the tap.
        tv_host_game_set_time.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.getAction() == MotionEvent.ACTION_DOWN) {
                    var IMM = reValue.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    IMM.hideSoftInputFromWindow(reValue.windowToken, 0)
                }
                return false
            }
        })

        // Hands the start-date choice to presenter.pickDate; this class stores no date itself.
        tv_host_game_set_time.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter?.pickDate()

            }
        })

        // The second round value is the only round time given a click handler here. The other ten
        // only receive text.
        tv_host_game_set_second_round_time.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter?.pickSecondRound()

            }
        })

        // These listeners go on before either fee spinner has an adapter. Swapping in adapters
        // later through the update methods leaves the listeners attached.
        sp_host_game_join_fee_value.onItemSelectedListener = presenter?.getJoinGameFeeItemSelectedListener()
        sp_host_game_double_join_game_fee_value.onItemSelectedListener = presenter?.getDoubleJoinGameFeeItemSelectedListener()

        // Filled and wired like the other spinners, though its row is visible only in the double
        // layout.
        sp_host_game_send_friend.adapter = ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getSendFriend() as Array<out String>)
        sp_host_game_send_friend.onItemSelectedListener =presenter?.getSendFriendSelectedListener()

        // The name is read from the field at click time and handed over before hostGame, so the
        // presenter holds the current text when hosting starts. Nothing in this class checks the
        // name.
        btn_host_game.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: android.view.View?) {
                presenter?.setGameName(et_host_game_name.text.toString())
                    presenter?.hostGame()

            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Messages passed to this screen are ignored.
     */
    override fun onHandleMsg(msg: Message?) {}

    /**
     * Puts the start-time label back to its prompt string and clears the deadline text. resetView
     * runs this as part of its resets.
     */
    override fun resetDateTime() {
        this.tv_host_game_set_time.text = this.resources.getText(R.string.league_host_game_set_time)
        this.tv_host_game_deadline_time.text = ""
    }

    /**
     * The presenter check also guards the spinner. presenter is non-null only after refreshView
     * has bound the spinners, so a call made before that does nothing instead of touching an
     * unbound lateinit.
     */
    override fun resetSpinnerLevelMin() {
        presenter?.let {
            sp_host_game_level_min.setSelection(0)
        }
    }

    /**
     * Selects the last entry, for example index 4 of 5 ranks, matching the first selection made in
     * refreshView.
     */
    override fun resetSpinnerLevelMax() {
        presenter?.let {
            val adapter = sp_host_game_level_max.adapter
            sp_host_game_level_max.setSelection(adapter.count - 1)
        }
    }

    /**
     * Returns each input it covers to its first entry or to empty text, then attaches three
     * listeners again. It leaves the device type, victory/defeat, join game, double player count
     * and double join fee spinners as they are, and changes no visibility. It must run after
     * refreshView, since it reads the lateinit widgets directly.
     */
    override fun resetView() {
        this.et_host_game_name.setText(Editable.Factory.getInstance().newEditable(""))
        this.sp_host_game_darts.setSelection(0)
        this.resetDateTime()
        this.resetRoundsTime()
        this.sp_host_game_send_friend.setSelection(0)
        this.sp_host_game_competition.setSelection(0)
        this.et_host_game_password.setText(Editable.Factory.getInstance().newEditable(""))
        this.sp_host_game_number_of_player.setSelection(0)
        this.sp_league_host_game_mode_1.setSelection(0)
        this.sp_league_host_game_mode_2.setSelection(0)
        this.sp_league_host_game_mode_3.setSelection(0)
        this.sp_league_host_game_mode_double_1.setSelection(0)
        this.sp_league_host_game_mode_double_2.setSelection(0)
        this.sp_league_host_game_mode_double_3.setSelection(0)
        this.sp_league_host_game_mode_double_4.setSelection(0)
        this.sp_league_host_game_mode_double_5.setSelection(0)
        this.sp_league_host_game_mode_double_6.setSelection(0)
        this.sp_league_host_game_mode_double_7.setSelection(0)
        this.sp_league_host_game_mode_double_8.setSelection(0)
        this.sp_league_host_game_mode_double_9.setSelection(0)
        this.sp_league_host_game_mode_double_10.setSelection(0)
        this.sp_league_host_game_mode_double_11.setSelection(0)
        this.sp_host_game_handicap.setSelection(0)
        this.resetSpinnerLevelMin()
        this.resetSpinnerLevelMax()
        // The competition listener and both player-count listeners are fetched from the presenter
        // again after the selections above.
        sp_host_game_competition.onItemSelectedListener = presenter?.getCompetitionSystemSelectedListener()
        sp_host_game_number_of_player.onItemSelectedListener = presenter?.getNumberOfPlayerItemSelectedListener()
        sp_host_game_number_of_player_double.onItemSelectedListener = presenter?.getNumberOfPlayerItemSelectedDoubleListener()

        sp_host_game_burst_rank_max.setSelection(0)
        sp_host_game_burst_rank_min.setSelection(0)
        // setSelection(0) runs only when the fee list has entries. The adapter is read without a
        // null check, so updateJoinGameFeeView must have set one before resetView is called.
        if (!sp_host_game_join_fee_value.adapter.isEmpty)
            sp_host_game_join_fee_value.setSelection(0)
    }

    /**
     * Schedules two reminders for one game, one hour and ten minutes before gameDate, with the
     * same title and content. gameDate must not be null, or !! throws before any alarm is set. For
     * a start at T, the triggers are T − 3,600,000 and T − 600,000 ms, with ids 3000 apart, so
     * neither replaces the other. Calling again for the same game replaces both.
     */
    override fun setAlarmNotification(mData: GameData) {
        var alarmtime: Long = mData.gameDate!!.timeInMillis
        // -1 hour
        alarmtime -= 3600000L
        var title: String = this.resources.getString(R.string.league_game_infomation)
        // The content string resource is formatted with the game name and
        // params.localGameStartTime, in that order.
        var content: String = this.resources.getString(R.string.league_notification_content, mData.gameName, mData.params.localGameStartTime)

        // While mView is null, this call and the second one below schedule nothing.
        setAlarm(alarmtime, title, content)
        // -10 minute
        alarmtime = mData.gameDate!!.timeInMillis
        // Starts again from gameDate rather than adjusting the first trigger, which lies 3,000,000
        // ms earlier.
        alarmtime -= 600000L
        title = this.resources.getString(R.string.league_game_infomation)
        content = this.resources.getString(R.string.league_notification_content, mData.gameName, mData.params.localGameStartTime)

        setAlarm(alarmtime, title, content)
    }

    /**
     * A new ReminderDlg is built on each call and shown at once. No reference is kept, so earlier
     * dialogs are not dismissed here.
     */
    override fun showDialog(title: String, content: String) {
        val dlg = ReminderDlg(this.activity)
        dlg.setTitle(title)
        dlg.setContent(content)

        dlg.show()
    }

    /**
     * Swaps in a new adapter over the Int list; ArrayAdapter shows each value through toString.
     * mView!! throws if this is called before refreshView.
     */
    override fun updateDoubleJoinGameFeeView(doubleJoinGameFee: ArrayList<Int>) {
        val adapter = ArrayAdapter(mView!!.context,
                R.layout.spinner_league_host_game, doubleJoinGameFee)
        sp_host_game_double_join_game_fee_value.adapter = adapter
    }

    /**
     * Its view is visible only in the single layout, after updateHostGame(1).
     */
    override fun updateGameAward(message: String) {
        tv_host_game_award_value.text = message
    }

    /**
     * For 1, 2 or 3, shows that many single mode spinners from the first one and hides the rest.
     * Any other value leaves all three as they were.
     */
    override fun updateGameModes(rounds: Int) {
        when (rounds) {
            1 -> {
                sp_league_host_game_mode_1.visibility = View.VISIBLE
                sp_league_host_game_mode_2.visibility = View.GONE
                sp_league_host_game_mode_3.visibility = View.GONE
            }
            2 -> {
                sp_league_host_game_mode_1.visibility = View.VISIBLE
                sp_league_host_game_mode_2.visibility = View.VISIBLE
                sp_league_host_game_mode_3.visibility = View.GONE
            }
            3 -> {
                sp_league_host_game_mode_1.visibility = View.VISIBLE
                sp_league_host_game_mode_2.visibility = View.VISIBLE
                sp_league_host_game_mode_3.visibility = View.VISIBLE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_league_host_game
    }

    // Shows one spinner per round and adjusts the surrounding rows and spacers
    override fun updateGameModesDouble(rounds: Int) {
        // For a count n from 1 to 11, shows spinners 1 to n and hides the rest. Spacers and rows
        // change only where a branch lists them and otherwise keep their earlier state. For
        // example, calling 4 then 8 leaves ll_game_mode_5_6 and ll_game_mode_7_8 GONE while
        // spinners 5 to 8 are VISIBLE. Values outside 1 to 11 change nothing.
        when (rounds) {
            // Sets spinners and spacers only, so every row keeps its earlier visibility.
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
            // Counts 2 and 3 also hide rows 9_10 and 11, but leave rows 3_4, 5_6 and 7_8 as they
            // were.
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
            // This is the only count that also hides rows 5_6 and 7_8. Counts 5 and 6 show row 5_6
            // again.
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
            // Row 5_6 is shown for spinner 5.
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
                ll_game_mode_5_6.visibility = View.VISIBLE
            }
            // tv_game_mode_space9_10 and rows 3_4 and 7_8 keep their earlier state; row 5_6 is shown.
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
                ll_game_mode_5_6.visibility = View.VISIBLE
            }
            // This is the only branch that sets rows 3_4 and 7_8 to VISIBLE, and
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
            // Hides spacer 7_8 because that pair is now full, but sets no row and leaves spacer
            // 9_10 alone, so both keep whatever the last call left.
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
            // Spinner 9 fills row 9_10 only halfway, so spacer 9_10 is shown beside it and spacer
            // 7_8 is hidden.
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
            // Both spacers are hidden, and row 9_10 is shown for spinners 9 and 10.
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
                ll_game_mode_9_10.visibility = View.VISIBLE
            }
            // The only count for which this method sets ll_game_mode_11 VISIBLE.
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

    /**
     * Game type changes are ignored by this view.
     */
    override fun updateGameType(type: GameType) {
    }

    // 0 shows the double game controls, 1 the single game controls; other values change nothing
    override fun updateHostGame(isLeagueVcrown: Int) {
        // Switches between the double layout (0) and the single layout (1); any other value
        // changes nothing. Both branches hide the join-game, password and victory/defeat controls.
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
                // Fetched again each time, so the player-count spinner now visible reports to the
                // presenter's double listener.
                sp_host_game_number_of_player_double.onItemSelectedListener = presenter?.getNumberOfPlayerItemSelectedDoubleListener()

                // Reads doubleGameMode from the presenter; a null presenter falls into else. 8
                // shows double spinners 1 to 7 with rows up to 7_8. 16 shows 1 to 9 with rows up
                // to 9_10, and 32 shows all 11 with every row. else matches 8 plus spacer 7_8.
                // These branches only turn views on, so 8 after 32 leaves spinners 8 to 11 as they
                // were.
                when (presenter?.doubleGameMode) {
                    8 -> {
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
                        tv_game_mode_space7_8.visibility = View.VISIBLE
                    }
                }

                // Whatever doubleGameMode is, the double layout shows all eleven round-time values
                // and labels together with the list container.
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

                // Victory/defeat stays hidden in this layout too.
                tv_host_game_victory_defeat.visibility = View.GONE
                sp_host_game_victory_defeat.visibility = View.GONE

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

                game_round_time_linear.visibility = View.VISIBLE

                // The winner, second and third prize values and rows take the place of the single
                // award text.
                tv_host_game_winner_ratio_award_value.visibility = View.VISIBLE

                tv_host_game_second_ratio_award.visibility = View.VISIBLE
                tv_host_game_second_ratio_award_value.visibility = View.VISIBLE

                tv_host_game_third_ratio_award.visibility = View.VISIBLE
                tv_host_game_third_ratio_award_value.visibility = View.VISIBLE

                ll_second_ratio.visibility = View.VISIBLE
                ll_third_ratio.visibility = View.VISIBLE

                tv_host_game_award_value.visibility = View.GONE

                // The holding-profit row and the double join fee spinner belong to the double
                // layout only.
                ll_holding_profit.visibility = View.VISIBLE

                // ค่าเข้าร่วมแข่งคู่
                sp_host_game_double_join_game_fee_value.visibility = View.VISIBLE
                // ค่าเข้าร่วมแข่ง
                sp_host_game_join_fee_value.visibility = View.GONE
                // ส่งคำเชิญไปยังเพื่อน
                ll_send_friend.visibility = View.VISIBLE

                // The single layout's third mode row is turned off here.
                ll_game_mode_3.visibility = View.GONE
            }
            // Single layout. The three single mode spinners, the single player count, the award
            // text and the join fee spinner come on. Every double spinner, round-time view and
            // prize row goes off. Unlike branch 0, it sets every grid row explicitly, though not
            // the two spacers.
            1 -> {
                sp_host_game_join_game.visibility = View.GONE
                tv_host_game_join_game.visibility = View.GONE
                tv_host_game_password.visibility = View.GONE
                et_host_game_password.visibility = View.GONE

                sp_league_host_game_mode_1.visibility = View.VISIBLE
                sp_league_host_game_mode_2.visibility = View.VISIBLE
                sp_league_host_game_mode_3.visibility = View.VISIBLE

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

                // The double player count goes off and the single one comes on, with its listener
                // fetched again from the presenter.
                sp_host_game_number_of_player_double.visibility = View.GONE
                sp_host_game_number_of_player.visibility = View.VISIBLE
                sp_host_game_number_of_player.onItemSelectedListener = presenter?.getNumberOfPlayerItemSelectedListener()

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
                // The round-time heading is hidden here as well.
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

                // The list container and all eleven round-time rows go off.
                game_round_time_linear.visibility = View.GONE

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

                tv_host_game_winner_ratio_award_value.visibility = View.GONE
                // The single award text is the only prize view left visible.
                tv_host_game_award_value.visibility = View.VISIBLE

                ll_holding_profit.visibility = View.GONE

                // ค่าเข้าร่วมแข่งคู่
                sp_host_game_double_join_game_fee_value.visibility = View.GONE
                // ค่าเข้าร่วมแข่ง
                sp_host_game_join_fee_value.visibility = View.VISIBLE
                // ส่งคำเชิญไปยังเพื่อน
                ll_send_friend.visibility = View.GONE

                ll_game_mode_3.visibility = View.VISIBLE
                ll_game_mode_3_4.visibility = View.GONE
                ll_game_mode_5_6.visibility = View.GONE
                ll_game_mode_7_8.visibility = View.GONE
                ll_game_mode_9_10.visibility = View.GONE
                ll_game_mode_11.visibility = View.GONE
            }
        }
    }

    /**
     * The text is set as given. resetDateTime later replaces it with the prompt string.
     */
    override fun updateHostGameDateTime(message: String) {
        tv_host_game_set_time.text = message
    }

    /**
     * Each round-time setter fills one tv_host_game_set_*_round_time value, and those views are
     * visible only in the double layout.
     */
    override fun updateHostGameEightRoundTime(message: String) {
        tv_host_game_set_eight_round_time.text = message
    }

    override fun updateHostGameElevenRoundTime(message: String) {
        tv_host_game_set_eleven_round_time.text = message
    }

    /**
     * The fee text goes to tv_host_game_fee_value, which neither layout switch hides.
     */
    override fun updateHostGameFee(hostGameFee: String) {
        tv_host_game_fee_value.text = hostGameFee
    }

    override fun updateHostGameFirstRoundTime(message: String) {
        tv_host_game_set_first_round_time.text = message
    }

    override fun updateHostGameFiveRoundTime(message: String) {
        tv_host_game_set_five_round_time.text = message
    }

    override fun updateHostGameFourRoundTime(message: String) {
        tv_host_game_set_four_round_time.text = message
    }

    override fun updateHostGameNineRoundTime(message: String) {
        tv_host_game_set_nine_round_time.text = message
    }

    override fun updateHostGameSecondRoundTime(message: String) {
        tv_host_game_set_second_round_time.text = message
    }

    override fun updateHostGameSevenRoundTime(message: String) {
        tv_host_game_set_seven_round_time.text = message
    }

    override fun updateHostGameSixRoundTime(message: String) {
        tv_host_game_set_six_round_time.text = message
    }

    override fun updateHostGameTenRoundTime(message: String) {
        tv_host_game_set_ten_round_time.text = message
    }

    override fun updateHostGameThirdRoundTime(message: String) {
        tv_host_game_set_third_round_time.text = message
    }

    /**
     * resetDateTime clears this text again.
     */
    override fun updateJoinGameDeadline(message: String) {
        tv_host_game_deadline_time.text = message
    }

    /**
     * Replaces the single join fee adapter; resetView relies on this adapter being present.
     * mView!! throws if this is called before refreshView.
     */
    override fun updateJoinGameFeeView(joinGameFee: java.util.ArrayList<Int>) {
        sp_host_game_join_fee_value.adapter =
            ArrayAdapter<Int>(
                mView!!.context,
                R.layout.spinner_league_host_game,
                joinGameFee
            )
    }

    /**
     * Player count updates are ignored by this view.
     */
    override fun updatePlayerCount(count: Int) {

    }

    override fun updateSecondRatio(secondRatioAward: String) {
        tv_host_game_second_ratio_award_value.text = secondRatioAward
    }

    /**
     * The text goes into the holding-profit value, which only the double layout shows.
     */
    override fun updateShareFee(shareFee: String) {
        tv_host_game_holding_profit_value.text = shareFee
    }

    /**
     * The system fee text is visible in both layouts.
     */
    override fun updateSystemFee(systemFee: String) {
        tv_host_game_system_fee.text = systemFee
    }

    override fun updateThirdRatio(thirdRatioAward: String) {
        tv_host_game_third_ratio_award_value.text = thirdRatioAward
    }

    /**
     * The winner, second and third ratio values appear only after updateHostGame(0).
     */
    override fun updateWinnerRatio(winnerRatioAward: String) {
        tv_host_game_winner_ratio_award_value.text = winnerRatioAward
    }
}
