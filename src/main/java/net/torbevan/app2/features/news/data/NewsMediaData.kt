/*
 * Holds one media entry of a news item. A type of "video" adds a play icon over its thumbnail.
 */
package net.torbevan.app2.features.news.data

data class NewsMediaData (
    val type: String,
    var thumbnail: String,
    var url: String,
    val order: Int
    )
