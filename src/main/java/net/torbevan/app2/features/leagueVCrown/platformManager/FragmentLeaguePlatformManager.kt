/*
 * Shows a titled list of platform-management entries and opens a web page when an entry is tapped.
 * refreshView sets the title, builds a one-item data list, and hands it to PlatformManagerAdapter
 * inside a RecyclerView. The adapter's click listener maps the tapped position to an action. Only
 * position 0 has one: applyManager, which fires a VIEW intent for a URL joined from two string
 * resources.
 */
package net.torbevan.app2.features.leagueVCrown.platformManager

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.features.leagueVCrown.platformManager.adapter.PlatformManagerAdapter

class FragmentLeaguePlatformManager : VFragment(), LeaguePlateformManagerContract {
    private lateinit var leagueRecycler: RecyclerView
    private lateinit var platformManagerAdapter: PlatformManagerAdapter

    /* title component */
    private lateinit var ll_title : LinearLayout
    private lateinit var tv_title : TextView

    override fun getLayoutId(): Int {
        return R.layout.fragment_league_platform_manager
    }

    override fun onHandleMsg(msg: Message?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("ResourceType")
    override fun refreshView(reValue: View) {
        super.refreshView(reValue)

        /* content of title */
        ll_title = reValue.findViewById(R.id.ll_title) as LinearLayout
        tv_title = ll_title.findViewById(R.id.tv_title) as TextView
        tv_title.setText(getString(R.string.league_platform_manager))
        // A bare float passed to setTextSize is read as scaled pixels, so 25 grows with the user's
        // font scale.
        tv_title.setTextSize(25f)

        /* content of Platform Manager */
        val applyManagement = resources.getString(R.string.league_plateform_manger_apply_management)

        // List order sets the adapter positions, so applyManagement is position 0, the index the
        // click listener sends to applyManager.
        val data = listOf(
                Item(applyManagement)
        )

        /* create recycler adapter and bind with adapter */
        val gridLayoutManager = GridLayoutManager(activity, 1)//网格显示
        platformManagerAdapter = PlatformManagerAdapter(data)
        platformManagerAdapter.setListener(object : PlatformManagerAdapter.Listener {
            override fun onClick(position: Int) {
                // Any position other than 0 matches no branch and does nothing.
                when (position) {
                    0 -> applyManager()
                }
            }
        })
        leagueRecycler = reValue.findViewById(R.id.league_recyclerView)
        leagueRecycler.layoutManager = gridLayoutManager
        leagueRecycler.adapter = platformManagerAdapter
    }

    private fun applyManager(){
        val intent = Intent()
        intent.setAction("android.intent.action.VIEW")
        // The URL is plain concatenation of the server string and the path string, so any
        // separator must already be in one of them. startActivity throws ActivityNotFoundException
        // if no app handles the VIEW intent.
        intent.setData(Uri.parse(getString(R.string.server) +getString(R.string.url_member_platform_management)))
        startActivity(intent)
    }

    private fun gameRecord(){

    }

    private fun matchSchedule(){

    }
}
