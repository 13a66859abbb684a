package net.torbevan.app2.data

/**
 * Holds a name and a number as strings, compared by content as a data class.
 */
data class Express (
        val name : String,
        val number : String
)
