package com.torveria.duapp.common.component.module

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.display.ScreenUtils

// The rows that ModuleAdapterDelegate registers for every module adapter, one per common model.

private fun View.applyHeight(height: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    params.height = height
    layoutParams = params
}

/** A full-width bar of the model's height and colour between sections. */
class ModuleSeparatorBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs), ValueObserver<ModuleSeparatorBarModel> {
    override fun update(value: ModuleSeparatorBarModel) {
        setBackgroundColor(value.color)
        applyHeight(value.height)
    }
}

/** The separator bar whose model also names a background image; it shows the model's colour. */
class ModuleSeparatorBarWithImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs), ValueObserver<ModuleSeparatorBarWithImageModel> {
    override fun update(value: ModuleSeparatorBarWithImageModel) {
        setBackgroundColor(value.color)
        applyHeight(value.height)
    }
}

/** A zero-height marker: group positions restart after it (see ModuleAdapterDelegate). */
class ModuleGroupSectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs), ValueObserver<ModuleGroupSectionModel> {
    override fun update(value: ModuleGroupSectionModel) {
        applyHeight(0)
    }
}

/** The empty-content row: an image, a hint and an optional button that runs the model's click. */
class ModuleEmptyContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ValueObserver<ModuleEmptyContentModel> {
    private val imageView = ImageView(context)
    private val hintView = TextView(context)
    private val button = Button(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        hintView.gravity = Gravity.CENTER
        hintView.setTextColor(Color.GRAY)
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(hintView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = ScreenUtils.dpToPx(12)
        })
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = ScreenUtils.dpToPx(16)
        })
    }

    override fun update(value: ModuleEmptyContentModel) {
        setBackgroundColor(value.backgroundColor)
        setPadding(value.paddingHorizontal, value.paddingTop, value.paddingHorizontal, value.paddingBottom)
        imageView.visibility = if (value.imageRes != 0) VISIBLE else GONE
        if (value.imageRes != 0) imageView.setImageResource(value.imageRes)
        hintView.maxLines = value.hintMaxLine
        hintView.text = value.hint
        hintView.visibility = if (value.hint.isNullOrEmpty()) GONE else VISIBLE
        button.text = value.buttonText
        button.visibility = if (value.buttonText.isNullOrEmpty()) GONE else VISIBLE
        button.setOnClickListener { value.buttonClick?.invoke() }
        applyHeight(if (value.matchParent) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

/** The loading row: a spinner below the model's top padding. */
class ModuleLoadingContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ValueObserver<ModuleLoadingContentModel> {
    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.CENTER_HORIZONTAL))
    }

    override fun update(value: ModuleLoadingContentModel) {
        setPadding(0, value.paddingTop, 0, 0)
    }
}
