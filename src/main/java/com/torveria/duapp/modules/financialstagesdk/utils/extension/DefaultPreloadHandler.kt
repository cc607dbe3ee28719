/*
 * Preloads an image by URL. It builds request options, with a null URL turned into an empty
 * string, lets the optional configure replace those options, and then starts the load.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions

internal class DefaultPreloadHandler(
    private val configure: ((DuRequestOptions) -> DuRequestOptions)?
) : (String?) -> Unit {
    override fun invoke(url: String?) {
        var options = DuImage.createOptions(url ?: "")
        // The original options are kept only when no configure is given.
        options = configure?.invoke(options) ?: options
        options.load()
    }
}
