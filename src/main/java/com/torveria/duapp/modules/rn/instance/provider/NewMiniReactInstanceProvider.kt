/*
 * Owns one React Native instance for a mini program and moves it through ProviderState:
 * createInstance goes from IDLE to CREATING and then to READY or FAILED through the injected
 * factory, loadBusinessBundle loads a split bundle into a READY instance, and destroy tears it
 * down. createInstance and destroy coordinate through `lock` and the `destroyed` flag, so a
 * manager that is produced after destruction goes back to the factory instead of being stored. The
 * provider registers itself as the native-module exception handler, which marks it crashed and
 * FAILED and forwards the exception to exceptionHandler. canReuse combines state, flags, mode and
 * usage count to decide whether the instance can serve again.
 */
package com.torveria.duapp.modules.rn.instance.provider

import android.app.Activity
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.NativeModuleCallExceptionHandler
import com.torveria.duapp.modules.rn.bundle.api.BundleFileResult
import com.torveria.duapp.modules.rn.instance.api.InstanceMode
import com.torveria.duapp.modules.rn.instance.api.InstanceHolder
import com.torveria.duapp.modules.rn.instance.loader.MiniJSBundleLoader
import raltavex.RaltaVexError
import app.rn.InstanceRuntimeFactory
import app.rn.ReactInstanceCreateRequest
import app.rn.ReactInstanceResult
import app.state.GlobalHolder
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

class NewMiniReactInstanceProvider internal constructor(
    private val instanceFactory: InstanceRuntimeFactory,
    internal val bundleLoader: MiniJSBundleLoader?,
    val maxInstances: Int,
    miniId: String,
    val instanceMode: InstanceMode,
    val callback: InstanceHolder?
) : NativeModuleCallExceptionHandler {

    /**
     * A random id fixed per provider, used in log messages to tell providers apart when they share
     * a miniId.
     */
    val instanceKey: String = UUID.randomUUID().toString()

    /**
     * Starts as the constructor value and is replaced by the target id after each successful
     * loadBusinessBundle.
     */
    @Volatile
    var miniId: String = miniId
        private set

    @Volatile
    internal var state: ProviderState = ProviderState.IDLE
        private set

    /**
     * This class only reads it, in canReuse, where it is compared against maxInstances, and never
     * changes it.
     */
    @Volatile
    var usageCount: Int = 0

    @Volatile
    var bundleLoaded: Boolean = false
        private set

    /**
     * Stays 0 until READY, then is refreshed by each successful bundle load. It is a
     * System.nanoTime value, so it is only meaningful as a difference from another nanoTime
     * reading.
     */
    @Volatile
    var activeSinceNanos: Long = 0L
        private set

    val destroyed = AtomicBoolean(false)
    val crashed = AtomicBoolean(false)
    val suspended = AtomicBoolean(false)

    @Volatile
    @JvmField
    var reactInstanceManager: ReactInstanceManager? = null

    @Volatile
    var exceptionHandler: NativeModuleCallExceptionHandler? = null

    /**
     * Guards the handoff of the manager between a successful createInstance and destroy, so
     * exactly one of them owns it.
     */
    private val lock = Any()

    suspend fun createInstance(miniName: String?, activity: Activity?): RaltaVexError? {
        // This check sits outside the try, so a second call throws IllegalStateException to the
        // caller, even when the first call ended in FAILED.
        check(state == ProviderState.IDLE) { "Provider 只能创建一次" }
        state = ProviderState.CREATING

        val result = try {
            instanceFactory.create(
                ReactInstanceCreateRequest(
                    miniId = miniId,
                    loader = bundleLoader,
                    useDeveloperSupport = instanceMode == InstanceMode.DEVELOP,
                    jsMainModulePath = miniName,
                    exceptionHandler = this,
                    currentActivity = activity,
                    devRimReference = callback
                )
            )
        } catch (error: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation propagates. The destroyed check
            // keeps a DESTROYED state from being overwritten with FAILED.
            if (!destroyed.get()) {
                state = ProviderState.FAILED
            }
            throw error
        } catch (error: Throwable) {
            if (!destroyed.get()) {
                state = ProviderState.FAILED
            }
            // When sharedInstance is null, the failure is only returned and not logged.
            GlobalHolder.sharedInstance?.error(
                "RNInstanceProvider",
                "create exception miniId=$miniId, instanceKey=$instanceKey",
                error
            )
            return RaltaVexError(
                errorStage = "instance_create",
                errorCode = "instance_create_failed",
                exceptionType = null
            )
        }

        return when (result) {
            is ReactInstanceResult.Success -> {
                // If destroy ran while the factory call was suspended, the new manager is not
                // stored and the caller gets a create error.
                val active = synchronized(lock) {
                    if (destroyed.get()) {
                        return@synchronized false
                    }
                    reactInstanceManager = result.manager
                    state = ProviderState.READY
                    activeSinceNanos = System.nanoTime()
                    true
                }
                if (active) {
                    null
                } else {
                    // Called outside the lock, because destroy already cleared the field and will
                    // not release this manager.
                    instanceFactory.destroy(result.manager)
                    RaltaVexError(
                        errorStage = "instance_create",
                        errorCode = "instance_create_failed",
                        exceptionType = null
                    )
                }
            }
            is ReactInstanceResult.Failure -> {
                if (!destroyed.get()) {
                    state = ProviderState.FAILED
                }
                RaltaVexError(
                    errorStage = "instance_create",
                    errorCode = result.errorCode,
                    exceptionType = null
                )
            }
        }
    }

    fun destroy() {
        // The compareAndSet lets only the first call proceed. The manager is swapped out under the
        // lock, so it is handed to the factory exactly once.
        val manager = synchronized(lock) {
            if (!destroyed.compareAndSet(false, true)) {
                return
            }
            state = ProviderState.DESTROYED
            reactInstanceManager.also {
                reactInstanceManager = null
            }
        }
        // The manager is null if destroy ran before creation finished; in that case createInstance
        // releases the late manager itself.
        manager?.let(instanceFactory::destroy)
        exceptionHandler = null
    }

    fun getReactInstanceManager(): ReactInstanceManager {
        // Throws IllegalArgumentException before READY or after destroy, because the field is null
        // in both cases.
        return requireNotNull(reactInstanceManager) { "ReactInstanceManager 尚未创建完成" }
    }

    fun canReuse(): Boolean {
        // For example, a NORMAL, READY, uncrashed, unsuspended provider with usageCount 2 and
        // maxInstances 3 gives true. Any non-NORMAL mode always gives false.
        return state == ProviderState.READY &&
            !crashed.get() &&
            !suspended.get() &&
            instanceMode == InstanceMode.NORMAL &&
            usageCount < maxInstances
    }

    fun loadBusinessBundle(targetMiniId: String, split: BundleFileResult.Split): RaltaVexError? {
        return try {
            // Failures of these checks land in the catch below, so a wrong state or missing loader
            // also marks the provider FAILED, unless destroyed, and returns an attach error.
            check(state == ProviderState.READY) { "Provider 尚未准备完成" }
            val loader = requireNotNull(bundleLoader) { "Base Provider 缺少 Bundle Loader" }
            // miniId and bundleLoaded change only after the loader returns without throwing.
            loader.loadSplitBundle(targetMiniId, split)
            miniId = targetMiniId
            bundleLoaded = true
            activeSinceNanos = System.nanoTime()
            null
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            if (!destroyed.get()) {
                state = ProviderState.FAILED
            }
            GlobalHolder.sharedInstance?.error(
                "RNInstanceProvider",
                "load business bundle failure miniId=$targetMiniId, instanceKey=$instanceKey",
                error
            )
            RaltaVexError(
                errorStage = "instance_attach",
                errorCode = "instance_attach_failed",
                exceptionType = error::class.java.simpleName
            )
        }
    }

    /**
     * Exceptions are ignored after destroy. Otherwise crashed stays true from then on, so canReuse
     * can never return true again.
     */
    override fun handleException(e: Exception) {
        if (destroyed.get()) {
            return
        }
        crashed.set(true)
        state = ProviderState.FAILED
        exceptionHandler?.handleException(e)
    }
}
