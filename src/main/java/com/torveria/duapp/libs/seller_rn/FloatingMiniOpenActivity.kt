/*
 * Shows a mini program in a floating bottom-sheet activity reached through the
 * "/mini/open/floating" route. Route parameters fill the annotated fields. createContentView wraps
 * the inflated layout in a BottomSheetFloatingActivityView, and initView checks miniId and login.
 * initView then sizes the sheet and its container to one peek height and adds a
 * MiniReactMainFragment built from a MiniOption. Back, key, permission, activity-result and
 * new-intent events go to that fragment first. They fall back to the activity only when the
 * fragment does not report handling them.
 */
package com.torveria.duapp.libs.seller_rn

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.base.floating.DuBottomSheetBehavior
import com.torveria.duapp.common.helper.LoginHelper
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.libs.seller_rn.views.BottomSheetFloatingActivityView
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.OpenWay
import com.torveria.duapp.modules.rn.mini.MiniReactFragment
import com.torveria.duapp.modules.rn.mini.MiniReactMainFragment
import com.torveria.duapp.modules.rn.models.MiniOption
import app.router.ServiceLocator
import app.display.ScreenUtils
import app.display.StatusBarUtils

@Route(path = "/mini/open/floating")
class FloatingMiniOpenActivity : BaseMiniOpenActivity(), DefaultHardwareBackBtnHandler,
    PermissionAwareActivity {
    /**
     * Passed unchanged into the MiniOption as ip, as serverPort is as port.
     */
    @Autowired(name = "ip")
    @JvmField
    var serverIp: String? = null

    @Autowired(name = "port")
    @JvmField
    var serverPort: String? = null

    //0 共享模式，1 独享模式
    @Autowired(name = "isolate")
    @JvmField
    var isolateMode: Int = 0

    //1 底部弹起
    @Autowired(name = "enterStyle")
    @JvmField
    var enterStyle: Int = 0

    //浮层固定高度
    @Autowired(name = "fixedHeight")
    @JvmField
    var fixedHeight: Int = 0

    //是否支持下拉关闭
    @Autowired(name = "isSupportPullDownClose")
    @JvmField
    var supportPullDownClose: Boolean = false

    @Autowired(name = "version")
    @JvmField
    var version: String? = null

    /**
     * Returns null until initView has added the main fragment, and then every forwarding method
     * below falls back or does nothing.
     */
    fun getFragment(): MiniReactFragment? {
        return reactFragment?.getReactFragment()
    }
    /**
     * Replaced on each initView run; the previous instance is removed in the same transaction that
     * adds the new one.
     */
    var reactFragment: MiniReactMainFragment? = null
    var container: FrameLayout? = null
    var bottomSheetView: BottomSheetFloatingActivityView? = null
    /**
     * A null or blank value makes initView finish the activity before any setup.
     */
    @Autowired(name = "miniId")
    @JvmField
    var miniId: String? = null

    @Autowired(name = "page")
    @JvmField
    var page: String? = null

    @Autowired(name = "options")
    @JvmField
    var options: String? = null

    /**
     * Login is demanded only when this equals 1, which is also the default.
     */
    @Autowired(name = "requireLogin")
    @JvmField
    var requireLogin = 1

    /**
     * Mapped to an OpenWay in initView, and any value other than "notice", "qr" or "otherApp"
     * becomes OpenWay.Url.
     */
    @Autowired(name = "du_src")
    @JvmField
    var source: String? = "url"

    @Autowired(name = "isDim")
    @JvmField
    var isDim: Boolean? = true

    @Autowired(name = "buildNo")
    @JvmField
    var buildNo: Int? = 0

    /**
     * The exit animation is chosen after super.finish(), using enterStyle to match the enter
     * animation picked in initView.
     */
    override fun finish() {
        super.finish()
        if (enterStyle == 1) {
            overridePendingTransition(0, 2130772129)
        } else {
            overridePendingTransition(0, 2130772126)
        }
    }

    /**
     * Calls the superclass directly rather than this class's onBackPressed, which would hand the
     * event back to the fragment again.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    override fun initView2() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A null result (no fragment) or false both mean the event was not consumed, so the default
     * back handling runs.
     */
    override fun onBackPressed() {
        if (getFragment()?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Short-circuits, so super only sees the key when the fragment is absent or returns false;
        // the same holds for long press and key up.
        return getFragment()?.onKeyDown(keyCode, event) == true || super.onKeyDown(keyCode, event)
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        return getFragment()?.onKeyLongPress(keyCode, event) == true || super.onKeyLongPress(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return getFragment()?.onKeyUp(keyCode, event) == true || super.onKeyUp(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        if (getFragment()?.onNewIntent(intent) != true) {
            super.onNewIntent(intent)
        }
    }

    /**
     * super is not called, so permission results reach only the fragment and are dropped while
     * none exists.
     */
    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        getFragment()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super discards everything super wrote, including saved fragment state, so
        // a recreated activity does not restore old fragments.
        outState.clear()
    }
    /**
     * The request is ignored when no fragment exists yet.
     */
    override fun requestPermissions(permissions: Array<out String>, requestCode: Int, listener: PermissionListener) {
        getFragment()?.requestPermissions(permissions, requestCode, listener)
    }

    override fun applyStatusBar() {
        StatusBarUtil.setFullScreenTranslucent(this, null)
        StatusBarUtils.setStatusBarDarkMode(window, false, true)
    }

    /**
     * Steps run in this order: validate miniId, check login, lay out the sheet, apply animation
     * and dimming, set heights, start React Native, and then add the fragment.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // For example, "" or "   " both end the activity here.
        if (miniId.isNullOrBlank()) {
            ActivityAop.onPreFinish(this, "com.torveria.duapp.libs.seller_rn.FloatingMiniOpenActivity", "initView")
            finish()
            return
        }
        // All three conditions must hold. The login flow is started and the activity finishes at
        // once, without waiting for the login result.
        if (requireLogin == 1 && ServiceLocator.getLoginService() != null && !ServiceLocator.getAccountService().isUserLogin()) {
            LoginHelper.login(application, LoginHelper.LoginTipsType.TYPE_EMPTY)
            ActivityAop.onPreFinish(this, "com.torveria.duapp.libs.seller_rn.FloatingMiniOpenActivity", "initView")
            finish()
            return
        }
        bottomSheetView?.let {
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
            // The top margin equals the status bar height, so the sheet never slides under the
            // status bar.
            lp.topMargin = StatusBarUtil.getStatusBarHeight(this)
            it.layoutParams = lp
        }
        if (enterStyle == 1) {
            // 底部弹出效果
            overridePendingTransition(2130772128, 0)
        } else {
            overridePendingTransition(2130772121, 0)
        }

        // Dims the window behind the sheet to 20% when isDim is true; false or null clears the dim
        // flag instead.
        if (isDim == true) {
            window.setDimAmount(0.2f)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // With fixedHeight 0 on a 2000 px screen, the peek height is 1500; with fixedHeight 800,
        // it is 800.
        val defaultPeekHeight = if (fixedHeight <= 0) (ScreenUtils.getScreenHeight(this) * 0.75f).toInt() else fixedHeight
        bottomSheetView?.let {
            it.bottomSheetBehavior?.apply {
                // The contains check prevents registering the same callback twice if initView runs
                // again on this instance.
                if (!this.callbacks.contains(callback)) {
                    this.callbacks.add(callback)
                }
                setPeekHeight(defaultPeekHeight, false)
            }
        }
        container?.let {
            val lp = it.layoutParams
            // The container gets the same height as the peek height, so the content fills exactly
            // the visible part of the sheet.
            lp.height = defaultPeekHeight
            it.layoutParams = lp
        }
        bottomSheetView?.let {
            // Posted to the view's message queue, so it runs after this method returns rather than
            // during it.
            it.post(PeekHeightUpdater(this, defaultPeekHeight))
        }
        // React Native is initialised before the fragment that depends on it is created.
        ServiceLocator.getReactNativeService().initReactNative(application)

        val s = source
        val way = when (s) {
            "url" -> OpenWay.Url
            "notice" -> OpenWay.Notification
            "qr" -> OpenWay.QR
            "otherApp" -> OpenWay.OtherApp
            else -> OpenWay.Url
        }
        // Has three states: null when no "debug" extra is present, otherwise the extra's boolean
        // value.
        val debugMode = if (intent.hasExtra("debug")) intent.getBooleanExtra("debug", false) else null
        val stringExtra = intent.getStringExtra("NTeRQWvye18AkPd6G")
        supportFragmentManager.beginTransaction().apply {
            reactFragment?.let {
                remove(it)
            }
            // A missing extra becomes an empty string.
            val packageMode = stringExtra?:""
            val fragment = MiniApi.newFragment(
                MiniOption(
                miniId = miniId?:"",
                version = version,
                page = page,
                paramsStr = options,
                openWay = way,
                debug = debugMode,
                ip = serverIp,
                port = serverPort,
                snapshot = RemoteConfigHelper.isSnapshotEnabled(),
                isolate = isolateMode == 1).also {
                    // Runs while the argument is built, so MiniApi.packageMode is already set when
                    // newFragment is called.
                    MiniApi.packageMode = packageMode
                })
            add(R.id.container, fragment, "RnFragment")
            reactFragment = fragment
            // commitAllowingStateLoss lets the transaction go through even after state was saved,
            // at the cost of not being restored.
            commitAllowingStateLoss()
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout's container is kept so initView can resize it and so the fragment
        // can be added to R.id.container.
        val view = inflater.inflate(2131492942, container, false).also {
            this.container = it.findViewById(R.id.container)
        }
        val sheetView = BottomSheetFloatingActivityView(this)
        sheetView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Reads supportPullDownClose here, so that value must already be injected when this runs.
        sheetView.initView(view, supportPullDownClose)
        bottomSheetView = sheetView
        return sheetView
    }

    /**
     * When the behavior reports state 5, the activity finishes. The callback is registered on the
     * sheet behavior in initView.
     */
    val callback = object : DuBottomSheetBehavior.BottomSheetStateCallback() {
        override fun onStateChanged(newState: Int) {
            if (newState == 5) {
                ActivityAop.onPreFinish(
                    this@FloatingMiniOpenActivity,
                    "com.torveria.duapp.libs.seller_rn.FloatingMiniOpenActivity\$callback\$1",
                    "onStateChanged"
                )
                finish()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The whole lifecycle step is delegated to the weave helper, which wraps the base helper
        // with timing; onResume and onStart do the same.
        FloatingMiniOpenActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    public override fun onResume() {
        FloatingMiniOpenActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    public override fun onStart() {
        FloatingMiniOpenActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
