package scan

/** The scan page's result: the code it read ([scanCode]) for the request [uniqueId]. */
data class ScanCodeResultEvent(
    val uniqueId: String? = null,
    val scanCode: String? = null
)
