/*
 * Registers a React Native view manager named "DUMiniSwiperItem" that keeps every ReactViewManager
 * prop and creates a DUMiniSwiperItemView for each instance.
 */
package com.torveria.duapp.modules.rn.views.swiper

import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.view.ReactViewGroup
import com.facebook.react.views.view.ReactViewManager

class DUMiniSwiperItemViewManager : ReactViewManager() {

    override fun getName(): String {
        return "DUMiniSwiperItem"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): ReactViewGroup {
        return DUMiniSwiperItemView(reactContext)
    }
}
