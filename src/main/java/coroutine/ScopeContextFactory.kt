package coroutine

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The context of a long-lived store's coroutine scope: a supervisor job, so one failing child does
 * not cancel the others, and a handler that logs what a child lets through.
 */
object ScopeContextFactory {
    @JvmStatic
    fun create(): CoroutineContext =
        SupervisorJob() + CoroutineExceptionHandler { _, throwable -> Log.e("ScopeContext", "uncaught in scope", throwable) }
}

/** The same scope context under the names other callers use (one context, see [ScopeContextFactory]). */
object CoroutineContextFactory {
    @JvmStatic
    fun create(): CoroutineContext = ScopeContextFactory.create()
}

object CoroutineElements {
    @JvmStatic
    fun create(): CoroutineContext = ScopeContextFactory.create()
}

object CoroutineContexts {
    @JvmStatic
    fun defaultElement(): CoroutineContext = ScopeContextFactory.create()

    @JvmStatic
    fun defaultContext(): CoroutineContext = ScopeContextFactory.create()
}

fun defaultScopeContext(): CoroutineContext = ScopeContextFactory.create()

/** Jobs for the scopes that callers build themselves. */
object JobFactory {
    /** A job whose children fail on their own, without cancelling the scope. */
    @JvmStatic
    fun supervisorJob(): kotlinx.coroutines.CompletableJob = SupervisorJob()
}
