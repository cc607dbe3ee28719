/*
 * Renders one task card from the nested model of an AgTaskButtonModel: task name, prize tags,
 * time, a stage chip, an action button and the card itself. The super constructor builds binding
 * through createViewBinding, so onChanged and run can rely on it. onChanged rebuilds the whole
 * card on each call. It clears the tags and the button listener, then restyles them from
 * taskStage, cardShowType and cardButtonHighlight. Button and card clicks log a click event with a
 * 1-based layout position and then either receive the task through SellerFacade or open the task
 * detail. run logs the matching exposure event with the view's current data.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.view

import android.content.Context
import android.graphics.Color
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.layoutPosition
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.FlowLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.layout.dsl.helper.paddingHorizontal
import com.torveria.duapp.libs.layout.dsl.helper.paddingVertical
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.ViewItemAgTaskButtonBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import app.display.dp
import exposure.ExposureCallback
import app.router.RouterHelper
import tracking.SensorParamsBuilder

class AgTaskButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val receiveCallBack: (() -> Unit)? = null,
) : AbsModuleView<AgTaskButtonModel>(context, attrs, defStyleAttr), ExposureCallback {
    companion object{
        const val defaultIndex = 0
    }

    // Set by createViewBinding, which the super constructor calls
    lateinit var binding: ViewItemAgTaskButtonBinding

    // Inflates the layout and binds its child views
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflates without attaching, so parent only supplies layout params.
        val view = inflater.inflate(R.layout.view_item_ag_task_button, parent, false)
        // missingId is advanced before each lookup, so the exception names the first required
        // child view that could not be found.
        var missingId = R.id.btMt
        val btMt = ViewBindings.findChildViewById<TextView>(view, R.id.btMt)
        if (btMt != null) {
            missingId = R.id.flowContent
            val flowContent = ViewBindings.findChildViewById<FlowLayout>(view, R.id.flowContent)
            if (flowContent != null) {
                missingId = R.id.redPoint
                val redPoint = ViewBindings.findChildViewById<View>(view, R.id.redPoint)
                if (redPoint != null) {
                    missingId = R.id.tvStatus
                    val tvStatus = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tvStatus)
                    if (tvStatus != null) {
                        missingId = R.id.tvTime
                        val tvTime = ViewBindings.findChildViewById<TextView>(view, R.id.tvTime)
                        if (tvTime != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                            if (tvTitle != null) {
                                // The cast requires the layout's root to be a ConstraintLayout.
                                binding = ViewItemAgTaskButtonBinding(
                                    view as ConstraintLayout,
                                    btMt,
                                    flowContent,
                                    redPoint,
                                    tvStatus,
                                    tvTime,
                                    tvTitle
                                )
                                return binding
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onChanged(value: AgTaskButtonModel) {
        // Every field below comes from this nested model.
        val model = value.model
        binding.unitPriceText.text = model.taskName
        // 奖励信息标签
        binding.tagFlow.isVisible = model.prizeInfoList != null && model.prizeInfoList!!.isNotEmpty()
        // onChanged can run more than once on the same view, and without clearing the tags from an
        // earlier model would stay in front of the new ones.
        binding.tagFlow.removeAllViews()
        model.prizeInfoList?.forEach {
            // Each prize string becomes its own chip with 10sp text, 2dp by 4dp padding, a 2dp
            // corner radius and a 0.5dp stroke.
            binding.tagFlow.addView(ShapeTextView(context).apply {
                text = it
                setTextSize(10f)
                paddingVertical(2f.dp, this)
                paddingHorizontal(4f.dp, this)
                setTextColor(ContextCompat.getColor(context, R.color.busi_ag_red_1))
                // The shape attributes are set on the helper first, and applyBackground is called
                // on the helper afterwards.
                shapeViewHelper.apply {
                    attributes.cornerRadius = 2f.dp.toFloat()
                    setNormalBackgroundColor(Color.parseColor("#4DFF4657"))
                    attributes.strokeWidth = 0.5f.dp.toFloat()
                }.applyBackground()
            })
        }

        // 任务时间
        binding.subtitleText.text = model.taskTimeDesc
        // 任务状态
        binding.actionButton.shapeViewHelper.apply {
            attributes.apply {
                cornerRadius = 2f.dp.toFloat()
                strokeWidth = 0.5f.dp.toFloat()
            }
            // Only the stage code "ENDED" selects the first background and, at the next line,
            // color_aaa text; any other code, including a null taskStage, selects the other pair.
            setNormalBackgroundColor(Color.parseColor(if (model.taskStage?.code == "ENDED") "#4DAAAABB" else "#4D01C2C3"))
        }.applyBackground()
        binding.actionButton.setTextColor(ContextCompat.getColor(context, if (model.taskStage?.code == "ENDED") R.color.color_aaa else R.color.busi_ag_color_1))
        // A null taskStage leaves the chip text null.
        binding.actionButton.text = model.taskStage?.value

        // 任务按钮
        binding.titleText.setOnClickListener(null)
        // The button's click listener was cleared just before, so a model whose type sets no new
        // behaviour leaves no listener from an earlier bind.
        binding.titleText.text = model.cardShowTypeDesc
        // Any other cardShowType hides the button, though the else branch below still sets a
        // listener on it.
        binding.titleText.isVisible =
            model.cardShowType == "RECEIVE_TASK" || model.cardShowType == "DETAIL" || model.cardShowType == "PROGRESS"
        // cardButtonHighlight equal to 1 gives the first drawable and white text; any other value
        // gives the second drawable and color_aaa text.
        binding.titleText.background =
            resources.getDrawable(if (model.cardButtonHighlight == 1) R.drawable.duds_bg_btn_1_2dp else R.drawable.duds_bg_btn_2_2dp)
        binding.titleText.setTextColor(if (model.cardButtonHighlight == 1) Color.WHITE else ContextCompat.getColor(
            context,
            R.color.color_aaa
        ))

        // RECEIVE_TASK makes the button claim the task, and every other type makes it open the
        // task detail.
        if (model.cardShowType == "RECEIVE_TASK") {
            binding.titleText.setDefaultClickListener {
                // The id is captured from the model at bind time, while the title below is read
                // from data when the click happens, falling back to an empty string.
                val taskId = model.id
                SensorTracker.track(
                    "trade_seller_central_block_click",
                    "671",
                    "1262",
                    SensorParamsBuilder.buildSensorParams(
                        8,
                        taskId,
                        "block_content_id",
                        "block_content_title",
                        data?.model?.taskName ?: ""
                    ).apply {
                        // layoutPosition is 0-based, so the first card reports position 1.
                        this["block_content_position"] = layoutPosition + 1
                        this["jump_content_url"] = ""
                        // The label logged is whatever text the button shows at click time.
                        this["button_title"] = binding.titleText.text.toString()
                        this["block_content_type"] = "任务中心"
                    })
                // The callback is built from this view and the activity that requireActivity
                // returns.
                SellerFacade.receiveTask(taskId, TaskButtonReceiveCallback(this, requireActivity()))
            }
        } else {
            binding.titleText.setDefaultClickListener {
                SensorTracker.track(
                    "trade_seller_central_block_click",
                    "671",
                    "1262",
                    SensorParamsBuilder.buildSensorParams(
                        8,
                        model.id,
                        "block_content_id",
                        "block_content_title",
                        data?.model?.taskName ?: ""
                    ).apply {
                        this["block_content_position"] = layoutPosition + 1
                        this["jump_content_url"] = ""
                        this["button_title"] = binding.titleText.text.toString()
                        this["block_content_type"] = "任务中心"
                    })
                // A non-blank detail URL is opened through RouterHelper; a null or blank one falls
                // back to the native detail page, with the id passed as a Long taskId.
                if (!model.taskDetailUrl.isNullOrBlank()) {
                    RouterHelper.openUrlWithBundle(context, model.taskDetailUrl, null)
                } else {
                    ARouter.getInstance()
                        .build("/seller/merchantTaskDetailPage")
                        .withLong("taskId", model.id)
                        .navigation(context)
                }
            }
        }
        // This flag is read without a null check, unlike the label view's nullable flag.
        binding.divider.isVisible = model.showRedPoint
        // 卡片点击
        setDefaultClickListener {
            // A tap on the card body logs the same event with an empty button_title and always
            // opens the detail, even for RECEIVE_TASK cards, whose button claims the task instead.
            SensorTracker.track(
                "trade_seller_central_block_click",
                "671",
                "1262",
                SensorParamsBuilder.buildSensorParams(
                    8,
                    model.id,
                    "block_content_id",
                    "block_content_title",
                    data?.model?.taskName ?: ""
                ).apply {
                    this["block_content_position"] = layoutPosition + 1
                    this["jump_content_url"] = ""
                    this["button_title"] = ""
                    this["block_content_type"] = "任务中心"
                })
            // Same navigation rule as the non-receive button: the URL if present, otherwise the
            // native page.
            if (!model.taskDetailUrl.isNullOrBlank()) {
                RouterHelper.openUrlWithBundle(context, model.taskDetailUrl, null)
            } else {
                ARouter.getInstance()
                    .build("/seller/merchantTaskDetailPage")
                    .withLong("taskId", model.id)
                    .navigation(context)
            }
        }
    }

    override fun run() {
        // data is read at exposure time and may be null, in which case the title is empty.
        val model = data
        SensorTracker.track(
            "trade_seller_central_block_exposure",
            "671",
            "1262",
            ArrayMap<String, Any?>(8).apply {
                this["block_content_id"] = model?.model?.id.toSafeString()
                this["block_content_title"] = model?.model?.taskName ?: ""
                // The position is 1-based here too, so exposure and click events report the same
                // number.
                this["block_content_position"] = layoutPosition + 1
                this["jump_content_url"] = ""
                // The button text is logged even when the button is hidden.
                this["button_title"] = binding.titleText.text.toString()
                this["block_content_type"] = "任务中心"
            }
        )
    }
}
