/*
 * Renders an installment detail screen as a RecyclerView built from one flat list of
 * InstallmentItem entries. Each entry's type picks a view holder in onCreateViewHolder.
 * onBindViewHolder then fills that holder from the payload field its row uses: result, orderInfo,
 * outBillDetailInfo or supportTips. Product, multi-order and header holders remember the object
 * they last showed and skip refilling when it is equal; list, contract and forward-repay rows
 * rebind every time. Clicks are handed to listener classes built from the holder and its data.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter

import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.api.config.BizIdentity
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsForwardRepayBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsInstallmentContractBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsInstallmentHeaderBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsInstallmentListBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsInstallmentMultiProductBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsInstallmentProductBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsPartnerInfoBinding
import com.torveria.duapp.modules.financialstagesdk.model.InstallmentItem
import com.torveria.duapp.modules.financialstagesdk.model.InstallmentResult
import com.torveria.duapp.modules.financialstagesdk.model.OrderInfo
import com.torveria.duapp.modules.financialstagesdk.model.OutBillDetailsItem
import com.torveria.duapp.modules.financialstagesdk.ui.holder.BottomPartnerHolder
import com.torveria.duapp.modules.financialstagesdk.ui.holder.ForwardRepayClickListener
import com.torveria.duapp.modules.financialstagesdk.ui.holder.ForwardRepayHolder
import com.torveria.duapp.modules.financialstagesdk.ui.holder.InstallmentContractClickListener
import com.torveria.duapp.modules.financialstagesdk.ui.holder.InstallmentContractHolder
import com.torveria.duapp.modules.financialstagesdk.ui.holder.InstallmentHeaderClickListener
import com.torveria.duapp.modules.financialstagesdk.ui.holder.InstallmentHeaderViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.holder.InstallmentListViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.holder.InstallmentMultiProductViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.holder.InstallmentProductClickListener
import com.torveria.duapp.modules.financialstagesdk.ui.holder.InstallmentProductViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.holder.MultiProductOrderClickListener
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.getFormattedString
import app.span.SpannableTextBuilder
import app.resource.ResourceStrings
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 分期详情列表模块化adapter
 */
class InstallmentDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mutable backing list, exposed as a plain field for Java callers. The adapter never calls a
     * notify method itself, so whoever changes this list must notify afterwards. Each entry's type
     * should be one of the companion constants.
     */
    @JvmField
    val items = ArrayList<InstallmentItem>()

    override fun getItemCount(): Int = items.size

    /**
     * The entry's type is passed through unchanged; any value that onCreateViewHolder does not
     * match is rendered as the partner footer.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    /**
     * Dispatch is by holder class, so the holder created for a position's view type decides which
     * payload field is read. When that payload is null, the branch returns without touching the
     * holder's views.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InstallmentProductViewHolder -> {
                val result = items[position].result
                result ?: return
                // Compared with ==, which uses the payload's equals. An equal result already shown
                // by this recycled holder skips the whole refill, including re-creating the click
                // listener.
                if (holder.result == result) return
                holder.result = result
                fillInstallmentProductData(holder, result)
            }

            is InstallmentMultiProductViewHolder -> {
                val orderInfo = items[position].orderInfo
                orderInfo ?: return
                if (holder.orderInfo == orderInfo) return
                holder.orderInfo = orderInfo
                fillInstallmentMultiProductData(holder, orderInfo)
            }

            is InstallmentHeaderViewHolder -> {
                val result = items[position].result
                result ?: return
                if (holder.data == result) return
                holder.data = result
                fillInstallmentHeaderData(holder, result)
            }

            is InstallmentListViewHolder -> {
                val outBillDetailInfo = items[position].outBillDetailInfo
                outBillDetailInfo ?: return
                // No cached value is kept here, so every bind rewrites all the views of an
                // instalment row.
                fillInstallmentListData(holder, outBillDetailInfo)
            }

            is InstallmentContractHolder -> {
                val holderResult = items[position].result
                holderResult ?: return
                fillInstallmentContractData(holder, holderResult)
                // A new listener is built on every bind, so it always carries the holder and
                // result of the current position.
                holder.binding.clFsInstallmentContract.setOnClickListener(
                    InstallmentContractClickListener(
                        holder,
                        holderResult
                    )
                )
            }

            is ForwardRepayHolder -> {
                val forwardRepayResult = items[position].result
                forwardRepayResult ?: return
                // Only the click listener is set for this row; no text or visibility is changed in
                // this branch.
                holder.binding.tvForwardRepay.setOnClickListener(
                    ForwardRepayClickListener(
                        holder,
                        forwardRepayResult
                    )
                )
            }

            is BottomPartnerHolder -> {
                val supportTips = items[position].supportTips
                // The footer text is taken as is from the entry, without a null or empty check.
                holder.binding.partnerName.text = supportTips
            }
        }
    }


    /**
     * Each branch inflates with attachToRoot false because RecyclerView attaches item views
     * itself. Any view type other than the six constants, for example 2, falls into the else
     * branch and produces the partner footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            INSTALLMENT -> {
                val binding = ItemFsInstallmentListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                InstallmentListViewHolder(binding)
            }

            HEADER -> {
                val binding = ItemFsInstallmentHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                InstallmentHeaderViewHolder(binding)
            }

            PRODUCT -> {
                val binding = ItemFsInstallmentProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                InstallmentProductViewHolder(binding)
            }

            MULTI_ORDER -> {
                val binding = ItemFsInstallmentMultiProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                InstallmentMultiProductViewHolder(binding)
            }

            CONTRACT -> {
                val binding = ItemFsInstallmentContractBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                InstallmentContractHolder(binding)
            }

            FORWARD_REPAY -> {
                val binding = ItemFsForwardRepayBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ForwardRepayHolder(binding)
            }

            else -> {
                //底部文案
                val binding = ItemFsPartnerInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BottomPartnerHolder(binding)
            }
        }
    }

    private fun fillInstallmentProductData(
        holder: InstallmentProductViewHolder,
        result: InstallmentResult
    ) {
        holder.binding.apply {
            productName.text = result.productName ?: ""
            // The builder writes into the price view. Its base size is 10sp, and RelativeSizeSpan
            // scales the formatted amount to 1.6 times that, about 16sp.
            val priceBuilder = SpannableTextBuilder(price, true)
            priceBuilder.textSizeSp = 10f
            priceBuilder.append(FsStringUtils.formatMoney(result.orderAmount), RelativeSizeSpan(1.6f))
            priceBuilder.apply()
            productLayout.setOnClickListener(
                InstallmentProductClickListener(
                    result,
                    holder
                )
            )
            // Only a bizIdentity equal to the FEN_95 name gets the 95fen logo. Every other value,
            // null included, gets the default business logo.
            ivBizIdentity.setImageResource(if (result.bizIdentity == BizIdentity.FEN_95.bizName) R.mipmap.fs_ic_95fen_logo else R.mipmap.fs_ic_duapp_business)
            // The arrow and clickability depend on the row's bizIdentity matching the identity
            // configured in FinancialStageKit. setOnClickListener above makes the view clickable,
            // so the isClickable assignment must stay after it, or it would be overridden.
            goArrow.isVisible = (result.bizIdentity == FinancialStageKit.config.bizIdentity?.bizName.orEmpty())
            productLayout.isClickable = (result.bizIdentity == FinancialStageKit.config.bizIdentity?.bizName.orEmpty())
        }
    }

    private fun fillInstallmentMultiProductData(
        holder: InstallmentMultiProductViewHolder,
        orderInfo: OrderInfo
    ) {
        holder.binding.apply {
            // A multi-order row shows only the product name and opens the order through its
            // listener; no price or logo is set.
            productName.text = orderInfo.productName ?: ""
            productLayout.setOnClickListener(MultiProductOrderClickListener(orderInfo, holder))
        }
    }

    private fun fillInstallmentHeaderData(
        holder: InstallmentHeaderViewHolder,
        result: InstallmentResult
    ) {
        holder.binding.apply {
            // The refund row and its divider appear together, only when the refunded total is
            // positive and the result is not a bill installment.
            if (result.totalRefundAmount > 0 && (!result.isBillInstallment())) {
                refundLayout.isVisible = true
                refundAmount.text = FsStringUtils.formatMoney(result.totalRefundAmount).toString()
                refundLayout.setOnClickListener(InstallmentHeaderClickListener())
                divider.isVisible = true
            } else {
                refundLayout.isVisible = false
                divider.isVisible = false
            }

            // The text is written even when the tag is hidden, so a later non-blank value only
            // needs the visibility flip.
            autoStageTag.isVisible = !result.autoBillInstallmentTag.isNullOrBlank()
            autoStageTag.text = result.autoBillInstallmentTag
            installmentAmount.setPriceWithSizes(25, 36, FsStringUtils.formatMoney(result.totalRepayAmount))
            originalAmount.text = FsStringUtils.formatMoney(result.capitalAmount).toString()
            serviceAmount.text = FsStringUtils.formatMoney(result.feeAmount).toString()
            // The count is the size of instalmentDetailList, and 0 when that list is null.
            totalInstallment.text = holder.itemView.context.getFormattedString(R.string.fs_total_installments, result.instalmentDetailList?.size ?: 0)
            val payOrderTypDesc = result.payOrderTypDesc
            // The text is assigned only on the visible branch, so a hidden tag keeps whatever text
            // it had before.
            tvInstallmentTag.isVisible = if (payOrderTypDesc.isNullOrEmpty()) {
                false
            } else {
                tvInstallmentTag.text = payOrderTypDesc
                true
            }
            // The reduction group shows only for a positive interest-free amount; zero or a
            // negative value hides it.
            if (result.interestFreeAmount > 0) {
                groupReduce.isVisible = true
                reduceAmount.text =
                    FsStringUtils.formatMoney(result.interestFreeAmount).toString()
            } else {
                groupReduce.isVisible = false
            }

            val fundParty = result.fundParty
            //基金方信息
            if (fundParty != null) {
                groupFundParty.isVisible = true
                fundPartyTitle.text = fundParty.name
                // Each fund-party value goes on its own line in a single text view.
                fundPartyValue.text = fundParty.value.joinToString(separator = "\n")
            } else {
                groupFundParty.isVisible = false
            }

            // A null or empty installmentTitle falls back to the default title resource.
            amountHint.text =
                result.installmentTitle?.takeIf { it.isNotEmpty() } ?: ResourceStrings.getString(R.string.fs_installment_title)
        }

    }

    private fun fillInstallmentListData(
        holder: InstallmentListViewHolder,
        it: OutBillDetailsItem
    ) {
        holder.binding.apply {
            progress.text = holder.itemView.context.getFormattedString(
                R.string.fs_progress,
                it.currentInstalmentNum,
                it.totalInstalmentNum
            )
            // The due date arrives as yyyy-MM-dd and is re-rendered with the localized year, month
            // and day words. These are quoted into the pattern, so SimpleDateFormat treats them as
            // literal text and not as pattern letters. A null date or a failed parse yields an
            // empty string, which is still passed into fs_refund_day.
            refundDay.text = holder.itemView.context.getFormattedString(
                R.string.fs_refund_day,
                it.lastRepayDate?.let { lastRepayDate ->
                    val year = ResourceStrings.getString(R.string.fs_year)
                    val month = ResourceStrings.getString(R.string.fs_month)
                    val day = ResourceStrings.getString(R.string.fs_day)
                    val outputFormat = "yyyy'$year'MM'$month'dd'$day'"
                    try {
                        val originalDate = SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.getDefault()
                        ).parse(lastRepayDate)
                        SimpleDateFormat(
                            outputFormat,
                            Locale.getDefault()
                        ).format(originalDate)
                    } catch (_: Exception) {
                        ""
                    }
                } ?: ""
            )
            // A missing repayAmount leaves the amount blank instead of formatting zero.
            billAmount.text = it.repayAmount?.let { amount -> FsStringUtils.formatMoney(amount).toString() } ?: ""
            serviceAmount.text = it.instalmentFeeDesc ?: ""
            // Visibility comes from whether the description is empty; the text is set only when
            // the view is shown.
            tvRefundAmountDesc.isVisible = if (TextUtils.isEmpty(it.refundAmountDesc)) {
                false
            } else {
                tvRefundAmountDesc.text = it.refundAmountDesc ?: ""
                true
            }
            tvRepaymentAmountDesc.isVisible = if (it.paidDesc.isNullOrEmpty()) {
                false
            } else {
                tvRepaymentAmountDesc.text = it.paidDesc
                true
            }

            // The compensation line is the label resource followed by the formatted amount. It is
            // shown only for a positive amount; otherwise it is hidden and its old text left
            // unchanged.
            tvCompensationDesc.apply {
                val compensatoryAmount = it.compensatoryAmount
                isVisible = compensatoryAmount > 0
                if (compensatoryAmount > 0) {
                    text = ResourceStrings.getString(R.string.fs_compensation_amount) +
                        FsStringUtils.formatMoney(compensatoryAmount)
                }
            }

            refundMark.apply {
                // Only statuses 10, 20 and 30 can show the status mark, and only when
                // billStatusDesc is non-empty. Status 10 also enables the view, which changes how
                // the view is drawn through its enabled state. Every other status hides the mark.
                if (it.billStatus == 10 || it.billStatus == 20 || it.billStatus == 30) {
                    refundMark.text = it.billStatusDesc ?: ""
                    refundMark.isVisible =
                        !it.billStatusDesc.isNullOrEmpty()
                    refundMark.isEnabled = if (it.billStatus == 10) {
                        true
                    } else false
                } else {
                    refundMark.isVisible = false
                }
            }


        }
    }

    /**
     * The contract row still occupies its list position; when loanContractList is null or empty,
     * only its content view is hidden.
     */
    private fun fillInstallmentContractData(holder: InstallmentContractHolder, result: InstallmentResult) {
        holder.binding.run {
            clFsInstallmentContract.isVisible = !result.loanContractList.isNullOrEmpty()
        }
    }

    /**
     * View-type values stored in InstallmentItem.type and matched in onCreateViewHolder.
     * FORWARD_REPAY is inferred as Int. No constant uses 2, so that value, like any other unknown
     * type, renders the footer.
     */
    companion object {
        const val INSTALLMENT: Int = 0
        const val HEADER: Int = 1
        const val PRODUCT: Int = 4
        const val MULTI_ORDER: Int = 5
        const val CONTRACT: Int = 6
        const val FORWARD_REPAY = 3
    }

}
