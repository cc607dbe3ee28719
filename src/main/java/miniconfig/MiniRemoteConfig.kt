package miniconfig

/** Holds the mini runtime's remote switches; set once at start-up, before MiniApi.initialize. */
object MiniRemoteConfig {
    @JvmStatic
    var session: ActiveSession? = null

    /** Whether the old runtime's bundles are migrated (off while no session is set). */
    @JvmStatic
    fun isLegacyBundleMigrationEnabled(): Boolean = session?.isLegacyBundleMigrationOn() == true
}
