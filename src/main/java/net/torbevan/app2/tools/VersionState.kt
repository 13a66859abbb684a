/*
 * Computes, once when the object is first accessed, boolean flags telling whether the device's SDK
 * level is at or above each listed Android release.
 */
package net.torbevan.app2.tools

import android.os.Build

object VersionState {
    /**
     * Declared from newest release to oldest, so whenever one flag is true every flag declared
     * after it is true as well.
     */
    val VERSION_ATLEAST_M = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    val VERSION_ATLEAST_LOLLIPOP_MR1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
    val VERSION_ATLEAST_LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    val VERSION_ATLEAST_KITKAT_WATCH = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH
    val VERSION_ATLEAST_KITKAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
    val VERSION_ATLEAST_JELLY_BEAN_MR2 =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
    val VERSION_ATLEAST_JELLY_BEAN_MR1 =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
    val VERSION_ATLEAST_JELLY_BEAN = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
    val VERSION_ATLEAST_ICE_CREAM_SANDWICH_MR1 =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1
    val VERSION_ATLEAST_ICE_CREAM_SANDWICH =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
}
