/*
 * Shows a league menu as a list whose top row expands into four sub rows, each of which opens a
 * web page. refreshView builds a fresh adapter holding only the top row. The click listener reads
 * the clicked row's id and either toggles the sub rows through setSubMenu or opens a page through
 * openUrl. mISubMenuStatus must stay in step with whether the sub rows are in the adapter.
 */
package net.torbevan.app2.features.league

import android.content.Intent
import android.net.Uri
import android.os.Message
import android.view.View
import android.widget.ListView

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.features.league.adapter.LeagueAdapter

class FragmentLeague : VFragment() {
    private lateinit var mList: ListView
    /**
     * 0 while the sub rows are absent and 1 while they are shown; reset here because the new
     * adapter starts collapsed.
     */
    private var mISubMenuStatus: Int = 0

    private lateinit var mLeagueAdapter: LeagueAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_league
    }

    override fun refreshView(reValue: View) {
        super.refreshView(reValue)
        mList = reValue.findViewById<View>(R.id.c_league_listView) as ListView
        mLeagueAdapter = LeagueAdapter(activity)
        // Type 2 makes the adapter turn this row's arrow by 90 degrees, and this four-argument
        // form gives the row level 0, which sets it apart from the level-1 sub rows.
        mLeagueAdapter.addData(MENU_STATUS, null, getString(R.string.league_my), 2)
        mISubMenuStatus = 0

        mList.adapter = mLeagueAdapter

        mList.setOnItemClickListener { adapterView, view, position, id ->

            val menuSel = mLeagueAdapter.getItemId(position).toInt()
            when (menuSel) {
                // The status row expands or collapses the league sub menu
                MENU_STATUS -> {
                    if (mISubMenuStatus == 0) {
                        setSubMenu(MENU_STATUS, true)
                        mISubMenuStatus = 1
                    } else {
                        setSubMenu(MENU_STATUS, false)
                        mISubMenuStatus = 0
                    }
                }
                MENU_BIG_BOSS -> openUrl("http://league-site.example/the-boss/")
                MENU_KING_OF_KING -> openUrl("http://league-site.example/ultimate-championship")
                MENU_V_LEAGUE -> openUrl("http://league-site.example/v-league/")
                MENU_DOUBLE -> openUrl("http://league-site.example/outline-doubles-league/")
            }
        }
    }

    override fun onHandleMsg(msg: Message) {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    private fun openUrl(inUrl: String) {
        val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(inUrl))
        startActivity(urlIntent)
    }

    /**
     * Each sub row is inserted just below the status row, so later inserts push earlier ones down:
     * with the status row at 0 the final order is status, V_LEAGUE, DOUBLE, BIG_BOSS,
     * KING_OF_KING.
     */
    private fun setSubMenu(inMenuSel: Int, isOpen: Boolean) {
        if (inMenuSel == MENU_STATUS) {
            if (isOpen) {
                val loc = mLeagueAdapter.getLoc(inMenuSel)
                if (loc > -1) {
                    mLeagueAdapter.addDataAtLocation(MENU_KING_OF_KING, null, getString(R.string.league_my1), 1, 1, loc + 1)
                    mLeagueAdapter.addDataAtLocation(MENU_BIG_BOSS, null, getString(R.string.league_my2), 1, 1, loc + 1)
                    mLeagueAdapter.addDataAtLocation(MENU_DOUBLE, null, getString(R.string.league_my3), 1, 1, loc + 1)
                    mLeagueAdapter.addDataAtLocation(MENU_V_LEAGUE, null, getString(R.string.league_my4), 1, 1, loc + 1)
                }
            } else {
                mLeagueAdapter.removeData(MENU_KING_OF_KING)
                mLeagueAdapter.removeData(MENU_BIG_BOSS)
                mLeagueAdapter.removeData(MENU_DOUBLE)
                mLeagueAdapter.removeData(MENU_V_LEAGUE)
            }
            mLeagueAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Row ids stored in the adapter and matched in the click listener; they must differ because
     * lookups stop at the first match.
     */
    companion object {

        const val MENU_STATUS = 101
        const val MENU_BIG_BOSS = 1025
        const val MENU_KING_OF_KING = 1024
        const val MENU_V_LEAGUE = 1027
        const val MENU_DOUBLE = 1026
    }
}
