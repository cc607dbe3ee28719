/*
 * Holds a message packet body bound from the JSON keys route and data; the getters return an empty
 * string for either value when it is absent.
 */
package com.torvivia.core.entity

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
class MessageBody(
    @JsonProperty("route") private val rawRoute: String?,
    @JsonProperty("data") private val rawData: String?
) : BodyParcelize() {

    val data: String get() = rawData ?: ""
    val route: String get() = rawRoute ?: ""

    override fun toString(): String = "MessageBody(route=$route, data=$data)"
}
