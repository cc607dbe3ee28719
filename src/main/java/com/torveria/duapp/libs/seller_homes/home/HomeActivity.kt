/*
 * Hosts the seller home screen: a bottom tab bar whose tabs each hold a hosted page fragment, plus
 * the login, account-switch and logout handling around it. onCreate wires update checking,
 * notification channels and questionnaires, then initView either sends a logged-out user to login
 * or rebuilds the tabs from the view model's navigate items. Tab switching is driven only by the
 * view model's currentSelectedTab LiveData, whose observer adds, shows, hides and lifecycle-caps
 * fragments. Events from the app bus (login, reload, account switch, push messages, badge and
 * tab-bar changes) call back into the same session and initView methods, so initView must stay
 * safe to run many times. Push and assistant intents arrive through onCreate, onNewIntent and
 * onPostResume and are consumed once by removing their extras.
 */
package com.torveria.duapp.libs.seller_homes.home

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.app.NotificationManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.base.BaseEvent
import com.torveria.duapp.common.event.NetLogoutEvent
import com.torveria.duapp.common.event.NoticeRedInfoEvent
import com.torveria.duapp.common.extension.isFragmentAlive
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.helper.NetworkLogAspect
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.dulogger.DuLogUploadManager
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.helper.update.BackgroundDownloadStrategy
import com.torveria.duapp.common.helper.update.DefaultUpdateCallback
import com.torveria.duapp.common.helper.update.DownloadTrackingCallback
import com.torveria.duapp.common.helper.update.DuUpdateCompatClient
import com.torveria.duapp.common.helper.update.InstallDialogProvider
import com.torveria.duapp.common.helper.update.NoviceProtectionFilter
import com.torveria.duapp.common.helper.update.UpdateCallback2
import com.torveria.duapp.common.helper.update.UpdateCompatRequestDispatcher
import com.torveria.duapp.common.helper.update.UpdateDialogNotifier
import com.torveria.duapp.common.helper.update.UpdateInfoRequestTask
import com.torveria.duapp.common.helper.update.UpdateParser
import com.torveria.duapp.common.helper.update.UpdatePlugin
import com.torveria.duapp.common.helper.update.UpdateProgressValue
import com.torveria.duapp.common.helper.update.UpdateRequestTask
import com.torveria.duapp.common.helper.update.UpdateResponseParser
import com.torveria.duapp.common.manager.NotifyManager
import com.torveria.duapp.common.utils.AppVersionInfo
import com.torveria.duapp.common.utils.ApplicationMarketUtils
import com.torveria.duapp.common.utils.CarrierUtils
import com.torveria.duapp.common.utils.MapUtils
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.TrackUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.seller_common.floating.AppFloatingManager
import com.torveria.duapp.libs.seller_common.floating.RemoveFloatingViewTask
import com.torveria.duapp.libs.seller_homes.common.SellerBaseActivity
import com.torveria.duapp.libs.seller_homes.common.event.SwitchAccountEvent
import com.torveria.duapp.modules.du_mall_common.extension.postDelaySafely
import com.torveria.duapp.libs.seller_homes.common.helper.FixedNotificationHelper
import com.torveria.duapp.libs.seller_homes.common.helper.OomAdjTask
import com.torveria.duapp.libs.seller_homes.common.helper.ShowReviewRecorder
import com.torveria.duapp.libs.seller_homes.common.helper.SwitchAccountHelper
import com.torveria.duapp.libs.seller_homes.common.model.FixNotificationModel
import com.torveria.duapp.libs.seller_homes.common.model.NotificationModel
import com.torveria.duapp.libs.seller_homes.common.notification.ChannelDescriptionSetter
import com.torveria.duapp.libs.seller_homes.common.notification.ChannelFactory
import com.torveria.duapp.libs.seller_homes.common.notification.NotificationManagerProvider
import com.torveria.duapp.libs.seller_homes.common.service.FixedNotification
import com.torveria.duapp.libs.seller_homes.common.service.SellerHomeService
import com.torveria.duapp.libs.seller_homes.common.widget.dialog.MallCommonDialogHelper
import com.torveria.duapp.libs.seller_homes.common.widget.dialog.MallDialogBasicModel
import com.torveria.duapp.libs.seller_homes.customerservice.CustomerServiceNavigator
import com.torveria.duapp.libs.seller_homes.home.fragment.HomeFragment
import com.torveria.duapp.libs.seller_homes.home.model.CheckPushAccountResult
import com.torveria.duapp.libs.seller_homes.home.model.HomeBottomNavigateModel
import com.torveria.duapp.libs.seller_homes.home.model.NavigateItemModel
import com.torveria.duapp.libs.seller_homes.home.viewmodel.HomeViewModel
import com.torveria.duapp.libs.seller_homes.popup.TouchPageHelper
import com.torveria.duapp.libs.seller_homes.qsn.QsnHelper2
import com.torveria.duapp.modules.qsn_common.QsnHelper
import com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceAccount
import com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceBroker
import com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceConstants
import com.torveria.duapp.libs.seller_rn.event.ChangeTabEvent
import com.torveria.duapp.libs.seller_rn.event.ClearTokenEvent
import com.torveria.duapp.libs.seller_rn.event.NativeLogoutEvent
import com.torveria.duapp.libs.seller_rn.event.PushMsgEvent
import com.torveria.duapp.libs.seller_rn.event.ReloadHomePageEvent
import com.torveria.duapp.libs.seller_rn.event.SaveAgentIdEvent
import com.torveria.duapp.libs.seller_rn.event.ShowAppMarketEvent
import com.torveria.duapp.libs.update.UpdateStateHolder
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal
import app.appstate.AppStateMonitor
import com.torveria.duapp.modules.jpush.service.MessagingFacade
import com.torveria.duapp.modules.rn.mini.MiniReactMainFragment
import com.torveria.duapp.modules.rn.utils.MiniLog
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.math.max
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import analytics2.CommonAnalyticsParams
import app.log2.AppLogger
import events.EventDispatcher as AppEventBus
import app.config2.ConfigCenter
import app.debug.EnvFlags
import events.ShowDialogEvent
import logging.Logger2
import reminder.ImportMessagePoller
import reminder.TodoNotificationScheduler
import app.router.ServiceLocator
import tracking.DataStatistics
import app.dialog.util.LocalUpdateConfig
import app.dialog.util.TraceUpdateConfig
import app.update.UpdateManager

@Route(path = "/sellerHome/HomePage")
class HomeActivity : SellerBaseActivity() {
    /**
     * Static state shared by every instance of this activity.
     */
    companion object {
        /**
         * Tag of the tab fragment that is currently shown; the tab observer sets it after each
         * commit, initView resets it to null, and onActivityResult and onBackPressed use it to
         * find the visible tab's fragment.
         */
        @JvmField
        var currentTabTag: String? = null

        /**
         * Key of the customer-service tab; badge updates, the overlay-permission prompt and
         * tab-bar visibility rules apply only to this key.
         */
        private const val RECEPTION_KEY = "reception"
    }

    /**
     * True for 2000 ms after the first back press; a second press inside that window exits the
     * app.
     */
    var backPressedOnce = false

    /**
     * When set, the tab observer replaces an existing fragment for the selected tab instead of
     * showing it again; the observer clears it after one replacement, and initView also resets it.
     */
    var needRecreateTab = false
    /**
     * Guards onEvent(NetLogoutEvent) so repeated logout events are ignored until one of the
     * switchAccount callbacks resets it.
     */
    var isLoggingOut = false
    /**
     * Limits the overlay-permission dialog to the first time the reception tab is selected in this
     * activity instance.
     */
    var fixedNotificationShown = false
    /**
     * Set when showCustomerServiceTab runs before navigate items have loaded; the navigate-items
     * observer retries the call.
     */
    var pendingShowCustomerService = false
    /**
     * Set when the broker was not active as the list opened; onEvent(CustomerServiceConstants)
     * then sends the deferred notifyListOpened once.
     */
    var pendingNotifyListOpened = false
    /**
     * Pending preload task on mainHandler; kept so a newer navigate list or onDestroy can cancel
     * it.
     */
    var preloadRunnable: Runnable? = null
    /**
     * View added to the system window manager as an overlay; it is set only after addView
     * succeeds, so onDestroy removes only an attached view.
     */
    private var floatingView: View? = null
    /**
     * Periodic task from the scheduled pool; cancelled before rescheduling and in onDestroy
     * without interrupting a running run.
     */
    private var oomAdjFuture: ScheduledFuture<*>? = null
    private val logTag = "HomeActivity"
    var tabLayout: LinearLayout? = null
    var fromAiAssistant = false
    var aiRouterUrl = ""

    /**
     * View model created on first access through viewModel(), scoped to this activity's store so
     * it survives configuration changes.
     */
    val viewModelLazy = ViewModelLazy(HomeViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

    val messagePoller = ImportMessagePoller()
    /**
     * Tab fragments created by this activity, by tag, in insertion order; initView clears it
     * before rebuilding.
     */
    val tabFragments = LinkedHashMap<String, Fragment>()
    /**
     * Read once when the activity is constructed; later remote-config changes need a new instance
     * to take effect.
     */
    val enablePreloadTab = RemoteConfigHelper.getBoolean("rn_mini", "enable_preload_tab_fragment", true)
    /**
     * Main-thread handler for preload and badge posts; onDestroy drops every pending callback on
     * it.
     */
    val mainHandler = Handler(Looper.getMainLooper())


    /**
     * Sets up the screen, the update pipeline and one-time process-wide helpers; initView runs
     * before the intent is checked so the tab observers exist when the assistant path selects a
     * tab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bus check keeps a recreated activity from registering the same instance twice.
        if (!AppEventBus.getDefault().isRegistered(this)) {
            AppEventBus.getDefault().register(this)
        }
        setContentView(R.layout.activity_home)

        // The floating manager's application and lifecycle callbacks are installed once per
        // process; later instances see a non-null application and skip it.
        if (AppFloatingManager.application == null) {
            AppFloatingManager.application = application
            application.registerActivityLifecycleCallbacks(AppFloatingManager.lifecycleCallbacks)
        }

        tabLayout = findViewById(R.id.tabLayout)
        initView()

        // Launches from the assistant are handled right away; the route they carry is opened in
        // onResume.
        if (intent.getBooleanExtra("fromAiAssistant", false)) {
            handleCustomerServiceOfflinePushMsg(intent)
        }
        val activity = this
        // Passed to update components as a lambda so each reads the page name when it needs it.
        val getPageName = { activity.javaClass.name }

        // The first time the version state reads 1 the current time is stored and reused on every
        // later launch; it stays 0 until then and feeds NoviceProtectionFilter below.
        var invalidStartTime = MmkvUtils.getMMKV(null).getLong("INVALID_UPDATE_START_TIME", 0L)
        if (invalidStartTime == 0L && AppVersionInfo.updateVersionState(this) == 1) {
            invalidStartTime = System.currentTimeMillis()
            MmkvUtils.getMMKV(null).putLong("INVALID_UPDATE_START_TIME", invalidStartTime)
        }
        // Remote update settings come as a JSON string; a parse failure is logged and the compat
        // client keeps its earlier values.
        val updateGrayConfig = ConfigCenter.getModuleConfig("appUpdate")
        val debugGet = ConfigCenter.getConfig().getRandom()
        try {
            val trafficConfig = JSONObject(updateGrayConfig)
            DuUpdateCompatClient.enabled = trafficConfig.optBoolean("global", false)
            // The interval has a 5000 ms floor: a config of 1000 gives 5000, no "interval" key
            // gives 20000, and 30000 stays 30000.
            DuUpdateCompatClient.intervalMillis = max(
                trafficConfig.optLong(
                    "interval",
                    20000L
                ), 5000L
            )
            DuUpdateCompatClient.ratio = trafficConfig.optDouble("range", 1.0)
            UpdateParser.deleteExpireApk = trafficConfig.optBoolean("deleteExpireApk", true)
        } catch (e: JSONException) {
            Logger2.tag("DuUpdateCompatClient").log(updateGrayConfig, e)
        }
        // The request dispatcher and progress state are installed only when the remote "global"
        // flag is on.
        if (DuUpdateCompatClient.enabled) {
            NetworkLogAspect.pointcutListener = UpdateCompatRequestDispatcher()
            UpdateStateHolder.state = UpdateProgressValue(debugGet)
        }
        // Collects every update collaborator in one config: the request and fetch tasks are passed
        // as classes, work runs on the shared thread pool, and the page-name lambda goes to every
        // UI-facing part.
        val localConfig = LocalUpdateConfig().apply {
            silentUpdate = BackgroundDownloadStrategy(true)
            callback = DefaultUpdateCallback()
            task = UpdateRequestTask::class.java
            dialogProvider = InstallDialogProvider(getPageName)
            parser = UpdateParser()
            globalFilter = NoviceProtectionFilter(invalidStartTime)
            responseParser = UpdateResponseParser()
            plugin = UpdatePlugin(getPageName)
            fetcher = UpdateInfoRequestTask::class.java
            executor = DuThreadPool.threadPool
            downloadTrackingCallback = DownloadTrackingCallback(getPageName)
            notifier = UpdateDialogNotifier(true, getPageName)
        }
        val config = TraceUpdateConfig(localConfig)

        // The callback needs the finished config and is then stored back into that config's trace
        // holder, so both steps must come before initWithConfig.
        val callback2 = UpdateCallback2(config, true, false, getPageName)
        config.traceHolder.callback = callback2

        UpdateManager.getInstance().initWithConfig(config)
        DuLogUploadManager.requestUploadConfig(true)
        DuLogUploadManager.registerActivityLifeCycleCallBack(AppStateMonitor.lifecycleCallbacks)
        // Notification channels exist only from API 26, so the channel is created only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = ChannelFactory.createOnlineChannel()
            ChannelDescriptionSetter.applyChannelDescription(channel)
            (NotificationManagerProvider.getNotificationManager(this) as NotificationManager)
                .createNotificationChannel(channel)
        }

        // The static enabled flag makes this block run at most once per process, only for account
        // types 1, 2 and 7, so both questionnaire helpers are registered on the bus once.
        if (!QsnHelper2.enabled) {
            val account = ServiceLocator.getAccountService().userInfo

            if (account.typeId == 1 || account.typeId == 2 || account.typeId == 7) {
                QsnHelper2.configStore.tryFetchInitConfig()
                AppEventBus.getDefault().register(QsnHelper2)
                // the mall pages' questionnaires (bid, cashier, merchant) learn their page ids the same way
                QsnHelper.configStore.fetchInitConfig()
                AppEventBus.getDefault().register(QsnHelper)
                QsnHelper2.enabled = true
            }
        }
    }

    /**
     * Refreshes the reception badge and opens any pending assistant route each time the screen
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        // Posted to the decor view so it runs after the current resume work finishes.
        window.decorView.post { updateReceptionTabBadge() }

        // The route and flag are cleared before posting so a later resume does not navigate again.
        if (fromAiAssistant && aiRouterUrl.isNotEmpty()) {
            val url = aiRouterUrl
            fromAiAssistant = false
            aiRouterUrl = ""
            window.decorView.post {
                ARouter.getInstance().build(Uri.parse(url)).navigation(this)
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Builds the fragment for one tab from the target URL of the matching navigate item; an empty
     * or missing URL is reported and then looked up in an embedded three-tab default list.
     */
    fun createTabFragment(tag: String): HomeFragment {
        val navigateItemList = viewModel().navigateItems.value
        val rawTargetUrl = navigateItemList?.firstOrNull { it.key == tag }?.targetUrl

        // If the tag is not found in the view model items or in the embedded list, the fragment
        // still gets an empty "targetUrl".
        val targetUrl = if (rawTargetUrl.isNullOrEmpty()) {

            BM.mall().trackError(
                "seller_homes_target_url_error",
                mapOf("tab" to tag, "data" to GsonUtils.toJson(viewModel().navigateItems.value))
            )
            val homeBottomNavigateModelLocal =
                GsonHelper.fromJson(
                    "{\n    \"navigateItems\": [\n      {\n        \"unselectedResourceUrl\": \"https://cdn.seller-app.example/node-common/c9d34a2a-a01f-a6ee-dd41-584636883966-96-96.png\",\n        \"name\": \"\u9996\u9875\",\n        \"selectedResourceUrl\": \"https://cdn.seller-app.example/node-common/8696caa7-1ee5-f002-bdfa-aad39f3674fc-96-96.png\",\n        \"targetUrl\": \"https://m.seller-app.example/router/mini/createMiniViewController?miniId=DuBusinessMerchantRN&page=HomePage&pageKey=homepage&disableLoading=1\",\n        \"key\": \"homepage\"\n      },\n      {\n        \"unselectedResourceUrl\": \"https://cdn.seller-app.example/node-common/7d655493-f806-0569-1d60-9e32aa991634-96-96.png\",\n        \"name\": \"\u6d88\u606f\",\n        \"selectedResourceUrl\": \"https://cdn.seller-app.example/node-common/a39c6563-6ad5-a0e9-c948-817b61d319a5-96-96.png\",\n        \"targetUrl\": \"https://m.seller-app.example/router/mini/createMiniViewController?miniId=DuCustomerServiceSessionListRN&page=DuChartListPage&pageKey=reception&disableLoading=1\",\n        \"key\": \"reception\"\n      },\n      {\n        \"unselectedResourceUrl\": \"https://cdn.seller-app.example/node-common/5c3a15b6-637e-2328-15ec-5cecfd2f6a75-96-96.png\",\n        \"name\": \"\u6211\u7684\",\n        \"selectedResourceUrl\": \"https://cdn.seller-app.example/node-common/84905bb9-9ad5-1f5a-ae01-62d4eec2fab3-96-96.png\",\n        \"targetUrl\": \"https://m.seller-app.example/router/mini/createMiniViewController?miniId=DuBusinessMerchantRN&page=MinePage&pageKey=my&disableLoading=1\",\n        \"key\": \"my\"\n      }\n    ]\n  }",
                    HomeBottomNavigateModel::class.java,
                    "GsonHelper_fromJson"
                )
            // The embedded list has the keys homepage, reception and my, so other tags get null
            // here.
            homeBottomNavigateModelLocal?.navigateItems
                ?.firstOrNull { it.key == tag }?.targetUrl
        } else rawTargetUrl
        // The fragment reads "tag" and "targetUrl" from its arguments.
        return HomeFragment().apply {
            arguments = bundleOf("tag" to tag, "targetUrl" to (targetUrl ?: ""))
        }
    }

    /**
     * Adds hidden fragments for tabs that are not yet shown, so a later switch only has to show
     * them.
     */
    fun preloadTabFragments(tabs: List<String>) {
        if (tabs.isEmpty()) {
            return
        }
        val ft = supportFragmentManager.beginTransaction()
        tabs.forEach {
            // A tab is skipped if the fragment manager or the local map already holds a fragment
            // for it.
            val fragment = supportFragmentManager.findFragmentByTag(it) ?: tabFragments[it]
            if (fragment == null) {
                MiniLog.d(logTag, "preloadTabFragment tab is $it, create newFragmentByTag")
                val newFragmentByTag = createTabFragment(it)
                tabFragments[it] = newFragmentByTag
                ft.add(R.id.content, newFragmentByTag, it)
                ft.hide(newFragmentByTag)
            }
        }
        MiniLog.d(logTag, "preloadTabFragment commitNowAllowingStateLoss")
        // Committed synchronously so the tab observer's findFragmentByTag sees the preloaded
        // fragments at once; state loss is allowed because this may run after state has been
        // saved.
        ft.commitNowAllowingStateLoss()
    }

    fun startSellerSession() {
        DataStatistics.setUserId(ServiceLocator.getAccountService().userId)
        CommonAnalyticsParams.userType = 1
        // Common properties are sent once after the user type changes and again after the user id
        // changes.
        CommonAnalyticsParams.sendCommonProperties()
        CommonAnalyticsParams.userId = ServiceLocator.getAccountService().userId ?: ""
        CommonAnalyticsParams.sendCommonProperties()
        messagePoller.startPolling(0L, 60L)
        val account = ServiceLocator.getAccountService().userInfo
        if (account.typeId == 1 || account.typeId == 2 || account.typeId == 7) {
            TodoNotificationScheduler.scheduleDefault(this@HomeActivity)
        }
    }

    /**
     * Ends the user's session: clears pending customer-service navigation, the stored agent id and
     * analytics identity, then tells other listeners through NativeLogoutEvent and stops polling
     * and the reminder timer.
     */
    fun clearSellerSession() {
        CustomerServiceNavigator.clearPending()
        pendingShowCustomerService = false
        pendingNotifyListOpened = false
        CustomerServiceBroker.reset()
        // The tab bar may have been hidden by a type 1002 event; it is made visible so the next
        // session starts with it shown.
        tabLayout?.visibility = View.VISIBLE

        MmkvUtils.put("", "DW_SELLER_AGENTID", null)

        DataStatistics.setUserId("")
        CommonAnalyticsParams.userType = 0
        CommonAnalyticsParams.sendCommonProperties()
        CommonAnalyticsParams.userId = ""
        CommonAnalyticsParams.sendCommonProperties()
        AppEventBus.getDefault().post(NativeLogoutEvent())
        messagePoller.stopPolling()
        TodoNotificationScheduler.pollTimer?.dispose()
    }

    /**
     * Switches to the reception tab when the navigate items contain one; if the items are not
     * loaded yet, it sets a flag and the navigate-items observer calls it again.
     */
    fun showCustomerServiceTab() {
        if (viewModel().navigateItems.value.isNullOrEmpty()) {
            pendingShowCustomerService = true
            return
        }
        pendingShowCustomerService = false

        val items = viewModel().navigateItems.value ?: return
        // Without a reception tab nothing changes and the intent extra is kept.
        if (items.none { it.key == RECEPTION_KEY }) return

        // When the broker is not active on its current endpoint, the list-opened notice waits for
        // the CustomerServiceConstants event instead of being sent now.
        pendingNotifyListOpened = !CustomerServiceBroker.isActive(CustomerServiceBroker.currentEndpoint)
        if (!pendingNotifyListOpened) {
            CustomerServiceBroker.notifyListOpened()
        }

        updateReceptionTabBadge()
        tabLayout?.visibility = View.VISIBLE

        if (viewModel().currentSelectedTab.value != RECEPTION_KEY) {
            viewModel().currentSelectedTab.value = RECEPTION_KEY
        }

        // Removing the extra keeps later navigate-items updates from switching to this tab again.
        intent.removeExtra("showCustomerServiceList")
    }

    /**
     * Results go first to the hosted page fragment, tagged "RnFragment", inside the current tab's
     * child manager; if it is missing, only the base handling runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (supportFragmentManager.findFragmentByTag(currentTabTag) as? HomeFragment)
            ?.childFragmentManager?.findFragmentByTag("RnFragment")?.let {
                (it as? MiniReactMainFragment)?.onActivityResult(requestCode, resultCode, data)
            }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A hidden tab bar means a page inside a tab is in front, so back goes to that page and the
     * activity never exits on that path.
     */
    override fun onBackPressed() {
        if (tabLayout?.visibility == View.GONE) {
            (supportFragmentManager.findFragmentByTag(currentTabTag) as? HomeFragment)
                ?.childFragmentManager?.findFragmentByTag("RnFragment")?.let {
                    (it as? MiniReactMainFragment)?.getReactFragment()
                }?.onBackPressed()
            return
        }
        if (backPressedOnce) {
            AppUtils.exitApp()
        } else {
            backPressedOnce = true
            // Posted with a lifecycle-safe delay so the flag resets after 2000 ms unless the
            // activity is gone.
            postDelaySafely(2000L) {
                backPressedOnce = false
            }
            ToastUtils.show("再次返回退出应用")
        }
    }

    /**
     * Releases everything this activity owns: polling, pending main-thread posts, the overlay
     * view, the periodic task and the bus registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        messagePoller.stopPolling()
        preloadRunnable?.let {
            mainHandler.removeCallbacks(it)
        }
        preloadRunnable = null
        floatingView?.let {
            // removeView throws if the view is no longer attached; that is caught and only
            // printed.
            try {
                (getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.removeView(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        floatingView = null
        oomAdjFuture?.cancel(false)
        oomAdjFuture = null
        // Also drops pending badge updates and any other runnable posted on mainHandler.
        mainHandler.removeCallbacksAndMessages(null)
        if (AppEventBus.getDefault().isRegistered(this)) {
            AppEventBus.getDefault().unregister(this)
        }
    }

    /**
     * Sends a list-opened notice that showCustomerServiceTab deferred, then lets the navigator run
     * any pending navigation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CustomerServiceConstants) {
        if (pendingNotifyListOpened) {
            pendingNotifyListOpened = false
            CustomerServiceBroker.notifyListOpened()
        }
        CustomerServiceNavigator.consume()
    }

    /**
     * Intents delivered to the running activity; only account-switch pushes replace getIntent(),
     * because onPostResume reads that intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Checked on the new intent, not on getIntent().
        if (intent?.getBooleanExtra("showCustomerServiceList", false) == true) {
            showCustomerServiceTab()
        }
        if (intent != null) {
            if (intent.getBooleanExtra("sellerAccountSwitchPush", false)) {
                setIntent(intent)
            } else if (intent.getBooleanExtra("fromAiAssistant", false)
                || intent.getBooleanExtra("fromPush", false)
            ) {
                MiniLog.d(
                    "DuSellerBridgeModule",
                    "HomeActivity onNewIntent handleCustomerServiceOfflinePushMsg"
                )
                // The push or assistant intent is handled directly and is not stored with
                // setIntent.
                handleCustomerServiceOfflinePushMsg(intent)
            }
        }
    }

    /**
     * Shows the account-switch dialog for a push intent 500 ms after resume, only if the activity
     * is still resumed and its state is not saved.
     */
    override fun onPostResume() {
        super.onPostResume()
        val intent = intent?.takeIf { it.getBooleanExtra("sellerAccountSwitchPush", false) }
            ?: return
        postDelaySafely(500L) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (supportFragmentManager.isStateSaved) return@postDelaySafely
                // Checked again inside the delayed block: if two resumes posted two runs, the
                // first removes the extra and the second does nothing.
                if (intent.getBooleanExtra("sellerAccountSwitchPush", false)) {
                    intent.removeExtra("sellerAccountSwitchPush")
                    val result =
                        intent.getParcelableExtra<CheckPushAccountResult>("sellerAccountSwitchResult")
                    // Builds the notification model from the push extras; the parcelable result
                    // may be null if the extra was not set.
                    SellerHomeService.showAccountSwitchDialog(
                        this,
                        this,
                        NotificationModel(null, intent.getStringExtra("sellerPushMessageId"),
                            intent.getStringExtra("sellerPushRouterUrl"),
                            intent.getStringExtra("sellerPushUserId"),
                            intent.getStringExtra("sellerPushAgentId")
                        ),
                        result
                    )
                }
            }
        }
    }

    /**
     * After the base class saves, the bundle is emptied, so a recreated activity gets no saved
     * fragment state and initView rebuilds the tabs.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    /**
     * Loads the stored unread count into the view model only for a logged-in user whose tabs
     * include reception; the read runs later on the main handler.
     */
    fun updateReceptionTabBadge() {
        if (!ServiceLocator.getAccountService().isUserLogin()) return

        val items = viewModel().navigateItems.value ?: return
        if (items.none { it.key == RECEPTION_KEY }) return

        mainHandler.post {
            viewModel().messageCount.value =
                MmkvUtils.getMMKV(null).getInt("im_unread_msg_count", 0)
        }
    }

    /**
     * First call creates the view model; later calls return the same instance.
     */
    fun viewModel() = viewModelLazy.value

    /**
     * Handles an intent from an offline push or from the assistant; assistant intents that carry a
     * route only store it for onResume, and push intents open the matching chat when the account
     * matches.
     */
    fun handleCustomerServiceOfflinePushMsg(intent: Intent) {
        val userId = intent.getStringExtra("userId")
        val sessionId = intent.getStringExtra("sessionId")
        val messageId = intent.getStringExtra("messageId")
        val fromPush = intent.getBooleanExtra("fromPush", false)
        val fromAiAssistant = intent.getBooleanExtra("fromAiAssistant", false)
        this.fromAiAssistant = fromAiAssistant
        // The route extra is URL-decoded as UTF-8; a missing extra or a decode error leaves the
        // route empty.
        aiRouterUrl = try {
            URLDecoder.decode(
                intent.getStringExtra("routerUrl") ?: "",
                StandardCharsets.UTF_8.name()
            )
        } catch (e: Exception) {
            ""
        }
        if (fromAiAssistant && aiRouterUrl.isNotEmpty()) {
            return
        }
        // For push launches the intent is checked against the current customer-service account
        // before any chat opens.
        if (fromPush) { //推送进入了
            val customerServiceAccountUser = intent.getStringExtra("customerServiceAccountUser")
            val account = CustomerServiceAccount.currentAccount()
            // A mismatch in either user id or merchant id stops here; "fromPush" is removed first
            // so the same intent is not handled again. An intent without the account-user extra
            // skips this check.
            if (customerServiceAccountUser != null
                && (customerServiceAccountUser != account?.userId
                        || intent.getStringExtra("customerServiceAccountMerchant") != account?.merchantId)
            ) {
                intent.removeExtra("fromPush")
                ToastUtils.show("账号已变化，请重新进入会话")
                return
            }
            // Click tracking for the push; entries whose value is absent are skipped by
            // putIfPresent.
            TrackUtils.track("trade_merc_app_push_outside_click") {
                MapUtils.putIfPresent("current_page", it, "4124")
                MapUtils.putIfPresent("block_type", it, "9484")
                it["content_title"] = ""
                MapUtils.putIfPresent("sms_id", it, messageId)
            }
            // Selecting reception first lets the tab observer show that tab before the chat opens.
            if (viewModel().currentSelectedTab.value != RECEPTION_KEY) {
                viewModel().currentSelectedTab.value = RECEPTION_KEY
            }

            val event = PushMsgEvent(userId, messageId, sessionId, null)
            MiniLog.d(
                "DuSellerBridgeModule",
                "HomeActivity handleCustomerServiceOfflinePushMsg fromPush and postSticky PushMsgEvent: $event"
            )

            // Removing the flag before opening keeps a later re-delivery of this intent from
            // opening the chat twice.
            intent.removeExtra("fromPush")

            CustomerServiceNavigator.open(
                this,
                mapOf(
                    "userId" to userId,
                    "sessionId" to sessionId,
                    "messageId" to messageId
                )
            )
        } else {
            MiniLog.e(
                "DuSellerBridgeModule",
                "HomeActivity handleCustomerServiceOfflinePushMsg not fromPush"
            )
        }
    }

    /**
     * Builds the screen for the current login state. Logged out, it opens login and returns
     * without tabs; logged in, it drops all existing fragments, re-registers the LiveData
     * observers and starts the account-type-specific keep-alive and floating work. It runs again
     * after login, reload and account switch.
     */
    fun initView() {
        if (ServiceLocator.getAccountService().isUserLogin()) { //已登录
            // A saved agent id is reused only within 30 minutes of its timestamp; otherwise the
            // stored id is cleared.
            val savedAgentId = MmkvUtils.get("", "DW_SELLER_AGENTID", null) as String?
            val savedTimestamp =
                MmkvUtils.get(0L, "DW_SELLER_AGENTID_TIMESTAMP", null) as Long
            val currentTimestamp = System.currentTimeMillis()

            // With no stored timestamp the default is 0, so the gap is the whole epoch time and
            // counts as expired; a timestamp saved 10 minutes ago gives 600,000 ms and is still
            // valid.
            val isExpired =
                currentTimestamp - savedTimestamp > 30 * 60 * 1000 // 30分钟 = 1,800,000毫秒

            if (!savedAgentId.isNullOrEmpty() && !isExpired) {
                // 如果订阅时间在30分钟之内，直接设置 token
                MessagingFacade.setToken(this, AgentIdSaveCallback())
            } else { // 如果订阅时间超过30分钟，清除保存的 agentId
                MmkvUtils.put("", "DW_SELLER_AGENTID", null)
            }
        } else {
            ARouter.getInstance().build("/sellerHome/LoginPage").withString("groupId", null)
                .navigation()
            // The React Native preload needs both the remote flag and a carrier type above 0.
            if (RemoteConfigHelper.getBoolean(
                    "main_config",
                    "login_one_key_config",
                    false
                ) && CarrierUtils.getCarrierType() > 0
            ) {
                // 在后台预热联合登录
                ServiceLocator.getReactNativeService().preloadReactNative()
            }
            return
        }
        // Dropping the map, the current tag and every attached fragment makes the next tab
        // selection create fresh fragments.
        tabFragments.clear()
        currentTabTag = null
        val ft = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach {
            if (it != null) ft.remove(it)
        }
        MiniLog.d(logTag, "initView remove old fragments commitNowAllowingStateLoss")
        // Committed synchronously so the removals are finished before the observers below look
        // fragments up by tag.
        ft.commitNowAllowingStateLoss()
        needRecreateTab = false
        viewModel().fetchData()
        // initView runs more than once per activity, so old observers are removed first; otherwise
        // each run would add another observer and switch tabs several times.
        viewModel().navigateItems.removeObservers(this@HomeActivity)
        viewModel().navigateItems.observe(
            this@HomeActivity,
            Observer<List<NavigateItemModel>> { list ->
                tabLayout?.removeAllViews()

                // Rebuilds the tab bar from scratch; each tab has zero width and weight 1, so all
                // tabs share the bar equally.
                list.forEach { model ->
                    HomeTabView(this).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        this.navigateItem = model
                        binding.tvName.text = model.name
                        tabLayout?.addView(this)
                        // Only a different key is set, because setting the same value would still
                        // notify the tab observer.
                        setDefaultClickListener {
                            if (viewModel().currentSelectedTab.value != model.key) {
                                viewModel().currentSelectedTab.value = model.key
                            }
                        }
                    }
                }

                updateReceptionTabBadge()
                if (CustomerServiceNavigator.pending != null) {
                    updateReceptionTabBadge()
                }
                CustomerServiceNavigator.consume()

                // Completes a customer-service request that came before the items loaded, or one
                // carried by the launch intent.
                if (pendingShowCustomerService || intent.getBooleanExtra("showCustomerServiceList", false)) {
                    showCustomerServiceTab()
                }

                // 预加载当前未选中的 tab
                if (enablePreloadTab && list.isNotEmpty()) {
                    // A newer list cancels a pending preload so only the latest list is preloaded;
                    // if no tab is selected yet, every tab is preloaded.
                    preloadRunnable?.let {
                        mainHandler.removeCallbacks(it)
                    }
                    val tabs = list.filter { it.key != viewModel().currentSelectedTab.value }
                        .map { it.key ?: "" }
                    val runnable = Runnable { preloadTabFragments(tabs) }
                    preloadRunnable = runnable
                    mainHandler.post(runnable)
                }
            })
        // Switches the visible fragment whenever the selected key changes; null is ignored, so
        // handlers can reset the selection without a fragment change.
        viewModel().currentSelectedTab.removeObservers(this@HomeActivity)
        viewModel().currentSelectedTab.observe(
            this@HomeActivity,
            Observer<String?> { tab ->
                if (tab == null) return@Observer
                // The overlay-permission dialog is shown once per activity instance, on the first
                // reception selection.
                if (tab == RECEPTION_KEY) {  // 首次选中 reception tab
                    if (fixedNotificationShown == false) {
                        fixedNotificationShown = true
                        FixedNotificationHelper.showOverlayPermissionDialog(this)
                    }
                }

                val currentTab = currentTabTag
                val selectedTab = tab
                if (tab == RECEPTION_KEY) {
                    tabLayout?.visibility = View.VISIBLE
                }
                // One transaction shows the selected fragment and hides the previous one, so the
                // switch happens in a single step.
                val ft = supportFragmentManager.beginTransaction()
                val lastFragment = supportFragmentManager.findFragmentByTag(currentTab)
                var currentFragment = supportFragmentManager.findFragmentByTag(selectedTab)
                // A tab seen for the first time is created, stored and added under its key as tag.
                if (currentFragment == null) {
                    currentFragment = createTabFragment(selectedTab)
                    tabFragments[selectedTab] = currentFragment
                    ft.add(R.id.content, currentFragment, selectedTab)
                } else {
                    // With needRecreateTab set, an existing fragment is replaced by a new one
                    // built from the current navigate items; the flag then clears.
                    if (needRecreateTab) {
                        currentFragment = createTabFragment(selectedTab)
                        ft.replace(R.id.content, currentFragment, selectedTab)
                        needRecreateTab = false
                    } else {
                        ft.show(currentFragment)
                    }
                    if (currentFragment.isAdded && currentFragment.isFragmentAlive()) {
                        MiniLog.d(logTag, "switchTabFragment resumed currentFragment tab is $selectedTab")
                        // The shown fragment may reach RESUMED again; the hidden one below is
                        // capped at STARTED so only one tab runs as resumed.
                        ft.setMaxLifecycle(currentFragment, Lifecycle.State.RESUMED)
                    }
                }
                if (lastFragment != null) {
                    ft.hide(lastFragment)
                    if (lastFragment.isAdded && lastFragment.isFragmentAlive()) {
                        MiniLog.d(logTag, "switchTabFragment started lastFragment tab is $currentTabTag")
                        ft.setMaxLifecycle(lastFragment, Lifecycle.State.STARTED)
                    }
                }
                MiniLog.d(logTag, "switchTabFragment commitNowAllowingStateLoss")
                // currentTabTag is updated only after the commit, and the broker gets both the
                // previous and the new tag.
                ft.commitNowAllowingStateLoss()
                currentTabTag = selectedTab
                CustomerServiceBroker.notifyHomeTabChanged(currentTab, selectedTab)
            })

        // Both flags are persisted as they arrive so other screens can read them from storage.
        viewModel().checkPersonalGray.observe(
            this@HomeActivity,
            Observer<Boolean?> { check ->
                MmkvUtils.put(
                    check,
                    "DW_SELLER_CHECK_PERSONAL_GRAY",
                    null
                )
            })
        viewModel().personalSubCard.observe(
            this@HomeActivity,
            Observer<Boolean?> { check ->
                MmkvUtils.put(check, "DW_SELLER_PERSONAL_SUB_CARD", null)
            })

        // Polling starts on every logged-in initView, also when startSellerSession has already
        // started it.
        messagePoller.startPolling(0L, 60L)

        val account = ServiceLocator.getAccountService().userInfo
        // Account types 1, 2 and 7 get keep-alive work, remote floating config and touch pages;
        // other types have their floating view removed.
        if (account.typeId == 1 || account.typeId == 2 || account.typeId == 7) {
            val alive_enable =
                RemoteConfigHelper.getBoolean("alive", "enable", true)
            val alive_window_enable = RemoteConfigHelper.getBoolean(
                "alive",
                "enable_system_window",
                true
            )
            if (alive_enable) {
                // Before API 23 neither battery optimisation nor overlay permission exists, so
                // both count as true.
                val isIgnoringBatteryOptimizations = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    true
                } else {
                    (getSystemService(Context.POWER_SERVICE) as PowerManager)
                        .isIgnoringBatteryOptimizations(packageName)
                }
                val canDrawOverlays = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Settings.canDrawOverlays(this@HomeActivity)
                } else {
                    true
                }
                val notifyEnable = NotifyManager.isNotifyEnabled(this@HomeActivity, true)
                // The three permission states are sent as "true" or "false" strings.
                BM.app().reportEvent(
                    "seller_alive",
                    mapOf("String1" to "$notifyEnable", "String2" to "$isIgnoringBatteryOptimizations", "String3" to "$canDrawOverlays")
                )
                AppLogger.tag("FixedNotificationHelper").info("isIgnoringBatteryOptimizations $isIgnoringBatteryOptimizations")

                // Starts the persistent notification service on API 26 and above, at most once per
                // process because of the static running flag.
                fun startFixedNotification() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        AppLogger.tag("FixNotification").info("Build.VERSION.SDK_INT not support")
                        return
                    }
                    if (FixedNotification.running) {
                        AppLogger.tag("FixNotification").info("HAS_START")
                        return
                    }
                    val model = FixNotificationModel(
                        "示例商家版",
                        "已连接",
                        "",
                        "routerUrl",
                        0
                    )
                    // The early returns in this block leave running unset so a later call can try
                    // again; running is set after a started service or a caught exception.
                    try {
                        if (isDestroyed) {
                            AppLogger.tag("FixNotification").info("activity.isDestroyed")
                            return
                        }
                        if (TextUtils.isEmpty(model.title) || TextUtils.isEmpty(model.routerUrl) || TextUtils.isEmpty(
                                model.subtitle
                            )
                        ) {
                            AppLogger.tag("FixNotification").info("start param error")
                            return
                        }
                        val intent = Intent(this, FixedNotification::class.java)
                        intent.putExtra("KEY_TITLE", model.title)
                        intent.putExtra("KEY_CONTEXT_TEXT", model.subtitle)
                        intent.putExtra("KEY_LINK", model.routerUrl)
                        AppLogger.tag("FixNotification").info("startService")
                        startService(intent)
                    } catch (exception: Exception) {
                        AppLogger.tag("FixNotification").error("start Exception", exception)
                        BM.app().reportException("seller_start_fix_notification_error", exception)
                    }
                    FixedNotification.running = true
                }

                startFixedNotification()

                var floatingWindowManager: WindowManager? = null
                // The overlay needs both the remote switch and the overlay permission.
                if (alive_window_enable && canDrawOverlays) {
                    floatingWindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager?

                    val inflate = LayoutInflater.from(this).inflate(2131493413, null)
                    // Not focusable and not touch-modal, so the overlay gets no key focus and
                    // touches outside it reach the windows below; API 26+ needs the
                    // application-overlay type.
                    val layoutParams = WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                        PixelFormat.TRANSLUCENT
                    )

                    // Anchored at the top end, 200 px down from the top edge.
                    layoutParams.gravity = Gravity.TOP or Gravity.END
                    layoutParams.x = 0
                    layoutParams.y = 200

                    AppLogger.tag("FixedNotificationHelper").info("floatingWindowManager show")
                    if (inflate != null && floatingWindowManager != null) {
                        try {
                            // An overlay from an earlier initView is removed first so repeated
                            // runs do not stack windows.
                            floatingView?.let { floatingWindowManager.removeView(it) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        floatingView = null
                        try {
                            floatingWindowManager.addView(inflate, layoutParams)
                            floatingView = inflate
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    AppLogger.tag("FixedNotificationHelper").info("floatingWindowManager $alive_window_enable $canDrawOverlays")
                }
            }
            // Runs the task every 5 s after a 1 s delay; an earlier schedule is cancelled first so
            // only one stays active.
            if (EnvFlags.enabled) {
                val task = OomAdjTask()
                try {
                    oomAdjFuture?.cancel(false)
                    oomAdjFuture = DuThreadPool.scheduledPool.scheduleAtFixedRate(
                        Runnable { task.run() },
                        1L,
                        5L,
                        TimeUnit.SECONDS
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            AppFloatingManager.requestFloatingConfig()
            TouchPageHelper.fetchTouchPageList()
        } else {
            // For other account types the request counter is increased before the overlay removal
            // is posted on the floating manager's handler.
            AppFloatingManager.requestSeq.incrementAndGet()
            AppFloatingManager.mainHandler.post(RemoveFloatingViewTask())
        }
    }

    /**
     * Consumes the sticky push event and opens customer service. The four named values are added
     * to the route parameters only when non-null, and they win over the same keys in the route
     * parameters. A known detail page, or any one of userId, sessionId, topic or orderNo that is
     * not blank, opens that page on the top activity; otherwise the session list opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: PushMsgEvent) {
        // 消费黏性事件
        AppEventBus.getDefault().removeStickyEvent(event)

        // 构建参数映射（过滤 null 值）
        val params =
            event.routeParameters + mapOf(
                "userId" to event.userId,
                "sessionId" to event.sessionId,
                "brandId" to event.brandId,
                "messageId" to event.messageId
            ).filterValues { it != null }

        val hasDetailPage = params["customerServicePage"] in setOf(
            "DuChartSearchPage",
            "CustomerServiceProtocolSignPage",
            "ReceptionSetupTaskPage"
        )

        val minRequiredParams = listOf("userId", "sessionId", "topic", "orderNo")
        val hasMinParams = minRequiredParams.any { !(params[it] as CharSequence?).isNullOrBlank() }
        when {
            hasDetailPage -> CustomerServiceNavigator.open(
                ActivityUtils.getTopActivity() ?: this,
                params
            )

            hasMinParams ->
                CustomerServiceNavigator.open(
                    ActivityUtils.getTopActivity() ?: this,
                    params
                )

            else ->
                CustomerServiceNavigator.showList(this, emptyMap())
        }
    }

    /**
     * Login rebuilds the tabs for the new user; logout only clears the session and leaves the
     * current views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowDialogEvent) {
        if (event.isLogin) {
            startSellerSession()
            needRecreateTab = true
            // Setting null makes the tab observer ignore this reset, before initView removes the
            // old fragments.
            viewModel().currentSelectedTab.value = null
            initView()
        } else { // 退出登录
            clearSellerSession()
        }
    }

    /**
     * Passes the red-dot change to the React Native side as a named message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NoticeRedInfoEvent) {
        ServiceLocator.getReactNativeService().openReactNative(Bundle().apply {
            putString("name", "Native2RN_noticeRedCountChanged")
        }, "onMessageReceive")
    }

    /**
     * Sends the messaging token again, and the callback handles the reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SaveAgentIdEvent) {
        MessagingFacade.setToken(this, AgentIdSaveCallback())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReloadHomePageEvent) {
        needRecreateTab = true
        viewModel().currentSelectedTab.value = null
        initView()
        val account = ServiceLocator.getAccountService().userInfo
        if (account.typeId == 1 || account.typeId == 2 || account.typeId == 7) {
            TodoNotificationScheduler.scheduleDefault(this@HomeActivity)
        } else {
            AppFloatingManager.requestSeq.incrementAndGet()
            AppFloatingManager.mainHandler.post(RemoveFloatingViewTask())
        }
    }

    /**
     * The old session is cleared before the new one starts so analytics and polling move to the
     * new account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SwitchAccountEvent) {
        clearSellerSession()
        startSellerSession()
        needRecreateTab = true
        viewModel().currentSelectedTab.value = null
        initView()
    }

    /**
     * Clears the messaging token; on success ClearAgentIdCallback also clears the stored agent id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ClearTokenEvent) {
        MessagingFacade.clearToken(this, ClearAgentIdCallback())
    }

    /**
     * Only a different key is set, so the same tab is not switched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChangeTabEvent) {
        if (viewModel().currentSelectedTab.value != event.key) {
            viewModel().currentSelectedTab.value = event.key
        }
    }

    /**
     * Handles a logout from the network layer once at a time; both switchAccount callbacks reset
     * isLoggingOut.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NetLogoutEvent) {
        if (isLoggingOut) {
            return
        }
        isLoggingOut = true
        SwitchAccountHelper(this).switchAccount(
            4,
            null, ServiceLocator.getAccountService().token, {
                // This callback only clears the messaging token and keeps the activity open.
                isLoggingOut = false
                MessagingFacade.clearToken(this@HomeActivity, ClearAgentIdCallback())
            }, {
                // This callback logs out, clears cookies and the session, closes this activity and
                // opens login; a logout or cookie error is only logged.
                isLoggingOut = false
                try {
                    ServiceLocator.getAccountService().logout()
                    ServiceLocator.getAccountService().clearCookie()
                } catch (e: Exception) {
                    AppLogger.error(e.message)
                }
                clearSellerSession()
                finish()
                ARouter.getInstance().build("/sellerHome/LoginPage").withString("groupId", null)
                    .navigation()
            })
    }

    /**
     * Reacts to generic events by type code: 1001 shows the tab bar, 1002 hides it unless
     * reception is selected, 1005 reloads the unread count; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        when (event.type) {
            1001 -> {
                tabLayout?.visibility = View.VISIBLE
            }

            1002 -> {
                if (viewModel().currentSelectedTab.value
                    != RECEPTION_KEY
                ) {
                    tabLayout?.visibility = View.GONE
                }
            }

            1005 -> {
                viewModel().messageCount.value =
                    MmkvUtils.getMMKV(null)
                        .getInt("im_unread_msg_count", 0)
            }

            else -> {}
        }
    }

    /**
     * Asks for an app-market review unless a dialog fragment already shows in this activity's
     * fragment manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowAppMarketEvent) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragments: List<Fragment> = fragmentManager.fragments
        if (fragments.isNotEmpty()) {
            for (fragment in fragments) {
                // Only top-level fragments are checked; dialogs shown from child fragment managers
                // are not seen.
                if (fragment is DialogFragment && fragment.dialog != null && fragment.isVisible) {
                    return
                }
            }
        }
        // Closing, cancelling and confirming all record the show time; only confirming dismisses
        // the dialog itself and opens the market.
        val model = MallDialogBasicModel(
            title = "喜欢示例商家版吗",
            content = "点击去评价可以给我打分哦！",
            negativeContent = "取消",
            closeCallback = { ShowReviewRecorder.recordShowReviewTime() },
            positiveContent = "去评价",
            negativeCallback = { ShowReviewRecorder.recordShowReviewTime() },
            positiveCallback = { dialog, _ ->
                dialog.dismiss()
                ShowReviewRecorder.recordShowReviewTime()
                ApplicationMarketUtils.goApplicationMarket(this, true)
            }
        )
        MallCommonDialogHelper.showCommonDialog(this@HomeActivity, model)
    }

    /**
     * Adds nothing to the base callback; it is passed where a token is set.
     */
    class AgentIdSaveCallback : ToastErrorCallback<String?>()

    /**
     * Callback for clearing the token; the stored agent id is cleared only on success, after the
     * base handling.
     */
    class ClearAgentIdCallback : ToastErrorCallback<String?>() {
        override fun onSuccess(data: String?) {
            super.onSuccess(data)
            // 清理保存在本地的 agentId
            MmkvUtils.put("", "DW_SELLER_AGENTID", null)
        }
    }
}
