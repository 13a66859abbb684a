/*
 * Plain mutable item record of three strings, each starting empty.
 */
package net.torbevan.app2.data

class ItemUsedData {
    var fx: String = ""
    var type: String = ""
    var target: String = ""
}
