package com.torveria.duapp.libs.seller_rn

/**
 * The app went to the foreground or the background ([state] "foreground" / "background"); [num]
 * counts the foreground entries so far. ReactAppLifecycleCallback emits it, DuSellerBridgeModule
 * passes it on to the RN pages.
 */
data class AppStateChangeEvent(val state: String, val num: Int)
