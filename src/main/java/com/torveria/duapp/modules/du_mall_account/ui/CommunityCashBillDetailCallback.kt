/*
 * Fills `CommunityCashBillDetailActivity` once the bill-detail request succeeds. It stores the
 * model, sets the header fields, then rebuilds `contentLayout` from empty in a fixed order. That
 * order is the bill-name row, an optional two-step progress view, several detail rows, an optional
 * tax-breakdown box, and then the time, id and remark rows. Each `addDetailRow` call or `addView`
 * appends a view, so the order of the calls is the order shown on screen. `requireChildView` makes
 * a missing view id in an inflated layout fail at once with the id's resource name, rather than
 * later as a null view.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback
import com.torveria.duapp.libs.layout.dsl.helper.marginBottom
import com.torveria.duapp.libs.layout.dsl.helper.marginHorizontal
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants
import com.torveria.duapp.modules.du_mall_account.model.AccountBillDetailModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import app.display.ScreenUtils

/**
 * 账单详情callback
 *
 */
class CommunityCashBillDetailCallback(private val activity: CommunityCashBillDetailActivity) : LoadingRequestCallback<AccountBillDetailModel>(activity, true) {

    override fun onSuccess(model: AccountBillDetailModel?) {
        super.onSuccess(model)
        // `super.onSuccess` still runs for a null model, but the screen is left exactly as it was.
        if (model == null) return

        // The model is stored on the activity before rendering, so the activity can use it after
        // this callback returns.
        activity.billDetail = model
        // `!!` throws if the activity's binding has not been set when the response arrives.
        val binding = activity.binding!!

        // 基础信息
        binding.tvTitle.text = model.title ?: ""
        binding.tvAmount.text = model.amountDesc ?: ""
        binding.tvStatus.text = model.statusDesc ?: ""
        // Only the FAILED status gets its own color; every other status uses the second color.
        binding.tvStatus.setTextColor(
            if (model.status == MallAccountConstants.BillStatus.FAILED.status) {
                ContextCompat.getColor(activity, 2131099875)
            } else {
                ContextCompat.getColor(activity, 2131099704)
            }
        )

        // 账单信息区
        binding.contentLayout.removeAllViews()

        // 账单名称
        CommunityCashBillDetailActivity.addDetailRow(activity, getStringRes(2131756002), model.billName)


        // 状态流程
        model.toAccountProcessList?.let { processList ->
            if (processList.size >= 2) {
                // The progress view is built only when the list has at least two entries, and it
                // uses only the first two. For example, a three-entry list shows entries 0 and 1
                // and ignores the third.
                val view = LayoutInflater.from(activity)
                    .inflate(2131493624, binding.contentLayout, false)
                val ivProgressEnd = view.requireChildView<ImageView>(R.id.ivProgressEnd)
                // These two lookups keep no result; they only check that the layout contains the
                // views, and throw if it does not.
                view.requireChildView<ImageView>(R.id.ivProgressStart)
                view.requireChildView<View>(R.id.lineProgress)
                val tvEndTime = view.requireChildView<TextView>(R.id.tvEndTime)
                val tvEndValue = view.requireChildView<TextView>(R.id.tvEndValue)
                val tvItemProgressName = view.requireChildView<TextView>(R.id.tvItemProgressName)
                val tvStartTime = view.requireChildView<TextView>(R.id.tvStartTime)
                val tvStartValue = view.requireChildView<TextView>(R.id.tvStartValue)


                tvItemProgressName.text = getStringRes(2131755778)

                // The first entry fills the start side of the progress view, and its time is
                // always shown, even when empty.
                processList[0].apply {
                    tvStartValue.text = statusDesc ?: ""
                    tvStartTime.text = bizTimeDesc ?: ""
                }
                val endModel = processList[1]

                // The end icon follows the second entry's status: SUCCESS, FAILED, and a third
                // drawable for any other status.
                ivProgressEnd.setImageResource(
                        if (endModel.status == MallAccountConstants.BillStatus.SUCCESS.status) {
                            2131231422
                        } else if (endModel.status == MallAccountConstants.BillStatus.FAILED.status) {
                            2131231419
                        } else {
                            2131231420
                        }
                    )

                tvEndValue.text = endModel.statusDesc ?: ""
                tvEndTime.text = endModel.bizTimeDesc ?: ""
                // The end time is hidden when it is null or empty, so a pending step shows no
                // blank time line.
                tvEndTime.visibility = if (!endModel.bizTimeDesc.isNullOrEmpty()) View.VISIBLE else View.GONE

                binding.contentLayout.addView(view)
            }
        }

        // 收款方
        CommunityCashBillDetailActivity.addDetailRow(activity, getStringRes(2131756003), model.toAccountDesc)
        // 转出账户
        CommunityCashBillDetailActivity.addDetailRow(activity, getStringRes(2131755773), model.fromAccountDesc)
        // 到账时间
        CommunityCashBillDetailActivity.addDetailRow(activity, getStringRes(2131756004), model.toAccountTimeDesc)
        // 实际到账
        CommunityCashBillDetailActivity.addDetailRow(activity, getStringRes(2131755774), model.actualAmountDesc)
        // 预估金额
        CommunityCashBillDetailActivity.addDetailRow(activity, getStringRes(2131755775), model.estimateAmountDesc)
        // 税费
        CommunityCashBillDetailActivity.addDetailRow(activity, getStringRes(2131755776), model.taxAmountDesc)

        // 税费明细
        model.taxItems?.let { taxItems ->
            if (taxItems.isEmpty()) {
                // An empty tax list adds no box at all, the same as a null list.
                return@let
            }

            // The box is built in code: full width, height fitted to its rows, stacked vertically,
            // with 2dp padding on top and 10dp below.
            val taxInfoView = LinearLayout(activity)
            taxInfoView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            taxInfoView.orientation = LinearLayout.VERTICAL
            taxInfoView.setPadding(
                0,
                ScreenUtils.dpToPx(2f),
                0,
                ScreenUtils.dpToPx(10f)
            )

            RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(
                taxInfoView,
                ScreenUtils.dpToPx(2f),
                Color.parseColor("#F9F9FB")
            )

            marginHorizontal(ScreenUtils.dpToPx(20f), taxInfoView)
            marginBottom(ScreenUtils.dpToPx(16f), taxInfoView)

            // Each tax item becomes one name/amount row, in list order, inflated into the box
            // without being attached until `addView`.
            for (taxItem in taxItems) {
                val detailView = LayoutInflater.from(activity)
                    .inflate(2131493625, taxInfoView, false)

                val tvItemName = detailView.requireChildView<TextView>(R.id.tvItemName)
                val tvItemValue = detailView.requireChildView<TextView>(R.id.tvItemValue)

                tvItemName.text = taxItem.desc
                tvItemValue.text = taxItem.amount

                taxInfoView.addView(detailView)
            }

            // The box is added after the tax row, so the breakdown shows right under it.
            binding.contentLayout.addView(taxInfoView)
        }

        // 业务时间
        CommunityCashBillDetailActivity.addDetailRow(activity, getStringRes(2131756005), model.bizTimeDesc)
        // 账单号
        CommunityCashBillDetailActivity.addDetailRow(activity, getStringRes(2131755777), model.billId)
        // 备注
        CommunityCashBillDetailActivity.addDetailRow(activity, getStringRes(2131756007), model.remark)

    }

    // 查找必需的子 View，缺失时抛出异常
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
