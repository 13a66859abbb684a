/*
 * Second page of setting up a hosted game. It binds the spinners and buttons of the page layout
 * and forwards every tap or spinner choice to VCrownHostGameNextPagePresenter. The presenter calls
 * back through the contract's View methods (updateGameModeType, updateDartType, updateDeviceType,
 * the spinner resets and the dialogs) to redraw the page. Game settings are kept in the shared
 * HostGameStore object, which initRefreshView puts back to defaults and onShown reads. binding is
 * lateinit and only assigned in refreshView, so every method that touches it needs refreshView to
 * have run first or Kotlin throws UninitializedPropertyAccessException.
 */
package net.torbevan.app2.features.leagueVCrown.vCrownHostGame.nextPage

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.dialog.ReminderDlg
import net.torbevan.app2.customUI.dialog.VCrownGameAlertDlg
import net.torbevan.app2.customUI.dialog.VCrownGameDirectionDlg
import net.torbevan.app2.databinding.FragmentVcrownHostGamePage2Binding
import net.torbevan.app2.features.home.Version3FragmentHome
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.DartType
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.DeviceType
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.GameModeType
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.GameType
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.HostGameStore
import net.torbevan.app2.features.rating.FragmentRatingGrid

/**
 * Implements the contract's View so the presenter can drive the page without knowing about
 * bindings or resources; the presenter holds this fragment as its view.
 */
class FragmentVCrownHostGameNextPage: VFragment(), VCrownHostGameNextPageContract.View{

    /**
     * Replaced on each refreshView call, so listeners and adapters always attach to the most
     * recently bound view tree.
     */
    private lateinit var binding: FragmentVcrownHostGamePage2Binding
    private lateinit var tvTitle: TextView
    /**
     * Nullable and created in onCreate; callbacks use safe calls, so a tap that arrives while it
     * is null does nothing.
     */
    private var presenter: VCrownHostGameNextPagePresenter? = null

    /**
     * Runs each time the page is shown, so a gameType changed elsewhere in HostGameStore is
     * redrawn here before the presenter re-selects the game round.
     */
    override fun onShown() {
        super.onShown()
        updateItemBackGround(HostGameStore.gameType)
        presenter?.selectGameRound()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vcrown_host_game_page_2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter receives both this view and the hosting activity.
        presenter = VCrownHostGameNextPagePresenter(this, activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Puts the page and HostGameStore back to their defaults: burst rank and level spinners to
     * their first and last entries, KO game type, soft darts, no device and the 501/Cricket mode.
     */
    override fun initRefreshView() {
        binding.spHostGameBurstRankMax.setSelection(0)
        HostGameStore.gameName = ""
        HostGameStore.playerCount = 8
        HostGameStore.joinFee = -1 // 加入遊戲費用
        resetSpinnerLevelMin() // 預設:所有人
        resetSpinnerLevelMax() // 預設:所有人
        // The existing comments mean "default" and "everyone"; with min at index 0 and max at the
        // last index, the level range covers every level.
        HostGameStore.setGameType(GameType.KO) // default
        HostGameStore.gameName = ""
        // joinFee was set to -1 a few lines above; this later assignment decides the result, so
        // after a reset the fee is 0. gameName and playerCount are also assigned twice, with the
        // same values.
        HostGameStore.joinFee = 0
        HostGameStore.playerCount = 8
        HostGameStore.localStartTime = ""
        HostGameStore.hostGameFee = ""
        presenter?.selectDartType(DartType.SOFT) // default
        // updateDeviceType has no branch that lights up for NOTHING, so if the presenter forwards
        // this value, all three device buttons show their off images.
        presenter?.selectDeviceType(DeviceType.NOTHING) // default
        // These two calls are the same pair that btn501Cricket's click listener makes, so the
        // reset looks just like a tap on that button.
        presenter?.selectGameModeBackGroundColor(GameModeType.CRICKET501) // default
        presenter?.select501CricketGame() // default
    }

    override fun refreshView(reValue: View) {
        // Binds to the root view passed in by the base class rather than inflating, so the binding
        // wraps views the base fragment already owns.
        binding = FragmentVcrownHostGamePage2Binding.bind(reValue)
        // The title TextView lives inside the included llTitle layout, so it is found by id under
        // that root instead of through a generated binding field.
        tvTitle = binding.llTitle.root.findViewById(R.id.tv_title)
        tvTitle.text = getString(R.string.league_title)
        // Spinner entries come from presenter arrays. Casting a null presenter result to a
        // non-null Array throws, so a presenter must exist before this runs.
        binding.spHostGameBurstRankMax.adapter = ArrayAdapter(reValue.context, R.layout.spinner_league_host_game, presenter?.getBurstRanks() as Array<out String>)
        // 選單
        binding.spHostGameLevelMin.adapter = ArrayAdapter(reValue.context, R.layout.spinner_league_host_game, presenter?.getLevelName() as Array<out String>)
        binding.spHostGameLevelMax.adapter = ArrayAdapter(reValue.context, R.layout.spinner_league_host_game, presenter?.getLevelName() as Array<out String>)
        // Preselects the last entry. For example, with 10 level names the index is 9. Together
        // with the min spinner at index 0 this gives the full range by default, the same state
        // resetSpinnerLevelMax restores.
        binding.spHostGameLevelMax.setSelection(binding.spHostGameLevelMax.adapter.count-1)
        // The presenter supplies the listeners, so checks between min and max levels, and any
        // reset that triggers resetSpinnerLevelMin or resetSpinnerLevelMax, happen there.
        binding.spHostGameLevelMin.onItemSelectedListener = presenter?.getLevelMinItemSelectedListener()
        binding.spHostGameLevelMax.onItemSelectedListener = presenter?.getLevelMaxItemSelectedListener()
        binding.spHostGameSendFriend.adapter = ArrayAdapter(reValue.context, R.layout.spinner_league_host_game, presenter?.getSendFriend() as Array<out String>)
        binding.spHostGameSendFriend.onItemSelectedListener = presenter?.getSendFriendSelectedListener()
        // Each game-mode button makes two calls: first the highlight for its GameModeType, then
        // the matching game selection. A new mode button needs both calls and a matching branch in
        // updateGameModeType.
        binding.btn501Cricket.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                presenter?.selectGameModeBackGroundColor(GameModeType.CRICKET501)
                presenter?.select501CricketGame()
            }
        })
        binding.btn701Cricket.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                presenter?.selectGameModeBackGroundColor(GameModeType.CRICKET701)
                presenter?.select701CricketGame()
            }
        })
        binding.btnAll501.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                presenter?.selectGameModeBackGroundColor(GameModeType.ALL501)
                presenter?.selectAll501Game()
            }
        })
        binding.btnAll701.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                presenter?.selectGameModeBackGroundColor(GameModeType.ALL701)
                presenter?.selectAll701Game()
            }
        })
        binding.btnAllCricket.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                presenter?.selectGameModeBackGroundColor(GameModeType.ALL_CRICKET)
                presenter?.selectAllCricketGame()
            }
        })
        binding.btnAllRandom.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                presenter?.selectGameModeBackGroundColor(GameModeType.ALL_RANDOM)
                presenter?.selectAllRandomGame()
            }
        })
        // The dart and device buttons only report the choice. The presenter decides what to store
        // and calls updateDartType or updateDeviceType to redraw the icons.
        binding.btnSoft.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                presenter?.selectDartType(DartType.SOFT)
            }
        })
        binding.btnSteel.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                presenter?.selectDartType(DartType.STEEL)
            }
        })
        binding.btnDeviceMix.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                presenter?.selectDeviceType(DeviceType.MIX)
            }
        })
        binding.btnDeviceCom.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                presenter?.selectDeviceType(DeviceType.COM)
            }
        })
        binding.btnDeviceHome.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                presenter?.selectDeviceType(DeviceType.HOME)
            }
        })
        // The help buttons for game mode and burst leave the text and the choice of dialog to the
        // presenter.
        binding.btnGameModeDirection.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                presenter?.selectGameModeDirection()
            }
        })
        binding.btnGameBurstDirection.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                presenter?.selectBurstDirection()
            }
        })
        // Level help works differently from the other help buttons: it navigates to the rating
        // grid page through sendOutMsg instead of opening a dialog.
        binding.btnLevelDirection.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                sendOutMsg(FragmentRatingGrid::class.java)
            }
        })
        // Submitting is left entirely to the presenter; this page only collects choices through
        // the callbacks above.
        binding.btnHostGame.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                presenter?.hostGame()
            }
        })
    }

    override fun onHandleMsg(msg: Message?) {
        TODO("Not yet implemented")
    }

    /**
     * Index 0 is the lowest entry of the level list supplied by the presenter in refreshView.
     */
    override fun resetSpinnerLevelMin(){
        binding.spHostGameLevelMin.setSelection(0)
    }
    /**
     * Uses the adapter's current count, so it follows the level list set in refreshView instead of
     * a fixed index.
     */
    override fun resetSpinnerLevelMax(){
        binding.spHostGameLevelMax.setSelection(binding.spHostGameLevelMax.adapter.count-1)
    }

    /**
     * Leaves this page by sending the home fragment class through sendOutMsg; the presenter calls
     * this when it wants to return.
     */
    override fun returnPage() {
        sendOutMsg(Version3FragmentHome::class.java)
    }

    /**
     * 顯示dialog
     */
    override fun showDialog(title: String, content: String) {
        // Builds a new ReminderDlg on each call and keeps no reference to it, so this fragment
        // never dismisses it.
        var dlg = ReminderDlg(activity)
        dlg.setTitle(title)
        dlg.setContent(content)
        dlg.show()
    }

    /**
     * Same title and content pattern as showDialog, but with the game alert dialog class.
     */
    override fun showGameAlertDlg(title: String, content: String){
        var dlg = VCrownGameAlertDlg(activity)
        dlg.setTitle(title)
        dlg.setContent(content)
        dlg.show()
    }

    /**
     * Used for the explanation text of the help buttons; like the other dialogs, a new instance is
     * created on each call.
     */
    override fun showGameDirectionDlg(title: String, content: String){
        var dlg = VCrownGameDirectionDlg(activity)
        dlg.setTitle(title)
        dlg.setContent(content)
        dlg.show()
    }

    // 改變選項背景顏色
    override fun updateItemBackGround(type: Int){
        // Compares the raw Int from HostGameStore with KO's value. Any other value, not only the
        // double knockout one, takes the else branch and gets the double_ko drawable on all six
        // cards.
        if (type == GameType.KO.value){
            // 單淘卡片
            binding.llGameModeType.background = ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name, null)
            binding.llBurst.background = ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name, null)
            binding.llDartType.background = ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name, null)
            binding.llRating.background = ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name, null)
            binding.llDeviceType.background = ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name, null)
            binding.llInviteFriend.background = ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name, null)
        }else{
            // 雙淘卡片
            binding.llGameModeType.background = ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name_double_ko, null)
            binding.llBurst.background = ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name_double_ko, null)
            binding.llDartType.background = ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name_double_ko, null)
            binding.llRating.background = ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name_double_ko, null)
            binding.llDeviceType.background = ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name_double_ko, null)
            binding.llInviteFriend.background = ResourcesCompat.getDrawable(resources, R.drawable.background_vcrown_host_game_item_name_double_ko, null)
        }
    }

    // 改變遊戲模式按鈕的背景與文字顏色
    override fun updateGameModeType(type: GameModeType) {
        // Each of the six mode buttons is checked on its own: white text and the "on" drawable
        // when its type matches, otherwise the item text color and the "_off" drawable. For
        // example, ALL701 highlights only btnAll701 and sets the other five off, so exactly one
        // button is lit.
        binding.btn501Cricket.setTextColor(if (type==GameModeType.CRICKET501)
            ResourcesCompat.getColor(resources, R.color.white,null)
        else
            ResourcesCompat.getColor(resources, R.color.version3_vcrown_btn_item_text,null)
        )
        binding.btn501Cricket.background = if (type==GameModeType.CRICKET501)
            ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item,null)
        else
            ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off,null)
        binding.btn701Cricket.setTextColor(if (type==GameModeType.CRICKET701)
            ResourcesCompat.getColor(resources, R.color.white,null)
        else
            ResourcesCompat.getColor(resources, R.color.version3_vcrown_btn_item_text,null)
        )
        binding.btn701Cricket.background = if (type==GameModeType.CRICKET701)
            ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item,null)
        else
            ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off,null)
        binding.btnAll501.setTextColor(if (type==GameModeType.ALL501)
            ResourcesCompat.getColor(resources, R.color.white,null)
        else
            ResourcesCompat.getColor(resources, R.color.version3_vcrown_btn_item_text,null)
        )
        binding.btnAll501.background = if (type==GameModeType.ALL501)
            ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item,null)
        else
            ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off,null)
        binding.btnAll701.setTextColor(if (type==GameModeType.ALL701)
            ResourcesCompat.getColor(resources, R.color.white,null)
        else
            ResourcesCompat.getColor(resources, R.color.version3_vcrown_btn_item_text,null)
        )
        binding.btnAll701.background = if (type==GameModeType.ALL701)
            ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item,null)
        else
            ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off,null)
        binding.btnAllCricket.setTextColor(if (type==GameModeType.ALL_CRICKET)
            ResourcesCompat.getColor(resources, R.color.white,null)
        else
            ResourcesCompat.getColor(resources, R.color.version3_vcrown_btn_item_text,null)
        )
        binding.btnAllCricket.background = if (type==GameModeType.ALL_CRICKET)
            ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item,null)
        else
            ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off,null)
        binding.btnAllRandom.setTextColor(if (type==GameModeType.ALL_RANDOM)
            ResourcesCompat.getColor(resources, R.color.white,null)
        else
            ResourcesCompat.getColor(resources, R.color.version3_vcrown_btn_item_text,null)
        )
        binding.btnAllRandom.background = if (type==GameModeType.ALL_RANDOM)
            ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item,null)
        else
            ResourcesCompat.getDrawable(resources, R.drawable.version3_vcrown_btn_item_off,null)
    }

    override fun updateDartType(type: DartType){
        // The selected dart type keeps its normal icon and the other one switches to its "_no"
        // icon, so the two images always show opposite states.
        binding.btnSoft.setImageResource(if (type==DartType.SOFT) R.drawable.ic_vcrown_dart_type_soft else R.drawable.ic_vcrown_dart_type_soft_no)
        binding.btnSteel.setImageResource(if (type==DartType.STEEL) R.drawable.ic_vcrown_dart_type_steel else R.drawable.ic_vcrown_dart_type_steel_no)
    }

    /**
     * Three independent checks rather than an else-if chain. At most one button is on, and a type
     * that matches none of them turns all three off.
     */
    override fun updateDeviceType(type: DeviceType){
        if (type==DeviceType.MIX){
            binding.btnDeviceMix.setImageResource(R.drawable.version3_btn_device_mix_on)
        }else{
            binding.btnDeviceMix.setImageResource(R.drawable.version3_btn_device_mix_off)
        }
        if (type==DeviceType.COM){
            binding.btnDeviceCom.setImageResource(R.drawable.version3_btn_device_com_on)
        }else{
            binding.btnDeviceCom.setImageResource(R.drawable.version3_btn_device_com_off)
        }
        if (type==DeviceType.HOME){
            binding.btnDeviceHome.setImageResource(R.drawable.version3_btn_device_home_on)
        }else{
            binding.btnDeviceHome.setImageResource(R.drawable.version3_btn_device_home_off)
        }
    }

    override fun updateKoGameRound(gameRound: Int) {

    }

    override fun updateDoubleGameRound(gameRound: Int) {

    }
}
