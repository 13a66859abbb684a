/*
 * Holds the title text for one platform-manager list entry.
 */
package net.torbevan.app2.features.leagueVCrown.platformManager

data class Item(
        val title: String
)
