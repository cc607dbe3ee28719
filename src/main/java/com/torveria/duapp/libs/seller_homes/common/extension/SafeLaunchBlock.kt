/*
 * Launches a coroutine that runs block and, instead of letting any Throwable reach the scope, logs
 * it and ends the coroutine.
 */
package com.torveria.duapp.libs.seller_homes.common.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.log2.AppLogger

fun CoroutineScope.safeLaunch(block: suspend CoroutineScope.() -> Unit): Job = launch {
    try {
        block()
    } catch (e: Throwable) {
        AppLogger.errorWithThrowable("BaseViewModel safeLaunch has error!!!", e)
    }
}
