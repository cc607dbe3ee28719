package app.text

/**
 * The text that TextLayoutManager builds fragment by fragment, and the spans of its fragments.
 */
class LogBuffer {
    @JvmField
    val buffer = StringBuilder()

    @JvmField
    val items: MutableList<SizedPayload> = ArrayList()
}
