/*
 * Shows a centered, wrap-content popup for a flow-package activity described by the parcelable
 * "model" argument. Tapping its background image opens the activity's jump URL, dismisses the
 * dialog and logs a click event; the close icon only dismisses. onResume logs an exposure event
 * from the model field that initView stores, so it relies on initView having set it first.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import app.router.RouterHelper
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.seller.SellerResourceUrls
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.DialogFlowActivityInfoBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.PopupFlowPackageResponse

class FlowActivityDialog : BaseDialogFragment() {
    private lateinit var binding: DialogFlowActivityInfoBinding

    private lateinit var model: PopupFlowPackageResponse

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        saveInstanceState: Boolean
    ): ViewBinding? {
        // The binding is stored here as well as returned, so initView can reach the same views the
        // base class attaches.
        return DialogFlowActivityInfoBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun setupWindow() {
        dialog?.window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)//设置内容view四边边距为0dp
            val params = window.attributes
            params.gravity = Gravity.CENTER//设置对话框居中
            params.width = WindowManager.LayoutParams.WRAP_CONTENT//设置对话框的宽高
            params.height = WindowManager.LayoutParams.WRAP_CONTENT//设置对话框的宽高
            window.attributes = params
            // Turning outline clipping off keeps content that reaches past the decor view's
            // outline from being cut.
            window.decorView.setClipToOutline(false)
        }
    }

    override fun initView(view: View?) {
        // Touches outside the dialog do not close it, leaving the close icon and the image tap as
        // the ways to dismiss.
        dialog?.setCanceledOnTouchOutside(false)
        // With no "model" argument the method returns before loading images, text or listeners.
        val model = arguments?.getParcelable<PopupFlowPackageResponse>("model") ?: return
        this.model = model
        binding.dialogIv.loadUrl(model.bgImg).start()
        binding.dialogClose.visibility = View.VISIBLE

        val bg = SellerResourceUrls.SellerImageUrls.newTaskTopBg
        binding.dialogClose.loadUrl(SellerResourceUrls.SellerImageUrls.imcPopupCloseIcon).start()
        binding.tvDesc.text = model.popText
        binding.dialogIv.setClickListener {
            // Navigation starts before dismiss, and the click event is logged last.
            RouterHelper.openUrlWithBundle(
                requireContext(),
                model.jumpUrl,
                null
            )
            dismiss()
            // A null jumpUrl or activityId is sent as an empty string rather than omitted.
            SensorTracker.track(
                "trade_block_content_click", "309", "7008",
                ViewHelper.createArrayMap(
                    8,
                    "jump_content_url", (model.jumpUrl ?: ""),
                    "activity_id", (model.activityId ?: "")
                )
            )
        }

        binding.dialogClose.setClickListener {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to the dialog logs another exposure.
        SensorTracker.track(
            "trade_block_content_exposure", "309", "7008",
            ViewHelper.createArrayMap(
                8,
                "jump_content_url", (model.jumpUrl ?: ""),
                "activity_id", (model.activityId ?: "")
            )
        )
    }
}
