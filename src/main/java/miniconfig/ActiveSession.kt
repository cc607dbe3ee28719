package miniconfig

/**
 * The mini runtime's remote switches, read on each call (ReactNativeServiceImpl answers them from
 * remote config).
 */
interface ActiveSession {
    /** Bundles published recently are downloaded gradually over [downloadGrayRangeMinuteTime]. */
    fun isDownloadGraySwitchOn(): Boolean

    fun downloadGrayRangeMinuteTime(): Int

    /** Bundles installed by the old runtime are migrated into the new runtime's store. */
    fun isLegacyBundleMigrationOn(): Boolean

    /** A page's saved instance state is dropped, so a large bundle can't overflow the parcel. */
    fun isSaveBundleTooLargeFixOn(): Boolean
}
