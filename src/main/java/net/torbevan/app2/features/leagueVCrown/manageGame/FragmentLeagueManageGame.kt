/*
 * Hosts the league game-management screen. refreshView stores the root view, builds the presenter
 * and sets the title; onShown then looks up the pager and tabs and asks the presenter to load the
 * lists. The presenter answers through setMemberList, which wraps the three strings in a
 * ManageAdapter and binds it to the pager and tabs, or through showDialog for messages.
 * refreshView must run before onShown, because initHandler dereferences presenter and mView with
 * !!.
 */
package net.torbevan.app2.features.leagueVCrown.manageGame

import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import net.torbevan.app2.R
import net.torbevan.app2.activity.MainActivity
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.dialog.ReminderDlg

class FragmentLeagueManageGame : VFragment(), LeagueManageGameContract.View {
    private var presenter: LeagueManageGamePresenter? = null
    private var mView: View? = null
    private lateinit var viewPager: ViewPager
    private lateinit var tabs: TabLayout
    private lateinit var ll_title: LinearLayout
    private lateinit var tv_title: TextView
    private lateinit var adapter: ManageAdapter

    private fun initHandler() {
        val mainActivity = activity as MainActivity
        viewPager = mView!!.findViewById(R.id.pager)
        tabs = mView!!.findViewById(R.id.tabs)
        // viewPager and tabs are assigned just above, so setMemberList can use them once initList
        // calls back.
        presenter!!.initList()
    }

    override fun onShown() {
        super.onShown()
        initHandler()
    }

    override fun refreshView(reValue: View) {
        super.refreshView(reValue)
        val context = reValue.context
        presenter = LeagueManageGamePresenter(this, context)
        mView = reValue
        ll_title = reValue.findViewById(R.id.ll_title)
        tv_title = ll_title.findViewById(R.id.tv_title)
        tv_title.text = getString(R.string.league_game_manager)
        tv_title.textSize = 25f
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_league_manage_game
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * No messages are handled by this screen.
     */
    override fun onHandleMsg(msg: Message?) {}
    override fun setMemberList(start_list: String, end_list: String, list: String) {
        adapter = ManageAdapter(mView!!.context, (activity as MainActivity).supportFragmentManager, start_list, end_list, list)
        viewPager.setAdapter(adapter)
        // Tab titles come from the adapter's page titles.
        tabs.setupWithViewPager(viewPager)
    }

    override fun showDialog(title: String, content: String) {
        val dlg = ReminderDlg(activity)
        dlg.setTitle(title)
        dlg.setContent(content)
        dlg.show()
    }
}
