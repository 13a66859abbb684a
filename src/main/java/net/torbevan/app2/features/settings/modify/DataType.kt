/*
 * Lists the profile items that can be edited, each tied to the string resource that labels it.
 */
package net.torbevan.app2.features.settings.modify

import net.torbevan.app2.R

enum class DataType private constructor(val stringResId: Int) {
    NICKNAME(R.string.nickname),
    REGION(R.string.region),
    BIRTHDAY(R.string.birthday),
    PHONE(R.string.phone_number),
    ADDRESS(R.string.address),
    SET_PASSWORD(R.string.set_password)
}
