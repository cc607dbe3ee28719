/*
 * Shows the amount due for a second freight payment and a pay button that opens the payment
 * selector for it. createViewBinding inflates the layout and builds the binding that update later
 * reads, so it must run first. update formats the amount and installs a click listener for the
 * current item.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositTwicePayBinding
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.TwiceFreightBean
import kotlin.jvm.JvmOverloads
import app.router.ServiceLocator

class DepositTwicePayView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<TwiceFreightBean>(context, attributeSet, defStyleAttr) {

    /**
     * Set only in createViewBinding. update throws UninitializedPropertyAccessException if it is
     * called before then.
     */
    private lateinit var binding: LayoutDepositTwicePayBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        rootView: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // The inflated layout is never attached to rootView here
        val view = inflater.inflate(2131493909, rootView, false)
        // missingId names each view as its lookup starts. A null result therefore leaves the ID of
        // the first missing view for the error below.
        var missingId = R.id.tvPay
        val tvPay = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tvPay)
        if (tvPay != null) {
            missingId = R.id.tvPayMoney
            val tvPayMoney = ViewBindings.findChildViewById<FontText>(view, R.id.tvPayMoney)
            if (tvPayMoney != null) {
                missingId = R.id.tvPayTips
                val tvPayTips = ViewBindings.findChildViewById<TextView>(view, R.id.tvPayTips)
                if (tvPayTips != null) {
                    // Casting the root to RelativeLayout throws ClassCastException if the layout's
                    // root is another type.
                    binding = LayoutDepositTwicePayBinding(view as RelativeLayout, tvPay, tvPayMoney, tvPayTips)
                    return binding
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun update(item: TwiceFreightBean) {
        item.let { view ->
            super.update(view)
            // twiceAmount may be null here. It is not checked first but is passed to
            // formatAmountNullable along with the "0.00" string.
            binding.tvPayMoney.setPriceWithSizes(
                15, 22,
                PriceFormatter.formatAmountNullable(1, view.twiceAmount, "0.00")
            )
            // Each update installs a new listener bound to this item. The selector opens only when
            // payTypeId and twiceAmount are both non-null; otherwise a tap does nothing. The
            // amount is passed through toInt, together with bizPayNo and a fixed 0L.
            binding.tvPay.setDefaultClickListener {
                view.payTypeId?.let { payTypeId ->
                    view.twiceAmount?.let { twiceAmount ->
                        ServiceLocator.getPayService().showPaySelectorDialog(
                            this@DepositTwicePayView.requireActivity(),
                            payTypeId,
                            0L,
                            view.bizPayNo,
                            twiceAmount.toInt(),
                            "",
                            null,
                            null
                        )
                    }
                }
            }
        }
    }

}
