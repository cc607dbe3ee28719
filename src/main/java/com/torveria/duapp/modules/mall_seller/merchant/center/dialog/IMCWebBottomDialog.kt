/*
 * Shows a bottom-anchored dialog that hosts a web page taken from a PopupReachModel passed in the
 * fragment arguments, with a title, a main button and an optional assist button, each of which
 * dismisses it. onCreateView reads the model and the forced-read duration before delegating to the
 * base class, and initView expects the binding that onCreateViewBinding sets to be non-null. When
 * forced reading is on, the dialog cannot be cancelled by back or outside touch, and the main
 * button stays disabled while ButtonCountDown reschedules a fresh instance every second. The web
 * controller created in initView follows the fragment's pause, resume and destroy.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.isFragmentAlive
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.web.core.AbstractWebViewController
import com.torveria.duapp.modules.du_mall_common.extension.runDelayed
import com.torveria.duapp.modules.mall_seller.databinding.DialogImcWebBrowerBottomBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.PopupReachModel
import app.log2.AppLogger
import ui.holder.SecondaryTaskHolder
import webview.WebViewBuilder

class IMCWebBottomDialog : BaseDialogFragment() {

    companion object {
        /**
         * Serves both as the fallback when no duration is given and as the value at which the
         * countdown ends.
         */
        const val DEFAULT_INT = 0
    }

    private var binding: DialogImcWebBrowerBottomBinding? = null
    /**
     * Seconds left before the main button is enabled; stays 0 unless forceRead is 1, and only
     * ButtonCountDown lowers it.
     */
    private var forceReadCountdown : Int = 0
    private var popupModel: PopupReachModel? = null

    /**
     * Stays null when initView runs without an attached activity, which is why the lifecycle
     * overrides use safe calls.
     */
    private var webViewController: AbstractWebViewController? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without arguments popupModel stays null and the countdown stays 0, so the dialog shows
        // an enabled main button and remains cancelable.
        arguments?.let {
            popupModel = it.getParcelable<PopupReachModel>("extendData")
            // Countdown only applies when the popup must be read before it can be closed
            forceReadCountdown = if (popupModel?.forceRead == 1) popupModel?.forceReadDuration ?: DEFAULT_INT else DEFAULT_INT
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView(v: View?) {
        binding!!.titleText.text = popupModel?.extendConfigResp?.title.orEmpty()

        binding!!.iconFontText.setClickListener { dismiss() }
        binding!!.rightShapeText.setClickListener { dismiss() }
        binding!!.leftShapeText.setClickListener { dismiss() }

        // The assist button is hidden when its text is null or empty; when shown it only
        // dismisses, like the main button.
        binding!!.leftShapeText.visibility = if (popupModel?.extendConfigResp?.assistBtnText.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding!!.leftShapeText.text = popupModel?.extendConfigResp?.assistBtnText.orEmpty()

        // With forceRead 1 and a duration of 3, the button is disabled and shows the label plus
        // "（3s）", with the first tick one second later; with forceRead 1 but no positive duration,
        // the else branch enables it while the dialog still stays non-cancelable.
        if(popupModel?.forceRead == 1 && forceReadCountdown > DEFAULT_INT){
            binding!!.rightShapeText.isEnabled = false
            binding!!.rightShapeText.text = (popupModel?.extendConfigResp?.mainBtnText ?: "我知道了") + "（" + forceReadCountdown + "s）"
            if (forceReadCountdown > DEFAULT_INT && isFragmentAlive(this)) {
                runDelayed(this, 1000L, ButtonCountDown(this))
            }
        }else{
            binding!!.rightShapeText.isEnabled = true
            binding!!.rightShapeText.text = popupModel?.extendConfigResp?.mainBtnText ?: "我知道了"
        }

        // With forceRead 1 only the buttons and close icon can dismiss the dialog.
        isCancelable = !(popupModel?.forceRead == 1)

        activity?.let {
            val h5Controller = WebViewBuilder.buildFromNew(it)
            SecondaryTaskHolder.secondaryTask?.logMessage("WebViewBuilder", "buildFromNew()")

            webViewController = h5Controller
            h5Controller.attachActivity(it)
            webViewController!!.lazyOnPreRender2()

            h5Controller.loadUrl(popupModel?.neZhaUrl ?: "")

            binding!!.frameContainer.addView(webViewController!!.getView())
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // The root is inflated unattached and later cast to ShapeConstraintLayout, so a different
        // root type throws ClassCastException.
        val view = inflater.inflate(2131493247, container, false)
        // Id of the first required child that could not be found
        var missingId = R.id.flButton
        // Children are checked in a fixed order, and missingId is advanced just before each
        // lookup, so a failure reports the first absent one; if line is missing, missingId is
        // R.id.line. flButton must exist but is not handed to the binding.
        if (ViewBindings.findChildViewById<ShapeLinearLayout>(view, R.id.flButton) != null) {
            missingId = R.id.frameLayout
            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameLayout)
            if (frameLayout != null) {
                missingId = R.id.iconFontText
                val icClose = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.iconFontText)
                if (icClose != null) {
                    missingId = R.id.line
                    val line = ViewBindings.findChildViewById<View>(view, R.id.line)
                    if (line != null) {
                        missingId = R.id.leftShapeText
                        val tvCancelButton = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.leftShapeText)
                        if (tvCancelButton != null) {
                            missingId = R.id.rightShapeText
                            val tvConfirmButton = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.rightShapeText)
                            if (tvConfirmButton != null) {
                                missingId = R.id.tvTitle
                                val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                if (tvTitle != null) {
                                    binding = DialogImcWebBrowerBottomBinding(
                                        view as ShapeConstraintLayout, frameLayout,
                                        icClose, line, tvCancelButton, tvConfirmButton, tvTitle
                                    )
                                    return binding
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the missing id into its resource name so the exception names the view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupWindow() {
        dialog?.window?.let {
            val attributes = it.attributes
            // Full width, content height and bottom gravity make the dialog sit along the bottom
            // edge.
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.BOTTOM
            it.attributes = attributes
        }
    }

    override fun getThemeStyle(): Int {
        return 2131821109
    }

    /**
     * The three overrides forward fragment lifecycle events so the web page pauses, resumes and is
     * released with the dialog.
     */
    override fun onPause() {
        super.onPause()
        webViewController?.pause()
    }

    override fun onResume() {
        super.onResume()
        webViewController?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        webViewController?.destroy()
    }


    // Ticks once per second, updating the main button until the countdown reaches zero
    private class ButtonCountDown(private val dialog: IMCWebBottomDialog) : Function0<Unit> {
        override fun invoke() {
            // Starting from 3, the ticks show 2s and then 1s; the third tick reaches 0, enables
            // the button, restores the plain label and schedules nothing more.
            dialog.forceReadCountdown--
            AppLogger.info("BaseDialogFragment countdown: ${dialog.forceReadCountdown}")
            dialog.binding!!.rightShapeText.text = (dialog.popupModel?.extendConfigResp?.mainBtnText ?: "我知道了") + "（" + dialog.forceReadCountdown + "s）"
            if (dialog.forceReadCountdown == DEFAULT_INT) {
                dialog.binding!!.rightShapeText.isEnabled = true
                dialog.binding!!.rightShapeText.text = dialog.popupModel?.extendConfigResp?.mainBtnText ?: "我知道了"
            } else if (dialog.forceReadCountdown > DEFAULT_INT && isFragmentAlive(dialog)) {
                runDelayed(dialog, 1000L, ButtonCountDown(dialog))
            }
        }
    }

}
