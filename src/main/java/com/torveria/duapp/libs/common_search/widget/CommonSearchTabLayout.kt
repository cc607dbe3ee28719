/*
 * A tab strip built on STabLayout, with a fixed indicator, vertical padding and smooth scrolling,
 * plus three tab view types whose selection state sets bold text and text color. setTabColors
 * walks each tab's custom view and pushes new selected and unselected colors into it and its title
 * children. It then reassigns each view's current selection so the overridden setSelected repaints
 * with those colors. The container type adds an arrow that shows and rotates only for the tab
 * keyed "search_tab_all". Selecting the container restores its stored expand state, and
 * deselecting it collapses the arrow.
 */
package com.torveria.duapp.libs.common_search.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import dimens.dpToPx
import kotlin.jvm.JvmOverloads

class CommonSearchTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : STabLayout(context, attrs, defStyleAttr) {
    val tabLayoutParams = ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        dpToPx(44)
    )

    init {
        setTabMode(0)
        setSelectTabSmoothScroll(true)
        // Vertical padding around the tab strip
        val rect = Rect(0, dpToPx(7), 0, dpToPx(8))
        // The indicator drawable lives in the companion object, so every CommonSearchTabLayout
        // instance gets the same drawable object.
        setTabIndicatorWidth(dpToPx(14))
        setSelectedTabIndicator(indicatorDrawable)
        setSelectedTabIndicatorColor(0xFF01C2C3.toInt())
        // The Rect only carries padding values: 7dp on top, 8dp at the bottom, and no horizontal
        // padding.
        setPadding(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * Tabs with no custom view, or a custom view of another type, are skipped. The indicator color
     * is applied last, after all tabs are recolored.
     */
    fun setTabColors(indicatorColor: Int, selectedColor: Int, unSelectedColor: Int) {
        for (i in 0 until tabCount) {
            val tab = getTabAt(i)
            val tabView = tab?.customView
            when (tabView) {
                is SearchTabItemViewContainer -> {
                    tabView.selectedColor = selectedColor
                    tabView.unselectedColor = unSelectedColor
                    for (child in tabView.children) {
                        when (child) {
                            is SearchResultTabItemView -> {
                                child.selectedColor = selectedColor
                                child.unSelectedColor = unSelectedColor
                                // Assigning isSelected to itself re-runs the overridden
                                // setSelected, which repaints the text with the new colors.
                                // Without this, the old color would stay until the next selection
                                // change.
                                child.isSelected = child.isSelected
                            }
                            is ImageView -> {
                                // By this point the container's colors are already updated, so the
                                // arrow tint reflects them.
                                tabView.updateArrowTint()
                            }
                        }
                    }
                    // This re-propagates the selection to titleView and retints the arrow with the
                    // new container colors.
                    tabView.isSelected = tabView.isSelected
                }
                is SearchTabItemView -> {
                    tabView.selectedColor = selectedColor
                    tabView.unSelectedColor = unSelectedColor
                    tabView.isSelected = tabView.isSelected
                }
            }
        }
        setSelectedTabIndicatorColor(indicatorColor)
    }

    override fun setSelectedTabIndicatorColor(color: Int) {
        super.setSelectedTabIndicatorColor(color)
        // Forces a redraw so the new indicator color is shown.
        invalidate()
    }

    class SearchTabItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : AppCompatTextView(context, attrs, defStyleAttr) {
        var selectedColor = 0xFF14151A.toInt()
        var unSelectedColor = 0xFF7F7F8E.toInt()

        init {
            maxLines = 1
            isSelected = false
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            // The 20dp height is kept, while the apply block replaces WRAP_CONTENT with a fixed
            // 80dp width.
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(20))
                .apply {
                    width = dpToPx(80)
                }
            // The size is given in pixels, converted from 14dp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(14).toFloat())
        }

        override fun setSelected(selected: Boolean) {
            super.setSelected(selected)
            paint.isFakeBoldText = selected
            setTextColor(if (selected) selectedColor else unSelectedColor)
        }
    }

    class SearchTabItemViewContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        /**
         * Only the key "search_tab_all" gets arrow visibility, rotation and tint behavior.
         */
        var tabKey: String = ""
        var titleView: SearchResultTabItemView? = null
        var arrowView: ImageView? = null
        /**
         * When the tab is selected and highlighted, the arrow uses a fixed tint color instead of
         * selectedColor.
         */
        var highlighted: Boolean = false
        var expandState: Boolean = false
        var selectedColor: Int = 0xFF14151A.toInt()
        var unselectedColor: Int = 0xFF7F7F8E.toInt()
        var showArrow: Boolean = false

        init {
            isSelected = false
        }

        /**
         * All three checks must hold for the arrow to show. For example, with key
         * "search_tab_all", showArrow true and isSelected true the arrow is VISIBLE; if any one is
         * false it is GONE.
         */
        fun updateArrowVisibility(isSelected: Boolean) {
            val shouldShow =
                isSelected && tabKey == "search_tab_all" && showArrow
            arrowView?.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }

        /**
         * For the "search_tab_all" key, this passes true as the selected flag, so the arrow shows
         * whenever showArrow is set. Other keys always end with expandState false. Exceptions are
         * swallowed, and the method returns whatever expandState holds.
         */
        fun setExpanded(isExpand: Boolean): Boolean {
            try {
                if (tabKey == "search_tab_all") {
                    updateArrowVisibility(true)
                    expandState = isExpand
                    arrowView?.rotation = if (expandState) 180f else 0f
                } else {
                    expandState = false
                    updateArrowVisibility(false)
                }
            } catch (_: Exception) {
            }
            return expandState
        }

        fun getShowText(): String {
            // If titleView is null, this yields the text "null", because toString runs on the
            // nullable result.
            return titleView?.text.toString()
        }

        fun updateArrowTint() {
            if (tabKey != "search_tab_all") {
                return
            }
            // The order of the checks matters: an unselected tab gets unselectedColor even when it
            // is highlighted.
            val tintColor = when {
                !isSelected -> unselectedColor
                highlighted -> 0xFF01C2C3.toInt()
                else -> selectedColor
            }
            arrowView?.imageTintList = ColorStateList.valueOf(tintColor)
        }

        /**
         * The init call runs this before the child views are set, so at that point it only resets
         * expandState.
         */
        override fun setSelected(selected: Boolean) {
            super.setSelected(selected)
            if (selected) {
                // Re-applies the stored expand state, which restores the arrow's rotation and
                // visibility.
                setExpanded(expandState)
            } else {
                expandState = false
                arrowView?.rotation = 0f
            }
            arrowView?.isSelected = selected
            titleView?.isSelected = selected
            updateArrowTint()
        }
    }

    /**
     * Like SearchTabItemView, but with wrap-content width and match-parent height. The container
     * uses it as its title view.
     */
    class SearchResultTabItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : AppCompatTextView(context, attrs, defStyleAttr) {
        var selectedColor = 0xFF14151A.toInt()
        var unSelectedColor = 0xFF7F7F8E.toInt()

        init {
            maxLines = 1
            isSelected = false
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(14).toFloat())
        }


        override fun setSelected(selected: Boolean) {
            super.setSelected(selected)
            paint.isFakeBoldText = selected
            setTextColor(if (selected) selectedColor else unSelectedColor)
        }
    }

    companion object {
        // 默认的底部指示器 drawable
        private val indicatorDrawable = GradientDrawable().apply {
            cornerRadius = dpToPx(1).toFloat()
            shape = GradientDrawable.RECTANGLE
            setSize(0, dpToPx(3))
        }
    }
}
