/*
 * Shows a progress bar inside a dynamic-island layout and keeps it in step with UpdateData values
 * pushed into a shared flow. Callers emit into progressFlow. While the view is attached, a
 * coroutine on the owning lifecycle's scope collects those values one at a time, either applying
 * each at once or animating the bar's alpha around the change. The collector starts in
 * onAttachedToWindow and is cancelled in onDetachedFromWindow. Subclasses supply the concrete bar
 * through progressBar.
 */
package com.torveria.duapp.modules.du_mall_common.photo.dynamicIsland.view

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.modules.du_mall_common.extension.animateAlphaSuspend
import com.torveria.duapp.modules.du_mall_common.extension.findLifecycleOwner
import com.torveria.duapp.modules.du_mall_common.photo.dynamicIsland.model.UpdateData
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal abstract class DynamicIslandCommonProgressBarTypeLayout(context: Context) :
    AbsDynamicIslandTypeLayout(context) {

    /**
     * Reads the subclass's progressBar only on first use, once subclass initialisation has
     * finished, and reuses that instance afterwards.
     */
    private val mProgressBar by lazy {
        progressBar
    }

    abstract val progressBar: DynamicIslandProgressBar

    private var collectJob: Job? = null
    /**
     * With replay 1, a collector started on a later attach first re-applies the latest value.
     * DROP_OLDEST keeps emit from suspending, and while an animation is running only the newest
     * pending value is kept.
     */
    val progressFlow = MutableSharedFlow<UpdateData>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private fun updateProgress(progress: Int, max: Int) {
        mProgressBar.progress = progress
        mProgressBar.max = max
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no lifecycle owner, collectJob stays null and emitted values are only held in the
        // replay slot.
        collectJob = findLifecycleOwner()?.lifecycleScope?.launch {
            progressFlow.asSharedFlow().collect(object : FlowCollector<UpdateData> {
                override suspend fun emit(value: UpdateData) {
                    val visible = value.visible
                    val execAnimator = value.execAnimator
                    val progress: Int = value.progress
                    val maxProgress: Int = value.maxProgress
                    val updateVisibility = if (visible) View.VISIBLE else View.INVISIBLE
                    // The immediate path also resets alpha to 1 so that a fade cut short earlier
                    // cannot leave the bar partly transparent.
                    if (!execAnimator) {
                        updateProgress(progress, maxProgress)
                        mProgressBar.visibility = updateVisibility
                        mProgressBar.alpha = 1.0f
                        return
                    }
                    val view = mProgressBar
                    val updateBlock: () -> Unit = { updateProgress(progress, maxProgress) }
                    val isViewVisible = view.visibility == View.VISIBLE
                    // Animate between the current and the requested visibility state
                    when {
                        // Shown and staying shown: fade out, swap in the new values while
                        // invisible, wait 200 ms, then fade back in.
                        isViewVisible && visible -> {
                            view.animateAlphaSuspend(1.0f, 0.0f)
                            updateBlock.invoke()
                            delay(200L)
                            view.animateAlphaSuspend(0.0f, 1.0f)
                        }

                        // Shown but being hidden: the progress is not updated. Alpha returns to 1
                        // after INVISIBLE, so a later show without animation is not transparent.
                        isViewVisible && !visible -> {
                            delay(200L)
                            view.animateAlphaSuspend(1.0f, 0.0f)
                            view.visibility = updateVisibility
                            view.alpha = 1.0f
                        }

                        // Only reached when the bar is hidden and should be shown. The values are
                        // set while it cannot be seen, and then it fades in from 0.
                        isViewVisible || visible -> {
                            updateBlock.invoke()
                            delay(200L)
                            view.visibility = updateVisibility
                            view.animateAlphaSuspend(0.0f, 1.0f)
                        }

                        else -> {

                        }
                    }
                }
            })
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        collectJob?.cancel()
    }

}
