/*
 * Wraps the wallet stage item layout in a FrameLayout, inflating it into this view at construction
 * and exposing the binding so callers populate its fields directly.
 */
package com.torveria.duapp.modules.du_mall_account.view.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torveria.duapp.modules.du_mall_account.databinding.ItemWalletStageV2Binding

/**
 * Description : 现金贷
 */
class WalletCashLoanConsumerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = ItemWalletStageV2Binding.inflate(LayoutInflater.from(context), this)

}
