/*
 * Inflates a fixed row layout, checks that its required children exist, and then recolors two text
 * views of the binding according to a numeric status on the row's model. createViewBinding must
 * run and succeed before update, because update reads the lateinit binding and throws if it was
 * never set.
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
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositOwnerAdjustSkuTitleBinding

class DepositAdjustOwnerSkuTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    /**
     * Set only in createViewBinding right before it is returned, so it stays uninitialized when a
     * required child is missing.
     */
    lateinit var binding: LayoutDepositOwnerAdjustSkuTitleBinding

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        // The caller's attachToRoot is not used: false is passed, so the root comes back
        // unattached and parent only supplies layout parameters.
        val view = inflater.inflate(2131493895, parent, false)
        // Every listed child is required; the id of the first missing one is reported
        var missingId = R.id.tvNumInReal
        val numInReal = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvNumInReal)
        if (numInReal != null) {
            missingId = R.id.tvNumOutOri
            // tvNumOutOri and tvSku are only checked for presence; the binding itself is built
            // from numInReal and numOutReal.
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvNumOutOri) != null) {
                missingId = R.id.tvNumOutReal
                val numOutReal = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvNumOutReal)
                if (numOutReal != null) {
                    missingId = R.id.tvSku
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvSku) != null) {
                        binding = LayoutDepositOwnerAdjustSkuTitleBinding(view as LinearLayout, numInReal, numOutReal)
                        return binding
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun update(data: Any?) {
        // Null or any other type makes this cast throw.
        val model = data as DepositAdjustOwnerSkuTitleModel
        super.update(model)
        // The two thresholds differ: with status 7, subtitleText gets the second color (7 is not
        // below 6) while titleText keeps the first (7 is below 8).
        if (model.status < 6) {
            binding.subtitleText.setTextColor(Color.parseColor("#AAAABB"))
        } else {
            binding.subtitleText.setTextColor(Color.parseColor("#14151A"))
        }
        if (model.status < 8) {
            binding.titleText.setTextColor(Color.parseColor("#AAAABB"))
        } else {
            binding.titleText.setTextColor(Color.parseColor("#14151A"))
        }

    }
}
