package com.torveria.duapp.preloader.v2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.t0_2

suspend fun CoroutineScope.preloadMedia() {
    // Starts a child coroutine in this scope and returns without waiting for it.
    launch(t0_2.a) {
        preloadMediaWithLogging()
    }
}
