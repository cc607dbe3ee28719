/*
 * A ReactRootView that reports its stages to a weakly held MiniPageListener: onBack on
 * construction, onLoadFailed on attach, onReload on the first child view, onTitleChanged on the
 * third text layout, and onPageReady after unmount. On attach it installs the error handler and
 * text callback on the current React context, and unmount removes both.
 */
package com.torveria.duapp.modules.rn.mini

import android.app.Activity
import android.view.View
import app.mini.MiniPageListener
import com.ixmenix.react.IReactTextLayoutCallback
import com.facebook.react.ReactRootView
import java.lang.ref.WeakReference

internal class MiniRootView(private val delegateRef: WeakReference<MiniPageListener?>, activity: Activity) :
    ReactRootView(activity) {
    private var hasAddedView = false
    private var textLayoutCount = 0

    init {
        delegateRef.get()?.onBack()
    }

    override fun onAttachedToReactInstance() {
        delegateRef.get()?.onLoadFailed()
        super.onAttachedToReactInstance()
        reactInstanceManager?.currentReactContext?.setReactJSErrorHandler(JsErrorHandler(delegateRef))
        reactInstanceManager?.currentReactContext?.setReactTextLayoutCallback(object :
            IReactTextLayoutCallback {
            override fun onTextLayout(text: String) {
                // 只在第三次文本布局时回调
                if (textLayoutCount == 2) {
                    delegateRef.get()?.onTitleChanged(text)
                }
                textLayoutCount++
            }
        })
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // hasAddedView is never reset, so onReload fires once per view, even after remounting.
        if (!hasAddedView) {
            hasAddedView = true
            delegateRef.get()?.onReload()
        }
    }

    override fun unmountReactApplication() {
        reactInstanceManager?.currentReactContext?.setReactJSErrorHandler(null)
        reactInstanceManager?.currentReactContext?.setReactTextLayoutCallback(null)
        super.unmountReactApplication()
        delegateRef.get()?.onPageReady()
    }
}
