/*
 * Abstract bridge activity that routes once per intent after it resumes and finishes itself when
 * routing ends. onCreate, onStart and onResume pass through MallRNBridgeActivityBoostWeaver, which
 * calls back into the matching invokeOn* method to run the real super call. The generation counter
 * is bumped by onPostResume, onNewIntent and onDestroy; each routing attempt captures it as a
 * session, and posted tasks and the navigator's guard act only while that session is still
 * current. onPostResume parses a Postcard from the intent and finishes early on a bad or missing
 * route. Otherwise it wires navigation, intercept and login callbacks around one navigator and
 * starts the login flow.
 */
package com.torveria.duapp.modules.du_mall_common.router

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.router.RouterHelper
import app.router.ServiceLocator
import com.alibaba.android.arouter.facade.Postcard
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.helper.LoginHelper
import kotlin.jvm.internal.Ref

abstract class MallRNBridgeActivity : AppCompatActivity() {

    /**
     * Routing session counter; a captured value stays current only until the next bump.
     */
    @JvmField
    var generation = 0
    /**
     * True when the current intent has not been routed yet; onNewIntent sets it again.
     */
    @JvmField
    var needsRoute = true

    // Lifecycle calls are timed by MallRNBridgeActivityBoostWeaver, which calls back into invokeOn*.
    override fun onCreate(savedInstanceState: Bundle?) {
        MallRNBridgeActivityBoostWeaver.weaveOnCreate(this, savedInstanceState)
    }

    override fun onStart() {
        MallRNBridgeActivityBoostWeaver.weaveOnStart(this)
    }

    override fun onResume() {
        MallRNBridgeActivityBoostWeaver.weaveOnResume(this)
    }

    /**
     * Public so the weaver can run the real super call between its two timestamps.
     */
    fun invokeOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun invokeOnStart() {
        super.onStart()
    }

    fun invokeOnResume() {
        super.onResume()
    }

    /**
     * Bumping first makes every pending task or navigator guard of this instance see its session
     * as stale.
     */
    final override fun onDestroy() {
        generation++
        super.onDestroy()
    }

    final override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets the next onPostResume parse the new intent rather than
        // the one the activity was started with.
        setIntent(intent)
        generation++
        needsRoute = true
    }

    final override fun onPostResume() {
        super.onPostResume()
        if (!needsRoute) return

        // Cleared before any work, so a later resume without a new intent does not route again.
        needsRoute = false
        generation++
        val session = generation
        // Shared with every callback for this session. It stays empty unless parsing yields a
        // postcard, so early failure results carry an empty path.
        val routePathRef = Ref.ObjectRef<String>().apply { element = "" }
        val postcard = try {
            parsePostcard(intent).also { parsed ->
                if (parsed != null) {
                    routePathRef.element = parsed.path.orEmpty()
                }
            }
        } catch (error: Exception) {
            // A parse exception still ends the session: the posted task finishes the activity if
            // this session is current.
            postRouteResult(
                session = session,
                activity = this,
                detail = "invalid_route: ${error.javaClass.simpleName}",
                routePathRef = routePathRef,
                routeSucceeded = true
            )
            return
        }
        if (postcard == null) {
            postRouteResult(
                session = session,
                activity = this,
                detail = "missing_route",
                routePathRef = routePathRef,
                routeSucceeded = true
            )
            return
        }

        // All three callbacks capture the same session number and path holder, and the login
        // callback wraps the intercept callback.
        val navigationCallback = NavigationResultCallback(
            activity = this,
            reasonRef = routePathRef,
            requestId = session
        )
        // Guard the navigator checks before acting, so navigation for a stale session is dropped.
        val navigator = MallRNRouteNavigator(this, navigationCallback) {
            isSessionActive(this, session)
        }
        val routeInterceptCallback = RouteInterceptCallback(
            reasonRef = routePathRef,
            activity = this,
            requestId = session,
            navigator = navigator
        )
        val loginCallback = LoginResultCallback(
            requestId = session,
            postcard = postcard,
            callback = routeInterceptCallback,
            activity = this,
            navigator = navigator,
            reasonRef = routePathRef
        )

        // Any exception from the service lookups, listener registration or showing login posts a
        // login_failed result with the exception's class name.
        runCatching {
            ServiceLocator.getLoginService()
            // Login is only started when a login service implementation is registered
            if (ServiceLocator.getAccountService() != null) {
                // The listener is registered before the login screen is shown, so it is in place
                // when the login flow reports back.
                ServiceLocator.getAccountService().addLoginListener(loginCallback)
                LoginHelper.showLogin(this, LoginHelper.LoginTipsType.TYPE_EMPTY)
            }
        }.onFailure { error ->
            postRouteResultDefault(
                activity = this,
                routePathRef = routePathRef,
                session = session,
                detail = "login_failed: ${error.javaClass.simpleName}"
            )
        }
    }

    companion object {
        const val FLAG_NONE = 0

        /**
         * Builds a Postcard from the intent, or returns null when no usable route path can be
         * found.
         */
        private fun parsePostcard(intent: Intent?): Postcard? {
            if (intent == null) return null
            // Works on a copy of the extras, or an empty Bundle when the intent has none, and
            // passes that bundle on to the Postcard.
            val extras = intent.extras?.let { Bundle(it) } ?: Bundle()
            val pathFromExtra = extras.get("NTeRQWvye18AkPd6G") as? String
            val path = pathFromExtra?.takeIf { it.isNotBlank() }

            // A non-blank string extra under the first key takes precedence over the intent's data
            // URI.
            val uri = if (path != null) {
                Uri.parse(path) ?: intent.data
            } else {
                intent.data
            }

            // A non-blank string extra under the second key wins; otherwise the URI path is used
            // with a leading /router removed, e.g. /router/mall/detail becomes /mall/detail.
            val routePath = (extras.get("WMXdMXzP1i2XGpD9m") as? String)
                ?.takeIf { it.isNotBlank() }
                ?: uri?.path
                    ?.removePrefix("/router")
                    ?: return null

            // The group is the first path segment: /mall/detail gives mall. A path of mall/detail
            // gives a group of detail but fails the leading-slash check, and an empty path gives a
            // blank group; both return null.
            val group = routePath.substringAfter("/").substringBefore("/")
            if (!routePath.startsWith("/") || group.isBlank()) return null

            return Postcard(routePath, group, uri, extras)
        }

        fun postRouteResultDefault(
            activity: MallRNBridgeActivity,
            routePathRef: Ref.ObjectRef<String>,
            session: Int,
            detail: String?
        ) {
            postRouteResult(
                session = session,
                activity = activity,
                detail = detail,
                routePathRef = routePathRef,
                routeSucceeded = false
            )
        }

        /**
         * Always posts to the main thread, even when called there, so the finish check runs on a
         * later pass of the main thread.
         */
        fun postRouteResult(
            session: Int,
            activity: MallRNBridgeActivity,
            detail: String?,
            routePathRef: Ref.ObjectRef<String>,
            routeSucceeded: Boolean
        ) {
            DuThreadPool.postToMainThread(
                RedirectCompleteTask(
                    session = session,
                    activity = activity,
                    detail = detail,
                    routePathRef = routePathRef,
                    routeSucceeded = routeSucceeded
                )
            )
        }

        /**
         * For example, with session 3 captured, a new intent moves generation to 4 and this
         * returns false, as it does once the activity is finishing or destroyed.
         */
        fun isSessionActive(
            activity: MallRNBridgeActivity,
            session: Int
        ): Boolean {
            return activity.generation == session &&
                !activity.isFinishing &&
                !activity.isDestroyed
        }

        fun navigateOrRedirect(
            navigator: MallRNRouteNavigator,
            activity: MallRNBridgeActivity,
            routePathRef: Ref.ObjectRef<String>,
            session: Int,
            postcard: Postcard
        ) {
            // The destination is read only after completeRoute has been called on the postcard.
            RouterHelper.completeRoute(postcard)
            val destination = postcard.destination
            // A missing destination, or one that is this bridge class or a subclass, ends the
            // session by finishing instead of opening another bridge.
            if (destination == null || MallRNBridgeActivity::class.java.isAssignableFrom(destination)) {
                postRouteResult(
                    session = session,
                    activity = activity,
                    detail = "redirect_to_bridge",
                    routePathRef = routePathRef,
                    routeSucceeded = true
                )
                return
            }
            NavigateRedirectAction(postcard, navigator).invoke()
        }
    }

    private class RedirectRunnable(
        private val postcard: Postcard,
        private val activity: MallRNBridgeActivity,
        private val session: Int,
        private val routePathRef: Ref.ObjectRef<String>,
        private val navigator: MallRNRouteNavigator
    ) : Runnable {

        override fun run() {
            if (!isSessionActive(activity, session)) return
            navigateOrRedirect(navigator, activity, routePathRef, session, postcard)
        }
    }

    /**
     * Main-thread task that finishes the activity only while its session is current and the
     * activity is not already finishing or destroyed. A task from an older session does nothing,
     * so it cannot close an activity that is now routing a newer intent.
     */
    private class RedirectCompleteTask(
        private val session: Int,
        private val activity: MallRNBridgeActivity,
        private val detail: String?,
        private val routePathRef: Ref.ObjectRef<String>,
        private val routeSucceeded: Boolean
    ) : Runnable {

        override fun run() {
            val currentActivity = activity
            if (currentActivity.generation == session &&
                !currentActivity.isFinishing &&
                !currentActivity.isDestroyed
            ) {
                currentActivity.finish()
            }
        }
    }
}
