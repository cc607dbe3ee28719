package webview

import android.content.Context
import com.torveria.duapp.libs.web.core.AbstractWebViewController
import com.torveria.duapp.libs.web.core.system.WebViewController

/**
 * Builds the web controller that pages and dialogs host: the system web core (the UC core is not
 * shipped with this build).
 */
object WebViewBuilder {

    /** A new controller on the given (activity) context. */
    @JvmStatic
    fun buildFromNew(context: Context): AbstractWebViewController = WebViewController(context).apply { initController() }

    @JvmStatic
    fun build(context: Context): AbstractWebViewController = buildFromNew(context)
}
