/*
 * Builds a shape background and state-driven text colors for a text view from XML styled
 * attributes. The init block reads every supported attribute into a single attributes object and
 * hands that same object first to the shape helper, then to the text color helper. Before the text
 * colors are first drawn, it may fill in a missing normal color from the view's own text colors.
 * On each attach, the background is refreshed and the host Activity is looked up again. The text
 * colors are refreshed only when that Activity's enabled flag has changed. Configuration changes
 * are passed to an optional callback.
 */
package com.torveria.duapp.libs.darktheme.darkview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.callback.Enableable
import shapeview.DefaultShapeAttributes
import shapeview.ShapeTextColorHelper
import shapeview.ShapeViewHelper
import app.textcolor.TextColorAttrs

/**
 * @desc 内置了暗黑模式处理的 [TextView]
 */
open class DarkThemeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Called after the superclass handles each configuration change. When it is null, a
     * configuration change does nothing extra.
     */
    var onConfigurationChangedInvoke: ((Configuration?) -> Unit)? = null

    /**
     * Both helpers are created with this view as property initializers. They are declared above
     * the init block, so they already exist when the init block configures them.
     */
    val shapeViewHelper = ShapeViewHelper(this)
    val shapeTextColorHelper = ShapeTextColorHelper(this)

    init {
        // This one object is given to both helpers, so the background and the text colors read the
        // same parsed values.
        val attributes: TextColorAttrs = DefaultShapeAttributes(0)
        // The integers passed to getInt, getColorStateList and the other getters below are
        // positions in this array, not attribute ids. Inserting, removing or reordering an entry
        // shifts every index after it. The default style resource is 0, so only the XML attributes
        // and the defStyleAttr theme attribute are consulted.
        context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939,
                2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948,
                2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130970031, 2130970032, 2130970033,
                2130970034, 2130970035, 2130970036, 2130970037, 2130970038, 2130970039, 2130970040, 2130970041,
                2130970042, 2130970043, 2130970044, 2130970045, 2130970046, 2130970047, 2130970048, 2130970049,
                2130970050, 2130970051, 2130970052, 2130970053, 2130970054, 2130970055, 2130970056, 2130970057,
                2130970058, 2130970059, 2130970060, 2130970061, 2130970062, 2130970063, 2130970064, 2130970065,
                2130970066, 2130970067, 2130970068, 2130970069, 2130970070, 2130970071, 2130970302, 2130970303,
                2130970304, 2130970305, 2130970306, 2130970307
            ),
            defStyleAttr,
            0
        ).apply {
            attributes.mode = getInt(58, 0)
            attributes.strokeColor = getColorStateList(43)
            attributes.solidColor = getColorStateList(48)
            // When no pressed stroke color is given, a fixed fallback color is used, so this field
            // is never null after parsing.
            attributes.pressedStrokeColor = getColorStateList(27) ?: ColorStateList.valueOf(Color.parseColor("#CCCCCC"))
            attributes.pressedSolidColor = getColorStateList(53)
            attributes.disabledSolidColor = getColorStateList(32)
            attributes.shapeType = getDimensionPixelSize(59, 0)
            attributes.strokeWidth = getDimension(26, 0f)
            attributes.cornerRadius = getDimension(25, 0f)
            attributes.gradientStartColor = getColorStateList(47)
            attributes.gradientCenterColor = getColorStateList(52)
            attributes.gradientEndColor = getColorStateList(31)
            attributes.gradientColor = getColorStateList(57)
            attributes.backgroundColor = getColorStateList(36)
            attributes.topLeftRadius = getDimension(22, 0f)
            attributes.topRightRadius = getDimension(23, 0f)
            attributes.bottomLeftRadius = getDimension(24, 0f)
            attributes.bottomRightRadius = getDimension(20, 0f)
            attributes.gradientAngle = getDimension(21, 0f)

            // 处理颜色数组资源
            val resIdColorsArray = getResourceId(44, 0)
            // getResourceId returns 0 when the attribute is absent. The int array is loaded only
            // for a real reference; otherwise the field keeps whatever DefaultShapeAttributes
            // starts with.
            if (resIdColorsArray != 0) {
                attributes.colorsArray = resources.getIntArray(resIdColorsArray)
            }

            val resIdPressedColorsArray = getResourceId(49, 0)
            if (resIdPressedColorsArray != 0) {
                attributes.pressedColorsArray = resources.getIntArray(resIdPressedColorsArray)
            }

            val resIdDisabledColorsArray = getResourceId(28, 0)
            if (resIdDisabledColorsArray != 0) {
                attributes.disabledColorsArray = resources.getIntArray(resIdDisabledColorsArray)
            }

            val resIdSelectedColorsArray = getResourceId(54, 0)
            if (resIdSelectedColorsArray != 0) {
                attributes.selectedColorsArray = resources.getIntArray(resIdSelectedColorsArray)
            }

            val resIdFocusedColorsArray = getResourceId(33, 0)
            if (resIdFocusedColorsArray != 0) {
                attributes.focusedColorsArray = resources.getIntArray(resIdFocusedColorsArray)
            }

            // 起止两个颜色都设置时，覆盖对应的颜色数组
            val colorsStartColor = getColorStateList(46)
            val colorsEndColor = getColorStateList(45)
            val pressedStartColor = getColorStateList(51)
            val pressedEndColor = getColorStateList(50)
            val disabledStartColor = getColorStateList(30)
            val disabledEndColor = getColorStateList(29)
            val selectedStartColor = getColorStateList(56)
            val selectedEndColor = getColorStateList(55)
            val focusedStartColor = getColorStateList(35)
            val focusedEndColor = getColorStateList(34)

            // A start/end pair replaces any array loaded above, and only when both are set. Only
            // each list's defaultColor is kept. For example, start=#FF0000 and end=#0000FF give
            // [0xFFFF0000, 0xFF0000FF], replacing a five-color resource array, and any per-state
            // colors in those lists are dropped.
            if (colorsStartColor != null && colorsEndColor != null) {
                attributes.colorsArray = intArrayOf(colorsStartColor.defaultColor, colorsEndColor.defaultColor)
            }
            if (pressedStartColor != null && pressedEndColor != null) {
                attributes.pressedColorsArray = intArrayOf(pressedStartColor.defaultColor, pressedEndColor.defaultColor)
            }
            if (disabledStartColor != null && disabledEndColor != null) {
                attributes.disabledColorsArray = intArrayOf(disabledStartColor.defaultColor, disabledEndColor.defaultColor)
            }
            if (selectedStartColor != null && selectedEndColor != null) {
                attributes.selectedColorsArray = intArrayOf(selectedStartColor.defaultColor, selectedEndColor.defaultColor)
            }
            if (focusedStartColor != null && focusedEndColor != null) {
                attributes.focusedColorsArray = intArrayOf(focusedStartColor.defaultColor, focusedEndColor.defaultColor)
            }

            // 梯度相关属性
            attributes.gradientType = getInt(39, 0)
            attributes.gradientOrientation = getInt(41, 0)
            attributes.centerX = getDimension(37, 0f)
            attributes.centerY = getDimension(38, 0f)
            getDimension(40, 0f)
            attributes.useGradient = getBoolean(42, false)

            // 状态监听相关属性
            attributes.enabled = getBoolean(60, true)
            attributes.stateListEnabled = getBoolean(66, false)

            // 状态颜色属性
            attributes.normalColor = getColorStateList(63)
            attributes.pressedColor = getColorStateList(64)
            attributes.disabledColor = getColorStateList(61)
            attributes.selectedColor = getColorStateList(65)
            attributes.focusedColor = getColorStateList(62)

            // 以下属性读取后未使用
            getBoolean(0, false)
            getColorStateList(7)
            getColorStateList(13)
            getColorStateList(1)
            getColorStateList(16)
            getColorStateList(4)
            getColorStateList(11)
            getColorStateList(14)
            getColorStateList(2)
            getColorStateList(17)
            getColorStateList(5)
            val resIdUnusedColorsArray = getResourceId(8, 0)
            if (resIdUnusedColorsArray != 0) {
                resources.getIntArray(resIdUnusedColorsArray)
            }
            val unusedStartColor = getColorStateList(10)
            val unusedEndColor = getColorStateList(9)
            if (unusedStartColor != null && unusedEndColor != null) {
                unusedStartColor.defaultColor
                unusedEndColor.defaultColor
            }
            getBoolean(19, false)
            getColorStateList(12)
            getColorStateList(15)
            getColorStateList(3)
            getColorStateList(18)
            getColorStateList(6)
            recycle()
        }
        // The attributes must be assigned before setup(), because setup works from the attributes
        // held by the helper.
        shapeViewHelper.attributes = attributes
        shapeViewHelper.setup()

        // 为 TextView 的文本颜色效果也进行同样的初始化
        shapeTextColorHelper.textColorAttrs = attributes

        // 如果启用了状态颜色但没有设置normalColor，则默认使用TextView的原始文本颜色
        if (attributes.stateListEnabled && attributes.normalColor == null) {
            // The superclass constructor has already applied android:textColor, so textColors
            // holds the XML or theme text colors here. This fallback must run before refresh() at
            // the line below, or the first draw would have no normal color.
            attributes.normalColor = textColors
        }

        shapeTextColorHelper.refresh()
    }

    /**
     * The method is final so subclasses cannot skip this refresh. It runs on every attach,
     * including re-attaching after removal.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shapeViewHelper.refresh()
        val helper = shapeTextColorHelper
        // 沿 ContextWrapper 链向上查找宿主 Activity
        var context: Context? = helper.textView.context
        var activity: Activity? = null
        while (context != null) {
            if (context is Activity) {
                activity = context
                break
            }
            if (context !is ContextWrapper) {
                break
            }
            context = context.baseContext
        }
        // The result is false when there is no Activity or when the Activity does not implement
        // Enableable. isEnabled() is called only when the type check passes.
        val activityEnabled = activity is Enableable && activity.isEnabled()
        // The cached flag is compared first, so repeated attaches under the same Activity state do
        // not trigger a text color refresh.
        if (helper.activityEnabled != activityEnabled) {
            helper.activityEnabled = activityEnabled
            helper.refresh()
        }
    }

    /**
     * The method is final, so this is the only place the callback is fired.
     */
    final override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        onConfigurationChangedInvoke?.invoke(newConfig)
    }
}
