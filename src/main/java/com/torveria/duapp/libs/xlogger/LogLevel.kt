package com.torveria.duapp.libs.xlogger

/** Level of an xlogger entry; [levelName] is the name written into the entry's "level" field. */
enum class LogLevel(private val level: String) {
    INFO("info"),
    WARN("warn"),
    ERROR("error"),
    BUG("bug"),
    EVENT("event"),
    DEBUG("debug");

    fun levelName(): String = level

    companion object {
        /** The level a config key names, by enum name or level name in any case; INFO if none. */
        @JvmStatic
        fun of(name: String): LogLevel =
            values().firstOrNull { it.name.equals(name, true) || it.level.equals(name, true) } ?: INFO
    }
}
