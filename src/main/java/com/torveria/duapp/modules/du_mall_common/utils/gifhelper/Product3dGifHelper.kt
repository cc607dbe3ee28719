/*
 * Lifecycle observer that calls release when its owner reaches ON_DESTROY. It also builds a
 * RecyclerView scroll listener and no-argument actions named for frame index, visibility, reload
 * and reset. The companion holds a frame index and a pixel width and height converted from dp. The
 * destroy callback runs only after the instance is registered with a lifecycle through
 * addObserver.
 */
package com.torveria.duapp.modules.du_mall_common.utils.gifhelper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import app.display.ScreenUtils

class Product3dGifHelper : LifecycleObserver {

    companion object {
        @JvmField
        val frameIndex = 0

        /**
         * Converted once, when the companion is first initialized: 149 by 104 dp, turned into
         * pixels for the current screen.
         */
        private val width = ScreenUtils.dpToPx(149)
        private val height = ScreenUtils.dpToPx(104)
    }

    // The target these actions work on is never set, so each of them fails with a NullPointerException.
    private fun createScrollListener(): RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                throw NullPointerException()
            }
        }

    private fun createFrameIndexAction(): () -> Unit = {
        val index = frameIndex
        throw NullPointerException()
    }

    private fun isVisible(): () -> Unit = { throw NullPointerException() }

    private fun reload(): () -> Unit = { throw NullPointerException() }

    private fun reset(): () -> Unit = { throw NullPointerException() }

    /**
     * Reached through the OnLifecycleEvent annotation rather than a DefaultLifecycleObserver
     * override.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        release()
    }

    private fun release() {
        val releaseAction: () -> Unit = { throw NullPointerException() }
        throw NullPointerException()
    }
}
