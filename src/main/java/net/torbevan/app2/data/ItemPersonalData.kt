/*
 * Plain mutable item record; all four string fields start empty.
 */
package net.torbevan.app2.data

class ItemPersonalData {
    var fx: String = ""
    var type: String = ""
    var target: String = ""
    var expiry_date: String = ""
}
