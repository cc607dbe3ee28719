package com.torveria.duapp.modules.du_mall_common.hawk

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.torveria.duapp.libs.du_hawk.HawkModuleViewV2

/**
 * The mall's hawk card module: a HawkModuleViewV2 for MallHawkModuleModel. A newly made hawk view
 * fades in (HawkAlphaUpdateListener, HawkAnimatorListener); each bound model is handed to
 * mHawkBindDataListener after layout (HawkDeferredTask kind 0).
 */
class MallHawkModuleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defAttrs: Int = 0
) : HawkModuleViewV2<MallHawkModuleModel>(context, attrs, defAttrs) {

    @JvmField
    var mHawkBindDataListener: ((MallHawkModuleModel) -> Unit)? = null

    override fun update(data: MallHawkModuleModel) {
        val previous = mHawkView
        super.update(data)
        if (mHawkView !== previous) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(HawkAlphaUpdateListener(this@MallHawkModuleView))
                addListener(HawkAnimatorListener(this@MallHawkModuleView))
                start()
            }
        }
        post(HawkDeferredTask(0, this, data))
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
