/*
 * Image loader view that rewrites every URL before the parent loader sees it. Both entry points
 * first turn a null URL into an empty string, then pass it through UrlTransformer. The transformer
 * swaps "origin-img" for "cut-img" and logs the result when debug flags are on.
 */
package com.torveria.duapp.common.ui.view

import android.content.Context
import android.util.AttributeSet
import app.debug.EnvFlags
import app.log2.AppLogger
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions

class ProductImageLoaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DuImageLoaderView(context, attrs, defStyleAttr) {

    override fun setUrl(url: String?) {
        super.setUrl(UrlTransformer.transformUrl(url ?: ""))
    }

    override fun loadUrl(url: String?): DuDrawableOptions {
        return super.loadUrl(UrlTransformer.transformUrl(url ?: ""))
    }

    object UrlTransformer {
        @JvmStatic
        fun transformUrl(url: String): String {
            var endUrl = url
            // Example: ".../origin-img/a.jpg" becomes ".../cut-img/a.jpg". The replace call
            // changes every occurrence, not only the first.
            if (endUrl.contains("origin-img")) {
                endUrl = endUrl.replace("origin-img", "cut-img")
            }
            if (EnvFlags.enabled) {
                AppLogger.tag("ProductImageLoaderView").info("transformUrl: endUrl= $endUrl")
            }
            return endUrl
        }
    }
}
