/*
 * Builds a rating table view by inflating a layout, then fills a grid of TextViews from a
 * RatingTableData in one of two modes. Construction runs buildUI, which sizes the rows and
 * separator lines through UIDefine, keeps the cells it needs in fields and picks label text sizes.
 * setAwardUI shows all nine data rows and fills them from nine string arrays. setMarkUI hides rows
 * six to nine and fills only the first five rows. Both modes write into the same cells and labels,
 * so either may be called repeatedly and in any order once the object exists.
 */
package net.torbevan.app2.customUI.tableView

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import net.torbevan.app2.R
import net.torbevan.app2.data.RatingTableData
import net.torbevan.app2.tools.UIDefine

class CustomTableForRating (private val m_Context : Context) : LinearLayout (m_Context) {

    /**
     * Container found in the inflated layout and handed out by the view property; buildUI does not
     * add the inflated layout to this LinearLayout, so callers show the table through that
     * property.
     */
    private lateinit var mLlTable: LinearLayout

    /**
     * Rows 06 to 09 are fields, not locals like rows 00 to 05, because both set methods switch
     * their visibility after construction.
     */
    private lateinit var mLl06: LinearLayout
    private lateinit var mLl07: LinearLayout
    private lateinit var mLl08: LinearLayout
    private lateinit var mLl09: LinearLayout
    /**
     * Separators that belong to rows 06 to 09; they are shown and hidden together with those rows.
     */
    private lateinit var vLine5: View
    private lateinit var vLine6: View
    private lateinit var vLine7: View
    private lateinit var vLine8: View

    /**
     * Headings of the first five data rows; each set method rewrites them with its own string
     * resources.
     */
    private lateinit var mTvTRLabel1: TextView
    private lateinit var mTvTRLabel2: TextView
    private lateinit var mTvTRLabel3: TextView
    private lateinit var mTvTRLabel4: TextView
    private lateinit var mTvTRLabel5: TextView
    /**
     * Cell fields follow mTvTable<row><column>: the first digit picks the data array (row 1 to 9),
     * the second digit is the array index plus one (column 1 to 4).
     */
    private lateinit var mTvTable11: TextView
    private lateinit var mTvTable21: TextView
    private lateinit var mTvTable31: TextView
    private lateinit var mTvTable41: TextView
    private lateinit var mTvTable51: TextView
    private lateinit var mTvTable61: TextView
    private lateinit var mTvTable71: TextView
    private lateinit var mTvTable81: TextView
    private lateinit var mTvTable91: TextView
    private lateinit var mTvTable12: TextView
    private lateinit var mTvTable22: TextView
    private lateinit var mTvTable32: TextView
    private lateinit var mTvTable42: TextView
    private lateinit var mTvTable52: TextView
    private lateinit var mTvTable62: TextView
    private lateinit var mTvTable72: TextView
    private lateinit var mTvTable82: TextView
    private lateinit var mTvTable92: TextView
    private lateinit var mTvTable13: TextView
    private lateinit var mTvTable23: TextView
    private lateinit var mTvTable33: TextView
    private lateinit var mTvTable43: TextView
    private lateinit var mTvTable53: TextView
    private lateinit var mTvTable63: TextView
    private lateinit var mTvTable73: TextView
    private lateinit var mTvTable83: TextView
    private lateinit var mTvTable93: TextView
    private lateinit var mTvTable14: TextView
    private lateinit var mTvTable24: TextView
    private lateinit var mTvTable34: TextView
    private lateinit var mTvTable44: TextView
    private lateinit var mTvTable54: TextView
    private lateinit var mTvTable64: TextView
    private lateinit var mTvTable74: TextView
    private lateinit var mTvTable84: TextView
    private lateinit var mTvTable94: TextView

    /**
     * Running buildUI here assigns every lateinit field before any set method can run. The
     * constructor property m_Context is already set at this point.
     */
    init {
        buildUI()
    }

    private fun buildUI() {
        // Source of the pixel heights and text sizes used below, taken from relative units such as
        // 7.0 or 1.0.
        val mUIDefine: UIDefine = UIDefine.getInstance(m_Context)
        // Inflated with a null parent, so the returned tree belongs to no parent until a caller
        // places it, which it does through the view property.
        val view: View = inflate(m_Context, R.layout.custom_table_rating, null)
        // One params instance is shared by all ten rows: full width, height getLayoutHeight(7.0).
        // A later change to this object would affect every row at once.
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            mUIDefine.getLayoutHeight(7.0))
        mLlTable = view.findViewById(R.id.tlTable)

        /** ** ** ** ** ** ** ** ** **
            テーブルの行を定義 ＆ 初期設定
         ** ** ** ** ** ** ** ** ** **/
        val mLl00: LinearLayout = view.findViewById(R.id.tr_00)
        val mLl01: LinearLayout = view.findViewById(R.id.tr_01)
        val mLl02: LinearLayout = view.findViewById(R.id.tr_02)
        val mLl03: LinearLayout = view.findViewById(R.id.tr_03)
        val mLl04: LinearLayout = view.findViewById(R.id.tr_04)
        val mLl05: LinearLayout = view.findViewById(R.id.tr_05)
        mLl06 = view.findViewById(R.id.tr_06)
        mLl07 = view.findViewById(R.id.tr_07)
        mLl08 = view.findViewById(R.id.tr_08)
        mLl09 = view.findViewById(R.id.tr_09)
        // These assignments replace the row sizes given in the layout file.
        mLl00.layoutParams = params
        mLl01.layoutParams = params
        mLl02.layoutParams = params
        mLl03.layoutParams = params
        mLl04.layoutParams = params
        mLl05.layoutParams = params
        mLl06.layoutParams = params
        mLl07.layoutParams = params
        mLl08.layoutParams = params
        mLl09.layoutParams = params

        /** ** ** ** ** ** ** ** ** **
            テーブルの区切りラインを定義 ＆ 初期設定
         ** ** ** ** ** ** ** ** ** **/
        val vLine1: View = view.findViewById(R.id.vLine1)
        val vLine2: View = view.findViewById(R.id.vLine2)
        val vLine3: View = view.findViewById(R.id.vLine3)
        val vLine4: View = view.findViewById(R.id.vLine4)
        vLine5 = view.findViewById(R.id.vLine5)
        vLine6 = view.findViewById(R.id.vLine6)
        vLine7 = view.findViewById(R.id.vLine7)
        vLine8 = view.findViewById(R.id.vLine8)
        // Only the height of each separator is changed; its width stays as the layout defines it.
        vLine1.layoutParams.height = mUIDefine.getLayoutHeight(1.0)
        vLine2.layoutParams.height = mUIDefine.getLayoutHeight(1.0)
        vLine3.layoutParams.height = mUIDefine.getLayoutHeight(1.0)
        vLine4.layoutParams.height = mUIDefine.getLayoutHeight(1.0)
        vLine5.layoutParams.height = mUIDefine.getLayoutHeight(1.0)
        vLine6.layoutParams.height = mUIDefine.getLayoutHeight(1.0)
        vLine7.layoutParams.height = mUIDefine.getLayoutHeight(1.0)
        vLine8.layoutParams.height = mUIDefine.getLayoutHeight(1.0)

        /** ** ** ** ** ** ** ** ** **
            テーブルのカラム定義
         ** ** ** ** ** ** ** ** ** **/
        mTvTRLabel1 = view.findViewById(R.id.tv_trLabel1)
        mTvTRLabel2 = view.findViewById(R.id.tv_trLabel2)
        mTvTRLabel3 = view.findViewById(R.id.tv_trLabel3)
        mTvTRLabel4 = view.findViewById(R.id.tv_trLabel4)
        mTvTRLabel5 = view.findViewById(R.id.tv_trLabel5)

        mTvTable11 = view.findViewById(R.id.tvTable11)
        mTvTable21 = view.findViewById(R.id.tvTable21)
        mTvTable31 = view.findViewById(R.id.tvTable31)
        mTvTable41 = view.findViewById(R.id.tvTable41)
        mTvTable51 = view.findViewById(R.id.tvTable51)
        mTvTable61 = view.findViewById(R.id.tvTable61)
        mTvTable71 = view.findViewById(R.id.tvTable71)
        mTvTable81 = view.findViewById(R.id.tvTable81)
        mTvTable91 = view.findViewById(R.id.tvTable91)

        mTvTable12 = view.findViewById(R.id.tvTable12)
        mTvTable22 = view.findViewById(R.id.tvTable22)
        mTvTable32 = view.findViewById(R.id.tvTable32)
        mTvTable42 = view.findViewById(R.id.tvTable42)
        mTvTable52 = view.findViewById(R.id.tvTable52)
        mTvTable62 = view.findViewById(R.id.tvTable62)
        mTvTable72 = view.findViewById(R.id.tvTable72)
        mTvTable82 = view.findViewById(R.id.tvTable82)
        mTvTable92 = view.findViewById(R.id.tvTable92)

        mTvTable13 = view.findViewById(R.id.tvTable13)
        mTvTable23 = view.findViewById(R.id.tvTable23)
        mTvTable33 = view.findViewById(R.id.tvTable33)
        mTvTable43 = view.findViewById(R.id.tvTable43)
        mTvTable53 = view.findViewById(R.id.tvTable53)
        mTvTable63 = view.findViewById(R.id.tvTable63)
        mTvTable73 = view.findViewById(R.id.tvTable73)
        mTvTable83 = view.findViewById(R.id.tvTable83)
        mTvTable93 = view.findViewById(R.id.tvTable93)

        mTvTable14 = view.findViewById(R.id.tvTable14)
        mTvTable24 = view.findViewById(R.id.tvTable24)
        mTvTable34 = view.findViewById(R.id.tvTable34)
        mTvTable44 = view.findViewById(R.id.tvTable44)
        mTvTable54 = view.findViewById(R.id.tvTable54)
        mTvTable64 = view.findViewById(R.id.tvTable64)
        mTvTable74 = view.findViewById(R.id.tvTable74)
        mTvTable84 = view.findViewById(R.id.tvTable84)
        mTvTable94 = view.findViewById(R.id.tvTable94)

        // These four labels are locals because their text is read only once here, to choose a
        // size.
        val tvSingle: TextView = view.findViewById(R.id.tvSingle)
        val tvOnline: TextView = view.findViewById(R.id.tvOnline)
        val tvLeague: TextView = view.findViewById(R.id.tvLeague)
        val tvTotal: TextView = view.findViewById(R.id.tvTotal)

        /** ***** ***** *****
            テキストサイズの設定
         ** ***** ***** *****/
        // UTF-8で4バイトを超えるラベルは文字サイズを小さくする
        var textByteLength: Int = tvSingle.text.toString().toByteArray(Charsets.UTF_8).size
        if (textByteLength > 4) mUIDefine.setTextSize(4.0, tvSingle) else mUIDefine.setTextSize(4.3, tvSingle)

        textByteLength = tvOnline.text.toString().toByteArray(Charsets.UTF_8).size
        if (textByteLength > 4) mUIDefine.setTextSize(4.0, tvOnline) else mUIDefine.setTextSize(4.3, tvOnline)

        textByteLength = tvLeague.text.toString().toByteArray(Charsets.UTF_8).size
        if (textByteLength > 4) mUIDefine.setTextSize(4.0, tvLeague) else mUIDefine.setTextSize(4.3, tvLeague)

        textByteLength = tvTotal.text.toString().toByteArray(Charsets.UTF_8).size
        if (textByteLength > 4) mUIDefine.setTextSize(4.0, tvTotal) else mUIDefine.setTextSize(4.3, tvTotal)
    }

    /**
     * Returns the table container, not this LinearLayout; the type is nullable even though init
     * has always assigned the field.
     */
    val view: View?
        get() = mLlTable

    /**
     * Award mode: shows rows 06 to 09 and their separators, sets the five row headings and fills
     * all nine rows. Every array read here must hold at least four entries, or the indexing
     * throws.
     */
    fun setAwardUI(data: RatingTableData) {
        mLl06.visibility = View.VISIBLE
        mLl07.visibility = View.VISIBLE
        mLl08.visibility = View.VISIBLE
        mLl09.visibility = View.VISIBLE
        vLine5.visibility = View.VISIBLE
        vLine6.visibility = View.VISIBLE
        vLine7.visibility = View.VISIBLE
        vLine8.visibility = View.VISIBLE

        // Only the first five headings are set; rows six to nine have no heading field here, so
        // they keep whatever the layout shows.
        mTvTRLabel1.text = resources.getString(R.string.tv_ranking_table_bull_label)
        mTvTRLabel2.text = resources.getString(R.string.tv_ranking_table_Dbull_label)
        mTvTRLabel3.text = resources.getString(R.string.tv_ranking_table_HatTrick_label)
        mTvTRLabel4.text = resources.getString(R.string.tv_ranking_table_LowTon_label)
        mTvTRLabel5.text = resources.getString(R.string.tv_ranking_table_HighTon_label)

        mTvTable11.text = data.bullStringArray[0]
        mTvTable12.text = data.bullStringArray[1]
        mTvTable13.text = data.bullStringArray[2]
        mTvTable14.text = data.bullStringArray[3]

        mTvTable21.text = data.dBullStringArray[0]
        mTvTable22.text = data.dBullStringArray[1]
        mTvTable23.text = data.dBullStringArray[2]
        mTvTable24.text = data.dBullStringArray[3]

        mTvTable31.text = data.hatTrickStringArray[0]
        mTvTable32.text = data.hatTrickStringArray[1]
        mTvTable33.text = data.hatTrickStringArray[2]
        mTvTable34.text = data.hatTrickStringArray[3]

        mTvTable41.text = data.lowTonStringArray[0]
        mTvTable42.text = data.lowTonStringArray[1]
        mTvTable43.text = data.lowTonStringArray[2]
        mTvTable44.text = data.lowTonStringArray[3]

        mTvTable51.text = data.highTonStringArray[0]
        mTvTable52.text = data.highTonStringArray[1]
        mTvTable53.text = data.highTonStringArray[2]
        mTvTable54.text = data.highTonStringArray[3]

        // Rows six to nine get data only in this mode; setMarkUI hides them but leaves this text
        // in place.
        mTvTable61.text = data.threeInBedStringArray[0]
        mTvTable62.text = data.threeInBedStringArray[1]
        mTvTable63.text = data.threeInBedStringArray[2]
        mTvTable64.text = data.threeInBedStringArray[3]

        mTvTable71.text = data.threeInBlackStringArray[0]
        mTvTable72.text = data.threeInBlackStringArray[1]
        mTvTable73.text = data.threeInBlackStringArray[2]
        mTvTable74.text = data.threeInBlackStringArray[3]

        mTvTable81.text = data.ton80StringArray[0]
        mTvTable82.text = data.ton80StringArray[1]
        mTvTable83.text = data.ton80StringArray[2]
        mTvTable84.text = data.ton80StringArray[3]

        mTvTable91.text = data.whiteHorseStringArray[0]
        mTvTable92.text = data.whiteHorseStringArray[1]
        mTvTable93.text = data.whiteHorseStringArray[2]
        mTvTable94.text = data.whiteHorseStringArray[3]
    }

    /** ** ** ** ** ** ** ** ** ** **
     *    マークテーブルのUIに設定
     */
    fun setMarkUI(data: RatingTableData) {
        // Mark mode uses only five rows, so rows 06 to 09 and their separators are set to GONE and
        // take no space. Their cells keep any text from an earlier setAwardUI call.
        mLl06.visibility = View.GONE
        mLl07.visibility = View.GONE
        mLl08.visibility = View.GONE
        mLl09.visibility = View.GONE
        vLine5.visibility = View.GONE
        vLine6.visibility = View.GONE
        vLine7.visibility = View.GONE
        vLine8.visibility = View.GONE

        // These overwrite the award headings in the same label views; calling setAwardUI later
        // writes the award headings back.
        mTvTRLabel1.text = resources.getString(R.string.tv_ranking_table_Mark5_label)
        mTvTRLabel2.text = resources.getString(R.string.tv_ranking_table_Mark6_label)
        mTvTRLabel3.text = resources.getString(R.string.tv_ranking_table_Mark7_label)
        mTvTRLabel4.text = resources.getString(R.string.tv_ranking_table_Mark8_label)
        mTvTRLabel5.text = resources.getString(R.string.tv_ranking_table_Mark9_label)

        // mark5 to mark9 map onto rows one to five in order, with the same four columns as award
        // mode. Each array needs at least four entries.
        mTvTable11.text = data.mark5StringArray[0]
        mTvTable12.text = data.mark5StringArray[1]
        mTvTable13.text = data.mark5StringArray[2]
        mTvTable14.text = data.mark5StringArray[3]

        mTvTable21.text = data.mark6StringArray[0]
        mTvTable22.text = data.mark6StringArray[1]
        mTvTable23.text = data.mark6StringArray[2]
        mTvTable24.text = data.mark6StringArray[3]

        mTvTable31.text = data.mark7StringArray[0]
        mTvTable32.text = data.mark7StringArray[1]
        mTvTable33.text = data.mark7StringArray[2]
        mTvTable34.text = data.mark7StringArray[3]

        mTvTable41.text = data.mark8StringArray[0]
        mTvTable42.text = data.mark8StringArray[1]
        mTvTable43.text = data.mark8StringArray[2]
        mTvTable44.text = data.mark8StringArray[3]

        mTvTable51.text = data.mark9StringArray[0]
        mTvTable52.text = data.mark9StringArray[1]
        mTvTable53.text = data.mark9StringArray[2]
        mTvTable54.text = data.mark9StringArray[3]
    }
}
