/*
 * Supplies ListView rows from an ordered list of SelectData entries, each with an id, optional
 * icon, title, arrow type and indent level. Callers add, insert and remove rows by id and must
 * then call notifyDataSetChanged themselves, because none of the mutators do. getView picks each
 * row's background and divider by comparing its level with its neighbours, indents the row by
 * level and turns its arrow by type. getItemId and getLoc let callers work with ids instead of
 * positions.
 */
package net.torbevan.app2.features.league.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.data.LetswinParams

class LeagueAdapter(private val mContext: Context) : BaseAdapter() {
    /**
     * List order is display order, and ids should be unique because every lookup stops at the
     * first match.
     */
    private val mAlData = ArrayList<SelectData>()

    override fun getCount(): Int {
        return if (mAlData != null) mAlData.size else 0
    }

    override fun getItem(position: Int): Any? {
        return null
    }


    /**
     * Returns the row's stored id rather than its position; any out-of-range position gives 0.
     */
    override fun getItemId(position: Int): Long {
        var lReValue: Long = 0
        if (mAlData != null && mAlData.size > position && position > -1) {
            lReValue = mAlData.get(position).mId.toLong()
        }
        return lReValue
    }

    /**
     * Linear scan that returns the index of the first row with the id, or -1 when the id is absent
     * or the list is empty.
     */
    fun getLoc(inSearchId: Int): Int {
        var iReValue = -1
        if (mAlData != null && mAlData.size > 0) {
            val iSize = mAlData.size
            for (i in 0 until iSize) {
                val cls = mAlData.get(i)
                if (cls.mId == inSearchId) {
                    iReValue = i
                    break
                }
            }
        }
        return iReValue
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var reValue = convertView
        if (mAlData != null && mAlData.size > position && position > -1) {
            val clsSelectData: SelectData
            if (reValue == null) {
                val inflater = LayoutInflater.from(mContext)
                reValue = inflater.inflate(R.layout.selectitem, null)
                val iv = reValue!!.findViewById<View>(R.id.select_arrow) as ImageView
                iv.pivotX = (iv.width / 2).toFloat()
                iv.pivotY = (iv.height / 2).toFloat()
            }

            val mSelectContainer = reValue.findViewById<View>(R.id.select_container) as LinearLayout
            val mSelectLeft = reValue.findViewById<View>(R.id.select_left) as TextView
            val mSelectIcon = reValue.findViewById<View>(R.id.select_icon) as ImageView
            val mSelectTitle = reValue.findViewById<View>(R.id.select_title) as TextView
            val mSelectArrow = reValue.findViewById<View>(R.id.select_arrow) as ImageView
            val mDivLine = reValue.findViewById<View>(R.id.select_div)

            clsSelectData = mAlData.get(position)

            // Adjacent rows of equal level form a group: 0 means no divider, 1 a thin divider
            // inside a group, and 2 a wide gap after a group's last row.
            var iNumOfType = 0
            if (mAlData.size == 1) {// 单独一个
                mSelectContainer.setBackgroundResource(R.drawable.itemselectsingle)
                iNumOfType = 0
            } else {
                // Example with a level-0 status row followed by four level-1 rows: position 0
                // starts a group and the next level differs, so it gets the single background and
                // type 2. Position 1 gets top and type 1, positions 2 and 3 get middle, and
                // position 4 is last, so it gets bottom with no divider.
                if (position == 0 || mAlData.get(position - 1).mLevel != clsSelectData.mLevel) {
                    if (position < mAlData.size - 1 && mAlData.get(
                            position + 1
                        ).mLevel != clsSelectData.mLevel
                    ) {
                        iNumOfType = 2
                        mSelectContainer.setBackgroundResource(R.drawable.itemselectsingle)
                    } else {
                        iNumOfType = 1
                        mSelectContainer.setBackgroundResource(R.drawable.itemselecttop)
                    }
                } else {
                    val iNc = mAlData.size - 1
                    if (position == iNc) {
                        mSelectContainer.setBackgroundResource(R.drawable.itemselectbottom)
                        iNumOfType = 0
                    } else {
                        if (mAlData.get(position + 1).mLevel == clsSelectData.mLevel) {
                            iNumOfType = 1
                            mSelectContainer.setBackgroundResource(R.drawable.itemselectmiddle)
                        } else {
                            iNumOfType = 2
                            mSelectContainer.setBackgroundResource(R.drawable.itemselectbottom)
                        }
                    }
                }
            }

            //分隔条
            if (iNumOfType == 0) {
                mDivLine.visibility = View.GONE
            } else if (iNumOfType == 1) {
                mDivLine.visibility = View.VISIBLE
                mDivLine.layoutParams.height = LetswinParams.getInstance().DpToPx(1)
                mDivLine.setBackgroundResource(R.color.fragment_bgdark)
            } else if (iNumOfType == 2) {
                mDivLine.visibility = View.VISIBLE
                mDivLine.layoutParams.height = LetswinParams.getInstance().DpToPx(10)
                mDivLine.setBackgroundResource(R.color.fragment_bglightdark)
            }

            //等级
            val lpLeft = mSelectLeft.layoutParams
            // The indent grows 10dp per level plus 1dp, so level 0 gives 1dp and level 1 gives
            // 11dp.
            lpLeft.width = LetswinParams.getInstance().DpToPx(
                clsSelectData.mLevel * 10 + 1
            )
            mSelectLeft.layoutParams = lpLeft

            if (clsSelectData.mIcon == null) {
                mSelectIcon.visibility = View.GONE
            } else {
                mSelectIcon.visibility = View.VISIBLE
                mSelectIcon.setImageBitmap(clsSelectData.mIcon)
            }

            mSelectTitle.text = clsSelectData.mTitle

            // Type 0 hides the arrow but keeps its space; each type above 1 turns it a further 90
            // degrees, so type 1 gives 0 and type 2 gives 90.
            if (clsSelectData.mType == 0) {
                mSelectArrow.visibility = View.INVISIBLE
            } else {
                mSelectArrow.visibility = View.VISIBLE
                mSelectArrow.rotation = ((clsSelectData.mType - 1) * 90).toFloat()
            }
            return reValue
        }

        // Reached only for an out-of-range position.
        return null
    }


    fun addData(
        inId: Int,
        inIcon: Bitmap?,
        inTitle: String,
        inType: Int
    ) {
        if (mAlData != null) {
            mAlData.add(SelectData(inId, inIcon, inTitle, inType))
        }
    }

    /**
     * ArrayList.add throws IndexOutOfBoundsException when inLoc is negative or greater than the
     * current size.
     */
    fun addDataAtLocation(
        inId: Int,
        inIcon: Bitmap?,
        inTitle: String,
        inType: Int,
        inLevel: Int,
        inLoc: Int
    ) {
        if (mAlData != null) {
            mAlData.add(inLoc, SelectData(inId, inIcon, inTitle, inType, inLevel))
        }
    }

    /**
     * Removes only the first row with the id and reports whether one was found; breaking right
     * after the removal keeps the loop from indexing past the shortened list.
     */
    fun removeData(inId: Int): Boolean {
        var bReValue = false
        if (mAlData != null && mAlData.size > 0) {
            val iSize = mAlData.size
            for (i in 0 until iSize) {
                val cls = mAlData.get(i)
                if (cls.mId == inId) {
                    mAlData.removeAt(i)
                    bReValue = true
                    break
                }
            }
        }
        return bReValue
    }

    /**
     * The four-argument constructor fixes the level at 0 for top rows, and the five-argument one
     * takes the indent level.
     */
    inner class SelectData {
        var mId: Int = 0
        var mType: Int = 0
        var mLevel: Int = 0
        var mIcon: Bitmap? = null
        var mTitle: String? = null

        constructor(inId: Int, inIcon: Bitmap?, inTitle: String?, inType: Int) {
            mId = inId
            mIcon = inIcon
            mTitle = inTitle
            mType = inType
            mLevel = 0
        }

        constructor(inId: Int, inIcon: Bitmap?, inTitle: String?, inType: Int, inLevel: Int) {
            mId = inId
            mIcon = inIcon
            mTitle = inTitle
            mType = inType
            mLevel = inLevel
        }
    }
}
