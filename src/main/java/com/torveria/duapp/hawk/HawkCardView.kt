/*
 * Hosts an embedded page inside a FrameLayout as a card. The constructor reads path, appKey, width
 * and height from the Bundle and tags it with viewType "card". It then builds a HawkDelegate for
 * the host activity, starts its surface and adds the surface's view as a child. The setters
 * forward page data and callbacks to that surface, and each one does nothing while the surface is
 * null.
 */
package com.torveria.duapp.hawk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.hawk.runtime.HawkDelegate
import kotlin.jvm.JvmOverloads
import org.json.JSONObject
import app.view.EmbeddedPage

@SuppressLint("ViewConstructor")
open class HawkCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val bundle: Bundle = Bundle()
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Missing keys give "" for the strings and 0 for width and height, since Bundle.getInt
     * defaults to 0.
     */
    private val path = bundle.getString("path") ?: ""
    private val appKey = bundle.getString("appKey") ?: ""
    private val initWidth = bundle.getInt("width")
    private val initHeight = bundle.getInt("height")
    private val hawkDelegate: HawkDelegate
    private val controller: EmbeddedPage?
    private var pageDataSet = false//是否已设置过页面数据

    fun getInitHeight(): Int = initHeight

    fun getInitWidth(): Int = initWidth

    fun getMPath(): String = path

    fun getMAppKey(): String = appKey

    fun getMInitWidth(): Int = initWidth

    fun getMInitHeight(): Int = initHeight

    fun getMBundle(): Bundle = bundle

    fun getMHawkDelegate(): HawkDelegate = hawkDelegate
    init {
        // Written into the caller's Bundle before the delegate is built, so the delegate receives
        // it and the caller's instance is changed.
        bundle.putString("viewType", "card")
        // Throws ClassCastException when the view is created with a context that is not an
        // AppCompatActivity.
        hawkDelegate = HawkDelegate(context as AppCompatActivity, bundle)
        HawkDelegate.startSurface(hawkDelegate)
        controller = hawkDelegate.surface
        controller?.view?.let { addView(it) }
    }

    public final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * The first call only sets the data, and every later call first marks the surface as reused:
     * setPageData(a) then setPageData(b) runs setPageData(a), onReused(), setPageData(b).
     */
    fun setPageData(data: String) {
        if(pageDataSet){
            hawkDelegate.surface?.onReused()
        }
        pageDataSet = true
        hawkDelegate.surface?.setPageData(data)
    }

    @Deprecated("已改名", ReplaceWith("setJSEventCallback"))
    fun setClickCallback(clickCallback: (JSONObject) -> Unit) {
        hawkDelegate.surface?.setClickCallback(clickCallback)
    }

    fun setViewSizeCallback(onViewSize: (Float, Float) -> Unit){
        hawkDelegate.surface?.setViewSizeCallback(onViewSize)
    }

    fun setRootSizeChangedCallback(onSizeChanged: (Int, Int) -> Unit){
        hawkDelegate.surface?.setRootSizeChanged(onSizeChanged)
    }

    fun setCurrentPageGetter(getter: () -> Activity?){
        // Uses the surface captured at construction, while the other setters read
        // hawkDelegate.surface on each call.
        controller?.setCurrentPageGetter(getter)
    }

    fun setJSEventCallback(onJSEvent: (JSONObject) -> Unit){
        hawkDelegate.surface?.setJSEventCallback(onJSEvent)
    }
}
