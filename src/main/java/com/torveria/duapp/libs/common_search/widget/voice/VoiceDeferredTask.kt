/*
 * Runs one of three deferred actions chosen by id, where target must be the type that id expects
 * or the cast throws ClassCastException. Id 0 clears a DuVoiceInputView's dismissing flag, id 1
 * resizes the merchant apply steps layout and then queues a PeekHeightAdjuster2, and any other id
 * passes target to ReanimatedKeyboardEventListener.a.
 */
package com.torveria.duapp.libs.common_search.widget.voice

import android.view.ViewGroup
import com.torveria.duapp.modules.mall_seller.merchant.apply.activity.MerchantApplyNewActivity
import com.torveria.duapp.modules.mall_seller.merchant.apply.activity.PeekHeightAdjuster2
import com.swmansion.reanimated.keyboardObserver.ReanimatedKeyboardEventListener

class VoiceDeferredTask(
    private val target: Any?,
    private val id: Int
) : Runnable {

    override fun run() {
        when (id) {
            0 -> {
                val duVoiceInputView = target as DuVoiceInputView
                duVoiceInputView.isDismissing = false
            }
            1 -> {
                val merchantApplyNewActivity = target
                (merchantApplyNewActivity as MerchantApplyNewActivity)
                val bindings = merchantApplyNewActivity.bottomBinding
                val stepsLayout = bindings!!.stepsLayout
                val layoutParams = stepsLayout.layoutParams as ViewGroup.LayoutParams
                val density = merchantApplyNewActivity.resources.displayMetrics.density
                // The height is the content layout's measured height minus the toolbar's bottom
                // edge minus 10dp rounded to pixels, so it needs a finished layout pass. For
                // example, with density 3, content 2000 and toolbar bottom 200, the margin is (30
                // + 0.5) = 30 and the height is 1770.
                layoutParams.height = merchantApplyNewActivity.activityBinding!!.contentLayout.measuredHeight -
                        merchantApplyNewActivity.activityBinding!!.toolbar.bottom - (10 * density + 0.5f).toInt()
                stepsLayout.layoutParams = layoutParams
                // This is posted after the new layout params are set, so the adjuster runs on a
                // later message, not inside this run.
                merchantApplyNewActivity.topBinding!!.headerLayout.post(
                    PeekHeightAdjuster2(merchantApplyNewActivity)
                )
                return
            }
            else -> {
                ReanimatedKeyboardEventListener.a(target as ReanimatedKeyboardEventListener)
                return
            }
        }
    }
}
