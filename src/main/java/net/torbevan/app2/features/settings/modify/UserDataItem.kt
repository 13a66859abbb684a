/*
 * Label and value pair; the fragment builds one per shown profile row.
 */
package net.torbevan.app2.features.settings.modify

data class UserDataItem(
    var dataItem: String,
    var dataValue: String
)
