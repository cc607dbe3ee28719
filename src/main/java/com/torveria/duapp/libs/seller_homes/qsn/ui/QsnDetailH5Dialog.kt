/*
 * Shows a questionnaire web page in a popup dialog and sizes it to fit the space left above the
 * keyboard. initView reads the URL from the arguments and loads it into a child web fragment. It
 * registers two bridge handlers once the web view exists, and adds a touch layer that passes
 * touches to the activity while the panel is mostly transparent. setupWebHeight and
 * adjustForKeyboard share bottomInset and pendingWebHeight, and only the first layout after sizing
 * starts showWithAnimation. Lifecycle callbacks go through QsnDetailH5Dialog_boostWeave, which
 * calls back into the companion helpers for the super calls.
 */
package com.torveria.duapp.libs.seller_homes.qsn.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.common.extension.addViewToFrameLayout
import app.display.ScreenUtils
import app.router.ServiceLocator
import app.log2.AppLogger
import app.utils.QsnLogUtil
import app.web3.WebFragmentCallback
import app.web3.WebViewStub
import webview.LegacyWebView
import kotlin.math.max
import kotlin.math.min

class QsnDetailH5Dialog : QsnDetailBaseDialog() {

    override fun getThemeStyle(): Int {
        // style resource of the dialog theme
        return 2131821049
    }

    override fun shouldShowPopup(): Boolean = true
    override fun shouldAnimateEntry(): Boolean = false

    override fun initView(view: View?) {
        super.initView(view)

        binding.imageView.visibility = View.GONE
        // 弹窗覆盖区域透明，不响应点击事件
        val fm = requireActivity()
        // While the shape container's alpha is below 0.5, the lambda returns the activity's own
        // dispatch result. At alpha 0.3 a tap reaches the activity; at 0.8 the lambda returns
        // false and TouchDispatchView uses its normal dispatch.
        binding.frameContainer.addViewToFrameLayout(
            TouchDispatchView(fm) {
                if (binding.shapeContainer.alpha < 0.5f) fm.dispatchTouchEvent(it) else false
            },
            true,
            true
        )

        val h5Url = arguments?.getString("QUESTION_H5_URL")
        // A missing or blank URL closes the dialog before any web fragment is created, although
        // the touch layer above is already added.
        if (h5Url.isNullOrBlank()) {
            dismiss()
            return
        }
        // appendQueryParameter adds container=dialog after any existing query, so a query of ?id=1
        // becomes ?id=1&container=dialog; an existing container parameter is kept, not replaced.
        val finalUrl = Uri.parse(h5Url).buildUpon()
            .appendQueryParameter("container", "dialog")
            .build().toString()
        AppLogger.tag("QsnLogger").log("QsnDetailH5Dialog loadUrl: $finalUrl")
        val webFragment =
            ServiceLocator.getWebService().createWebFragment(finalUrl)
        webFragment.setWebViewListener(object : WebFragmentCallback {

            // The flag is treated as whether the fragment's error view is shown: true closes the
            // dialog and false does nothing.
            override fun setVisibleToUser(visible: Boolean) {
                val isErrorViewShow = visible
                QsnLogUtil.log("isErrorViewShow $isErrorViewShow")
                if (isErrorViewShow) {
                    dismiss()
                }
            }

            // Bridges are registered only once the web view exists, and each handler gets this
            // dialog so page events can act on it.
            override fun onFragmentCreated(webView: LegacyWebView) {
                AppLogger.tag("QsnLogger").log("onChildWebViewCreated")
                webFragment.registerBridge(
                    "questionPageLoaded",
                    QsnQuestionPageLoadedCallback(this@QsnDetailH5Dialog)
                )
                // h5答题结束返回
                webFragment.registerBridge(
                    "surveyCommited",
                    QsnSurveyCommitCallback(this@QsnDetailH5Dialog)
                )
            }
        })
        webFragment.setPageLoadListener(WebChromeEventListener())
        // commitAllowingStateLoss lets the transaction run even after state is saved, though it
        // may be lost on restore.
        childFragmentManager.beginTransaction()
            .replace(R.id.questionContent, webFragment, "dialog_web")
            .commitAllowingStateLoss()
    }

    /**
     * The inset is stored before reapplying because setupWebHeight reads bottomInset for the
     * padding. A pendingWebHeight above 0 means a height was already requested, so it is reapplied
     * for the new keyboard size.
     */
    override fun adjustForKeyboard(bottomInset: Int) {
        super.adjustForKeyboard(bottomInset)
        this.bottomInset = bottomInset
        if (pendingWebHeight > 0) {
            setupWebHeight(pendingWebHeight)
        }
    }

    @JvmField
    var onPageLoaded = {}
    /**
     * Set by the first layout callback; keeps showWithAnimation from running more than once.
     */
    var layoutDone = false
    @JvmField
    var pendingWebHeight = 0
    var bottomInset = 0
    /**
     * Caps the web area at the smaller of the requested dp height and the container height minus
     * the top offset. Example: container 2000px, extraOffset 100 and dp(130)=390 give a limit of
     * 1510; maxHeight 600 at 3x density is 1800px, so 1510 is used. A missing content view or a
     * null height dismisses instead.
     */
    fun setupWebHeight(maxHeight: Int?) {
        val webView = view?.findViewById<View>(R.id.questionContent)
        if (webView == null || maxHeight == null) {
            dismiss()
            return
        }
        // Height is 0 before the container is laid out, so the screen height is used then.
        val parentHeight = if ((binding.frameContainer.height ?: 0) > 0) {
            binding.frameContainer.height
        } else {
            ScreenUtils.screenHeight
        }
        val topOffset = this.extraOffset + ScreenUtils.dp(130)
        val maxContentHeight = parentHeight - topOffset
        val finalHeight = min(ScreenUtils.dp(maxHeight), maxContentHeight)
        AppLogger.tag("QsnLogger").log("setupWebHeight: maxHeight:$maxContentHeight, finalHeight:$finalHeight")
        // Layout params are reassigned only when the height changes, which avoids a needless
        // layout request.
        if (webView.layoutParams.height != finalHeight) {
            webView.layoutParams = webView.layoutParams.also {
                it.width = it.width
                it.height = finalHeight
            }
        }
        // h5页面，键盘高度 - 偏移高度
        val keyboardPadding = max(bottomInset - extraOffset, 0)
        webView.setPadding(
            webView.paddingLeft, webView.paddingTop, webView.paddingRight, keyboardPadding,
        )
        // Each call adds a one-shot listener that removes itself after its first layout, and
        // layoutDone stops later calls from animating again.
        webView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v?.removeOnLayoutChangeListener(this)
                if (layoutDone) return
                layoutDone = true
                showWithAnimation()
            }
        })
    }

    /**
     * Lifecycle overrides hand control to QsnDetailH5Dialog_boostWeave, which times and reports
     * each call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        QsnDetailH5Dialog_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return QsnDetailH5Dialog_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        QsnDetailH5Dialog_boostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        QsnDetailH5Dialog_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        QsnDetailH5Dialog_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * These private super calls are exposed through the companion so the weave class can run the
     * superclass onResume and onViewCreated.
     */
    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        @JvmStatic
        fun callSuperOnResume(dialog: QsnDetailH5Dialog) {
            dialog.superOnResume()
        }

        @JvmStatic
        fun callSuperOnViewCreated(dialog: QsnDetailH5Dialog, view: View, savedInstanceState: Bundle?) {
            dialog.superOnViewCreated(view, savedInstanceState)
        }
    }


    /**
     * A true result from touchDispatcher consumes the event, while null events and false results
     * go through View's normal dispatch.
     */
    @SuppressLint("ViewConstructor")
    class TouchDispatchView(
        context: FragmentActivity,
        val touchDispatcher: (MotionEvent) -> Boolean,
    ) : View(context) {
        override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
            return if (event == null || !touchDispatcher.invoke(event)) {
                return super.dispatchTouchEvent(event)
            } else {
                true
            }
        }
    }

    /**
     * Only logs page progress and titles, without touching dialog state.
     */
    class WebChromeEventListener: WebViewStub()  {

        override fun setProgress(newProgress: Int) {
            QsnLogUtil.log("onProgressChanged $newProgress")
        }

        override fun setUrl(title: String?) {
            QsnLogUtil.log("onReceivedTitle $title")
        }
    }
}
