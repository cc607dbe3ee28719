package app.text

/**
 * One span of a text being built: payload covers [code, count) of the LogBuffer's text.
 */
class SizedPayload(@JvmField val code: Int, @JvmField val count: Int, @JvmField val payload: Any)
