/*
 * Hosts the multi-step merchant application page. It has a header filled from the
 * rights-and-interests response, a bottom sheet whose four step indicators follow currentStep, and
 * a content frame that goToServiceCustomization fills with the service-selection fragment.
 * onCreate, onStart and onResume go through MerchantApplyNewActivityBoostWeave, which calls back
 * into the companion helpers; those reach the base lifecycle methods through the superOn*
 * wrappers. createContentView must run before anything dereferences the bindings or
 * bottomSheetBehavior. Both the back press and the back key go through showExitDialog, which only
 * intercepts once initData has stored a retain model.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.ArrayMap
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.LargeScreenUtil
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.common.utils.compatscreen.CompatScreenContainerView
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.common_search.widget.voice.VoiceDeferredTask
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.extension.runOnCreated
import com.torveria.duapp.modules.du_mall_common.seller.SellerResourceUrls
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.ActivityMerchantApplyNewBinding
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMerchantApplyNewBottomBinding
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMerchantApplyNewTopBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.merchant.apply.dialog.MerchantApplyExitDetainmentDialog
import com.torveria.duapp.modules.mall_seller.merchant.apply.fragment.MerchantSelectServiceNewFragment
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantRightsAndInterestsInfo
import com.torveria.duapp.modules.qsn_common.QsnHelper
import com.torveria.model.event.MessageEvent
import perf.timing.CashierLoadCallback
import app.display.StatusBarUtils
import app.debug.EnvFlags
import app.log2.AppLogger
import app.qsn.track.DeferredTriggerHandler
import app.qsn.track.QsnResult
import app.qsn.track.QsnTrackParams
import events.EventDispatcher as EventBus
import kotlinx.coroutines.launch

@Route(extPath = ["/product/MerchantApplyNewPage", "/product/MerchantApplyPage"])
class MerchantApplyNewActivity : BaseLeftBackActivity() {
    /**
     * This field and the next three routed fields keep these defaults when the matching extra is
     * absent.
     */
    @JvmField
    @Autowired
    var source = 0

    @JvmField
    @Autowired
    var isProductDetail = false

    @JvmField
    @Autowired
    var bizType = 0

    @JvmField
    @Autowired
    var hitVirtualZeroDeposit = false

    /**
     * Set in createContentView. Every !! on it, and on the two include bindings below, assumes
     * that method has already run.
     */
    @JvmField
    var activityBinding: ActivityMerchantApplyNewBinding? = null
    var bottomBinding: LayoutMerchantApplyNewBottomBinding? = null
    @JvmField
    var topBinding: LayoutMerchantApplyNewTopBinding? = null
    /**
     * Non-null only in side-panel style, where createContentView wraps the root in it;
     * onConfigurationChanged uses it to adjust the layout for the screen.
     */
    var compatScreenContainer: CompatScreenContainerView? = null
    var previousStep: Int = -1
    /**
     * Holds the step from 1 to 4. updateHeaderStatus writes it; trackPageView and the exit dialog
     * read it to report where the user is or stopped.
     */
    var currentStep: Int = 1
    @JvmField
    var title: String? = null

    /** The bottom sheet's last state, as BannerSheetCallback stores it (0 before the first change). */
    @JvmField
    var bottomSheetState = 0
    /**
     * Set from the response in initData. While it is null, showExitDialog declines and back
     * navigation leaves the page directly.
     */
    var retain: MerchantRightsAndInterestsInfo.Retain? = null

    /**
     * Lazy so the lookup waits until bottomBinding exists; touching it before createContentView
     * throws a NullPointerException.
     */
    val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout> by lazy {
        BottomSheetBehavior.from(bottomBinding!!.stepsLayout)
    }

    /**
     * Computed once and cached, so the theme chosen in applyThemeAndCreate, the wrapping in
     * createContentView and the flag passed to the exit dialog always agree.
     */
    val compatScreenIsSidePanelStyle by lazy {
        // Trace with EnvFlags.enabled off. If the first experiment returns 1 on a non-Xiaomi
        // device, this part is false and so is the result, whatever the second experiment says.
        // Any other first-experiment value gives true here and leaves the decision to the second
        // experiment.
        val isSidePanelStyle = if (EnvFlags.enabled) {
            true
        } else if (AbTestManager.getIntValue(
                1,
                "v575OnlyXiaoMiLargeScreen"
            ) == 1
        ) {
            LargeScreenUtil.isXiaomiBrand()
        } else {
            true
        }
        isSidePanelStyle && AbTestManager.getIntValue(
            1,
            "581_CompatScreenIdCardAuthorized"
        ) == 1
    }

    val loadTimingReporter = LoadTimingReporter()
    /**
     * One-shot listener: on its first layout callback it unregisters itself and then posts a
     * PeekHeightAdjuster for this activity, so it acts once per registration rather than on every
     * layout.
     */
    val layoutChangeListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            activityBinding!!.contentLayout.removeOnLayoutChangeListener(this)

            // Posted rather than run inline, so it runs after the current layout pass has
            // finished.
            activityBinding!!.contentLayout.post(
                PeekHeightAdjuster(this@MerchantApplyNewActivity)
            )
        }
    }

    /**
     * Timing is fed through start() in applyThemeAndCreate, prepare() in initData and attach()
     * once header data arrives. The result's total, prepare, request and layout durations go both
     * to the mall metric and to the log.
     */
    class LoadTimingReporter : CashierLoadCallback() {
        override fun onLoadResult(result: CashierLoadCallback.CashierLoadResult) {
            BM.mall()
                .logWithDuration(
                    "mall_merchant_settle_load",
                    result.totalDuration,
                    result.isSuccess,
                    mapOf(
                        "prepareDuration" to result.prepareDuration.toString(),
                        "requestDuration" to result.requestDuration.toString(),
                        "layoutDuration" to result.layoutDuration.toString()
                    )
                )
            AppLogger.log(
                "allDuration = ${result.totalDuration}" +
                        " prepareDuration = ${result.prepareDuration}" +
                        " requestDuration = ${result.requestDuration}" +
                        " layoutDuration = ${result.layoutDuration}"
            )
        }
    }

    /**
     * These wrappers exist because super calls are only legal inside the class; the companion
     * helpers invoked by the weaver use them to reach the base implementations.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnStart() {
        super.onStart()
    }

    /**
     * Delegates to the weaver, which times applyThemeAndCreate; the base onCreate is called from
     * there, not here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MerchantApplyNewActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        MerchantApplyNewActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        MerchantApplyNewActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Re-runs the IP check each time the page leaves the foreground, with the same callback type
     * initData uses.
     */
    override fun onLeaveForeground() {
        SellerFacade.ipCheck(IpCheckCallback(this))
    }

    /**
     * Returns true only when a retain model exists and the detainment dialog was shown, which
     * makes onBackPressed and onKeyDown swallow the back action. False lets the default back
     * handling run.
     */
    fun showExitDialog(): Boolean {
        val gradeData = retain
        if (gradeData != null) {
            val bundle = Bundle()
            bundle.putParcelable("model", gradeData)
            bundle.putInt("currentStep", currentStep)
            bundle.putBoolean("compatScreenIsSidePanelStyle", compatScreenIsSidePanelStyle)
            MerchantApplyExitDetainmentDialog().apply {
                arguments = bundle
                // On exit, the questionnaire trigger for scene 8 receives the step the user
                // abandoned and a 1000 ms timeout. The activity finishes only after that trigger
                // has resolved; the result value itself is discarded.
                onExitCallback = {
                    val activity = this@MerchantApplyNewActivity
                    activity.lifecycleScope.launch {
                        val realTimeMap = mapOf(
                            "clickId" to 1,
                            "merchantCancelStep" to activity.currentStep,
                        )

                        val eventModel = QsnTrackParams(params = realTimeMap, activity = activity, sceneType = 8, timeoutMillis = 1000L)
                        AppLogger.tag("merchant apply").info("trigger qsn event. eventModel: $eventModel")
                        // Wait for the questionnaire trigger to settle before leaving the page
                        when (val result = QsnHelper.triggerEvent(activity, 8, eventModel)) {
                            is QsnResult -> result
                            is DeferredTriggerHandler -> result.result.await()
                            else -> QsnResult.None
                        }
                        ActivityAop.onPreFinish(
                            activity,
                            "com.torveria.duapp.modules.mall_seller.merchant.apply.activity.MerchantApplyNewActivity\$showExitDialog\$1\$1\$1",
                            "invokeSuspend"
                        )
                        activity.finish()
                    }
                }
                // Continuing re-expands the step sheet only if it was left collapsed; any other
                // state is left alone.
                onContinueCallback = {
                    val behavior = this@MerchantApplyNewActivity.bottomSheetBehavior
                    if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }.show(supportFragmentManager, null)
            return true
        }
        return false
    }

    /**
     * Moves the flow to step 2. updateHeaderStatus must run before trackPageView so the event
     * carries the step-2 title; the legal-account check runs afterwards with its own callback.
     */
    fun goToServiceCustomization() {
        AppLogger.tag("merchant apply").info("go to merchant service customization")
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(2130772128, 2130772125)
        // commitAllowingStateLoss does not throw if state was already saved, but the replacement
        // can then be lost when the activity is restored.
        transaction.replace(
            R.id.flContent,
            MerchantSelectServiceNewFragment()
        ).commitAllowingStateLoss()
        updateHeaderStatus(2)
        trackPageView()
        SellerFacade.legalAccount(RiskControlCallback(this))
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activityBinding = ActivityMerchantApplyNewBinding.inflate(
            inflater,
            container,
            false
        )
        bottomBinding = activityBinding!!.includeBottom
        topBinding = activityBinding!!.includeTop
        // In side-panel style the binding root is wrapped in a CompatScreenContainerView, and that
        // wrapper becomes the content view; otherwise the root is used as is.
        if (compatScreenIsSidePanelStyle) {
            val compatScreenContainer = CompatScreenContainerView(
                this,
                activityBinding!!.root,
            )
            compatScreenContainer.initLayout()
            this.compatScreenContainer = compatScreenContainer
            return compatScreenContainer
        }
        return activityBinding!!.root
    }

    /**
     * Stores the step in currentStep, then gives each indicator column a state: 1 for the current
     * step, 0 for steps not yet reached and 2 for steps already passed. For currentState 3 the
     * columns become 2, 2, 1, 0. The first column never shows 0, and the fourth has no line to
     * update.
     */
    fun updateHeaderStatus(currentState: Int) {
        currentStep = currentState
        AppLogger.tag("merchant apply")
            .info("update header status. current state : $currentState")
        val newStateFirst =
            if (currentState == 1) 1 else 2
        with(bottomBinding!!) {
            stepNumFirst.setStep(newStateFirst)
            stepTextFirst.setStep(newStateFirst)
            stepLineFirst.setStep(newStateFirst)
        }

        val newStateSecond = when {
            currentState == 2 -> 1
            currentState < 2 -> 0
            else -> 2
        }
        with(bottomBinding!!) {
            stepNumSecond.setStep(newStateSecond)
            stepTextSecond.setStep(newStateSecond)
            stepLineSecond.setStep(newStateSecond)
        }
        val newStateThree = when {
            currentState == 3 -> 1
            currentState < 3 -> 0
            else -> 2
        }
        with(bottomBinding!!) {
            stepNumThird.setStep(newStateThree)
            stepTextThird.setStep(newStateThree)
            stepLineThird.setStep(newStateThree)
        }
        val newStateFour = when {
            currentState == 4 -> 1
            currentState < 4 -> 0
            else -> 2
        }
        with(bottomBinding!!) {
            stepNumFourth.setStep(newStateFour)
            stepTextFourth.setStep(newStateFour)
        }
    }

    /**
     * Sends a page-view event whose page_title depends on currentStep. Steps 1 to 3 have their own
     * titles, and every other value, including 4, falls to the last one.
     */
    fun trackPageView() {
        SensorTracker.track(
            "trade_seller_central_pageview",
            "1262",
            "",
            ArrayMap<String, Any>(8).apply {
                val pageTitle = when (currentStep) {
                    1 -> "实名认证"
                    2 -> "选择服务"
                    3 -> "填写地址"
                    else -> "确认协议"
                }
                put("page_title", pageTitle)
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1000 returning result 2000 closes this page; any other pair is handled
        // by the base call alone.
        if (requestCode == 1000 && resultCode == 2000) {
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.modules.mall_seller.merchant.apply.activity.MerchantApplyNewActivity",
                "onActivityResult"
            )
            finish()
        }
    }

    /**
     * Falls back to the default back behaviour only when showExitDialog declines.
     */
    override fun onBackPressed() {
        if (showExitDialog()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * The listener is removed before it is added, so repeated configuration changes never register
     * it twice. requestLayout then forces the layout pass that fires it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        activityBinding!!.contentLayout.apply {
            removeOnLayoutChangeListener(layoutChangeListener)
            addOnLayoutChangeListener(layoutChangeListener)
            requestLayout()
        }
        compatScreenContainer?.adjustLayoutForScreen()
    }

    /**
     * The success message is posted on every destroy, before the base teardown.
     */
    override fun onDestroy() {
        EventBus.getInstance().post(MessageEvent("MSG_MERCHANT_APPLY_SUCCESS"))
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (showExitDialog()) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The header request runs in lifecycleScope without blocking, and the IP check at the end
     * starts at once rather than after the response.
     */
    override fun initData() {
        loadTimingReporter.prepare()
        val imageUrl = SellerResourceUrls.SellerImageUrls.topDewuIcon
        topBinding!!.leftImage.loadUrl(imageUrl).start()
        lifecycleScope.launch {
            val result = SellerFacade.getMerchantRightsAndInterestsInfo()
            // A failed request or missing data leaves the header untouched and retain null, so
            // back then exits without a dialog.
            result.dataOrNull()?.let {
                loadTimingReporter.attach(0, topBinding!!.rightImage)
                title = it.title
                topBinding!!.rightImage.loadUrl(it.titlePicUrl).start()
                topBinding!!.titleText.text = it.content
                topBinding!!.bannerView.update(it)
                // The top-level share link is copied onto the retain share info before retain is
                // stored, so the exit dialog receives it as part of the model.
                it.retain?.shareInfo?.shareLinkOld = it.shareLink
                retain = it.retain
                // Enterprise merchants get a dialog that cannot be dismissed by back or by an
                // outside touch; its only button is handled by FinishActivityListener.
                if (it.isEnterpriseMerchant) {
                    val builder = CommonDialog.Builder(this@MerchantApplyNewActivity)
                    builder.params.content = it.interceptReminder
                    builder.setPositiveButton("我知道了", FinishActivityListener(this@MerchantApplyNewActivity))
                    val params = builder.params
                    params.topMargin = 100
                    params.gravity = Gravity.START
                    params.cancelable = false
                    params.cancelableOnTouchOutside = false
                    builder.show()
                }
            }
        }
        SellerFacade.ipCheck(IpCheckCallback(this))
    }

    override fun applyStatusBar() {
        StatusBarUtil.setFullScreenTranslucent(this, null)
        StatusBarUtil.setStatusBarDarkModeIfPresent(this, true)
        StatusBarUtils.setStatusBarDarkMode(window, true, true)
    }

    /**
     * The toolbar styling and VoiceDeferredTask are posted, so they run on a later main-thread
     * pass. Adding the sheet callback touches bottomSheetBehavior, which needs createContentView
     * to have run.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitle("")
        activityBinding!!.toolbar.post(ToolbarStyler(this))
        bottomSheetBehavior.addBottomSheetCallback(
            BannerSheetCallback(
                this
            )
        )
        activityBinding!!.contentLayout.post(VoiceDeferredTask(this, 1))
        // Every grade selection change sends the same block-click event with an empty property
        // map; both callback arguments are ignored.
        topBinding!!.bannerView.gradeSelectedChanged = { _, _ ->
            SensorTracker.track(
                "trade_seller_central_block_click",
                "1262",
                "2310",
                ArrayMap<String, Any>(8)
            )
        }
        // Fetches the page rule for questionnaire scene 8, the same scene the exit callback
        // triggers.
        runOnCreated {
            QsnHelper.configStore.fetchPageRule(8, null)
        }
    }

    companion object {
        const val DEFAULT_ZERO = 0

        /**
         * Starts load timing, then applies one of two themes by compatScreenIsSidePanelStyle
         * before the base onCreate, so the theme is in place before content is created.
         */
        @JvmStatic
        fun applyThemeAndCreate(activity: MerchantApplyNewActivity, savedInstanceState: Bundle?) {
            activity.loadTimingReporter.start()
            activity.setTheme(if (activity.compatScreenIsSidePanelStyle) 2131820818 else 2131820837)
            activity.superOnCreate(savedInstanceState)
        }

        /**
         * Every resume, including the first, re-sends the page-view event for the current step.
         */
        @JvmStatic
        fun applyResume(activity: MerchantApplyNewActivity) {
            activity.superOnResume()
            activity.trackPageView()
        }

        @JvmStatic
        fun applyStart(activity: MerchantApplyNewActivity) {
            activity.superOnStart()
        }
    }
}
