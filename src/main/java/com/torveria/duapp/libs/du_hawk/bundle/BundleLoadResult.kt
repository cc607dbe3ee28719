package com.torveria.duapp.libs.du_hawk.bundle

/** How a wait for a page's bundle ended (HawkBundleLazyLoader.waitForPageBundle). */
enum class BundleLoadResult {
    /** The bundle is in memory. */
    Loaded,

    /** No answer within the wait. */
    TimedOut,

    /** The download failed, so the bundle will not come. */
    Missing,
}
