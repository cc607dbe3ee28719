/*
 * Shows one community cash bill. ARouter fills billId and commandNo from the intent. Both
 * initView2 and onLeaveForeground pass those ids to MallAccountFacade.queryAccountBillDetail with
 * a CommunityCashBillDetailCallback holding this activity. addDetailRow appends name/value rows
 * into binding.llDetailParent, so binding must already be set by createViewBinding before any row
 * is added.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import app.account2.MallAccountFacade
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityMallAccountCommunityCashBillDetailBinding
import com.torveria.duapp.modules.du_mall_account.databinding.ItemMallAccountBillDetailBinding
import com.torveria.duapp.modules.du_mall_account.model.AccountBillDetailModel

@Route(path = "/account/CommunityCashBillDetailPage")
class CommunityCashBillDetailActivity : BaseLeftBackActivity() {
    //账单id
    @JvmField
    @Autowired
    var billId: String = ""

    /**
     * Filled from the "commandNo" extra; the list page sends only billId, so this stays "" when
     * the page is opened from there.
     */
    @JvmField
    @Autowired
    var commandNo: String = ""

    var billDetail : AccountBillDetailModel? = null
    lateinit var binding: ActivityMallAccountCommunityCashBillDetailBinding
    /**
     * The binding is always inflated with attachToParent false, whatever flag is passed. It is
     * stored in the lateinit field before it is returned, so later code such as addDetailRow can
     * reach its views.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding {
        binding = ActivityMallAccountCommunityCashBillDetailBinding.inflate(
            inflater,container,false)

        return binding
    }

    override fun onLeaveForeground() {
        // Sends the same query as initView2, so the detail is requested again each time the page
        // leaves the foreground.
        MallAccountFacade.queryAccountBillDetail(billId,commandNo, CommunityCashBillDetailCallback(this))
    }

    override fun initView2() {
        MallAccountFacade.queryAccountBillDetail(billId,commandNo, CommunityCashBillDetailCallback(this))
    }

    companion object {
        // Appends a name/value row to the detail list; rows without a value are skipped
        fun addDetailRow(
            activity: CommunityCashBillDetailActivity,
            name: String,
            value: String?
        ) {
            if (value.isNullOrEmpty()) return
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.item_mall_account_bill_detail, activity.binding.llDetailParent, false)
            ItemMallAccountBillDetailBinding.bind(view).also {
                it.tvItemName.text = name
                it.tvItemValue.text = value
                it.tvItemValue.setTextColor(ContextCompat.getColor(activity, R.color.fn_color_666))
                activity.binding.llDetailParent.addView(it.root)
            }
        }

    }
}
