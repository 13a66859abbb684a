/*
 * Shows league game records in a one-column RecyclerView, or shows a no-data text when the list is
 * empty, and opens a detail dialog for a tapped record. After the view is created, setUpViews
 * builds the presenter and passes it the JSON strings from the fragment arguments. The presenter
 * reports back through setGameList and showDialog from the View contract. Each setGameList call
 * builds a new adapter whose item clicks lead to showGameInfo.
 */
package net.torbevan.app2.features.leagueVCrown.manageGame.record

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
import net.torbevan.app2.data.GameData

class FragmentLeagueManageGameRecord : Fragment(), LeagueManageGameRecordContract.View {
    /**
     * This field is set only in setUpViews, so setGameList must not run before onViewCreated.
     */
    private lateinit var recyclerView: RecyclerView
    private var presenter: LeagueManageGameRecordPresenter? = null
    private lateinit var tvNoData: TextView



    private fun setUpViews(view: View) {
        //set Presenter
        val activity = view.context
        // A new presenter is built each time the view is created, with this fragment as its View
        // and the view's context.
        presenter = LeagueManageGameRecordPresenter(this, activity)

        //set RecyclerView
        val recyclerView = view.findViewById<RecyclerView>(R.id.league_game_record_recyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.setLayoutManager(GridLayoutManager(getActivity(), 1))
        this.recyclerView = recyclerView

        //set TextView
        tvNoData = view.findViewById<TextView>(R.id.tvNoData)
        // Each non-null argument string goes to initList in turn, so when both "DATA" and
        // "DOUBLE_KO" are present, initList runs twice with DATA first.
        val bundle = arguments
        if (bundle != null) {
            val result = bundle.getString("DATA")
            val resultDoubleKo = bundle.getString("DOUBLE_KO")
            if (result != null) {
                presenter!!.initList(result)
            }
            if (resultDoubleKo != null) {
                presenter!!.initList(resultDoubleKo)
            }
        }
    }

    private fun showGameInfo(mData: GameData) {
        val activity = requireView().context
        val dlg = LeagueGameInfoDlg(activity)
        dlg.setTitle(resources.getString(R.string.league_game_infomation))
        dlg.setContent(mData)
        dlg.show()
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_league_manage_game_record, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews(view)
    }


    override fun setGameList(mGameData: ArrayList<GameData>) {
        // An empty list hides the RecyclerView and shows tvNoData. The adapter is still set, so
        // the RecyclerView holds the current empty data.
        if (mGameData.size > 0) {
            recyclerView.setVisibility(View.VISIBLE)
            tvNoData.setVisibility(View.GONE)
        } else {
            recyclerView.setVisibility(View.GONE)
            tvNoData.setVisibility(View.VISIBLE)
        }

        val mAdapter = LeagueManageGameRecordAdapter(mGameData)
        mAdapter.setListener(object : LeagueManageGameRecordAdapter.Listener {
            override fun onItemClick(position: Int, mData: GameData) {
                showGameInfo(mData)
            }
        })
        recyclerView.setAdapter(mAdapter)
    }
    override fun showDialog(title: String?, content: String) {
        val activity = requireView().context
        val dlg = ReminderDlg(activity)
        // The title is applied only when it is given. The content, the text sizes and a single OK
        // button with no action are always set.
        if (title != null) {
            dlg.setTitle(title)
        }
        dlg.setContent(content)
        dlg.setContentTextSize(20.0f)
        dlg.setPositiveButton(resources.getString(R.string.ok), null)
        dlg.setPositiveButtonTextSize(20.0f)
        dlg.show()
    }
}
