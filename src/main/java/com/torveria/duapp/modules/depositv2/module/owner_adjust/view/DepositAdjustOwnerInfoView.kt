/*
 * Shows the details of one owner adjustment: zone name, adjustment number with a copy action,
 * creation time, and a total amount that can be hidden. createViewBinding inflates the layout and
 * looks up each required child by id. It wraps the found children in a binding and fails fast if
 * any one is absent. update then casts its argument to DepositAdjustOwnerInfoModel and fills the
 * views from it, so it relies on the binding made earlier.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositAdjustOwnerInfoBinding
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import app.log2.AppLogger
import app.display.ScreenUtils

class DepositAdjustOwnerInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Assigned only inside createViewBinding; reading it before that throws
     * UninitializedPropertyAccessException, so update depends on createViewBinding having run
     * first.
     */
    lateinit var binding: LayoutDepositAdjustOwnerInfoBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Inflated with attach set to false regardless of attachToRoot, so parent only supplies
        // layout parameters and the root is not added to it here.
        val view = inflater.inflate(2131493883, parent, false)
        // id of the first required child that could not be found
        var missingId = 0
        // Each lookup first stores its id in missingId, and a null result leaves run early, so
        // afterwards missingId names the first absent child; if only tvCopy is missing, four
        // lookups succeed and the exception reports R.id.tvCopy.
        run {
            missingId = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.group
            val group = ViewBindings.findChildViewById<Group>(view, missingId) ?: return@run
            missingId = R.id.tvAdjustNo
            val tvAdjustNo = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvAdjustNoKey
            val tvAdjustNoKey = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvCopy
            val tvCopy = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvCreateTime
            val tvCreateTime = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvCreateTimeKey
            val tvCreateTimeKey = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvPark
            val tvPark = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvParkKey
            val tvParkKey = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvTotal
            val tvTotal = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvTotalMoney
            val tvTotalMoney = ViewBindings.findChildViewById<FontText>(view, missingId) ?: return@run
            // The root cast requires the layout's top element to be a ConstraintLayout, and the
            // children go in the order the binding constructor expects.
            binding = LayoutDepositAdjustOwnerInfoBinding(
                view as ConstraintLayout,
                divider,
                group,
                tvAdjustNo,
                tvAdjustNoKey,
                tvCopy,
                tvCreateTime,
                tvCreateTimeKey,
                tvPark,
                tvParkKey,
                tvTotal,
                tvTotalMoney
            )
            // This returns from createViewBinding itself, so execution only reaches the throw
            // below when some lookup came back null.
            return binding
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun update(data: Any?) {
        // Any other type, or null, throws here before a view is touched; after the cast, data is
        // typed as DepositAdjustOwnerInfoModel for the rest of the method.
        data as DepositAdjustOwnerInfoModel

        binding.tvPark.text = data.warehouseZoneName
        binding.tvAdjustNo.text = data.adjustmentNo
        binding.tvCreateTime.text = data.createTime

        //复制
        ViewTouchUtils.expandTouchArea(ScreenUtils.dpToPx(20), binding.tvCopy)
        // The listener is replaced on every update and captures this call's data, so a click
        // copies the most recently bound adjustment number.
        binding.tvCopy.setDefaultClickListener {
            // A null adjustment number becomes an empty string, so an empty clip is copied instead
            // of failing.
            val text = data.adjustmentNo ?: ""
            // Clipboard errors are logged together with the text and swallowed, so a click does
            // not crash the view.
            try {
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(null, text))
            } catch (e: Exception) {
                AppLogger.tag("ClipboardHelper").error("copy text: $text", e)
            }
            // This runs after the try block, so the toast shows even when copying threw.
            ToastUtils.showToast("转移单号已复制")
        }

        binding.tvTotalMoney.setPriceWithSizes(
            16,
            18,
            PriceFormatter.formatAmount(1, data.totalAmount, "0.00")
        )
        // The Group shows or hides all views it references together; false sets them GONE, so the
        // hidden amount takes no space.
        binding.group.isVisible = data.showAmount
    }
}
