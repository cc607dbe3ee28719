package com.torveria.duapp.stream

/**
 * Ignores both file lists, so a successful load reports no event.
 */
internal class OwnSoSuccessCallback : (List<String>, List<String>) -> Unit {
    override fun invoke(
        successFiles: List<String>,
        failedFiles: List<String>
    ) {
        // Nothing to do on success
    }
}
