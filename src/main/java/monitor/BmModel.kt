package monitor

/**
 * One animation load's result as DuAnimationView records it for the BM report: the source, the
 * upgrade experiment's value, and whether and why it failed.
 */
class BmModel {
    private var url: String? = null
    private var filePath: String? = null
    private var upgrade: Int? = null
    private var failed = false
    private var errorMessage: String? = null

    fun setUrl(url: String?) {
        this.url = url
    }

    fun setFilePath(filePath: String?) {
        this.filePath = filePath
    }

    fun setUpgrade(upgrade: Int?) {
        this.upgrade = upgrade
    }

    fun setFailed() {
        failed = true
    }

    fun setErrorMessage(message: String?) {
        errorMessage = message
    }

    /** Starts a new record, for the next engine. */
    fun reset() {
        url = null
        filePath = null
        upgrade = null
        failed = false
        errorMessage = null
    }

    fun toMap(): Map<String, String> = mapOf(
        "url" to (url ?: ""),
        "filePath" to (filePath ?: ""),
        "upgrade" to (upgrade?.toString() ?: ""),
        "success" to if (failed) "0" else "1",
        "errorMessage" to (errorMessage ?: "")
    )
}
