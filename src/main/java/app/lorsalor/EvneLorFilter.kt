/*
 * Chooses which interceptor subclass handles a route Postcard, or returns null when none applies.
 * A nonempty evneLorPreviewId query parameter selects preview handling, except on the home page.
 * Otherwise gameTaskFlag equal to "true" selects task-parameter handling. Failing both, the loaded
 * config map decides by route path.
 */
package app.lorsalor

import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.torveria.duapp.common.evnelor.EvneLorConstants
import com.torveria.duapp.common.evnelor.model.EvneLorConfigModel

open class EvneLorFilter(@JvmField val postcard: Postcard) {

    fun resolve(): EvneLorFilter? {
        val previewId = postcard.uri?.getQueryParameter("evneLorPreviewId")
        if (!previewId.isNullOrEmpty()) {
            if ("/home/HomePage" == postcard.path) {
                EvneLorConstants.popShownMap
                postcard.getUri()?.getQueryParameter("evneLorPreviewId")
                return null
            }
            return PreviewInterceptor(postcard)
        } else {
            // A missing gameTaskFlag becomes "", so only the exact value "true" matches.
            if (postcard.getUri() != null &&
                postcard.getUri()?.getQueryParameterNames() != null &&
                TextUtils.equals(
                    postcard.getUri()?.getQueryParameter("gameTaskFlag") ?: "",
                    "true",
                )
            ) {
                return TaskParamsInterceptor(postcard)
            }
            val path = postcard.getPath()
            val map = EvneLorConstants.loadEvneLorConfigs()
            // An empty map returns null before the home check, so even the home page needs some
            // config loaded.
            if (map.isEmpty()) {
                return null
            }
            if ("/home/HomePage" == path) {
                // The home page gets TabsInterceptor even without its own map entry, in which case
                // it receives null.
                return TabsInterceptor(postcard, map[path])
            }
            if (map.containsKey(path)) {
                val configModel: EvneLorConfigModel = map[path]!!
                val evneLorModelList = configModel.popTimeDtoList
                // A configured path whose popTimeDtoList is null or empty falls through to null.
                if (evneLorModelList != null && !evneLorModelList.isEmpty()) {
                    if ("/web/BrowserPage" == path) {
                        return ModelConfigInterceptor(postcard, configModel)
                    }
                    return ConfigInterceptor(postcard, configModel)
                }
            }
            return null
        }
    }

    open fun release() {
    }
}
