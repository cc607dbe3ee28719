/*
 * Shows a dialog for a product that already exists, with its cover and a bold title taken from a
 * parcelable model under "KEY_DATA", plus a close button and a detail button that use listener
 * classes. The model is read lazily and only once. Without a model, the cover and title are left
 * unset. ProductValidCallback holds the dialog and, on confirm, opens SKU selection for the
 * model's spuId.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.torveria.duapp.common.utils.SpannableTextBuilder
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.mall_seller.databinding.DialogAddProductExistNewAsBinding
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.helper.SellerValidHelper
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.ApplyProductInfoModel

class AddProductExistDialogV2 : DialogFragment() {

    /**
     * Read once, on first access, so later changes to the arguments are not seen; it is null when
     * there are no arguments or the key is missing.
     */
    val mProductInfoModel by lazy {
        arguments?.getParcelable<ApplyProductInfoModel>("KEY_DATA")
    }

    lateinit var binding: DialogAddProductExistNewAsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAddProductExistNewAsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The views are bound here, after onCreateView has set binding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.ivDialogClose.setOnClickListener(AddProductExistDismissListener(this))
        val product = mProductInfoModel
        // Both click listeners are still attached when the model is null.
        if (product != null) {
            binding.ivCover.setUrl(product.logoUrl)
            val context = context
            // The context is null once the dialog is detached, and the title is then skipped.
            if (context != null) {
                SpannableTextBuilder(binding.tvTitle, true).also {
                    // A null title becomes an empty string, which gives an empty bold span.
                    it.appendSpan(product.title?:"", SpannableTextBuilder.Spans.wideBold(context))
                }.apply()
            }
        }
        binding.tvLookDetail.setOnClickListener(AddProductExistConfirmListener(this))
    }

    companion object {
        const val DEFAULT_ID = 0
    }


    class ProductValidCallback(private val activity: AppCompatActivity,
    private val dialog: AddProductExistDialogV2): SellerValidHelper.SellerValidCallback {
        override fun onConfirm() {
            // Falls back to 0 when the model or its spuId is null, for example when the dialog was
            // opened without "KEY_DATA".
            val spuId = dialog.mProductInfoModel?.spuId?:0L
            // The decompiled call ended in the default mask 504: topTips and later take defaults.
            MallRouteNavigator.openSellerSelectSku(activity, spuId, null)
        }
    }
}
