/*
 * A card that shows Ali credit usage details from AliScoreUseInfoModel. createViewBinding builds
 * the binding by hand: it inflates the layout, then looks up five child views in a fixed order.
 * Each lookup runs only if the one before it found its view. If any is absent, it throws a
 * NullPointerException naming the resource that was missing. run sends an exposure event with a
 * fixed page_type and the ALI_PAY tab type. update fills the bound views from creditData.
 */
package com.torveria.duapp.modules.du_mall_account.view.wx

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants
import com.torveria.duapp.modules.du_mall_account.databinding.ItemMaAliScoreUseInfoBinding
import com.torveria.duapp.modules.du_mall_account.model.wx.AliScoreUseInfoModel
import com.torveria.duapp.modules.du_mall_account.model.wx.PayAfterTypeEnum
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

class AliScoreUseInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WxScoreBaseView<Any?>(context, attrs, defStyleAttr) {

    var binding: ItemMaAliScoreUseInfoBinding? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Always passes false for attaching, whatever attachToRoot says. The group only supplies
        // layout params.
        val view: View = inflater.inflate(2131493610, group, false)
        // id of the child view checked last, reported when it is missing
        var missingId = R.id.ivMethodIcon
        // missingId is moved forward just before each lookup. If ivUse is absent, for example, the
        // exception names ivUse.
        val methodIcon: DuImageLoaderView? = ViewBindings.findChildViewById(view, R.id.ivMethodIcon)
        if (methodIcon != null) {
            missingId = R.id.ivUse
            val useIcon: DuImageLoaderView? = ViewBindings.findChildViewById(view, R.id.ivUse)
            if (useIcon != null) {
                missingId = R.id.tvAmountTitle
                val amountTitle: TextView? = ViewBindings.findChildViewById(view, R.id.tvAmountTitle)
                if (amountTitle != null) {
                    missingId = R.id.tvMethodName
                    val methodName: TextView? = ViewBindings.findChildViewById(view, R.id.tvMethodName)
                    if (methodName != null) {
                        missingId = R.id.tvUseTitle
                        val useTitle: TextView? = ViewBindings.findChildViewById(view, R.id.tvUseTitle)
                        if (useTitle != null) {
                            // Casting the root throws ClassCastException if the layout's root is
                            // not a ShapeConstraintLayout.
                            binding = ItemMaAliScoreUseInfoBinding(
                                view as ShapeConstraintLayout, methodIcon, useIcon,
                                amountTitle, methodName, useTitle
                            )
                            return binding
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun run() {
        SensorTracker.track("trade_order_pay_exposure", "2673", "7115", TrackMapFactory.createParams(8,
            "page_type", "0",
            "tab_name", PayAfterTypeEnum.ALI_PAY.type
        ))
    }

    override fun update(data: Any?) {
        // A null or differently typed argument throws ClassCastException here.
        data as AliScoreUseInfoModel
        super.update(data)
        // Without creditData the views keep their previous values.
        data.creditData?.let {
            binding!!.run {
                textThird.text = it.advTitle ?: ""
                textFirst.text = it.creditOpenedTitle ?: ""
                imageFirst.loadUrl(it.creditIcon ?: "").bindView()
                textSecond.text = it.creditName ?: ""
                // This image always loads the fixed constant URL, whatever the model holds.
                imageSecond.loadUrl(MallAccountConstants.wxScoreIconUrl).bindView()
            }
        }
    }
}
