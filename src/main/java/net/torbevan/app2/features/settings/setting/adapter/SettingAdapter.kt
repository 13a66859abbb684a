/*
 * Supplies a fixed four-row settings list to an AbsListView. getCount reports four rows, and
 * getView inflates or reuses a settingitem row, then fills its icon, title and trailing image from
 * the position. Positions map to rows through the companion constants, so the list order is about,
 * rating, notification, logout.
 */
package net.torbevan.app2.features.settings.setting.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.data.LetswinParams

/**
 * Rows are inflated with a null parent, which is what this lint suppression covers; the layout
 * params are set by hand after inflation instead.
 */
@SuppressLint("InflateParams")
class SettingAdapter(context: Context) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return LEN
    }

    /**
     * No data objects back the rows, so callers must compare the position with the SET_ constants
     * rather than use getItem.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.settingitem, null)
            // Because the parent was null, the inflated view carries no list layout params. This
            // gives it full width and a fixed height of 52 dp converted to pixels.
            convertView!!.layoutParams = AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, LetswinParams.getInstance().DpToPx(52)
            )
        }

        val imageView = convertView.findViewById<ImageView>(R.id.icon)
        val title = convertView.findViewById<TextView>(R.id.title)
        val imageView2 = convertView.findViewById<ImageView>(R.id.imageView2)

        // Each handled branch sets all three views, so a recycled row never keeps the icon, title
        // or trailing-image visibility of another position.
        when (position) {
            SET_ABOUT -> {
                imageView.setImageResource(R.drawable.version3_setting_ic_about)
                title.setText(R.string.about)

                imageView2.visibility = View.VISIBLE
            }
            SET_RATING -> {
                imageView.setImageResource(R.drawable.version3_setting_ic_rating)
                title.setText(R.string.RatingTable)

                imageView2.visibility = View.VISIBLE
            }
            SET_NOTIFICATION -> {
                imageView.setImageResource(R.drawable.version3_setting_ic_social_msg)
                title.setText(R.string.NotificationSwitchTitle)

                imageView2.visibility = View.VISIBLE
            }
            SET_LOGOUT -> {
                imageView.setImageResource(R.drawable.version3_setting_ic_logout)
                title.setText(R.string.logout)

                // Logout is the only row that hides the trailing image. It uses INVISIBLE rather
                // than GONE, so the row keeps the same layout as the others.
                imageView2.visibility = View.INVISIBLE
            }
            else -> {}
        }
        return convertView
    }

    companion object {
        const val SET_ABOUT = 0
        const val SET_RATING = 1
        const val SET_NOTIFICATION = 2
        const val SET_LOGOUT = 3
        /**
         * This must match the number of SET_ constants. If it grew without a new branch, the extra
         * rows would fall into the empty else branch and show unfilled or recycled content.
         */
        private const val LEN = 4
    }

}
