package webfactory

import android.content.Context
import com.torveria.duapp.libs.web.core.AbstractWebViewController
import webview.WebViewBuilder

/**
 * The web controller for a page or dialog that drives it itself (attachActivity, preRender):
 * the same controller that webview.WebViewBuilder builds.
 */
object WebControllerFactory {
    @JvmStatic
    fun create(context: Context): AbstractWebViewController = WebViewBuilder.buildFromNew(context)
}
