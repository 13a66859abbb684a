package net.torbevan.app2.features.leagueVCrown.hostGame

import android.os.Message
import android.text.Editable
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import java.util.ArrayList
import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.dialog.ReminderDlg
import net.torbevan.app2.data.GameData

/**
 * Form for hosting a league game; the presenter supplies listeners and data, while this view only
 * resets, shows or hides its fields.
 */
class FragmentLeagueHostGame : VFragment(), LeagueHostGameContract.View {

    private var mView: View? = null

    private var presenter: LeagueHostGamePresenter? = null

    private lateinit var et_host_game_name: EditText

    private lateinit var sp_host_game_darts: Spinner
    private lateinit var sp_host_game_level_min: Spinner
    private lateinit var sp_host_game_level_max: Spinner

    private lateinit var tv_host_game_set_time: TextView
    private lateinit var tv_host_game_deadline_time: TextView

    private lateinit var sp_host_game_send_friend: Spinner
    private lateinit var sp_host_game_competition: Spinner

    private lateinit var et_host_game_password: EditText
    private lateinit var sp_host_game_number_of_player: Spinner
    private lateinit var sp_host_game_number_of_player_double: Spinner

    private lateinit var sp_host_game_burst_rank_min: Spinner
    private lateinit var sp_host_game_burst_rank_max: Spinner

    private lateinit var sp_host_game_handicap: Spinner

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

    private lateinit var tv_host_game_award_value: TextView
    private lateinit var sp_host_game_join_fee_value: Spinner
    private lateinit var sp_host_game_double_join_game_fee_value: Spinner

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHandleMsg(msg: Message?) {}

    override fun resetDateTime() {
        this.tv_host_game_set_time.text = this.resources.getText(R.string.league_host_game_set_time)
        this.tv_host_game_deadline_time.text = ""
    }

    override fun resetSpinnerLevelMin() {
        // Nothing is reset until a presenter exists, so calls made before it is attached leave the
        // selection unchanged.
        presenter?.let {
            sp_host_game_level_min.setSelection(0)
        }
    }

    override fun resetSpinnerLevelMax() {
        presenter?.let {
            val adapter = sp_host_game_level_max.adapter
            // Selects the last entry so the maximum level defaults to the highest option; an empty
            // adapter would give index -1.
            sp_host_game_level_max.setSelection(adapter.count - 1)
        }
    }

    override fun resetView() {
        // An empty Editable clears the game name and, below, the password, when the form is reset.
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
        // Listeners are attached after all selections are reset, so the resets above do not reach
        // the presenter through these listeners; moving these lines earlier would let each reset
        // call back into it.
        sp_host_game_competition.onItemSelectedListener = presenter?.competitionSystemSelectedListener
        sp_host_game_number_of_player.onItemSelectedListener = presenter?.numberOfPlayerItemSelectedListener
        sp_host_game_number_of_player_double.onItemSelectedListener = presenter?.numberOfPlayerItemSelectedDoubleListener

        // The burst rank spinners and the double player count spinner are reset here without the
        // guards used for the level spinners.
        sp_host_game_burst_rank_max.setSelection(0)
        sp_host_game_burst_rank_min.setSelection(0)
        // The join fee list can be empty, and selecting index 0 is only done when the adapter has
        // entries.
        if (!sp_host_game_join_fee_value.adapter.isEmpty)
            sp_host_game_join_fee_value.setSelection(0)
    }

    override fun setAlarmNotification(mData: GameData) {
        // gameDate must be non-null here; a game without a date throws before any alarm is set.
        var alarmtime: Long = mData.gameDate!!.timeInMillis
        // -1 hour
        alarmtime -= 3600000L
        var title: String = this.resources.getString(R.string.league_game_infomation)
        var content: String = this.resources.getString(R.string.league_notification_content, mData.gameName, mData.params.localGameStartTime)

        setAlarm(alarmtime, title, content)
        // -10 minute
        alarmtime = mData.gameDate!!.timeInMillis
        // The second alarm is computed from the game date again, not from the first alarm time,
        // because alarmtime was already moved back one hour; subtracting 600000 ms (10 minutes)
        // from the shifted value would fire 70 minutes early.
        alarmtime -= 600000L
        title = this.resources.getString(R.string.league_game_infomation)
        content = this.resources.getString(R.string.league_notification_content, mData.gameName, mData.params.localGameStartTime)

        setAlarm(alarmtime, title, content)
    }

    override fun showDialog(title: String, content: String) {
        val dlg = ReminderDlg(this.activity)
        dlg.setTitle(title)
        dlg.setContent(content)

        dlg.show()
    }

    override fun updateDoubleJoinGameFeeView(doubleJoinGameFee: ArrayList<Int>) {
        // Replacing the adapter discards the previous fee list and selection; mView must already
        // be set, or the !! throws.
        val adapter = ArrayAdapter(mView!!.context,
                R.layout.spinner_league_host_game, doubleJoinGameFee)
        sp_host_game_double_join_game_fee_value.adapter = adapter
    }

    override fun updateGameAward(message: String) {
        tv_host_game_award_value.text = message
    }

    override fun updateGameModes(rounds: Int) {
        // Only counts 1 to 3 change visibility; any other value leaves the three mode spinners as
        // they were.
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

}
