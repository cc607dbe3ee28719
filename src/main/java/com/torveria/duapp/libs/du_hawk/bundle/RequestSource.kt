package com.torveria.duapp.libs.du_hawk.bundle

/**
 * Why a bundle update was requested; reported as checkSource. The cold start (1) and the return to
 * the foreground (2) pass their values directly.
 */
object RequestSource {
    /** The network came back. */
    const val ON_ACTIVATE = 3

    /** A page asked for a bundle that is not installed. */
    const val BUILD_NOT_EXIST = 4
}
