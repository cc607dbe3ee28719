/*
 * Displays a transfer order's number, creation time and optional completion time, with a copy
 * control that puts the number on the clipboard. createViewBinding looks up every required child
 * and builds the binding. update reads that lateinit binding, so createViewBinding must have run
 * before it. Each update call fills the texts from the model and rewires the copy click. A missing
 * layout child fails at once with an exception naming the absent id, rather than at a later null
 * access.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositTransferInfoBinding
import com.torveria.duapp.modules.du_mall_common.utils.ClickUtils
import app.display.ScreenUtils
import app.log2.AppLogger

class DepositTransferInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<DepositTransferInfoModel>(context, attrs, defStyleAttr) {

    /**
     * Assigned only by createViewBinding; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: LayoutDepositTransferInfoBinding

    // binds the inflated layout by hand and reports the first missing view
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        val view = inflater.inflate(R.layout.layout_deposit_transfer_info, parent, false)
        // missingId is moved to each id just before that id is looked up, so when a lookup returns
        // null the throw below names exactly that id; for example, if tvCopy is absent the chain
        // stops there and the message names tvCopy.
        var missingId = R.id.groupCompleteTime
        val groupCompleteTime = ViewBindings.findChildViewById<Group>(view, missingId)
        if (groupCompleteTime != null) {
            missingId = R.id.tvCompleteTime
            val tvCompleteTime = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (tvCompleteTime != null) {
                missingId = R.id.tvCompleteTimeKey
                val tvCompleteTimeKey = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (tvCompleteTimeKey != null) {
                    missingId = R.id.tvCopy
                    val tvCopy = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (tvCopy != null) {
                        missingId = R.id.tvCreateTime
                        val tvCreateTime = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (tvCreateTime != null) {
                            missingId = R.id.tvCreateTimeKey
                            val tvCreateTimeKey = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (tvCreateTimeKey != null) {
                                missingId = R.id.tvTransferNo
                                val tvTransferNo = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (tvTransferNo != null) {
                                    missingId = R.id.tvTransferNoKey
                                    val tvTransferNoKey = ViewBindings.findChildViewById<TextView>(view, missingId)
                                    if (tvTransferNoKey != null) {
                                        // Reached only when all eight children were found; the
                                        // root cast assumes the layout's root is a
                                        // ConstraintLayout.
                                        binding = LayoutDepositTransferInfoBinding(
                                            view as ConstraintLayout, groupCompleteTime, tvCompleteTime,
                                            tvCompleteTimeKey, tvCopy, tvCreateTime, tvCreateTimeKey,
                                            tvTransferNo, tvTransferNoKey
                                        )
                                        return binding
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun update(data: DepositTransferInfoModel) {
        binding.tvTransferNo.text = data.allocationNo
        binding.tvCompleteTime.text = data.finishTime
        binding.tvCreateTime.text = data.createTime
        // The completion-time group shows only for a non-empty finishTime: null and an empty
        // string both hide it, while any other text shows it.
        binding.groupCompleteTime.isVisible = data.finishTime.isNullOrEmpty().not()
        // Widens the copy control's touch target by 20 dp, converted to pixels.
        ClickUtils.expandTouchArea(ScreenUtils.dpToPx(20), binding.tvCopy)
        // Setting the listener again on each update replaces the previous one, so the click always
        // copies the number of the latest model.
        binding.tvCopy.setDefaultClickListener {
            // A null allocationNo copies an empty string rather than failing.
            val text = data.allocationNo ?: ""
            try {
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(null, text))
            } catch (e: Exception) {
                // Clipboard failures are only logged under the ClipboardHelper tag; the toast
                // below still runs afterward.
                AppLogger.tag("ClipboardHelper").error("copy text: $text", e)
            }
            ToastUtils.show("调拨单号已复制")
        }
    }
}
