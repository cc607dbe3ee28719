/*
 * Builds a price-trend card as a ConstraintLayout: a header with title, subtitle, alert text and
 * tab strip, then a combined chart of a price line on the left axis and favourite-count bars on
 * the right axis, then a description, a divider and a SKU tab row. bind stores the model, creates
 * and styles the chart on its first call, lays out the header and tabs, and then calls
 * updateChartData. updateChartData turns the selected tab's items into two parallel lists,
 * chartEntries and barEntries, indexed by x, and sets axis ranges, the visible window and the
 * first highlight. drawHighlightExtras paints the overlays for a highlight. Those overlays are a
 * bottom time label, a top info bubble, a dashed selection line with a point, and a major-event
 * bubble. Icons load asynchronously into maps and invalidate the chart when they arrive.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.LruCache
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat
import androidx.core.view.children
import app.chart.data.BarData
import app.chart.data.CombinedData
import app.chart.data.LineData
import com.blankj.utilcode.util.SizeUtils
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.libs.MPChart.components.XAxis
import com.torveria.duapp.libs.MPChart.components.YAxis
import com.torveria.duapp.libs.MPChart.data.BarDataSet
import com.torveria.duapp.libs.MPChart.data.BarEntry
import com.torveria.duapp.libs.MPChart.data.Entry
import com.torveria.duapp.libs.MPChart.data.LineDataSet
import com.torveria.duapp.libs.MPChart.utils.Fill
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.libs.layout.dsl.builder.addConstraintLayout
import com.torveria.duapp.libs.layout.dsl.builder.addLinearLayout
import com.torveria.duapp.libs.layout.dsl.builder.addView
import com.torveria.duapp.libs.layout.dsl.builder.addTextView
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.centerVerticallyTo
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.modules.depositv2.module.inwarehouse.dialog.PriceAxisValueFormatter
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.findLifecycleOwner
import com.torveria.duapp.modules.du_mall_common.extension.formatPrice
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.extension.BitmapExtKt
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyChartInfoModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyChartItemModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyCombinedChartRenderer
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyTabListModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentChartBarModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentChartEventModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RenderBarFill
import com.torveria.duapp.modules.du_mall_common.model.price_trend.TrendPricePageSourceType
import com.torveria.duapp.modules.du_mall_common.utils.orZero
import com.torveria.duapp.modules.du_mall_common.views.price_trend.model.ArrowPosition
import com.torveria.duapp.modules.du_mall_common.views.price_trend.model.RecentRenderModel
import app.host.HostConfig
import app.chart.dataset.IBarDataSet
import app.chart.dataset.ILineDataSet
import app.display.ScreenUtils
import app.chart.LabelFormatter
import app.chart.ValueFormatter
import app.chart.highlight.DecorationItem
import app.favorite.event.FavoriteEventBroadcaster
import app.log2.AppLogger
import textview.createTextView
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * The two constructor callbacks both receive the newly selected tab's priceTrendTitle (or an empty
 * string) when the user taps a different tab. onTabSelected fires first and onTitleChanged second,
 * and both run after the chart data has been rebuilt.
 */
class RecentBuyPriceTrendView(
    context: Context,
    private val onTitleChanged: (String) -> Unit,
    internal val onTabSelected: (String) -> Unit
) : ConstraintLayout(context, null, 0) {

    var onReady: (() -> Unit)? = null
    /**
     * Set only by bind. Until then it is null, and updateChartData, updateChartOffsets and every
     * chartInfo-guarded branch of the drawing code return early or take their default.
     */
    internal var chartInfo: RecentBuyChartInfoModel? = null
    /**
     * Recomputed on each updateChartData from the item prices. Together with minPrice it drives
     * the left-axis range and the midpoint passed to showPrice.
     */
    private var maxPrice: Long = 0
    private var minPrice: Long = 0
    /**
     * Filled by preloadEventBitmap's callback. getFallbackBitmap uses it as the stretched
     * background of the legacy event label, and while it is null or invalid a 23x7dp solid-colour
     * bitmap stands in.
     */
    internal var eventBackgroundBitmap: Bitmap? = null
    /**
     * Set to highlightIndex when the event bubble is tapped (onBubbleTapCallback). While it
     * matches the incoming index, updateHighlightIndex returns without clearing it, so the current
     * event bubble stays put; any other index clears it.
     */
    internal var pendingSelectedIndex: Int? = null
    /**
     * Screen rectangle of the last drawn major-event bubble, mirrored into chart.bubbleRectF. It
     * is reset to null at the start of each optimised event-bubble pass, so it holds a rectangle
     * only when a bubble was actually drawn.
     */
    private var bubbleRectF: RectF? = null
    /**
     * Invoked by the SKU tab row with the tapped model's id and selected flag.
     */
    internal var onSelectedChanged: ((Long, Boolean) -> Unit)? = null
    private val isCompact: Boolean = false
    private val favView = View(context).apply { DslViewUtils.ensureId(this) }
    internal val titleView = context.createTextView()
    private val subtitleView = context.createTextView()
    private val alertButton = context.createTextView()
    internal val tabContainer = LinearLayout(context).apply { DslViewUtils.ensureId(this) }
    internal val headerLayout = ConstraintLayout(context).apply { DslViewUtils.ensureId(this) }
    /**
     * Lazily created, and only inserted into the layout and configured on the first bind (detected
     * by chart.parent == null), so the chart must not be drawn before bind.
     */
    internal val chart: RecentBuyChartView by lazy { RecentBuyChartView(context) }
    internal val skuTabView = PeSkuTabView(context).apply { DslViewUtils.ensureId(this) }
    internal val descriptionView = context.createTextView()
    private val dividerView = View(context).apply { DslViewUtils.ensureId(this) }
    /**
     * Each flag is read once per view instance, at construction; later changes to the experiment
     * values do not affect an existing view.
     */
    private val enablePriceEventOpt = AbTestManager.getStringValue("578_price_event_opt", "1") == "1"
    private val enableBigEvent = AbTestManager.getStringValue("590bigevent", "1") == "1"
    /**
     * True when the experiment value equals "0", the reverse of the two flags above. It is passed
     * unchanged into every RecentChartEventModel.
     */
    private val enableFakeShow = AbTestManager.getStringValue("578_price_fake_show", "0") == "0"
    /**
     * The items of the selected tab as returned by getShowTrendList. Position i here matches x = i
     * in chartEntries and barEntries, which is how drawing code maps a highlighted entry back to
     * its time, labels and icon.
     */
    @JvmField internal val visibleItems = ArrayList<RecentBuyChartItemModel>()
    private val viewModel by lazy { PriceTrendViewModel() }
    /**
     * Major-event icons keyed by their URL, filled by preloadBitmap. The event-bubble code looks
     * icons up here, using an empty string as the key when the URL is null.
     */
    internal val iconBitmapCache = HashMap<String, Bitmap>()
    private val ipcEventPostHelper by lazy(LazyThreadSafetyMode.NONE) {
        FavoriteEventBroadcaster(context)
    }
    /**
     * Both point bitmaps are decoded once, on first use in the selected-point pass, and stay null
     * if the drawable cannot be loaded or scaled.
     */
    private val highPoint by lazy { ensureSelectedPointBitmap(R.drawable.ic_recent_buy_high_point) }
    private val grayPoint by lazy { ensureSelectedPointBitmap(R.drawable.ic_recent_buy_gray_point) }
    private val useNewMoveRunnable by lazy { true }
    /**
     * Replacement texts keyed by the original label. It applies to the average-price label, the
     * favourite label and event names. A non-empty replacement wins; otherwise the original text
     * is kept.
     */
    private val textOverrides = HashMap<String, String>()

    /**
     * Builds the header in a fixed order: title, subtitle, alert text, then tab container.
     * favView, the header and the hidden SKU row come next, so they sit above the chart and
     * description that bind adds later.
     */
    init {
        layoutWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        updatePadding()

        headerLayout.addTextView(titleView) {
            textSize = 14f
            setTextColor(Color.parseColor("#14151A"))
            typeface = Typeface.DEFAULT_BOLD
        }
        headerLayout.addTextView(subtitleView) {
            textSize = 12f
            setTextColor(Color.BLACK)
            alpha = 0.5f
        }
        headerLayout.addTextView(alertButton) {
            textSize = 12f
            gravity = Gravity.CENTER_VERTICAL
            setTextColor(Color.parseColor("#5E66ED"))
        }
        headerLayout.addLinearLayout(tabContainer) {
            orientation = LinearLayout.HORIZONTAL
        }
        addView(favView) {
            visibility = View.GONE
        }
        addConstraintLayout(headerLayout) {
        }

        // Inserts the SKU tab row hidden. bind makes it visible only when the model has more than
        // one SKU tab.
        DslViewUtils.handleView(
            context, this, null, true, PeSkuTabView::class.java,
            { skuTabView },
            { visibility = View.GONE }
        )
        // Forwards a SKU tap to onSelectedChanged, if it is set, with the tapped model's id and
        // selected flag.
        skuTabView.clickSkuCallback = { model ->
            onSelectedChanged?.invoke(model.id, model.selected)
        }
    }

    /**
     * Line points, one per visible item, with x equal to the item index and y equal to the display
     * price divided by 100. Each entry's data is a RecentChartEventModel. barEntries runs parallel
     * with the same x values, and both are cleared and rebuilt together in updateChartData.
     */
    private val chartEntries: ArrayList<Entry> = ArrayList()
    private val barEntries: ArrayList<BarEntry> = ArrayList()
    /**
     * Index into chartEntries of the entry whose major-event bubble is drawn. It starts at the
     * last entry carrying a majorEvent (-1 when there is none) and moves only to entries that have
     * a majorEvent, via updateHighlightIndex.
     */
    internal var highlightIndex: Int = -1

    private val axisTextPaint = Paint().apply {
        textSize = ScreenUtils.dp2pxFloat(10f)
        color = Color.parseColor("#14151a")
        style = Paint.Style.FILL
    }
    private val bubbleBgPaint = Paint().apply {
        color = Color.parseColor("#f5f5f9")
    }
    private val bubbleTextPaint = Paint().apply {
        textSize = ScreenUtils.dp2px(10f).toFloat()
        color = Color.parseColor("#14151A")
        style = Paint.Style.FILL
    }
    private val bubbleFillPaint = Paint()
    internal val userIconBitmaps = LinkedHashMap<String, Bitmap>()
    private val selectedLinePaint = Paint()
    private val eventTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#AAAABB")
        textSize = ScreenUtils.dp2px(10f).toFloat()
    }
    private val eventBitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val placeholderIcon: Bitmap =
        ColorDrawable(Color.TRANSPARENT).toBitmap(ScreenUtils.dp2px(14f), ScreenUtils.dp2px(14f))
    /**
     * Holds at most five bubble backgrounds keyed by arrow position, width and height, so redraws
     * at the same size reuse one bitmap instead of rasterising the drawable again.
     */
    private val bubbleBitmapCache = LruCache<String, Bitmap>(5)

    /**
     * True only when the page type is recent-buy or product detail, a tab is selected, and that
     * tab's original trend list has at least one item with a null or empty time. It returns false
     * in every other case, including before bind.
     */
    private val orHideXAxis: Boolean
        get() {
            var selectedTab = viewModel.getSelectedTab()
            val info = chartInfo
            if (info?.pageType?.isInRecentBuy() != true && chartInfo?.pageType?.isProductDetail() != true) {
                selectedTab = null
            }
            if (selectedTab == null) {
                return false
            }
            val originTrendList = chartInfo?.getOriginTrendList(selectedTab) ?: return false
            return originTrendList.any { it.time.isNullOrEmpty() }
        }

    /**
     * The bottom time label is shown only when the model asks for it and the x-axis is not being
     * hidden for missing times.
     */
    private val showBottomHighTimeForGlobal: Boolean
        get() = chartInfo?.showBottomHighTime == true && !orHideXAxis

    /**
     * Always reports that it can scroll horizontally in both directions. A parent that checks
     * canScrollHorizontally before stealing a horizontal drag will therefore leave the gesture to
     * this view.
     */
    override fun canScrollHorizontally(direction: Int) = true

    /**
     * 绘制高亮时的附加信息：底部时间、顶部气泡、选中点以及大事件气泡
     */
    fun drawHighlightExtras(canvas: Canvas, highlight: DecorationItem, fromLine: Boolean) {
        // A model with disableHighlight suppresses every overlay: time label, info bubble,
        // selection line and event bubble.
        if (chartInfo?.disableHighlight == true) {
            return
        }
        // 底部选中时间标签
        if (showBottomHighTimeForGlobal) {
            // Every overlay section needs both the first line data set and the first bar data set,
            // because resolveHighlightIndex maps the highlight through whichever one it came from.
            val lineDataSet = chart.lineData.dataSets.getOrNull(0)
            if (lineDataSet != null) {
                val barDataSet = chart.barData.dataSets.getOrNull(0)
                if (barDataSet != null) {
                    // A highlight that maps to no entry (index -1 or past the end) gets null here,
                    // and the section draws nothing.
                    val entry = chartEntries.getOrNull(
                        resolveHighlightIndex(fromLine, lineDataSet, highlight, barDataSet)
                    )
                    if (entry != null) {
                        val pointX = chart.getTransformer(lineDataSet.axisDependency)
                            .getPixelForValues(entry.x, entry.y).x.toFloat()
                        // The entry's x is its item index, so the label text comes from the
                        // visible item at that position. A missing item or time gives an empty
                        // label.
                        val time = visibleItems.getOrNull(entry.x.toInt())?.time ?: ""
                        val textBounds = Rect()
                        axisTextPaint.getTextBounds(time, 0, time.length, textBounds)
                        // The label box has a fixed 41dp width whatever the text length; the text
                        // is centred inside it further down.
                        val labelWidth = SizeUtils.dp2px(41f)
                        val labelHeight = SizeUtils.dp2px(17f)
                        val labelMargin = SizeUtils.dp2px(6f)
                        val contentRect = chart.viewPortHandler.contentRect
                        var left = contentRect.left
                        var right = contentRect.right
                        val width = labelWidth.toFloat()
                        val halfWidth = width / 2f
                        val start = pointX - halfWidth
                        val end = pointX + halfWidth
                        // Centres the box on the point, then slides it back inside the content
                        // rect. Example: with the content from 30 to 330px, a 120px box and a
                        // point at 40px, the start is -20, which is left of 30, so the box becomes
                        // 30 to 150. A point at 320 gives an end of 380, which is past 330, so the
                        // box becomes 210 to 330.
                        if (start < left) {
                            right = (width + left).coerceAtMost(right)
                        } else if (end > right) {
                            left = (right - width).coerceAtLeast(left)
                        } else {
                            right = end
                            left = start
                        }
                        val labelRect = RectF(
                            left,
                            contentRect.bottom + labelMargin,
                            right,
                            contentRect.bottom + labelHeight + labelMargin
                        )
                        // Horizontal inset that centres the measured text in the box, floored at 0
                        // so text wider than the box starts at the box's left edge.
                        val textOffset = ((labelRect.width() - textBounds.width()) / 2).toInt().coerceAtLeast(0)
                        canvas.drawRoundRect(labelRect, 2f, 2f, bubbleBgPaint)
                        // The baseline is a fixed 18dp below the content bottom, inside the 6dp to
                        // 23dp band occupied by the box.
                        canvas.drawText(
                            time,
                            left + textOffset,
                            contentRect.bottom + SizeUtils.dp2px(18f),
                            axisTextPaint
                        )
                    }
                }
            }
        }

        // 顶部选中信息气泡
        val info = chartInfo
        // The top info bubble draws only when the model's showTopSelectedInfo is set. It reads the
        // line entry and the bar entry at the same index, so both lists must hold that index.
        if (info != null && info.showTopSelectedInfo) {
            val lineDataSet = chart.lineData.dataSets.getOrNull(0)
            if (lineDataSet != null) {
                val barDataSet = chart.barData.dataSets.getOrNull(0)
                if (barDataSet != null) {
                    val index = resolveHighlightIndex(fromLine, lineDataSet, highlight, barDataSet)
                    val entry = chartEntries.getOrNull(index)
                    if (entry != null) {
                        val barEntry = barEntries.getOrNull(index)
                        if (barEntry != null) {
                            val eventModel = entry.data as? RecentChartEventModel
                            // The price is formatted from the event model's showPrice only when
                            // the entry carries an event model that allows showing a price;
                            // otherwise the price part is "-". The same flag later picks the
                            // accent strip colour.
                            val showPrice = eventModel != null && eventModel.isShowPriceWhenSelected()
                            val priceText = if (showPrice) formatPrice(eventModel?.showPrice) else "-"
                            val isProductDetail = chartInfo?.isProductDetail() == true
                            val item = visibleItems.getOrNull(index)
                            // An empty or missing avgPriceText falls back to a fixed default, and
                            // the result is then passed through textOverrides.
                            var avgPriceText = item?.avgPriceText?.takeIf { it.isNotEmpty() }
                                ?: "\u6210\u4ea4\u5747\u4ef7"
                            avgPriceText = textOverrides[avgPriceText]?.takeIf { it.isNotEmpty() } ?: avgPriceText
                            val priceLabel = androidx.camera.core.impl.utils.b_2.b(avgPriceText, " \u00a5", priceText)
                            val pointX = chart.getTransformer(lineDataSet.axisDependency)
                                .getPixelForValues(entry.x, entry.y).x.toFloat()
                            val padding = ScreenUtils.dp2px(8f)
                            val iconSize = ScreenUtils.dp2px(14f)
                            val iconGap = ScreenUtils.dp2px(2f)
                            // The avatar slot is reserved only when the model enables user icons
                            // and this entry has a non-empty icon URL. It then adds 2dp gap plus
                            // 14dp icon to the bubble width.
                            val showUserIcon = chartInfo?.showUserIcon == true && !eventModel?.userIcon.isNullOrEmpty()
                            val iconSpace = if (showUserIcon) iconGap + iconSize else 0
                            val priceBounds = Rect()
                            bubbleTextPaint.getTextBounds(priceLabel, 0, priceLabel.length, priceBounds)
                            val priceWidth = priceBounds.width()
                            val favoriteBounds = Rect()
                            val isLatestTab = viewModel.getSelectedTab()?.isLatestType() == true
                            // The favourite half of the bubble is left out on product-detail pages
                            // and on the latest-type tab.
                            val showFavorite = !isProductDetail && !isLatestTab
                            var favoriteLabel = ""
                            val favoriteWidth = if (showFavorite) {
                                // The bar value is rounded; zero or a negative count shows "-"
                                // instead of a number.
                                val roundedFavorite = barEntry.y.roundToInt()
                                val favoriteCount = if (roundedFavorite > 0) roundedFavorite.toString() else "-"
                                var favoriteNumText = item?.favoriteNumText?.takeIf { it.isNotEmpty() }
                                    ?: "\u60f3\u8981\u4eba\u6570"
                                favoriteNumText = textOverrides[favoriteNumText]?.takeIf { it.isNotEmpty() }
                                    ?: favoriteNumText
                                favoriteLabel = androidx.camera.core.impl.utils.b_2.b(favoriteNumText, " ", favoriteCount)
                                bubbleTextPaint.getTextBounds(favoriteLabel, 0, favoriteLabel.length, favoriteBounds)
                                favoriteBounds.width()
                            } else {
                                0
                            }
                            val contentRect = chart.viewPortHandler.contentRect
                            val baseline = contentRect.top - ScreenUtils.dp2px(10f)
                            val bubbleHeight = ScreenUtils.dp2px(18f)
                            val bubbleGap = ScreenUtils.dp2px(1f)
                            val dividerWidth = ScreenUtils.dp2px(0.5f)
                            // Width is the content plus 8dp of padding on each side of each half.
                            // Example, in px: a padding of 24, price text of 100, divider of 2,
                            // favourite text of 80 and no icon give 100+48+2+80+48 = 278. Without
                            // the favourite half it is 48+100 = 148.
                            val bubbleWidth = (if (showFavorite) {
                                priceWidth + padding * 2 + dividerWidth + favoriteWidth + padding * 2 + iconSpace
                            } else {
                                padding * 2 + priceWidth + iconSpace
                            }).toFloat()
                            // Same clamping as the bottom label: centred on the point, pushed back
                            // inside the content rect when it overflows either side, and capped at
                            // the content width.
                            var left = contentRect.left
                            var right = contentRect.right
                            val halfWidth = bubbleWidth / 2f
                            val start = pointX - halfWidth
                            val end = pointX + halfWidth
                            if (start < left) {
                                right = (bubbleWidth + left).coerceAtMost(right)
                            } else if (end > right) {
                                left = (right - bubbleWidth).coerceAtLeast(left)
                            } else {
                                right = end
                                left = start
                            }
                            // The paint is shared by several shapes, so it is reset before each
                            // one to drop the colour and settings of the previous shape.
                            bubbleFillPaint.reset()
                            bubbleFillPaint.color = Color.parseColor("#F5F5F9")
                            val bubbleBottom = baseline - bubbleGap
                            val bubbleRect = RectF(left, bubbleBottom - bubbleHeight, right, bubbleBottom)
                            canvas.drawRoundRect(
                                bubbleRect,
                                ScreenUtils.dp2px(2f).toFloat(),
                                ScreenUtils.dp2px(2f).toFloat(),
                                bubbleFillPaint
                            )
                            bubbleFillPaint.reset()
                            // A 2dp vertical strip on the bubble's left edge whose colour signals
                            // whether a price is shown.
                            bubbleFillPaint.color = Color.parseColor(if (showPrice) "#39CFD0" else "#7F7F8E")
                            canvas.drawRect(
                                RectF(
                                    left,
                                    bubbleBottom - SizeUtils.dp2px(15f),
                                    SizeUtils.dp2px(2f) + left,
                                    bubbleBottom - SizeUtils.dp2px(4f)
                                ),
                                bubbleFillPaint
                            )
                            // Draws the cached avatar scaled to 14dp. Otherwise it draws a
                            // transparent 14dp placeholder and starts a circle-cropped load; the
                            // callback stores the bitmap in userIconBitmaps and invalidates the
                            // chart, so a later draw can show it.
                            if (showUserIcon) {
                                val userIcon = eventModel?.userIcon
                                val userBitmap = if (userIcon != null) userIconBitmaps[userIcon] else null
                                val iconLeft = padding + left
                                val iconTop = (bubbleRect.height() - iconSize) / 2f + bubbleRect.top
                                val iconRect = RectF(iconLeft, iconTop, iconLeft + iconSize, iconSize + iconTop)
                                // A bitmap is drawn only if BitmapExtKt.isBitmapValid accepts it,
                                // so cached entries the helper rejects fall through to the
                                // placeholder and reload path.
                                if (userBitmap != null && BitmapExtKt.isBitmapValid(userBitmap)) {
                                    canvas.drawBitmap(scaleToFit(iconSize, iconSize, userBitmap), null, iconRect, null)
                                } else if (!userIcon.isNullOrEmpty()) {
                                    canvas.drawBitmap(
                                        ColorDrawable(Color.TRANSPARENT).toBitmap(
                                            ScreenUtils.dp2px(14f),
                                            ScreenUtils.dp2px(14f)
                                        ),
                                        null, iconRect, null
                                    )
                                    // 预加载用户头像
                                    val owner = findLifecycleOwner()
                                    // Without a lifecycle owner no load is started, and the
                                    // placeholder keeps being drawn.
                                    if (owner != null) {
                                        val options = DuImage.load(userIcon)
                                        options.circleCrop = true
                                        options.size = ImageSize(ScreenUtils.dp2px(14f), ScreenUtils.dp2px(14f))
                                        options.lifecycleOwner = owner
                                        options.bitmapCallback = { bitmap ->
                                            userIconBitmaps[userIcon] = bitmap
                                            chart.invalidate()
                                        }
                                        options.load()
                                    }
                                }
                            }
                            // The price text starts after the left padding and, when present,
                            // after the avatar slot. Its baseline sits 5.5dp above the base line,
                            // inside the 18dp bubble.
                            val textGap = padding.toFloat()
                            val textStart = left + textGap + iconSpace
                            canvas.drawText(
                                priceLabel,
                                textStart,
                                baseline - ScreenUtils.dp2pxFloat(5.5f),
                                bubbleTextPaint
                            )
                            if (showFavorite) {
                                // The divider x is derived from the measured price width, so the
                                // divider and the favourite text line up with the text actually
                                // drawn rather than with the clamped bubble edges.
                                val dividerStart = textStart + priceWidth + textGap
                                val dividerEnd = dividerWidth + dividerStart
                                bubbleFillPaint.reset()
                                bubbleFillPaint.color = Color.parseColor("#CCC7C7D7")
                                // A second 2dp strip at the bubble's right edge, drawn only when
                                // the favourite half is shown.
                                canvas.drawRect(
                                    RectF(
                                        right - SizeUtils.dp2px(2f),
                                        bubbleBottom - SizeUtils.dp2px(15f),
                                        right,
                                        bubbleBottom - SizeUtils.dp2px(4f)
                                    ),
                                    bubbleFillPaint
                                )
                                bubbleFillPaint.reset()
                                bubbleFillPaint.color = Color.parseColor("#E6E6EB")
                                // The thin separator spans 5dp to 13dp above the bubble bottom,
                                // shorter than the 4dp to 15dp edge strips.
                                canvas.drawRect(
                                    RectF(
                                        dividerStart,
                                        bubbleBottom - SizeUtils.dp2px(13f),
                                        dividerEnd,
                                        bubbleBottom - SizeUtils.dp2px(5f)
                                    ),
                                    bubbleFillPaint
                                )
                                canvas.drawText(
                                    favoriteLabel,
                                    dividerEnd + textGap,
                                    baseline - ScreenUtils.dp2pxFloat(5.5f),
                                    bubbleTextPaint
                                )
                            }
                        }
                    }
                }
            }
        }

        // 选中点虚线与圆点
        if (chartInfo?.showSelectedPointInfo == true) {
            // The dashed line is drawn at the entry's x clamped into the content rect, so a point
            // scrolled just outside still has a line at the edge. The point itself uses the
            // unclamped y.
            val lineDataSet = chart.lineData.dataSets.getOrNull(0)
            if (lineDataSet != null) {
                val barDataSet = chart.barData.dataSets.getOrNull(0)
                if (barDataSet != null) {
                    val entry = chartEntries.getOrNull(
                        resolveHighlightIndex(fromLine, lineDataSet, highlight, barDataSet)
                    )
                    if (entry != null) {
                        val point = chart.getTransformer(lineDataSet.axisDependency)
                            .getPixelForValues(entry.x, entry.y)
                        val contentRect = chart.viewPortHandler.contentRect
                        val pointX = point.x.toFloat().coerceAtLeast(contentRect.left).coerceAtMost(contentRect.right)
                        val pointY = point.y.toFloat()
                        val paint = selectedLinePaint
                        paint.reset()
                        paint.color = Color.parseColor("#14151A")
                        paint.strokeWidth = ScreenUtils.dp2pxFloat(0.5f)
                        paint.style = Paint.Style.STROKE
                        // The dash and the gap are both 2.5dp. The line runs from 8dp above the
                        // content top down to the content bottom.
                        paint.pathEffect = DashPathEffect(
                            floatArrayOf(ScreenUtils.dp2px(2.5f).toFloat(), ScreenUtils.dp2px(2.5f).toFloat()),
                            0f
                        )
                        canvas.drawLine(
                            pointX,
                            contentRect.top - SizeUtils.dp2px(8f),
                            pointX,
                            contentRect.bottom,
                            paint
                        )
                        val eventModel = entry.data as? RecentChartEventModel
                        if (eventModel != null && eventModel.isShowSelectedPoint) {
                            // Entries with a real price use the highlighted point image and the
                            // others use the grey one. When neither bitmap is usable, a filled
                            // circle of radius 3dp stands in.
                            val pointBitmap = if (eventModel.hasRealPrice()) highPoint else grayPoint
                            if (pointBitmap != null && BitmapExtKt.isBitmapValid(pointBitmap)) {
                                canvas.drawBitmap(
                                    pointBitmap,
                                    pointX - pointBitmap.width / 2f,
                                    pointY - pointBitmap.height / 2f,
                                    null
                                )
                            } else {
                                paint.reset()
                                paint.color = Color.parseColor("#01C2C3")
                                paint.style = Paint.Style.FILL
                                canvas.drawCircle(pointX, pointY, ScreenUtils.dp2px(3f).toFloat(), paint)
                            }
                        }
                    }
                }
            }
        }

        // 大事件气泡
        var fallbackIcon = placeholderIcon
        // The experiment flag read at construction picks between the optimised bubble, with an
        // arrow drawable and width-capped text, and the legacy label drawn in the other branch.
        if (enablePriceEventOpt) {
            // Cleared first so that a frame without an event bubble leaves no stale tap rectangle
            // on the chart.
            bubbleRectF = null
            chart.bubbleRectF = null
            val lineDataSet = chart.lineData.dataSets.getOrNull(0)
            if (lineDataSet != null) {
                val barDataSet = chart.barData.dataSets.getOrNull(0)
                if (barDataSet != null) {
                    val index = resolveHighlightIndex(fromLine, lineDataSet, highlight, barDataSet)
                    val selectedEntry = chartEntries.getOrNull(index)
                    if (selectedEntry != null) {
                        // May move highlightIndex to the highlighted entry if it carries a major
                        // event, but not while a bubble tap has pinned it. The bubble is then
                        // drawn at highlightIndex, which can differ from the highlighted index.
                        updateHighlightIndex(index, selectedEntry.data as? RecentChartEventModel)
                        val eventEntry = chartEntries.getOrNull(highlightIndex)
                        val majorEvent = (eventEntry?.data as? RecentChartEventModel)?.majorEvent
                        if (eventEntry != null && majorEvent != null) {
                            val point = chart.getTransformer(lineDataSet.axisDependency)
                                .getPixelForValues(eventEntry.x, eventEntry.y)
                            val pointX = point.x.toFloat()
                            val pointY = point.y.toFloat()
                            var name = majorEvent.name ?: ""
                            name = textOverrides[name]?.takeIf { it.isNotEmpty() } ?: name
                            val iconUrl = majorEvent.iconUrl
                            val cachedIcon = iconBitmapCache[iconUrl ?: ""]
                            // Icon choice: the cached URL icon scaled to fit 14dp if it is valid,
                            // otherwise placeholderIcon, otherwise a fresh transparent 14dp
                            // bitmap.
                            val icon: Bitmap = cachedIcon?.takeIf { BitmapExtKt.isBitmapValid(it) }?.let {
                                scaleToFit(ScreenUtils.dp2px(14f), ScreenUtils.dp2px(14f), it)
                            } ?: fallbackIcon.takeIf { BitmapExtKt.isBitmapValid(it) }
                            ?: ColorDrawable(Color.TRANSPARENT).toBitmap(
                                ScreenUtils.dp2px(14f),
                                ScreenUtils.dp2px(14f)
                            )
                            val iconPadding = SizeUtils.dp2px(3f).toFloat()
                            val gap = ScreenUtils.dp2pxFloat(1f)
                            val measuredWidth = eventTextPaint.measureText(name)
                            val maxTextWidth = ScreenUtils.dp2px(170f).toFloat()
                            // Names wider than 170dp are cut. breakText returns how many
                            // characters fit, one more character is dropped to leave room, and
                            // "..." is appended. Example: if 20 characters fit, the first 19 are
                            // kept plus "...".
                            if (measuredWidth > maxTextWidth) {
                                val count = eventTextPaint.breakText(name, true, maxTextWidth, FloatArray(1))
                                name = name.substring(0, (count - 1).coerceAtLeast(0)) + "..."
                            }
                            val textWidth = eventTextPaint.measureText(name)
                            // Bubble width is icon + 1dp gap + text, plus 3dp padding on each
                            // side. Height is 18dp plus a 4dp arrow.
                            val contentWidth = icon.width + gap + textWidth
                            val bubbleHeight = ScreenUtils.dp2px(18f)
                            val arrowSize = ScreenUtils.dp2px(4f)
                            var bubbleWidth = 2f * iconPadding + contentWidth
                            var totalHeight = bubbleHeight + arrowSize
                            var offsetY = ScreenUtils.dp2px(-13f)
                            val contentRect = chart.viewPortHandler.contentRect
                            val position: ArrowPosition
                            // Normally the bubble sits 13dp above the point with a downward arrow.
                            // When its top would cross the content top, the arrow moves to a side:
                            // width grows by the arrow size, height shrinks by it, and the bubble
                            // drops to end 5dp below the point, so its body spans 13dp above to
                            // 5dp below.
                            if (offsetY + pointY - totalHeight < contentRect.top) {
                                // 上方空间不足时箭头改为左右方向
                                bubbleWidth += arrowSize
                                totalHeight -= arrowSize
                                offsetY = ScreenUtils.dp2px(5f)
                                // The side arrow points left (bubble to the right of the point)
                                // unless the bubble plus its arrow would pass the content's right
                                // edge.
                                position = if (arrowSize + bubbleWidth + pointX > contentRect.right) {
                                    ArrowPosition.RIGHT
                                } else {
                                    ArrowPosition.LEFT
                                }
                            } else {
                                // For the downward arrow, a bubble that would overflow on the
                                // right uses DOWN_RIGHT and one overflowing on the left uses
                                // DOWN_LEFT; a bubble that fits centred uses DOWN_CENTER. The
                                // right check wins when both sides overflow.
                                val halfWidth = bubbleWidth / 2f
                                position = when {
                                    halfWidth + pointX > contentRect.right -> ArrowPosition.DOWN_RIGHT
                                    pointX - halfWidth < contentRect.left -> ArrowPosition.DOWN_LEFT
                                    else -> ArrowPosition.DOWN_CENTER
                                }
                            }
                            // Width and height are part of the key, so each distinct name length
                            // produces its own entry, and the LRU keeps only the five most recent.
                            val cacheKey = "${position}_${bubbleWidth}_$totalHeight"
                            var bubbleBitmap = bubbleBitmapCache.get(cacheKey)?.takeIf { BitmapExtKt.isBitmapValid(it) }
                            if (bubbleBitmap == null) {
                                bubbleBitmap = when (position) {
                                    ArrowPosition.LEFT -> loadDrawableBitmap(2131230867, bubbleWidth.toInt(), totalHeight)
                                    ArrowPosition.RIGHT -> loadDrawableBitmap(2131230868, bubbleWidth.toInt(), totalHeight)
                                    ArrowPosition.DOWN_RIGHT -> loadDrawableBitmap(2131230865, bubbleWidth.toInt(), totalHeight)
                                    ArrowPosition.DOWN_LEFT -> loadDrawableBitmap(2131230864, bubbleWidth.toInt(), totalHeight)
                                    else -> loadDrawableBitmap(2131230863, bubbleWidth.toInt(), totalHeight)
                                }
                                AppLogger.info(
                                    "createNewBubbleBit cacheKey = $cacheKey, byteCount = ${bubbleBitmap.byteCount}"
                                )
                            }
                            // Put back on every draw, which also marks the entry as most recently
                            // used in the LRU.
                            bubbleBitmapCache.put(cacheKey, bubbleBitmap)
                            AppLogger.info(
                                "createNewBubbleBit totalCacheCount = \$" + bubbleBitmapCache.size()
                            )
                            // Each arrow variant offsets the bubble so its arrow tip lands near
                            // the point: 5dp to the side for side arrows, 8dp in from the edge for
                            // the corner arrows, centred otherwise.
                            val targetLeft = when (position) {
                                ArrowPosition.LEFT -> pointX + SizeUtils.dp2px(5f)
                                ArrowPosition.RIGHT -> pointX - bubbleWidth - SizeUtils.dp2px(5f)
                                ArrowPosition.DOWN_RIGHT -> pointX - bubbleWidth + SizeUtils.dp2px(8f)
                                ArrowPosition.DOWN_LEFT -> pointX - SizeUtils.dp2px(8f)
                                else -> pointX - bubbleWidth / 2f
                            }
                            // The left edge is clamped into the content rect only when the bubble
                            // fits in it; a bubble wider than the content starts at the content's
                            // left edge.
                            var bubbleLeft = contentRect.left
                            val maxLeft = contentRect.right - bubbleWidth
                            if (!(maxLeft < bubbleLeft)) {
                                bubbleLeft = targetLeft.coerceIn(bubbleLeft, maxLeft)
                            }
                            val bubbleTop = pointY + offsetY - totalHeight
                            canvas.drawBitmap(bubbleBitmap, bubbleLeft, bubbleTop, eventBitmapPaint)
                            // The drawn rectangle is published to the chart as its bubble hit
                            // area.
                            bubbleRectF = RectF(bubbleLeft, bubbleTop, bubbleWidth + bubbleLeft, totalHeight + bubbleTop)
                            chart.bubbleRectF = bubbleRectF
                            // With a left arrow the arrow occupies the bubble's left edge, so the
                            // icon is shifted right by the arrow size.
                            val iconLeft = if (position == ArrowPosition.LEFT) {
                                bubbleLeft + iconPadding + arrowSize
                            } else {
                                bubbleLeft + iconPadding
                            }
                            val iconTop = bubbleTop + gap + ScreenUtils.dp2pxFloat(1f)
                            canvas.drawBitmap(icon, iconLeft, iconTop, eventBitmapPaint)
                            // The text baseline centres the text on the icon: the midpoint between
                            // ascent and descent is placed at the icon's vertical centre.
                            val textCenter = iconTop + icon.height / 2
                            val textBaseline = textCenter - (eventTextPaint.ascent() + eventTextPaint.descent()) / 2f
                            canvas.drawText(name, iconLeft + icon.width + gap, textBaseline, eventTextPaint)
                        }
                    }
                }
            }
        } else {
            // Legacy event label, with no arrow drawable: the text is right-aligned just left of
            // the point with the icon before it, or left-aligned to the right of the point when
            // the icon would cross the content's left edge.
            val lineDataSet = chart.lineData.dataSets.getOrNull(0)
            if (lineDataSet != null) {
                val barDataSet = chart.barData.dataSets.getOrNull(0)
                if (barDataSet != null) {
                    val index = resolveHighlightIndex(fromLine, lineDataSet, highlight, barDataSet)
                    val selectedEntry = chartEntries.getOrNull(index)
                    if (selectedEntry != null) {
                        updateHighlightIndex(index, selectedEntry.data as? RecentChartEventModel)
                        val eventEntry = chartEntries.getOrNull(highlightIndex)
                        val majorEvent = (eventEntry?.data as? RecentChartEventModel)?.majorEvent
                        if (eventEntry != null && majorEvent != null) {
                            val point = chart.getTransformer(lineDataSet.axisDependency)
                                .getPixelForValues(eventEntry.x, eventEntry.y)
                            val pointX = point.x.toFloat()
                            // The label is centred 10dp above the point, and the baseline is
                            // placed so the text's top-to-bottom box is centred on that y.
                            val pointY = point.y.toFloat() - ScreenUtils.dp2px(10f)
                            var name = majorEvent.name ?: ""
                            name = textOverrides[name]?.takeIf { it.isNotEmpty() } ?: name
                            val fontMetrics = eventTextPaint.fontMetrics
                            val fontBottom = fontMetrics.bottom
                            val textHeight = fontBottom - fontMetrics.top
                            val textBaseline = textHeight / 2f + pointY - fontBottom
                            val textEnd = pointX - ScreenUtils.dp2px(3f) - ScreenUtils.dp2px(1f)
                            val measuredWidth = eventTextPaint.measureText(name)
                            // The icon's left edge is worked out from the text end backwards: text
                            // width, then 14dp icon, then 2dp gap.
                            val iconLeft = textEnd - measuredWidth - ScreenUtils.dp2px(14f) - ScreenUtils.dp2px(2f)
                            val iconUrl = majorEvent.iconUrl
                            val cachedIcon = iconBitmapCache[iconUrl ?: ""]
                            // A valid cached icon replaces the local fallbackIcon. Otherwise the
                            // placeholder is kept, or replaced by a fresh transparent bitmap if it
                            // has become invalid.
                            if (BitmapExtKt.isBitmapValid(cachedIcon) && cachedIcon != null) {
                                fallbackIcon = scaleToFit(ScreenUtils.dp2px(14f), ScreenUtils.dp2px(14f), cachedIcon)
                            } else if (!BitmapExtKt.isBitmapValid(fallbackIcon)) {
                                fallbackIcon = ColorDrawable(Color.TRANSPARENT).toBitmap(
                                    ScreenUtils.dp2px(14f),
                                    ScreenUtils.dp2px(14f)
                                )
                            }
                            val iconTop = pointY - ScreenUtils.dp2px(7f)
                            // The background bitmap is stretched from 1dp before the icon to 1dp
                            // past the text end, and is 16dp tall.
                            if (iconLeft > chart.viewPortHandler.contentRect.left) {
                                // 气泡画在选中点左侧
                                eventTextPaint.textAlign = Paint.Align.RIGHT
                                canvas.drawBitmap(
                                    Bitmap.createScaledBitmap(
                                        getFallbackBitmap(),
                                        ScreenUtils.dp2px(2f) + (textEnd - iconLeft).toInt(),
                                        ScreenUtils.dp2px(16f),
                                        true
                                    ),
                                    iconLeft - ScreenUtils.dp2px(1f),
                                    iconTop - ScreenUtils.dp2px(1f),
                                    eventBitmapPaint
                                )
                                canvas.drawText(name, textEnd, textBaseline, eventTextPaint)
                                canvas.drawBitmap(fallbackIcon, iconLeft, iconTop, eventBitmapPaint)
                            } else {
                                // 左侧空间不足时画在右侧
                                val start = pointX + ScreenUtils.dp2px(3f) + ScreenUtils.dp2px(1f)
                                eventTextPaint.textAlign = Paint.Align.LEFT
                                // Text starts after the 14dp icon and 2dp gap. The background is
                                // stretched from the icon start to the text end.
                                val textStart = ScreenUtils.dp2px(14f) + start + ScreenUtils.dp2px(2f)
                                canvas.drawBitmap(
                                    Bitmap.createScaledBitmap(
                                        getFallbackBitmap(),
                                        (textStart + measuredWidth - start).toInt(),
                                        ScreenUtils.dp2px(16f),
                                        true
                                    ),
                                    start,
                                    iconTop - ScreenUtils.dp2px(1f),
                                    eventBitmapPaint
                                )
                                canvas.drawBitmap(fallbackIcon, start, iconTop, eventBitmapPaint)
                                canvas.drawText(name, textStart, textBaseline, eventTextPaint)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the drawable rasterised at 10dp square, reusing the rasterised bitmap when it
     * already has that size. It returns null when the resource is missing or conversion throws,
     * and the exception is only logged.
     */
    internal fun ensureSelectedPointBitmap(resId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, resId)
        var bitmap: Bitmap? = null
        if (drawable != null) {
            try {
                val size = ScreenUtils.dp2px(10f)
                val source = drawable.toBitmap()
                bitmap = if (source.width == size && source.height == size) {
                    source
                } else {
                    Bitmap.createScaledBitmap(source, size, size, true)
                }
            } catch (e: Exception) {
                AppLogger.warn("ensureSelectedPointBitmap:$e")
            }
        }
        return bitmap
    }

    /**
     * Starts an asynchronous 14dp load of the item's major-event icon. The callback stores it in
     * iconBitmapCache under the URL and redraws the chart. Items without an icon URL, or a view
     * with no lifecycle owner, are skipped.
     */
    internal fun preloadBitmap(item: RecentBuyChartItemModel) {
        val iconUrl = item.majorEvent?.iconUrl ?: ""
        if (iconUrl.isNotEmpty()) {
            val owner = findLifecycleOwner()
            if (owner != null) {
                val options = DuImage.load(iconUrl)
                options.size = ImageSize(ScreenUtils.dp2px(14f), ScreenUtils.dp2px(14f))
                options.lifecycleOwner = owner
                options.bitmapCallback = { bitmap ->
                    iconBitmapCache[iconUrl] = bitmap
                    chart.invalidate()
                }
                options.load()
            }
        }
    }

    /**
     * Loads a fixed remote image at 23x7dp into eventBackgroundBitmap. The callback does not
     * invalidate, so it shows on the next redraw. Nothing is loaded when no lifecycle owner is
     * found.
     */
    internal fun preloadEventBitmap() {
        val url = "${HostConfig.getHost("cdn")}/node-common/1a735c34-3938-8e09-8c6e-ce78bf51b11d-231-72.png"
        val owner = findLifecycleOwner()
        if (owner != null) {
            val options = DuImage.load(url)
            options.size = ImageSize(ScreenUtils.dp2px(23f), ScreenUtils.dp2px(7f))
            options.lifecycleOwner = owner
            options.bitmapCallback = { bitmap ->
                eventBackgroundBitmap = bitmap
            }
            options.load()
        }
    }

    /**
     * Recent-buy cards get a 3dp top padding and other cards get 8dp, with 10dp sides and 8dp
     * bottom. It is called from init, before chartInfo exists, and again by bind for page types
     * without their own padding.
     */
    fun updatePadding() {
        if (isCompact) {
            setPadding(0, ScreenUtils.dp2px(8f), 0, ScreenUtils.dp2px(8f))
        } else if (chartInfo?.isInRecentBuy() == true) {
            setPadding(ScreenUtils.dp2px(10f), ScreenUtils.dp2px(3f), ScreenUtils.dp2px(10f), ScreenUtils.dp2px(8f))
        } else {
            setPadding(ScreenUtils.dp2px(10f), ScreenUtils.dp2px(8f), ScreenUtils.dp2px(10f), ScreenUtils.dp2px(8f))
        }
    }

    /**
     * A missing drawable gives an empty ARGB_8888 bitmap of the requested size, so callers always
     * get a bitmap to draw and cache.
     */
    private fun loadDrawableBitmap(resId: Int, width: Int, height: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, resId)
            ?: return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        return drawable.toBitmap(width, height)
    }

    /**
     * Returns the preloaded event background when it is valid, otherwise a 23x7dp bitmap of a
     * solid colour. Color.GRAY remains the colour only if parsing the literal throws.
     */
    private fun getFallbackBitmap(): Bitmap {
        val bitmap = eventBackgroundBitmap
        if (bitmap != null && BitmapExtKt.isBitmapValid(bitmap)) {
            return bitmap
        }
        var fallbackColor = Color.GRAY
        try {
            fallbackColor = Color.parseColor("#D9FFFFFF")
        } catch (e: Exception) {
        }
        return ColorDrawable(fallbackColor).toBitmap(ScreenUtils.dp2px(23f), ScreenUtils.dp2px(7f))
    }

    /**
     * Maps the highlight back to an index in the data set it came from: the line set when fromLine
     * is true, otherwise the bar set. Both are built from the same x values, so the index also
     * addresses chartEntries, barEntries and visibleItems.
     */
    private fun resolveHighlightIndex(
        fromLine: Boolean,
        lineDataSet: ILineDataSet,
        highlight: DecorationItem,
        barDataSet: IBarDataSet
    ): Int {
        val highlightIndex = if (fromLine) {
            lineDataSet.getEntryPosition(lineDataSet.getEntryForXValue(highlight.x, highlight.y))
        } else {
            barDataSet.getEntryPosition(barDataSet.getEntryForXValue(highlight.x, highlight.y))
        }
        // Only for touch-driven highlights: if the selected point has scrolled more than 1px
        // outside the content rect, the chart re-highlights the first or last visible index
        // instead. This call still returns the original index, and the new highlight is drawn on
        // the following pass.
        if (chart.highLightByTouch) {
            val entry = chartEntries.getOrNull(highlightIndex) ?: return highlightIndex
            val pixelPoint = chart.getTransformer(lineDataSet.axisDependency).getPixelForValues(entry.x, entry.y)
            val contentRect = chart.viewPortHandler.contentRect
            // 选中点滑出可视区域时，重新高亮可视区域边缘的点
            val visibleIndex = when {
                // Example: if lowestVisibleX is 12.3, ceil gives 13, the first whole index inside
                // the window; on the right, floor of highestVisibleX gives the last one.
                pixelPoint.x < contentRect.left - 1f -> ceil(chart.lowestVisibleX).toInt()
                !(pixelPoint.x > contentRect.right + 1f) -> highlightIndex
                else -> floor(chart.highestVisibleX).toInt()
            }
            if (visibleIndex != highlightIndex) {
                chartEntries.getOrNull(visibleIndex)?.let {
                    chart.highlightValue(DecorationItem(it.x, it.y))
                }
            }
        }
        return highlightIndex
    }

    /**
     * Rebuilds all chart data for the selected tab. It needs chartInfo and a selected tab, and
     * reads visibleItems, so refreshVisibleItems must run first. An empty original list clears the
     * chart and leaves entries and axes untouched.
     */
    private fun updateChartData() {
        val info = chartInfo ?: return
        val selectedTab = viewModel.getSelectedTab() ?: return
        var originList: List<RecentBuyChartItemModel> = info.getOriginTrendList(selectedTab)
        if (originList.isEmpty()) {
            chart.clear()
            return
        }
        // Replaces the touch listener on every rebuild. Product-detail pages pass 0L as the
        // listener's last argument and other pages pass 100L.
        chart.setOnTouchListener(
            RecentBuyChartTouchListener(
                chart,
                chart.viewPortHandler.matrixTouch,
                if (info.isProductDetail()) 0L else 100L
            )
        )
        // 设置左侧 Y 轴格式化器
        chart.axisLeft.valueFormatter = PriceAxisValueFormatter(info)

        // 找出最大最小值
        if (visibleItems.any { it.avgPrice > 0L }) {
            // Prices for the axis come from the visible items when any of them is positive, and
            // from the tab's full original list otherwise.
            originList = visibleItems
        }
        // The minimum ignores negative prices and the maximum itself. Example: prices 20000,
        // 30000, 50000 give max 50000 and min 20000. If all prices equal the maximum, the filter
        // is empty and min is 0.
        maxPrice = originList.maxOfOrNull { it.avgPrice } ?: 0L
        minPrice = originList.filter { it.avgPrice >= 0L && it.avgPrice < maxPrice }
            .minOfOrNull { it.avgPrice } ?: 0L
        // With no positive price at all, the range is centred on the model's centerPrice, running
        // from half of it up to it.
        if (maxPrice <= 0L) {
            maxPrice = info.centerPrice
            minPrice = info.centerPrice / 2
        }
        val axisLeft = chart.axisLeft
        // Pads the range by a quarter of its width on each side, then divides by 100 to match
        // entry y values. Example: max 50000 and min 30000 give interval 5000, so the axis runs
        // from floor(250) to ceil(550). The minimum never drops below 0 and the maximum is at
        // least minimum + 1.
        val interval = (maxPrice - (minPrice + maxPrice) / 2) / 2
        val maxVal = ceil((maxPrice + interval) / 100f)
        val minVal = floor((minPrice - interval) / 100f).coerceAtLeast(0f)
        axisLeft.axisMinimum = minVal
        axisLeft.axisMaximum = maxVal.coerceAtLeast(minVal + 1)

        // 获取最大收藏数
        val maxFavorite = visibleItems.maxOfOrNull { it.favoriteNum } ?: 0L
        // Integer maths leaves headroom above the tallest bar: a maximum of 400 gives 500, so the
        // tallest bar reaches 80% of the right axis. A maximum of 0 gives an axis from 0 to 0.
        val favoriteThreshold = maxFavorite * 10 / 8
        val axisRight = chart.axisRight
        axisRight.axisMaximum = favoriteThreshold.toFloat()
        axisRight.axisMinimum = 0f

        // Both lists are cleared together so that each index refers to the same item in both.
        chartEntries.clear()
        barEntries.clear()
        val hasAnyRealPrice = visibleItems.any { it.hasRealPrice() }
        var previousPoint: Pair<Int, Long>? = null
        var beforeCurrentTime = true
        var currentTimeIndex = -1
        // The entry loop walks each visible item once and builds the matching line entry and bar
        // entry at x = index.
        visibleItems.forEachIndexed { index, item ->
            val nextValid = visibleItems.withIndex().firstOrNull { it.index > index && it.value.avgPrice >= 0L }
            val midPrice = (maxPrice + minPrice) / 2
            val nextPoint = nextValid?.let { Pair(it.index, it.value.avgPrice) }
            // previousPoint stores the displayed price, not the raw one, so each item's value is
            // worked out from the value actually plotted before it.
            val displayPrice = item.showPrice(midPrice, previousPoint, nextPoint)
            previousPoint = Pair(index, displayPrice)
            val x = index.toFloat()
            // Prices are divided by 100 for plotting, matching the axis bounds computed above.
            val entry = Entry(x, displayPrice / 100f)
            // The event model carries, among other values, whether the raw price is non-negative,
            // the displayed price, the before-current-time flag, and that flag combined with
            // whether any real price exists. The drawing code reads this data back through
            // entry.data.
            entry.data = RecentChartEventModel(
                item.majorEvent,
                item.avgPrice >= 0L,
                displayPrice,
                item.whetherSellDate,
                item.closestCurrentDate,
                item.whetherFakePrice,
                enablePriceEventOpt,
                beforeCurrentTime,
                beforeCurrentTime && hasAnyRealPrice,
                enableFakeShow,
                item.userIcon
            )
            chartEntries.add(entry)
            barEntries.add(BarEntry(x, item.favoriteNum.toFloat(), RecentChartBarModel(beforeCurrentTime)))
            // The flag switches after the entry is added, so the first current-time item itself
            // still counts as before current time; only later items get false.
            if (currentTimeIndex < 0 && item.whetherCurrentTime) {
                currentTimeIndex = index
                beforeCurrentTime = false
            }
        }
        // Image loads need a lifecycle owner found from the view tree, so when the view is
        // detached they wait for the first attach. The listener removes itself so they run only
        // once.
        if (ViewCompat.isAttachedToWindow(this)) {
            for (item in visibleItems) {
                preloadBitmap(item)
            }
            preloadEventBitmap()
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    removeOnAttachStateChangeListener(this)
                    for (item in visibleItems) {
                        preloadBitmap(item)
                    }
                    preloadEventBitmap()
                }

                override fun onViewDetachedFromWindow(view: View) {
                }
            })
        }

        Color.parseColor("#1A00FEFF")
        Color.parseColor("#0000FEFF")

        // 初始化线条
        val lineDataSet = LineDataSet(chartEntries, getStringRes(R.string.duapp_mall_common_label_hour_lowercase)).apply {
            lineWidth = 2f
            setDrawCircles(false)
            setDrawValues(false)
            setDrawFilled(false)
            axisDependency = YAxis.AxisDependency.LEFT
        }
        // 最后一个大事件的位置
        highlightIndex = chartEntries.indexOfLast { (it.data as? RecentChartEventModel)?.majorEvent != null }
        pendingSelectedIndex = null

        // 初始化柱状图
        val barDataSet = BarDataSet(barEntries, getStringRes(R.string.duapp_mall_common_unit_cang)).apply {
            setColor(Color.parseColor("#F5F5F9"))
            valueTextSize = 10f
            valueTextColor = Color.DKGRAY
            // Bar values are not shown: every value formats to an empty label.
            valueFormatter = LabelFormatter { "" }
            axisDependency = YAxis.AxisDependency.RIGHT
            isHighlightEnabled = false
            // One fill per bar, built from each entry's RecentChartBarModel so bars before and
            // after the current time can render differently.
            setFills(barEntries.map<BarEntry, Fill> { RenderBarFill(it.data as? RecentChartBarModel) })
        }
        val barData = BarData(barDataSet).apply {
            barWidth = 0.8f
        }
        // SafeCombinedData guards highlight lookups whose data index is -1. See that class.
        val combinedData = SafeCombinedData().apply {
            setData(LineData(lineDataSet))
            setData(barData)
        }
        chart.data = combinedData

        val isHourType = selectedTab.isHourType()
        (chart.renderer as? RecentBuyCombinedChartRenderer)?.let { chartRenderer ->
            val forceLine = hasAnyRealPrice ||
                AbTestManager.getStringValue("583nopriceforceline", "0") == "1"
            // The custom renderer receives the items, the tab and the page type, and rebuilds its
            // sub-renderers for them. forceLine is true when any item has a real price or when the
            // experiment value is "1".
            chartRenderer.data = RecentRenderModel(visibleItems, selectedTab, forceLine, info.pageType)
            chartRenderer.createRenderers()
        }

        // 存在无时间的点时隐藏 X 轴
        var xAxisTab = viewModel.getSelectedTab()
        // The same rule as orHideXAxis: only recent-buy and product-detail pages check for items
        // without a time. On other pages only the model's hideXAxis flag hides the axis.
        if (info.pageType?.isInRecentBuy() != true && info.pageType?.isProductDetail() != true) {
            xAxisTab = null
        }
        val hasEmptyTime = xAxisTab != null && info.getOriginTrendList(xAxisTab).any { it.time.isNullOrEmpty() }
        val shouldHideXAxis = info.hideXAxis || hasEmptyTime
        chart.xAxis.isEnabled = !shouldHideXAxis
        chart.xAxis.setDrawLabels(!shouldHideXAxis)
        chart.xAxis.setDrawAxisLine(!shouldHideXAxis)
        chart.xAxis.setDrawGridLines(!shouldHideXAxis)
        // With the x-axis hidden, the left-axis label offset drops from 9 to 0.
        chart.axisLeft.setYOffset(if (shouldHideXAxis) 0f else 9f)

        val xAxis = chart.xAxis
        val forceShowCoordinate = isHourType && visibleItems.any { it.forceShowCoordinate }
        // Label count on the x-axis: 4 for the small share layout, 9 for hourly tabs that force
        // coordinates, 7 for other hourly tabs, 6 otherwise.
        xAxis.setLabelCount(
            when {
                chartInfo?.pageType == TrendPricePageSourceType.TYPE_PRODUCT_DETAIL_SHARE_SMALL -> 4
                forceShowCoordinate -> 9
                isHourType -> 7
                else -> 6
            }
        )
        xAxis.valueFormatter = RecentBuyChartLabelFormatter(this)

        val simplifiedCount = info.simplifiedPriceTrendPoints?.takeIf { it.isNotEmpty() }?.size.orZero()
        val latestCount = info.latestTabPointList.takeIf { it.isNotEmpty() }?.size.orZero()
        // The number of points shown at once: 120 by default, 25 for hourly tabs, and, when the
        // experiment value is "2", the latest or simplified point count capped to the range 1 to
        // 30.
        var visibleCount = 120
        if (isHourType) {
            visibleCount = 25
        } else if (AbTestManager.getStringValue("590ark_guolvornot", "0") == "2" &&
            selectedTab.isLatestType() && latestCount > 0
        ) {
            visibleCount = latestCount.coerceAtMost(30).coerceAtLeast(1)
        } else if (AbTestManager.getStringValue("590ark_guolvornot", "0") == "2" &&
            selectedTab.hitCurrentTab && simplifiedCount > 0
        ) {
            visibleCount = simplifiedCount.coerceAtMost(30).coerceAtLeast(1)
        }
        // The chart's range is measured in x units between the first and last visible point, so it
        // is the point count minus one. Example: 120 requested with 30 entries gives 29. With no
        // entries the result is 0. Min and max are set equal, so the window width is fixed.
        val visibleRange =
            (visibleCount.coerceAtMost(chartEntries.size).coerceAtLeast(1) - 1).coerceAtLeast(0).toFloat()
        chart.setVisibleXRangeMaximum(visibleRange)
        chart.setVisibleXRangeMinimum(visibleRange)

        // 设置当前选中点
        if (chartInfo?.disableHighlight != true) {
            // The initial highlight goes to the first entry flagged as closest to the current
            // date, or to the last entry when none is flagged.
            var highlightValue = chartEntries.indexOfFirst {
                (it.data as? RecentChartEventModel)?.closestCurrentDate == true
            }
            if (highlightValue < 0) {
                highlightValue = chartEntries.size - 1
            }
            // The viewport only needs moving when there are more entries than fit. The job scrolls
            // it so the highlighted x is in view.
            if (chartEntries.size > visibleCount) {
                if (useNewMoveRunnable) {
                    chart.addViewportJob(
                        RecentBuyChartPointTransformJob(
                            chart.viewPortHandler,
                            highlightValue.toFloat(),
                            chart.getTransformer(YAxis.AxisDependency.LEFT),
                            chart
                        )
                    )
                } else {
                    chart.moveViewToX(highlightValue.toFloat())
                }
            }
            chartEntries.getOrNull(highlightValue)?.let { entry ->
                chart.highlightValue(DecorationItem(entry.x, entry.y))
            }
            // Marks the highlight as programmatic, so resolveHighlightIndex does not re-snap it to
            // the visible edge.
            chart.highLightByTouch = false
        }
        // Offsets depend on the axis label widths, so they are applied after notifyDataSetChanged
        // has recalculated the axes with the new formatter and range.
        chart.notifyDataSetChanged()
        updateChartOffsets(info.pageType)
        chart.invalidate()
    }

    fun hideDivider() {
        dividerView.visibility = View.GONE
    }

    /**
     * Binds a new model. The chart is built once; every call then resets header visibility, tabs,
     * sizing and page-type styling, and finally rebuilds the data.
     */
    fun bind(model: RecentBuyChartInfoModel) {
        // The first bind inserts the chart, description and divider below the header, then
        // installs the custom renderer, highlight listeners and axis renderers. Later binds skip
        // this block.
        if (chart.parent == null) {
            DslViewUtils.handleView(
                context, this, null, true, RecentBuyChartView::class.java,
                { chart },
                { }
            )
            addTextView(descriptionView) {
                textSize = 11f
                setTextColor(Color.parseColor("#AAAABB"))
            }
            addView(dividerView) {
                setBackgroundColor(Color.parseColor("#F1F1F5"))
            }
            chart.disallowParentInterceptTouchEvent = false
            chart.selectedLabelAbove = true
            chart.setBackgroundColor(Color.TRANSPARENT)
            chart.description.isEnabled = false
            chart.setTouchEnabled(true)
            chart.setDrawGridBackground(false)
            chart.setDragEnabled(true)
            chart.setScaleEnabled(false)
            chart.setPinchZoom(false)
            chart.setExtraTopOffset(30f)
            chart.setExtraBottomOffset(16f)
            chart.setClipDataToContent(false)
            chart.legend.isEnabled = false
            val chartRenderer = RecentBuyCombinedChartRenderer(
                context, chart, chart.animator, chart.viewPortHandler
            )
            chart.renderer = chartRenderer
            chartRenderer.drawBarHighlightedListener = RecentBuyHighlightDrawer(this)
            chartRenderer.drawLineHighlightedListener = RecentBuyHighlightDrawerEmphasized(this)
            chart.rendererLeftYAxis = RecentBuyYAxisRenderer(
                chart.viewPortHandler, chart.axisLeft, chart.getTransformer(YAxis.AxisDependency.LEFT)
            )
            chart.setXAxisRenderer(
                RecentBuyXAxisRenderer(
                    chart.viewPortHandler, chart.xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT)
                )
            )
            chart.setNoDataText("")
            // With the big-event flag on, tapping the event bubble pins its current index in
            // pendingSelectedIndex and redraws, so drawing the new highlight keeps that bubble.
            chart.onBubbleTapCallback = if (enableBigEvent) {
                {
                    pendingSelectedIndex = highlightIndex
                    chart.invalidate()
                }
            } else {
                null
            }

            with(chart.xAxis) {
                setDrawGridLines(true)
                position = XAxis.XAxisPosition.BOTTOM
                // The 2000 gap makes each x grid line a single 10-unit dash.
                enableGridDashedLine(10f, 2000f, 0f)
                textColor = Color.parseColor("#aaaabb")
                setTextSize(10f)
                setYOffset(9f)
                granularity = 0.5f
                granularityEnabled = true
                gridColor = Color.parseColor("#F1F1F5")
                axisLineColor = Color.parseColor("#F1F1F5")
            }
            with(chart.axisLeft) {
                // Whole numbers until the data's own formatter (PriceAxisValueFormatter) is set.
                valueFormatter = ValueFormatter { it.toInt().toString() }
                setLabelCount(6)
                setDrawAxisLine(false)
                setDrawLabels(true)
                textColor = Color.parseColor("#aaaabb")
                setTextSize(10f)
                labelXOffset = ScreenUtils.dp2pxFloat(10f)
                gridColor = Color.parseColor("#F1F1F5")
                setGridLineWidth(ScreenUtils.dp2px(0.5f).toFloat())
                enableGridDashedLine(
                    ScreenUtils.dp2px(4f).toFloat(),
                    ScreenUtils.dp2px(4f).toFloat(),
                    ScreenUtils.dp2px(-2f).toFloat()
                )
                axisLineColor = Color.parseColor("#F1F1F5")
            }
            with(chart.axisRight) {
                isEnabled = false
                setDrawLabels(false)
                setDrawAxisLine(false)
                setDrawGridLines(false)
                setXOffset(0f)
            }
        }

        // The setting is only applied for recent-buy models and is not reset for other models.
        if (model.isInRecentBuy()) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
        // Stored on both the view and the view model before any lookup, because tab selection,
        // visibleItems and the chart rebuild all read it.
        chartInfo = model
        viewModel.chartInfo = model

        val simpleTitle = model.simpleTitle
        // A non-blank simple title makes the subtitle show and suppresses the main title, even
        // when priceTrendTitle is set.
        val showSubtitle = !(simpleTitle == null || simpleTitle.isBlank())
        val priceTrendTitle = model.priceTrendTitle
        val showTitle = priceTrendTitle != null && !priceTrendTitle.isBlank() && !showSubtitle
        // The alert text shows only when there is button text and there are alert params.
        val showAlert = !model.priceAlertButtonText.isNullOrEmpty() && model.priceAlertParams != null
        val showTabs = !model.priceTrendTabList.isNullOrEmpty() && !model.hideTabList()
        val showDescription = !model.priceTrendDescription.isNullOrEmpty()
        setBackgroundColor(if (model.needBackground) Color.WHITE else Color.TRANSPARENT)
        // The header collapses when none of the title, subtitle, alert or tabs is shown.
        headerLayout.visibility =
            if (showTitle || showSubtitle || showAlert || showTabs) View.VISIBLE else View.GONE

        // Shape 0 is a rectangle, filled with a top-to-bottom gradient between two fixed colours.
        // It is shown only on favourite pages.
        val shape = GradientDrawable().apply { setShape(0) }
        shape.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        shape.setColors(intArrayOf(-394757, 16382459))
        favView.background = shape
        favView.visibility = if (model.isInFav()) View.VISIBLE else View.GONE

        // 更新各个子视图的可见性及属性
        if (showTitle) {
            // When only the subtitle, alert or tabs are shown, the title stays INVISIBLE so its
            // space still anchors them. With nothing shown, the visibility from the previous bind
            // is kept.
            titleView.visibility = View.VISIBLE
        } else if (showSubtitle || showAlert || showTabs) {
            titleView.visibility = View.INVISIBLE
        }
        titleView.text = model.priceTrendTitle ?: ""

        if (model.isInFav()) {
            headerLayout.setMargins(ScreenUtils.dp2px(12f), ScreenUtils.dp2px(9f), 0, 0)
        }

        subtitleView.text = model.simpleTitle ?: ""
        if (showSubtitle) {
            // With tabs, the subtitle is centred in the header. Without tabs, it is aligned top
            // and bottom with the title.
            val params = subtitleView.layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = if (showTabs) ConstraintLayout.LayoutParams.PARENT_ID else titleView.id
            params.bottomToBottom = if (showTabs) ConstraintLayout.LayoutParams.PARENT_ID else titleView.id
            subtitleView.layoutParams = params
        }
        subtitleView.visibility = if (showSubtitle) View.VISIBLE else View.GONE

        alertButton.text = model.priceAlertButtonText ?: ""
        alertButton.visibility = if (showAlert) View.VISIBLE else View.GONE
        // The alert is vertically centred on whichever text view is anchoring the header row.
        alertButton.centerVerticallyTo(if (showSubtitle) subtitleView else titleView)

        if (showTabs) {
            tabContainer.visibility = View.VISIBLE
            // Old tab views are removed on each bind before new ones are added below.
            tabContainer.removeAllViews()
            if (model.isInFav()) {
                val params = tabContainer.layoutParams as ConstraintLayout.LayoutParams
                params.bottomToBottom = -1
                tabContainer.layoutParams = params
            }
        } else {
            tabContainer.gone()
        }
        if (showTabs && model.isInFav()) {
            tabContainer.setPadding(0, 0, ScreenUtils.dp2px(12f), 0)
        }
        // visibleItems must match the selected tab before the tabs are built and before
        // updateChartData runs.
        refreshVisibleItems()
        (model.priceTrendTabList ?: emptyList()).forEachIndexed { index, tab ->
            val tabView = TextView(context)
            // The 8dp horizontal padding applies only between tabs; the first tab has no start
            // padding and the last tab has no end padding.
            val startPadding = if (index > 0) ScreenUtils.dp2px(8f) else 0
            val verticalPadding = ScreenUtils.dp2px(7f)
            val tabCount = (model.priceTrendTabList ?: emptyList()).size
            val endPadding = if (index < tabCount - 1) ScreenUtils.dp2px(8f) else 0
            tabView.setPadding(startPadding, verticalPadding, endPadding, verticalPadding)
            // A selected tab uses the first colour and every other state the second.
            tabView.setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                    intArrayOf(Color.parseColor("#7F7F8E"), Color.parseColor("#C7C7D7"))
                )
            )
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            tabView.text = tab.priceTrendTitle ?: ""
            tabView.isSelected = index == viewModel.selectedTabIndex
            // A tap selects the tab in the view model and updates each tab view's selection. Only
            // the tab that becomes newly selected triggers the rebuild and the callbacks, so
            // tapping the already selected tab does nothing more.
            tabView.setDefaultClickListener {
                viewModel.selectedTabIndex = index
                tabContainer.children.forEachIndexed { childIndex, child ->
                    val shouldSelect = childIndex == index
                    if (child.isSelected != shouldSelect) {
                        child.isSelected = shouldSelect
                        if (shouldSelect) {
                            refreshVisibleItems()
                            updateChartData()
                            onTabSelected(tab.priceTrendTitle ?: "")
                            onTitleChanged(tab.priceTrendTitle ?: "")
                        }
                    }
                }
            }
            tabContainer.addView(tabView)
        }

        // The model's barClickEnabled turns on, or turns off, both touch highlighting and
        // dragging.
        chart.setTouchEnabled(model.barClickEnabled)
        chart.setDragEnabled(model.barClickEnabled)
        chart.xAxis.setTextSize(10f)
        chart.xAxis.setYOffset(9f)
        chart.axisLeft.setXOffset(5f)
        chart.axisLeft.setTextSize(10f)
        chart.axisLeft.labelXOffset = SizeUtils.dp2px(10f).toFloat()
        chart.axisLeft.enableGridDashedLine(
            ScreenUtils.dp2px(4f).toFloat(),
            ScreenUtils.dp2px(4f).toFloat(),
            ScreenUtils.dp2px(-2f).toFloat()
        )
        // 修改 chart 的高度
        val chartParams = chart.layoutParams as ConstraintLayout.LayoutParams
        // A positive model height wins, otherwise 170dp. The default page-type branch below
        // overwrites this with 170dp.
        chartParams.height = if (model.chartHeight > 0) model.chartHeight else ScreenUtils.dp2px(170f)
        chart.layoutParams = chartParams

        // Each page type sets its own label count, extra offsets, padding and text sizes. The
        // share layouts use smaller text and shorter grid dashes.
        when (model.pageType) {
            TrendPricePageSourceType.TYPE_PRODUCT_DETAIL -> {
                chart.axisLeft.setLabelCount(3)
                if (model.showTopSelectedInfo) {
                    chart.setExtraTopOffset(30f)
                } else {
                    chart.setExtraTopOffset(0f)
                }
                if (showBottomHighTimeForGlobal) {
                    chart.setExtraBottomOffset(8f)
                } else {
                    chart.setExtraBottomOffset(0f)
                }
                setPadding(0, 0, 0, 0)
                hideDivider()
            }
            TrendPricePageSourceType.TYPE_PRODUCT_DETAIL_SHARE_SMALL -> {
                chart.axisLeft.setLabelCount(6)
                chart.axisLeft.setYOffset(4f)
                chart.setExtraTopOffset(0f)
                chart.setExtraBottomOffset(0f)
                setPadding(0, 0, 0, 0)
                hideDivider()
                chart.xAxis.setTextSize(4f)
                chart.xAxis.setYOffset(2f)
                chart.axisLeft.setTextSize(4f)
                chart.axisLeft.setXOffset(2f)
                chart.axisLeft.labelXOffset = SizeUtils.dp2px(4f).toFloat()
                chart.axisLeft.enableGridDashedLine(
                    ScreenUtils.dp2px(2f).toFloat(),
                    ScreenUtils.dp2px(2f).toFloat(),
                    ScreenUtils.dp2px(-1f).toFloat()
                )
            }
            TrendPricePageSourceType.TYPE_PRODUCT_DETAIL_SHARE -> {
                chart.axisLeft.setLabelCount(6)
                chart.axisLeft.setYOffset(4f)
                chart.setExtraTopOffset(0f)
                chart.setExtraBottomOffset(0f)
                setPadding(0, 0, 0, 0)
                hideDivider()
                chart.xAxis.setTextSize(7f)
                chart.xAxis.setYOffset(5f)
                chart.axisLeft.setTextSize(7f)
                chart.axisLeft.setXOffset(3f)
                chart.axisLeft.labelXOffset = SizeUtils.dp2px(4f).toFloat()
                chart.axisLeft.enableGridDashedLine(
                    ScreenUtils.dp2px(3f).toFloat(),
                    ScreenUtils.dp2px(3f).toFloat(),
                    ScreenUtils.dp2px(-1.5f).toFloat()
                )
            }
            else -> {
                // Default pages restore the recent-buy or standard padding and a fixed 170dp chart
                // height, ignoring model.chartHeight.
                updatePadding()
                chart.axisLeft.setLabelCount(6)
                chart.setExtraTopOffset(30f)
                chart.setExtraBottomOffset(16f)
                val params = chart.layoutParams as ConstraintLayout.LayoutParams
                params.height = ScreenUtils.dp2px(170f)
                chart.layoutParams = params
            }
        }
        (chart.rendererLeftYAxis as? RecentBuyYAxisRenderer)?.pageSourceType = model.pageType
        // Offsets are applied here with the new page type, and again inside updateChartData after
        // the axis range changes.
        updateChartOffsets(model.pageType)
        chart.invalidate()
        // Runs after styling so the rebuilt data picks up the axis settings, label counts and
        // renderer page type set above.
        updateChartData()
        if (model.isInFav()) {
            chart.setMargins(ScreenUtils.dp2px(12f), 0, 0, 0)
        }
        descriptionView.visibility = if (!isCompact && showDescription) View.VISIBLE else View.GONE
        descriptionView.text = model.priceTrendDescription ?: ""

        // skuTabList 长度大于1时显示并绑定数据，否则隐藏
        val tabSkuList = model.tabSkuList
        // The SKU row appears only with at least two SKU tabs.
        if (tabSkuList != null && tabSkuList.size > 1) {
            skuTabView.visibility = View.VISIBLE
            skuTabView.bindData(RecentBuyTabListModel(model.tabSkuList, null))
        } else {
            skuTabView.visibility = View.GONE
        }
    }

    /**
     * With the big-event flag on, an index equal to pendingSelectedIndex returns at once, leaving
     * the pinned bubble; any other index clears the pin. highlightIndex then moves to xIndex only
     * when that entry has a major event.
     */
    fun updateHighlightIndex(xIndex: Int, eventModel: RecentChartEventModel?) {
        if (enableBigEvent) {
            val pendingIndex = pendingSelectedIndex
            if (pendingIndex != null && pendingIndex == xIndex) {
                return
            }
            pendingSelectedIndex = null
        }
        if (eventModel?.majorEvent != null && xIndex != highlightIndex) {
            highlightIndex = xIndex
        }
    }

    /**
     * Replaces visibleItems with the display list of the currently selected tab. It does nothing
     * before bind.
     */
    private fun refreshVisibleItems() {
        val info = chartInfo ?: return
        val currentTab = viewModel.getSelectedTab()
        visibleItems.clear()
        visibleItems.addAll(info.getShowTrendList(currentTab))
    }

    /**
     * Fixes the chart's content margins. The left margin is the y-axis label width plus 6dp (no
     * extra for share layouts), or 6dp when labels are off. Top, right and bottom depend on the
     * page type.
     */
    fun updateChartOffsets(type: TrendPricePageSourceType?) {
        val info = chartInfo ?: return
        // 计算左边距
        val yAxis = chart.axisLeft
        val left = if (yAxis.isEnabled && yAxis.isDrawLabelsEnabled) {
            val paint = Paint()
            paint.textSize = yAxis.textSize
            paint.typeface = null
            yAxis.getRequiredWidthSpace(paint) + if (type !in listOf(
                    TrendPricePageSourceType.TYPE_PRODUCT_DETAIL_SHARE,
                    TrendPricePageSourceType.TYPE_PRODUCT_DETAIL_SHARE_SMALL
                )
            ) ScreenUtils.dp2px(6f) else 0
        } else {
            ScreenUtils.dp2px(6f).toFloat()
        }
        // Default pages reserve 30dp at the top for the info bubble, or 16dp without it.
        val top = when (type) {
            TrendPricePageSourceType.TYPE_PRODUCT_DETAIL_SHARE_SMALL -> ScreenUtils.dp2px(3f)
            TrendPricePageSourceType.TYPE_PRODUCT_DETAIL_SHARE -> ScreenUtils.dp2px(6f)
            else -> ScreenUtils.dp2px(if (info.showTopSelectedInfo) 30f else 16f)
        }.toFloat()
        val right = when (type) {
            TrendPricePageSourceType.TYPE_PRODUCT_DETAIL_SHARE_SMALL -> ScreenUtils.dp2px(4f)
            TrendPricePageSourceType.TYPE_PRODUCT_DETAIL_SHARE -> ScreenUtils.dp2px(5f)
            else -> ScreenUtils.dp2px(6f)
        }.toFloat()
        // Default pages reserve 26dp at the bottom when the time label below the chart is shown,
        // and 10dp otherwise.
        val bottom = when (type) {
            TrendPricePageSourceType.TYPE_PRODUCT_DETAIL_SHARE_SMALL -> ScreenUtils.dp2px(10f)
            TrendPricePageSourceType.TYPE_PRODUCT_DETAIL_SHARE -> ScreenUtils.dp2px(20f)
            else -> ScreenUtils.dp2px(if (showBottomHighTimeForGlobal) 26f else 10f)
        }.toFloat()
        // restrainViewPort is called with the same offsets only when the experiment value is "1";
        // setViewPortOffsets is applied in every case.
        if (AbTestManager.getStringValue("586_price_trend_opt", "1") == "1") {
            chart.viewPortHandler.restrainViewPort(left, top, right, bottom)
        }
        chart.setViewPortOffsets(left, top, right, bottom)
    }

    /**
     * 高亮的 dataIndex 为 -1 时，按坐标判断所属的数据
     */
    inner class SafeCombinedData : CombinedData() {
        /**
         * For a highlight whose dataIndex is -1, it sets dataIndex to 0 if some line entry matches
         * the highlight's x or y, and to 1 otherwise, then defers to the base lookup. Any
         * exception is printed and turns into null, meaning no entry.
         */
        override fun getEntryForHighlight(highlight: DecorationItem): Entry? {
            try {
                val dataIndex = highlight.dataIndex
                val x = highlight.x
                val y = highlight.y
                if (dataIndex == -1) {
                    AppLogger.warn("y=$y  x=$x mDataSetIndex = ${highlight.dataSetIndex}")
                    val foundEntry = chartEntries.firstOrNull { it.y == y || it.x == x }
                    highlight.setDataIndex(if (foundEntry == null) 1 else 0)
                }
                return super.getEntryForHighlight(highlight)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }

    companion object {
        // 按比例缩放 Bitmap 以适应指定区域
        @JvmStatic
        fun scaleToFit(width: Int, height: Int, bitmap: Bitmap): Bitmap {
            // Uses the smaller of the two ratios so the bitmap fits inside the box with its aspect
            // ratio kept. Example: a 100x50 bitmap into 14x14 gives a scale of min(0.14, 0.28) =
            // 0.14, so the result is 14x7.
            val scale = (width.toFloat() / bitmap.width).coerceAtMost(height.toFloat() / bitmap.height)
            return Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * scale).roundToInt(),
                (bitmap.height * scale).roundToInt(),
                true
            )
        }
    }
}
