/*
 * Wraps one HawkCardView as the only child of a FrameLayout, so outside code has one place to set
 * its callbacks, page data and extra data, and to report exposure. Most methods pass straight to
 * the inner card or to its delegate's surface. The surface calls do nothing while that surface is
 * null. Page data is also kept in pageData so it can be read back later.
 */
package com.torveria.duapp.libs.du_hawk

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import app.debug.EnvFlags
import app.display.ScreenUtils
import com.torveria.duapp.hawk.HawkCardView
import com.torveria.duapp.hawk.runtime.HawkDelegate
import org.json.JSONObject

/**
 * 用于给外部设置卡片状态的接口
 */
open class HawkCardViewImpl @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defAttrs: Int = 0, val pageArgs: Bundle = Bundle()
) : FrameLayout(context, attrs, defAttrs) {
    
    companion object {
        /**
         * A companion object is initialised when this class is loaded, so forcing HawkSoLoader
         * to load here runs its static setup before any HawkCardView is built.
         */
        init {
            // 确保 HawkSoLoader 的静态初始化先执行
            Class.forName(HawkSoLoader::class.java.name)
        }
    }
    
    // debug 用，在左上角绘制标记点
    private val debugPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = Color.RED
    }
    
    /**
     * Built with the same arguments as this wrapper. It is declared before the init block, so it
     * already exists when addView runs.
     */
    val mHawkCardView = HawkCardView(
        context, attrs, defAttrs, pageArgs
    )
    
    init {
        addView(mHawkCardView)
    }
    
    open fun notifyExposure() {
        mHawkCardView.getMHawkDelegate().surface?.onExposure()
    }
    
    fun setClickCallback(clickCallback: (JSONObject) -> Unit) {
        mHawkCardView.setClickCallback(clickCallback)
    }
    
    fun setJsEventCallback(callback: (JSONObject) -> Unit) {
        mHawkCardView.setJSEventCallback(callback)
    }
    
    /**
     * Goes through the pageData setter, so the value is both stored and forwarded.
     */
    fun setPageData(pageData: String) {
        this.pageData = pageData
    }

    /** The page data last handed to the card (null before any); setting it passes it on. */
    @set:JvmName("assignPageData")
    var pageData: String? = null
        set(value) {
            field = value
            // Assigning null clears the stored value but sends nothing to the card.
            if (value != null) mHawkCardView.setPageData(value)
        }
    
    /**
     * The extra data is not stored here, and it is dropped if the surface is null at the time of
     * the call.
     */
    fun updateExtraData(extraData: String) {
        mHawkCardView.getMHawkDelegate().surface?.updateExtraData(extraData)
    }
    
    fun setPageSizeCallback(callback: (Float, Float) -> Unit) {
        mHawkCardView.setViewSizeCallback { width, height ->
            callback(width, height)
        }
    }
    
    fun setCurrentPageGetter(getter: () -> Activity?) {
        mHawkCardView.setCurrentPageGetter(getter)
    }
    
    fun getDelegate(): HawkDelegate = mHawkCardView.getMHawkDelegate()
    
    fun setRootSizeChangedCallback(callback: (Int, Int) -> Unit) {
        mHawkCardView.setRootSizeChangedCallback { width, height ->
            callback(width, height)
        }
    }
    
    // 将所有回调重置为空实现
    fun clearCallbacks() {
        // Each callback is replaced by a lambda that does nothing, rather than being removed.
        setClickCallback { _: JSONObject -> }
        setJsEventCallback { _: JSONObject -> }
        setPageSizeCallback { _: Float, _: Float -> }
        setRootSizeChangedCallback { _: Int, _: Int -> }
    }
    
    /**
     * Drawing after super puts the debug dot over the children: a 2 dp red circle centred 5 dp
     * from the top-left corner.
     */
    final override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        
        if (EnvFlags.enabled) {
            canvas.drawCircle(
                ScreenUtils.dpToPxFloat(5.0f),
                ScreenUtils.dpToPxFloat(5.0f),
                ScreenUtils.dpToPxFloat(2.0f),
                debugPaint
            )
        }
    }
    
    /**
     * Read from pageArgs on every access, and an empty string when the key is missing.
     */
    val appKey: String
        get() = pageArgs.getString("appKey") ?: ""
    
    val pagePath: String
        get() = pageArgs.getString("path") ?: ""
    
}
