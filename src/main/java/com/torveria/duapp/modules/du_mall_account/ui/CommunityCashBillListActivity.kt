/*
 * Lists account bills for accountType. refreshData and loadData both call
 * MallAccountFacade.queryAccountBillList with an AppointMoreProductModel built from this activity,
 * a flag that differs between the two calls, and whether accountBill is still null.
 * CommunityCashBillListAdapter shows the rows and is added to the DelegateAdapter in
 * configureAdapter. Clicking a row whose billId is non-empty opens the detail page with that id.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import app.account2.MallAccountFacade
import android.graphics.Color
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.melnetec.seller.R
import com.torveria.duapp.common.base.list.DuListActivity
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants
import com.torveria.duapp.modules.du_mall_account.adapter.CommunityCashBillListAdapter
import com.torveria.duapp.modules.du_mall_account.model.AccountBillModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

@Route(path= "/account/CommunityCashBillListPage")
class CommunityCashBillListActivity: DuListActivity() {

    lateinit var billAdapter : CommunityCashBillListAdapter
    var accountBill : AccountBillModel? = null
    /**
     * Only refreshData sends this keyword; loadData always sends an empty one.
     */
    var searchKeyword = ""
    @JvmField
    @Autowired
    var accountType: String = MallAccountConstants.AccountType.COMMUNITY_CASH.type

    override fun refreshData() {
        MallAccountFacade.queryAccountBillList(accountType, searchKeyword,
            AppointMoreProductModel(this, false, accountBill == null))
    }

    override fun loadData() {
        MallAccountFacade.queryAccountBillList(accountType, "",
            AppointMoreProductModel(this, true, accountBill == null))
    }

    override fun configureAdapter(delegateAdapter: DelegateAdapter) {
        billAdapter = CommunityCashBillListAdapter().apply {
            itemClickListener = { _, _, item ->
                if (item.billId?.isNotEmpty()==true){
                    ARouter.getInstance().build("/account/CommunityCashBillDetailPage")
                        .withString("billId", item.billId)
                        .navigation(this@CommunityCashBillListActivity)
                }
            }
        }

        // billAdapter is lateinit, so it has to be assigned here before any other code reads it.
        delegateAdapter.addAdapter(billAdapter)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        smartLayout.setBackgroundColor(Color.WHITE)
        placeholderLayout.setEmptyContent(R.string.no_data.getStringRes())
    }
}
