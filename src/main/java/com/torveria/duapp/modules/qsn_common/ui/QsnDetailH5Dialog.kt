/*
 * Hosts a web page as a question dialog by loading a URL from the arguments into a child web
 * fragment placed in the questionContent container. The URL gets a container=dialog query
 * parameter, and once the fragment's web view exists the dialog registers two bridges that take it
 * as their target. A transparent touch view is layered over the content, so touches reach the
 * activity while the dialog is mostly faded out. setupWebHeight sizes the content area from a
 * height given in dp, capped to the space left on screen. adjustForKeyboard stores the keyboard
 * height for bottom padding and replays pendingHeight when it is above zero.
 */
package com.torveria.duapp.modules.qsn_common.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import app.input.QsnLogUtil
import app.display.ScreenUtils
import app.log2.AppLogger
import app.router.ServiceLocator
import app.web3.WebFragmentCallback
import app.web3.WebViewStub
import webview.LegacyWebView

class QsnDetailH5Dialog : QsnDetailBaseDialog() {

    var pageLoaded = false
    /**
     * Height in dp that adjustForKeyboard passes back to setupWebHeight; it is ignored while it is
     * zero or below.
     */
    var pendingHeight = DEFAULT_VALUE
    /**
     * Latest keyboard height in pixels; setupWebHeight turns it into bottom padding.
     */
    var contentHeight = DEFAULT_VALUE
    var onPageLoaded: () -> Unit = { }

    /**
     * Only logs, and only when both the bottom edge and the height change; for example, top 0 to
     * 10 with bottom 500 to 510 keeps a height of 500 and is skipped.
     */
    private val contentLayoutListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        if (bottom == oldBottom
            || (bottom - top) == (oldBottom - oldTop)) {
            return@OnLayoutChangeListener
        }
        AppLogger.tag("QsnLogger").info("setupWebHeight：layout changed:  new:[$bottom ${bottom - top}], old:[$oldBottom ${oldBottom - oldTop}]")
    }

    override fun getThemeStyle(): Int = 2131821049

    fun isWebContent(): Boolean = true

    fun isCancelableOnTouchOutside(): Boolean = false

    override fun initView(view: View?) {
        super.initView(view)

        // The web page draws its own content, so the native question background is hidden.
        binding.questionBackground.visibility = View.GONE

        val activity = requireActivity()
        // Touches fall through to the activity while the dialog content is mostly transparent
        val touchView = TouchDispatchView(activity) {
            // Below 0.5 alpha the event goes to the activity, and returning true ends dispatch
            // here; at 0.5 or above, or when the activity does not consume it, normal View
            // dispatch runs.
            if (binding.mainContainer.alpha < 0.5f) {
                activity.dispatchTouchEvent(it)
            } else {
                false
            }
        }
        binding.contentLayout.addChildView(touchView, true, true)

        val baseUrl = arguments?.getString("QUESTION_H5_URL")
        // A missing or blank URL closes the dialog before any fragment is created.
        if (baseUrl.isNullOrBlank()) {
            dismiss()
            return
        }
        result@ run {
            // Appends rather than replaces, so an existing query such as ?a=1 becomes
            // ?a=1&container=dialog.
            val url = Uri.parse(baseUrl).buildUpon()
                .appendQueryParameter("container", "dialog")
                .build()
                .toString()
            AppLogger.tag("QsnLogger").info("QsnDetailH5Dialog loadUrl: $url")
            val webFragment = ServiceLocator.getWebService().createWebFragment(url)
            val callback = object : WebFragmentCallback {
                override fun setVisibleToUser(setVisibleToUser: Boolean) {
                    QsnLogUtil.logMessage("isErrorViewShow $setVisibleToUser")
                    // A true value is treated as the error view being shown, which closes the
                    // dialog.
                    if (setVisibleToUser) {
                        dismiss()
                    }
                }

                override fun onFragmentCreated(webView: LegacyWebView) {
                    AppLogger.tag("QsnLogger").info("onChildWebViewCreated")
                    // Bridges are registered on the fragment only after its web view is created,
                    // so they are attached to a live web view.
                    webFragment.apply {
                        registerBridge("questionPageLoaded", PageLoadedCallback(this@QsnDetailH5Dialog))
                        registerBridge("surveyCommited", SurveyCommittedCallback(this@QsnDetailH5Dialog))
                    }
                }
            }

            webFragment.setWebViewListener(callback)
            webFragment.setPageLoadListener(WebChromeCallback())
            // commitAllowingStateLoss lets the transaction go through even after the host's state
            // is saved, at the cost of the transaction being lost on restore.
            childFragmentManager.beginTransaction()
                .replace(R.id.questionContent, webFragment, "dialog_web")
                .commitAllowingStateLoss()
        }
    }

    /**
     * Takes a height in dp; a missing content view or a null height dismisses the dialog. For
     * example, a 2000 px layout, a 100 px bottomOffset and 130 dp at 390 px give a 1510 px cap, so
     * a 600 dp request at 1800 px is cut to 1510.
     */
    fun setupWebHeight(integer: Int?) {
        val contentView = view?.findViewById<View>(R.id.questionContent) ?: run {
            dismiss()
            return
        }
        integer ?: run {
            dismiss()
            return
        }
        // Before the first layout pass the container height is 0, so the full screen height is
        // used.
        val screenHeight = if (binding.contentLayout.height > 0) {
            binding.contentLayout.height
        } else {
            ScreenUtils.screenHeight
        }
        val maxHeight = screenHeight - bottomOffset - ScreenUtils.dp2px(130)
        val finalHeight = minOf(ScreenUtils.dp2px(integer), maxHeight)
        AppLogger.tag("QsnLogger")
            .info("setupWebHeight: maxHeight:$maxHeight, finalHeight:$finalHeight")
        // Layout params are only reassigned when the height differs, which avoids an extra layout
        // request.
        if (contentView.layoutParams.height != finalHeight) {
            val params = contentView.layoutParams
            contentView.layoutParams = params.apply {
                width = width
                height = finalHeight
            }
        }
        // An 800 px keyboard with a 100 px offset gives 700 px of padding; no keyboard gives 0
        // rather than a negative value.
        val contentBottomPadding = (contentHeight - bottomOffset).coerceAtLeast(0)
        contentView.setPadding(
            contentView.paddingLeft,
            contentView.paddingTop,
            contentView.paddingRight,
            contentBottomPadding
        )
        // Removing before adding keeps a single registration across repeated calls.
        contentView.removeOnLayoutChangeListener(contentLayoutListener)
        contentView.addOnLayoutChangeListener(contentLayoutListener)
    }

    override fun adjustForKeyboard(keyboardHeight: Int) {
        super.adjustForKeyboard(keyboardHeight)
        contentHeight = keyboardHeight
        if (pendingHeight > 0) {
            setupWebHeight(pendingHeight)
        }
    }

    /**
     * The constructor takes only a context and a lambda, so the View-constructor lint check is
     * suppressed.
     */
    @SuppressLint("ViewConstructor")
    class TouchDispatchView(
        context: FragmentActivity,
        val touchDispatcher: (MotionEvent) -> Boolean
    ) : View(context) {
        override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
            if (event != null && touchDispatcher(event)) {
                return true
            }
            return super.dispatchTouchEvent(event)
        }
    }

    /**
     * Only logs page progress and title changes.
     */
    class WebChromeCallback: WebViewStub() {

        override fun setProgress(newProgress: Int) {
            QsnLogUtil.logMessage("onProgressChanged $newProgress")
        }

        override fun setUrl(title: String?) {
            QsnLogUtil.logMessage("onReceivedTitle $title")
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
