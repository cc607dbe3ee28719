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
     * Assigned only when the supported-method query returns a non-empty list
     * (DefaultPayMethodListCallback); null before then.
     */
    @JvmField var payMethods: List<DefaultPayMethodModel>? = null
    @JvmField var adapter4: DefaultPayMethodListAdapter? = null
    override fun refreshData() {

    }

    override fun loadData() {
    }

    override fun configureAdapter(adapter: DelegateAdapter) {
        // The local selection changes only after the server accepts the new default
        // (DefaultPayMethodCallback). A failed call leaves every flag as it was.
        adapter4 = DefaultPayMethodListAdapter().apply {
            itemClickListener = { _, _, model ->
                // 设置默认支付方式
                CardCenterApi.setUserDefaultPayMethod(
                    model.methodCode ?: "",
                    DefaultPayMethodCallback(this@DefaultPayMethodActivity, model.methodCodeMapping ?: "")
                )
            }
        }
        adapter.addAdapter(adapter4)
    }

    override fun initView2() {
        super.initView2()
        // 查询支持的默认支付方式
        MallAccountFacade.querySupportDefaultPayMethod(DefaultPayMethodListCallback(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        smartLayout.setBackgroundResource(R.color.mall_gray_dark)
        // Paging and pull-to-refresh are off because refreshData and loadData do nothing here. The
        // list comes from the single query in initView2.
        setLoadMoreEnabled(false)
        setRefreshEnabled(false)
    }

    override fun onLeaveForeground() {
        initView2()
        initView2()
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
        /**
         * Rewrites every item's flag, so the previous default is cleared. Items sharing a mapping
         * would all be marked selected.
         */
        @JvmStatic
        fun selectPayMethod(activity: DefaultPayMethodActivity, payMethod: String) {
            activity.payMethods?.forEach {
                it.isSelected = payMethod == it.methodCodeMapping
            }
        }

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
