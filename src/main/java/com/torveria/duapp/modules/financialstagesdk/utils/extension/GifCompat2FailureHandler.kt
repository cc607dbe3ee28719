/*
 * On a load failure, first reports url (an empty string if null) to ErrorTracker under a fixed
 * label. It then loads url into the same view, with the options passed through the optional
 * configure, marked dirty and bound.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import android.annotation.SuppressLint
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions
import com.torveria.duapp.modules.financialstagesdk.utils.ErrorTracker

/**
 * 错误回退：加载网络 GIF
 */
@SuppressLint("CheckResult")
internal class GifCompat2FailureHandler(
    private val imageView: DuImageLoaderView,
    private val url: String?,
    private val configure: ((DuDrawableOptions) -> DuDrawableOptions)?
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Tracking happens before the reload, so the failure is recorded whatever the reload does.
        ErrorTracker.track(url ?: "", "loadGifCompat2.setOnFailure")
        var options = imageView.loadUrl(url)
        // The options returned by configure replace the ones from loadUrl; without configure, the
        // originals are used.
        options = configure?.invoke(options) ?: options
        options.apply {
            dirty = true
            bindView()
        }
    }
}
