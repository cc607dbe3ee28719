package com.torveria.duapp.common.base.delegate.crash

import java.io.File
import xcrash.TombstoneParser

/**
 * Parses a tombstone file; returns null when parsing fails.
 */
internal object OldTombstoneParser : (File) -> Map<String, String>? {

    /**
     * Any parser exception becomes null, so an unreadable file is skipped instead of failing the
     * caller.
     */
    override fun invoke(oldTombstoneFile: File): Map<String, String>? {
        return runCatching { TombstoneParser.parse(oldTombstoneFile) }.getOrNull()
    }
}
