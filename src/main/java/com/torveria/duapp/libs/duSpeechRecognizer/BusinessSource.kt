/*
 * Names a calling business area. Its value is the string form, which differs from the enum name
 * for the two speech comment entries.
 */
package com.torveria.duapp.libs.duSpeechRecognizer

enum class BusinessSource(val value: String) {
    COMMUNITY_SEARCH("COMMUNITY_SEARCH"),
    COMMUNITY_SPEECH_COMMENT("COMMUNITY_COMMENT"),
    TRADE_SEARCH("TRADE_SEARCH"),
    TRADE_SPEECH_COMMENT("TRADE_COMMENT"),

    UNKNOWN("UNKNOWN"),
}
