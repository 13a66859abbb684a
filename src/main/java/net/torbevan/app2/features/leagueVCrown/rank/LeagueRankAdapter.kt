/*
 * Binds a list of league rank entries into rows of a RecyclerView, filling the logo, name, match
 * total, win count, win rate and region flag of each row. Three horizontal gradients are built
 * once in init. They are applied to the name text of the first three positions, which also get a
 * medal star and their own head-shot background. Every other row gets the normal background, a
 * hidden star and plain white text. Logo loading is handed to the hosting activity's setPic, so
 * the adapter can only be built with a MainActivity.
 */
package net.torbevan.app2.features.leagueVCrown.rank

import android.app.Activity
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.Locale

import net.torbevan.app2.R
import net.torbevan.app2.activity.MainActivity
import net.torbevan.app2.data.LeagueRankData

class LeagueRankAdapter(
    private val context: Context,
    activity: Activity,
    mData: ArrayList<LeagueRankData>,
) :
    RecyclerView.Adapter<LeagueRankAdapter.ViewHolder>() {

    /**
     * The cast throws ClassCastException if the given activity is not a MainActivity, so this
     * adapter cannot be used from any other host.
     */
    private var mActivity: MainActivity = activity as MainActivity
    /**
     * Only the reference is stored, not a copy, so changes made by the caller to this list are
     * seen by getItemCount and binding once the adapter is notified.
     */
    private var mData: ArrayList<LeagueRankData> = mData

    /**
     * Created once and shared by every bound row, so a gradient is not rebuilt on each bind.
     */
    private var shaderNo1: Shader? = null
    private var shaderNo2: Shader? = null
    private var shaderNo3: Shader? = null

    class ViewHolder(val view: LinearLayout) : RecyclerView.ViewHolder(view)

    init {
        /**
         * The gradient runs horizontally from x 0 to x 200 in the text's drawing space. CLAMP
         * keeps the end color for any glyph past x 200, so the tail of a long name shows that
         * solid end color.
         */
        shaderNo1 = LinearGradient(
            0F,
            0F,
            200F,
            0F,
            context.resources.getColor(R.color.rank_no1_center_color),
            context.resources.getColor(R.color.rank_no1_end_color),
            Shader.TileMode.CLAMP
        )
        shaderNo2 = LinearGradient(
            0F,
            0F,
            200F,
            0F,
            context.resources.getColor(R.color.rank_no2_center_color),
            context.resources.getColor(R.color.rank_no2_end_color),
            Shader.TileMode.CLAMP
        )
        shaderNo3 = LinearGradient(
            0F,
            0F,
            200F,
            0F,
            context.resources.getColor(R.color.rank_no3_center_color),
            context.resources.getColor(R.color.rank_no3_end_color),
            Shader.TileMode.CLAMP
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself. The cast
        // assumes the layout's root is a LinearLayout.
        val view: LinearLayout = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_league_rank_content,
                parent,
                false
            ) as LinearLayout
        val vh = ViewHolder(view)
        vh.setIsRecyclable(true)
        return vh
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cv = holder.view

        val cvHeadShot = cv.findViewById<CardView>(R.id.cv_head_shot)
        val ivStar = cv.findViewById<ImageView>(R.id.iv_star)
        val ivHeadShot = cv.findViewById<ImageView>(R.id.iv_head_shot)
        val ivFlag = cv.findViewById<ImageView>(R.id.iv_flag)
        val backingHeadShot = cv.findViewById<TextView>(R.id.background_head_shot)
        val tvName = cv.findViewById<TextView>(R.id.tv_name)
        val tvTotal = cv.findViewById<TextView>(R.id.tv_total)
        val tvWin = cv.findViewById<TextView>(R.id.tv_win)
        val tvWinRate = cv.findViewById<TextView>(R.id.tv_win_rate)


        // Gives the star a higher elevation than the head-shot card.
        ivStar.setElevation(2F)
        cvHeadShot.setElevation(1F)
        // Position indexes mData directly; it stays in range because getItemCount returns
        // mData.size.
        mActivity.setPic(mData[position].logo, ivHeadShot)
        tvName.text = mData[position].nickname
        tvTotal.text = mData[position].matchTotal.toString()
        tvWin.text = mData[position].matchWin.toString()
        tvWinRate.text = mData[position].strWinRate
        // The top three ranks get a medal star and a gradient name
        when (position) {
            0 -> {
                backingHeadShot.setBackgroundResource(R.drawable.background_head_shot_no1)
                ivStar.setImageResource(R.drawable.ic_star_no1)
                ivStar.setVisibility(View.VISIBLE)
                tvName.paint.shader = shaderNo1
            }

            1 -> {
                backingHeadShot.setBackgroundResource(R.drawable.background_head_shot_no2)
                ivStar.setImageResource(R.drawable.ic_star_no2)
                ivStar.setVisibility(View.VISIBLE)
                tvName.paint.shader = shaderNo2
            }

            2 -> {
                backingHeadShot.setBackgroundResource(R.drawable.background_head_shot_no3)
                ivStar.setImageResource(R.drawable.ic_star_no3)
                ivStar.setVisibility(View.VISIBLE)
                tvName.paint.shader = shaderNo3
            }

            else -> {
                // The normal background and the cleared shader undo whatever a top-three bind left
                // on this reused holder.
                backingHeadShot.setBackgroundResource(R.drawable.background_head_shot_normal)
                ivStar.setVisibility(View.INVISIBLE)
                tvName.paint.shader = null
                tvName.setTextColor(context.resources.getColor(R.color.white))
            }
        }

        // For example, region "US" becomes "flag_us". Lowercasing uses the device's default
        // locale.
        var resourceName: String =
            "flag_" + mData[position].region.lowercase(Locale.getDefault())

        // getIdentifier returns 0 when no drawable has that name, so an unknown region hides the
        // flag instead of failing.
        val resID =
            context.resources.getIdentifier(resourceName, "drawable", context.packageName)

        if (resID != 0) {
            ivFlag.setImageResource(resID)
            ivFlag.setVisibility(View.VISIBLE)
        } else {
            // INVISIBLE rather than GONE keeps the flag's space in the row layout.
            ivFlag.setVisibility(View.INVISIBLE)
        }
    }


    /**
     * The row count follows the shared list, which keeps every position passed to onBindViewHolder
     * a valid index.
     */
    override fun getItemCount(): Int {
        return mData.size
    }
}
