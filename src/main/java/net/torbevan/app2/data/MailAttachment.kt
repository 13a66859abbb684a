/*
 * Holds a mail attachment's type, name and amount, defaulting to empty string or zero.
 */
package net.torbevan.app2.data

data class MailAttachment(
    var type: String = "",
    var name: String = "",
    var amount: Int = 0,
)
