package webfactory

import android.content.Context
import com.torveria.duapp.libs.web.core.AbstractWebViewController
import webview.WebViewBuilder

/**
 * The web controller that a page hosts: the system web core (the UC core is not shipped).
 */
object WebViewControllerFactory {
    @JvmStatic
    fun create(context: Context): AbstractWebViewController = WebViewBuilder.buildFromNew(context)
}
