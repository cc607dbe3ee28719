/*
 * Builds a list row that hosts a HawkModuleView, created from a bundle holding a key, a page path,
 * empty params and match-parent width with wrap-content height, and calls notifyExposure on it
 * whenever the hosting lifecycle resumes while the row is marked visible. The lifecycle observer
 * is added at construction, added again on each attach and removed on detach, so only attached
 * rows react to resume.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.libs.du_hawk.HawkModuleView
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsHawkBannerBinding
import com.torveria.duapp.modules.financialstagesdk.utils.extension.findLifecycleOwner

class AmountBannerImgHawkViewHolder(
    binding: ItemFsHawkBannerBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by other code; while false, ON_RESUME skips notifyExposure. It starts false, so a new
     * row reports nothing until something marks it visible.
     */
    var visible = false
    val hawkView: HawkModuleView

    init {
        val lifecycleObserver = object : LifecycleObserver {
            @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
            fun onResume() {
                if (visible) {
                    hawkView.notifyExposure()
                }
            }
        }
        val context = itemView.context
        val bundle = bundleOf(
            "appKey" to "YOUR_HAWK_APP_KEY",
            "path" to "pages/dustage-balance-banner/index",
            "params" to "",
            "width" to ViewGroup.LayoutParams.MATCH_PARENT,
            "height" to ViewGroup.LayoutParams.WRAP_CONTENT
        )
        hawkView = HawkModuleView(context, null, 0, bundle).apply {
            layoutParams = FrameLayout.LayoutParams(initWidth, initHeight)
        }

        val container = binding.hawkContainer
        container.addView(hawkView)
        // Looked up once at construction; if no owner is found it stays null, and neither resume
        // reporting nor the attach and detach registration has any effect.
        val owner = container.findLifecycleOwner()
        owner?.lifecycle?.addObserver(lifecycleObserver)
        container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Re-registering replays the current state; that replay must not report exposure.
                val wasVisible = visible
                visible = false
                owner?.lifecycle?.addObserver(lifecycleObserver)
                visible = wasVisible
            }

            // Removing on detach stops a scrolled-off or recycled row from reporting exposure
            // until it is attached again.
            override fun onViewDetachedFromWindow(v: View) {
                owner?.lifecycle?.removeObserver(lifecycleObserver)
            }
        })
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
