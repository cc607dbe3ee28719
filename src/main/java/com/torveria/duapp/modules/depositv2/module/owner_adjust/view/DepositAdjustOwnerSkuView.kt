/*
 * Inflates a per-SKU row, binds its four required text children, and in update copies four text
 * fields of the model's sku into them before recoloring two of them by the model's status. The
 * binding is written only in createViewBinding, so update works only after that call has returned
 * successfully.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositOwnerAdjustSkuBinding

class DepositAdjustOwnerSkuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutDepositOwnerAdjustSkuBinding

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        // The root comes back unattached; the caller's attachToRoot flag is ignored.
        val view = inflater.inflate(2131493894, parent, false)
        // Every listed child is required; the id of the first missing one is reported
        var missingId = R.id.tvNumInReal
        val numInReal = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvNumInReal)
        if (numInReal != null) {
            missingId = R.id.tvNumOutOri
            val numOutOri = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvNumOutOri)
            if (numOutOri != null) {
                missingId = R.id.tvNumOutReal
                val numOutReal = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvNumOutReal)
                if (numOutReal != null) {
                    missingId = R.id.tvSku
                    val sku = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvSku)
                    if (sku != null) {
                        // The root must be a LinearLayout, otherwise this cast throws instead of
                        // the missing-view exception.
                        binding = LayoutDepositOwnerAdjustSkuBinding(
                            view as LinearLayout, numInReal, numOutOri, numOutReal, sku
                        )
                        return binding
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then holds that lookup's id, so
        // getResourceName puts its package:type/entry name in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun update(data: Any?) {
        // Null or a model of another type fails this cast.
        val model = data as DepositAdjustOwnerSkuModel
        super.update(model)
        binding.skuPriceText.text = model.sku.properties
        binding.skuSpecText.text = model.sku.applyTotalNumDesc
        binding.skuCountText.text = model.sku.outboundTotalNumDesc
        binding.skuNameText.text = model.sku.inboundTotalNumDesc
        // Status 6 is the first value that moves skuCountText to the second color, while
        // skuNameText moves only from 8 on, so status 6 or 7 shows the two in different colors.
        if (model.status < 6) {
            binding.skuCountText.setTextColor(Color.parseColor("#AAAABB"))
        } else {
            binding.skuCountText.setTextColor(Color.parseColor("#7F7F8E"))
        }
        if (model.status < 8) {
            binding.skuNameText.setTextColor(Color.parseColor("#AAAABB"))
        } else {
            binding.skuNameText.setTextColor(Color.parseColor("#7F7F8E"))
        }
    }
}
