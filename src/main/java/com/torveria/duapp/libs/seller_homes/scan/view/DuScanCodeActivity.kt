/*
 * Hosts the scan screen and switches between scan modes, each shown as a tagged fragment in
 * R.id.content. initData reads scanType and calls switchTab with a tab model. switchTab then
 * debounces the call, reports tracking, and either adds a new fragment from the factory or shows
 * an existing one behind a fading cover view. dispatchFragmentVisibility gives each shown or
 * hidden business fragment its onShow or camera-unbind call. currentTab is the shared state that
 * ties these steps together. Back and close actions use it to find the visible fragment and record
 * how the page was left.
 */
package com.torveria.duapp.libs.seller_homes.scan.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.TrackUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.seller_homes.databinding.ActivityScanCodeDuBinding
import com.torveria.duapp.libs.seller_homes.scan.model.DuScanTabModel
import com.torveria.duapp.libs.fenriria.Fenriria
import app.display.StatusBarUtils
import tracking.DataStatistics

@Route(path = "/account/ScanCodeV2Page")
class DuScanCodeActivity : BaseLeftBackActivity() {

    lateinit var binding: ActivityScanCodeDuBinding

    @Autowired
    @JvmField
    var requestFrom: String? = null

    @Autowired
    @JvmField
    var scanType: String? = null

    @Autowired
    @JvmField
    var needCallback = false

    /**
     * Holds the tab last passed through switchTab. Its tag is used to find the visible fragment,
     * and it stays null until the first successful switch.
     */
    private var currentTab: DuScanTabModel? = null
    @JvmField var initialized = false
    private val handler = android.os.Handler(Looper.getMainLooper())

    /**
     * Starts at 0, so the first switch always passes the one-second check.
     */
    private var lastSwitchTime = 0L

    private fun switchTab(tab: DuScanTabModel, preAction: Int) {
        val currentTime = System.currentTimeMillis()
        val interval = currentTime - lastSwitchTime
        // Switches less than a second apart are dropped. For example, a call at t=5000 ms followed
        // by one at t=5600 ms is ignored, while one at t=6100 ms passes.
        if (interval < 1000) {
            return
        }
        lastSwitchTime = currentTime
        // This path is taken only while initialized is false and the requested tab has the normal
        // tab's tab value. It returns before currentTab changes. Because certTab shares that tab
        // value, a cert request also takes this path.
        if (!initialized && tab.tab == normalTab.tab) {
            //初始化
            Fenriria.load(
                true, this,
                ScanFenririaStatusListener(this), "f1ff8a51145807875b32a97ba7c3f453"
            )
            ToastUtils.showToast(getString(2131755249) ?: "")
            return
        }
        // Both tab and subTab must match for the request to count as the current tab. This is
        // needed because normalTab and certTab differ only in subTab.
        if ((currentTab?.tab == tab.tab) && (currentTab?.subTab == tab.subTab)) {
            return
        }
        when (tab.tab) {
            normalTab.tab -> {
                if (tab.subTab != certTab.subTab) {
                    binding.tvTitle.setText(2131757787)
                }
            }

            arTab.tab -> {
            }
        }

        // preAction tells the caller of the switch apart in this report; initData passes 4, 5 or
        // 6.
        if (!initialized) {
            BM.identify().report(
                "scan_init_error_info",
                HashMap<String, String>().apply {
                    put("preAction", preAction.toString())
                })
        }
        //上报埋点
        TrackUtils.track("identify_pageview") {
            it.put("current_page", "471")
            it.put("prior_source", requestFrom ?: "")
            // Picks the channel name from the tab and subTab pair: AR, certificate, or the QR-code
            // default for every other tab.
            val type = when {
                (tab.tab == arTab.tab && tab.subTab == arTab.subTab) -> {
                    "AR扫一扫"
                }

                (tab.tab == certTab.tab && tab.subTab == certTab.subTab) -> {
                    "扫鉴别证书"
                }

                else -> {
                    "扫二维码"
                }
            }
            it.put("identify_channel_name", type)
        }

        val transaction = supportFragmentManager.beginTransaction()
        val fm = supportFragmentManager

        val currentFragment = fm.findFragmentByTag(currentTab?.tag)
        val toFragment = fm.findFragmentByTag(tab.tag)

        // When no fragment has this tag yet, one is created and added under the tag, so later
        // switches find it and reuse it.
        if (toFragment == null) {
            val showFragment = when (tab.tab) {
                normalTab.tab -> {
                    when (tab.subTab) {
                        certTab.subTab -> {
                            DuScanCodeFragmentImpl.FragmentFactory.createFragment(
                                resolveTabType(tab),
                                requestFrom, needCallback, fragmentOperationListener
                            )
                        }

                        else -> {
                            DuScanCodeFragmentImpl.FragmentFactory.createFragment(
                                resolveTabType(tab),
                                requestFrom, needCallback, fragmentOperationListener
                            )
                        }
                    }
                }

                // The AR tab creates no fragment, so nothing is added or hidden. currentTab still
                // becomes arTab at the end.
                arTab.tab -> {
                    null
                }

                else -> {
                    null
                }
            }
            // The old fragment is hidden in the same transaction that adds and shows the new one.
            // The fragments then get their visibility callbacks.
            showFragment?.let {
                transaction.add(R.id.content, it, tab.tag)
                currentFragment?.let { old ->
                    transaction.hide(old)
                    dispatchFragmentVisibility(old, false)
                }
                transaction.show(it).commitAllowingStateLoss()
                dispatchFragmentVisibility(it, true)
            }
        } else {
            (toFragment as? DuScanCodeFragmentImpl)?.updateScanTypeUi(
                resolveTabType(
                    tab
                )
            )
            // Runs only when a different fragment is brought forward. The cover view is shown and
            // then faded out over this swap.
            if (currentFragment != toFragment) {
                animators.forEach {
                    it.cancel()
                }
                binding.viewCoverLayout.visibility = View.VISIBLE

                // The fade animator is built once, on the first swap, and kept in animators. Later
                // swaps cancel it and replay it through animatorSet.
                if (animators.isEmpty()) {
                    ObjectAnimator.ofFloat(binding.viewCoverLayout, "alpha", 1f, 0f).apply {
                        startDelay = 500
                        duration = 300
                        addListener(ScanAnimatorEndListener(this@DuScanCodeActivity))
                        animators.add(this)
                    }
                }
                animatorSet.apply {
                    playTogether(animators)
                    start()
                }

                currentFragment?.let { old ->
                    transaction.hide(old)
                    dispatchFragmentVisibility(old, false)
                }
                transaction.show(toFragment).commitAllowingStateLoss()
                dispatchFragmentVisibility(toFragment, true)
            }
        }

        // Set on every path that gets past the early returns, including a tab that created no
        // fragment.
        currentTab = tab
    }

    private val animators = ArrayList<Animator>()
    private val animatorSet = AnimatorSet()

    private fun clearAnimator() {
        animators.forEach {
            it.cancel()
        }
        animatorSet.cancel()
    }

    override fun onBackPressed() {
        val fm = supportFragmentManager
        // The fragment is looked up before super.onBackPressed, while currentTab still names the
        // visible fragment.
        val fragment = fm.findFragmentByTag(currentTab?.tag) as? DuScanCodeBizFragment
        super.onBackPressed()

        fragment?.let {
            it.userProcessCollector.exitAction = 1
            // 3 means the page was closed through the close button
            if (it.closeType != 3) {
                it.closeType = 2
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clearAnimator()
    }

    override fun initView2() {
    }

    override fun applyStatusBar() {
        StatusBarUtil.setFullScreenTranslucent(this, binding.scanRootView)
        StatusBarUtils.setStatusBarDarkMode(window, false, true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val title = intent?.getStringExtra("title")
        setTitle(
            if (title.isNullOrEmpty()) getString(2131755250)
            else title
        )
        binding.ivClose.setDefaultClickListener {
            (supportFragmentManager.findFragmentByTag(currentTab?.tag) as? DuScanCodeBizFragment)?.closeType = 3
            finish()
        }
        // Set before the first switchTab, so that call skips the uninitialized path and goes
        // straight to showing a fragment.
        initialized = true
        // scanType "2" opens AR and "3" opens certificate scanning. Any other value, including
        // null, opens normal scanning.
        when (scanType) {
            "2" -> {
                switchTab(arTab, 4)
            }

            "3" -> {
                switchTab(certTab, 5)
            }

            else -> {
                switchTab(normalTab, 6)
            }
        }
    }

    private val fragmentOperationListener =
        object : DuScanCodeFragmentImpl.Callback2 {
            override fun onBackPressed() {
                finish()
            }

            override fun onDone() {
                finish()
            }
        }

    companion object {
        /**
         * normalTab and certTab share the tab value "normal_scan_tag" and differ only in subTab.
         */
        private val normalTab =
            DuScanTabModel("normal_scan_tag", "identify_normal_scan_tag")
        private val certTab =
            DuScanTabModel("normal_scan_tag", "identify_cert_scan_tag")
        private val arTab =
            DuScanTabModel("ar_scan_tag", null)

        /**
         * Maps the cert subTab to scan type 2 and every other tab, including AR with a null
         * subTab, to 1.
         */
        private fun resolveTabType(tab: DuScanTabModel): Int =
            if (tab.subTab == "identify_cert_scan_tag") 2 else 1

        /**
         * Ignores fragments that are not DuScanCodeBizFragment. A hidden one has its camera
         * unbound, if it has a camera service, and an access event is tracked.
         */
        private fun dispatchFragmentVisibility(fragment: Any?, visible: Boolean) {
            if (fragment is DuScanCodeBizFragment) {
                if (visible) {
                    fragment.onShow()
                } else {
                    fragment.cameraService?.unbindCamera()
                    DataStatistics.trackAccess("507000")
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Stored in the lateinit field that applyStatusBar, initData and switchTab read. Reading
        // it before this runs throws.
        binding = ActivityScanCodeDuBinding.inflate(inflater, parent, false)
        return binding
    }
}
