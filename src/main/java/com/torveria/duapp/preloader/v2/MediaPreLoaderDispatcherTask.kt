/*
 * Launches preloadMediaWithLogging as a child coroutine on Dispatchers.IO and returns without
 * waiting for it to finish.
 */
package com.torveria.duapp.preloader.v2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

suspend fun CoroutineScope.preloadMedia() {
    launch(Dispatchers.IO) {
        preloadMediaWithLogging()
    }
}
