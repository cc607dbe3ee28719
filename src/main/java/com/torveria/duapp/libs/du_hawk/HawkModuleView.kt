package com.torveria.duapp.libs.du_hawk

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.torveria.duapp.common.component.module.ValueObserver
import com.torveria.duapp.common.component.module.getLayoutPosition
import org.json.JSONObject

open class HawkModuleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defAttrs: Int = 0, pageArgs: Bundle = Bundle()
) : HawkCardViewImpl(context, attrs, defAttrs, pageArgs), ValueObserver<Any> {
    
    val initWidth: Int
        get() = mHawkCardView.getInitWidth()
    
    val initHeight: Int
        get() = mHawkCardView.getInitHeight()
    
    /**
     * This runs after the parent's init, so mHawkCardView already exists when initWidth and
     * initHeight are read.
     */
    init {
        /**
         * 用于初始化时占位的尺寸
         */
        layoutParams = LayoutParams(initWidth, initHeight)
    }
    
    // The model last bound; wallet hawk views compare and set it themselves.
    var currentData: HawkDataModel<*>? = null
    
    private var exposureCallback: EXPOSURE_CALLBACK? = null
    
    final override fun update(data: Any) {
        // Anything that is not a HawkDataModel throws ClassCastException here.
        data as HawkDataModel<*>
        
        // 数据未变化时不重复 setPageData
        if (currentData != data) {
            setPageData(data.data)
        }
        currentData = data
    }
    
    final override fun notifyExposure() {
        // currentData is null before the first update. The scroll factor passed here is always 0f.
        exposureCallback?.invoke(currentData, getLayoutPosition(this), 0f)
        mHawkCardView.getMHawkDelegate().surface?.onExposure()
    }

    /** The module event the card passes on is its exposure. */
    fun notifyEvent() = notifyExposure()
    
    fun setHawkModuleClick(
        posAction: () -> Int, callback: (model: HawkDataModel<*>?, data: JSONObject, pos: Int) -> Unit
    ) {
        // currentData and the position are read when the click happens, not when the callback is
        // set.
        setClickCallback { data ->
            callback(currentData, data, posAction())
        }
    }
    
    fun setHawkModuleExposureCallback(exposureCallback: EXPOSURE_CALLBACK) {
        this.exposureCallback = exposureCallback
    }

    /** Passes the host's resume on to the card's page. */
    fun onResume() {
        getDelegate().surface?.onResume()
    }

    /** Starts the card's page with the page data set through setPageData. */
    fun load() {
        getDelegate().surface?.start()
    }

    /** Loads the card's page again with the page data it last got. */
    fun reload() {
        pageData?.let { mHawkCardView.setPageData(it) }
    }
}

typealias EXPOSURE_CALLBACK = (model: HawkDataModel<*>?, pos: Int, cardScrollFactor: Float) -> Unit
