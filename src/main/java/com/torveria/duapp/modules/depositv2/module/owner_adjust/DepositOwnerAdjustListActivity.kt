/*
 * Lists owner adjustments in a DuListActivity, rendering two row types through adapter2, which
 * configureAdapter adds to the base class's DelegateAdapter. loadData and refreshData both end in
 * loadList, which sends the list request with lastId and a callback holding this activity.
 * Lifecycle calls take the same route as the detail page: through
 * DepositOwnerAdjustListActivityBoostWeave and back to the superclass via the companion.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.torveria.duapp.common.base.list.DuListActivity
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.modules.depositv2.http.DepositRequests
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerSingleModel
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositOwnerAdjustMultiModel
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositOwnerAdjustMultiView
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositOwnerAdjustSingleView
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import app.display.ScreenUtils

@Route(path = "/deposit/DepositOwnerAdjustListPage")
class DepositOwnerAdjustListActivity : DuListActivity() {

    @JvmField
    val adapter2 = DuModuleAdapter()

    /**
     * Sent with each list request. loadList(true) resets it to an empty string, and no code in
     * this class sets any other value.
     */
    @JvmField
    var lastId: String? = ""

    override fun configureAdapter(delegate: DelegateAdapter) {
        adapter2.delegate.registerView(DepositAdjustOwnerSingleModel::class.java, 1, null, -1, true, null, null, null, null) {
            DepositOwnerAdjustSingleView(this)
        }
        adapter2.delegate.registerView(DepositOwnerAdjustMultiModel::class.java, 1, null, -1, true, null, null, null, null) {
            DepositOwnerAdjustMultiView(this)
        }
        delegate.addAdapter(adapter2)
    }

    /**
     * Passes showLoading false, so lastId is kept as it is. loadData passes true and resets it.
     */
    override fun refreshData() {
        loadList(false)
    }

    override fun loadData() {
        loadList(true)
    }

    fun loadList(showLoading: Boolean){
        if (showLoading) {
            lastId = ""
        }
        val items = adapter2.items
        // Read before the request, and a null items list counts as empty.
        val isEmpty = items == null || items.isEmpty()
        DepositRequests.getAdjustmentOwnerList(
            lastId, DepositOwnerAdjustListCallback(
                this,
                showLoading,
                isEmpty
            )
        )
    }

    override fun initView2() {
        // Starts the load with lastId cleared, before the empty text and divider decoration are
        // configured.
        loadData()
        placeholderLayout.setEmptyContent("暂无转移商品")
        // Leaves an 8 dp gap between rows, converted to pixels by ScreenUtils.dpToPx.
        recyclerView.addItemDecoration(
            DuLinearDividerDecoration(
                this,
                color = ContextCompat.getColor(this, 2131099956),
                dividerSize = ScreenUtils.dpToPx(8f)
            )
        )
    }

    /**
     * As in the detail activity, super is reached only through the weave class and
     * dispatchSuperOnCreate; bypassing that path leaves super.onCreate uncalled.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        DepositOwnerAdjustListActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    public override fun onResume() {
        DepositOwnerAdjustListActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    public override fun onStart() {
        DepositOwnerAdjustListActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    private fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun dispatchSuperOnCreate(activity: DepositOwnerAdjustListActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun dispatchSuperOnStart(activity: DepositOwnerAdjustListActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun dispatchSuperOnResume(activity: DepositOwnerAdjustListActivity) {
            activity.superOnResume()
        }
    }
}
