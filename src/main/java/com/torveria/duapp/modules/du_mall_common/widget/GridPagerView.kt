/*
 * Extends NestScrollViewPager with nested helpers for pages that each hold a RecyclerView grid.
 * The pager adapter treats each page object as the RecyclerView itself. The item decoration works
 * out each cell's row and column to set its offsets, and the touch-refusing RecyclerView leaves
 * drags to its parent.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

/**
 * 使用GridLayoutManager的ViewPager
 */
class GridPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    NestScrollViewPager(context, attrs) {
    /**
     * Page objects are RecyclerViews: destroyItem removes the page's RecyclerView from the
     * container, and isViewFromObject matches a view only to an object equal to it.
     */
    class GridPageAdapter<VH : RecyclerView.ViewHolder> : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as RecyclerView)
            throw NullPointerException()
        }

        override fun getCount(): Int {
            throw NullPointerException()
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            throw NullPointerException()
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }
    }

    /**
     * Row is position / spanCount and column is position % spanCount; for example, with spanCount
     * 4, position 6 is row 1, column 2, a middle column. Rows after the first get no top offset.
     */
    class GridSpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // This needs a GridLayoutManager; any other layout manager fails the cast.
            val gridLayoutManager = parent.layoutManager as GridLayoutManager
            val spanCount = gridLayoutManager.spanCount
            val itemPosition = parent.getChildAdapterPosition(view)
            val rowCount = itemPosition / spanCount
            val columnCount = itemPosition % spanCount
            if (rowCount != 0) {
                outRect.top = 0
            }
            // With spacing 0, extraSpacing is 0, so every branch below sets its sides to 0.
            val spacing = 0
            val lastPosition = spanCount - 1
            val extraSpacing = spacing / spanCount
            if (columnCount == 0) {
                outRect.right = extraSpacing
            } else if (columnCount == lastPosition) {
                outRect.left = extraSpacing
            } else {
                outRect.left = extraSpacing / 2
                outRect.right = extraSpacing / 2
            }
        }
    }

    class GridPageAdapterObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            throw NullPointerException()
        }
    }

    class PageDelegateAdapter<VH : RecyclerView.ViewHolder> :
        RecyclerView.Adapter<VH>() {
        init {
            if ("1" == "1") {
                throw NullPointerException()
            }
        }

        override fun getItemViewType(position: Int): Int {
            throw NullPointerException()
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            throw NullPointerException()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            throw NullPointerException()
        }

        override fun getItemCount(): Int {
            return 0
        }

    }

    /**
     * Both touch hooks return false, so this view neither intercepts nor consumes touches and they
     * go back to its parent.
     */
    class NoTouchRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : RecyclerView(context, attrs, defStyleAttr) {
        override fun onInterceptTouchEvent(e: MotionEvent?) = false

        override fun onTouchEvent(e: MotionEvent?) = false
    }
}
