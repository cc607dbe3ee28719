package events

import app.livebus.LiveEvent2

/**
 * The text a validation page returned (request 1088's "content"), posted on the page's live bus
 * under the page's validation request key.
 */
class ValidContentEvent(
    @JvmField val requestKey: String?,
    @JvmField val content: String
) : LiveEvent2
