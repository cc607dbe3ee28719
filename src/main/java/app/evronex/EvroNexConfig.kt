package app.evronex

/**
 * How one page is traced: its page id and class name, whether its lifecycle spans are traced, and
 * whether the trace waits for the page's own end of user experience before it reports.
 */
class EvroNexConfig {
    var pageId: String = ""
    var className: String = ""
    var traceLifecycleSpan: Boolean = true
    var traceRealUserExperience: Boolean = false
}
