package app.rn

import com.facebook.react.ReactInstanceManager

/**
 * Builds the React runtime of one mini instance and tears it down again. create suspends until the
 * instance is started (or has failed); destroy may be called from any thread.
 */
interface InstanceRuntimeFactory {
    suspend fun create(request: ReactInstanceCreateRequest): ReactInstanceResult

    fun destroy(manager: ReactInstanceManager)
}
