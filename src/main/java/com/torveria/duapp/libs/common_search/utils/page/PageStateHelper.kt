package com.torveria.duapp.libs.common_search.utils.page

import android.content.Intent
import android.os.Bundle
import com.torveria.duapp.modules.du_mall_common.utils.page.PageViewCallback

/**
 * The result page's page callbacks, in the order they were added: onCreate gives each its views,
 * onDataInit (once the page has its tabs) its data, and activity results are handed on.
 */
class PageStateHelper {
    val callbacks = ArrayList<PageViewCallback>()

    fun onCreate(savedInstanceState: Bundle?) {
        callbacks.toList().forEach {
            it.registerViews(savedInstanceState)
            it.initView(savedInstanceState)
        }
    }

    fun onDataInit() {
        callbacks.toList().forEach { it.initData() }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbacks.toList().forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
