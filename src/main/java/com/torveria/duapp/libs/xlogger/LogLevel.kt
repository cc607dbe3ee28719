package com.torveria.duapp.libs.xlogger

/** Level of an xlogger entry; [levelName] is the name written into the entry's "level" field. */
enum class LogLevel(private val level: String) {
    INFO("info"),
    WARN("warn"),
    ERROR("error"),
    BUG("bug"),
    EVENT("event");

    fun levelName(): String = level
}
