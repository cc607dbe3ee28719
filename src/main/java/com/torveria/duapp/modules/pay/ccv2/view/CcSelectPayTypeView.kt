/*
 * Renders the pay-method section header and, when the model carries a complete large-payment help
 * entry, a tappable help link that opens a dialog. createViewBinding must run first, because it
 * builds and stores the binding that update, trackExposure and the click handler all read. update
 * decides whether the help group shows. trackExposure reports an exposure only while the help text
 * is visible, and a tap posts the dialog through the page event bus and then reports a click. Both
 * tracking calls derive the same pay_page_type from the view model's mode flags.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.model.pay.LargePaymentHelpModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.model.CcSelectPayTypeModel
import com.torveria.duapp.modules.pay.databinding.LayoutCcSelectPayTypeBinding
import com.torveria.duapp.modules.pay.dialog.LargePaymentHelpDialog
import com.torveria.duapp.modules.pay.ccv2.event.ShowDialogEvent

/**
 * 选择支付方式的标题样式 View
 */
class CcSelectPayTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CcCardView<CcSelectPayTypeModel>(
    context, attrs, defStyleAttr
) {
    /**
     * Assigned only inside createViewBinding, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutCcSelectPayTypeBinding

    // 按 id 逐个绑定子 View，缺少任一 View 时抛出异常
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding? {
        // Inflated with attachToParent fixed to false, so the returned root is not added to parent
        // here.
        val view = inflater.inflate(R.layout.layout_cc_select_pay_type, parent, false)
        // id always holds the ID of the latest lookup, so when a lookup returns null the exception
        // below names exactly that view. For example, if dividerBottom exists but
        // group_large_payment_help does not, the message names group_large_payment_help.
        var id = R.id.dividerBottom
        val dividerBottom = ViewBindings.findChildViewById<View>(view, id)
        if (dividerBottom != null) {
            id = R.id.group_large_payment_help
            val groupLargePaymentHelp = ViewBindings.findChildViewById<Group>(view, id)
            if (groupLargePaymentHelp != null) {
                id = R.id.ifQALargePaymentHelp
                val ifQALargePaymentHelp = ViewBindings.findChildViewById<IconFontTextView>(view, id)
                if (ifQALargePaymentHelp != null) {
                    id = R.id.tv_large_payment_help
                    val tvLargePaymentHelp = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvLargePaymentHelp != null) {
                        id = R.id.tv_select_pay_method
                        val tvSelectPayMethod = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvSelectPayMethod != null) {
                            // All five children were found. The root is cast to ConstraintLayout,
                            // so a layout with a different root type fails here with
                            // ClassCastException. The result is stored in binding before being
                            // returned.
                            return LayoutCcSelectPayTypeBinding(
                                view as ConstraintLayout,
                                dividerBottom,
                                groupLargePaymentHelp,
                                ifQALargePaymentHelp,
                                tvLargePaymentHelp,
                                tvSelectPayMethod
                            ).also { binding = it }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the remembered ID into a
        // readable resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun trackExposure() {
        super.trackExposure()
        // Visibility alone gates the event, so no finance exposure is sent while update has the
        // help entry hidden.
        if (binding.titleText.visibility != View.VISIBLE) {
            return
        }
        // The pay_page_type branches are tested in order and the first true flag wins, so with
        // isInstalmentMode and isCombinePay both true the value is "7". paySource decides only
        // when none of instalment, finance or combine applies: 4 gives "9" and any other value
        // gives "6".
        SensorTracker.track(
            "finance_app_exposure",
            "400002",
            "2357",
            ViewHelper.createArrayMap(
                8,
                "order_id", mViewModel.resolveOrderKey(),
                "pay_page_type", when {
                    mViewModel.isInstalmentMode -> {
                        "7"
                    }
                    mViewModel.isFinanceMode -> {
                        "8"
                    }
                    // Inside combine pay, isCombineSub selects "5", otherwise "2".
                    mViewModel.isCombinePay -> if (mViewModel.isCombineSub) {
                        "5"
                    } else {
                        "2"
                    }
                    else -> if (mViewModel.paySource == 4) {
                        "9"
                    } else {
                        "6"
                    }
                }
            )
        )
    }

    override fun update(model: CcSelectPayTypeModel) {
        // The base update runs first, so the card's shared state is applied before this view's own
        // parts.
        super.update(model)
        // The divider is shown on every update, whether or not a help entry exists.
        binding.divider.visibility = View.VISIBLE

        val largePaymentHelp = model.largePaymentHelpModel
        // Help shows only when the model is non-null and both title and url are non-empty. A title
        // without a url hides the whole group.
        if (largePaymentHelp == null || largePaymentHelp.title.isNullOrEmpty() || largePaymentHelp.url.isNullOrEmpty()) {
            // 大额问答
            binding.group.visibility = View.GONE
        } else {
            // 大额问答
            binding.group.visibility = View.VISIBLE
            binding.titleText.text = largePaymentHelp.title ?: ""

            // The icon and the text open the same dialog, each with the model passed to this
            // update call.
            binding.iconText.setDefaultClickListener {
                showLargePaymentHelp(largePaymentHelp)
            }
            binding.titleText.setDefaultClickListener {
                showLargePaymentHelp(largePaymentHelp)
            }
        }
    }


    // 显示大额问答框
    private fun showLargePaymentHelp(model: LargePaymentHelpModel) {
        // The dialog is not shown here; it is configured and posted as a ShowDialogEvent for
        // whichever subscriber handles that event.
        val dialog = LargePaymentHelpDialog()
        val args = Bundle()
        // The model travels to the dialog as a Parcelable in its fragment arguments under this
        // key.
        args.putParcelable("largePaymentHelp", model)
        dialog.arguments = args
        // The callback receives both this view and the dialog instance.
        dialog.listener = CcSelectPayTypeCallback(this, dialog)
        // The view's context must be an AppCompatActivity. Any other context, such as a wrapper,
        // throws ClassCastException here before the event is posted.
        PageEventBus.getInstanceFromOwner(context as AppCompatActivity)
            .post(ShowDialogEvent(dialog))

        // Click tracking happens after the dialog event has been posted, with a fixed
        // button_title.
        val orderId = mViewModel.resolveOrderKey()
        val otherMap = ViewHelper.createArrayMap(8, "order_id", orderId, "button_title", "大额文案帮助")
        // Uses the same precedence as trackExposure, so exposure and click events from one page
        // carry the same pay_page_type.
        otherMap["pay_page_type"] = when {
            mViewModel.isInstalmentMode -> {
                "7"
            }
            mViewModel.isFinanceMode -> {
                "8"
            }
            mViewModel.isCombinePay -> if (mViewModel.isCombineSub) {
                "5"
            } else {
                "2"
            }
            else -> if (mViewModel.paySource == 4) {
                "9"
            } else {
                "6"
            }
        }
        // Sent as finance_app_click with the same two codes used by the exposure event.
        SensorTracker.track("finance_app_click", "400002", "2357", otherMap)
    }

}
