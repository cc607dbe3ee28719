/*
 * Shows a three-step progress header inflated from a view-binding layout and recolors it to mark
 * the current step. setStepStatus sets each title's text color, each icon's visibility and the two
 * connector lines' backgrounds, choosing between color resource IDs. The setStepText methods
 * change only title text and can be called before or after it. No status is applied at
 * construction, so the layout's own defaults show until setStepStatus is first called.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsStepViewV2Binding

class StepViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent false and then added in init, so the layout root becomes a
     * child of this FrameLayout; it is public, so callers can reach the inner views directly.
     */
    val binding =
        LayoutFsStepViewV2Binding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * Every branch sets all three titles, all three icons and both lines, so the result depends
     * only on status, not on earlier calls. For step N, titles 1..N take color 2131100270 and
     * later ones 2131100336; icons before step N are shown and the rest hidden, so icon 3 is never
     * shown; line k takes 2131100270 once step k+1 is reached, otherwise 2131099929.
     */
    fun setStepStatus(status: StepViewStatus) {
        when (status) {
            StepViewStatus.STEP_VIEW_STATUS_STEP_1 -> {
                binding.tvStepTitle1.setTextColor(ContextCompat.getColor(context, 2131100270))
                binding.tvStepTitle2.setTextColor(ContextCompat.getColor(context, 2131100336))
                binding.tvStepTitle3.setTextColor(ContextCompat.getColor(context, 2131100336))

                binding.tvStepIcon1.visibility = View.GONE
                binding.tvStepIcon2.visibility = View.GONE
                binding.tvStepIcon3.visibility = View.GONE

                binding.lineStep1.setBackgroundColor(ContextCompat.getColor(context, 2131099929))
                binding.lineStep2.setBackgroundColor(ContextCompat.getColor(context, 2131099929))
            }

            StepViewStatus.STEP_VIEW_STATUS_STEP_2 -> {
                binding.tvStepTitle1.setTextColor(ContextCompat.getColor(context, 2131100270))
                binding.tvStepTitle2.setTextColor(ContextCompat.getColor(context, 2131100270))
                binding.tvStepTitle3.setTextColor(ContextCompat.getColor(context, 2131100336))

                binding.tvStepIcon1.visibility = View.VISIBLE
                binding.tvStepIcon2.visibility = View.GONE
                binding.tvStepIcon3.visibility = View.GONE

                binding.lineStep1.setBackgroundColor(ContextCompat.getColor(context, 2131100270))
                binding.lineStep2.setBackgroundColor(ContextCompat.getColor(context, 2131099929))
            }

            StepViewStatus.STEP_VIEW_STATUS_STEP_3 -> {
                binding.tvStepTitle1.setTextColor(ContextCompat.getColor(context, 2131100270))
                binding.tvStepTitle2.setTextColor(ContextCompat.getColor(context, 2131100270))
                binding.tvStepTitle3.setTextColor(ContextCompat.getColor(context, 2131100270))

                binding.tvStepIcon1.visibility = View.VISIBLE
                binding.tvStepIcon2.visibility = View.VISIBLE
                binding.tvStepIcon3.visibility = View.GONE

                binding.lineStep1.setBackgroundColor(ContextCompat.getColor(context, 2131100270))
                binding.lineStep2.setBackgroundColor(ContextCompat.getColor(context, 2131100270))

            }


        }
    }

    /**
     * Only the text changes; the title keeps whatever color the last setStepStatus gave it.
     */
    fun setStepText1(text: String) {
        binding.tvStepTitle1.text = text
    }

    fun setStepText2(text: String) {
        binding.tvStepTitle2.text = text
    }

    fun setStepText3(text: String) {
        binding.tvStepTitle3.text = text
    }

    /**
     * Each value selects one branch of setStepStatus, which handles all three.
     */
    enum class StepViewStatus {
        STEP_VIEW_STATUS_STEP_1,
        STEP_VIEW_STATUS_STEP_2,
        STEP_VIEW_STATUS_STEP_3
    }




}
