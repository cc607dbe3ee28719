package app.evronex

/** The part of a page-startup trace that the page itself feeds: its fmp, tags and attributes, and its end. */
interface EvroNexSession {
    fun setFmp(fmp: Float?)

    fun endFromUserExperience2()

    fun addTag(key: String, value: String?)

    fun putAttribute(key: String, value: String?)

    fun finish()
}
