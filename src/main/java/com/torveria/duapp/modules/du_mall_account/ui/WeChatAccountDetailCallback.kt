/*
 * Renders one account flow entry into the activity's linear layout as a fixed sequence of
 * label/value rows, mostly built from the activity's name item binding. Rows are shown or skipped
 * depending on which fields are present and whether the entry is income. A successful load also
 * stores the model on the activity, while a business error calls onRefresh2 instead.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import api.model.SimpleErrorMsg
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_account.model.WeChatAccountDetailModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class WeChatAccountDetailCallback(
    val activity: WeChatAccountDetailActivity
) : ProgressDialogCallback<WeChatAccountDetailModel>(activity, false) {

    override fun onSuccess(t: WeChatAccountDetailModel?) {
        super.onSuccess(t)
        // A null body returns before any row is touched, so the previous rows stay on screen.
        t ?: return
        activity.onLoadMore()
        activity.detailModel = t
        activity.binding.apply {
            // All rows are cleared first, so a repeated load rebuilds the list instead of
            // appending to it.
            linearLayout.removeAllViews()
            // 标题
            if (!t.title.isNullOrEmpty()) {
                linearLayout.addView(activity.inflateNameItemBinding().apply {
                    secondTextView.text = activity.getString(2131758012)
                    firstTextView.text = t.title
                }.rootLayout)
            }
            // 订单单号
            if (t.isIncome && !t.orderNo.isNullOrEmpty()) {
                // The order number row appears only for income entries that have an order number.
                linearLayout.addView(activity.inflateNameItemBinding().apply {
                    secondTextView.text = activity.getString(2131758013)
                    firstTextView.text = t.orderNo
                }.rootLayout)
            }
            // 金额
            linearLayout.addView(activity.inflateNameItemBinding().apply {
                secondTextView.text = activity.getString(2131758009)
                // amount is a Long with two implied decimals, and null counts as 0. For example,
                // movePointLeft(2) turns 123456 into 1234.56, which formats as 1,234.56. The
                // pattern keeps at most two decimals and drops trailing zeros, so 150000 shows as
                // 1,500 and null shows as 0.
                val money = BigDecimal.valueOf(
                    t.amount ?: 0L
                ).movePointLeft(2)
                // Locale.CHINA symbols fix comma grouping and a dot decimal, whatever the device
                // locale.
                val format = DecimalFormat(",##0.##", DecimalFormatSymbols(Locale.CHINA))
                val formatMoney = format.format(money)
                // The sign comes from isIncome, not from the amount: 1234.56 shows as +1,234.56
                // for income and as -1,234.56 otherwise.
                if (t.isIncome) {
                    firstTextView.text = String.format("+%s", formatMoney)
                } else {
                    firstTextView.text = String.format("-%s", formatMoney)
                }
            }.rootLayout)
            // 时间
            if (t?.gmtCreated?.isNotEmpty() == true) {
                linearLayout.addView(activity.inflateNameItemBinding().apply {
                    secondTextView.text = activity.getString(2131758017)
                    firstTextView.text = t.gmtCreated
                }.rootLayout)
            }
            // 支付账户
            linearLayout.addView(activity.inflateNameItemBinding().apply {
                // Income shows one of two fixed strings, chosen by isTccWechatPayAccount. Expense
                // fills the two-argument string 2131758015.
                if (t.isIncome) {
                    secondTextView.text = activity.getString(2131758011)
                    firstTextView.text = activity.getString(
                        if (activity.isTccWechatPayAccount())
                            2131758002
                        else
                            2131757998
                    )
                } else {
                    secondTextView.text = activity.getString(2131758014)
                    // A non-TCC account with an alipayAccount shows that account after a fixed
                    // string. Every other case shows the bank name and bank account, with nulls as
                    // empty text.
                    firstTextView.text = if (!activity.isTccWechatPayAccount()) {
                        if (t.alipayAccount.isNullOrEmpty()) {
                            String.format(activity.getString(2131758015), t.bankName ?: "", t.bankAccount ?: "")
                        } else {
                            String.format(activity.getString(2131758015), 2131755783.getStringRes(), t.alipayAccount ?: "")
                        }
                    } else {
                        String.format(activity.getString(2131758015), t.bankName ?: "", t.bankAccount ?: "")
                    }
                }
            }.rootLayout)
            // 业务单号 支付渠道订单号
            if (!t.isIncome) {
                // Business and channel order numbers appear only for expense entries, and each
                // only when it is non-empty.
                if (!t.bizNo.isNullOrEmpty()) {
                    linearLayout.addView(activity.inflateNameItemBinding().apply {
                        secondTextView.text = activity.getString(2131758019)
                        firstTextView.text = t.bizNo
                    }.rootLayout)
                }
                if (!t.channelOrderNo.isNullOrEmpty()) {
                    // The label of the channel row depends on the account type, while its value is
                    // always channelOrderNo.
                    val channel = if (activity.isTccWechatPayAccount()) {
                        activity.getString(2131758018)
                    } else {
                        2131755784.getStringRes()
                    }
                    linearLayout.addView(activity.inflateNameItemBinding().apply {
                        secondTextView.text = channel
                        firstTextView.text = t.channelOrderNo
                    }.rootLayout)
                }
            }
            // 流水备注
            if (!t.subTitle.isNullOrEmpty()) {
                linearLayout.addView(activity.inflateNameItemBinding().apply {
                    secondTextView.text = activity.getString(2131758016)
                    firstTextView.text = t.subTitle
                }.rootLayout)
            }
            // 当前提现状态
            if (!t.withdrawStatus.isNullOrEmpty()) {
                // 提现状态
                val returnView = LayoutInflater.from(activity).inflate(2131493495, linearLayout, false)
                // the first view that is not found is reported
                var missingId = R.id.iftvEntry
                // The children are checked in the order iftvEntry, tvReturnContent, tvReturnTitle.
                // missingId is updated before each lookup, so the thrown message names the first
                // one that is absent.
                var contentView: TextView? = null
                var titleView: TextView? = null
                if (ViewBindings.findChildViewById<IconFontTextView>(returnView, R.id.iftvEntry) != null) {
                    missingId = R.id.tvReturnContent
                    contentView = ViewBindings.findChildViewById(returnView, R.id.tvReturnContent)
                    if (contentView != null) {
                        missingId = R.id.tvReturnTitle
                        titleView = ViewBindings.findChildViewById(returnView, R.id.tvReturnTitle)
                    }
                }
                if (contentView == null || titleView == null) {
                    throw NullPointerException("Missing required view with ID: " + returnView.resources.getResourceName(missingId))
                }
                // The layout was inflated without attaching it to linearLayout, so its root can be
                // cast, given a click listener and then added here.
                val layout = returnView as ConstraintLayout
                titleView.text = activity.getString(2131758021)
                contentView.text = t.withdrawStatus
                layout.setClickListener(WeChatAccountDetailActivitySetDetailView9(activity, t))
                linearLayout.addView(layout)
                // 预计到账时间
                if (!t.withdrawReturnTime.isNullOrEmpty()) {
                    // The expected arrival row only follows a withdraw status row, so without a
                    // status it never appears.
                    linearLayout.addView(activity.inflateNameItemBinding().apply {
                        secondTextView.text = activity.getString(2131758020)
                        firstTextView.text = t.withdrawReturnTime
                    }.rootLayout)
                }
            }
            // 原交易备注
            if (!t.resMsg.isNullOrEmpty()) {
                linearLayout.addView(activity.inflateNameItemBinding().apply {
                    secondTextView.text = activity.getString(2131758010)
                    firstTextView.text = t.resMsg
                }.rootLayout)
            }
        }
    }

    override fun onBzError(error: SimpleErrorMsg<WeChatAccountDetailModel>?) {
        super.onBzError(error)
        // After the base handling, a business error asks the activity to reload through
        // onRefresh2.
        activity.onRefresh2()
    }
}
