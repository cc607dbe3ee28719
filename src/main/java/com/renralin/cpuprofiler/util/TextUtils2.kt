package com.renralin.cpuprofiler.util

object TextUtils2 {
    private val SPACES = Regex("\\s+")

    /** The words of the line, split at runs of white space. */
    @JvmStatic
    fun splitBySpace(line: String): List<String> {
        val trimmed = line.trim()
        return if (trimmed.isEmpty()) emptyList() else trimmed.split(SPACES)
    }
}
