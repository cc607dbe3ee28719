/*
 * Shows one pooled HawkCardViewImpl for a HawkModuleModel. On each update, the current view is
 * reused and only given new page data if appId, pagePath, use375 and customKey all match the last
 * bound values. Otherwise, the old view is removed and returned to HawkViewPool under its old
 * keys, and a new one is obtained. The keys are saved after either branch, so the next update
 * compares against this one.
 */
package com.torveria.duapp.libs.du_hawk

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.libs.du_hawk.model.HawkModuleModel

open class HawkModuleViewV2<T : HawkModuleModel> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defAttrs: Int = 0, private val sizeProvider: ((() -> Int))? = null
) : AbsModuleView<T>(context, attrs, defAttrs) {
    
    /**
     * Null until the first update, so that update always takes the create branch.
     */
    var mHawkView: HawkCardViewImpl? = null
    
    var mCurrentAppId: String? = null
    var mCurrentPagePath: String? = null
    var mCurrentUse375: Boolean = false
    var mCurrentCustomKey: String? = null
    var mCurrentData: String? = null
    
    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    
    override fun update(data: T) {
        super.update(data)
        
        val newAppId = data.appId
        val newPagePath = data.pagePath
        val newUse375 = data.use375
        val newCustomKey = data.getCustomKey()
        
        val hawkView = mHawkView
        // For example, the same appId and path with use375 changing from false to true fails this
        // check and swaps in a new view.
        if (hawkView != null && mCurrentAppId == newAppId && mCurrentPagePath == newPagePath && mCurrentUse375 == newUse375 && mCurrentCustomKey == newCustomKey) {
            onModelBound(data)
            hawkView.setPageData(data.data)
        } else {
            hawkView?.let {
                removeView(it)
                
                // Uses the previous keys, so this must run before the mCurrent fields are
                // overwritten below.
                HawkViewPool.recycleHawkView(
                    context, mCurrentAppId ?: "", mCurrentPagePath ?: "", it, mCurrentUse375, mCurrentCustomKey ?: ""
                )
            }
            
            // createHawkView reads the data property, not this method's parameter.
            val createView = createHawkView()
            createView.setPageData(data.data)
            
            this.mHawkView = createView
            
            addView(createView)
        }
        
        mCurrentAppId = newAppId
        mCurrentPagePath = newPagePath
        mCurrentUse375 = newUse375
        mCurrentCustomKey = newCustomKey
        mCurrentData = data.data
    }
    
    /**
     * 复用已有 hawkView 时被调用
     */
    open fun onModelBound(data: T) {
    
    }
    
    open fun createHawkView(): HawkCardViewImpl {
        // Null data or a missing field falls back to an empty string, or false for use375.
        // Mask 48 (bits 4 and 5) leaves width and height at their default, -1; customKey keys the
        // pool's cache.
        return HawkViewPool.obtainHawkView(
            context, data?.appId ?: "", data?.pagePath ?: "", data?.pageParams ?: "",
            0, 0, data?.use375 ?: false, data?.getCustomKey() ?: "", 48
        )
    }
}
