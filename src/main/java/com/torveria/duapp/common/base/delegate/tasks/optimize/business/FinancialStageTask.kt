/*
 * Registers the financial-stage SDK's host bindings at startup, in the processes this task lists.
 * onTaskRun builds a FinancialStageConfig from nested adapter classes; each adapter implements one
 * bridge interface by forwarding to the app's router, analytics, remote config, Fenriria loader,
 * pay service or service locator. It then stores the application and config on FinancialStageKit
 * and records screen dimensions in DimenUtils. Several adapters read FinancialStageKit.config when
 * they are called, so they depend on onTaskRun having already run. Adapters that need main-thread
 * delivery use the companion MainThreadRunner.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.business

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.util.ArrayMap
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import app.bridge.ActivityResultHandler
import app.bridge.ConfigStore
import app.bridge.ContextStarter
import app.bridge.EventSender
import app.bridge.Launcher
import app.bridge.LoadCallback
import app.bridge.PaySelectorShower
import app.bridge.PermissionChecker
import app.bridge.Tracker
import app.bridge.UrlResolver
import app.bridge.WebNavigator
import app.client.FinancialStageConfig
import app.router.RouterHelper
import app.router.ServiceLocator
import app.task2.TaskBootstrap
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.web.webservice.IDuWebViewComponent
import com.torveria.duapp.libs.fenriria.Fenriria
import com.torveria.duapp.libs.fenriria.listener.FenririaListener
import com.torveria.duapp.libs.fenriria.model.FenririaEntry
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.api.config.BizIdentity
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.router.model.PaySelectorDialogFinanceSourceModel
import com.torveria.duapp.modules.router.service.IFinanceService
import com.torveria.duapp.modules.router.service.IPayService
import com.torveria.duapp.modules.router.service.preload.IMyWalletPreloadService
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class FinancialStageTask(val application: Application) : TaskBootstrap(application, "FinancialStageTask", false) {

    /**
     * Returns the three process names this task targets: the main process and two colon-suffixed
     * sub-processes.
     */
    override fun executeProcess(): Array<String> {
        return arrayOf("com.melnetec.seller", "com.melnetec.seller:plugin", "com.melnetec.seller:ar")
    }

    override fun onTaskRun(processName: String) {
        // The arguments are positional, so their order must match FinancialStageConfig's
        // constructor. Two pairs share a type (two PermissionChecker and two ActivityResultHandler
        // adapters), so swapping either pair would still compile but would route calls to the
        // wrong loader.
        val config = FinancialStageConfig(
            BizIdentity.DE_WU,
            PageNavigator(),
            OrderNavigator(),
            AnalyticsTracker(),
            EventReporter(),
            soLoadInterceptorImpl(),
            wbFaceAuthSoLoadInterceptorImpl(),
            FenririaLoaderAlt(),
            FenririaLoader(),
            FinanceNavigator(),
            WebPageOpener(),
            StringTransformer(),
            ConfigAccessor(),
            PayDialogLauncher()
        )
        // These are assigned before any SDK call can happen through the adapters. PageNavigator
        // and FinanceNavigator read FinancialStageKit.config at call time and silently skip
        // reporting while it is null.
        FinancialStageKit.application = application
        FinancialStageKit.config = config
        // Store the screen size with the shorter side as width
        val metrics = DisplayMetrics()
        (application.getSystemService("window") as WindowManager).defaultDisplay.getMetrics(metrics)
        val heightPixels = metrics.heightPixels
        val widthPixels = metrics.widthPixels
        // For example, a 1080x2340 portrait screen and a 2340x1080 landscape one both give
        // widthPixels 1080 and heightPixels 2340. Equal sides take the else branch, which stores
        // the same values.
        if (heightPixels > widthPixels) {
            DimenUtils.widthPixels = widthPixels
            DimenUtils.heightPixels = heightPixels
        } else {
            DimenUtils.widthPixels = heightPixels
            DimenUtils.heightPixels = widthPixels
        }
        DimenUtils.appContext = application
        val density = application.resources.displayMetrics.density
        DimenUtils.displayMetrics = application.resources.displayMetrics
        // The flag is set only after every DimenUtils field above has been filled.
        DimenUtils.initialized = true
    }

    internal class PageNavigator : EventSender {
        override fun sendEvent(
            context: Context?,
            url: String?,
            pageTitle: String?
        ) {
            // A null url becomes "" and fails to parse. OkHttp's toHttpUrlOrNull also returns null
            // for malformed or non-http(s) URLs, so custom-scheme links are reported too. The
            // stack trace of a fresh Throwable records the caller path. The report does not stop
            // the navigation below.
            if ((url ?: "").toHttpUrlOrNull() == null) {
                val stackTraceString = Log.getStackTraceString(Throwable())
                FinancialStageKit.config?.soLoadTask?.onSuccess(
                    "finance_url_null",
                    mapOf("String1" to "showWebPage", "String2" to stackTraceString, "String3" to url)
                )
            }
            RouterHelper.openBrowserWithTitle(context, url, pageTitle)
        }
    }


    internal class ConfigAccessor : ConfigStore {
        /**
         * All keys are looked up in the fixed "du_pay" namespace, with the caller's default passed
         * through.
         */
        override fun getString(key: String, default: String): String {
            return RemoteConfigHelper.getString("du_pay", key, default)
        }

        /**
         * The cast is unchecked, so the returned value is typed only as far as typeClass and
         * default agree.
         */
        @Suppress("UNCHECKED_CAST")
        override fun getValue(key: String, typeClass: Class<*>, default: Any?): Any? {
            return RemoteConfigHelper.getObject("du_pay", key, typeClass as Class<Any?>, default)
        }
    }

    internal class FenririaLoaderAlt : ActivityResultHandler {
        override fun handleResult(activity: Activity?, callback: (Boolean, String) -> Unit) {
            // A success yields the first order number, or "" when the list is null or empty, so an
            // empty result is indistinguishable from a blank order number. transContents is
            // ignored, and a null error message becomes "".
            Fenriria.load(true, activity, object : FenririaListener() {
                override fun onSuccess(orderNos: MutableList<String>?, transContents: MutableList<FenririaEntry>?) {
                    callback(true, orderNos?.firstOrNull() ?: "")
                }

                override fun onError(message: String?) {
                    callback(false, message ?: "")
                }
            }, "430240fc469a37acdd42ad8e6b836905")
        }
    }
    internal class PayDialogLauncher : PaySelectorShower {
        override fun showPaySelector(
            activity: Activity, requestCode: Int, tradeNo: String?,
            source: String?, callbackSource: PaySelectorDialogFinanceSourceModel?,
            listener: IPayService.ResultCallback?, dismissListener: DialogInterface.OnDismissListener?
        ) {
            // The argument between listener and dismissListener is always passed as null.
            ServiceLocator.getPayService().showPaySelectorWithFinance(activity, requestCode, tradeNo, source,callbackSource, listener, null, dismissListener)
        }
    }

    internal class AnalyticsTracker : Tracker {
        override fun trackAsync(
            eventName: String,
            operationId: String,
            actionId: String,
            attributes: ((ArrayMap<String, Any?>) -> Unit)?
        ) {
            // The map is created with capacity 8. current_page and block_type are added only when
            // non-empty. attributes runs last, so it can add keys or overwrite those two.
            PeldalioAnalyzeFactory.trackEvent(
                eventName,
                ArrayMap<String, Any?>(8).apply {
                    if (operationId.isNotEmpty()) {
                        put("current_page", operationId)
                    }
                    if (actionId.isNotEmpty()) {
                        put("block_type", actionId)
                    }
                    attributes?.invoke(this)
                }
            )
        }

        override fun track(
            eventName: String,
            operationId: String,
            actionId: String,
            attributes: ((ArrayMap<String, Any?>) -> Unit)?
        ) {
            PeldalioAnalyzeFactory.trackEvent(
                eventName,
                ArrayMap<String, Any?>(8).apply {
                    if (operationId.isNotEmpty()) {
                        put("current_page", operationId)
                    }
                    if (actionId.isNotEmpty()) {
                        put("block_type", actionId)
                    }
                    attributes?.invoke(this)
                }
            )
        }

        /**
         * Works like track but never sets block_type; only current_page and the caller's
         * attributes go into the event.
         */
        override fun trackDefault(
            attributes: ((ArrayMap<String, Any?>) -> Unit)?,
            eventName: String,
            operationId: String
        ) {
            PeldalioAnalyzeFactory.trackEvent(
                eventName,
                ArrayMap<String, Any?>(8).apply {
                    if (operationId.isNotEmpty()) {
                        put("current_page", operationId)
                    }
                    attributes?.invoke(this)
                }
            )
        }
    }

    internal class FinanceNavigator : WebNavigator {
        override fun openLogin(activity: Activity) {
            // Passing a request code to ARouter's navigation(activity, code) starts the page for a
            // result, so the outcome returns to the given activity's onActivityResult.
            ARouter.getInstance().build("/account/SelectIdOtherVerifyWayActivity").navigation(activity, 10000)
        }

        override fun openPage(activity: Activity, url: String) {
            // Only the empty string is checked here, unlike PageNavigator's URL parse. An empty
            // url is reported and still passed to the router.
            if (url.isEmpty()){
                val stackTraceString = Log.getStackTraceString(Throwable())
                FinancialStageKit.config?.soLoadTask?.onSuccess(
                    "finance_url_null",
                    mapOf("String1" to "navigator", "String2" to stackTraceString, "String3" to url)
                )
            }
            RouterHelper.openUrlInActivity(activity, url)
        }

        override fun createWebView(url: String): IDuWebViewComponent {
            return ServiceLocator.getWebService().createDuWebViewComponent(url)
        }

        /**
         * Builds an explicit Intent from the route's destination class and copies its extras, so
         * the caller can start it however it needs.
         */
        override fun createIntent(context: Context): Intent {
            // Build an explicit intent from the route's destination and extras
            val postcard: Postcard = RouteBuilder.buildPostcard("/merchantCashLoan/MClLicenseCameraActivity")
            val intent = Intent(context, postcard.destination)
            intent.putExtras(postcard.extras)
            return intent
        }

        override fun isAvailable(): Boolean {
            // Availability is delegated to the wallet preload service's isPreloaded state.
            return ServiceLocator.getService(IMyWalletPreloadService::class.java).isPreloaded()
        }

        override fun createDialog(fragmentManager: FragmentManager?, title: String?, content: String?, style: Int, autoDismiss: Boolean): AppCompatDialogFragment {
            return ServiceLocator.getService(IFinanceService::class.java).showBrowserDialog(fragmentManager, title, content, style, autoDismiss)
        }
    }

    internal class FenririaLoader : ActivityResultHandler {
        override fun handleResult(activity: Activity?, callback: (Boolean, String) -> Unit) {
            // Same success and error mapping as FenririaLoaderAlt, but using a named listener
            // class and a different key string.
            val CODE = "6738840eed000296541894c74144110f"
            Fenriria.load(true, activity, FenririaCallback(callback), CODE)
        }

        internal class FenririaCallback(val callback: (Boolean, String) -> Unit) : FenririaListener() {
            override fun onError(message: String?) {
                callback(false, message ?: "")
            }

            override fun onSuccess(orderNos: MutableList<String>?, transContents: MutableList<FenririaEntry>?) {
                // Only the first order number is forwarded; with a null or empty list the callback
                // still receives true with "".
                callback(true, orderNos?.firstOrNull() ?: "")
            }
        }
    }

    /**
     * Success always reports an empty string, and both outcomes are delivered through
     * MainThreadRunner.
     */
    internal class soLoadInterceptorImpl : PermissionChecker {
        override fun checkPermission(activity: Activity?, callback: (Boolean, String) -> Unit) {
            Fenriria.load(true, activity, object : FenririaListener() {
                override fun onSuccess(orderNos: MutableList<String?>?, transContents: MutableList<FenririaEntry?>?) {
                    // Results are marshalled onto the main thread here. The FenririaLoader and
                    // FenririaLoaderAlt callbacks instead run on whatever thread the listener fires
                    // on.
                    MainThreadRunner.runOnMainThread { callback(true, "") }
                }

                override fun onError(message: String?) {
                    MainThreadRunner.runOnMainThread { callback(false, message ?: "") }
                }
            }, "f84420c072cf77945e795d9c5cde6a92")
        }
    }

    internal class OrderNavigator() : ContextStarter {
        override fun open(context: Context, orderId: String) {
            // The order id travels under the "orderNo" extra, and navigation starts from the given
            // context.
            ARouter.getInstance()
                .build("/order/buyer/OrderDetail")
                .withString("orderNo", orderId)
                .navigation(context)
        }
    }

    class wbFaceAuthSoLoadInterceptorImpl : PermissionChecker {
        override fun checkPermission(activity: Activity?, callback: (Boolean, String) -> Unit) {
            // Passes five key strings after the listener. As in soLoadInterceptorImpl, both
            // outcomes are delivered on the main thread and success carries an empty string.
            Fenriria.load(true, activity, object : FenririaListener() {
                override fun onSuccess(orderNos: MutableList<String?>?, transContents: MutableList<FenririaEntry?>?) {
                    MainThreadRunner.runOnMainThread { callback(true, "") }
                }

                override fun onError(message: String?) {
                    MainThreadRunner.runOnMainThread { callback(false, message ?: "") }
                }
            }, "4ef8d8f79443f54450cb373c0234bbb1",
                "797ea4e1342f6f3ceaae20019e2b0b62",
                "51729d0a1ca293b5e62ad6982e8e1856",
                "bf44eeba6638a1e695e2208c0b7dc09d",
                "846cd0bd220d1846595713281202613f"
                )
        }
    }

    internal class StringTransformer : UrlResolver {
        override fun resolve(url: String, default: String): String {
            // The incoming url string is used as the experiment key, and default is passed through
            // to AbTestManager.
            return AbTestManager.getStringValue(url, default)
        }
    }


    internal class WebPageOpener : Launcher {
        override fun launch(context: Context?, url: String?) {
            // Opens the url with no extra bundle.
            RouterHelper.openUrlWithBundle(context, url, null)
        }
    }

    internal class EventReporter : LoadCallback {
        override fun onSuccess(eventName: String?, data: Map<String, String?>?) {
            // Success events go to the mall monitor under the caller's event name and data.
            BM.mall().logEvent(eventName, data)
        }

        override fun onError(data: Exception?) {
            // Every error is logged under the single name "finance_common_error", with the
            // exception attached.
            BM.mall().logError("finance_common_error", data)
        }
    }

    /**
     * Naming the companion MainThreadRunner lets the nested adapters call
     * MainThreadRunner.runOnMainThread directly.
     */
    companion object MainThreadRunner {
        // Runs the block directly on the main thread, otherwise posts it there
        fun runOnMainThread(block: () -> Unit) {
            // On the main thread the block runs synchronously before this returns. From any other
            // thread it is posted and runs later, so callers cannot assume it has finished when
            // this returns.
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                block()
            } else {
                DuThreadPool.postToMainThread(Runnable { block() })
            }
        }
    }
}
