/*
 * Builds a React Native ReactInstanceManager for a mini app and suspends until starting it
 * produces a result. create checks readiness, swaps the request's exception handler for one tied
 * to a shared CompletableDeferred, builds the manager through the companion and passes it to
 * startAndAwait. startAndAwait registers a listener on that same deferred, starts context creation
 * on the UI thread, and destroys the manager at most once on failure or cancellation. The
 * readiness check and the UI dispatcher are constructor parameters, so both can be replaced.
 */
package com.torveria.duapp.modules.rn.newruntime.adapter.instance

import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.common.LifecycleState
import com.facebook.react.defaults.DefaultTurboModuleManagerDelegate
import com.facebook.react.shell.MainPackageConfig
import com.facebook.react.shell.MainReactPackage
import com.facebook.react.views.text.ReactFontManager
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.mini.MiniReactInstanceHelper
import com.torveria.duapp.modules.rn.mini.MiniReactPackage
import com.torveria.duapp.modules.rn.net.NetHelper
import com.swmansion.gesturehandler.RNGestureHandlerPackage
import com.swmansion.reanimated.IReanimatedPackageBinder
import com.swmansion.reanimated.ReanimatedPackage
import com.swmansion.rnscreens.RNScreensPackage
import com.th3rdwave.safeareacontext.SafeAreaContextPackage
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import app.pagerview.PagerViewPackage
import app.rn.InstanceRuntimeFactory
import app.rn.ReactInstanceCreateRequest
import app.rn.ReactInstanceResult
import svg.SvgReactPackage
import com.torveria.duapp.modules.rn.models.FontFamilyModel

class DefaultReactInstanceManagerFactory(
    @JvmField val isReady: () -> Boolean = {
        MiniReactInstanceHelper.miniInitialized
    },
    @JvmField val runOnUi: (() -> Unit) -> Unit = { action ->
        if (UiThreadUtil.isOnUiThread()) {
            action()
        } else {
            UiThreadUtil.runOnUiThread(CallbackRunnable(action))
        }
    }
) : InstanceRuntimeFactory {
    override suspend fun create(request: ReactInstanceCreateRequest): ReactInstanceResult {
        // Failing here returns before any manager exists, so there is nothing to destroy.
        if (!isReady()) {
            return ReactInstanceResult.Failure(
                errorCode = "runtime_not_ready",
                cause = null
            )
        }

        // Shared by the exception handler and the init listener; whichever completes it first
        // decides the result, since later complete calls return false.
        val waiter = CompletableDeferred<ReactInstanceResult>()
        // Native and JS exceptions are routed through a handler that can fail the pending start
        val wrappedRequest = ReactInstanceCreateRequest(
            request.miniId,
            request.loader,
            request.useDeveloperSupport,
            request.jsMainModulePath,
            ExceptionReportingHandler(request.exceptionHandler, waiter, this),
            request.currentActivity,
            request.devRimReference
        )
        // A throwing builder becomes instance_create_failed, and the non-local return exits create
        // straight from the getOrElse lambda.
        val instanceManager = runCatching { createReactInstanceManager(wrappedRequest) }
            .getOrElse {
                return ReactInstanceResult.Failure(
                    errorCode = "instance_create_failed",
                    cause = it
                )
            }
        // A weak reference lets the dev holder see the manager without keeping it reachable after
        // destroy.
        request.devRimReference?.instanceManagerRef = WeakReference(instanceManager)
        return startAndAwait(instanceManager, waiter)
    }

    override fun destroy(manager: ReactInstanceManager) {
        runOnUi {
            manager.destroy(DestroyInstanceRunnable(manager, this))
        }
    }

    suspend fun startAndAwait(
        manager: ReactInstanceManager,
        waiter: CompletableDeferred<ReactInstanceResult>
    ): ReactInstanceResult {
        // Guards against double teardown, for example when cancellation destroys the manager
        // before the posted UI block runs and that block then finds the deferred inactive and
        // calls destroyOnce again, which is then a no-op.
        val destroyed = AtomicBoolean(false)
        val destroyOnce = {
            if (destroyed.compareAndSet(false, true)) {
                destroy(manager)
            }
            Unit
        }
        val listener = ReactContextInitListener(waiter, manager)
        // Added before context creation starts so an early initialization event is not missed.
        manager.addReactInstanceEventListener(listener)

        return try {
            runOnUi {
                // If a handler error or cancellation already completed the deferred before this
                // block ran, no context is started and the manager is torn down instead.
                if (!waiter.isActive) {
                    destroyOnce()
                } else try {
                    manager.createReactContextInBackground()
                } catch (e: Exception) {
                    waiter.complete(
                        ReactInstanceResult.Failure(
                            errorCode = "instance_create_failed",
                            cause = e
                        )
                    )
                }
            }
            // A Failure from any source destroys the manager; a success returns it alive to the
            // caller, which then owns its teardown.
            waiter.await().also { result ->
                if (result is ReactInstanceResult.Failure) {
                    destroyOnce()
                }
            }
        } catch (cancelled: CancellationException) {
            // Cancelling the deferred turns any later completion into a no-op, and rethrowing
            // keeps coroutine cancellation propagating.
            waiter.cancel(cancelled)
            destroyOnce()
            throw cancelled
        } finally {
            // Runs on every exit path, so the manager keeps no listener pointing at this deferred.
            manager.removeReactInstanceEventListener(listener)
        }
    }

    companion object {
        // Custom fonts are registered only once per process
        @JvmField
        val fontsRegistered = AtomicBoolean(false)

        @JvmStatic
        fun createReactInstanceManager(request: ReactInstanceCreateRequest): ReactInstanceManager {
            // Only the call that flips the flag from false to true gets the factory; every other
            // call gets null and skips the typeface loop.
            val fontFactory = if (fontsRegistered.compareAndSet(false, true)) {
                MiniApi.fontFamilyFactory
            } else {
                null
            }
            (fontFactory?.createPackages(MiniApi.application) as List<FontFamilyModel>?)?.forEach { creator ->
                ReactFontManager.getInstance().setTypeface(creator.name, creator.style, creator.typeface)
            }

            val config = MiniApi.config.imageConfig
            // Fresco config falls back in order: the explicit pipeline config, then the one built
            // by the image lambda, then the shared NetHelper value.
            val mainPackage = MainReactPackage(
                MainPackageConfig.Builder()
                    .setFrescoConfig(config.imagePipelineConfig ?: config.image?.invoke() ?: NetHelper.imagePipelineConfig.value)
                    .setFrescoClearOnDestroy(config.pipelineConfig)
                    .build()
            )
            // Packages are added to the builder in this order; ReanimatedPackage is given
            // mainPackage.
            val reactPackages = listOf<ReactPackage>(
                mainPackage,
                MiniReactPackage(),
                RNGestureHandlerPackage(),
                RNCWebViewPackage(),
                SvgReactPackage(),
                SafeAreaContextPackage(),
                RNScreensPackage(),
                PagerViewPackage(),
                ReanimatedPackage(mainPackage)
            )
            val builder = ReactInstanceManager.builder()
                .setApplication(MiniApi.application)
                .setJSMainModulePath(request.jsMainModulePath ?: "index")
                .setUseDeveloperSupport(request.useDeveloperSupport)
                .setRedBoxHandler(null)
                .setJavaScriptExecutorFactory(null)
                .setJSIModulesPackage(null)
                .setDestroyOnException(false)
                .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
                .setCurrentActivity(request.currentActivity)
                .setNativeModuleCallExceptionHandler(request.exceptionHandler)
                .setJSExceptionHandler(request.exceptionHandler)

            // The loader is set only when one was supplied; otherwise the builder keeps its own
            // default.
            request.loader?.let { builder.setJSBundleLoader(it) }
            for (reactPackage in reactPackages) {
                builder.addPackage(reactPackage)
            }
            val instanceManager = builder
                .setReactPackageTurboModuleManagerDelegateBuilder(DefaultTurboModuleManagerDelegate.Builder())
                .build()
            // Binding needs the built manager, so it has to follow build().
            for (reactPackage in reactPackages) {
                if (reactPackage is IReanimatedPackageBinder) {
                    reactPackage.bindReactInstance(instanceManager)
                }
            }
            return instanceManager
        }
    }
}
