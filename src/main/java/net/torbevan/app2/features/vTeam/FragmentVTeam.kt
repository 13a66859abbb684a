/*
 * Builds the V-team game-setup screen. It binds the inflated layout, creates a VTeamPresenter that
 * gets this fragment as its view, and wires each option control so a tap calls the matching
 * presenter method. The presenter side reaches back through the VTeamContract.View methods, and
 * updateTeamCount and updateGameType restyle their controls so the chosen one has white text on
 * the "on" background and the rest get the "off" look. refreshView must run before any update
 * method, because binding is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package net.torbevan.app2.features.vTeam

import android.os.Message
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.dialog.VCrownGameAlertDlg
import net.torbevan.app2.databinding.FragmentVTeamBinding

class FragmentVTeam : VFragment(), VTeamContract.View {
    private lateinit var binding: FragmentVTeamBinding
    private lateinit var tvTitle: TextView
    /**
     * Stays null until refreshView builds it, so the click lambdas use safe calls and do nothing
     * if it is null.
     */
    private var presenter: VTeamPresenter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_v_team
    }

    override fun refreshView(reValue: View) {
        // Binds to the view that is passed in rather than inflating a new one, so every binding
        // field refers to widgets already on screen.
        binding = FragmentVTeamBinding.bind(reValue)
        // The title TextView sits inside the included llTitle layout, so it is found by id under
        // that layout's root rather than through a generated binding field.
        tvTitle = binding.llTitle.root.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = getString(R.string.vteam_title)

        // A new presenter is created on each refresh and replaces any earlier one. It gets this
        // fragment as its View and the view's context.
        presenter = VTeamPresenter(this, reValue.context)
        binding.run {
            // VS mode is chosen as the starting mode on every refresh, before any listener is
            // attached.
            presenter?.selectGameMode(GameMode.VS_MODE)
            // The spinner lists the strings from getNumberOfPlayer, one row per entry, each shown
            // with the spinner_league_host_game layout. The cast needs a non-null array, which
            // holds because the presenter was assigned just above.
            spVTeamGameNumberOfPlayer.adapter = ArrayAdapter<String>(reValue.context, R.layout.spinner_league_host_game, presenter?.getNumberOfPlayer() as Array<out String>)
            spVTeamGameNumberOfPlayer.onItemSelectedListener = presenter?.getPlayerCountSelectedListener()
            // The three team buttons pass elements 0, 1 and 2 of getTeamCount(). For example,
            // tapping tvNumberOfTeam3 sends element [1]. Which button lights up then depends on
            // that value matching a TeamCount value in updateTeamCount. The !! throws if the
            // presenter or the array is null.
            tvNumberOfTeam2.setOnClickListener { presenter?.selectTeamCount(presenter?.getTeamCount()!![0]) }
            tvNumberOfTeam3.setOnClickListener { presenter?.selectTeamCount(presenter?.getTeamCount()!![1]) }
            tvNumberOfTeam4.setOnClickListener { presenter?.selectTeamCount(presenter?.getTeamCount()!![2]) }

            //---- game type
            btn301.setOnClickListener { presenter?.selectGameType(GameType.GAME301) }
            // Each game-type button sends its own fixed GameType constant to the presenter. The
            // highlight changes only when updateGameType is called.
            btn501.setOnClickListener { presenter?.selectGameType(GameType.GAME501) }
            btn701.setOnClickListener { presenter?.selectGameType(GameType.GAME701) }
            btn901.setOnClickListener { presenter?.selectGameType(GameType.GAME901) }
            btn1101.setOnClickListener { presenter?.selectGameType(GameType.GAME1101) }
            btn1501.setOnClickListener { presenter?.selectGameType(GameType.GAME1501) }
            btnCountUp.setOnClickListener { presenter?.selectGameType(GameType.GAME_COUNT_UP) }
            btnCricket.setOnClickListener { presenter?.selectGameType(GameType.GAME_CRICKET) }
            btnBigBull.setOnClickListener { presenter?.selectGameType(GameType.GAME_BIG_BULL) }
            btnSuperBartender.setOnClickListener{presenter?.selectGameType(GameType.GAME_SUPER_BARTENDER)}
            btnFightSeven.setOnClickListener {presenter?.selectGameType(GameType.GAME_FIGHTING_SEVEN)}
            btnSniper.setOnClickListener {presenter?.selectGameType(GameType.GAME_SNIPER)}

            // The host-game button only calls printInfo; nothing else in this fragment starts a
            // game.
            btnHostGame.setOnClickListener { presenter?.printInfo() }
        }
    }

    override fun updatePlayerCount() {
        TODO("Not yet implemented")
    }

    override fun updateGameMode(mode: GameMode) {
        binding.run {
            if (mode == GameMode.WITH_MODE)
                btnVsMode.setImageResource(R.drawable.v_team_vs_mode_coming_soon_icon)

            if (mode == GameMode.WITH_MODE)
                btnWithMode.setImageResource(R.drawable.v_team_with_mode_icon_on)
        }
    }

    /**
     * Each team button is compared with the TeamCount value for its own label. For a count of 3,
     * tvNumberOfTeam3 gets white text and the version3_vcrown_btn_item background, while 2 and 4
     * get the item text colour and the _off background. A count that matches no entry, such as 5,
     * leaves all three in the off style.
     */
    override fun updateTeamCount(count: Int) {
        binding.run {
            tvNumberOfTeam2.setTextColor(ResourcesCompat.getColor(resources, if (count == TeamCount.TWO.value) R.color.white else R.color.version3_vcrown_btn_item_text, null))
            tvNumberOfTeam2.setBackgroundDrawable(
                    if (count == TeamCount.TWO.value) ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item, null) else ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off, null))

            tvNumberOfTeam3.setTextColor(ResourcesCompat.getColor(resources, if (count == TeamCount.THREE.value) R.color.white else R.color.version3_vcrown_btn_item_text, null))
            tvNumberOfTeam3.setBackgroundDrawable(
                    if (count == TeamCount.THREE.value) ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item, null) else ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off, null))

            tvNumberOfTeam4.setTextColor(ResourcesCompat.getColor(resources, if (count == TeamCount.FOUR.value) R.color.white else R.color.version3_vcrown_btn_item_text, null))
            tvNumberOfTeam4.setBackgroundDrawable(
                    if (count == TeamCount.FOUR.value) ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item, null) else ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off, null))
        }
    }

    /**
     * Restyles all twelve game-type buttons in one pass. Each compares against a different
     * GameType constant, so exactly one button is shown as selected for any type. A new GameType
     * constant needs its own button block here, or no button will highlight when it is chosen.
     */
    override fun updateGameType(type: GameType) {
        binding.run {
            btn301.setTextColor(ResourcesCompat.getColor(resources, if (type == GameType.GAME301) R.color.white else R.color.version3_vcrown_btn_item_text, null))
            btn301.setBackgroundDrawable(
                    if (type == GameType.GAME301) ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item, null) else ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off, null))

            btn501.setTextColor(ResourcesCompat.getColor(resources, if (type == GameType.GAME501) R.color.white else R.color.version3_vcrown_btn_item_text, null))
            btn501.setBackgroundDrawable(
                    if (type == GameType.GAME501) ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item, null) else ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off, null))

            btn701.setTextColor(ResourcesCompat.getColor(resources, if (type == GameType.GAME701) R.color.white else R.color.version3_vcrown_btn_item_text, null))
            btn701.setBackgroundDrawable(
                    if (type == GameType.GAME701) ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item, null) else ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off, null))

            btn901.setTextColor(ResourcesCompat.getColor(resources, if (type == GameType.GAME901) R.color.white else R.color.version3_vcrown_btn_item_text, null))
            btn901.setBackgroundDrawable(
                    if (type == GameType.GAME901) ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item, null) else ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off, null))

            btn1101.setTextColor(ResourcesCompat.getColor(resources, if (type == GameType.GAME1101) R.color.white else R.color.version3_vcrown_btn_item_text, null))
            btn1101.setBackgroundDrawable(
                    if (type == GameType.GAME1101) ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item, null) else ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off, null))

            btn1501.setTextColor(ResourcesCompat.getColor(resources, if (type == GameType.GAME1501) R.color.white else R.color.version3_vcrown_btn_item_text, null))
            btn1501.setBackgroundDrawable(
                    if (type == GameType.GAME1501) ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item, null) else ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off, null))

            btnCountUp.setTextColor(ResourcesCompat.getColor(resources, if (type == GameType.GAME_COUNT_UP) R.color.white else R.color.version3_vcrown_btn_item_text, null))
            btnCountUp.setBackgroundDrawable(
                    if (type == GameType.GAME_COUNT_UP) ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item, null) else ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off, null))

            btnCricket.setTextColor(ResourcesCompat.getColor(resources, if (type == GameType.GAME_CRICKET) R.color.white else R.color.version3_vcrown_btn_item_text, null))
            btnCricket.setBackgroundDrawable(
                    if (type == GameType.GAME_CRICKET) ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item, null) else ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off, null))

            btnBigBull.setTextColor(ResourcesCompat.getColor(resources, if (type == GameType.GAME_BIG_BULL) R.color.white else R.color.version3_vcrown_btn_item_text, null))
            btnBigBull.setBackgroundDrawable(
                    if (type == GameType.GAME_BIG_BULL) ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item, null) else ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off, null))

            btnFightSeven.setTextColor(ResourcesCompat.getColor(resources, if (type == GameType.GAME_FIGHTING_SEVEN) R.color.white else R.color.version3_vcrown_btn_item_text, null))
            btnFightSeven.setBackgroundDrawable(
                    if (type == GameType.GAME_FIGHTING_SEVEN) ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item, null) else ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off, null))

            btnSuperBartender.setTextColor(ResourcesCompat.getColor(resources, if (type == GameType.GAME_SUPER_BARTENDER) R.color.white else R.color.version3_vcrown_btn_item_text, null))
            btnSuperBartender.setBackgroundDrawable(
                    if (type == GameType.GAME_SUPER_BARTENDER) ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item, null) else ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off, null))

            btnSniper.setTextColor(ResourcesCompat.getColor(resources, if (type == GameType.GAME_SNIPER) R.color.white else R.color.version3_vcrown_btn_item_text, null))
            btnSniper.setBackgroundDrawable(
                    if (type == GameType.GAME_SNIPER) ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item, null) else ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off, null))

        }
    }

    /**
     * The dialog is built on the hosting activity, which is null if the fragment is
     * detached when this is called.
     */
    override fun showGameAlertDlg(title: String, content: String) {
        VCrownGameAlertDlg(activity).run {
            setTitle(title)
            setContent(content)
            show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onHandleMsg(msg: Message?) {
        TODO("Not yet implemented")
    }
}
