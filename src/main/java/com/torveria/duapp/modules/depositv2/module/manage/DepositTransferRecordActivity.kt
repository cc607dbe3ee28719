/*
 * Routed list screen that pages the transfer records of one SKU. The router injects skuId, and
 * loadRecords requests a page from DepositRequests using the lastId cursor. A callback receives
 * each page along with the refresh and first-page flags. The onCreate, onStart and onResume
 * callbacks are delegated to DepositTransferRecordWeaver, which times each one and calls back into
 * the super implementations through the companion object.
 */
package com.torveria.duapp.modules.depositv2.module.manage

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.torveria.duapp.common.base.list.DuListActivity
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.modules.deposit.R
import com.torveria.duapp.modules.depositv2.http.DepositRequests
import com.torveria.duapp.modules.depositv2.module.manage.model.DepositTransferRecordModel
import com.torveria.duapp.modules.depositv2.module.manage.view.DepositTransferRecordView
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import app.display.ScreenUtils

@Route(path = "/deposit/DepositTransferRecordPage")
class DepositTransferRecordActivity : DuListActivity() {
    /**
     * Filled by the autowired injector from the intent extra of the same name; it stays 0 when
     * that extra is absent.
     */
    @JvmField
    @Autowired
    var skuId: Long = 0

    /**
     * Keeps the current cursor, so this request continues from lastId.
     */
    override fun refreshData() {
        loadRecords(false)
    }

    /**
     * Resets the cursor, so this request starts over from the empty lastId.
     */
    override fun loadData() {
        loadRecords(true)
    }

    override fun configureAdapter(delegateAdapter: DelegateAdapter) {
        // Each DepositTransferRecordModel item is shown by a new DepositTransferRecordView. The
        // module adapter appears in the list only after it is added to the delegate adapter.
        moduleAdapter.delegate.registerView(DepositTransferRecordModel::class.java, 1, null, -1, true, null, null, null, null) {
            DepositTransferRecordView(this@DepositTransferRecordActivity)
        }
        delegateAdapter.addAdapter(moduleAdapter)
    }

    @JvmField
    val moduleAdapter = DuModuleAdapter(0)

    /**
     * Paging cursor sent with each request; loadRecords clears it to an empty string whenever
     * isRefresh is true.
     */
    @JvmField
    var lastId: String? = ""
    fun loadRecords(isRefresh: Boolean) {
        if (isRefresh) lastId = ""
        val items = moduleAdapter.items
        // True whenever the adapter has nothing shown yet, for example on the first call, even
        // when isRefresh is false.
        val firstPage = items == null || items.isEmpty()
        DepositRequests.getTransferRecord(skuId, lastId,
            DepositTransferRecordCallback(this, isRefresh, firstPage)
        )
    }

    /**
     * Starts a load first, then sets the empty-state text and the dividers, then requests with a
     * reset cursor again. The dividers are 8 dp gray gaps, with none before the first item or
     * after the last.
     */
    override fun initView2() {
        loadData()
        placeholderLayout?.setEmptyContent("暂无调拨记录")
        recyclerView.addItemDecoration(
            DuLinearDividerDecoration(
                this,
                color = ContextCompat.getColor(this, R.color.bg_gray),
                dividerSize = ScreenUtils.dpToPx(8f),
                includeStart = false,
                includeEnd = false)
        )
        loadRecords(true)
    }

    /**
     * The weaver calls super.onCreate through callSuperOnCreate, so also calling super here would
     * run it twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DepositTransferRecordWeaver.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        DepositTransferRecordWeaver.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        DepositTransferRecordWeaver.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These private wrappers let the companion's static entry points reach the super lifecycle
     * methods, which can only be called from inside the subclass.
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

    // Entry points through which the weaver reaches the original lifecycle implementations
    companion object {
        @JvmStatic
        fun callSuperOnCreate(activity: DepositTransferRecordActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun callSuperOnStart(activity: DepositTransferRecordActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: DepositTransferRecordActivity) {
            activity.superOnResume()
        }
    }
}
