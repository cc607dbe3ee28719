/*
 * Handles a loaded bitmap. It shows the bitmap at once, and on the first call only it starts
 * loading url with that bitmap as placeholder, passing the options through the optional configure.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions
import kotlin.jvm.internal.Ref

/**
 * 成功回调：设置静态小图，并加载网络 GIF
 */
@SuppressLint("CheckResult")
internal class GifCompat1SuccessHandler(
    private val imageView: DuImageLoaderView,
    private val loaded: Ref.BooleanRef,
    private val url: String?,
    private val configure: ((DuDrawableOptions) -> DuDrawableOptions)?
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        imageView.setBitmapSafe(bitmap)
        // loaded is a shared BooleanRef that every call sets to true at the end. Any later bitmap
        // therefore only replaces the shown image and starts no new request.
        if (!loaded.element) {
            var options = imageView.loadUrl(url)
            options = configure?.invoke(options) ?: options
            options.apply {
                dirty = true
                // The placeholder is the same bitmap that was just shown.
                setPlaceholder(BitmapDrawable(bitmap))
                bindView()
            }
        }
        loaded.element = true
    }
}
