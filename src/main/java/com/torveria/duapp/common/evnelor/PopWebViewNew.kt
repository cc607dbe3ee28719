/*
 * FrameLayout that fills itself with a web view built for the host activity. The view registers
 * named bridge handlers and a web client that shares the pop callback. A touch reaches the
 * callback only when the pixel under the finger is at or below a transparency threshold,
 * optionally routed through a dispatch helper. Every touch still goes through normal dispatch
 * afterwards. The back key steps back through web history first and calls the callback's onBack
 * once there is no history left.
 */
package com.torveria.duapp.common.evnelor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import app.log2.AppLogger
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.evnelor.util.WebDialogDispatchHelper
import com.torveria.duapp.libs.web.WebViewWrapper
import kotlin.jvm.JvmOverloads
import ui.holder.SecondaryTaskHolder
import webview.WebViewBuilder
import webview.LegacyWebView

class PopWebViewNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), IPopWebView {

    var webController: WebViewWrapper? = null//对应的webview
    @JvmField
    var webReadyLiveData: MutableLiveData<Boolean>? = null      //webView就绪状态
    private val removeCallBackHolder: EvneLorWebListener
    @JvmField
    var mCallBack: PopCallback? = null
    /**
     * Compared as a fraction of full alpha 255. A negative value turns off both the pixel check
     * and the callback routing.
     */
    private var touchThreshold: Double = 0.0

    // 触摸点像素的透明度
    @Volatile
    var alpha: Int = DEFAULT_ALPHA
    private var dispatchEventHelper: WebDialogDispatchHelper? = null

    override fun getReadyLiveData() = webReadyLiveData

    /**
     * The context must lead to an activity for requireActivity. The web view is built and attached
     * to that activity before any handler is registered.
     */
    init {
        val activity = this.requireActivity()
        val webViewController = WebViewBuilder.buildFromNew(activity)
        SecondaryTaskHolder.secondaryTask?.logMessage("WebViewBuilder", "buildFromNew()")
        webViewController.attachActivity(activity)
        webViewController.lazyOnPreRender2()
        this.webController = webViewController
        removeCallBackHolder = EvneLorWebListener()
        // Each name is a bridge message the page can send. The handlers built with this get a
        // reference to this view.
        webViewController.registerHandler(
            "navigationFinish", NewNavigationHandler(this),
        )
        webController?.registerHandler(
            "popClose", ReloadWebViewHandler(this),
        )
        webController?.registerHandler("receiveSuccess", CouponSuccessHandler2())
        webController?.registerHandler("closeCurrentPage", ResumeWebViewHandler(this))
        webController?.registerHandler("blindboxHomeCouponStatus", BlindBoxStatusHandler2(this))
        webController?.registerHandler("webReady", WebReadyHandler2(this))
        webController?.registerHandler("taskDone", NewbieTaskHandler())
        // The web client also carries the pop callback, which setRemoveCallBack assigns.
        webController?.setWebViewClient(removeCallBackHolder)
        webReadyLiveData = MutableLiveData()
        
        // The web view fills this layout. If getView returns null, only an error is logged and the
        // layout stays empty.
        webController?.getView()?.let {
            addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } ?: AppLogger.error("PopWebView: Failed to initialize - appCompatActivity is null")
    }

    override fun setRemoveCallBack(callBack: PopCallback?) {
        this.mCallBack = callBack
        // Keeps this view and the web client pointing at the same callback.
        removeCallBackHolder?.callback = callBack
    }

    override fun setWebDialogDispatchEventHelper(helper: WebDialogDispatchHelper?) {
        this.dispatchEventHelper = helper
    }

    override fun setTouchThreshold(threshold: Double) {
        this.touchThreshold = threshold
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (this.touchThreshold < 0) {
            return super.dispatchTouchEvent(ev)
        }
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // View 自身的透明度
            if (getAlpha() <= 0f) {
                alpha = 0
            } else {
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                // Draws a 10x10 alpha-only patch centred on the touch. The translate moves (x, y)
                // to (5, 5): for a touch at (120, 40) the canvas shifts by (-115, -35), and pixel
                // (5, 5) holds the alpha of the touched point.
                val bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ALPHA_8)
                val canvas = Canvas(bitmap)
                canvas.translate((-x + 5).toFloat(), (-y + 5).toFloat())
                canvas.clipRect(x - 5, y - 5, x + 5, y + 5)
                draw(canvas)
                bitmap?.let {
                    alpha = Color.alpha(it.getPixel(5, 5))
                    bitmap.recycle()
                }
            }
        }

        // The threshold is scaled to 255 and 0.5 is added. With threshold 0.2 the cut-off is 51.5,
        // so alpha 51 reaches the callback and 52 does not. With the default threshold 0 and
        // default alpha 0, a touch passes.
        if (alpha <= touchThreshold * 255 + 0.5) {
            val callback = this.mCallBack
            if (callback != null) {
                // Without a helper, the callback gets the event directly. With a helper, the
                // helper receives the event and a lambda that forwards it to whatever mCallBack
                // holds at that moment.
                if (dispatchEventHelper == null) {
                    callback.onTouch(ev)
                } else {
                    dispatchEventHelper?.dispatchTouchEventToDialogs(ev) {
                        this.mCallBack?.onTouch(ev)
                    }
                }
            }
        }
        // The event is also dispatched normally, whether or not the callback saw it.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns the wrapper itself, typed as LegacyWebView.
     */
    override fun getIJockeyMsgWebView(): LegacyWebView? {
        return webController
    }

    /**
     * Back navigates web history when possible. Otherwise, if a callback is set, onBack runs and
     * the key counts as consumed. After goBack, with no callback, or after an exception, the
     * default key handling result is returned.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (webController?.canGoBack() == true) {
                    webController?.goBack()
                } else if (mCallBack != null) {
                    mCallBack?.onBack()
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        private const val DEFAULT_ALPHA = 0
    }
}
