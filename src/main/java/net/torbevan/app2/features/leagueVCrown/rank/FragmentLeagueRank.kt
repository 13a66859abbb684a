/*
 * Shows the league ranking: a header row for the current user and a one-column list of ranked
 * players, filled through LeagueRankPresenter. refreshView creates the presenter, sets the title
 * and attaches an adapter over an empty list. onShown then calls initList on the presenter.
 * setRankList and showDialog are this fragment's side of LeagueRankContract.View. setRankList
 * fills the user's own row and swaps in a new adapter over the delivered list. The header style
 * depends on the user's order: ranks 1 to 3 each get their own background, star and gradient name,
 * and any other rank gets a plain style.
 */
package net.torbevan.app2.features.leagueVCrown.rank

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.os.Message
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.dialog.ReminderDlg
import net.torbevan.app2.data.LeagueRankData

class FragmentLeagueRank : VFragment(),
        LeagueRankContract.View /* implement the MVP View Interface */ {
    /**
     * Set only in refreshView, and onShown dereferences it with !!, so onShown running before
     * refreshView throws NullPointerException.
     */
    private var presenter: LeagueRankPresenter? = null
    /**
     * Starts as the empty list behind the first adapter. setRankList does not add to it; it shows
     * its own list through a new adapter.
     */
    private lateinit var mData: ArrayList<LeagueRankData>
    private lateinit var selfData: LeagueRankData
    /**
     * Root view kept from refreshView so setRankList and setSelfRank can look up views later. Both
     * use !!, so calling them before refreshView throws.
     */
    private var mView: View? = null

    /**
     * Holds only the adapter created in refreshView. After setRankList installs its own local
     * adapter, this field no longer matches what the recycler shows.
     */
    private lateinit var leagueRankAdapter: LeagueRankAdapter
    private lateinit var leagueRankRecycler: RecyclerView

    /* title component */
    private lateinit var ll_title : LinearLayout
    private lateinit var tv_title : TextView

    override fun getLayoutId(): Int {
        return R.layout.fragment_league_rank
    }

    override fun onHandleMsg(msg: Message?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun refreshView(reValue : View){
        super.refreshView(reValue)

        presenter = LeagueRankPresenter(this, reValue.context)
        mView = reValue

        /* content of title */
        ll_title = reValue.findViewById(R.id.ll_title) as LinearLayout
        tv_title = ll_title.findViewById(R.id.tv_title) as TextView
        tv_title.text = getString(R.string.league_rank)

        selfData = LeagueRankData()
        mData = arrayListOf<LeagueRankData>()

        leagueRankAdapter = LeagueRankAdapter(reValue.context, activity, mData)

        //set Layout Manager
        val recyclerView = reValue.findViewById(R.id.league_recyclerView) as RecyclerView
        // Tells RecyclerView that adapter changes never resize it, so it can skip a full relayout
        // when items change.
        recyclerView.setHasFixedSize(true)
        val linearLayoutManager = GridLayoutManager(activity, 1);//网格显示
        recyclerView.layoutManager = linearLayoutManager
        //设置适配器
        recyclerView.setAdapter(leagueRankAdapter)
        leagueRankRecycler = recyclerView
    }

    override fun onShown() {
        super.onShown()

        // Each call asks the presenter to load the list again.
        presenter!!.initList()
    }

    /**
     * setElevation on views needs API 21, hence the Lollipop requirement here and on setSelfRank.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setRankList(selfRankData: LeagueRankData, mGameData: ArrayList<LeagueRankData>) {
        setSelfRank(selfRankData)

        // Replaces the whole adapter on each call rather than updating the existing one.
        val leagueRankAdapter = LeagueRankAdapter(mView!!.context, activity, mGameData)
        leagueRankRecycler.adapter = leagueRankAdapter

    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun setSelfRank(selfRankData: LeagueRankData){
        val layout_self : View = mView!!.findViewById(R.id.layout_self)
        val cardView = layout_self.findViewById<CardView>(R.id.cv_head_shot)
        val iv_star = layout_self.findViewById<ImageView>(R.id.iv_star)
        val iv_head_shot = layout_self.findViewById<ImageView>(R.id.iv_head_shot)
        val iv_flag = layout_self.findViewById<ImageView>(R.id.iv_flag)
        val background_head_shot = layout_self.findViewById<TextView>(R.id.background_head_shot)
        val tv_name = layout_self.findViewById<TextView>(R.id.tv_name)
        val tv_total = layout_self.findViewById<TextView>(R.id.tv_total)
        val tv_win = layout_self.findViewById<TextView>(R.id.tv_win)
        val tv_win_rate = layout_self.findViewById<TextView>(R.id.tv_win_rate)
        // The star gets elevation 2 against the card's 1, so where they share a parent the star
        // draws above the head shot.
        iv_star.setElevation(2f)
        cardView.setElevation(1f)

        /*get head shot*/
        if (letswinParams.m_user.m_userpicbitmap != null) {
            iv_head_shot.setImageBitmap(letswinParams.m_user.m_userpicbitmap)
        }

        /*get nationality*/
        val country_flag: String = letswinParams.m_user.m_nation.toLowerCase()
        // Builds the drawable name from the lowercased nation, so "US" looks up flag_us.
        // getIdentifier returns 0 when no such drawable exists.
        val resId = resources.getIdentifier("flag_$country_flag", "drawable", mView!!.context.packageName)
        if (resId != 0) {
            iv_flag.setImageResource(resId)
        }
        else{
            // INVISIBLE hides the flag but keeps its space, so the rest of the row does not shift.
            iv_flag.visibility = View.INVISIBLE
        }

        /*信息*/
        tv_name.text = letswinParams.m_user.m_nickname

        // Only orders 1, 2 and 3 get special styling. Any other value, including 0 or a negative,
        // falls to the else branch.
        val top = selfRankData.order
        when (top){
            1 -> {
                background_head_shot.setBackgroundResource(R.drawable.background_head_shot_no1)
                iv_star.setImageResource(R.drawable.ic_star_no1)
                iv_star.visibility = View.VISIBLE

                // The gradient needs tv_name.width, which is 0 until layout runs, so the shader is
                // built in a global-layout callback. The listener is never removed, so it rebuilds
                // the shader on every later layout pass.
                val vto = tv_name.viewTreeObserver
                vto.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            val paint = tv_name.paint
                            // Horizontal gradient from x 0 to the view width. On a 300 px name,
                            // the left edge takes the center color and x 300 takes the end color.
                            // CLAMP holds the edge colors past either end.
                            val lg_shader = LinearGradient(0F, 0F, tv_name.width.toFloat(), 0F,
                                    resources.getColor(R.color.rank_no1_center_color), resources.getColor(R.color.rank_no1_end_color), Shader.TileMode.CLAMP)
                            paint.shader = lg_shader
                        }
                    }
                )
            }
            2 ->{
                background_head_shot.setBackgroundResource(R.drawable.background_head_shot_no2)
                iv_star.setImageResource(R.drawable.ic_star_no2)
                iv_star.visibility = View.VISIBLE

                val vto = tv_name.viewTreeObserver
                vto.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                val paint = tv_name.paint
                                val lg_shader = LinearGradient(0F, 0F, tv_name.width.toFloat(), 0F,
                                        resources.getColor(R.color.rank_no2_center_color), resources.getColor(R.color.rank_no2_end_color), Shader.TileMode.CLAMP)
                                paint.shader = lg_shader
                            }
                        }
                )
            }
            3 ->{
                background_head_shot.setBackgroundResource(R.drawable.background_head_shot_no3)
                iv_star.setImageResource(R.drawable.ic_star_no3)
                iv_star.visibility = View.VISIBLE

                val vto = tv_name.viewTreeObserver
                vto.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                val paint = tv_name.paint
                                val lg_shader = LinearGradient(0F, 0F, tv_name.width.toFloat(), 0F,
                                        resources.getColor(R.color.rank_no3_center_color), resources.getColor(R.color.rank_no3_end_color), Shader.TileMode.CLAMP)
                                paint.shader = lg_shader
                            }
                        }
                )
            }
            else ->{
                background_head_shot.setBackgroundResource(R.drawable.background_head_shot_normal)
                iv_star.visibility = View.INVISIBLE

                val paint = tv_name.paint
                // Clears any gradient shader from an earlier top-three call before the plain white
                // color is applied.
                paint.shader = null
                tv_name.setTextColor(resources.getColor(R.color.white))
            }
        }

        // TODO 胜率栏目的数据
        tv_total.text = selfRankData.matchTotal.toString()
        tv_win.text = selfRankData.matchWin.toString()
        tv_win_rate.text = selfRankData.strWinRate
    }

    override fun showDialog(title: String, content: String) {
        // Builds a new ReminderDlg on every call, so repeated calls stack separate dialogs.
        val dlg = ReminderDlg(activity)
        dlg.setTitle(title)
        dlg.setContent(content)
        dlg.show()
    }
}
