/*
 * Shows one filter group as a collapsible section: a header row with the group title, a summary of
 * the selected option names and an expand arrow, above a RecyclerView of option chips. update
 * takes a FilterGroupModel, stores it in group, then rebuilds the header state and the visible
 * item list. Tapping the header flips the model's isExpand and filters the list again. Each chip
 * row is one of three inner views, chosen by a key built from the item's fields, and every row
 * sends its taps to handleItemSelect. That method applies single-select rules or toggles one item,
 * reports it through itemClick and refreshes the summary.
 */
package com.torveria.duapp.modules.du_mall_common.search.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import callback2.Callback2
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.module.ValueObserver
import com.torveria.duapp.common.component.module.getLayoutPosition
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupModel
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterItemModel
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.DrawableUtils
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize
import com.torveria.duapp.modules.du_mall_common.utils.addToLinearLayout
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper

/**
 * itemClick receives each item after its isSelected has flipped. exposureEvent receives the group
 * title and this view's layout position from run. exposureItemEvent is called only by the icon
 * rows' run.
 */
class UniversalMenuFilterNormalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val itemClick: ((FilterItemModel) -> Unit)? = null,
    val exposureEvent: ((String, Int) -> Unit)? = null,
    val exposureItemEvent: (() -> Unit)? = null,
) : LinearLayout(context, attrs, defStyleAttr), ValueObserver<Any?>, Callback2 {

    /**
     * Stays null until the first update, so updateSelectedTitle and run return early before any
     * model is bound.
     */
    private var group: FilterGroupModel? = null

    /**
     * Every row reads this in its own update, so a change shows on a row only when that row is
     * next bound.
     */
    var filterItemStyleConfig : FilterItemStyleConfig= FilterItemStyleConfig.DEFAULT

    private val header = LinearLayout(context)

    private val titleText = TextView(context)
    private val selectedText = TextView(context)
    private val expandArrow = ImageView(context)

    private val adapter = NormalModuleAdapter(false, 0)
    /**
     * The init block replaces this placeholder with selectedText's layout helper, so the margin
     * set in update applies to the summary text.
     */
    private var headerLayout: LayoutSize = LayoutSize(-1, -2)

    /**
     * This one drawable instance is the unselected background for all three row types. A selected
     * row that has a configured colour gets its own new drawable instead.
     */
    private val itemBackground: GradientDrawable

    companion object {

        /**
         * toggleItem notifies this adapter position when an item carries no index.
         */
        const val defaultCount = 0

        /**
         * The view is passed in explicitly because the method lives in the companion object, where
         * the row lambdas in init reach it with this@UniversalMenuFilterNormalView.
         */
        private fun handleItemSelect(filterView: UniversalMenuFilterNormalView, item: FilterItemModel) {
            if (item.isSingleSelect) {
                //单选
                filterView.group?.run {
                    // Single select: every other item in the group is cleared before this one
                    // flips. For example, with A selected, tapping B leaves only B selected, and
                    // tapping B again leaves nothing selected.
                    data.filter { it.id != item.id }.forEach {
                        it.isSelected = false
                    }
                    item.isSelected = !item.isSelected
                    filterView.itemClick?.invoke(item)
                    // More than one row may have changed, so the whole list is rebound instead of
                    // a single position.
                    filterView.adapter.notifyDataSetChanged()
                    filterView.updateSelectedTitle()
                }
            } else {
                //多选
                filterView.toggleItem(item)
            }
        }
    }

    init {
        itemBackground = GradientDrawable().apply {
            setShape(0)
            setCornerRadius(DesignWidthUtils.scaleWidthDefault(1, 3, false).toFloat())
            setColor(0x88F1F1F5.toInt())
        }
        orientation = VERTICAL
        header.addToLinearLayout(titleText, marginLeft = 16) { _, view, layoutSize ->
            layoutSize.setTextSize2(view, 14)
            view.setTextColor(0xFF14151A.toInt())
            view.maxLines = 1
            view.typeface = Typeface.DEFAULT_BOLD
            view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
        // A zero width with weight 1 lets the summary take whatever space the title and arrow
        // leave, and the end ellipsis trims long summaries.
        header.addToLinearLayout(selectedText, width = 0, marginLeft = 12, marginRight = 4) { params, view, layoutSize ->
            layoutSize.setTextSize2(view, 10)
            view.setTextColor(0xFF01C2C3.toInt())
            view.maxLines = 1
            view.ellipsize = TextUtils.TruncateAt.END
            view.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            params.weight = 1f
            // keep the header's layout helper so update() can adjust the selected text's margin
            headerLayout = layoutSize
        }
        header.addToLinearLayout(
            expandArrow,
            width = 20, height = 20,
            marginRight = 12,
            paddingRect = Rect(4, 4, 4, 4)
        ) { _, view, _ ->
            view.setImageResource(R.drawable.widget_filter_expand_arrow)
        }
        val listRecyclerView = RecyclerView(context)
        // The header is added before the list, so in this vertical layout it sits above the chips.
        addToLinearLayout(header, width = -1, height = -2)
        addToLinearLayout(listRecyclerView, width = -1, height = -2, margin = Rect(12, 8, 12, 14))
        // screenPanelText is checked first, so an item that has both a panel text and an image URL
        // gets the icon row. Items with neither get the plain row.
        adapter.delegate.registerModelKeyGetter(FilterItemModel::class.java) { item: FilterItemModel ->
            when {
                !item.screenPanelText.isNullOrEmpty() -> {
                    "normalWithIcon"
                }
                !item.imageUrl.isNullOrEmpty() -> {
                    "normalWithImage"
                }
                else -> "normal"
            }
        }
        // These key strings must match the ones returned by the key getter above, or that item
        // type has no row view to bind.
        adapter.delegate.registerView(FilterItemModel::class.java, 3, null, -1, true, "normal", null, null, null) {
            FilterGroupItemView(context) { handleItemSelect(this@UniversalMenuFilterNormalView, it) }
        }
        adapter.delegate.registerView(FilterItemModel::class.java, 3, null, -1, true, "normalWithIcon", null, null, null) {
            FilterGroupItemViewWithIcon(context) { handleItemSelect(this@UniversalMenuFilterNormalView, it) }
        }
        adapter.delegate.registerView(FilterItemModel::class.java, 3, null, -1, true, "normalWithImage", null, null, null) {
            FilterGroupItemViewWithImage(context) { handleItemSelect(this@UniversalMenuFilterNormalView, it) }
        }
        listRecyclerView.adapter = adapter
        listRecyclerView.layoutManager = adapter.createLayoutManager(context)
        // With no animator, selection and expand changes appear at once, without change
        // animations.
        listRecyclerView.itemAnimator = null
        listRecyclerView.addItemDecoration(FilterGroupItemDecoration())
        // The exposure helper is attached to this list and adapter straight away, with suspension
        // turned off.
        MallModuleExposureHelper(requireActivity(), listRecyclerView, adapter, false).setSuspended(false)
    }

    /**
     * Flips one item and refreshes only that row, then rebuilds the summary text.
     */
    private fun toggleItem(item: FilterItemModel) {
        item.isSelected = !item.isSelected
        itemClick?.invoke(item)
        // A null index falls back to defaultCount, so position 0 is notified.
        adapter.notifyItemChanged(item.index ?: defaultCount)
        updateSelectedTitle()
    }

    /**
     * The visible list depends on two flags. Example with 10 items: when isDefaultExpand is true,
     * collapsed shows the first 6 and expanded shows all 10. When isDefaultExpand is false,
     * collapsed shows nothing and expanded shows all 10. With 6 or fewer items and isDefaultExpand
     * true, the list always shows every item.
     */
    private fun refreshItems(group: FilterGroupModel) {
        val items = if (group.isDefaultExpand) {
            if (group.data.size > 6) {
                if (group.isExpand) group.data else group.data.take(6)
            } else group.data
        } else {
            if (group.isExpand) group.data else emptyList()
        }
        // The old items are cleared before the new list is assigned, so nothing from a previous
        // group or state is left behind.
        adapter.clearItems()
        adapter.items = items
    }

    /**
     * Joins the names of the selected items in list order. For example, with A and C selected the
     * text is "A、C", and with none selected it is empty.
     */
    private fun updateSelectedTitle() {
        val group = group ?: return
        selectedText.text = group.data.filter { it.isSelected }.joinToString("、") { it.text }
    }

    /**
     * Reports the bound group's title and this view's layout position. It does nothing while no
     * group is bound.
     */
    override fun run() {
        val group = group ?: return
        exposureEvent?.invoke(group.title, getLayoutPosition())
    }

    /**
     * Any value that is not a FilterGroupModel makes the cast throw. group is assigned first
     * because updateSelectedTitle reads it.
     */
    override fun update(value: Any?) {
        val model = value as FilterGroupModel
        group = model

        titleText.text = model.title

        expandArrow.isSelected = model.isExpand
        // The listener is replaced on every bind, so it always captures the current model. It
        // keeps the arrow's selected state and the model's isExpand flipping together.
        header.setDefaultClickListener {
            expandArrow.isSelected = !expandArrow.isSelected
            model.isExpand = !model.isExpand
            refreshItems(model)
        }
        // The arrow is hidden only when the group opens expanded and has 6 or fewer items, since
        // refreshItems then shows everything whatever isExpand says.
        expandArrow.isVisible = !(model.data.size <= 6 && model.isDefaultExpand)
        // This condition is the exact opposite of the arrow-hidden case, so the margin is 4 next
        // to a visible arrow and 16 when the arrow is hidden.
        headerLayout.setMargin(
            right = if (model.data.size > 6 || !model.isDefaultExpand) 4 else 16
        )
        // The view's context must be an AppCompatActivity, or this cast throws.
        LayoutSize.resetView(context as AppCompatActivity, selectedText, headerLayout)
        updateSelectedTitle()
        refreshItems(model)
    }

    /**
     * Plain text chip. Selection changes its typeface, its colour and, when the config gives a
     * selected background colour, its background.
     */
    private inner class FilterGroupItemView(
        context: Context,
        val itemClick: ((FilterItemModel) -> Unit)?,
    ) : AppCompatTextView(context, null, 0), ValueObserver<Any?> {

        init {
            val layoutSize = LayoutSize(-1, 30)
            layoutSize.setPaddingRect(this, 3, 0, 3, 0)
            layoutSize.setTextSize2(this, 12)
            layoutParams = layoutSize.createMarginLayoutParams(this)
            gravity = Gravity.CENTER
            ellipsize = TextUtils.TruncateAt.END
            background = itemBackground
            maxLines = 1
        }

        override fun update(value: Any?) {
            val model = value as FilterItemModel
            text = model.text
            val filterItemStyleConfig = filterItemStyleConfig
            // Bold is used only when the item is selected and the config asks for bold, so an
            // unselected item is always the default typeface.
            typeface = if (model.isSelected && filterItemStyleConfig.selectedTextBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            setTextColor(
                if (model.isSelected) filterItemStyleConfig.selectedTextColor else 0xFF14151A.toInt()
            )
            val backgroundColor = filterItemStyleConfig.selectedBackgroundColor
            // A new drawable is built so the selected colour does not change the shared
            // itemBackground used by the other rows.
            if (model.isSelected && backgroundColor != null) {
                background = GradientDrawable().apply {
                    setShape(0)
                    setCornerRadius(DesignWidthUtils.scaleWidthDefault(1, 3, false).toFloat())
                    setColor(backgroundColor)
                }
            } else {
                background = itemBackground
            }
            // The click listener is set again on each bind so it passes the currently bound model.
            setDefaultClickListener { itemClick?.invoke(model) }
        }
    }

    /**
     * Chip with a tagged subtitle from screenPanelText. Selection changes only the title's
     * typeface and colour, and the background stays itemBackground.
     */
    private inner class FilterGroupItemViewWithIcon(
        context: Context, val itemClick: ((FilterItemModel) -> Unit)?,
    ) : LinearLayout(context, null, 0), ValueObserver<Any?>, Callback2 {

        private val titleText = TextView(context)
        private val subtitleText = TextView(context)

        init {
            val layoutSize = LayoutSize(-1, 30)
            layoutSize.setPaddingRect(this, 3, 0, 3, 0)
            layoutParams = layoutSize.createMarginLayoutParams(this)
            gravity = Gravity.CENTER_HORIZONTAL
            addToLinearLayout(titleText, width = -2, height = -1) { _, view, size ->
                size.setTextSize2(view, 12)
                view.ellipsize = TextUtils.TruncateAt.END
                view.maxLines = 1
                view.gravity = Gravity.CENTER_VERTICAL
            }
            addToLinearLayout(
                subtitleText,
                width = -2, height = 14,
                marginLeft = 4,
                paddingLeft = 3, paddingRight = 3
            ) { _, view, size ->
                size.setTextSize2(view, 10)
                view.setTextColor(0xFF01C2C3.toInt())
                view.ellipsize = TextUtils.TruncateAt.END
                view.maxLines = 1
                view.gravity = Gravity.CENTER_VERTICAL
                // A clear fill with a hairline (width 0) border in the tag colour.
                view.background = DrawableUtils.createGradientDrawable(
                    0x00000000,
                    (DesignWidthUtils.scaleWidthDefault(1, 3, false) / 2).toFloat(),
                    true,
                    0,
                    0xFF01C2C3.toInt(),
                    IntArray(0),
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    0
                )
            }
            background = itemBackground
        }

        /**
         * Sends no item data and only signals through exposureItemEvent.
         */
        override fun run() {
            exposureItemEvent?.invoke()
        }

        override fun update(value: Any?) {
            val model = value as FilterItemModel
            titleText.text = model.text
            val filterItemStyleConfig = filterItemStyleConfig
            titleText.typeface =
                if (model.isSelected && filterItemStyleConfig.selectedTextBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            titleText.setTextColor(
                if (model.isSelected) filterItemStyleConfig.selectedTextColor else 0xFF14151A.toInt()
            )
            // A null panel text shows as an empty subtitle, so a recycled row does not keep the
            // previous item's tag.
            subtitleText.text = model.screenPanelText ?: ""
            setDefaultClickListener { itemClick?.invoke(model) }
        }
    }

    /**
     * Chip with a small product image to the left of the title. Its selection styling matches the
     * plain chip.
     */
    private inner class FilterGroupItemViewWithImage(
        context: Context,
        val itemClick: ((FilterItemModel) -> Unit)?,
    ) : LinearLayout(context, null, 0), ValueObserver<Any?> {

        private val productImage = ProductImageLoaderView(context)
        private val titleText = TextView(context)

        init {
            val layoutSize = LayoutSize(-1, 30)
            layoutSize.setPaddingRect(titleText, 3, 0, 3, 0)
            layoutSize.setTextSize2(titleText, 12)
            layoutParams = layoutSize.createMarginLayoutParams(this)
            gravity = Gravity.CENTER_VERTICAL
            background = itemBackground
            addToLinearLayout(productImage, width = 20, height = 20, marginRight = 4)
            addToLinearLayout(titleText, width = -2, height = -1) { _, view, size ->
                size.setTextSize2(view, 12)
                view.ellipsize = TextUtils.TruncateAt.END
                view.maxLines = 1
                view.gravity = Gravity.CENTER_VERTICAL
            }
        }

        override fun update(value: Any?) {
            val model = value as FilterItemModel
            // loadUrl returns load options that are configured first, and nothing loads until
            // start is called.
            val options = productImage.loadUrl(model.imageUrl)
            val radius = DesignWidthUtils.scaleWidthDefault(2, 3, false).toFloat()
            // setCorners rounds the loaded image itself.
            options.setCorners(radius, radius, radius, radius)
            options.start()
            titleText.text = model.text
            val filterItemStyleConfig = filterItemStyleConfig
            titleText.typeface =
                if (model.isSelected && filterItemStyleConfig.selectedTextBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            titleText.setTextColor(
                if (model.isSelected) filterItemStyleConfig.selectedTextColor else 0xFF14151A.toInt()
            )
            val backgroundColor = filterItemStyleConfig.selectedBackgroundColor
            if (model.isSelected && backgroundColor != null) {
                background = GradientDrawable().apply {
                    setShape(0)
                    setCornerRadius(DesignWidthUtils.scaleWidthDefault(1, 3, false).toFloat())
                    setColor(backgroundColor)
                }
            } else {
                background = itemBackground
            }
            setDefaultClickListener { itemClick?.invoke(model) }
        }
    }

    /**
     * Adds the same scaled inset on all four sides of every chip, which spaces the chips apart
     * inside the grid.
     */
    private inner class FilterGroupItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val padding = DesignWidthUtils.scaleWidthDefault(4, 3, false)
            outRect.set(padding, padding, padding, padding)
        }
    }
}
