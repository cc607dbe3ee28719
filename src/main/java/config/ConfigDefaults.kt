package config

/**
 * Defaults for remote switches read before the remote config has answered.
 */
object ConfigDefaults {
    /** A remote switch stays off until the config turns it on. */
    const val switchDefault = false
}
