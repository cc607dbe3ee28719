/*
 * Scroll listener for a RecyclerView. When scrolling settles, it picks one visible child near the
 * top of the list. If that child's ViewHolder implements ImageTagCallback, it calls onTagRemoved
 * then onTagAdded on it and remembers it as currentHolder. When a drag starts, onTagAdded is
 * called on the remembered holder. The pick uses oneResumeItemFinder when there is one child;
 * otherwise twoResumeItemFinder checks the second child first and falls back to the first.
 * Exceptions in these handlers are caught and dropped.
 */
package com.torveria.duapp.libs.du_image_tag

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ImageNodeHelper : RecyclerView.OnScrollListener(),
    RecyclerView.OnChildAttachStateChangeListener {

    companion object {
        /**
         * Supplies the screen height that twoResumeItemFinder uses to judge how much of the second
         * child is on screen.
         */
        @JvmStatic
        fun getScreenHeight(context: Context): Int {
            when (context) {
                is ContextWrapper -> {
                    getScreenHeight(context.baseContext)
                }
                is Activity -> {
                    val window = context.window
                    if (window != null && window.decorView.height > 0) {
                        return window.decorView.height
                    }
                }
            }
            // Display height in pixels from the context's resources.
            return context.resources.displayMetrics.heightPixels
        }
    }

    /**
     * Created on first access only, which happens at the first successful idle pick.
     */
    private val tagViewNodePool by lazy {
        ImageTagHelper()
    }
    /**
     * Holder picked at the last idle state; null until the first pick, and assigned nowhere else.
     */
    private var currentHolder: ImageTagCallback? = null
    /**
     * Example: top −50 with height 400 is picked, since 50 < 100; top −150 is not, so the result
     * is null.
     */
    private val oneResumeItemFinder: (RecyclerView) -> View? = {
        // 第一个子 View 顶部被遮住的部分不足其高度四分之一时选中它
        val child = it.getChildAt(0)
        var resumeTargetView: View? = null
        if (child != null) {
            val resume = child.top
            val height = child.height
            if (resume <= 0 && Math.abs(resume) < height / 4) {
                resumeTargetView = child
            }
        }
        resumeTargetView
    }

    /**
     * Used only when there are two or more children, so getChildAt(1) is present. Example: second
     * child at top 300 with height 600 on a 2000 screen fails 300 < 200 but has 1700 > 300
     * visible, so it is picked.
     */
    private val twoResumeItemFinder: (RecyclerView) -> View? = {
        var resumeTargetView: View? = null
        // 先判断第二个子 View 是否适合，否则退回到第一个子 View 的判断
        val child2 = it.getChildAt(1)

        val resume2 = child2.top
        val height2 = child2.height
        if (resume2 >= 0 && Math.abs(resume2) < height2 / 3) {
            resumeTargetView = child2
        } else if (resume2 >= 0 && getScreenHeight(it.context) - resume2 > height2 / 2) {
            // 屏幕内可见部分超过其高度的一半
            resumeTargetView = child2
        } else {
            resumeTargetView = oneResumeItemFinder(it)
        }
        resumeTargetView
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // An empty list triggers nothing.
        if (recyclerView.getChildCount() > 0) {
            when (newState) {
                // Re-adds on the holder picked at the last idle state; the view under the finger
                // is not re-picked.
                RecyclerView.SCROLL_STATE_DRAGGING -> try {
                    currentHolder?.onTagAdded()
                } catch (e: Exception) {
                }
                RecyclerView.SCROLL_STATE_IDLE -> try {
                    val childCount = recyclerView.getChildCount()
                    var resumeTargetView: View? = null
                    // A single child can only use the first-child rule.
                    val resumeItemFinder:(RecyclerView) -> View? = if (childCount == 1) {
                        oneResumeItemFinder
                    } else {
                        twoResumeItemFinder
                    }
                    resumeTargetView = resumeItemFinder(recyclerView)

                    // If the pick's holder does not implement ImageTagCallback, it retries with
                    // the first-child rule, which may still yield a non-callback holder, so the
                    // type is checked again below.
                    if (resumeTargetView != null) {
                        val viewHolder = recyclerView.getChildViewHolder(resumeTargetView)
                        if (viewHolder !is ImageTagCallback) {
                            resumeTargetView = oneResumeItemFinder(recyclerView)
                        }
                    }

                    if (resumeTargetView != null) {
                        val viewHolder = recyclerView.getChildViewHolder(resumeTargetView)
                        if (viewHolder is ImageTagCallback) {
                            // 触发节点池的延迟初始化
                            tagViewNodePool
                            // Removed before added on the same holder; it is then stored so the
                            // next drag targets it.
                            viewHolder.onTagRemoved()
                            viewHolder.onTagAdded()
                            currentHolder = viewHolder
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {

    }

    override fun onChildViewDetachedFromWindow(view: View) {

    }
}
