package com.torveria.duapp.libs.seller_rn.views.svg

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * Stand-in for the mini pages' SVG package (react-native-svg's renderer): the React Native host
 * here is itself a stand-in that runs no JavaScript, so the package adds no modules and no view
 * managers.
 */
class SvgPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
