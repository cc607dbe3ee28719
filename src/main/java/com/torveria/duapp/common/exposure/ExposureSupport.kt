package com.torveria.duapp.common.exposure

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.debug.EnvFlags
import com.torveria.duapp.common.component.module.ModuleAdapter
import com.torveria.duapp.common.exposure.DuExposureHelper.Companion.resetAndExposure

// The small parts DuExposureHelper and ExposureNormalDelegate count exposures with.

/**
 * Settings and helpers shared by every exposure helper. The app hands in [callback] at start
 * (DisplayToastInitTask); until then the defaults below apply.
 */
object ExposureTracker {

    /** What the app tells the exposure helpers: logging on or off, list offsets, error handling. */
    interface Callback {
        fun isEnabled(): Boolean
        fun getHeaderCount(recyclerView: RecyclerView): Int
        fun getLoadMoreCount(recyclerView: RecyclerView): Int
        fun onError(tag: String, t: Throwable)
    }

    @JvmField
    var callback: Callback? = null

    /** Exposure logging (ExposureLog) is on in debug builds. */
    val config = Config()

    class Config {
        fun isEnabled(): Boolean = callback?.isEnabled() ?: EnvFlags.isDebug
    }

    @JvmStatic
    fun isDebug(): Boolean = EnvFlags.isDebug

    /** Adapter positions before the content: a module adapter's headers. */
    @JvmStatic
    fun getHeaderCount(recyclerView: RecyclerView): Int =
        callback?.getHeaderCount(recyclerView)
            ?: (recyclerView.adapter as? ModuleAdapter)?.getHeaderCount() ?: 0

    /** Adapter positions after the content: the load-more footer, where the app's callback counts one. */
    @JvmStatic
    fun getFooterCount(recyclerView: RecyclerView): Int = callback?.getLoadMoreCount(recyclerView) ?: 0

    @JvmStatic
    fun logError(tag: String, throwable: Throwable) {
        val cb = callback
        if (cb != null) cb.onError(tag, throwable) else Log.e(tag, "exposure callback failed", throwable)
    }
}

/** Whether an attached item view shows at least one pixel inside its list. */
class ExposureViewChecker {
    private val rect = Rect()

    fun isItemVisible(itemView: View, recyclerView: RecyclerView): Boolean {
        return itemView.isShown && itemView.alpha > 0f && recyclerView.isShown &&
            itemView.getLocalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0
    }
}

object ExposureStrings {
    @JvmStatic
    fun concat(prefix: String, value: Any?, suffix: String): String = prefix + value + suffix
}

/** The ids, positions and keys one helper has reported; resetAndExposure empties them. */
class ExposureCache(ownerHashCode: Int) {
    val exposedIds = LinkedHashSet<String>()
    val exposedPositions = LinkedHashSet<Int>()
    val exposedKeys = LinkedHashSet<String>()
}

/** Registered in DuExposureHelper's init; hands the owner's lifecycle events to the helper. */
internal class ExposureLifecycleObserver(private val helper: DuExposureHelper) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        helper.lifecycleObserver.onStateChanged(source, event)
    }
}

/** Posted when the page resumes: clears the helper's records and counts the visible items again. */
internal class ExposureStartCallback(private val helper: DuExposureHelper, private val delayMs: Int) : Runnable {
    override fun run() {
        helper.resetAndExposure()
    }
}
