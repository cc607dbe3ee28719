/*
 * Receives JS events from a Hawk page and acts on their "type" field. Two types open mall pages
 * through the service locator, and one starts screenshot tracking for the hosting page, with this
 * handler passed as the marker. JSEventHandlerRegistry hands every event to this handler, so it
 * must leave alone any type it does not know.
 */
package com.torveria.duapp.libs.du_hawk.handlers

import com.torveria.duapp.common.utils.screenshot.ScreenShotMarker
import com.torveria.duapp.common.utils.screenshot.ScreenShotUtils
import com.torveria.duapp.libs.annotation.HawkJSEventHandler
import com.torveria.duapp.libs.du_hawk.HawkPageActivity
import app.netconfig.JsonObjectUtils
import org.json.JSONObject
import app.router.ServiceLocator

@HawkJSEventHandler
class IpAllEventHandler  (activity: HawkPageActivity) :
    HawkPageJsHandler(activity),ScreenShotMarker {

    override fun onJsEvent(event: JSONObject) {
        val type = event.optString("type")
        val subTabId = event.optLong("subTabId")
        val extMap = HashMap<String, String>()
        event.optJSONObject("extMap")?.let { ext ->
            JsonObjectUtils.forEachField(ext) { key, value ->
                extMap.put(key, value)
            }
        }
        // A type other than these three matches no branch, so the event is dropped without error.
        when (type) {
            "openMorePage" -> {
                ServiceLocator.getMallService().openMorePage()
            }

            "openMoreSubscribePage" -> {
                ServiceLocator.getMallService().openMoreSubscribePage()
            }

            "registerScreenshot" -> {
                ScreenShotUtils.trackResumeTime(page, this)
            }

        }
    }
}
