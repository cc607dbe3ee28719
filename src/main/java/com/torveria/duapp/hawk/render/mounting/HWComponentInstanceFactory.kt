/*
 * Maps numeric keys to factory lambdas, each of which builds one render component from a
 * HawkRuntimeContext. The table is filled in the constructor, so every factory instance holds its
 * own full set of entries. Looking a key up in componentFactories and invoking the lambda with a
 * runtime context yields a new, untyped component. A few entries also preset defaults on the
 * object before returning it. The ComponentCallbacks2 overrides have empty bodies.
 */
package com.torveria.duapp.hawk.render.mounting

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.graphics.Color
import animation3.DimensionUtils
import com.torveria.duapp.hawk.render.components.EditTextComponent
import com.torveria.duapp.hawk.render.components.HWHorizontalScrollViewComponentInstance
import com.torveria.duapp.hawk.render.components.HWRecyclerViewChildComponentInstance
import com.torveria.duapp.hawk.render.components.HWRecyclerViewComponentInstance
import com.torveria.duapp.hawk.render.components.HWSimpleComponentInstance
import com.torveria.duapp.hawk.render.components.HWTextInputComponentInstance
import com.torveria.duapp.hawk.render.components.HWWaterFlowComponentInstance
import com.torveria.duapp.hawk.render.components.HawkLabelComponent
import com.torveria.duapp.hawk.render.components.HawkMaskedViewComponent
import com.torveria.duapp.hawk.render.components.HawkRecyclerItemComponent
import com.torveria.duapp.hawk.render.components.HawkRefreshComponentInstance
import com.torveria.duapp.hawk.render.components.HawkImageComponent
import com.torveria.duapp.hawk.render.components.ScrollViewComponent
import com.torveria.duapp.hawk.render.components.StaticTextComponent
import com.torveria.duapp.hawk.render.components.SwitchComponent
import com.torveria.duapp.hawk.render.components.ViewGroupComponent
import com.torveria.duapp.hawk.render.components.ViewPagerComponent
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext

class HWComponentInstanceFactory : ComponentCallbacks2 {

    override fun onConfigurationChanged(newConfig: Configuration) {

    }

    override fun onLowMemory() {

    }

    override fun onTrimMemory(level: Int) {

    }

    @JvmField
    val componentFactories: LinkedHashMap<Long, (HawkRuntimeContext) -> Any?> = LinkedHashMap()

    init {
        // Each lambda builds a new object on every call, and none of them caches instances.
        componentFactories[2784654L] = {
                rt ->
            StaticTextComponent(rt)
        }
        // Image components start with placeholder mode 1, a white placeholder color and
        // asynchronous loading switched on.
        componentFactories[10287573L] = {
                rt ->
            val temp = HawkImageComponent(rt)
            temp.placeHolderMode = 1
            temp.placeHolderColor =  Color.WHITE
            temp.asyncLoad = true
            temp
        }

        componentFactories[9558954L] = {
                rt ->
            ViewGroupComponent(rt)
        }

        componentFactories[1237664L] = {
                rt ->
            ScrollViewComponent(rt)
        }

        componentFactories[6918052L] = {
                rt ->
            HWHorizontalScrollViewComponentInstance(rt)
        }

        componentFactories[3113142L] = {
                rt ->
            HWRecyclerViewComponentInstance(rt)
        }

        componentFactories[3479413L] = {
                rt ->
            HawkRecyclerItemComponent(rt)
        }

        componentFactories[4641031L] = {
                rt ->
            HawkRefreshComponentInstance(rt)
        }

        componentFactories[1366974L] = {
                rt ->
            ViewPagerComponent(rt)
        }

        componentFactories[1240910L] = {
                rt ->
            SwitchComponent(rt)
        }

        componentFactories[8353489L] = {
                rt ->
            HawkMaskedViewComponent(rt)
        }
        // water flow
        componentFactories[709502L] = {
                rt ->
            HWWaterFlowComponentInstance(rt)
        }

        // input
        componentFactories[9920377L] = {
                rt ->
            HWTextInputComponentInstance(rt)
        }

        // item
        componentFactories[4058044L] = {
                rt ->
            HWRecyclerViewChildComponentInstance((rt))
        }

        componentFactories[5173399L] = {
                rt ->
            HWSimpleComponentInstance((rt))
        }

        // The edit text gets font weight 400 and the default text size in pixels from
        // DimensionUtils. Its length cap is Int.MAX_VALUE, so input length is limited only by the
        // int range.
        componentFactories[15307198L] = {
                rt ->
            val temp = EditTextComponent(rt)
            temp.fontWeight = 400
            temp.fontFamily = ""
            temp.fontSize = DimensionUtils.defaultTextSizePx()
            // parsed color is not applied
            Color.parseColor("#999999")
            temp.maxLength = Int.MAX_VALUE
            temp
        }

        // Uses the same font weight and size defaults as the edit text entry but sets no length
        // cap. This lambda takes its context through the implicit it parameter rather than a named
        // rt.
        componentFactories[15092473L] = {
            val temp = HawkLabelComponent(it)
            temp.fontWeight = 400
            temp.fontFamily = ""
            temp.fontSize = DimensionUtils.defaultTextSizePx()
            temp
        }
    }
}
