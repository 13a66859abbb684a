/*
 * Lists FAQ questions for the device's region and, on a tap, opens the matching help page in the
 * in-app web page fragment. refreshView reads the region code once into country and fills the
 * list. onItemClick reads that same field to choose a page by list position, stores the page and
 * title in letswinParams.webPage, then sends a change-page message. refreshView must run before
 * any click, since country is lateinit.
 */
package net.torbevan.app2.features.settings.about

import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView

import java.util.ArrayList

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.features.FragmentWebPage

class FragmentFAQ : VFragment(), AdapterView.OnItemClickListener {

    /**
     * Two-letter region code of the current configuration locale, such as TW or CN. It is read
     * again on every item click.
     */
    internal lateinit var country: String
    private var mListView: ListView? = null

    override fun refreshView(reValue: View) {
        country = resources.configuration.locale.country
        mListView = reValue.findViewById(R.id.listView)
        val data = ArrayList<String>()
        data.add(this.getString(R.string.faq_1))
        data.add(this.getString(R.string.faq_2))
        data.add(this.getString(R.string.faq_3))
        data.add(this.getString(R.string.faq_4))
        // Only the TW and CN regions get the fifth and sixth questions, so other regions see four
        // rows and can tap only positions 0 to 3.
        if (country != "CN" && country == "TW") {
            data.add(this.getString(R.string.faq_5))
            data.add(this.getString(R.string.faq_6))
        } else if (country == "CN"){
            data.add(this.getString(R.string.faq_5))
            data.add(this.getString(R.string.faq_6))
        }
        val arrayAdapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, data)
        mListView!!.adapter = arrayAdapter
        // Click positions follow the order in which data was filled, which is what the position
        // cases in onItemClick rely on.
        mListView!!.onItemClickListener = this

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_faq
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHandleMsg(msg: Message?) {
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {

        // This bundled page stays the target whenever a branch below leaves url untouched.
        var url = "file:///android_asset/TorbeVanRating_us.htm"
        // Example: with region US, tapping position 1 falls to the last branch of that case and
        // picks the en help page. With CN or TW, the same tap picks the shared tw page.
        when(position) {
            0 -> {
                if (country != "CN" && country == "TW") url = "https://help.support-site.example/tw/?p=448"
                else if (country == "CN") url = "https://help.support-site.example/tw/?p=448"
                else url = "https://help.support-site.example/en/?p=319"
            }
            1 -> {
                if (country != "CN" && country == "TW") url = "https://help.support-site.example/tw/?p=473"
                else if (country == "CN") url = "https://help.support-site.example/tw/?p=473"
                else url = "https://help.support-site.example/en/?p=317"
            }
            2 -> {
                if (country != "CN" && country == "TW") url = "https://help.support-site.example/tw/?p=301"
                else if (country == "CN") url = "https://help.support-site.example/tw/?p=301"
                else url = "https://help.support-site.example/en/?p=418"
            }
            3 -> {
                // other countries keep the local rating page
                if (country != "CN" && country == "TW") url = "https://help.support-site.example/tw/?p=465"
                else if (country == "CN") url = "https://help.support-site.example/tw/?p=465"
            }
            // This row is listed only for TW and CN, and both get the same page.
            4 -> {
                url = "https://help.support-site.example/tw/?p=453"
            }
            5 -> {
                // every country keeps the local rating page
                if (country == "CN") {
                }
            }
            else -> {
                if (country != "CN" && country == "TW") url = "https://help.support-site.example/tw/"
                else if (country == "CN") url = "https://help.support-site.example/tw/"
                else url = "https://help.support-site.example/en/"
            }
        }
        letswinParams.webPage = LetswinParams.WebPage.web_page
        letswinParams.webPage.setValue(url)
        letswinParams.webPage.setTittle(this.getString(R.string.nocard_faq))
        // MSG_CHANGEPAGE names FragmentWebPage as the fragment to open. It reads the page set just
        // above.
        sendOutMsg(LetswinParams.MSG_CHANGEPAGE, FragmentWebPage::class.java.name)
    }
}
