/*
 * A button view built from a DSL config. At construction it sets text size and weight, then builds
 * per-state background shapes from the config's colors, borders and corners, and a matching text
 * color list. If images are configured, it loads one per state and replaces the background with
 * them, then applies the config's initial state. Later, each test call stores the bound params,
 * resolves the route URL and state string against them, and updates the text, state flags and
 * visibility. A click reads the params and URL that the last test call stored to navigate and to
 * track the click.
 */
package com.torveria.duapp.modules.du_yogalayout_common.view.dslview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import ui.color.ColorParser
import com.torveria.duapp.common.dialog.DuCommonDialog
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.du_finance_dsl_base.model.DataPath
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel
import com.torveria.duapp.libs.du_finance_dsl_base.model.LayoutConfig
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.du_yogalayout_common.DslModelListener
import com.torveria.duapp.modules.du_yogalayout_common.DslViewUtils
import com.torveria.duapp.modules.du_yogalayout_common.model.ButtonConfig
import coroutine.CoroutineContextFactory
import dsl.view.DslPredicate
import drawable.DrawableStates
import drawable.ShapeBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.log2.AppLogger
import app.display.ScreenUtils

/**
 * The lint check is suppressed because the view has only this constructor, with no (Context,
 * AttributeSet) form, so it can be created from code but not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class DslButton(
    context: Context,
    val dataPath: DataPath?,
    private val buttonConfig: ButtonConfig,
    val layoutConfig: LayoutConfig?,
    val iUpdate: DslModelListener?
) : AppCompatTextView(context), DslPredicate, IDslNavigateFunc {

    /**
     * Set in test only when dataPath.actionRouter is non-empty; if test ran with null params it
     * becomes null. When it is non-empty at click time, navigation uses this URL instead of the
     * click event name.
     */
    private var actionRouterUrl: String? = null
    /**
     * The last map passed to test, read later by the click handler; it stays null until the first
     * test call, so an earlier click navigates with null params.
     */
    private var params: Map<*, *>? = null
    /**
     * The last applied state string, which lets applyState skip a state that is already showing.
     */
    private var currentState: String? = null

    /**
     * The string values are matched exactly against state strings from the config or from the
     * resolved dataPath.state.
     */
    enum class ButtonState(val state: String) {
        NORMAL("normal"),
        SELECTED("selected"),
        HIGHLIGHTED("highlighted"),
        DISABLED("disabled")
    }

    init {
        // The main dispatcher means the image-loading coroutine below resumes on the UI thread,
        // where assigning the background is allowed.
        val scope = CoroutineScope(Dispatchers.Main + CoroutineContextFactory.create())

        // 设置点击事件
        dataPath?.clickEvent?.let { clickEvent ->
            setDefaultClickListener {

                // With a resolved route, the click event name minus a leading "$" is a key into
                // params, and only the nested map found there goes along as click info. For
                // example, "$buy" reads params["buy"], and a value that is not a Map becomes null.
                if (!actionRouterUrl.isNullOrEmpty()) {
                    val paramsVal = params?.let { params ->
                        params[if (clickEvent.startsWith("$")) clickEvent.substring(1) else clickEvent] as? Map<*, *>
                    }
                    navigateList(context, paramsVal, actionRouterUrl ?: "")
                } else {
                    // Without a route, the whole params map is passed, with the stripped event
                    // name as the target.
                    navigateList(
                        context,
                        params,
                        if (clickEvent.startsWith("$")) clickEvent.substring(1) else clickEvent
                    )
                }

                // This runs after navigation. A clickTrack value that is not a Map is cast to
                // null, and the current params are passed with it.
                dataPath?.clickTrack?.let { track ->
                    trackClick(track as? Map<*, *>, params)
                }
            }
        }

        gravity = Gravity.CENTER
        // fontSize is required here: if it is null, the !! throws during construction.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonConfig.fontSize!!.toFloat())
        // "bold" switches to the bold typeface, "medium" fakes bold strokes on the paint, and any
        // other value keeps the default face.
        buttonConfig.fontWeight.let { fontWeight ->
            if (fontWeight.isNotEmpty()) {
                when (fontWeight) {
                    "bold" -> setTypeface(Typeface.DEFAULT_BOLD)
                    "medium" -> paint.isFakeBoldText = true
                    else -> {
                    }
                }
            }
        }

        // 处理背景色
        val drawableStates = DrawableStates()

        // The same recipe repeats for all four states: a solid fill from bgColor, a stroke from
        // the matching boardColor and boardWidth, and corners from rectCorner and cornerRadius,
        // stored in drawableStates. cornerRadius is required by !! inside each block.
        ColorParser.parseColorSafely(buttonConfig.bgColor?.selected) { colorInt ->
            val shapeBuilder = ShapeBuilder()
            shapeBuilder.solidColor = colorInt

            // 处理描边
            buttonConfig.boardColor?.selected
                ?.takeIf { colorStr -> colorStr.isNotEmpty() }
                ?.let { colorStr ->
                    try {
                        // The color is parsed before the width is set, so an invalid border string
                        // leaves the shape with neither stroke width nor color; it is only logged.
                        // boardWidth is required (in dp) once a border color parses.
                        val storkColor = Color.parseColor(colorStr)
                        shapeBuilder.strokeWidth = ScreenUtils.dpToPx(buttonConfig.boardWidth!!.toFloat())
                        shapeBuilder.strokeColor = storkColor
                    } catch (e: IllegalArgumentException) {
                        AppLogger.info("颜色解析失败: $colorStr")
                    }
                }

            // 处理圆角
            YogaViewUtils.applyCornerRadius(
                shapeBuilder,
                buttonConfig.rectCorner,
                buttonConfig.cornerRadius!!.toInt()
            )

            drawableStates.selected = shapeBuilder.build()

        }

        // Same recipe for the normal state, which ends up as the fallback entry of the list below.
        ColorParser.parseColorSafely(buttonConfig.bgColor?.normal) { colorInt ->
            val shapeBuilder = ShapeBuilder()
            shapeBuilder.solidColor = colorInt

            // 处理描边
            buttonConfig.boardColor?.normal
                ?.takeIf { colorStr -> colorStr.isNotEmpty() }
                ?.let { colorStr ->
                    try {
                        val storkColor = Color.parseColor(colorStr)
                        shapeBuilder.strokeWidth = ScreenUtils.dpToPx(buttonConfig.boardWidth!!.toFloat())
                        shapeBuilder.strokeColor = storkColor
                    } catch (e: IllegalArgumentException) {
                        AppLogger.info("颜色解析失败: $colorStr")
                    }
                }

            // 处理圆角
            YogaViewUtils.applyCornerRadius(
                shapeBuilder,
                buttonConfig.rectCorner,
                buttonConfig.cornerRadius!!.toInt()
            )

            drawableStates.normal = shapeBuilder.build()
        }

        // Same recipe for the disabled state.
        ColorParser.parseColorSafely(buttonConfig.bgColor?.disabled) { colorInt ->
            val shapeBuilder = ShapeBuilder()
            shapeBuilder.solidColor = colorInt
            // 处理描边
            buttonConfig.boardColor?.disabled
                ?.takeIf { colorStr -> colorStr.isNotEmpty() }
                ?.let { colorStr ->
                    try {
                        val storkColor = Color.parseColor(colorStr)
                        shapeBuilder.strokeWidth = ScreenUtils.dpToPx(buttonConfig.boardWidth!!.toFloat())
                        shapeBuilder.strokeColor = storkColor
                    } catch (e: IllegalArgumentException) {
                        AppLogger.info("颜色解析失败: $colorStr")
                    }
                }

            // 处理圆角
            YogaViewUtils.applyCornerRadius(
                shapeBuilder,
                buttonConfig.rectCorner,
                buttonConfig.cornerRadius!!.toInt()
            )

            drawableStates.disabled = shapeBuilder.build()
        }

        // The highlighted config colors are stored under pressed, because the list below maps
        // highlighted to the pressed touch state.
        ColorParser.parseColorSafely(buttonConfig.bgColor?.highlighted) { colorInt ->
            val shapeBuilder = ShapeBuilder()
            shapeBuilder.solidColor = colorInt
            // 处理描边
            buttonConfig.boardColor?.highlighted
                ?.takeIf { colorStr -> colorStr.isNotEmpty() }
                ?.let { colorStr ->
                    try {
                        val storkColor = Color.parseColor(colorStr)
                        shapeBuilder.strokeWidth = ScreenUtils.dpToPx(buttonConfig.boardWidth!!.toFloat())
                        shapeBuilder.strokeColor = storkColor
                    } catch (e: IllegalArgumentException) {
                        AppLogger.info("颜色解析失败: $colorStr")
                    }
                }

            // 处理圆角
            YogaViewUtils.applyCornerRadius(
                shapeBuilder,
                buttonConfig.rectCorner,
                buttonConfig.cornerRadius!!.toInt()
            )

            drawableStates.pressed = shapeBuilder.build()

        }

        val highlightedDrawable = drawableStates.pressed
        val selectedDrawable = drawableStates.selected
        val disabledDrawable = drawableStates.disabled
        val normalDrawable = drawableStates.normal

        // StateListDrawable uses the first entry whose spec matches, so the order here sets
        // priority. A selected and pressed button shows the highlighted shape, and a selected but
        // disabled one shows the selected shape.
        val stateListDrawable = StateListDrawable().apply {
            highlightedDrawable?.let { drawable ->
                addState(
                    intArrayOf(android.R.attr.state_pressed),
                    drawable
                )
            }
            selectedDrawable?.let { drawable ->
                addState(
                    intArrayOf(android.R.attr.state_selected),
                    drawable
                )
            }
            disabledDrawable?.let { drawable ->
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    drawable
                )
            }
            // A spec holding only 0 matches any state, so the normal shape acts as the fallback
            // and has to be added last.
            normalDrawable?.let { drawable -> addState(intArrayOf(0), drawable) }
        }

        // 设置背景
        background = stateListDrawable

        // 异步加载图片
        buttonConfig.image?.let {
            // The four loads run concurrently and are awaited before anything is built. The
            // resulting image list then replaces the color background set above; states whose
            // image failed or had no URL get no entry.
            scope.launch {
                val selected =
                    async { buttonConfig.image?.selected?.let { loadBitmap(this@DslButton, it) } }
                val highlighted =
                    async { buttonConfig.image?.highlighted?.let { loadBitmap(this@DslButton, it) } }
                val disabled =
                    async { buttonConfig.image?.disabled?.let { loadBitmap(this@DslButton, it) } }
                val normal =
                    async { buttonConfig.image?.normal?.let { loadBitmap(this@DslButton, it) } }
                val selectedIcon = selected.await()
                val highlightedIcon = highlighted.await()
                val disabledIcon = disabled.await()
                val normalIcon = normal.await()

                // Same priority order as the color background: pressed, then selected, then
                // disabled, then a catch-all normal.
                val stateListDrawable = StateListDrawable().apply {
                    highlightedIcon?.let { drawable ->
                        addState(
                            intArrayOf(android.R.attr.state_pressed),
                            drawable
                        )
                    }
                    selectedIcon?.let { drawable ->
                        addState(
                            intArrayOf(android.R.attr.state_selected),
                            drawable
                        )
                    }
                    disabledIcon?.let { drawable ->
                        addState(
                            intArrayOf(-android.R.attr.state_enabled),
                            drawable
                        )
                    }
                    normalIcon?.let { drawable -> addState(intArrayOf(0), drawable) }
                }
                // 设置背景
                background = stateListDrawable
            }
        }


        // Text colors are added in the order pressed, disabled, selected, normal. Disabled comes
        // before selected here, unlike the backgrounds, so a selected and disabled button gets the
        // disabled text color on the selected background.
        if (buttonConfig.titleColor != null) {
            val states = mutableListOf<IntArray>()
            val colors = mutableListOf<Int>()

            ColorParser.parseColorSafely(buttonConfig.titleColor?.highlighted) { pressedColor ->
                states.add(intArrayOf(android.R.attr.state_pressed))
                colors.add(pressedColor)
            }
            ColorParser.parseColorSafely(buttonConfig.titleColor?.disabled) { disabledColor ->
                states.add(intArrayOf(-android.R.attr.state_enabled))
                colors.add(disabledColor)
            }
            ColorParser.parseColorSafely(buttonConfig.titleColor?.selected) { selectedColor ->
                states.add(intArrayOf(android.R.attr.state_selected))
                colors.add(selectedColor)
            }
            ColorParser.parseColorSafely(buttonConfig.titleColor?.normal) { normalColor ->
                states.add(intArrayOf())
                colors.add(normalColor)
            }

            // If no title color parses, the view keeps its default text color.
            if (states.isNotEmpty() && colors.isNotEmpty()) {
                setTextColor(ColorStateList(states.toTypedArray(), colors.toIntArray()))
            }
        }

        // The initial state is applied last, so its text and selected/enabled flags act on a fully
        // built view.
        applyState(buttonConfig.state)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Returns null at once for an empty URL. Otherwise it suspends until the image loader
         * calls back, resuming with a BitmapDrawable on success or null on failure.
         */
        private suspend fun loadBitmap(dslButton: DslButton, url: String?): BitmapDrawable? {
            return if (url.isNullOrEmpty()) {
                null
            } else {
                suspendCancellableCoroutine { continuation ->
                    val width = dslButton.layoutConfig?.yogaWidth()?.let { ScreenUtils.dpToPx(it) } ?: 0
                    val height = dslButton.layoutConfig?.yogaHeight()?.let { ScreenUtils.dpToPx(it) } ?: 0
                    val duRequestOptions = DuImage.createOptions(url)
                    duRequestOptions.size = ImageSize(width, height)
                    duRequestOptions.bitmapCallback = {
                        val bitmapDrawable = BitmapDrawable(dslButton.context.resources, it)
                        continuation.resume(bitmapDrawable)
                    }
                    duRequestOptions.failureCallback = {
                        continuation.resume(null)
                    }
                    duRequestOptions.load()
                }
            }
        }
    }

    /**
     * Hands back the listener supplied at construction.
     */
    override fun getDslView(): DslModelListener? {
        return iUpdate
    }

    /**
     * Called with each new params map; it always returns false. It stores params for later clicks,
     * resolves the route, then applies state and visibility.
     */
    override fun test(params: Map<*, *>?): Boolean {
        this.params = params
        // When dataPath has no actionRouter, actionRouterUrl is not touched and keeps its earlier
        // value.
        if (!dataPath?.actionRouter.isNullOrEmpty()) {
            actionRouterUrl = params?.let { params ->
                DslViewUtils.resolveVariable(
                    dataPath?.actionRouter,
                    params
                )
            }
        }

        // Null params give a null state, which applyState ignores, so the previous state stays in
        // place.
        val state: String? =
            params?.let { DslViewUtils.resolveVariable(dataPath?.state, it) }
        applyState(state)

        YogaViewUtils.applyVisibility(this, dataPath, params)

        return false
    }

    /**
     * Sets the title for the state, then the selected/enabled flags. An unrecognized non-empty
     * state string clears the text and leaves both flags as they were.
     */
    private fun applyState(state: String?) {
        if (state.isNullOrEmpty()) {
            return
        }

        // This guard means repeated test calls with the same state neither reset the text nor
        // touch the flags.
        if (currentState == state) {
            return
        }

        currentState = state

        val text = when {
            state == ButtonState.NORMAL.state -> buttonConfig.title?.normal
            state == ButtonState.HIGHLIGHTED.state -> buttonConfig.title?.highlighted
            state == ButtonState.SELECTED.state -> buttonConfig.title?.selected
            state == ButtonState.DISABLED.state -> buttonConfig.title?.disabled
            else -> ""
        } ?: ""

        setText(text)

        // 根据状态设置其他属性
        when (state) {
            // Highlighted is treated like normal for the flags; the pressed look comes from the
            // touch state, not from a flag set here.
            ButtonState.NORMAL.state, ButtonState.HIGHLIGHTED.state -> {
                isSelected = false
                isEnabled = true
            }

            ButtonState.SELECTED.state -> {
                isSelected = true
                isEnabled = true
            }

            ButtonState.DISABLED.state -> {
                isSelected = false
                isEnabled = false
            }
        }
    }

    /**
     * Passes straight through to the IDslNavigateFunc default implementation.
     */
    override fun navigateTo(
        context: Context,
        clickInfo: Map<*, *>?,
        actionRouter: (() -> DslModel?)?
    ) {
        super<IDslNavigateFunc>.navigateTo(context, clickInfo, actionRouter)
    }

    override fun showAlertDialog(
        dismissBusType: FragmentActivity,
        dslModel: Map<*, *>?,
        cancelEvent: ((Map<*, *>?) -> Unit)?,
        confirmEvent: ((Map<*, *>?) -> Unit)?,
        checkEvent: ((Map<*, *>?) -> Unit)?
    ): DuCommonDialog? {
        throw NullPointerException()
    }

}
