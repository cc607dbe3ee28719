/*
 * Handles a navigation event from JS by opening a mini page. The payload is a map holding a
 * pageId, an optional transType and optional params. The page opens with isReplace set, and a
 * transType of redirect also finishes the calling activity after the page is opened.
 */
package com.torveria.duapp.modules.rn.mini

import android.app.Activity
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.ReadableType
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.models.MiniOption
import com.torveria.duapp.modules.rn.modules.event.EventHandler
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.getMapSafe
import com.torveria.duapp.modules.rn.utils.getStringSafe

class NavigationToHandler : EventHandler {
    override fun handleEvent(activity: Activity?, dynamic: Dynamic?, callback: Callback?) {
        // A null or non-map payload, a null activity or a missing pageId ends the call silently;
        // callback is never invoked on any path.
        dynamic ?: return
        if (dynamic.type != ReadableType.Map) {
            return
        }
        activity ?: return
        val map = dynamic.asMap()
        val pageId = map.getStringSafe("pageId") ?: return
        val transType = map.getStringSafe("transType")
        val params = map.getMapSafe("params")
        // params is converted to a Bundle; when params is absent, the bundle is null.
        val option = MiniOption(
            pageId,
            params = params?.let { Arguments.toBundle(it) },
            isReplace = true
        )
        MiniApi.open(activity, option)
        // The activity finishes only after open has been called, so the new page is launched
        // first, and ActivityAop is notified just before finish.
        if (transType == "redirect") {
            ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.rn.mini.NavigationToHandler", "handleEvent")
            activity.finish()
        }
        MiniLog.debug("NavigationToHandler", "handleEvent pageId:$pageId, transType:$transType, params:$params")
    }
}
