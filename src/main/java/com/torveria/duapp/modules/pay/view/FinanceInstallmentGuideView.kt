/*
 * Shows a promotional installment banner image that reports an exposure event once the view is
 * seen and, when clicked, sends a click event and opens the model's route. update stores the
 * model, so the exposure callback reads the latest mktActId. An exposure helper is made when the
 * view is attached to a window and released when it is detached, so each attachment gets a fresh
 * one.
 */
package com.torveria.duapp.modules.pay.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ViewExposureHelper
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.DuPayItemFinanceInstallmentGuideBinding
import com.torveria.duapp.modules.pay.model.FinanceInstallmentGuideModel
import app.router.RouterHelper

class FinanceInstallmentGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<FinanceInstallmentGuideModel>(context, attrs, defStyleAttr), Callback2 {

    lateinit var binding: DuPayItemFinanceInstallmentGuideBinding

    var model: FinanceInstallmentGuideModel? = null

    var exposureHelper: ViewExposureHelper? = null

    /**
     * Runs as the exposure callback; if no model has been bound yet it reports an empty
     * content_info.
     */
    override fun run() {
        val mktActId = model?.mktActId
        SensorTracker.track(
            "trade_order_pay_exposure", "1479", "9986",
            ArrayMap<String, Any>(8).apply { put("content_info", mktActId ?: "") }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The helper is tied to the lifecycle owner found from this view, so it is made on attach
        // rather than at construction.
        bindExposureIfNeeded()
    }

    override fun onDetachedFromWindow() {
        // Setting the field to null after release lets the next attach build a new helper through
        // bindExposureIfNeeded.
        exposureHelper?.release()
        exposureHelper = null
        super.onDetachedFromWindow()
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        val view = inflater.inflate(R.layout.du_pay_item_finance_installment_guide, parent, false)
        val frameLayout = view as FrameLayout
        val id = R.id.ivFinanceInstallmentGuide
        val ivFinanceInstallmentGuide = ViewBindings.findChildViewById<DuImageLoaderView>(view, id)
        if (ivFinanceInstallmentGuide == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The inflated FrameLayout is both the root and the binding's second view argument.
        return DuPayItemFinanceInstallmentGuideBinding(frameLayout, frameLayout, ivFinanceInstallmentGuide)
            .also { binding = it }
    }

    fun bindExposureIfNeeded() {
        // The guard keeps repeated attaches from stacking more than one helper on the view.
        if (exposureHelper != null) {
            return
        }
        val helper = ViewExposureHelper(
            ViewLifecycleHelper.findLifecycleOwner(this), this,
            "PaySelectorDialog_financeInstallmentGuide"
        )
        helper.exposureDelegate.exposureCallback = { run() }
        // The helper starts suspended, and nothing in this class lifts the suspension.
        helper.setSuspended(true)
        exposureHelper = helper
    }

    override fun update(model: FinanceInstallmentGuideModel) {
        super.update(model)
        this.model = model
        val options = binding.imageLoader.load(model.imgUrl)
        // The model's ratio sets the image's aspect ratio, and FIT_XY stretches the picture to
        // fill that box.
        options.aspectRatio = model.ratio
        options.scaleType(DuScaleType.FIT_XY)
        options.start()
        binding.root.setDefaultClickListener {
            SensorTracker.track(
                "trade_order_pay_click", "1479", "9986",
                ArrayMap<String, Any>(8).apply { put("content_info", model.mktActId) }
            )
            if (model.routeUrl.length != 0) {
                // The context must be an AppCompatActivity or this cast throws; an empty routeUrl
                // still sends the click event but navigates nowhere.
                RouterHelper.navigate(context as AppCompatActivity, model.routeUrl)
            }
        }
    }
}
