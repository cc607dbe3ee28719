/*
 * Holds a control packet body bound from the JSON keys code and text; the getters turn a missing
 * value into 0 or an empty string.
 */
package com.torvivia.core.entity

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
class ControlBody(
    @JsonProperty("code") private val rawCode: Int?,
    @JsonProperty("text") private val rawText: String?
) : BodyParcelize() {

    /**
     * A missing or null code reads as 0, so callers cannot tell it apart from an explicit 0.
     */
    val code: Int get() = rawCode ?: 0
    val text: String get() = rawText ?: ""

    override fun toString(): String = "ControlBody(code=$code, text=$text)"
}
