/*
 * Shows a bold section title in the wallet product list. update casts its data to
 * WalletProductItemTitleModel, sets the text and applies the model's horizontal margin to both
 * sides.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.du_mall_account.databinding.LayoutWalletProductItemTitleViewBinding
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletProductItemTitleModel
import com.torveria.duapp.modules.du_mall_account.wallet.view.base.WalletBaseView
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import kotlin.jvm.JvmOverloads

/**
 * @desc : 商品分期标题
 */
class WalletProductItemTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WalletBaseView<Any?>(context, attrs, defStyleAttr) {
    lateinit var binding: LayoutWalletProductItemTitleViewBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding =
            LayoutWalletProductItemTitleViewBinding.inflate(inflater, container, false)
        return binding
    }

    override fun update(data: Any?) {
        // Unchecked cast, so null or any other data type throws.
        val item = data as WalletProductItemTitleModel
        super.update(item)

        binding.titleText.text = item.title
        // The same value is used for the left and right margins; no top or bottom margin is
        // passed.
        setMargins(l = item.marginHorizontal, r = item.marginHorizontal)
        // Fake bold thickens the drawn strokes rather than changing the typeface, and it is set
        // again on every update.
        binding.titleText.paint.setFakeBoldText(true)
    }
}
