/*
 * Frame view that inflates its tag layout into itself on construction and exposes the binding so
 * callers fill in the content.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torveria.duapp.modules.du_mall_account.databinding.WalletFinanceProductMarketItemViewBinding

class WalletNormalTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built during construction with attach set to true, so the layout is already a child of this
     * view.
     */
    val binding = WalletFinanceProductMarketItemViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
}
