package com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.financialstagesdk.utils.extension.findLifecycleOwner

open class RepaymentAssistantBaseView<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<T>(context, attrs, defStyleAttr) {

    var needExposure = true

    private var attaching = false

    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            // Re-registering on attach replays the current state; that replay is not a resume.
            if (!attaching) handleResume()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            // Re-arms exposure so every return to the foreground can report once more.
            needExposure = true
        }
    }

    /**
     * Runs on every ON_RESUME. The default does nothing.
     */
    open fun handleResume() = Unit

    init {
        // Registered at construction and on each attach, removed on detach. If no lifecycle owner is found, handleResume and the
        // pause reset never run.
        findLifecycleOwner()?.lifecycle?.addObserver(lifecycleObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attaching = true
        findLifecycleOwner()?.lifecycle?.addObserver(lifecycleObserver)
        attaching = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findLifecycleOwner()?.lifecycle?.removeObserver(lifecycleObserver)
    }
}
