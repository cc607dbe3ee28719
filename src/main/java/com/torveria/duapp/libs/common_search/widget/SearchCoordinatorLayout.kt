/*
 * Lets a CoordinatorLayout that hosts a nested scroll also pass nested scrolls on to its own
 * nested-scrolling parent. Each scroll reported by an inner scrolling view goes first to that
 * outer parent and only then to this layout's own children. Pre-scroll consumption from both is
 * merged into one result for the inner view. Post-scroll consumption is added into scrollConsumed.
 * The private getters read geometry from the AppBarLayout at child index 0 and give 0 when that
 * child is something else; two of them cache their first result in a field that holds -1 until
 * then.
 */
package com.torveria.duapp.libs.common_search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.google.android.material.appbar.AppBarLayout
import com.torveria.duapp.common.extension.safeList

class SearchCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    NestedScrollCoordinatorLayout(context, attrs, defStyleAttr), NestedScrollingChild2 {
    init {
        // Without this, the dispatchNestedPreScroll and dispatchNestedScroll calls below do not
        // reach an outer nested-scrolling parent.
        isNestedScrollingEnabled = true
    }

    /**
     * Running x/y total of what children consumed in onNestedScroll; this class only ever adds to
     * it.
     */
    val scrollConsumed = intArrayOf(0, 0)
    //第一个AppBarLayout的可以折叠区域，进立即滚动+退立即滚动
    private val enterAlwaysValue: Int
        get() {
            // The -1 sentinel means the value has not been computed yet; once set, it is reused
            // even if the AppBarLayout's children later change size or flags.
            if (cachedEnterAlwaysValue != -1) {
                return cachedEnterAlwaysValue
            }
            var value = 0
            val appBarLayout = getChildAt(0) as? AppBarLayout ?: kotlin.run {
                cachedEnterAlwaysValue = 0
                return 0
            }
            // Only children flagged both SCROLL and ENTER_ALWAYS count, and ENTER_ALWAYS_COLLAPSED
            // is tested first. Example: a 200px child with minimum height 56, margins 8 and 8 and
            // EXIT_UNTIL_COLLAPSED adds 16 + 144 = 160; with ENTER_ALWAYS_COLLAPSED it adds 16 +
            // 56 = 72. The params cast is unchecked and throws for other params types.
            appBarLayout.children.toList().safeList().forEach { childView ->
                val layoutParams = childView.layoutParams as AppBarLayout.LayoutParams
                var childHeight = childView.measuredHeight
                layoutParams.scrollFlags.let {
                    if (it and AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL == AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL &&
                        it and AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS == AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    ) {
                        val topAndBottomOffset = layoutParams.topMargin + layoutParams.bottomMargin
                        childHeight = when {
                            it and AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED == AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED -> {
                                ViewCompat.getMinimumHeight(childView)
                            }
                            it and AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED == AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED -> {
                                childHeight - ViewCompat.getMinimumHeight(childView)
                            }
                            else -> {
                                childHeight
                            }
                        }
                        value += topAndBottomOffset + childHeight
                    }
                }
            }
            cachedEnterAlwaysValue = value
            return value
        }
    private var cachedEnterAlwaysValue = -1

    //第一个AppBarLayout中，从头起连续实现AgreementDialogListener的子view里isAgreed()为true的view的高度之和
    private val firstConsumeValue: Int
        get() {
            if (cachedFirstConsumeValue != -1) {
                return cachedFirstConsumeValue
            }
            var value = 0
            val appBarLayout = getChildAt(0) as? AppBarLayout ?: kotlin.run {
                cachedFirstConsumeValue = 0
                return 0
            }
            // A listener that is not agreed adds nothing but does not end the walk; the first
            // non-listener child ends it. Example: agreed 100, not agreed 50, agreed 40, a plain
            // view, agreed 30 gives 140.
            appBarLayout.children.forEach { childView ->
                if (childView is AgreementDialogListener) {
                    if (childView.isAgreed()) {
                        value += childView.getHeight()
                    }
                } else {
                    cachedFirstConsumeValue = value
                    return value
                }
            }
            cachedFirstConsumeValue = value
            return value
        }
    private var cachedFirstConsumeValue = -1
    private val currentOffset: Int
        get() {
            (getChildAt(0) as? AppBarLayout)?.apply {
                val behavior = ((this.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior)
                return behavior?.topAndBottomOffset ?: 0
            }
            return 0
        }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        val parentConsumed = arrayOf(intArrayOf(0, 0), intArrayOf(0, 0))
        // The outer parent gets first chance, and dispatch returns true when it consumed anything,
        // which skips super. Example: dy 30 with the parent taking 10 gives consumed[1] = 10, and
        // 20 goes back to the target untouched by this layout's children.
        val dispatchConsumed = if (!childHelper.dispatchNestedPreScroll(
                dx,
                dy,
                parentConsumed[ViewCompat.TYPE_TOUCH],
                null
            )
        ) {
            // Only when the parent took nothing do this layout's behaviors pre-scroll, writing
            // into the same slot.
            super.onNestedPreScroll(target, dx, dy, parentConsumed[ViewCompat.TYPE_TOUCH], type)
            parentConsumed
        } else {
            parentConsumed
        }
        consumed[0] = dispatchConsumed[0][0] + dispatchConsumed[1][0]
        consumed[1] = dispatchConsumed[0][1] + dispatchConsumed[1][1]
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // The outer parent is told first, always as a touch-type scroll with no window offset,
        // whatever type came in.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, 0)
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        // Adds the caller's consumed array as it stands after super, including anything it already
        // held on entry.
        scrollConsumed[0] += consumed[0]
        scrollConsumed[1] += consumed[1]
    }

    private val totalScrollRang: Int
        get() {
            (getChildAt(0) as? AppBarLayout)?.apply {
                return this.totalScrollRange
            }
            return 0
        }
}
