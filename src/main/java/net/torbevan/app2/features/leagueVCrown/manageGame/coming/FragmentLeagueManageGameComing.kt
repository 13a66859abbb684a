/*
 * Shows a single-column list of coming league games and routes row actions to
 * LeagueManageGameComingPresenter. onViewCreated builds the presenter, then passes it the "DATA"
 * and/or "DOUBLE_KO" strings from the arguments; the presenter answers through setGameList and
 * showDialog. Each setGameList call installs a new adapter and switches between the list and the
 * no-data text. A card tap opens a read-only info dialog. The cancel button opens a confirm dialog
 * whose OK button calls cancelGame or quitGame depending on GameData.isOwner.
 */
package net.torbevan.app2.features.leagueVCrown.manageGame.coming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.torbevan.app2.R
import net.torbevan.app2.customUI.dialog.LeagueGameInfoDlg
import net.torbevan.app2.customUI.dialog.ReminderDlg
import net.torbevan.app2.customUI.dialog.Version3ReminderDlg
import net.torbevan.app2.data.GameData

/**
 * Coming league games from the JSON in the arguments ("DATA": start list, "DOUBLE_KO": double KO
 * list). The owner of a game can cancel it; a player can leave it.
 */
class FragmentLeagueManageGameComing : Fragment(), LeagueManageGameComingContract.View {
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvNoData: TextView
    /**
     * Null until onViewCreated; the confirm dialog's OK handler sends nothing while it is still
     * null.
     */
    private var presenter: LeagueManageGameComingPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_league_manage_game_coming, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.league_game_coming_recyclerView)
        recyclerView.setHasFixedSize(true)
        // A grid with a span count of 1 lays the rows out as a plain vertical list.
        recyclerView.layoutManager = GridLayoutManager(view.context, 1)
        tvNoData = view.findViewById(R.id.tvNoData)

        // The presenter must exist before initList, which calls setGameList back at once.
        presenter = LeagueManageGameComingPresenter(this, view.context)
        // Without arguments no list is requested, so setGameList is never called and neither
        // view's visibility is set here.
        val bundle = arguments ?: return
        // Each key is optional; when both are present, initList runs first and initDoubleList
        // second.
        bundle.getString("DATA")?.let { presenter!!.initList(it) }
        bundle.getString("DOUBLE_KO")?.let { presenter!!.initDoubleList(it) }
    }

    override fun setGameList(mGameData: ArrayList<GameData>) {
        // An empty list hides the RecyclerView and shows tvNoData. For example, size 0 gives
        // recyclerView GONE and tvNoData VISIBLE; size 3 gives the reverse.
        val hasData = mGameData.size > 0
        recyclerView.visibility = if (hasData) View.VISIBLE else View.GONE
        tvNoData.visibility = if (hasData) View.GONE else View.VISIBLE

        // A new adapter is built on every call instead of updating the old one, so the list passed
        // in becomes the adapter's backing list and the listener is attached again.
        val mAdapter = LeagueManageGameComingAdapter(mGameData)
        mAdapter.setListener(object : LeagueManageGameComingAdapter.Listener {
            override fun onItemClick(position: Int, mData: GameData) {
                showGameInfo(mData)
            }

            override fun onCancelClick(position: Int, mData: GameData) {
                confirmCancel(mData)
            }
        })
        recyclerView.adapter = mAdapter
    }

    override fun showDialog(title: String, content: String) {
        // A presenter reply can arrive after the fragment is detached, when requireActivity() and
        // resources would throw, so the dialog is skipped then.
        if (!isAdded) return
        val dlg = ReminderDlg(requireActivity())
        dlg.setTitle(title)
        dlg.setContent(content)
        dlg.setContentTextSize(20.0f)
        dlg.setPositiveButton(resources.getString(R.string.ok), null)
        dlg.setPositiveButtonTextSize(20.0f)
        dlg.show()
    }

    private fun showGameInfo(mData: GameData) {
        val dlg = LeagueGameInfoDlg(requireActivity())
        dlg.setTitle(resources.getString(R.string.league_game_infomation))
        dlg.setContent(mData)
        dlg.show()
    }

    /**
     * Asks before sending: the owner's request cancels the whole game, anyone else's withdraws
     * only their own entry.
     */
    private fun confirmCancel(mData: GameData) {
        val dlg = Version3ReminderDlg(requireActivity())
        dlg.setTitle(resources.getString(R.string.league_game_manager))
        dlg.setContent(mData.gameName)
        dlg.setNegativeButton(resources.getString(R.string.back), null)
        dlg.setPositiveButton(resources.getString(R.string.ok), object : Version3ReminderDlg.PositiveListener {
            override fun onClick() {
                // The presenter is read when OK is pressed, not when the dialog opens.
                val p = presenter ?: return
                if (mData.isOwner) p.cancelGame(mData) else p.quitGame(mData)
            }
        })
        dlg.show()
    }
}
