/*
 * Binds the return-address layout with a child-by-child check that throws a NullPointerException
 * naming the first missing view. run reports a block-exposure tracking event built from the
 * current data, which may be null, and from whether the modify button is visible. run therefore
 * needs createBinding to have assigned viewBinding first. Every event parameter falls back to a
 * default when data is null.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutMallReturnAddressBinding
import com.torveria.duapp.modules.du_mall_common.model.MallReturnAddressWidgetModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

/**
 * 回寄
 */
class MallReturnAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ModelView<MallReturnAddressWidgetModel>(context, attrs, defStyleAttr), Callback2{

    /**
     * Set only by createBinding; run reads tvSendBackModify from it.
     */
    private lateinit var viewBinding: LayoutMallReturnAddressBinding
    var data: MallReturnAddressWidgetModel? = null

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(R.layout.layout_mall_return_address, parent, false)
        // Each lookup first records its ID in missingId, so the exception after the block names
        // the view that was not found.
        var missingId = R.id.iv_address_send_back_arrow
        run {
            if (ViewBindings.findChildViewById<IconFontTextView>(view, R.id.iv_address_send_back_arrow) == null) return@run
            missingId = R.id.ivSendBack
            if (ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivSendBack) == null) return@run
            missingId = R.id.llReturnTitle
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.llReturnTitle) == null) return@run
            missingId = R.id.rl_send_back_detail
            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_send_back_detail) == null) return@run
            missingId = R.id.tv_send_back_address
            val tvSendBackAddress =
                ViewBindings.findChildViewById<TextView>(view, R.id.tv_send_back_address) ?: return@run
            missingId = R.id.tv_send_back_hint
            val tvSendBackHint = ViewBindings.findChildViewById<TextView>(view, R.id.tv_send_back_hint) ?: return@run
            missingId = R.id.tv_send_back_modify
            val tvSendBackModify =
                ViewBindings.findChildViewById<TextView>(view, R.id.tv_send_back_modify) ?: return@run
            missingId = R.id.tv_send_back_name
            val tvSendBackName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_send_back_name) ?: return@run
            missingId = R.id.tv_send_back_phone
            val tvSendBackPhone =
                ViewBindings.findChildViewById<TextView>(view, R.id.tv_send_back_phone) ?: return@run
            missingId = R.id.tv_send_back_title
            val tvSendBackTitle =
                ViewBindings.findChildViewById<TextView>(view, R.id.tv_send_back_title) ?: return@run
            viewBinding = LayoutMallReturnAddressBinding.bind(view)
            // Returning here exits createBinding, so the throw below is reached only through a
            // failed lookup.
            return viewBinding
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun run() {
        val localData = data
        // A showStatus of 2 reports the title 回寄地址 (return address). Any other value, or no data
        // at all, reports 选择回寄地址 (choose return address).
        val blockContentTitle = if ((localData?.showStatus ?: 0) == 2)
            "回寄地址"
        else
            "选择回寄地址"
        val orderId = localData?.orderId ?: ""
        // Without data, the order ID is sent as an empty string and the SPU ID as 0.
        val spuId: Long = localData?.spuId ?: 0L
        // The button title 修改 (modify) is reported only while the modify view is visible;
        // otherwise it is an empty string.
        val buttonTitle = if (viewBinding.tvSendBackModify.isVisible) {
            "修改"
        } else {
            ""
        }
        // The address is wrapped as a JSON object with a single text key, such as {"text":"some
        // street"}. An empty string is sent if serialisation returns null.
        val contentList = GsonHelper.toJson(
            mapOf(
                "text" to (localData?.address ?: "")
            )
        ) ?: ""
        // params is built from the block title and order ID, then spu_id, button_title,
        // content_info_list and an empty block_title are added.
        val params = ViewHelper.createArrayMap(8, "block_content_title", blockContentTitle, "order_id", orderId)
        params.put("spu_id", spuId)
        params.put("button_title", buttonTitle)
        params.put("content_info_list", contentList)
        params.put("block_title", "")
        SensorTracker.track(
            "trade_seller_block_exposure",
            "1357",
            "3143",
            params
        )
    }
}
