/*
 * A bottom dialog that lists the verification codes from a CateringVerificationCodeInfo, passed in
 * the arguments under "data", and lets the user pick one. setupContent reads that argument and
 * registers a click-aware item view for VerificationCodeInfo. It then attaches the adapter and a
 * divider to the RecyclerView and loads the title and codes. Each click notifies
 * codeSelectListener and rebuilds the list from cateringInfo, the untouched source, rather than
 * from the adapter's current items.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog

import android.graphics.Color
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.duapp.modules.du_seller_bid.databinding.DialogBidWriteOffBinding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.view.BidDialogVerificationCodeItemView
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.CateringVerificationCodeInfo
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.VerificationCodeInfo

class BidWriteOffDialog : AsBaseBottomDialog() {

    private var cateringInfo: CateringVerificationCodeInfo? = null
    /**
     * Set by the caller. When it is null, a click still updates which code is marked selected.
     */
    var codeSelectListener: ((VerificationCodeInfo) -> Unit)? = null
    private lateinit var binding: DialogBidWriteOffBinding

    private val adapter = NormalModuleAdapter(false, 0)
    private val minDialogHeight = SizeUtils.dp2px(300f)

    override fun createCustomContent(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        // Here the binding is attached to parent, unlike the item view binding.
        binding = DialogBidWriteOffBinding.inflate(inflater, parent, true)
        return binding
    }

    override fun setupContent() {
        // This is null when there are no arguments or the key is absent. In that case no title is
        // set and the list stays empty.
        cateringInfo = arguments?.getParcelable("data")
        adapter.delegate.registerView(VerificationCodeInfo::class.java, 1, null, -1, true, null, null, null, null) {
            return@registerView BidDialogVerificationCodeItemView(it.context) { data ->
                codeSelectListener?.invoke(data)
                // Re-emit the list with only the clicked code marked as selected
                this.cateringInfo?.verificationCodes?.map { verification ->
                    verification.copy(selected = verification.code == data.code)
                }?.let {
                    // The selection is matched by code value. With codes A, B and C, clicking B
                    // marks only B, and duplicate codes would all be marked.
                    adapter.setItems(it)
                }
            }
        }
        binding.rvVerificationCoce.layoutManager = LinearLayoutManager(context)
        binding.rvVerificationCoce.adapter = adapter
        // The divider is added only while the dialog has a context.
        context?.let {
            val divider = DuLinearDividerDecoration(
                it,
                0,
                Color.parseColor("#f1f3f7"),
                ScreenUtils.dpToPxRounded(0.5f),
                Point(SizeUtils.dp2px(12f), 0),
                false,
                false
            )
            binding.rvVerificationCoce.addItemDecoration(divider)
        }
        cateringInfo?.let {
            // A missing title is shown as an empty string.
            setTitleText(it.title ?: "")
            it.verificationCodes?.let { codes ->
                adapter.setItems(codes)
            }
        }
    }

    /**
     * The dialog never reports a minimum height below 300dp, which is converted once when the
     * dialog is constructed.
     */
    override fun getMinHeight(): Int = minDialogHeight

}
