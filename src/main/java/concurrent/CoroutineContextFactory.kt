package concurrent

import coroutine.ScopeContextFactory
import kotlin.coroutines.CoroutineContext

/** The long-lived scope context of [ScopeContextFactory], under the name the push helper imports. */
object CoroutineContextFactory {
    @JvmStatic
    fun create(): CoroutineContext = ScopeContextFactory.create()
}
