/*
 * Shows a list of sign-pay status items fetched from MallAccountFacade, with refresh and load-more
 * turned off. Tapping an unsigned item starts a signing request, and tapping a signed one opens
 * the password-free payment settings page. configureAdapter creates the adapter and stores it in
 * signPaySettingAdapter, which showSignStatus later fills, so the adapter must exist before any
 * status result arrives. initView2 sends the first status request, and onResumeAfterSkip asks
 * again after a delay through a separate callback class. Lifecycle methods are routed through the
 * weave object, which calls back into the companion's original bodies.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import android.util.ArrayMap
import app.account2.MallAccountFacade
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.torveria.duapp.common.base.list.DuListActivity
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback
import com.torveria.duapp.modules.du_mall_account.adapter.MaAliSignPaySettingAdapter
import com.torveria.duapp.modules.du_mall_account.model.MaAliSignPaySettingModel
import com.torveria.duapp.modules.du_mall_account.model.MaSignPayStatus
import com.torveria.duapp.modules.du_mall_common.extension.runDelayed
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

@Route(path = "/account/AliSignPaySettingPage")
class AliSignPaySettingActivity : DuListActivity() {

    /**
     * Assigned in configureAdapter and read by showSignStatus; a result handled before that
     * assignment would throw an uninitialized-property error.
     */
    private lateinit var signPaySettingAdapter: MaAliSignPaySettingAdapter

    /**
     * Left empty because the status request is sent from initView2 and onResumeAfterSkip instead.
     */
    override fun loadData() {
        // Do nothing.
    }

    override fun refreshData() {
        // Do nothing.
    }

    override fun configureAdapter(adapter: DelegateAdapter) {
        MaAliSignPaySettingAdapter().apply {
            // Every tap first logs a click event carrying the item's title, or an empty string
            // when it is null, and then branches on isSign().
            itemClickListener = { vh, index: Int, item: MaSignPayStatus ->
                SensorTracker.track(
                    "trade_common_click",
                    "386",
                    "",
                    ArrayMap<String, Any>(8).apply { put("button_title", item.title.orEmpty()) }
                )
                if (!item.isSign()) {
                    // A null business code is sent as an empty string; the request is not skipped.
                    val acqBusinessCode = item.acqBusinessCode ?: ""
                    MallAccountFacade.getAliPassFreePaySignV2(
                        acqBusinessCode,
                        "1",
                        AliPassFreePaySignCallback(this@AliSignPaySettingActivity)
                    )
                } else {
                    // The signed branch sends the same acqBusinessCode field under the key
                    // productCode and opens the page with request code 100.
                    val productCode = item.acqBusinessCode ?: ""
                    ARouter.getInstance().build("/pay/AliPasswordFreePaySettingPage")
                        .withString("productCode", productCode)
                        .navigation(this@AliSignPaySettingActivity, 100)
                }
            }
        }.also(adapter::addAdapter).also { signPaySettingAdapter = it }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // With both gestures off, the list changes only through showSignStatus.
        setRefreshEnabled(false)
        setLoadMoreEnabled(false)
    }

    override fun initView2() {
        super.initView2()
        // LoadingRequestCallback's own onSuccess runs first, and the result is then passed to
        // showSignStatus.
        val callback = object : LoadingRequestCallback<MaAliSignPaySettingModel>(this@AliSignPaySettingActivity) {
            override fun onSuccess(result: MaAliSignPaySettingModel?) {
                super.onSuccess(result)
                showSignStatus(result)
            }
        }
        MallAccountFacade.getAliPassFreePayStatus(callback)
    }

    fun showSignStatus(result: MaAliSignPaySettingModel?) {
        // A null result and a null or empty signPayStatusList both show the empty state. For
        // example, a result with zero items never reaches the adapter.
        if (result != null && !result.signPayStatusList.isNullOrEmpty()) {
            signPaySettingAdapter.setItems(result.signPayStatusList)
        } else {
            showEmpty()
        }
    }

    override fun onLeaveForeground() {
        initView2()
        initView2()
    }

    override fun onResumeAfterSkip() {
        // Waits 200 ms before asking for status again after returning from another screen. The
        // response goes to AliPassFreePayStatusCallback, not to initView2's inline callback.
        runDelayed(200L) {
            MallAccountFacade.getAliPassFreePayStatus(AliPassFreePayStatusCallback(this@AliSignPaySettingActivity))
        }
    }

    /**
     * The real super.onCreate runs through the weave hook, then originalOnCreate, then
     * superOnCreate, and the hook times the whole chain.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AliSignPaySettingActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        AliSignPaySettingActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        AliSignPaySettingActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Private bridges that let the companion functions reach this instance's superclass lifecycle
     * implementations.
     */
    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    // Original lifecycle bodies, invoked from the weaver hooks.
    companion object {
        @JvmStatic
        fun originalOnResume(activity: AliSignPaySettingActivity) {
            activity.superOnResume()
            // The page-view event is logged after super.onResume returns, with empty
            // page_content_id and current_page_url values.
            SensorTracker.track(
                "trade_common_pageview",
                "386",
                "",
                ViewHelper.createArrayMap(8, "page_content_id", "", "current_page_url", "")
            )
        }

        @JvmStatic
        fun originalOnCreate(activity: AliSignPaySettingActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun originalOnStart(activity: AliSignPaySettingActivity) {
            activity.superOnStart()
        }
    }
}
