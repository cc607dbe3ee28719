/*
 * A single-line text box with expand and collapse arrow images runs a three-state display: 0 has
 * no arrow chosen by the caller, 1 is collapsed, and 2 is expanded. init inflates the layout,
 * builds the binding, sets the background and padding, loads both arrow images and wires their
 * clicks to switch between states 1 and 2. While the state is 0, onMeasure shows the expand arrow
 * only if the first line of text is ellipsized. Callers drive the state through setExpandState,
 * and clicks report the new state through onStateChange.
 */
package com.torveria.duapp.modules.depositv2.module.apply.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.deposit.databinding.LayoutExpandableArrowTextV2Binding
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.extension.setClickListener
import app.display.ScreenUtils
import app.host.HostConfig

class ExpandableArrowTextViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Receives only 1 or 2, from the arrow clicks; setExpandState called directly does not invoke
     * it.
     */
    var onStateChange: ((Int) -> Unit)? = null

    /**
     * Starts at 0, so onMeasure runs its overflow check until a caller or a click sets another
     * state.
     */
    private var expandState: Int = 0

    /**
     * 0：不显示箭头，1：收起（显示展开按钮），2：展开（显示收起按钮）
     */
    fun setExpandState(state: Int) {
        expandState = state
        // Any value other than 0, 1 or 2 is stored but changes no views.
        when (state) {
            0 -> {
                binding.tvContent.maxLines = 1
                binding.expandBtn.hide()
                binding.collapseBtn.hide()
            }

            1 -> {
                binding.tvContent.maxLines = 1
                binding.expandBtn.visibility = View.VISIBLE
                binding.collapseBtn.hide()
            }

            2 -> {
                // The expanded state allows up to 10 lines of content.
                binding.tvContent.maxLines = 10
                binding.expandBtn.hide()
                binding.collapseBtn.visibility = View.VISIBLE
            }
        }
    }

    val binding: LayoutExpandableArrowTextV2Binding

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (expandState == 0) {
            val layout = binding.tvContent.layout
            if (layout.getEllipsisCount(0) > 0) {
                binding.expandBtn.visibility = View.VISIBLE
            } else {
                binding.expandBtn.hide()
            }
            binding.tvContent.maxLines = 1
            binding.collapseBtn.hide()
        }
    }

    init {
        LayoutInflater.from(context).inflate(2131493931, this)
        // missingId advances with each successful lookup, so it names the first absent child if
        // the binding cannot be built.
        var missingId = R.id.collapseBtn
        var created: LayoutExpandableArrowTextV2Binding? = null
        val collapseView = ViewBindings.findChildViewById<DuImageLoaderView>(this, R.id.collapseBtn)
        if (collapseView != null) {
            missingId = R.id.expandBtn
            val expandView = ViewBindings.findChildViewById<DuImageLoaderView>(this, R.id.expandBtn)
            if (expandView != null) {
                missingId = R.id.tvContent
                val contentView = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tvContent)
                if (contentView != null) {
                    created = LayoutExpandableArrowTextV2Binding(this, collapseView, expandView, contentView)
                }
            }
        }
        // If any of the three children is missing, created stays null and construction fails with
        // that child's resource name.
        binding = created
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))

        setBackgroundColor(Color.parseColor("#F5F5f9"))
        setPadding(
            ScreenUtils.dpToPx(8f), ScreenUtils.dpToPx(4f), ScreenUtils.dpToPx(8f), ScreenUtils.dpToPx(4f)
        )
        val expandBtn = binding.expandBtn
        val collapseBtn = binding.collapseBtn
        expandBtn.loadUrl(HostConfig.getHttpsUrl("apk") + "/duApp/Android_Config/resource/mall/image_online/plugin/Frame_4447.png")
            .start()
        collapseBtn.loadUrl(HostConfig.getHttpsUrl("apk") + "/duApp/Android_Config/resource/mall/image_online/plugin/Frame_4447-2.png")
            .start()
        // Each click applies the state to the views before notifying, so the listener sees the new
        // layout already in place.
        expandBtn.setClickListener {
            setExpandState(2)
            onStateChange?.invoke(2)
        }
        collapseBtn.setClickListener {
            setExpandState(1)
            onStateChange?.invoke(1)
        }
    }


}
