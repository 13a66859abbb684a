/*
 * Base for rating fragments: it asks goInFragment to show or hide progress using code 1025, and
 * shows messages as pop toasts, turning resource ids into text first.
 */
package net.torbevan.app2.features.rating

import net.torbevan.app2.base.VFragment

abstract class FragmentRatingBase : VFragment() {
    override fun getLayoutId(): Int =  0

    fun showProgress() {
        goInFragment(1025, "SHOW")
    }

    fun hideProgress() {
        goInFragment(1025, "HIDE")
    }

    fun showMsg(iRes: Int) {
        showPopToast(getString(iRes))
    }

    fun showMsg(strMsg:String) {
        showPopToast(strMsg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val CURRENT_MONTH_CLICKED = 0x0
        const val LAST_MONTH_CLICKED = 0x01
        const val AWARD_CLICKED = 0x02
        const val MARK_CLICKED = 0x03
    }
}
