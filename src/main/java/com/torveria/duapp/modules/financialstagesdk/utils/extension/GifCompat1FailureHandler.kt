/*
 * On a load failure, ignores the throwable and loads url into the same view. The optional
 * configure may replace the request options, which are then marked dirty and bound.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import android.annotation.SuppressLint
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions

/**
 * 错误回退：加载网络 GIF
 */
@SuppressLint("CheckResult")
internal class GifCompat1FailureHandler(
    private val imageView: DuImageLoaderView,
    private val url: String?,
    private val configure: ((DuDrawableOptions) -> DuDrawableOptions)?
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The options returned by configure replace the ones from loadUrl; without configure, the
        // originals are used.
        var options = imageView.loadUrl(url)
        options = configure?.invoke(options) ?: options
        options.apply {
            // dirty is set before bindView is called.
            dirty = true
            bindView()
        }
    }
}
