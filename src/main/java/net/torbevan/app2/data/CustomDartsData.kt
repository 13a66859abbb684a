/*
 * A darts mall item that writes its inherited fields out as a flat JSON string and counts as valid
 * only while expiry_date is non-empty.
 */
package net.torbevan.app2.data

import net.torbevan.app2.tools.LogUtil

class CustomDartsData : CustomMallData() {


    override fun ToJsonStr(): String {
        // Each %s is filled in key order, so every value appears as a quoted JSON string, and a
        // new key needs its argument at the same position. Unlike CustomHotData, it writes no
        // style or order keys.
        val temp = java.lang.String.format(
            "{\"i18n_index\":\"%s\",\"type\":\"%s\",\"url\":\"%s\",\"price\":\"%s\",\"game_ver\":\"%s\",\"price2\":\"%s\",\"price3\":\"%s\",\"target\":\"%s\",\"name\":\"%s\",\"expiry_date\":\"%s\",\"addtion\":\"%s\",\"price_array\":\"%s\"}",
            i18n_index,
            type,
            url,
            price,
            game_ver,
            price2,
            price3,
            target,
            name,
            expiry_date,
            addtion,
            price_array
        )
        LogUtil.d("CustomData JSON", temp)
        return temp
    }

    override fun IsValid():Boolean {
        return this.expiry_date != ""
    }
}
