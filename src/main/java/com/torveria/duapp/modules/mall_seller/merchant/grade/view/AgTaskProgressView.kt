/*
 * Shows a task progress item and reports its exposure to the sensor tracker. createViewBinding
 * inflates the item layout, checks each required child in a fixed order, and stores the result in
 * `binding`, which onChanged reads. run, from Callback2, builds a tracking map from the item's
 * layout position and sends one exposure event. If a required child is missing, inflation stops
 * with a NullPointerException that names that child's resource.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getLayoutPosition
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.common.widget.FlowLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.ViewItemAgTaskProgressBinding

class AgTaskProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): AbsModuleView<AgTaskProgressModel>(context, attrs, defStyleAttr), Callback2 {

    /**
     * Only createViewBinding assigns this, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewItemAgTaskProgressBinding

    override fun onChanged(model: AgTaskProgressModel) {
        val progressText = binding.tvProgress
        throw NullPointerException()
    }

    override fun run() {
        val progressModel = data as AgTaskProgressModel
        val taskModel = data as AgTaskProgressModel
        // The sent position is the layout position plus one, so an item at layout position 0 is
        // reported as 1.
        val position = getLayoutPosition() + 1
        // Id, title, jump url and button title all go out as empty strings; only the position and
        // the content type carry values.
        val map = TrackMapFactory.createMap(8, "block_content_id", "", "block_content_title", "")
        map.put("block_content_position", position)
        map.put("jump_content_url", "")
        map.put("button_title", "")
        map.put("block_content_type", "\u4efb\u52a1\u4e2d\u5fc3")
        // The event name and both ids are fixed strings, so every instance reports under the same
        // event.
        SensorTracker.track("trade_seller_central_block_exposure", "671", "1262", map)
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // The root is inflated unattached whatever attachToParent says, and the binding wraps that
        // detached root.
        val view = inflater.inflate(R.layout.view_item_ag_task_progress, parent, false)
        // Id of the child view checked last, reported when it is missing
        var missingId = R.id.flowContent
        // Each successful lookup moves missingId to the next id before searching for it, so on
        // failure it names the first absent child. For example, if flowContent and progressView
        // exist but tvProgress does not, the error reports tvProgress.
        val flowContent = ViewBindings.findChildViewById<FlowLayout>(view, R.id.flowContent)
        if (flowContent != null) {
            missingId = R.id.progressView
            val progressView = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressView)
            if (progressView != null) {
                missingId = R.id.tvProgress
                val tvProgress = ViewBindings.findChildViewById<TextView>(view, R.id.tvProgress)
                if (tvProgress != null) {
                    missingId = R.id.tvStatus
                    val tvStatus = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tvStatus)
                    if (tvStatus != null) {
                        missingId = R.id.tvTime
                        val tvTime = ViewBindings.findChildViewById<TextView>(view, R.id.tvTime)
                        if (tvTime != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                            if (tvTitle != null) {
                                // The root is cast to ConstraintLayout, so a layout with another
                                // root type fails here with ClassCastException.
                                binding = ViewItemAgTaskProgressBinding(
                                    view as ConstraintLayout, flowContent, progressView,
                                    tvProgress, tvStatus, tvTime, tvTitle
                                )
                                return binding
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the error
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
