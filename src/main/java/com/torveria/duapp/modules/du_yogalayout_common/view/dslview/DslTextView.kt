/*
 * Renders a text node as a TextView. Construction applies the static style from TextViewConfig:
 * click navigation, a shaped background with an optional border, line count, alignment,
 * ellipsizing, weight and a custom font. Each test call binds a data map to the text, color, size
 * and visibility. The map from the latest test call is stored in dataMap, and the click listener
 * passes it to navigation and tracking, so a click before the first test call sends null. Text
 * bound to a cashPopTitle path gets extra badge formatting after visibility is applied.
 */
package com.torveria.duapp.modules.du_yogalayout_common.view.dslview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.torveria.duapp.common.extension.isEmptyValue
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.StringUtils
import com.torveria.duapp.libs.du_finance_dsl_base.model.DataPath
import com.torveria.duapp.libs.du_finance_dsl_base.model.LayoutConfig
import com.torveria.duapp.modules.du_yogalayout_common.DslModelListener
import com.torveria.duapp.modules.du_yogalayout_common.DslViewUtils
import com.torveria.duapp.modules.du_yogalayout_common.model.TextViewConfig
import app.display.dp2px
import drawable.ShapeBuilder
import dsl.view.DslPredicate
import app.font.TypefaceLoader
import app.log2.AppLogger

class DslTextView(
    context: Context,
    val dataPath: DataPath?,
    val config: TextViewConfig,
    val layoutConfig: LayoutConfig?,
    val iUpdate: DslModelListener?
) : AppCompatTextView(context), DslPredicate, IDslNavigateFunc {
    /**
     * Last map given to test; read by the click listener when a click happens.
     */
    private var dataMap: Map<*, *>? = null

    init {
        // Only a non-null clickEvent installs a listener, and a leading "$" is stripped, so
        // "$detail" navigates with the path "detail".
        dataPath?.clickEvent?.let { clickEvent ->
            this.setDefaultClickListener {
                // 去掉变量前缀 "$"
                val path = if (clickEvent.startsWith("$")) clickEvent.substring(1) else clickEvent
                navigateList(context, dataMap, path)
                // Tracking runs after navigation and only when clickTrack is set; a clickTrack
                // that is not a Map is passed as null.
                dataPath?.clickTrack?.let { track ->
                    trackClick(track as? Map<*, *>, dataMap)
                }
            }
        }
        val bgColor = config.bgColor
        // The border is applied only inside this lambda, so a borderColor without a valid bgColor
        // draws nothing. A bad borderColor is logged, and the fill is still drawn without a
        // stroke.
        val applyBackground: (Int) -> Unit = { color ->
            val builder = ShapeBuilder()
            val borderColor = config.borderColor
            val applyBorder: (Int) -> Unit = { strokeColor ->
                builder.strokeWidth = config.borderWidth.dp2px()
                builder.strokeColor = strokeColor
            }
            if (!borderColor.isNullOrEmpty()) {
                try {
                    // 解析颜色字符串为整数形式
                    applyBorder(Color.parseColor(borderColor))
                } catch (e: IllegalArgumentException) {
                    // 如果解析失败，处理异常
                    AppLogger.info("颜色解析失败: $borderColor")
                }
            }
            builder.solidColor = color
            YogaViewUtils.applyCornerRadius(
                builder,
                config.rectCorner,
                config.cornerRadius.toInt(),
            )
            setBackground(builder.build())
        }
        if (!bgColor.isNullOrEmpty()) {
            try {
                // 解析颜色字符串为整数形式
                applyBackground(Color.parseColor(bgColor))
            } catch (e: IllegalArgumentException) {
                // 如果解析失败，处理异常
                AppLogger.info("颜色解析失败: $bgColor")
            }
        }
        setIncludeFontPadding(false) // 去除字体上下额外的间距，保证布局准确性

        // 设置行间距
        setLineSpacing(0f, config.lineSpacing.toFloat());

        // 设置最大行数
        when {
            // Zero lifts the line limit; a negative count matches neither branch and leaves the
            // default.
            config.numberOfLines.toInt() == 0 -> setMaxLines(Integer.MAX_VALUE)
            config.numberOfLines.toInt() > 0 -> setMaxLines(config.numberOfLines.toInt())
        }
        if (config.alignment.isNotEmpty()) {
            // Empty or unknown values fall back to centering, so only "left" and "right" change
            // the gravity away from center.
            when (config.alignment) {
                "left" -> {
                    gravity = Gravity.LEFT
                }

                "center" -> {
                    gravity = Gravity.CENTER
                }

                "right" -> {
                    gravity = Gravity.RIGHT
                }

                else -> {
                    gravity = Gravity.CENTER
                }
            }
        } else {
            gravity = Gravity.CENTER
        }
        // 设置行尾溢出模式
        if (config.lineBreakMode.isNotEmpty()) {
            // Only "tail" is handled; any other mode leaves ellipsize unchanged.
            when (config.lineBreakMode) {
                "tail" -> {
                    ellipsize = TextUtils.TruncateAt.END
                }
            }
        }
        if (config.fontWeight.isNotEmpty()) {
            // "bold" swaps the typeface, while "medium" only fakes bold on the paint and keeps the
            // current typeface.
            when (config.fontWeight) {
                "bold" -> setTypeface(Typeface.DEFAULT_BOLD)
                "medium" -> getPaint().setFakeBoldText(true)
            }
        }
        if (config.fontName.isNotEmpty()) {
            val fontUrl = config.fontName + ".ttf"
            val typeface = TypefaceLoader.getInstance(context).getTypeface(fontUrl)
            // The current style is carried over, so a font loaded for fontName "X" from "X.ttf"
            // still renders bold after fontWeight "bold". If the loader returns null, the existing
            // typeface stays.
            var style = Typeface.NORMAL
            if (getTypeface() != null) {
                style = getTypeface().style
            }
            typeface?.let {
                setTypeface(it, style)
            }
        }
    }

    /**
     * With a null map the text is set to null and the color and size steps are skipped. This
     * method always returns false, and the visibility result is not used.
     */
    override fun test(map: Map<*, *>?): Boolean {
        this.dataMap = map
        //更新数值
        this.text =
            map?.let { DslViewUtils.resolveVariable(dataPath?.text, it) }

        //更新颜色
        val textColor = map?.let { DslViewUtils.resolveVariable(config.color, it) }
        val applyTextColor: (Int) -> Unit = {
            setTextColor(it)
        }
        // A color that fails to parse is logged, and the previous text color stays.
        if (!textColor.isNullOrEmpty()) {
            try {
                applyTextColor(Color.parseColor(textColor))
            } catch (e: IllegalArgumentException) {
                AppLogger.info("颜色解析失败: $textColor")
            }
        }
        if (config.fontSize.isNotEmpty() && map != null) {
            val fontSize = config.fontSize
            // 以 "$" 开头时从数据中取值
            val textSize: String = if (fontSize.isNotEmpty()) {
                // A "$" prefix reads the size from the map, so "$size" with {"size": 14} gives
                // 14sp; a missing or empty value skips the size change.
                if (fontSize.startsWith("$")) {
                    val obj = map[fontSize.substring(1)]
                    if (!obj.isEmptyValue()) obj.toString() else ""
                } else {
                    fontSize
                }
            } else {
                ""
            }
            if (textSize.isNotEmpty()) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
            }
        }
        YogaViewUtils.applyVisibility(this, dataPath, map)
        // Runs after applyVisibility, so a view already hidden by the data is left as it is.
        if (dataPath?.text?.contains("cashPopTitle") == true && visibility == View.VISIBLE) {
            val resolveVariable = map?.let {
                DslViewUtils.resolveVariable(dataPath?.text, it)
            } ?: ""
            // Numeric values become a badge: 0 hides it, 1 clears the text, 150 shows "99+" and 5
            // shows "5". A numeric string too large for Int parses to null, counts as 0 and hides
            // the view.
            if (StringUtils.isNumeric(resolveVariable)) {
                val count = resolveVariable.toIntOrNull() ?: 0
                when {
                    count == 0 -> {
                        visibility = View.GONE
                    }

                    count == 1 -> {
                        text = ""
                    }

                    count > 99 -> {
                        text = "99+"
                    }

                    else -> {
                        text = resolveVariable
                    }
                }
                setTextColor(Color.WHITE) // 设置字体颜色为白色

                // This replaces the background built in init, and later non-numeric values do not
                // put that background back.
                val gradientDrawable = GradientDrawable().apply {
                    cornerRadius = 16f.dp2px().toFloat() // 设置圆角半径
                    setStroke(1f.dp2px(), Color.WHITE) // 设置边框宽度和颜色
                    setColor(Color.parseColor("#ff4567")) // 设置背景颜色
                }
                // 应用该 GradientDrawable 作为 TextView 的背景
                background = gradientDrawable
            } else {
                text = resolveVariable
                // Non-numeric text stays visible only when it is 2 or 3 characters long, so "ab"
                // shows and "abcd" is hidden.
                visibility = if (resolveVariable.length in 2..3) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

        }
        return false
    }

    override fun getDslView(): DslModelListener? {
        return iUpdate
    }
}
