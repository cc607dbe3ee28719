/*
 * Renders a novice-task card whose title and link text both open the card's redirect URL, above a
 * list that each update rebuilds: an optional sign-in task view, then one row per task, with thin
 * half-dp dividers between entries. Each task row is recorded with its Task in taskViews, and the
 * SubViewProvider methods read that list by index for exposure reporting. Until update has run,
 * the count is zero.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.router.RouterHelper
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.utils.exposure.SubViewProvider
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcNoviceTaskBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.Task
import com.torveria.duapp.modules.mall_seller.merchant.center.view.sign.IMCSignTaskView
import app.display.ScreenUtils

class IMCNoviceTaskView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : AbsModuleView<Any?>(context, attr, defStyle), SubViewProvider {

    private val taskViews = ArrayList<Pair<View, Task>>()
    private val binding = LayoutImcNoviceTaskBinding.inflate(LayoutInflater.from(context), this, true)

    override fun update(data: Any?) {
        // Any data that is not a NoviceTaskModel, null included, fails this cast and throws.
        val model = data as NoviceTaskModel
        super.update(model)
        val task = model.task

        binding.apply {
            tvNoviceTaskTitle.text = task.title
            tvNoviceTaskInfo.text = task.redirectText
            tvNoviceTaskInfo.setDefaultClickListener {
                RouterHelper.openUrlWithBundle(context, task.redirectUrl, null)
            }
            ivNoviceTaskInfo.setDefaultClickListener {
                RouterHelper.openUrlWithBundle(context, task.redirectUrl, null)
            }

            // Clearing the container and taskViews together keeps taskViews indices aligned with
            // the rows on screen; without this, rows from earlier updates would pile up.
            llNoticeTaskItems.removeAllViews()
            taskViews.clear()

            task.appSignInTaskMod?.let {
                val view = IMCSignTaskView(context)
                view.update(it)
                llNoticeTaskItems.addView(view)
                // The divider after the sign-in view is added only when task rows follow it, so a
                // lone sign-in view has no trailing line.
                if(!task.taskList.isNullOrEmpty()){
                    llNoticeTaskItems.addView(View(context).apply {
                        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(0.5f))
                        setBackgroundColor(ContextCompat.getColor(context, 2131100153))
                    })
                }

            }
            // Only task rows enter taskViews, not the sign-in view or dividers. For example, a
            // sign-in view plus three tasks gives seven children (sign-in, divider, row, divider,
            // row, divider, row), but getSubViewCount returns 3.
            task.taskList?.forEachIndexed { index, it ->
                val view = IMCNoviceTaskItemView(context).apply {
                    this.position = index
                    this.task = it
                }
                view.binding.apply {
                    textThree.text = it.title
                    textOne.text = it.info
                    // The tag label is hidden when the tag is null or blank, so rows without a tag
                    // show no empty shape.
                    shapeText.isVisible = !it.tag.isNullOrBlank()
                    shapeText.text = it.tag
                    textTwo.text = it.redirectText
                    textTwo.setDefaultClickListener {
                        RouterHelper.openUrlWithBundle(root.context, it.redirectUrl, null)
                    }
                }
                llNoticeTaskItems.addView(view)
                taskViews.add(view to it)
                // Dividers go between rows only; the last row gets none.
                if (index != task.taskList.lastIndex) {
                    llNoticeTaskItems.addView(View(context).apply {
                        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(0.5f))
                        setBackgroundColor(ContextCompat.getColor(context, 2131100153))
                    })
                }
            }

        }
    }


    override fun getSubViewCount(): Int {
        return taskViews.size
    }

    /**
     * i must lie in 0 until getSubViewCount(); the same index in getSubItem gives the Task bound
     * to that view.
     */
    override fun getSubView(i: Int): View {
        return taskViews[i].first
    }

    override fun getSubItem(i: Int): Any {
        return taskViews[i].second
    }
}
