package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.torveria.duapp.common.base.list.DuListActivity
import com.torveria.duapp.modules.du_mall_account.R
import com.torveria.duapp.modules.du_mall_account.adapter.DefaultPayMethodListAdapter
import com.torveria.duapp.modules.du_mall_common.api.CardCenterApi
import com.torveria.duapp.modules.du_mall_common.model.DefaultPayMethodModel
import app.account2.MallAccountFacade

/**
 * 默认支付方式选择页面
 */
@Route(path = "/account/DefaultPayMethodPage")
class DefaultPayMethodActivity : DuListActivity() {
    /**
     * Assigned only when the supported-method query succeeds. Being lateinit, reading it before
     * then throws.
     */
    lateinit var payMethods : List<DefaultPayMethodModel>
    lateinit var payMethodAdapter : DefaultPayMethodListAdapter
    override fun refreshData() {

    }

    override fun loadData() {
    }

    override fun configureAdapter(adapter: DelegateAdapter) {
        // The local selection changes only after the server accepts the new default. A failed call
        // leaves every flag as it was.
        payMethodAdapter = DefaultPayMethodListAdapter().apply {
            d = { _, _, model ->
                val methodCodeMapping = model.methodCodeMapping ?: ""
                // 设置默认支付方式
                CardCenterApi.setUserDefaultPayMethod(
                    model.methodCode ?: "",
                    object : MallApiCallback<Any>(this@DefaultPayMethodActivity){
                        override fun onSuccess(response: Any) {
                            // Items are matched by the mapping captured before the request, not by
                            // the methodCode that was sent.
                            selectPayMethod(methodCodeMapping)
                            payMethodAdapter.notifyDataSetChanged()
                        }
                        override fun onFail(error: MallApiCallback.Error) {
                        }
                    }
                )
            }
        }
        adapter.addAdapter(payMethodAdapter)
    }

    override fun initView2() {
        super.initView2()
        // 查询支持的默认支付方式
        MallAccountFacade.querySupportDefaultPayMethod(object: MallApiCallback<List<DefaultPayMethodModel>>(this@DefaultPayMethodActivity){
            override fun onSuccess(response: List<DefaultPayMethodModel>) {
                payMethods = response
                payMethodAdapter.setItems(response)
                showContent()
            }

            // Content is shown even on failure so the page leaves its loading state, with an empty
            // list.
            override fun onFail(error: MallApiCallback.Error) {
                showContent()
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        smartLayout.setBackgroundResource(R.color.mall_gray_dark)
        // Paging and pull-to-refresh are off because refreshData and loadData do nothing here. The
        // list comes from the single query in initView2.
        isLoadMoreEnabled = false
        isRefreshEnabled = false
    }

    override fun onLeaveForeground() {
        initView2()
        initView2()
    }

    /**
     * Rewrites every item's flag, so the previous default is cleared. Items sharing a mapping
     * would all be marked selected.
     */
    private fun selectPayMethod(payMethod: String) {
        payMethods.forEach {
            it.isSelected = payMethod == it.methodCodeMapping
        }
    }

    /**
     * Lifecycle calls go through the weave class, which times the superclass call. It reaches
     * super only through the companion entry points below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DefaultPayMethodActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        DefaultPayMethodActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        DefaultPayMethodActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * super can only be called from inside this class, hence these private wrappers.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    companion object {
        // Entry points for the woven lifecycle methods to reach the superclass implementations
        @JvmStatic
        fun callSuperOnCreate(activity: DefaultPayMethodActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun callSuperOnStart(activity: DefaultPayMethodActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: DefaultPayMethodActivity) {
            activity.superOnResume()
        }
    }
}
