/*
 * Hosts one seller home tab as a container for a mini (React Native) page, picked from the "tag"
 * and "targetUrl" fragment arguments. Each lifecycle override hands off to
 * HomeFragment_boostWeave, which times the call and calls back into the matching companion perform
 * method, and that method reaches the Fragment superclass through the private callSuper helpers.
 * performViewCreated stores the tab tag and adds the mini child fragment once, tagged
 * "RnFragment". performResume reads that tag to fetch floating-window config at most once a day
 * per user, and to reload the child's bundle when a newer downloaded version is ready.
 */
package com.torveria.duapp.libs.seller_homes.home.fragment

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melnetec.seller.R
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.libs.seller_common.floating.AppFloatingManager
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.MiniConstants
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.mini.MiniReactInstanceHelper
import com.torveria.duapp.modules.rn.mini.MiniReactMainFragment
import com.torveria.duapp.modules.rn.mini.MiniReactNativeHost
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.models.MiniOption
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.MiniUpdateStateUtil
import com.torveria.duapp.modules.rn.utils.ReactUtils
import app.log2.AppLogger
import app.router.ServiceLocator
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale

class HomeFragment : Fragment() {
    companion object {
        const val INVALID_ID: Int = 0

        @JvmStatic
        fun performViewCreated(fragment: HomeFragment, view: View, savedInstanceState: Bundle?) {
            fragment.callSuperOnViewCreated(view, savedInstanceState)
            // tabTag is written here and read on every resume, so a null tag means no mini refresh
            // and no floating config fetch.
            val tag = fragment.arguments?.getString("tag")
            fragment.tabTag = tag
            val targetUrl = fragment.arguments?.getString("targetUrl")
            AppLogger.info("homefragment:targetUrl$targetUrl")
            // The child is added only for an http(s) URL and only when no "RnFragment" child
            // exists yet, so running this again against the same child manager does not stack a
            // second mini page.
            if (targetUrl != null && ReactUtils.isHttpUrl(targetUrl) && fragment.childFragmentManager.findFragmentByTag("RnFragment") == null) {
                val uri = Uri.parse(targetUrl)
                val queryParameters = LinkedHashMap<String, String?>()
                for (queryParameterName in uri.getQueryParameterNames()) {
                    queryParameters.put(queryParameterName, uri.getQueryParameter(queryParameterName))
                }
                if (tag == "reception") {
                    ServiceLocator.getReactNativeService().initReactNative(fragment.requireContext())
                    // 预热客服会话列表的 RN 实例
                    check(Looper.myLooper() == Looper.getMainLooper())
                    val product = MiniEnvironment.buildMiniKey(MiniInfoModel("DuCustomerServiceSessionListRN"))
                    // Any provider already held under the built key is removed and destroyed, and
                    // so is one under the plain id when the two differ. This keeps preloadInstance
                    // from finding and reusing a stale instance.
                    MiniReactInstanceHelper.providersByMiniId.remove(product.miniId)?.destroy()
                    if (product.miniId != "DuCustomerServiceSessionListRN") {
                        MiniReactInstanceHelper.providersByMiniId.remove("DuCustomerServiceSessionListRN")?.destroy()
                    }
                    MiniReactInstanceHelper.preloadInstance(product)
                }
                //如果已经添加到activity上，就用有的，没有就新建
                val transaction = fragment.childFragmentManager.beginTransaction()
                val miniOption: MiniOption
                // The develop flag is stored per tab; for tag "reception" the key read is
                // "mini_is_develop_reception". When the flag is set, the option carries debug =
                // true, and MiniApi.setDevelop is called before the fragment is built.
                if (MiniEnvironment.getMiniStorage().getBoolean("mini_is_develop_$tag", false)) {
                    MiniApi.setDevelop(true)
                    // For "reception" the mini id and page are fixed and the URL only decides
                    // whether a page is shown. Other tags take both from the query, falling back
                    // to "" when a parameter is absent.
                    miniOption = MiniOption(
                        miniId = if (tag == "reception") "DuCustomerServiceSessionListRN" else queryParameters["miniId"] ?: "",
                        page = if (tag == "reception") "DuChartListPage" else queryParameters["page"] ?: "",
                        paramsStr = queryParameters["options"],
                        debug = true,
                        isLoginMode = tag == "reception",
                        rnSessionID = MiniEnvironment.nextSessionId()
                    )
                } else {
                    MiniApi.setDevelop(false)
                    miniOption = MiniOption(
                        miniId = if (tag == "reception") "DuCustomerServiceSessionListRN" else queryParameters["miniId"] ?: "",
                        page = if (tag == "reception") "DuChartListPage" else queryParameters["page"] ?: "",
                        paramsStr = queryParameters["options"],
                        isLoginMode = tag == "reception",
                        rnSessionID = MiniEnvironment.nextSessionId()
                    )
                }
                // The child is placed into R.id.containerView, which FragmentManager must find
                // inside the view inflated for this fragment.
                transaction.add(R.id.containerView, MiniApi.newFragment(miniOption), "RnFragment")
                // commitAllowingStateLoss does not throw if state was already saved, but then the
                // added child can be lost on recreation.
                transaction.commitAllowingStateLoss()
            }
        }

        @JvmStatic
        fun performResume(fragment: HomeFragment) {
            fragment.callSuperOnResume()
            // The first resume only sets the flag, so the floating config check runs from the
            // second resume onward, such as on returning from another screen.
            if (!fragment.hasResumed) {
                fragment.hasResumed = true
            } else {
                val userInfo = ServiceLocator.getAccountService().getUserInfo()
                // Only account type ids 1, 2 or 7 on the visible "homepage" tab get the floating
                // config.
                if ((userInfo.getTypeId() == 1 || userInfo.getTypeId() == 2 || userInfo.getTypeId() == 7)
                    && fragment.tabTag == "homepage" && !fragment.isHidden()) {
                    val userId = ServiceLocator.getAccountService().getUserId() ?: ""
                    if (userId.isNotEmpty()) {
                        // The day stamp comes from the device's default time zone, so the
                        // once-a-day window follows local midnight. The stamp is written before
                        // the request is made, so a failed request is not retried until the next
                        // day.
                        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
                        val updateTime: String = simpleDateFormat.format(System.currentTimeMillis())
                        if (MmkvUtils.get("", "seller_home_floating_config_fetch_date_" + userId, null) != updateTime) {
                            //每天获取悬浮窗配置
                            MmkvUtils.put(updateTime, "seller_home_floating_config_fetch_date_" + userId, null)
                            AppFloatingManager.requestFloatingConfig()
                        }
                    }
                }
            }
            // "homepage" and "my" share one mini id. Any other tag leaves the id empty and skips
            // the refresh check.
            var miniId = ""
            when (fragment.tabTag) {
                "homepage" -> {
                    miniId = "DuBusinessMerchantRN"
                }
                "reception" -> {
                    miniId = "DuCustomerServiceSessionListRN"
                }
                "my" -> {
                    miniId = "DuBusinessMerchantRN"
                }
            }
            if (miniId.isNotEmpty()) {
                val miniState = MiniUpdateStateUtil.bundleStates.get(miniId)
                // Only a downloaded (non-local) bundle whose version differs from the snapshot
                // version is a refresh candidate.
                if (miniState != null && !miniState.isLocal) {
                    val newState = miniState.newMiniKey
                    val snapshotVersion = miniState.snapshotVersion
                    if (newState.version != snapshotVersion) {
                        val isLoaded = MiniReactInstanceHelper.containsActiveMini(miniId)
                        MiniLog.verbose(
                            "MiniUpdateStateUtil", "hasNewDownloadedBundle miniId=" + miniId + " snapshotVersion=" + snapshotVersion +
                                    " newVersion=" + newState.version + " newDuminiBaseVersion=" + newState.duminiBaseVersion + " isLocal=" + miniState.isLocal
                        )
                        // The logged result leaves out the remote switch, so it can read true
                        // while no refresh happens.
                        MiniLog.verbose(
                            "MiniUpdateStateUtil", "hasNewDownloadedBundle result=" + ((newState.duminiBaseVersion == MiniConstants.miniConfig.namespace) && isLoaded)
                        )
                        // A refresh needs all three: a base version equal to the configured
                        // namespace, a mini that is already active, and the "online_update_rn"
                        // remote switch, which is off when absent.
                        if (newState.duminiBaseVersion == MiniConstants.miniConfig.namespace && isLoaded && RemoteConfigHelper.getBoolean("main_config", "online_update_rn", false)) {
                            AppLogger.tag("HomeFragment").error("tag is $miniId, refresh")
                            (fragment.childFragmentManager.findFragmentByTag("RnFragment") as? MiniReactMainFragment)?.refreshBundle()
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun performCreate(fragment: HomeFragment, savedInstanceState: Bundle?) {
            fragment.callSuperOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun performStart(fragment: HomeFragment) {
            fragment.callSuperOnStart()
        }
    }

    /**
     * Set from the "tag" argument during view creation. It is null before that and stays null if
     * the argument is missing.
     */
    var tabTag: String? = null
    /**
     * False until the first resume completes.
     */
    var hasResumed: Boolean = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super has written leaves the saved bundle empty, so a recreated instance
        // starts with no fragment or view state and builds a fresh mini child.
        outState.clear()
    }

    /**
     * The weaver calls performCreate, which ends in super.onCreate, so Fragment's own onCreate
     * still runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        HomeFragment_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return HomeFragment_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        // The weaver runs the resume logic first, and the resume is tracked after it.
        HomeFragment_boostWeave.FragmentMethodWeaver_onResume(this)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onStart() {
        HomeFragment_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        HomeFragment_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * Kotlin allows super calls only inside the class itself, so the companion's perform methods
     * reach Fragment's implementations through these private helpers.
     */
    private fun callSuperOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun callSuperOnResume() {
        super.onResume()
    }

    private fun callSuperOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun callSuperOnStart() {
        super.onStart()
    }
}
