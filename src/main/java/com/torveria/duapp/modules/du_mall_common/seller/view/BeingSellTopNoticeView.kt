/*
 * A banner FrameLayout that inflates its layout and registers itself with ViewLifecycleHelper
 * during construction. If a lifecycle owner is found, it also creates a ViewExposureHelper that
 * starts suspended. Lazily built 200 ms animators are kept for the view: two move its y between
 * the notice flipper's measured height, zero and minus that height. The nested BaseAdapter always
 * reports two items.
 */
package com.torveria.duapp.modules.du_mall_common.seller.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.BaseAdapter
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutBeingSellTopNoticeBinding
import com.torveria.duapp.modules.du_mall_common.extension.findLifecycleOwner
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ViewExposureHelper

class BeingSellTopNoticeView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr),
    DefaultLifecycleObserver {

    val binding = LayoutBeingSellTopNoticeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null when no lifecycle owner was found during construction, so callers must null-check it.
     */
    val exposureTracker: ViewExposureHelper?

    private val defaultInAnim: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(this, "alpha", 1f, 1f).apply {
            duration = 200
        }
    }

    private val questionInAnim by lazy {
        // measure(0, 0) measures with an unspecified size, giving the flipper's natural height
        // before layout. It runs once on first access, so later height changes are not picked up.
        binding.noticeFlipper.measure(0, 0)
        // Slides this whole view in from below. With a 40 px flipper, y goes from 40 to 0.
        ObjectAnimator.ofFloat(
            this,
            "y",
            binding.noticeFlipper.measuredHeight * 1f,
            0f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 200
        }
    }

    private val questionOutAnim by lazy {
        binding.noticeFlipper.measure(0, 0)

        // Slides the view up and out. With a 40 px flipper, y goes from 0 to -40.
        ObjectAnimator.ofFloat(
            this,
            "y",
            0f,
            -binding.noticeFlipper.measuredHeight * 1f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 200
        }
    }


    init {
        ViewLifecycleHelper.register(this)
        // Evaluated once here, so an owner that only becomes reachable later is not used.
        exposureTracker = findLifecycleOwner()?.let { owner ->
            ViewExposureHelper(owner, this, null).also {
                // No exposure is reported until isSuspended is cleared.
                it.isSuspended = true
            }
        }
        // Installs a callback that does nothing with exposure events.
        exposureTracker?.exposureDelegate?.exposureCallback = { }
    }

    class ViewFlipperAdapter() : BaseAdapter() {
        /**
         * The count stays at 2 whatever the data, and getItem always returns an empty string.
         */
        override fun getCount(): Int = 2

        override fun getItem(position: Int): Any = ""

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            TODO("Not yet implemented")
        }

        companion object {
            const val INITIAL_INDEX = 0
        }
    }
}
