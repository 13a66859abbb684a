package net.torbevan.app2.features.leagueVCrown.hostGame

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment

/**
 * Passive view for the league host-game screen. Each update method writes a preformatted string
 * from the presenter straight into one widget, so all formatting is done before these calls.
 */
class FragmentLeagueHostGame : VFragment(), LeagueHostGameContract.View {

    // Widget
    private var mView: View? = null
    /**
     * The lateinit widgets must be assigned before any update method runs; touching one that was
     * never assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var tv_host_game_deadline_time: TextView
    private lateinit var tv_host_game_set_eight_round_time: TextView
    private lateinit var tv_host_game_set_eleven_round_time: TextView
    private lateinit var tv_host_game_fee_value: TextView
    private lateinit var tv_host_game_set_first_round_time: TextView
    private lateinit var tv_host_game_set_five_round_time: TextView
    private lateinit var tv_host_game_set_four_round_time: TextView
    private lateinit var tv_host_game_set_nine_round_time: TextView
    private lateinit var tv_host_game_second_ratio_award_value: TextView
    private lateinit var tv_host_game_set_second_round_time: TextView
    private lateinit var sp_host_game_join_fee_value: Spinner
    private lateinit var tv_host_game_set_seven_round_time: TextView
    private lateinit var tv_host_game_set_six_round_time: TextView
    private lateinit var tv_host_game_holding_profit_value: TextView
    private lateinit var tv_host_game_set_ten_round_time: TextView
    private lateinit var tv_host_game_set_third_round_time: TextView
    private lateinit var tv_host_game_set_time: TextView
    private lateinit var tv_host_game_system_fee: TextView
    private lateinit var tv_host_game_third_ratio_award_value: TextView
    private lateinit var tv_host_game_winner_ratio_award_value: TextView

    /**
     * Writes to tv_host_game_set_time, the general game time, not one of the numbered round-time
     * fields below.
     */
    override fun updateHostGameDateTime(message: String) {
        tv_host_game_set_time.text = message
    }

    override fun updateHostGameEightRoundTime(message: String) {
        tv_host_game_set_eight_round_time.text = message
    }

    override fun updateHostGameElevenRoundTime(message: String) {
        tv_host_game_set_eleven_round_time.text = message
    }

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

    override fun updateJoinGameDeadline(message: String) {
        tv_host_game_deadline_time.text = message
    }

    override fun updateJoinGameFeeView(joinGameFee: java.util.ArrayList<Int>) {
        // Requires mView to be non-null when called; otherwise the !! throws. The adapter uses the
        // given list as its data, with each Int shown through its toString in the
        // spinner_league_host_game row layout. An empty list leaves the spinner with no items to
        // choose from.
        sp_host_game_join_fee_value.adapter =
            ArrayAdapter<Int>(
                mView!!.context,
                R.layout.spinner_league_host_game,
                joinGameFee
            )
    }

    /**
     * The player count is accepted but no widget shows it, so calls here change nothing on screen.
     */
    override fun updatePlayerCount(count: Int) {

    }

    override fun updateSecondRatio(secondRatioAward: String) {
        tv_host_game_second_ratio_award_value.text = secondRatioAward
    }

    /**
     * The share fee is shown in tv_host_game_holding_profit_value.
     */
    override fun updateShareFee(shareFee: String) {
        tv_host_game_holding_profit_value.text = shareFee
    }

    override fun updateSystemFee(systemFee: String) {
        tv_host_game_system_fee.text = systemFee
    }

    override fun updateThirdRatio(thirdRatioAward: String) {
        tv_host_game_third_ratio_award_value.text = thirdRatioAward
    }

    override fun updateWinnerRatio(winnerRatioAward: String) {
        tv_host_game_winner_ratio_award_value.text = winnerRatioAward
    }

}
