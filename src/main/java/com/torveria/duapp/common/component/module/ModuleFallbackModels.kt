package com.torveria.duapp.common.component.module

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.display.ScreenUtils

/** Model of the view type that a release build shows for an item whose class is not registered. */
class ModuleInvalidReleaseModel

/** Model of the view type that a debug build shows for an item whose class is not registered. */
class ModuleInvalidDebugModel

/** Model of the "no more" tip row that the delegate registers for every module adapter. */
class MallNoMoreTipModel

/** Model of the loading row that the delegate registers for every module adapter. */
data class ModuleLoadingContentModel(
    val paddingTop: Int = ScreenUtils.dpToPx(100),
    val tag: Any? = null
)

/** Release fallback: an empty row of no height, so an unknown item takes no room. */
class ModuleInvalidReleaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs), ValueObserver<ModuleInvalidReleaseModel> {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0)
    }

    override fun update(value: ModuleInvalidReleaseModel?) {
    }
}

/** Debug fallback: a red row that names the problem, so an unregistered model is seen. */
class ModuleInvalidDebugView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs), ValueObserver<ModuleInvalidDebugModel> {
    init {
        val padding = ScreenUtils.dpToPx(12)
        setPadding(padding, padding, padding, padding)
        gravity = Gravity.CENTER
        setBackgroundColor(Color.RED)
        setTextColor(Color.WHITE)
        text = "ModuleAdapter: model not registered"
    }

    override fun update(value: ModuleInvalidDebugModel?) {
    }
}
