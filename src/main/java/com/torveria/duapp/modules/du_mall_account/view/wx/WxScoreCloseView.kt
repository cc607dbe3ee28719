/*
 * Shows a close button; tapping it reports a click event and opens a confirmation dialog whose
 * negative option calls viewModel.unSignScore. run reports an exposure event with the button's
 * current text and page type. Both run and the click handler read btnClose through binding, so
 * they depend on createViewBinding having run first.
 */
package com.torveria.duapp.modules.du_mall_account.view.wx

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_account.databinding.ItemMaWxScoreCloseBtnBinding
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreCloseModel
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.common.helper.TrackMapFactory

/**
 * 关闭按钮
 */
class WxScoreCloseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WxScoreBaseView<WxScoreCloseModel>(context, attrs, defStyleAttr) {

    /**
     * Assigned in createViewBinding and read by run and by the click handler.
     */
    private lateinit var binding: ItemMaWxScoreCloseBtnBinding

    /**
     * The Callback2 hook; a null button text is reported as an empty title.
     */
    override fun run() {
        SensorTracker.track(
            "trade_order_pay_exposure",
            "2673",
            "7102",
            TrackMapFactory.create(
                8,
                "button_title", binding.btnClose.text?.toString() ?: "",
                "page_type", viewModel.trackPageType
            )
        )
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        return ItemMaWxScoreCloseBtnBinding.inflate(layoutInflater, parent, false).apply {
            binding = this
        }
    }

    override fun update(data: WxScoreCloseModel) {
        super.update(data)
        binding.btnClose.setDefaultClickListener {
            SensorTracker.track(
                "trade_order_pay_click",
                "2673",
                "7102",
                TrackMapFactory.create(
                    8,
                    "button_title", binding.btnClose.text?.toString() ?: "",
                    "page_type", viewModel.trackPageType
                )
            )
            // The view's context must be an AppCompatActivity, or this cast throws
            // ClassCastException.
            val itemActivity = context as AppCompatActivity

            // Choosing the negative option unsigns the score; the positive option has no callback
            // here. The dialog can be cancelled with back but not by touching outside it.
            val mallDialogModel = MallDialogBasicModel(
                title = 2131755822.getStringRes(),
                content = 2131755954.getStringRes(),
                contentGravity = 17,
                negativeContent = 2131755824.getStringRes(),
                negativeCallback = {
                    viewModel.unSignScore(context as AppCompatActivity)
                },
                positiveContent = 2131755823.getStringRes(),
                cancelable = true,
                canceledOnTouchOutside = false
            )
            // The dialog is shown on the activity that hosts this view.
            MallDialogFactory.show(itemActivity, mallDialogModel)
        }
    }
}
