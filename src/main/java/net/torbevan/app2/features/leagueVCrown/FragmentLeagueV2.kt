/*
 * Shows the league menu as a one-column list of five entries. A tap on an entry hands the matching
 * destination fragment class to sendOutMsg. refreshView sets the title, then builds two parallel
 * lists of titles and icons, plus a listener whose `when` branches use the same positions, so all
 * three must stay in the same order. Each row opens its screen only through the private helpers at
 * the bottom.
 */
package net.torbevan.app2.features.leagueVCrown

import android.annotation.SuppressLint
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.features.leagueVCrown.adapter.LeagueV2Adapter
import net.torbevan.app2.features.leagueVCrown.joinGame.FragmentLeagueJoinGame
import net.torbevan.app2.features.leagueVCrown.manageGame.FragmentLeagueManageGame
import net.torbevan.app2.features.leagueVCrown.platformManager.FragmentLeaguePlatformManager
import net.torbevan.app2.features.leagueVCrown.rank.FragmentLeagueRank
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.FragmentVCrownHostGame

class FragmentLeagueV2 : VFragment() {

	private lateinit var ll_title: LinearLayout
	private lateinit var tv_title: TextView
	private lateinit var leagueAdapter: LeagueV2Adapter
	private lateinit var leagueRecycler: RecyclerView

	override fun onShown() {
		super.onShown()
		//hide nav
		setHiddenNavShow(false)
	}

	/**
	 * Runs on the inflated root view. The title row is found first, and tv_title is looked up
	 * inside that row rather than in the whole root.
	 */
	@SuppressLint("UseCompatLoadingForDrawables", "ResourceType")
	override fun refreshView(reValue: View) {
		super.refreshView(reValue)

		ll_title = reValue.findViewById(R.id.ll_title)
		tv_title = ll_title.findViewById(R.id.tv_title)
		tv_title.text = getString(R.string.league_title)

		// Index i here, index i of drawableList and branch i of the listener all describe one row;
		// for example, position 2 is the league_rank title with the rating icon and calls rank().
		val strList = listOf(
			League(title = resources.getString(R.string.league_host)),
			League(title = resources.getString(R.string.league_personal_join)),
			League(title = resources.getString(R.string.league_rank)),
			League(title = resources.getString(R.string.league_game_manager)),
			League(title = resources.getString(R.string.league_platform_manager)),
		)

		val drawableList = listOf(
			VCrownDrawable(
				R.drawable.version3_ic_build_game_item_list
			), VCrownDrawable(
				R.drawable.version3_ic_join_game_item_list
			), VCrownDrawable(
				R.drawable.version3_ic_rating_item_list
			), VCrownDrawable(
				R.drawable.version_ic_event_item_list
			), VCrownDrawable(
                R.drawable.version3_ic_game_manager_item_list
            )
		)

		// A span count of 1 makes the grid a single vertical column.
		val gridLayoutManager = GridLayoutManager(activity, 1)
		leagueAdapter = LeagueV2Adapter(strList, drawableList)
		leagueAdapter.setListener(object : LeagueV2Adapter.Listener {
			override fun onClick(position: Int) {
				// Positions outside 0 to 4 match no branch and do nothing.
				when (position) {
					0 -> {
						hostGame()
					}

					1 -> {
						joinPersonalGame()
					}

					2 -> {
						rank()
					}

					3 -> {
						gameManager()
					}

					4 -> {
                        platformManager()
                    }
				}
			}

		})
		leagueRecycler = reValue.findViewById(R.id.league_recyclerView)

		leagueRecycler.layoutManager = gridLayoutManager
		leagueRecycler.adapter = leagueAdapter
	}

	/**
	 * Messages delivered to this fragment are ignored.
	 */
	override fun onHandleMsg(msg: Message) {}
	/**
	 * The layout must contain ll_title with tv_title inside it, and league_recyclerView, because
	 * refreshView looks up all three.
	 */
	override fun getLayoutId(): Int {
		return R.layout.fragment_league_v2
	}

	/**
	 * Each helper passes only a fragment class to sendOutMsg, with no extra arguments.
	 */
	private fun hostGame() {
		sendOutMsg(FragmentVCrownHostGame::class.java)
	}

	private fun joinPersonalGame() {
		sendOutMsg(FragmentLeagueJoinGame::class.java)
	}

	private fun rank(){
		sendOutMsg(FragmentLeagueRank::class.java)
	}

	private fun platformManager() {
        sendOutMsg(FragmentLeaguePlatformManager::class.java)
    }

    private fun gameManager() {
        sendOutMsg(FragmentLeagueManageGame::class.java)
    }

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
