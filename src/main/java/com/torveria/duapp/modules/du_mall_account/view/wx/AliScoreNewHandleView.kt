/*
 * A card that, once inflated, shows an offer from AliScoreNewHandleModel: a header image, a method
 * icon and name, an info image and an open button. createViewBinding stores the binding that run,
 * update and the large-screen branch of onMeasure dereference with !!, so it must run before any
 * of them. run reports an exposure event with the button's current text. A button click reports a
 * click event and then calls viewModel.signScoreAli. Both events carry viewModel.source, or an
 * empty string when it is null.
 */
package com.torveria.duapp.modules.du_mall_account.view.wx

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.libs.layout.dsl.helper.marginHorizontal
import com.torveria.duapp.modules.du_mall_account.databinding.ItemMaWxScoreNewHandleBinding
import com.torveria.duapp.modules.du_mall_account.model.wx.AliScoreNewHandleModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.DeviceUtils2
import app.display.ScreenUtils

class AliScoreNewHandleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WxScoreBaseView<Any?>(context, attrs, defStyleAttr) {

    var binding: ItemMaWxScoreNewHandleBinding? = null
    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = ItemMaWxScoreNewHandleBinding.inflate(inflater, group)
        return binding
    }

    override fun run() {
        // Reads the text that update last set, so an exposure sent before update reports whatever
        // the layout holds.
        val openButtonText = binding!!.openButton.text?.toString() ?: ""
        SensorTracker.track("trade_order_pay_exposure", "2673", "7355", TrackMapFactory.createParams(8,
            "button_title", openButtonText,
            "source_name", viewModel.source ?: ""
        ))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val suggestedMinimumWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        context?.let {
            if (it is Activity) {
                if (DeviceUtils2.isLargeScreenMall(it)){
                    // The margin is one fifth of the measured width on each side. A 1000 px spec
                    // gives 200 px.
                    val halfWidth = suggestedMinimumWidth * 0.2f
                    marginHorizontal(halfWidth.toInt(), binding!!.topInfoIcon)
                    // First removes 30 dp converted to pixels, then takes one fifth. At 3x
                    // density, 1000 px gives (1000 - 90) * 0.2 = 182 px.
                    val imageHalfWidth = (suggestedMinimumWidth - ScreenUtils.dpToPx(30f)) * 0.2f
                    marginHorizontal(imageHalfWidth.toInt(), binding!!.scoreInfoIcon)
                }
            }
        }
        // The margins are changed before super.onMeasure so that this same measure pass already
        // uses them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun update(data: Any?) {
        // A null or differently typed argument throws ClassCastException here, before the base
        // update runs.
        data as AliScoreNewHandleModel
        super.update(data)
        // If repayOrderData or its creditData is null, nothing below runs and the views keep their
        // previous contents and listener.
        data.repayOrderData?.let { repayOrderData ->
            repayOrderData.creditData?.let {
                binding!!.run {
                    topInfoIcon.loadUrl(repayOrderData.headAdvImageUrl ?: "").bindView()
                    methodIcon.loadUrl(it.creditIcon ?: "").bindView()
                    methodName.text = it.creditName ?: ""
                    scoreInfoIcon.loadUrl(it.advImageUrl ?: "").bindView()
                    openButton.text = it.openButtonTitle ?: ""
                    openButton.setDefaultClickListener {
                        // The title is read when the click happens, not when the listener is set.
                        val buttonTitle = binding!!.openButton.text?.toString() ?: ""
                        SensorTracker.track("trade_order_pay_click", "2673", "7355", TrackMapFactory.createParams(8,
                            "button_title", buttonTitle,
                            "source_name", viewModel.source ?: ""
                        ))
                        // Throws ClassCastException when the view's context is not an
                        // AppCompatActivity, for example a wrapped context.
                        viewModel.signScoreAli(context as AppCompatActivity, viewModel.source ?: "")
                    }
                }
            }
        }
    }
}
