package com.torveria.duapp.common.base.delegate.crash

import java.io.File
import xcrash.TombstoneParser

/**
 * Parses a trace file; returns null when parsing fails.
 */
internal object TraceTombstoneParser : (File) -> Map<String, String>? {

    /**
     * Any parser exception becomes null, so an unreadable file is skipped instead of failing the
     * caller.
     */
    override fun invoke(traceTombstoneFile: File): Map<String, String>? {
        return runCatching { TombstoneParser.parse(traceTombstoneFile) }.getOrNull()
    }
}
