/*
 * Shows a card with a header image, a payment method icon and name, and one button whose look and
 * action depend on whether the WxScoreOldHandleModel says the user has signed. createViewBinding
 * builds binding by hand, and update, run and trackClick all read it, so createViewBinding must
 * run first. A signed user gets a cancel button that opens a confirmation dialog and unsigns
 * through viewModel only on confirm. Anyone else gets a sign button that calls viewModel directly.
 * Both paths log the click through trackClick before acting.
 */
package com.torveria.duapp.modules.du_mall_account.view.wx

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.MapHelper
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_account.databinding.ItemMaWxScoreOldHandleBinding
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreOldHandleModel
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import app.display.ScreenUtils

class WxScoreOldHandleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WxScoreBaseView<Any?>(context, attrs, defStyleAttr) {

    lateinit var binding: ItemMaWxScoreOldHandleBinding

    /**
     * Logs an exposure with the button label current at call time. After update, that label is
     * either the sign text or the cancel text.
     */
    override fun run() {
        SensorTracker.track(
            "trade_order_pay_exposure", "2673", "5884",
            MapHelper.arrayMapOf(
                8,
                "button_title", binding.button.text?.toString() ?: "",
                "page_type", viewModel.trackPageType
            )
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding? {
        // Inflates without attaching, then looks up the four children the binding needs. A missing
        // ID throws NullPointerException naming that resource. The root must be a LinearLayout, or
        // the cast when constructing the binding throws.
        val view = inflater.inflate(
            R.layout.item_ma_wx_score_old_handle,
            parent,
            false
        )
        val button: ShapeTextView = ViewBindings.findChildViewById(view, R.id.btnOpen)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnOpen)))
        val imageSecond: DuImageLoaderView = ViewBindings.findChildViewById(view, R.id.ivMethodIcon)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivMethodIcon)))
        val imageFirst: DuImageLoaderView = ViewBindings.findChildViewById(view, R.id.ivTopInfo)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivTopInfo)))
        val titleText: TextView = ViewBindings.findChildViewById(view, R.id.tvMethodName)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvMethodName)))
        // Argument order follows the binding constructor: root, button, imageSecond, imageFirst,
        // titleText. Swapping the two image views would make update load each URL into the other
        // view.
        binding = ItemMaWxScoreOldHandleBinding(view as LinearLayout, button, imageSecond, imageFirst, titleText)
        return binding
    }

    /**
     * The cast throws ClassCastException for any other model type. If model is null, only the base
     * update runs and the views keep their earlier content. Null strings show as empty.
     */
    override fun update(t: Any?) {
        val itemModel = t as WxScoreOldHandleModel
        super.update(itemModel)
        itemModel.model?.apply {
            binding.imageFirst.loadUrl(headPicUrl ?: "").load()
            binding.imageSecond.loadUrl(methodIcon ?: "").load()
            binding.titleText.text = methodName ?: ""

            // A null isSign counts as not signed, so only an explicit true gets the cancel style
            // and confirmation dialog.
            if (isSign == true) {
                binding.button.text = getStringRes(R.string.ma_wx_score_cancel_sign)
                binding.button.setTextColor(ContextCompat.getColor(context, R.color.FF008CFF))
                binding.button.shapeViewHelper.setNormalStrokeColor(
                    ContextCompat.getColor(context, R.color.FFBCE0FF)
                )
                binding.button.shapeViewHelper.setNormalBackgroundColor(
                    ContextCompat.getColor(context, R.color.white)
                )
                // The 0.5dp stroke is converted to pixels here. Only the signed branch sets the
                // stroke width.
                binding.button.shapeViewHelper.attributes.strokeWidth = ScreenUtils.dpToPx(0.5f).toFloat()
                binding.button.shapeViewHelper.applyBackground()
                binding.button.setDefaultClickListener {
                    // The click is logged before the dialog opens, so it counts even if the user
                    // then closes the dialog without confirming.
                    trackClick(this@WxScoreOldHandleView)
                    val c = context as AppCompatActivity
                    val content = MallDialogBasicModel(
                        title = getStringRes(R.string.ma_hb_dialog_cancel_wx),
                        content = getStringRes(R.string.ma_hb_dialog_cancel_wx_content),
                        contentGravity = Gravity.CENTER,
                        negativeContent = getStringRes(R.string.ma_hb_dialog_cancel_wx_f),
                        positiveContent = getStringRes(R.string.ma_hb_dialog_cancel_wx_s),
                        positiveCallback = { _, _ ->
                            viewModel.unSignScore(context as AppCompatActivity)
                        },
                        cancelable = true,
                        showCloseIcon = false
                    )
                    MallDialogFactory.createDialogWithTag(c, content)
                }
            } else {
                binding.button.text = getStringRes(R.string.ma_wx_score_sign)
                binding.button.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.button.shapeViewHelper.setNormalStrokeColor(
                    ContextCompat.getColor(context, R.color.FFCAD3E3)
                )
                binding.button.shapeViewHelper.setNormalBackgroundColor(
                    ContextCompat.getColor(context, R.color.FFCAD3E3)
                )
                binding.button.shapeViewHelper.applyBackground()
                // A sign click skips confirmation and goes straight to viewModel, passing an empty
                // source when source is null.
                binding.button.setDefaultClickListener {
                    trackClick(this@WxScoreOldHandleView)
                    viewModel.signScoreWx(context as AppCompatActivity, viewModel.source ?: "")
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun trackClick(view: WxScoreOldHandleView) {
            val map = MapHelper.arrayMapOf(
                8,
                "button_title", view.binding.button.text?.toString() ?: "",
                "status", view.viewModel.trackWxSignStatus
            )
            map.put("source_name", view.viewModel.source ?: "")
            map.put("page_type", view.viewModel.trackPageType)
            SensorTracker.track("trade_common_click", "2673", "5884", map)
        }
    }
}
