package com.torveria.duapp.common.base.delegate.crash

import java.io.File
import xcrash.TombstoneParser

/**
 * Parses a tombstone file; returns null when parsing fails.
 */
internal object AllTombstoneParser : (File) -> Map<String, String>? {

    override fun invoke(allTombstoneFile: File): Map<String, String>? {
        // Any parser exception becomes null, so an unreadable file is skipped instead of failing
        // the caller.
        return runCatching { TombstoneParser.parse(allTombstoneFile) }.getOrNull()
    }
}
