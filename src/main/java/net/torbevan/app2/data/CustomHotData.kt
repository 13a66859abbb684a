/*
 * A hot-list mall item that serialises its fields, style and order included, into a JSON string
 * and converts itself into the frame, background, darts, hits and sound item types. The frame,
 * darts, hits and sound conversions each build a new object and copy the same twelve shared fields
 * one by one. The background conversion instead passes values positionally to a CustomBgData
 * constructor and parses order as an integer.
 */
package net.torbevan.app2.data

import net.torbevan.app2.tools.LogUtil

class CustomHotData : CustomMallData() {


    override fun ToJsonStr(): String {
        // The layout matches CustomDartsData's string with style added after i18n_index and order
        // added at the end. The arguments must stay in the same order as the keys.
        val temp = java.lang.String.format(
            "{\"i18n_index\":\"%s\",\"style\":\"%s\",\"type\":\"%s\",\"url\":\"%s\",\"price\":\"%s\",\"game_ver\":\"%s\",\"price2\":\"%s\",\"price3\":\"%s\",\"target\":\"%s\",\"name\":\"%s\",\"expiry_date\":\"%s\",\"addtion\":\"%s\",\"price_array\":\"%s\",\"order\":\"%s\"}",
            i18n_index,
            style,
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
            price_array,
            order
        )
        LogUtil.d("CustomData JSON", temp)
        return temp
    }

    override fun IsValid():Boolean {
        return this.expiry_date != ""
    }

    /**
     * Only the twelve shared fields are copied, so style and order keep whatever values a new
     * CustomFrameData starts with.
     */
    fun toFrameData(): CustomFrameData {
        var result= CustomFrameData()
        result.i18n_index = this.i18n_index
        result.type = this.type
        result.url = this.url
        result.price = this.price
        result.game_ver = this.game_ver
        result.price2 = this.price2
        result.price3 = this.price3
        result.target = this.target
        result.name = this.name
        result.expiry_date = this.expiry_date
        result.addtion = this.addtion
        result.price_array = this.price_array

        return result
    }

    /**
     * Integer.valueOf throws NumberFormatException unless order is a decimal integer. For example,
     * "3" gives 3, but "" fails. The arguments are positional, so they must line up with the
     * CustomBgData constructor.
     */
    fun toBGData(): CustomBgData {
        var result = CustomBgData(
            this.i18n_index,
            this.name,
            this.url,
            this.expiry_date,
            false,
            0,
            "",
            Integer.valueOf(this.order),
            this.style,
            this.price_array
        )

        return result
    }

    /**
     * The same field-by-field copy as toFrameData, giving a darts item.
     */
    fun toDartData():  CustomDartsData{
        var result= CustomDartsData()
        result.i18n_index = this.i18n_index
        result.type = this.type
        result.url = this.url
        result.price = this.price
        result.game_ver = this.game_ver
        result.price2 = this.price2
        result.price3 = this.price3
        result.target = this.target
        result.name = this.name
        result.expiry_date = this.expiry_date
        result.addtion = this.addtion
        result.price_array = this.price_array

        return result
    }

    /**
     * The same twelve-field copy, giving a hits item.
     */
    fun toHitData(): CustomHitsData {
        var result= CustomHitsData()
        result.i18n_index = this.i18n_index
        result.type = this.type
        result.url = this.url
        result.price = this.price
        result.game_ver = this.game_ver
        result.price2 = this.price2
        result.price3 = this.price3
        result.target = this.target
        result.name = this.name
        result.expiry_date = this.expiry_date
        result.addtion = this.addtion
        result.price_array = this.price_array

        return result
    }

    /**
     * The same twelve-field copy, giving a sound item.
     */
    fun toSoundData(): CustomSoundData {
        var result= CustomSoundData()
        result.i18n_index = this.i18n_index
        result.type = this.type
        result.url = this.url
        result.price = this.price
        result.game_ver = this.game_ver
        result.price2 = this.price2
        result.price3 = this.price3
        result.target = this.target
        result.name = this.name
        result.expiry_date = this.expiry_date
        result.addtion = this.addtion
        result.price_array = this.price_array

        return result
    }
}
