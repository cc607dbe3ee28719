/*
 * Suspend block that reads the idle-state constant and then throws NullPointerException to its
 * coroutine.
 */
package com.torveria.duapp.preloader

import kotlinx.coroutines.CoroutineScope

internal val checkPreloadBlock: suspend CoroutineScope.() -> Unit = {
    val idleState = ListUrlLoader.IDLE_STATE
    throw NullPointerException()
}
