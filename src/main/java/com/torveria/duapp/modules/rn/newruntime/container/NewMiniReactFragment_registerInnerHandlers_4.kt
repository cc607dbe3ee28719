/*
 * Handler that opens another mini page from a map sent over the React bridge; it needs a non-null
 * activity and a map-typed Dynamic holding a pageId, and otherwise does nothing. The optional
 * params map becomes the launch Bundle and supplies the page name, and the fragment's runtimeInfo
 * sessionId is passed as rnSessionID. MiniApi.open receives a MiniOption with isReplace set to
 * true, and afterwards transType decides whether the current activity also finishes. The Callback
 * argument is never used.
 */
package com.torveria.duapp.modules.rn.newruntime.container

import android.app.Activity
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.ReadableType
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.models.MiniOption
import com.torveria.duapp.modules.rn.utils.ReactUtils
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class NewMiniReactFragment_registerInnerHandlers_4(val fragment: NewMiniReactFragment) : Lambda<Unit>(3),
    Function3<Activity?, Dynamic?, Callback?, Unit> {
    override fun invoke(p1: Activity?, p2: Dynamic?, p3: Callback?) {
        p1?.let { activity ->
            p2?.let { scanUrl ->
                if (scanUrl.type == ReadableType.Map) {
                    val scanMap = scanUrl.asMap()

                    // getStringSafe gives a nullable String, and pageId?.also stops the handler
                    // before anything opens when it is null.
                    val pageId = ReactUtils.getStringSafe(scanMap, "pageId")

                    pageId?.also {
                        // params is optional; when it is missing, both initMap and pageName stay
                        // null and the MiniOption is built without them.
                        val jumpParams = ReactUtils.getMapSafe(scanMap, "params")
                        val initMap = jumpParams?.let { it1 -> Arguments.toBundle(it1) }
                        val pageName = jumpParams?.let { it1 -> ReactUtils.getStringSafe(it1, "page") }
                        // runtimeInfo may be null, in which case rnSessionID is null as well.
                        val session = fragment.runtimeInfo?.sessionId
                        val miniOption = MiniOption(
                            pageId,
                            params = initMap,
                            page = pageName,
                            isReplace = true,
                            rnSessionID = session
                        )
                        MiniApi.open(activity, miniOption)
                        // The page is opened whatever transType says; transType only decides
                        // whether the current activity is finished afterwards.
                        val transType = ReactUtils.getStringSafe(scanMap, "transType")
                        // "redirect" replaces the current page instead of stacking on top of it
                        if ("redirect" == transType) {
                            // As in the other handlers, onPreFinish gets this handler's own tag
                            // and runs just before finish().
                            ActivityAop.onPreFinish(
                                activity,
                                "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactFragment\$registerInnerHandlers\$4",
                                "invoke"
                            )
                            activity.finish()
                        }
                    }
                }
            }
        }
    }
}
