/*
 * Declares an empty contract the platform-manager fragment implements, requiring no members.
 */
package net.torbevan.app2.features.leagueVCrown.platformManager

interface LeaguePlateformManagerContract {
}
