/*
 * Shows a help line for large payments that opens a help dialog when tapped, and sends exposure
 * and click events to the sensor tracker. createViewBinding builds the binding by hand, checks
 * each required child view in turn and throws if one is absent. onRefresh logs an exposure on
 * every refresh. update sets the title and installs the click handler only when the model carries
 * help data. Exposure and click derive the same page type code from the view model flags.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.model.CcLargePayHelpModel
import com.torveria.duapp.modules.pay.databinding.LayoutCcLargePayHelpBinding
import com.torveria.duapp.modules.pay.dialog.LargePaymentHelpDialog
import com.torveria.duapp.modules.pay.ccv2.event.ShowDialogEvent

/**
 * 大额文案帮助icon的样式
 */
class CcLargePayHelpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CcCardView<Any?>(context, attrs, defStyleAttr) {

    /**
     * Stays null until createViewBinding succeeds; update dereferences it with !!.
     */
    private var binding: LayoutCcLargePayHelpBinding? = null

    override fun onRefresh() {
        super.onRefresh()

        // The page type is taken from the first flag that holds, in the order written; with both
        // quick pay and locked set, quick pay wins and "7" is sent.
        SensorTracker.track(
            "finance_app_exposure", "400002", "2357", ViewHelper.createArrayMap(
                8,
                "order_id", mViewModel.resolveOrderKey(),
                "pay_page_type", when {
                    mViewModel.isQuickPay -> "7"
                    mViewModel.isPayLocked -> "8"
                    mViewModel.isTradeStrategy -> {
                        if (mViewModel.isStrategyEnabled) "5" else "2"
                    }
                    mViewModel.getPaySource() == 4 -> "9"
                    else -> "6"
                }
            )
        )
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        needAttachToRoot: Boolean
    ): ViewBinding {
        // Inflated unattached, so the returned root is the layout's own ConstraintLayout, which
        // the cast below relies on.
        val view = layoutInflater.inflate(R.layout.layout_cc_large_pay_help, viewGroup, false)
        // 记录当前检查的 id, 缺失时用于报错
        var missingId = R.id.ifQALargePaymentHelp
        // The icon only has to exist; just the root and the text view go into the binding.
        if (ViewBindings.findChildViewById<IconFontTextView>(view, missingId) != null) {
            missingId = R.id.tv_large_payment_help
            val helpText = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (helpText != null) {
                binding = LayoutCcLargePayHelpBinding(view as ConstraintLayout, helpText)
                return binding!!
            }
        }
        // missingId still holds the first id whose view was not found, so the message names that
        // view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun update(model: Any?) {
        val newModel = model as CcLargePayHelpModel
        super.update(model)

        val largePaymentHelpModel = newModel.largePaymentHelpModel

        // With no help data nothing changes, so the text and listener from an earlier update
        // remain.
        if (largePaymentHelpModel != null) {
            // A null title shows as empty text.
            binding!!.tvHelp.text = largePaymentHelpModel.title ?: ""
            // Every tap builds a new dialog that carries the help model captured at this update.
            setDefaultClickListener {
                val dialog = LargePaymentHelpDialog()
                val bundle = Bundle()
                bundle.putParcelable("largePaymentHelp", largePaymentHelpModel)
                dialog.arguments = bundle
                dialog.listener = CcLargePayHelpCallback(this@CcLargePayHelpView, dialog)
                // The dialog is not shown here; it is posted on the activity's page bus, and the
                // context must be an AppCompatActivity.
                PageEventBus.getInstanceFromOwner(context as AppCompatActivity).post(ShowDialogEvent(dialog))

                val orderId = mViewModel.resolveOrderKey()
                val payPageType = when {
                    mViewModel.isQuickPay -> "7"
                    mViewModel.isPayLocked -> "8"
                    mViewModel.isTradeStrategy -> {
                        if (mViewModel.isStrategyEnabled) "5" else "2"
                    }
                    mViewModel.getPaySource() == 4 -> "9"
                    else -> "6"
                }
                val elementMap = ViewHelper.createArrayMap(
                    8,
                    "order_id", orderId,
                    "button_title", "大额文案帮助"
                )
                // The page type is added after the map is built and takes the same value the
                // exposure event uses.
                elementMap["pay_page_type"] = payPageType
                SensorTracker.track(
                    "finance_app_click", "400002", "2357",
                    elementMap
                )

            }

        }
    }
}
