/*
 * Shows an account's money-flow records as list rows, one holder per record. The adapter inflates
 * a row layout, binds its five child views into ItemMallAccountCashExtractBinding and passes that
 * binding, with the adapter's accountType, to VerifyWayViewHolder. On each bind the holder formats
 * the record's amount, choosing the sign and colour from status, and fills the text fields. It
 * then uses accountType and the record's flowSubjectType to decide whether the row shows its entry
 * icon and opens a detail listener when tapped.
 */
package com.torveria.duapp.modules.du_mall_account.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants
import com.torveria.duapp.modules.du_mall_account.databinding.ItemMallAccountCashExtractBinding
import com.torveria.duapp.modules.du_mall_account.model.MaUsersAccountDetailModel
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import app.account.CashBillDetailClickListener
import app.account.WeChatDetailClickListener

/**
 * accountType is fixed for the adapter's life and is passed to every holder it creates, so all
 * rows of one list follow the same click rules.
 */
class MallCashExtractAdapter(val accountType:String) :
    DuDelegateInnerAdapter<MaUsersAccountDetailModel>() {

    /**
     * Returns a holder only when every required child view is found; otherwise control falls
     * through to the exception at the end.
     */
    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<MaUsersAccountDetailModel> {
        val view = LayoutInflater.from(parent.context).inflate(2131493622, parent, false)
        // Binds each child view by id; the last id tried is reported if one is missing.
        var missingId = R.id.iftvEntry
        val iconText = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.iftvEntry)
        if (iconText != null) {
            missingId = R.id.tv_date
            val dateText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_date)
            if (dateText != null) {
                missingId = R.id.tv_desc
                val descText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_desc)
                if (descText != null) {
                    missingId = R.id.tv_price
                    val priceText = ViewBindings.findChildViewById<FontText>(view, R.id.tv_price)
                    if (priceText != null) {
                        missingId = R.id.tv_sub_title
                        val subTitleText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_sub_title)
                        if (subTitleText != null) {
                            // Assumes the inflated root is a ConstraintLayout; any other root type
                            // throws ClassCastException here.
                            val rootLayout = view as ConstraintLayout
                            val binding = ItemMallAccountCashExtractBinding(
                                dateText, descText, subTitleText, rootLayout, priceText, iconText
                            )
                            return VerifyWayViewHolder(binding, accountType)
                        }
                    }
                }
            }
        }
        // Reached when any findChildViewById call returns null, and names the resource held in
        // missingId at that point.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    class VerifyWayViewHolder(
        val binding: ItemMallAccountCashExtractBinding,
        val accountType: String
    ) :
        DuViewHolder<MaUsersAccountDetailModel>(binding.rootLayout) {
        /**
         * Every view and the click listener are set on each bind, including the hidden and null
         * cases, so a reused holder never keeps the previous record's icon or listener.
         */
        override fun onBind(position: Int, item: MaUsersAccountDetailModel) {
            item as MaUsersAccountDetailModel

            // Moves the decimal point two places left, then formats with grouping and at most two
            // fraction digits: cashAmount 123456 gives "1,234.56", 150 gives "1.5" and 100 gives
            // "1".
            val amount =
                BigDecimal.valueOf(item.cashAmount).movePointLeft(2)
            val df = DecimalFormat(",##0.##", DecimalFormatSymbols(Locale.CHINA))
            val totalCost = df.format(amount)
            // Status 0 gets a minus prefix and one colour; any other status, including unexpected
            // values, gets a plus prefix and the other colour.
            if (item.status == 0) {
                binding.amountText.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        2131099703
                    )
                )
                binding.amountText.text =
                    String.format("-%s", totalCost)
            } else {
                binding.amountText.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        2131100686
                    )
                )
                binding.amountText.text =
                    String.format("+%s", totalCost)
            }

            binding.subtitleText.text = item.title
            binding.actionText.text = item.subTitle
            binding.titleText.text = item.formatTime
            // WeChat Pay and Alipay account types make every row tappable with the icon shown; the
            // cash account does so only for "withdraw" records; any other account type leaves rows
            // without a listener.
            if (TextUtils.equals(accountType,MallAccountConstants.AccountType.TCC_WECHAT_PAY_ACCOUNT.type) ||
                TextUtils.equals(accountType,MallAccountConstants.AccountType.TCC_ALI_PAY_ACCOUNT.type)
            ) {
                binding.iconText.visibility = View.VISIBLE
                itemView.setOnClickListener(WeChatDetailClickListener(item,this))
            } else if(TextUtils.equals(accountType,MallAccountConstants.AccountType.CASH_ACCOUNT.type)){
                if(item.flowSubjectType == "withdraw"){
                    binding.iconText.visibility = View.VISIBLE
                    itemView.setOnClickListener(CashBillDetailClickListener(item,this))
                }else{
                    binding.iconText.visibility = View.GONE
                    itemView.setOnClickListener(null)
                }
            } else{
                binding.iconText.visibility = View.GONE
                itemView.setOnClickListener(null)
            }
        }


        companion object {
            const val defaultValue = 0
        }
    }
}
