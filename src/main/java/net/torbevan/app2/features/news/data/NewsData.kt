/*
 * Holds one news item parsed from JSON by Gson, with each annotated field filled from the key
 * named in its SerializedName. An isRead value of "1" makes the list adapter draw the title in the
 * read colour.
 */
package net.torbevan.app2.features.news.data

import com.google.gson.annotations.SerializedName

public data class NewsData (
    @SerializedName("title") val title: String,
    @SerializedName("update_time") val time: String,
    @SerializedName("content") val content: String,
    @SerializedName("img_url") val url: String,
    @SerializedName("is_read") var isRead: String,
    @SerializedName("message_id") val id: String,
    @SerializedName("media_data") var mediaData: List<NewsMediaData>,
    var opinion: String = ""
    )
