/*
 * Lists the account records for one accountType, fetching them through
 * MallAccountFacade.getRecordDetails. loadData clears pageCursor and requests with an empty cursor
 * and the flag true. refreshData sends the stored pageCursor with the flag false. Both calls hand
 * their result to LemonCoinRecordListCallback. initData sets the empty-state text and then calls
 * onRetry. Lifecycle calls pass through LemonCoinRecordActivityBoostWeave, which reaches the
 * superclass through the companion entry points.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.torveria.duapp.common.base.list.DuListActivity
import com.torveria.duapp.modules.du_mall_account.R
import com.torveria.duapp.modules.du_mall_account.adapter.LemonCoinRecordAdapter
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import app.account2.MallAccountFacade
import kotlin.jvm.JvmField

/**
 * 柠檬币记录 页面
 */
@Route(path = "/account/LemonCoinRecordPage")
class LemonCoinRecordActivity : DuListActivity() {
    /**
     * This field is filled in by the generated ARouter injector from the accountType extra. If the
     * extra is absent, the field keeps its initial value. A null is sent as an empty string in
     * both requests.
     */
    @Autowired(name = "accountType")
    @JvmField
    public var accountType : String? = ""
    /**
     * 分页游标
     */
    var pageCursor : String? = ""

    /**
     * Assigned in configureAdapter. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recordAdapter : LemonCoinRecordAdapter

    override fun refreshData() {
        MallAccountFacade.getRecordDetails(
            accountType ?: "",
            pageCursor ?: "",
            LemonCoinRecordListCallback(this@LemonCoinRecordActivity, false)
        )
    }

    override fun loadData() {
        // The cursor is cleared before the request, so the stored value matches the empty cursor
        // sent just below.
        pageCursor = ""
        MallAccountFacade.getRecordDetails(
            accountType ?: "",
            "",
            LemonCoinRecordListCallback(this@LemonCoinRecordActivity, true)
        )
    }

    override fun isCashBillList(): Boolean = true

    override fun configureAdapter(adapter: DelegateAdapter) {
        recordAdapter = LemonCoinRecordAdapter()
        adapter.addAdapter(recordAdapter)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The empty-state text is set before onRetry runs, so it is already in place when the
        // first result arrives.
        placeholderLayout.setEmptyContent(getStringRes(R.string.mall_empty_lemon_coin_record))
        onRetry()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LemonCoinRecordActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        LemonCoinRecordActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        LemonCoinRecordActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * A companion cannot make a super call, so these wrappers let callSuperOnCreate,
     * callSuperOnStart and callSuperOnResume reach the superclass lifecycle methods.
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
        fun callSuperOnCreate(activity: LemonCoinRecordActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun callSuperOnStart(activity: LemonCoinRecordActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: LemonCoinRecordActivity) {
            activity.superOnResume()
        }
    }
}
