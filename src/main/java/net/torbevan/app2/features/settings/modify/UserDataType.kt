/*
 * Pairs a DataType with a string value; both fields are mutable.
 */
package net.torbevan.app2.features.settings.modify

data class UserDataType (
    var dataItem: DataType,
    var dataValue: String
)
