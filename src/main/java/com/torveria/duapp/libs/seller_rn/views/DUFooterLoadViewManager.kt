/*
 * Exposes the load-more footer to React Native as DUFooterLoadView and inflates a fresh footer
 * from a layout resource for each instance.
 */
package com.torveria.duapp.libs.seller_rn.views

import android.view.LayoutInflater
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.torveria.duapp.common.helper.swipetoload.DuLoadMoreFooterView
import com.torveria.duapp.libs.seller_rn.R

class DUFooterLoadViewManager : SimpleViewManager<DuLoadMoreFooterView>() {
    override fun getName(): String {
        return "DUFooterLoadView"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): DuLoadMoreFooterView {
        // The layout's root must be a DuLoadMoreFooterView, or the cast throws. With a null
        // parent, the root's layout attributes are not turned into layout params.
        return LayoutInflater.from(reactContext).inflate(R.layout.du_default_load_more_view,null) as DuLoadMoreFooterView
    }
}
