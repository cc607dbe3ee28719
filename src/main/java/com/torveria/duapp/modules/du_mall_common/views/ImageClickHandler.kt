/*
 * Click handler that passes its stored index, url and bound view to callback, if one is set.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.view.View
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView

internal class ImageClickHandler(private val view: DuImageLoaderView) :
    () -> Unit {

    override fun invoke() {
        callback?.invoke(index, url, view)
    }

    private val url: String? = null
    private val index: Int = 0
    private val callback: ((Int, String?, View) -> Unit)? = null
}
