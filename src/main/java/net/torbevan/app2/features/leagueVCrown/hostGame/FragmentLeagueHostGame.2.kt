package net.torbevan.app2.features.leagueVCrown.hostGame

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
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
import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment

// League host game screen: looks up the views, fills the spinners with their adapters
// and listeners, hides the optional rows, and wires the buttons and the title.
class FragmentLeagueHostGame : VFragment(), LeagueHostGameContract.View {

    private lateinit var tv_title: TextView

    private lateinit var ll_title: LinearLayout

    private lateinit var scrollView: ScrollView

    private lateinit var et_host_game_name: EditText
    private lateinit var sp_host_game_darts: Spinner
    private lateinit var sp_host_game_device_type: Spinner
    private lateinit var sp_host_game_competition: Spinner
    private lateinit var sp_host_game_victory_defeat: Spinner
    private lateinit var sp_host_game_number_of_player: Spinner
    private lateinit var sp_host_game_number_of_player_double: Spinner
    private lateinit var sp_host_game_join_game: Spinner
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
    private lateinit var sp_host_game_level_min: Spinner
    private lateinit var sp_host_game_level_max: Spinner
    private lateinit var sp_host_game_handicap: Spinner
    private lateinit var sp_host_game_burst_rank_max: Spinner
    private lateinit var sp_host_game_burst_rank_min: Spinner
    private lateinit var sp_host_game_join_fee_value: Spinner
    private lateinit var sp_host_game_double_join_game_fee_value: Spinner
    private lateinit var tv_host_game_set_time: TextView
    private lateinit var btn_host_game: Button
    private lateinit var tv_host_game_deadline_time: TextView
    private lateinit var tv_host_game_fee_value: TextView
    private lateinit var tv_host_game_award_value: TextView
    private lateinit var tv_host_game_system_fee: TextView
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
    private lateinit var tv_game_round_time: TextView
    private lateinit var game_round_time_linear: LinearLayout
    private lateinit var tv_game_mode_space7_8: TextView
    private lateinit var tv_game_mode_space9_10: TextView
    private lateinit var ll_victory_defeat: LinearLayout
    private lateinit var tv_host_game_victory_defeat: TextView
    private lateinit var tv_host_game_password: TextView
    private lateinit var et_host_game_password: EditText
    private lateinit var tv_host_game_join_game: TextView
    private lateinit var tv_host_game_device_type: TextView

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

    private lateinit var ll_game_mode_3: LinearLayout
    private lateinit var ll_game_mode_3_4: LinearLayout
    private lateinit var ll_game_mode_5_6: LinearLayout
    private lateinit var ll_game_mode_7_8: LinearLayout
    private lateinit var ll_game_mode_9_10: LinearLayout
    private lateinit var ll_game_mode_11: LinearLayout

    private lateinit var ll_holding_profit: LinearLayout
    private lateinit var tv_host_game_holding_profit_value: TextView
    private lateinit var ll_second_ratio: LinearLayout
    private lateinit var ll_third_ratio: LinearLayout
    private lateinit var tv_host_game_second_ratio_award: TextView
    private lateinit var tv_host_game_second_ratio_award_value: TextView
    private lateinit var tv_host_game_third_ratio_award: TextView
    private lateinit var tv_host_game_third_ratio_award_value: TextView
    private lateinit var tv_host_game_winner_ratio_award_value: TextView
    private lateinit var ll_send_friend: LinearLayout
    private lateinit var sp_host_game_send_friend:Spinner

    /**
     * Created in refreshView; the null-safe calls below quietly do nothing while it is null.
     */
    private var presenter: LeagueHostGamePresenter? = null
    private lateinit var mView: View


    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(Build.VERSION_CODES.M)
    override fun refreshView(reValue: View) {
        super.refreshView(reValue)
        // Kept so later code can reach the inflated root after refreshView returns.
        mView = reValue
        ll_title = reValue.findViewById(R.id.ll_title)
        // The title text is looked up inside ll_title, not the whole root, so only the title row's
        // tv_title is matched.
        tv_title = ll_title.findViewById(R.id.tv_title)
        tv_title.text = getString(R.string.league_host)
        // The gradient needs the measured width, so the shader is built once layout has run; in
        // onCreateView getWidth() would still be 0. The listener is never removed, so it runs
        // again on each layout pass and rebuilds the shader each time.
        tv_title.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val paint: TextPaint = tv_title.getPaint()
                // The gradient runs from x = 0 to half the title width and MIRROR reflects it
                // back, so a 300 px title goes start to end colour at 150 px and back to the start
                // colour at 300 px.
                val textShader: Shader = LinearGradient(
                    0f, 0f, tv_title.getWidth() / 2.toFloat(), 0f, resources.getColor(
                        R.color.title_start_color
                    ), resources.getColor(
                        R.color.title_end_color
                    ),
                    Shader.TileMode.MIRROR
                )
                // Setting the shader on the TextView's own paint changes how the title text is
                // drawn, and replaces any shader set earlier.
                paint.setShader(textShader)
            }
        })


        scrollView = reValue.findViewById(R.id.scrollView)

        // Look up the game settings views
        et_host_game_name = reValue.findViewById(R.id.et_host_game_name)
        sp_host_game_darts = reValue.findViewById(R.id.sp_host_game_darts)
        // The field name and the layout id differ here; the view is found by id
        // sp_host_game_competition_system.
        sp_host_game_competition = reValue.findViewById(R.id.sp_host_game_competition_system)
        sp_host_game_number_of_player = reValue.findViewById(R.id.sp_host_game_number_of_player)
        sp_host_game_number_of_player_double = reValue.findViewById(R.id.sp_host_game_number_of_player_double)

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

        sp_host_game_level_min = reValue.findViewById(R.id.sp_host_game_level_min)
        sp_host_game_level_max = reValue.findViewById(R.id.sp_host_game_level_max)
        sp_host_game_handicap = reValue.findViewById(R.id.sp_host_game_handicap)
        sp_host_game_burst_rank_max = reValue.findViewById(R.id.sp_host_game_burst_rank_max)
        sp_host_game_burst_rank_min = reValue.findViewById(R.id.sp_host_game_burst_rank_min)
        sp_host_game_join_fee_value = reValue.findViewById(R.id.sp_host_game_join_fee_value)
        sp_host_game_double_join_game_fee_value = reValue.findViewById(R.id.sp_host_game_double_join_game_fee_value)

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
        // The layout id is spelled with a capital S (tv_set_Six_round_time), so the lookup must
        // keep that spelling.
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
        // The victory/defeat label and spinner use the shorter ids tv_victory_defeat and
        // sp_victory_defeat, unlike their field names.
        tv_host_game_victory_defeat = reValue.findViewById(R.id.tv_victory_defeat)
        sp_host_game_victory_defeat = reValue.findViewById(R.id.sp_victory_defeat)
        tv_host_game_password = reValue.findViewById(R.id.tv_host_game_password)
        et_host_game_password = reValue.findViewById(R.id.et_host_game_password)
        sp_host_game_join_game = reValue.findViewById(R.id.sp_host_game_join_game)
        tv_host_game_join_game = reValue.findViewById(R.id.tv_host_game_join_game)
        tv_host_game_device_type = reValue.findViewById(R.id.tv_host_game_device_type)
        sp_host_game_device_type = reValue.findViewById(R.id.sp_host_game_device_type)

        // The ll_round_time_* fields map to ids round_time_1..11, without the ll_ prefix.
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
        scrollView.setOnTouchListener(object : View.OnTouchListener {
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
        sp_host_game_darts.onItemSelectedListener = presenter?.getDartsTypeItemSelectedListener()

        sp_host_game_device_type.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getDeviceType() as Array<out String>)
        sp_host_game_device_type.onItemSelectedListener = presenter?.getDeviceTypeItemSelectedListener()

        sp_host_game_competition.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getCompetitionSystem() as Array<out String>)
        sp_host_game_competition.onItemSelectedListener = presenter?.getCompetitionSystemSelectedListener()

        sp_host_game_victory_defeat.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getVictoryDefeat() as Array<out String>)
        sp_host_game_victory_defeat.onItemSelectedListener = presenter?.getVictoryDefeatItemSelectedListener()

        // No listener is attached here; both player-count spinners get theirs further down, after
        // the round spinners.
        sp_host_game_number_of_player.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getNumberOfPlayer() as Array<out String>)

        sp_host_game_number_of_player_double.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getNumberOfPlayerDouble() as Array<out String>)

        sp_host_game_join_game.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getIsGame() as Array<out String>)
        sp_host_game_join_game.onItemSelectedListener = presenter?.getIsGameItemSelectedListener()

        // Round spinners are indexed from 0: mode_1 uses round 0 and mode_3 uses round 2. Singles
        // has three rounds, doubles eleven (0..10).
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

        // Singles and doubles spinners for the same round share one index, so mode_1 and
        // mode_double_1 both report round 0 to the presenter.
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

        sp_host_game_number_of_player.onItemSelectedListener = presenter?.getNumberOfPlayerItemSelectedListener()
        sp_host_game_number_of_player_double.onItemSelectedListener = presenter?.getNumberOfPlayerItemSelectedDoubleListener()

        // Every round spinner starts hidden, in singles and doubles alike, as do the doubles
        // player count below; the rows to show are left to later code.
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

        // The round time rows, the prize ratio rows and the fee spinners below also start hidden.
        // tv_ten_round_time and tv_eleven_round_time are not in this list.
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

        ll_second_ratio.visibility = View.GONE
        ll_third_ratio.visibility = View.GONE
        tv_host_game_winner_ratio_award_value.visibility = View.GONE
        tv_host_game_second_ratio_award.visibility = View.GONE
        tv_host_game_second_ratio_award_value.visibility = View.GONE
        tv_host_game_third_ratio_award.visibility = View.GONE
        tv_host_game_third_ratio_award_value.visibility = View.GONE
        tv_host_game_award_value.visibility = View.GONE

        ll_holding_profit.visibility = View.GONE

        sp_host_game_double_join_game_fee_value.visibility = View.GONE
        sp_host_game_join_fee_value.visibility = View.GONE

        // Min and max level share the same rank list, so a position in one matches the same
        // position in the other.
        sp_host_game_level_min.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getRanksName() as Array<out String>)

        sp_host_game_level_max.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getRanksName() as Array<out String>)
        // Max level starts on the last entry and min on the first, so the first range covers every
        // rank. This assumes getRanksName() is not empty; with no items the index would be -1.
        sp_host_game_level_max.setSelection(sp_host_game_level_max.adapter.count-1)

        // The listeners are set after setSelection, though the spinner still reports its first
        // selection to them once layout runs.
        sp_host_game_level_min.onItemSelectedListener = presenter?.getLevelMinItemSelectedListener()
        sp_host_game_level_max.onItemSelectedListener = presenter?.getLevelMaxItemSelectedListener()

        sp_host_game_burst_rank_max.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getBurstRanks() as Array<out String>)
        // The two burst rank spinners share one rank list but neither has its selection set, so
        // both start on entry 0.
        sp_host_game_burst_rank_min.adapter =
            ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getBurstRanks() as Array<out String>)

        sp_host_game_burst_rank_max.onItemSelectedListener = presenter?.getBurstRanksMaxItemSelectedListener()
        sp_host_game_burst_rank_min.onItemSelectedListener = presenter?.getBurstRanksMinItemSelectedListener()

        // On touch down the soft keyboard is hidden before the click opens the date picker.
        // Returning false lets the click listener below still fire.
        tv_host_game_set_time.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.getAction() == MotionEvent.ACTION_DOWN) {
                    var IMM = reValue.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Flags 0: the keyboard is hidden whether it was shown by the user or by the
                    // system.
                    IMM.hideSoftInputFromWindow(reValue.windowToken, 0)
                }
                return false
            }
        })

        tv_host_game_set_time.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter?.pickDate()

            }
        })

        // Only the second round time view gets a click listener here; the other set-round views
        // get none in this method.
        tv_host_game_set_second_round_time.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter?.pickSecondRound()

            }
        })

        // These fee spinners get no adapter in this method, so they show nothing until one is set.
        sp_host_game_join_fee_value.onItemSelectedListener = presenter?.getJoinGameFeeItemSelectedListener()
        sp_host_game_double_join_game_fee_value.onItemSelectedListener = presenter?.getDoubleJoinGameFeeItemSelectedListener()

        sp_host_game_send_friend.adapter = ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getSendFriend() as Array<out String>)
        sp_host_game_send_friend.onItemSelectedListener =presenter?.getSendFriendSelectedListener()

        btn_host_game.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: android.view.View?) {
                // The name is handed over at click time, not as it is typed, so hostGame() always
                // sees the latest text.
                presenter?.setGameName(et_host_game_name.text.toString())
                    presenter?.hostGame()

            }
        })
    }
}
