/*
 * Builds a two-tab pager: tab 0 shows coming games from start_list and tab 1 shows finished games
 * from end_list. Each fragment gets its JSON in a Bundle under "DATA", and both tabs also receive
 * list under "DOUBLE_KO". The init block rewrites the arguments of fragments the manager already
 * holds, so a rebuilt adapter passes fresh data to them too.
 */
package net.torbevan.app2.features.leagueVCrown.manageGame

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import net.torbevan.app2.R
import net.torbevan.app2.features.leagueVCrown.manageGame.coming.FragmentLeagueManageGameComing
import net.torbevan.app2.features.leagueVCrown.manageGame.record.FragmentLeagueManageGameRecord

class ManageAdapter(
    private val context: Context,
    fm: FragmentManager,
    start_list: String,
    end_list: String,
    list: String
) : FragmentPagerAdapter(fm) {
    private val comingGameJson: String = start_list
    private val finishedGameJson: String = end_list
    private val comingGameDoubleJson: String = list
    /**
     * Filled in init; its size of 2 is what getCount reports.
     */
    private val tabTitle: Array<String> = Array(2) { "" }

    init {
        tabTitle[0] = context.getString(R.string.league_manage_game_coming)
        tabTitle[1] = context.getString(R.string.league_manage_game_record)

        /**
         * Re-apply the arguments to fragments the manager already holds,
         * since getItem is not called again for them.
         */

        if (fm.fragments.size > 0) {
            // The coming tab's fragment gets the coming data; any other fragment the manager holds
            // (such as Glide's) is treated like the record tab.
            for (i in 0 until fm.fragments.size) {
                val b: Bundle = when (if (fm.fragments[i] is FragmentLeagueManageGameComing) 0 else 1) {
                    0 -> {
                        val bundle = Bundle()
                        bundle.putString("DATA", comingGameJson)
                        bundle
                    }
                    else -> {
                        val bundle = Bundle()
                        bundle.putString("DATA", finishedGameJson)
                        bundle
                    }
                }
                // Every held fragment gets the same DOUBLE_KO string, whichever tab it belongs to.
                b.putString("DOUBLE_KO", comingGameDoubleJson)
                (fm.fragments[i] as Fragment).arguments = b
            }
        }
    }

    override fun getCount(): Int {
        return tabTitle.size
    }

    /**
     * Any position other than 0 yields a record fragment, so an out-of-range position does not
     * fail here.
     */
    override fun getItem(position: Int): Fragment {
        val fragment: Fragment
        val bundle: Bundle
        when (position) {
            0 -> {
                fragment = FragmentLeagueManageGameComing()
                bundle = Bundle()
                bundle.putString("DATA", comingGameJson)
            }
            else -> {
                fragment = FragmentLeagueManageGameRecord()
                bundle = Bundle()
                bundle.putString("DATA", finishedGameJson)
            }
        }
        bundle.putString("DOUBLE_KO", comingGameDoubleJson)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Uses the same fallback as getItem: any position other than 0 returns the record title.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when(position) {
            0 -> tabTitle[0]
            else -> tabTitle[1]
        }
    }
}
