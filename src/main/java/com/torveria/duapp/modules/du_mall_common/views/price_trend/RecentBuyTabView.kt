/*
 * Renders a recent-buy tab strip: an optional series header, a horizontal list of tab items, an
 * "all" tab on its left and, when more items exist, a fading mask and a "more" label at the right
 * edge. initData has to run first and takes effect only once. It fills the header, the list and
 * the mask, and it schedules exposure tracking for when the view is attached. Later selection
 * changes go through updateData and updateSelectedStyle, which keep the stored model, the adapter
 * items and the "all" tab look in step. Tab clicks, long presses and exposures are passed on
 * through the public callbacks, and onMeasure centres the preselected tab once.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.layout.dsl.builder.CustomView
import com.torveria.duapp.libs.layout.dsl.builder.addRecyclerView
import com.torveria.duapp.libs.layout.dsl.builder.addTextView
import com.torveria.duapp.libs.layout.dsl.helper.setShapeBackground
import com.torveria.duapp.libs.layout.dsl.helper.bottomToBottomOfView
import com.torveria.duapp.libs.layout.dsl.helper.endToEndOf
import com.torveria.duapp.libs.layout.dsl.helper.endToStartOfView
import com.torveria.duapp.libs.layout.dsl.helper.goneMarginTop
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.marginEnd
import com.torveria.duapp.libs.layout.dsl.helper.marginStart
import com.torveria.duapp.libs.layout.dsl.helper.marginTop
import com.torveria.duapp.libs.layout.dsl.helper.startToEndOfView
import com.torveria.duapp.libs.layout.dsl.helper.startToStartOf
import com.torveria.duapp.libs.layout.dsl.helper.topToBottomOfView
import com.torveria.duapp.libs.layout.dsl.helper.topToTopOf
import com.torveria.duapp.libs.layout.dsl.helper.topToTopOfView
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.doOnAttached
import com.torveria.duapp.modules.du_mall_common.extension.findLifecycleOwner
import com.torveria.duapp.modules.du_mall_common.extension.setClickListener
import com.torveria.duapp.modules.du_mall_common.model.price_trend.PriceTrendCategoryInfoModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyTabInfoModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyTabListModel
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallViewsExposureHelper
import com.torveria.duapp.modules.du_mall_common.widget.bubble.BubbleAlignGravity
import com.torveria.duapp.modules.du_mall_common.widget.bubble.BubbleDirection
import ui.bubble.HintBubblePopup
import widget.TextViewFactory

class RecentBuyTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Selects which category header class is built, and which colours, "all" tab style, end margin
     * and mask branch the code below applies.
     */
    val usePriceTrendCategoryInfoView = false
    /**
     * Passed as compactMode to every tab item. It also lets a click on an already selected tab
     * reselect that tab instead of falling back to "all", and it decides in initData whether the
     * "all" tab is shown.
     */
    private val showTabDivider = false
    /**
     * Both header variants forward a name click to onSeriesClickTrack. initData hides the header
     * when the model has no seriesAtmosphereDto.
     */
    @JvmField internal val categoryInfoView: AbsModuleView<PriceTrendCategoryInfoModel> =
        if (usePriceTrendCategoryInfoView) {
            PriceTrendCategoryInfoView2(context, onNameClick = { onSeriesClickTrack?.invoke(it) })
        } else {
            PriceTrendCategoryInfoView(context, onNameClick = { onSeriesClickTrack?.invoke(it) })
        }.also { DslViewUtils.ensureId(it) }

    @JvmField internal val tabRecyclerView = RecyclerView(context).also { DslViewUtils.ensureId(it) }
    @JvmField internal val allTextView: TextView = TextViewFactory.createTextView(context)
    private val rightMaskView = View(context).also { DslViewUtils.ensureId(it) }
    private val moreIconView = IconFontTextView(context).also { DslViewUtils.ensureId(it) }
    /**
     * Holds the RecentBuyTabInfoModel items. updateData and initData replace the whole list rather
     * than editing single items.
     */
    @JvmField internal val tabAdapter = NormalModuleAdapter(false, 0)

    /**
     * Built with the same settings as the real tab items, but never attached. onMeasure uses it
     * only to learn the natural width of the selected tab before the list has laid it out.
     */
    private val measureItemView by lazy {
        RecentBuySkuItemView(context, source = 1, compactMode = showTabDivider)
    }

    /**
     * Stays null until initData, and that null check is what lets initData run only once.
     * updateData replaces it but keeps the earlier seriesAtmosphereDto and showMore.
     */
    var data: RecentBuyTabListModel? = null
    /**
     * Position of the last ACTION_DOWN, compared against later moves in onInterceptTouchEvent.
     */
    private var touchStartX: Float = 0f
    private var touchStartY: Float = 0f
    /**
     * True while "all" is the active choice rather than a single tab. A click on the "all" label
     * is ignored while it is true.
     */
    private var isTabSelected = false
    /**
     * One-shot flag: it is cleared only after onMeasure has scrolled to a selected tab, so until
     * then every measure pass tries again.
     */
    private var pendingMeasureScroll = true

    /**
     * tab曝光回调
     */
    var onExposeCallback: ((RecentBuyTabInfoModel) -> Unit)? = null

    /**
     * tab点击回调
     */
    var clickTabCallback: ((RecentBuyTabInfoModel) -> Unit)? = null

    /**
     * Receives the string the category header reports when its name is clicked.
     */
    var onSeriesClickTrack: ((String) -> Unit)? = null

    /**
     * Receives the series name and 1 if the header's product name is ellipsized on its first line,
     * otherwise 0.
     */
    var onSeriesExposureTrack: ((String, Int) -> Unit)? = null

    /**
     * Fired by both the mask and the "more" label, but only while the model's showMore is true.
     */
    var onRightMaskClickCallback: (() -> Unit)? = null

    /**
     * Set by initExposure and used in onDetachedFromWindow to stop exposure passes.
     */
    @JvmField internal var exposureHelper: MallViewsExposureHelper? = null

    init {
        // The factory block builds one RecentBuySkuItemView per RecentBuyTabInfoModel and wires
        // its click, long-click and expose hooks back into this view.
        tabAdapter.delegate.registerView(
            RecentBuyTabInfoModel::class.java, 1, null, -1, true, null, null, null, null
        ) { _ ->
            val itemView = RecentBuySkuItemView(context, source = 1, compactMode = showTabDivider)
            // Clicking an unselected tab (or any tab when showTabDivider is set) marks only that
            // id as selected and clears the "all" style. Clicking the tab that is already selected
            // switches back to "all" instead.
            itemView.clickItemCallback = {
                if (showTabDivider || !it.selected) {
                    // 选中点击的tab
                    val modelId = it.id
                    // Reads the current model here, because the lambda parameter it shadows inside
                    // map is the tab item.
                    val data = this@RecentBuyTabView.data
                    val list = data?.tabList?.map {
                        val selected = it.id == modelId
                        it.copy(selected = selected)
                    }
                    var clickItem: RecentBuyTabInfoModel? = null
                    if (list != null && data != null) {
                        // updateData ignores the seriesAtmosphereDto and showMore given here and
                        // keeps the stored ones, so this call only changes the tab list.
                        updateData(
                            RecentBuyTabListModel(
                                list,
                                seriesAtmosphereDto = data.seriesAtmosphereDto,
                                data.showMore
                            )
                        )
                        updateSelectedStyle(false)
                        // Taken from the rebuilt list, so the callback receives the copy with
                        // selected = true. When no data is stored yet, clickItem stays null and no
                        // callback fires.
                        clickItem = list.firstOrNull { m -> m.id == modelId }
                    }
                    clickItem?.let {
                        clickTabCallback?.invoke(it)
                    }
                } else {
                    selectAllTab()
                }
            }
            // Picks the side with more room for the name bubble. rightSpace runs from the item's
            // left edge to this view's right edge, and itemRight is the item's right edge in this
            // view. Example: width 1080, list left 20, item 100..300 gives rightSpace 960 and
            // itemRight 320, so the bubble is left-aligned and its last argument is 230 dp in
            // pixels capped at 960.
            itemView.longClickItemCallback = { m, view ->
                val rightSpace = width - (tabRecyclerView.left + itemView.left)
                val itemRight = tabRecyclerView.left + itemView.right
                if (rightSpace > itemRight) {
                    HintBubblePopup(context).show(
                        BubbleDirection.BOTTOM,
                        BubbleAlignGravity.LEFT_ALIGN_LEFT,
                        m.name.orEmpty(),
                        itemView, 0,
                        view.width / 2,
                        ScreenUtils.dpToPx(230)
                            .coerceAtMost(rightSpace)
                    )
                } else {
                    HintBubblePopup(context).show(
                        BubbleDirection.BOTTOM,
                        BubbleAlignGravity.RIGHT_ALIGN_RIGHT,
                        m.name.orEmpty(),
                        itemView, 0,
                        view.width / 2,
                        ScreenUtils.dpToPx(230)
                            .coerceAtMost(itemRight)
                    )
                }
            }
            // Item exposures are passed straight to onExposeCallback, the same callback the "all"
            // tab exposure uses.
            itemView.onItemExpose = {
                onExposeCallback?.invoke(it)
            }
            itemView
        }
    }

    init {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        layoutWidthHeight(-1, -2)
        setPadding(0, ScreenUtils.dpToPx(14), 0, ScreenUtils.dpToPx(10))
        setBackgroundColor(Color.parseColor("#F5F5F9"))
        marginStart(ScreenUtils.dpToPx(-10), this)

        CustomView(categoryInfoView) {
            layoutWidthHeight(-1, -2)
            startToStartOf()
            endToEndOf()
            topToTopOf()
        }
        addRecyclerView(tabRecyclerView) {
            // Width 0 is a match-constraint width, so the list fills the space between the "all"
            // label and the parent's end.
            layoutWidthHeight(0, -2)
            startToEndOfView(allTextView)
            topToBottomOfView(categoryInfoView)
            endToEndOf()
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = tabAdapter

            // Adds an 8 dp gap before every item except the first. A view whose adapter position
            // is unknown (-1) also gets the gap.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val index = parent.getChildAdapterPosition(view)
                    outRect.left = if (index == 0) 0 else ScreenUtils.dpToPx(8)
                }
            })
            // Turned off so that the horizontal list does not pass nested scroll events to
            // enclosing scrolling parents.
            setNestedScrollingEnabled(false)

            marginStart(ScreenUtils.dpToPx(8f), this)
            if (usePriceTrendCategoryInfoView) {
                marginEnd(ScreenUtils.dpToPxRounded(12f), this)
            }
            marginTop(ScreenUtils.dpToPx(8f), this)
            goneMarginTop()
        }
        addTextView(allTextView) {
            // Height 0 with top and bottom tied to the list makes the label exactly as tall as the
            // tab row.
            layoutWidthHeight(-2, 0)
            startToStartOf()
            topToTopOfView(tabRecyclerView)
            bottomToBottomOfView(tabRecyclerView)
            minWidth = ScreenUtils.dpToPx(63)
            marginStart(ScreenUtils.dpToPx(10), this)
            text = allTxt
            textSize = 12f
            gravity = Gravity.CENTER
            if (usePriceTrendCategoryInfoView) {
                setTextColor(Color.parseColor("#7F7F8E"))
                background = GradientDrawable().apply {
                    setColor(Color.parseColor("#05000000"))
                    cornerRadius = ScreenUtils.dpToPx(2).toFloat()
                }
            } else {
                setTextColor(Color.parseColor("#14151A"))
                // The stroke colour has zero alpha, so the unselected border is invisible.
                // updateSelectedStyle swaps it for the opaque colour when "all" is selected.
                setShapeBackground(
                    backgroundColor = Color.TRANSPARENT,
                    cornerRadius = ScreenUtils.dpToPx(4).toFloat(),
                    strokeWidth = ScreenUtils.dpToPx(0.5f),
                    strokeColor = Color.parseColor("#002B2C3C")
                )
            }
            setClickListener {
                if (isTabSelected) return@setClickListener
                selectAllTab()
            }
        }
        CustomView(rightMaskView) {
            // Height 0 with top and bottom tied to the list makes the mask as tall as the tab row.
            layoutWidthHeight(ScreenUtils.dpToPx(24), 0)
            topToTopOfView(tabRecyclerView)
            bottomToBottomOfView(tabRecyclerView)
            endToStartOfView(moreIconView)
            // Clickable even when showMore is false, so taps on the mask do not reach the tabs
            // underneath it.
            isClickable = true
            isVisible = false
            setDefaultClickListener {
                if (data?.showMore == true) {
                    onRightMaskClickCallback?.invoke()
                }
            }
        }
        // Pinned to the parent's end with a white background. It stays hidden until
        // updateMaskVisibility sees showMore.
        addTextView(moreIconView) {
            layoutWidthHeight(ScreenUtils.dpToPx(24), 0)
            topToTopOfView(tabRecyclerView)
            bottomToBottomOfView(tabRecyclerView)
            endToEndOf()
            setTextColor(Color.parseColor("#7f7f8e"))
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(Color.parseColor("#FFFFFF"))
            text = context.getString(R.string.mall_recent_buy_all_sell_more)
            isVisible = false
            setClickListener {
                if (data?.showMore == true) {
                    onRightMaskClickCallback?.invoke()
                }
            }
        }
    }

    /**
     * Read again from resources on each access, not cached.
     */
    private val allTxt: String
        get() = getStringRes(R.string.mall_price_trend_all)

    /**
     * 更新数据模型（保留原有的 seriesAtmosphereDto 和 showMore）
     */
    fun updateData(data: RecentBuyTabListModel) {
        // Only tabList comes from the argument. seriesAtmosphereDto and showMore come from the
        // stored model, and showMore becomes false when nothing is stored yet.
        this.data = data.copy(
            seriesAtmosphereDto = this.data?.seriesAtmosphereDto,
            showMore = this.data?.showMore ?: false
        )
        tabAdapter.setItems(data.tabList)
        updateMaskVisibility()
    }

    /**
     * The mask and "more" label appear only while the tab list is visible. With showMore both show
     * and the mask widens to 30 dp; otherwise the flag-dependent branch either shows only a 24 dp
     * mask or hides both.
     */
    fun updateMaskVisibility() {
        if (tabRecyclerView.isVisible) {
            if (data?.showMore == true) {
                rightMaskView.isVisible = true
                moreIconView.isVisible = true
                rightMaskView.layoutWidthHeight(ScreenUtils.dpToPx(30), 0)
            } else if (usePriceTrendCategoryInfoView) {
                rightMaskView.isVisible = true
                moreIconView.isVisible = false
                rightMaskView.layoutWidthHeight(ScreenUtils.dpToPx(24), 0)
            } else {
                rightMaskView.isVisible = false
                moreIconView.isVisible = false
            }
        } else {
            rightMaskView.isVisible = false
            moreIconView.isVisible = false
        }
    }

    /**
     * 初始化数据（仅首次生效，后续调用忽略）
     */
    fun initData(data: RecentBuyTabListModel) {
        if (this.data != null) return
        this.data = data
        // A left-to-right fade from transparent to white. Without showMore, a third white stop
        // makes the mask fully white from its midpoint on.
        rightMaskView.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            if (data.showMore) {
                intArrayOf(
                    0,
                    Color.parseColor("#FFFFFF")
                )
            } else {
                intArrayOf(
                    0, Color.parseColor("#FFFFFF"),
                    Color.parseColor("#FFFFFF")
                )
            }
        )
        rightMaskView.layoutWidthHeight(
            if (data.showMore) {
                ScreenUtils.dpToPx(30)
            } else {
                ScreenUtils.dpToPx(24)
            }, 0
        )

        // The header is shown and filled only when the model carries series info; otherwise it is
        // hidden.
        data.seriesAtmosphereDto?.let {
            categoryInfoView.isVisible = true
            categoryInfoView.update(it)
        } ?: kotlin.run {
            categoryInfoView.isVisible = false
        }
        // A single tab or an empty list hides both the list and the "all" label, so there is
        // nothing to choose between.
        if (data.tabList.size > 1) {
            tabRecyclerView.isVisible = true
            allTextView.isVisible = showTabDivider
            tabAdapter.setItems(data.tabList)
            // When a tab is preselected, "all" starts unselected and the list jumps to that tab;
            // every tab after the first is shifted 8 dp left, matching the decoration gap. When
            // nothing is preselected, "all" starts selected.
            val selectedIndex = data.tabList.indexOfFirst { it.selected }
            var selectedFlag = false
            if (selectedIndex >= 0) {
                isTabSelected = false
                val offset = if (selectedIndex > 0) {
                    ScreenUtils.dpToPx(-8)
                } else {
                    0
                }
                (tabRecyclerView.layoutManager as? LinearLayoutManager)?.let {
                    it.scrollToPositionWithOffset(selectedIndex, offset)
                    selectedFlag = true
                }
            }
            if (!selectedFlag) {
                isTabSelected = true
            }
            updateSelectedStyle(isTabSelected)
        } else {
            allTextView.isVisible = false
            tabRecyclerView.isVisible = false
        }
        updateMaskVisibility()
        // Exposure is set up only once the view is attached, because initExposure needs a
        // lifecycle owner found from the view.
        doOnAttached { initExposure() }
    }

    /**
     * 曝光：系列信息与“全部”tab
     */
    private fun initExposure() {
        // Without a lifecycle owner, exposure is never tracked and exposureHelper stays null.
        val owner = findLifecycleOwner() ?: return
        val helper = MallViewsExposureHelper(owner, this)
        // A missing text layout counts as not ellipsized.
        helper.addView(categoryInfoView) { _ ->
            val isEllipsized = when (val infoView = categoryInfoView) {
                is PriceTrendCategoryInfoView ->
                    (infoView.binding.tvProductName.layout?.getEllipsisCount(0) ?: 0) > 0
                is PriceTrendCategoryInfoView2 ->
                    (infoView.binding.tvProductName.layout?.getEllipsisCount(0) ?: 0) > 0
                else -> false
            }
            onSeriesExposureTrack?.invoke(
                data?.seriesAtmosphereDto?.seriesName.orEmpty(),
                if (isEllipsized) 1 else 0
            )
        }
        // Reports a synthetic "all" tab that carries the current selection state. isSkuType
        // defaults to true when no model is stored.
        helper.addView(allTextView) { _ ->
            onExposeCallback?.invoke(
                RecentBuyTabInfoModel(
                    name = allTxt,
                    selected = isTabSelected,
                    isSkuType = data?.isSkuType() ?: true
                )
            )
        }
        exposureHelper = helper
    }

    /** “全部”tab选中样式
     * @param selected 当前是否选中
     */
    fun updateSelectedStyle(selected: Boolean) {
        // Stored before styling so that the "all" label's click guard and later exposures see the
        // new state.
        isTabSelected = selected
        if (usePriceTrendCategoryInfoView) {
            allTextView.setTextColor(
                Color.parseColor(
                    if (selected) {
                        "#14151A"
                    } else {
                        "#7F7F8E"
                    }
                )
            )
            allTextView.setTypeface(
                if (selected) {
                    Typeface.DEFAULT_BOLD
                } else {
                    Typeface.DEFAULT
                }
            )
        } else {
            allTextView.setShapeBackground(
                backgroundColor = Color.TRANSPARENT,
                strokeWidth = ScreenUtils.dpToPx(0.5f),
                strokeColor = Color.parseColor(
                    if (selected) {
                        "#2B2C3C"
                    } else {
                        "#002B2C3C"
                    }
                ),
                cornerRadius = ScreenUtils.dpToPx(4).toFloat()
            )
        }
    }

    /**
     * 选中“全部”tab
     */
    fun selectAllTab() {
        // Does nothing before initData has stored a model.
        val data = this.data ?: return
        updateData(
            RecentBuyTabListModel(
                data.tabList.map {
                    it.copy(selected = false)
                },
                seriesAtmosphereDto = data.seriesAtmosphereDto,
                showMore = data.showMore
            )
        )
        // Runs after updateData so that the cleared list and the "all" style change together
        // before the callback fires.
        updateSelectedStyle(true)
        clickTabCallback?.invoke(
            RecentBuyTabInfoModel(name = allTxt, selected = true, isSkuType = data.isSkuType())
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the exposure passes; nothing happens if exposure was never set up.
        exposureHelper?.exposureDelegate?.isStopExposure = true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Records where a touch started. On a move whose horizontal travel exceeds its vertical
        // travel, the parent is asked not to intercept, so horizontal drags over the tabs are not
        // taken by a vertically scrolling parent.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = ev.x
                touchStartY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                if (Math.abs(moveX - touchStartX) > Math.abs(moveY - touchStartY)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // Never intercepts, so children always receive the full gesture.
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs only after data exists and while the one-shot flag is set. Without a selected tab
        // it returns early and leaves the flag set.
        val data = this.data ?: return
        if (!pendingMeasureScroll) return
        val selectItem = data.tabList.firstOrNull { it.selected } ?: return
        val index = data.tabList.indexOf(selectItem)
        measureItemView.update(selectItem)
        // Zero specs are UNSPECIFIED, so the item reports its natural width.
        measureItemView.measure(0, 0)
        // The offset centres the selected tab. Example: a 1000 px list and a 200 px item give
        // 1000/2 - 200/2 = 400 px from the list's start.
        val width = tabRecyclerView.getMeasuredWidth() / 2 - measureItemView.measuredWidth / 2
        (tabRecyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            index,
            width
        )
        pendingMeasureScroll = false
        // Measures again after the scroll request.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Reports that this view can always scroll either way, so parents that check
     * canScrollHorizontally before taking a horizontal drag leave it here.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return true
    }
}
