/*
 * Drives the first page of the form for hosting a league game: the user enters a game name and a
 * start time, picks a join fee, a game type (KO or double KO) and a player count. Every tap is
 * passed to VCrownHostGamePresenter. The presenter reports back through the
 * VCrownHostGameContract.View methods near the bottom, which only write text, swap backgrounds and
 * show or hide views. Form values are read from the shared HostGameStore, so they outlive this
 * page and decide what initView resets and whether the next-page button may proceed. refreshView
 * must run first, because it sets the binding and creates the presenter that every other method
 * uses.
 */
package net.torbevan.app2.features.leagueVCrown.vCrownHostGame

import android.annotation.SuppressLint
import android.os.Message
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.dialog.ReminderDlg
import net.torbevan.app2.customUI.dialog.VCrownGameAlertDlg
import net.torbevan.app2.customUI.dialog.VCrownGameDirectionDlg
import net.torbevan.app2.databinding.FragmentVcrownHostgamePage1Binding
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.adapter.VCrownJoinFeeAdapter
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.nextPage.FragmentVCrownHostGameNextPage

/**
 * Acts as the View side of the contract. It holds no form data itself: the presenter and
 * HostGameStore own it, and this class only renders what they report.
 */
class FragmentVCrownHostGame : VFragment(), VCrownHostGameContract.View {

    private lateinit var tvTitle: TextView
    private lateinit var binding: FragmentVcrownHostgamePage1Binding
    /**
     * Nullable until refreshView creates it. A join-fee list passed to updateJoinGameFeeValue
     * before that is silently dropped by the null-safe call.
     */
    private var joinFeeAdapter: VCrownJoinFeeAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_vcrown_hostgame_page_1
    }

    /**
     * Reads the lateinit binding, so it throws UninitializedPropertyAccessException if it runs
     * before refreshView has bound the view.
     */
    override fun initView() {

        // A stored game type of 1 forces the page back to the KO layout: it hides the 16/32 player
        // options and the double-KO ratio, fee and profit views, selects KO in the presenter and
        // puts the time field back to its placeholder text.
        if(HostGameStore.gameType == 1){
            binding.tvNumberOfPlayer16.visibility = View.GONE
            binding.tvNumberOfPlayer32.visibility = View.GONE
            binding.tvHostGameDoubleHoldingProfitValue.visibility = View.GONE
            binding.llSecondRatio.visibility = View.GONE
            binding.llThirdRatio.visibility = View.GONE
            binding.llDoubleKoChampionRatio.visibility = View.GONE
            binding.llKoChampionRatio.visibility = View.VISIBLE
            binding.btnDoubleKoPrizeDirection.visibility = View.GONE
            binding.tvHostGameDoubleSystemFee.visibility = View.GONE
            presenter?.selectGameType(GameType.KO)
            resetDateTime()
        }

        // Both presenter calls are skipped while presenter is still null, which is the case until
        // refreshView has run.
        presenter?.initGameFee()
        presenter?.initTotalGameMode()
        // An empty stored host fee is shown as "0" rather than leaving the field blank.
        if(HostGameStore.hostGameFee == ""){
            binding.tvHostGameFeeValue.setText("0")
        }

        // The name field is cleared only when both the stored start time and the stored name are
        // empty. If either was kept in HostGameStore, the typed name is left as it is.
        if( HostGameStore.localStartTime == "" && HostGameStore.gameName == ""){
            binding.etHostGameName.getText().clear()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun refreshView(view: View) {
        // Binds to the view that was already inflated, and keeps the binding for all later update
        // calls.
        binding = FragmentVcrownHostgamePage1Binding.bind(view)
        tvTitle = binding.llTitle.root.findViewById(R.id.tv_title)
        tvTitle.text = getString(R.string.league_title)

            // Each tapped join-fee item goes to the presenter as is. Highlighting the selection
            // and storing it are left to the presenter and adapter.
            val joinFeeCallbacks = object : VCrownJoinFeeAdapter.Listener {
                override fun onClick(joinFee: VCrownJoinFeeAdapter.JoinFeeList) {
                    presenter?.selectJoinFeeValue(joinFee)
                }
            }
            joinFeeAdapter = VCrownJoinFeeAdapter(joinFeeCallbacks)
            binding.recyclerJoinFee.adapter = joinFeeAdapter
            // A horizontal list, so the join-fee options scroll sideways in a single row.
            binding.recyclerJoinFee.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

            // Created after the adapter, so if the presenter pushes a fee list during initGameFee,
            // updateJoinGameFeeValue finds a live adapter.
            presenter = VCrownHostGamePresenter(this, view.context)
            presenter?.initGameFee()
            presenter?.initTotalGameMode()

            // The starting layout is KO: the double-KO player counts, ratios, fee, profit and
            // direction button are hidden, and only the KO champion ratio shows. updateGameType
            // changes this later.
            binding.tvHostGameDoubleHoldingProfitValue.visibility = View.GONE
            binding.tvNumberOfPlayer16.visibility = View.GONE
            binding.tvNumberOfPlayer32.visibility = View.GONE
            binding.llSecondRatio.visibility = View.GONE
            binding.llThirdRatio.visibility = View.GONE
            binding.llDoubleKoChampionRatio.visibility = View.GONE
            binding.llKoChampionRatio.visibility = View.VISIBLE
            binding.btnDoubleKoPrizeDirection.visibility = View.GONE
            binding.tvHostGameDoubleSystemFee.visibility = View.GONE

            // Copies the typed name into the presenter on every touch event, before the date
            // picker opens, so the name is not lost while the user picks a time.
            binding.tvHostGameSetTime.setOnTouchListener(object : View.OnTouchListener {
                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    presenter?.setGameName(binding.etHostGameName.getText().toString())
                    //按下
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        v.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.view_touch_action_down))
                    }
                    //離開或取消
                    if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        v.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.view_touch_action_up))
                    }
                    return false
                }
            })

            binding.tvHostGameSetTime.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    presenter?.pickDate()
                }
            })

            // Each player-count option passes a fixed index (0, 1, 2) of the presenter's
            // doubleGameModeList. The !! throws if this is tapped before the presenter exists, and
            // the list needs at least three entries for the 32 option.
            binding.tvNumberOfPlayer8.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    presenter?.selectPlayerCount(presenter!!.doubleGameModeList.get(0))
                }
            })

            // Only visible in double-KO mode (see updateGameType), so in practice this is tapped
            // only after DOUBLE_KO has been selected.
            binding.tvNumberOfPlayer16.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    presenter?.selectPlayerCount(presenter!!.doubleGameModeList.get(1))
                }
            })

            binding.tvNumberOfPlayer32.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    presenter?.selectPlayerCount(presenter!!.doubleGameModeList.get(2))
                }
            })


            // The choice of game type goes to the presenter. The resulting layout change arrives
            // through updateGameType.
            binding.btnKo.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    presenter?.selectGameType(GameType.KO)
                }
            })

            binding.btnDoubleKo.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    presenter?.selectGameType(GameType.DOUBLE_KO)
                }
            })

            // Each direction button asks the presenter for its own explanation, which comes back
            // through showGameDirectionDlg or a similar callback.
            binding.btnGameJoinFeeDirection.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    presenter?.selectGameJoinFeeDirection()
                }
            })

            binding.btnHostGameFeeDirection.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    presenter?.selectHostFeeDirection()
                }
            })

            binding.btnGameTypeDirection.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    presenter?.selectGameTypeDirection()
                }
            })

            binding.btnProfitDirection.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    presenter?.selectProfitDirection()
                }
            })

            binding.btnKoPrizeDirection.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    presenter?.selectGameKoPrizeDirection()
                }
            })

            binding.btnDoubleKoPrizeDirection.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    presenter?.selectGameDoubleKoPrizeDirection()
                }
            })

            binding.tvHostGameSetTime.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    //按下
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        v.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.view_touch_action_down))
                    }
                    //離開或取消
                    if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        v.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.view_touch_action_up))
                    }
                    return false
                }
            })

            // On ACTION_DOWN anywhere in the scroll area, focus is cleared from the buttons, the
            // name field and the player options, so a lingering focus highlight or the name
            // field's editing focus goes away. Returning false lets the ScrollView still scroll.
            binding.scrollView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        binding.btnDoubleKo.clearFocus()
                        binding.btnKo.clearFocus()
                        binding.btnDoubleKoPrizeDirection.clearFocus()
                        binding.btnGameTypeDirection.clearFocus()
                        binding.btnGameJoinFeeDirection.clearFocus()
                        binding.btnProfitDirection.clearFocus()
                        binding.btnKoPrizeDirection.clearFocus()
                        binding.btnHostGameFeeDirection.clearFocus()

                        binding.etHostGameName.clearFocus()

                        binding.tvNumberOfPlayer8.clearFocus()
                        binding.tvNumberOfPlayer16.clearFocus()
                        binding.tvNumberOfPlayer32.clearFocus()
                        binding.btnNextPage.clearFocus()

                    }
                    return false
                }
            })

            // The press animation runs on the whole join-fee list, not on the tapped item.
            // Returning false keeps scrolling and item clicks working.
            binding.recyclerJoinFee.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    //按下
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        v.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.view_touch_action_down))
                    }
                    //離開或取消
                    if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        v.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.view_touch_action_up))
                    }
                    return false
                }
            })


            // Only animates. Returning false lets the click listener below still fire.
            binding.btnNextPage.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    //按下
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        v.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.view_touch_action_down))
                    }
                    //離開或取消
                    if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        v.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.view_touch_action_up))
                    }
                    return false
                }
            })

            // The name is stored first, so the checks below read the current text and not an older
            // value left in HostGameStore.
            binding.btnNextPage.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    presenter?.setGameName(binding.etHostGameName.getText().toString())

                    // Checks run in a fixed order: name, then start time, then join fee. Only the
                    // first failing check shows an alert, so with both name and time empty only
                    // the name alert appears.
                    if(HostGameStore.gameName == ""){
                        presenter?.selectGameNameAlert()
                    }else if(HostGameStore.localStartTime == ""){
                        presenter?.selectDateAlert()
                    }else if(HostGameStore.joinFee == -1){
                        presenter?.selectJoinFeeAlert()
                    }else
                        sendOutMsg(FragmentVCrownHostGameNextPage::class.java)
                }
            })

    }

    /**
     * Runs each time the page is shown again, so the view picks up HostGameStore values that
     * changed on other pages, for example after coming back from the next page.
     */
    override fun onShown() {
        super.onShown()
        presenter?.initView()
        presenter?.initGameFee()
        presenter?.initTotalGameMode()

        Log.d("GameName", HostGameStore.gameName.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHandleMsg(msg: Message?) {
        TODO("Not yet implemented")
    }

    /**
     * The KO system fee. The double-KO value has its own view and method, and updateGameType
     * decides which one is visible.
     */
    override fun updateSystemFee(systemFee: String) {
        binding.tvHostGameSystemFee.setText(systemFee)
    }

    override fun updateShareFee(shareFee: String) {
        binding.tvHostGameHoldingProfitValue.setText(shareFee)
    }

    override fun updateDoubleShareFee(shareFee: String) {
        binding.tvHostGameDoubleHoldingProfitValue.setText(shareFee)
    }
    override fun updateDoubleKoSystemFee(systemFee: String) {
        binding.tvHostGameDoubleSystemFee.setText(systemFee)
    }
    /**
     * Shows the chosen date and time as formatted by the presenter, in place of the placeholder
     * text.
     */
    override fun updateHostGameDateTime(message: String) {
        binding.tvHostGameSetTime.setText(message)
    }

    /**
     * Puts back the placeholder string resource, which is what the field shows before any time is
     * picked.
     */
    override fun resetDateTime() {
        binding.tvHostGameSetTime.setText( resources.getText( R.string.league_host_game_set_time))
    }

    override fun updateJoinGameFeeValue(joinGameFee: List<VCrownJoinFeeAdapter.JoinFeeList>) {
        joinFeeAdapter?.updateJoinFeeData(joinGameFee)
    }

    override fun updateGameAward(message: String) {
        binding.tvHostGameAwardValue.setText(message)
    }

    /**
     * In KO mode the player count is forced to 8, because the 16 and 32 options are hidden below
     * and 8 is the only one left visible.
     */
    override fun updateGameType(type: GameType) {
        if(type == GameType.KO)
            presenter?.selectPlayerCount(8)

        binding.run {
            // Every form row gets one of two backgrounds: the plain one for KO and the double-KO
            // one for any other type. Here that can only be DOUBLE_KO.
            llNameBackground.background = if(type == GameType.KO) {
                ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name, null)
            }else {
                ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name_double_ko, null)
            }

            llGameType.background = if(type == GameType.KO) {
                ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name, null)
            }else {
                ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name_double_ko, null)
            }

            llHoldingProfit.background = if(type == GameType.KO) {
                ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name, null)
            }else {
                ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name_double_ko, null)
            }

            llHostFee.background = if(type == GameType.KO) {
                ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name, null)
            }else {
                ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name_double_ko, null)
            }

            llPlayerCount.background = if(type == GameType.KO) {
                ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name, null)
            }else {
                ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name_double_ko, null)
            }

            llJoinFee.background = if(type == GameType.KO) {
                ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name, null)
            }else {
                ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name_double_ko, null)
            }

            llTime.background = if(type == GameType.KO) {
                ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name, null)
            }else {
                ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name_double_ko, null)
            }

            llPrice.background = if(type == GameType.KO) {
                ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name, null)
            }else {
                ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name_double_ko, null)
            }

            // Each toggle image is "on" only for its own type, so exactly one of the two shows as
            // selected.
            btnKo.setImageResource( if(type == GameType.KO) R.drawable.version3_vcrown_btn_ko_on else R.drawable.version3_vcrown_btn_ko_off)
            btnDoubleKo.setImageResource( if(type == GameType.DOUBLE_KO) R.drawable.version3_vcrown_btn_double_ko_on else R.drawable.version3_vcrown_btn_double_ko_off)


            // Double KO shows all three player counts, the second and third place ratios and its
            // own prize, profit and fee views. KO keeps only the 8 option, the champion ratio and
            // the KO views. The two sets are mutually exclusive, since each view's condition is
            // the opposite of its partner's.
            tvNumberOfPlayer16.visibility = if(type == GameType.DOUBLE_KO) View.VISIBLE else View.GONE
            tvNumberOfPlayer32.visibility = if(type == GameType.DOUBLE_KO) View.VISIBLE else View.GONE

            llThirdRatio.visibility = if(type == GameType.DOUBLE_KO) View.VISIBLE else View.GONE
            llSecondRatio.visibility = if(type == GameType.DOUBLE_KO) View.VISIBLE else View.GONE
            llDoubleKoChampionRatio.visibility = if(type == GameType.DOUBLE_KO) View.VISIBLE else View.GONE
            llKoChampionRatio.visibility = if(type == GameType.KO) View.VISIBLE else View.GONE
            btnDoubleKoPrizeDirection.visibility = if(type == GameType.DOUBLE_KO) View.VISIBLE else View.GONE
            btnKoPrizeDirection.visibility = if(type == GameType.KO) View.VISIBLE else View.GONE
            // Written as "KO → GONE", which for the two types has the same result as "DOUBLE_KO →
            // VISIBLE".
            tvHostGameDoubleHoldingProfitValue.visibility = if(type == GameType.KO) View.GONE else View.VISIBLE
            tvHostGameHoldingProfitValue.visibility = if(type == GameType.KO) View.VISIBLE else View.GONE
            tvHostGameSystemFee.visibility = if(type == GameType.KO) View.VISIBLE else View.GONE
            tvHostGameDoubleSystemFee.visibility = if(type == GameType.KO) View.GONE else View.VISIBLE
        }

    }

    /**
     * Highlights the option whose number equals playerCount with white text and the "on"
     * background, and dims the other two. A value other than 8, 16 or 32 leaves all three dimmed.
     */
    override fun updatePlayerCount(playerCount: Int) {
        binding.run {
            tvNumberOfPlayer8.setTextColor(ResourcesCompat.getColor(resources, if(playerCount == 8) R.color.white else R.color.version3_vcrown_btn_item_text, null))
            tvNumberOfPlayer8.background = if(playerCount == 8) {
                ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item, null)
            }else {
                ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off, null)
            }

            tvNumberOfPlayer16.setTextColor(ResourcesCompat.getColor(resources, if(playerCount == 16) R.color.white else R.color.version3_vcrown_btn_item_text, null))
            tvNumberOfPlayer16.background = if(playerCount == 16) {
                ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item, null)
            }else {
                ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off, null)
            }

            tvNumberOfPlayer32.setTextColor(ResourcesCompat.getColor(resources, if(playerCount == 32) R.color.white else R.color.version3_vcrown_btn_item_text, null))
            tvNumberOfPlayer32.background = if(playerCount == 32) {
                ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item, null)
            }else {
                ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off, null)
            }
        }
    }

    override fun updateHostGameFee(hostGameFee: String) {
        binding.tvHostGameFeeValue.setText(hostGameFee)
    }

    /**
     * All three ratio labels are filled in every time. In KO mode the second and third ratio rows
     * are hidden, so only the winner value is seen.
     */
    override fun updateRatio(winnerRatioAward: String, secondRatioAward: String, thirdRatioAward: String) {
        binding.tvHostGameWinnerRatioAwardValue.setText(winnerRatioAward)
        binding.tvHostGameSecondRatioAwardValue.setText(secondRatioAward)
        binding.tvHostGameThirdRatioAwardValue.setText(thirdRatioAward)
    }

    /**
     * Each call builds a new dialog from the hosting activity, so repeated taps can stack dialogs.
     * The three show methods differ only in the dialog class they use.
     */
    override fun showGameDirectionDlg(title: String, content: String) {
        val dlg = VCrownGameDirectionDlg(getActivity())
        dlg.setTitle(title)
        dlg.setContent(content)
        dlg.show()
    }

    override fun showGameAlertDlg(title: String, content: String) {
        val dlg = VCrownGameAlertDlg(getActivity())
        dlg.setTitle(title)
        dlg.setContent(content)
        dlg.show()
    }


    override fun showDialog(title: String, content: String) {
        val dlg = ReminderDlg(getActivity())
        dlg.setTitle(title)
        dlg.setContent(content)
        dlg.show()
    }

    /**
     * Created in refreshView with this fragment as its view. Null before that, so every
     * presenter?. call made earlier does nothing.
     */
    internal var presenter: VCrownHostGamePresenter? = null

}
