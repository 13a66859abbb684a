/*
 * Shows the list of league games a player can join and handles joining them. refreshView must run
 * first: it creates the presenter and finds the recycler, and it stores the root view that later
 * calls read with !!. Each time the fragment is shown, the presenter is asked for both game lists
 * and answers through setGameList, which swaps in a new adapter. A tap on apply passes a level
 * check and then a VPoint check, and then a confirm dialog that calls either the single or the
 * Double join. setAlarmNotification schedules a reminder through AlarmManager, keyed by an id
 * derived from the alarm time.
 */
package net.torbevan.app2.features.leagueVCrown.joinGame

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.dialog.LeagueGameInfoDlg
import net.torbevan.app2.customUI.dialog.Version3ReminderAlertDlg
import net.torbevan.app2.customUI.dialog.Version3ReminderDlg
import net.torbevan.app2.data.GameData
import net.torbevan.app2.features.leagueVCrown.joinGame.adapter.Version3VCrownJoinGameAdapter
import net.torbevan.app2.receiver.AlarmReceiver

class FragmentLeagueJoinGame : VFragment(), LeagueJoinGameContract.View {

    /**
     * This is null until refreshView runs, so the safe calls in onShown do nothing if the fragment
     * is shown before that.
     */
    private var presenter: LeagueJoinGamePresenter? = null
    private lateinit var mData : ArrayList<GameData>
    private var leagueJoinGameAdapter: LeagueJoinGameAdapter? = null
    private lateinit var leagueJoinGameRecycler : RecyclerView
    private lateinit var ll_title: LinearLayout
    private lateinit var tv_title: TextView
    private var mView: View? = null
    private lateinit var version3JoinGameAdapter: Version3VCrownJoinGameAdapter
    private var isVcrown = true

    override fun onShown() {
        super.onShown()
        // Both lists are requested every time the fragment is shown; the Double list request is
        // given a fresh, empty GameData.
        presenter?.initListDouble(GameData())
        presenter?.initList()
    }

    override fun refreshView(reValue : View){
        super.refreshView(reValue)
        // Each refreshView builds a new presenter bound to this view's context, replacing any
        // earlier one.
        presenter = LeagueJoinGamePresenter(this, reValue.context)
        mView = reValue
        ll_title = reValue.findViewById(R.id.ll_title)
        tv_title = ll_title.findViewById(R.id.tv_title)
        tv_title.text = getString(R.string.league_personal_join)
        mData = ArrayList()
        // The first adapter shows the empty mData list until setGameList replaces the adapter.
        version3JoinGameAdapter = Version3VCrownJoinGameAdapter(reValue.context,mData = mData)
        leagueJoinGameRecycler = reValue.findViewById<RecyclerView>(R.id.league_recyclerView)
        leagueJoinGameRecycler.apply{
            setHasFixedSize(true)
            // A span count of 1 makes the grid a single-column list.
            layoutManager = GridLayoutManager(activity, 1)
            adapter = version3JoinGameAdapter
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_league_join_game
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHandleMsg(msg: Message?) {
    }


    override fun setAlarmNotification(mData: GameData) {
        // remind ten minutes before the game starts
        val alarmTime = mData.gameDate!!.timeInMillis - 600000
        val title = resources.getString(R.string.league_game_infomation)
        val content = resources.getString(R.string.league_notification_content, mData.gameName ,mData.params.localGameStartTime)
        setAlarm(alarmTime,title,content)
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun setGameList(mGameData: ArrayList<GameData>){
        // A new adapter is built for every list update instead of changing the old one; mView!!
        // requires refreshView to have run.
        val tmpAdapter = Version3VCrownJoinGameAdapter(mView!!.context,mGameData)
        tmpAdapter.setListener(object: Version3VCrownJoinGameAdapter.Listener{
            override fun onApplyClick(position: Int, mData: GameData) {
                // The level check comes first, so the VPoint check against joinGameFee runs only
                // for games the player's level allows, and each failure shows its own message.
                val isLevelOk = presenter!!.checkLevel(mData)
                if (!isLevelOk) {
                    val error = resources.getString(R.string.league_join_apply_fail_level_excess)
                    showApplyFailed(error)
                } else {
                    val isVPointOk = presenter!!.checkVPoint(mData.joinGameFee)
                    if (isVPointOk) {
                        showApplyReminder(mData)
                    } else {
                        val error = resources.getString(R.string.nomoney)
                        showApplyFailed(error)
                    }
                }
            }

            override fun onItemClick(position: Int, mData: GameData) {
                showGameInfo(mData)
            }
        })
        // Setting a new adapter makes the recycler rebind all items from mGameData.
        leagueJoinGameRecycler.adapter = tmpAdapter
    }

    override fun showApplyFailed(error: String) {
        // activity!! throws if the fragment is no longer attached when a result arrives.
        val dlg = Version3ReminderAlertDlg(activity!!)
        dlg.setTitle(resources.getString(R.string.league_join_apply_fail))
        dlg.setContent(error)
        dlg.show()
    }

    override fun showApplySuccess(mData: GameData) {
        val dlg = Version3ReminderDlg(activity!!)
        dlg.setTitle(resources.getString(R.string.league_join_apply_success))
        val message =
            resources.getString(R.string.league_join_apply_success_message, mData.params.localGameStartTime)
        dlg.setContent(message)
        dlg.setPositiveButton(resources.getString(R.string.ok), null)
        dlg.show()
    }

    override fun showDialog(title: String, content: String) {
        val dlg = Version3ReminderDlg(activity!!)
        dlg.setTitle(title)
        dlg.setContent(content)
        dlg.show()
    }

    // 決定通知提醒時間
    private fun setAlarm(alarmTime: Long, title: String, content: String) {
        // If refreshView has not run yet, no alarm is scheduled and nothing is reported.
        if (mView != null) {
            // The request code comes from the alarm time, so with FLAG_CANCEL_CURRENT, scheduling
            // again for the same second replaces the earlier pending alarm instead of adding a
            // second one.
            val id = timeInMillisToId(alarmTime)
            val alarmMgr = mView!!.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(mView!!.context, AlarmReceiver::class.java)
            intent.action = "ACTION_ALARM"
            intent.putExtra("KEY_TITLE", title)
            intent.putExtra("KEY_CONTENT", content)
            intent.putExtra("KEY_ID", id)
            val alarmIntent =
                PendingIntent.getBroadcast(mView!!.context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT)
            // RTC_WAKEUP uses wall-clock time and wakes the device, and setExact asks for delivery
            // at that exact moment.
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, alarmTime, alarmIntent)
        }
    }

    /**
     * The lookup matches only if the action, the receiver class and the id are the same as in
     * setAlarm; extras are not compared, and FLAG_NO_CREATE returns null when no such alarm
     * exists.
     */
    private fun cancelAlarm(id: Int) {
        if (mView != null) {
            val alarmMgr = mView!!.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(mView!!.context, AlarmReceiver::class.java)
            intent.action = "ACTION_ALARM"
            val alarmIntent =
                PendingIntent.getBroadcast(mView!!.context, id, intent, PendingIntent.FLAG_NO_CREATE)
            if (alarmIntent != null) {
                alarmMgr.cancel(alarmIntent)
            }
        }
    }

    // 彈出申請參賽對話匡
    private fun showApplyReminder(b: GameData) {
        val dlg = Version3ReminderDlg(activity!!)
        dlg.setTitle(resources.getString(R.string.league_join_apply))
        val content =
            resources.getString(R.string.league_join_game_reminder_darts_type, b.gameName ,b.lang.dartsType)
        dlg.setContent(content)
        dlg.setNegativeButton(resources.getString(R.string.back), null)
        dlg.setPositiveButton(resources.getString(R.string.ok), object : Version3ReminderDlg.PositiveListener {
            override fun onClick() {
                if (presenter == null) return
                // If checkCompetition is true, the game goes to the Double join path; otherwise
                // the single join is used.
                if(!presenter!!.checkCompetition(b)){  //判斷是否為複式競賽
                    presenter!!.applyToJoinGame(b)
                }else {
                    presenter!!.applyToJoinGameDouble(b)
                }
            }
        })
        dlg.show()
    }

    private fun showGameInfo(mData : GameData) {
        val dlg = LeagueGameInfoDlg(activity!!)
        dlg.setTitle(resources.getString(R.string.league_game_infomation))
        dlg.setContent(mData)
        dlg.setImg(mData)
        dlg.show()
    }

    @SuppressLint("SimpleDateFormat")
    private fun strTimeToDate(strTime: String): Date {
        // The string must match the pattern exactly, for example "2000-01-01 08:30:00"; otherwise
        // parse throws ParseException.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(strTime)
    }

    private fun timeInMillisToId(timeInMillis: Long): Int {
        // The time is taken in whole seconds and reduced modulo Int.MAX_VALUE so it fits an Int.
        // For example, 3,000,000,000,000 ms becomes 3,000,000,000 s, and modulo 2,147,483,647 that
        // gives 852,516,353.
        return (timeInMillis / 1000 % Int.MAX_VALUE).toInt()
    }
}
