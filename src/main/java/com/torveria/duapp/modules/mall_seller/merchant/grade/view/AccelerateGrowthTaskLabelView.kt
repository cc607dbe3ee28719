/*
 * Renders a fixed task-list label whose only data-driven part is one indicator view, whose
 * visibility follows the model's showRedPoint flag. The AbsModuleView super constructor calls
 * createViewBinding, which inflates the layout and assigns binding. The init block then wires the
 * iconText click, and onChanged updates the indicator. Clicking iconText opens the merchant task
 * list page and logs a click event. run, the ExposureCallback entry point, logs two exposure
 * events.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.mall_seller.databinding.LayoutSellerGradeAccelerateGrowthTaskLabelBinding
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.GrowthTaskLabelModel
import exposure.ExposureCallback

class AccelerateGrowthTaskLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<GrowthTaskLabelModel>(context, attrs, defStyleAttr),
    ExposureCallback {

    // Set by createViewBinding, which the super constructor calls
    lateinit var binding: LayoutSellerGradeAccelerateGrowthTaskLabelBinding

    /**
     * This block runs after the superclass constructor, so createViewBinding has already assigned binding;
     * reading it any earlier would throw UninitializedPropertyAccessException.
     */
    init {
        // Navigation starts before the click event is tracked, and both happen on every click.
        binding.iconText.setDefaultClickListener {
            ARouter.getInstance()
                .build("/seller/merchantTaskListPage")
                .navigation(context)
            SensorTracker.track(
                "trade_seller_central_block_click",
                "671",
                "1000",
                ArrayMap<String, Any?>(8).also {
                    // Fixed title parameter, the same value that run sends with its second
                    // exposure event.
                    it["block_content_title"] = "查看全部"
                })
        }
    }

    // Inflates the layout and binds its child views
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflates without attaching to parent, so parent only supplies layout params.
        val view = inflater.inflate(R.layout.layout_seller_grade_accelerate_growth_task_label, parent, false)
        // missingId is advanced before each lookup, so the exception names the first view not
        // found; for example, if iconText and dividerView exist but tvTitle does not, the message
        // names tvTitle's resource.
        var missingId = R.id.iconText
        val ftTaskMore = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.iconText)
        if (ftTaskMore != null) {
            missingId = R.id.dividerView
            val redPoint = ViewBindings.findChildViewById<View>(view, R.id.dividerView)
            if (redPoint != null) {
                missingId = R.id.tvTitle
                val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                if (tvTitle != null) {
                    // The cast requires the layout's root to be a ConstraintLayout, or a
                    // ClassCastException follows.
                    binding = LayoutSellerGradeAccelerateGrowthTaskLabelBinding(
                        view as ConstraintLayout,
                        ftTaskMore,
                        redPoint,
                        tvTitle
                    )
                    return binding
                }
            }
        }
        // Reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun run() {
        // Two events are sent per exposure: the first with empty params, the second with the block
        // title.
        SensorTracker.track(
            "trade_seller_central_block_exposure",
            "671",
            "1195",
            ArrayMap<String, Any?>(8)
        )
        SensorTracker.track(
            "trade_seller_central_block_exposure",
            "671",
            "1000",
            ArrayMap<String, Any?>(8).also { additionParams ->
                additionParams["block_content_title"] = "查看全部"
            })
    }

    override fun onChanged(model: GrowthTaskLabelModel) {
        // A null showRedPoint hides the view the same as false.
        binding.dividerView.isVisible = model.showRedPoint == true
    }
}
