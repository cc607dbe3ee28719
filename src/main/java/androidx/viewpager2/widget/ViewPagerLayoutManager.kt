/*
 * Lays out DuExViewPager2's RecyclerView using the pager's offscreenPageLimit, pageSize,
 * currentItem and orientation. It remembers the last orientation and page size so that the anchor
 * moves only after one of them changes.
 */
package androidx.viewpager2.widget

import android.content.Context
import androidx.recyclerview.widget.DuExLinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * DuExViewPager2 内部 RecyclerView 使用的 LayoutManager：按 offscreenPageLimit 预留额外布局空间，
 * 并在屏幕方向或页面尺寸变化后把布局锚点定到当前页。
 */
class ViewPagerLayoutManager(
    viewPager: DuExViewPager2,
    context: Context,
) : DuExLinearLayoutManager(context) {

    private val viewPager: DuExViewPager2 = viewPager

    /**
     * Int.MIN_VALUE marks that no size has been recorded; a size is stored only when the
     * anchor-adjust path runs.
     */
    private var lastPageSize = Int.MIN_VALUE

    // Configuration.ORIENTATION_PORTRAIT
    private var lastOrientation = 1

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val offscreenPageLimit = viewPager.offscreenPageLimit
        if (offscreenPageLimit == -1) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace)
            return
        }
        // The same space is added before and after the visible page, so a limit of 2 with a
        // pageSize of 1080 px gives 2160 px on each side.
        val pageLimitPixels = offscreenPageLimit * viewPager.pageSize
        extraLayoutSpace[0] = pageLimitPixels
        extraLayoutSpace[1] = pageLimitPixels
    }

    override fun onAnchorReady(
        recycler: RecyclerView.Recycler, state: RecyclerView.State, anchorInfo: DuExLinearLayoutManager.AnchorInfo, itemDirection: Int
    ) {
        val currentOrientation = viewPager.context.getResources().configuration.orientation

        // 方向未变，且页面尺寸尚未记录或没有变化时，无需调整锚点
        if (lastOrientation == currentOrientation) {
            if (lastPageSize == Int.MIN_VALUE || lastPageSize == viewPager.pageSize) {
                return
            }
        }

        lastOrientation = currentOrientation
        lastPageSize = viewPager.pageSize

        // Item 0 needs no adjustment, and the anchor moves only if the current page is among the
        // attached children; otherwise the default anchor stays.
        if (viewPager.currentItem > 0 && viewPager.recyclerView.childCount > 0) {
            val selectedChildIndex = viewPager.recyclerView.childCount
            for (childIndex in 0..<selectedChildIndex) {
                if (getPosition(viewPager.recyclerView.getChildAt(childIndex)) == viewPager.currentItem) {
                    anchorInfo.mPosition = viewPager.currentItem
                    // Coordinate 0 lays the current page out from the start edge, which keeps it
                    // in view after a rotation or resize.
                    anchorInfo.mCoordinate = 0
                    break
                }
            }
        }
    }
}
