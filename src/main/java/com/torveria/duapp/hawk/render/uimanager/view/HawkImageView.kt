/*
 * An image view built on the image loader view that copies rendering props (blur, border colour
 * and width, per-corner radii, fade duration, loop count, cache key prefix) onto the loader's
 * options object. The four corner radii are held in public fields so that each single-corner
 * setter can pass all four to options.setCorners in one call. The ComponentHost accessors store
 * and return the rendering component bound to this view. Attachment and every draw pass are logged
 * with the view id.
 */
package com.torveria.duapp.hawk.render.uimanager.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.RectF
import android.util.AttributeSet
import com.torveria.duapp.hawk.render.CanvasDrawer
import com.torveria.duapp.hawk.render.view.ComponentHost
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import app.event.RenderComponentBase
import action.AppLogBridge

/**
 * HawkImageView 继承自 DuImageLoaderView，用于渲染图片
 */
class HawkImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DuImageLoaderView(context, attrs, defStyleAttr), ComponentHost {
    /**
     * The last radius set for each corner is kept here, so a corner never set is sent to
     * setCorners as 0.
     */
    @JvmField var borderRadiusLeftTop: Float = 0f
    @JvmField var borderRadiusRightTop: Float = 0f
    @JvmField var borderRadiusLeftBottom: Float = 0f
    @JvmField var borderRadiusRightBottom: Float = 0f
    private var componentInstance: RenderComponentBase<*, *>? = null
    override fun getComponentInstance(): RenderComponentBase<*, *>? = componentInstance
    override fun setComponentInstance(hwViewHost: RenderComponentBase<*, *>?) {
        componentInstance = hwViewHost
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLogBridge.logInfo("HWImageComponentInstance", "onAttachedToWindow $id")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        AppLogBridge.logInfo("HWImageComponentInstance", "onDraw $id")
    }

    fun setAlt(alt: String) {

    }

    fun setBlur(blur: Int) {
        options.blurRadius = blur
    }

    fun setBorderColor(borderColor: Int) {
        options.controller.setBorderColor(borderColor)
    }

    fun setBorderColorRgba(rgba: Float, alpha: Float, edge: Int) {
        // Alpha is shifted into the top byte and ORed with the integer part of rgba; for example,
        // alpha 255 and rgba 16711680 (0xFF0000) give 0xFFFF0000.
        options.controller.setBorderColor(alpha.toInt() shl 24 or rgba.toInt())
    }

    fun setBorderRadius(radius: Float, corner: Int) {
        // Corner codes are 0 bottom-left, 1 top-left, 2 top-right and 3 bottom-right; any other
        // code leaves every radius unchanged.
        when (corner) {
            0 -> setBorderRadiusLeftBottom(radius)
            1 -> setBorderRadiusLeftTop(radius)
            2 -> setBorderRadiusRightTop(radius)
            3 -> setBorderRadiusRightBottom(radius)
        }
    }

    fun setBorderRadiusLeftBottom(radius: Float) {
        borderRadiusLeftBottom = radius

        // setCorners takes left-top, right-top, left-bottom, right-bottom in that order, whichever
        // corner was just changed.
        options.setCorners(
            borderRadiusLeftTop,
            borderRadiusRightTop,
            borderRadiusLeftBottom,
            borderRadiusRightBottom
        )
    }

    fun setBorderRadiusLeftTop(radius: Float) {
        borderRadiusLeftTop = radius

        options.setCorners(
            borderRadiusLeftTop,
            borderRadiusRightTop,
            borderRadiusLeftBottom,
            borderRadiusRightBottom
        )
    }

    fun setBorderRadiusRightBottom(radius: Float) {
        borderRadiusRightBottom = radius

        options.setCorners(
            borderRadiusLeftTop,
            borderRadiusRightTop,
            borderRadiusLeftBottom,
            borderRadiusRightBottom
        )
    }

    fun setBorderRadiusRightTop(radius: Float) {
        borderRadiusRightTop = radius

        options.setCorners(
            borderRadiusLeftTop,
            borderRadiusRightTop,
            borderRadiusLeftBottom,
            borderRadiusRightBottom
        )
    }

    fun setBorderWidth(borderWidth: Float) {
        options.borderWidth = borderWidth
    }

    fun setContentRect(contentRect: RectF) {

    }

    fun setFadeDuration(fadeDuration: Int) {
        options.setFadeDuration(fadeDuration)
    }

    fun setLinearGradient(linearGradient: LinearGradient) {

    }

    fun setLoopCount(loopCount: Int) {
        // Both branches restart currentLoop at 0, so every call replays from the first loop.
        if (loopCount == 0) {
            options.loopCount = 0
            options.currentLoop = 0
        } else {
            options.loopCount = loopCount
            options.currentLoop = 0
        }
    }

    fun setRepeat(repeatMode: Int) {

    }

    override fun bindDrawHook(drawHook: CanvasDrawer) {

    }

    fun setTemplateName(templateName: String) {
        // An empty name keeps the current cacheKeyPrefix instead of clearing it.
        if (templateName.isNotEmpty()) {
            options.cacheKeyPrefix = templateName
        }
    }
}
