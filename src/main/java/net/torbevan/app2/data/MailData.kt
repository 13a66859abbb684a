/*
 * Holds one mail entry: its text, times, status and type codes, a JSON string and its attachment
 * list.
 */
package net.torbevan.app2.data

/**
 * Every field has a default, so the class can be built with no arguments and filled in later.
 */
data class MailData(
    var mailId: Int = 0,
    var status: Int = 0,
    var pushTime: String = "",
    var deleteTime: String = "",
    var title: String = "",
    var content: String = "",
    var type: Int = 0,
    var countdown: String = "",
    var json : String = "",
    var attachment: ArrayList<MailAttachment> = ArrayList()
)
