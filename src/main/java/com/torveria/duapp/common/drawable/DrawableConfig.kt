package com.torveria.duapp.common.drawable

import android.app.Application
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared placeholders and error drawables of image views, with the caches that let views share
 * them, and the screen size the app start records.
 */
object DrawableConfig {
    @JvmField
    var application: Application? = null

    @JvmField
    var screenWidth: Int = 0

    @JvmField
    var screenHeight: Int = 0

    @JvmField
    val cacheEnabled = AtomicBoolean(true)

    @JvmField
    val cache = DuDrawableCache()

    @JvmField
    val drawableCache = cache

    @JvmField
    val errorDrawableCache = DuDrawableCache()

    /** The plain placeholder (no mark). */
    @JvmField
    val defaultConfig = DrawableOptions()

    @JvmOverloads
    fun createPlaceholder(color: Int = DrawableOptions.DEFAULT_COLOR, radius: Float? = null, scale: ScaleSpec? = null): DrawableOptions =
        DrawableOptions(if (color == 0) DrawableOptions.DEFAULT_COLOR else color, radius ?: 0f, scale)

    /** Java form of createPlaceholder: bit 1 of defaults keeps the default colour, bit 2 the radius. */
    @JvmStatic
    fun createPlaceholder(config: DrawableConfig, color: Int, radius: Float?, scale: ScaleSpec?, defaults: Int): DrawableOptions =
        config.createPlaceholder(
            if (defaults and 1 != 0) DrawableOptions.DEFAULT_COLOR else color,
            if (defaults and 2 != 0) null else radius,
            scale,
        )

    @JvmStatic
    fun placeholderDrawable(): DrawableOptions = defaultConfig.newOptions()

    fun getPlaceHolder(): DrawableOptions = defaultConfig.newOptions()
}
