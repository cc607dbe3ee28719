/*
 * Shows a paged list of deposit transfers, with each row drawn by either a single or a multi view
 * chosen by its model class. All loads go through loadTransferList, which sets the paging cursor.
 * It also tells DepositTransferListCallback whether this is a first-page load and whether the
 * adapter was empty before the request.
 */
package com.torveria.duapp.modules.depositv2.module.transfer

import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.torveria.duapp.common.base.list.DuListActivity
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.libs.seller_homes.scan.view.ScanDialogListener
import com.torveria.duapp.modules.depositv2.R
import com.torveria.duapp.modules.depositv2.http.DepositRequests
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferMultiModel
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferMultiView
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferSingleModel
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferSingleView
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import app.display.ScreenUtils

@Route(path = "/deposit/DepositTransferListPage")
class DepositTransferListActivity : DuListActivity() {

    /**
     * Its items are read before each request to tell whether any rows are already shown.
     */
    @JvmField
    val moduleAdapter = DuModuleAdapter(0)
    /**
     * Paging cursor sent with each request; a first-page load resets it before sending.
     */
    @JvmField
    var lastId: String? = ""

    override fun loadData() {
        loadTransferList(true)
    }

    override fun refreshData() {
        loadTransferList(false)
    }

    /**
     * Maps each model class to a view factory that builds its view with this activity, then
     * attaches the module adapter to the outer adapter.
     */
    override fun configureAdapter(adapter: DelegateAdapter) {
        moduleAdapter.delegate.registerView(
            DepositTransferSingleModel::class.java,
            1,
            null,
            -1,
            true,
            null,
            null,
            null,
            null
        ) { DepositTransferSingleView(this) }
        moduleAdapter.delegate.registerView(
            DepositTransferMultiModel::class.java,
            1,
            null,
            -1,
            true,
            null,
            null,
            null,
            null
        ) { DepositTransferMultiView(this) }
        adapter.addAdapter(moduleAdapter)
    }

    private fun loadTransferList(isRefresh: Boolean) {
        if (isRefresh) lastId = ""
        // The local copy fixes the cursor that is sent; isEmptyData is true when items is null or
        // has no entries.
        val lastId = lastId
        val items = moduleAdapter.items
        val isEmptyData = items == null || items.isEmpty()
        DepositRequests.getTransferList(
            lastId,
            DepositTransferListCallback(this, isRefresh, isEmptyData)
        )
    }

    /**
     * loadData already requests the first page, and the last line requests it again after the
     * empty-state text and the 8dp divider are set.
     */
    override fun initView2() {
        loadData()
        placeholderLayout!!.setEmptyContent("暂无调拨商品")
        recyclerView.addItemDecoration(
            DuLinearDividerDecoration(
                this,
                color = ContextCompat.getColor(this, R.color.color_f5f5f5),
                dividerSize = ScreenUtils.dpToPx(8f)
            )
        )
        // 首次加载调拨列表
        loadTransferList(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is tracked, not only the first open.
        ScanDialogListener.trackEvent(8, "trade_common_pageview", "2008", "")
    }
}
