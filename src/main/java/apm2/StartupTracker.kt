package apm2

import android.net.Uri
import android.text.TextUtils
import app.apm2.ApmClient
import org.json.JSONObject

/**
 * The start-up plugin registered with the APM engine under "appStartup". The router tells it when
 * this launch was routed through an invocation (invokeLaunch); StartupMetric then flushes, loads
 * and prepares it and collects that launch's facts into launchTaskInfo for the appStartup event.
 */
open class StartupTracker : StartupPlugin {

    /** What invokeLaunch recorded for this launch; read by load(). */
    @Volatile private var invoked = false
    @Volatile private var invokedUri: String? = null
    @Volatile private var invokedPage: String? = null

    /** The snapshot that load() takes, so a later invokeLaunch doesn't change a report midway. */
    private var loadedInvoked = false
    private var loadedUri: String? = null
    private var loadedPage: String? = null

    private var info: JSONObject? = null

    /** The collected launch facts as JSON text, or "" before anything is collected. */
    val launchTaskInfo: String
        get() = info?.takeIf { it.length() > 0 }?.toString() ?: ""

    /** Records that this launch was routed through an invocation, to the given uri and page. */
    @JvmOverloads
    fun invokeLaunch(uri: String? = null, page: String? = null) {
        invokedUri = uri
        invokedPage = page
        invoked = true
    }

    /** Drops what an earlier report collected. */
    fun flush() {
        info = null
    }

    /** Takes a snapshot of what this launch recorded. */
    fun load() {
        loadedInvoked = invoked
        loadedUri = invokedUri
        loadedPage = invokedPage
    }

    /** Starts an empty collection for this report. */
    fun prepare() {
        info = JSONObject()
    }

    fun collectInvoke() {
        put("invoke_launch", if (loadedInvoked) "1" else "0")
    }

    fun collectLandingUri(): String {
        put("landing_uri", loadedUri)
        return loadedUri.orEmpty()
    }

    fun collectLandingName(): String {
        put("landing_page_name", loadedPage)
        return loadedPage.orEmpty()
    }

    /** The home page's routes name their tab in the "tab" query parameter. */
    fun collectHomeTab(): String {
        val uri = loadedUri ?: return ""
        val tab = try { Uri.parse(uri).getQueryParameter("tab") } catch (e: Exception) { null }
        put("home_tab", tab)
        return tab.orEmpty()
    }

    private fun put(key: String, value: String?) {
        if (TextUtils.isEmpty(value)) return
        (info ?: JSONObject().also { info = it }).put(key, value)
    }

    companion object {
        /** The tracker registered with the APM engine under "appStartup", or null before that. */
        @JvmStatic
        fun getInstance(): StartupTracker? =
            ApmClient.getInstance().engine?.extras?.get("appStartup") as? StartupTracker
    }
}
