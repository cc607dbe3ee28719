/*
 * A bottom-anchored dialog fragment where the user types a verification code, with a resend
 * countdown, a phone or free-text hint and optional tag views. Factory puts the countdown length
 * into the arguments, onCreate copies it into countdownSeconds, and onViewCreated binds the views,
 * wires the callbacks and starts the countdown. The countdown animator hands this dialog to
 * CountdownUpdateListener, which reads countdownSeconds and resendView back from it. resendHidden,
 * phoneNumber, hintText and tagIds are read only in onViewCreated and combineTags, so they must be
 * set before the view is created. The animator is cancelled and stripped of its listeners before
 * each restart and in onDestroyView.
 */
package com.torveria.duapp.libs.du_finance_widgets.dialog

import com.torveria.duapp.libs.du_finance_widgets.view.FinanceVerifyCodeLayout

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.callback.VisibilityListener
import com.melnetec.seller.R
import com.torveria.duapp.libs.du_finance_widgets.dialog.base.FinanceBottomDialog
import com.torveria.duapp.libs.du_finance_widgets.view.FinanceFlowLayoutView
import com.torveria.duapp.libs.du_finance_widgets.view.FinanceVerifyView
import app.display.ScreenUtils as DensityUtils2

open class FinanceBottomVerCodeDialog : FinanceBottomDialog(), VisibilityListener {

    /**
     * onCodeEntered only receives non-null codes, and onResendClicked fires at most once per 500
     * ms.
     */
    interface Listener {
        fun onCloseClicked()

        fun onResendClicked(dialog: FinanceBottomVerCodeDialog)

        fun onCodeEntered(dialog: FinanceBottomVerCodeDialog, code: String?)

        fun onTagClicked()

        fun onCancel()

        fun onResume()
    }

    /**
     * INVISIBLE rather than GONE, so the label keeps its space in the layout.
     */
    var resendHidden: Boolean = false

    /**
     * When non-empty, it is formatted into the re-verify string resource and takes precedence over
     * hintText.
     */
    var phoneNumber: String? = null

    var hintText: String? = null

    /**
     * combineTags turns only id 4 into a view, and other ids are ignored.
     */
    var tagIds: MutableList<Int>? = null
        set(value) {
            field = value
        }

    var listener: Listener? = null

    @JvmField var verifyCodeView: FinanceVerifyView? = null
    var loadingLayout: ViewGroup? = null
    /**
     * CountdownUpdateListener writes the remaining seconds into this view.
     */
    @JvmField var resendView: TextView? = null
    var hintView: TextView? = null
    var tagLayout: FinanceFlowLayoutView? = null

    /**
     * This default is replaced in onCreate from the "duration" argument. Factory always sets that
     * argument.
     */
    var countdownSeconds: Int = 60
    var countdownAnimator: ValueAnimator? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }


    /**
     * Full width, content height, pinned to the bottom of the screen.
     */
    override fun onWindowConfigured() {
        dialog?.window?.let { window ->
            val params = window.attributes
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key falls back to 60. Without arguments, the current field value stays.
            countdownSeconds = it.getInt("duration", 60)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingLayout = view.findViewById(R.id.financeCommonBaseLoadingLayout)
        verifyCodeView = view.findViewById(R.id.passwordView)
        resendView = view.findViewById(R.id.tv_re_send_ver_code)
        hintView = view.findViewById(R.id.tv_ver_code_from_phone_hint)
        tagLayout = view.findViewById(R.id.llBottomLayout)
        verifyCodeView?.listener = object : FinanceVerifyCodeLayout.VerifyCodeListener {
            override fun onFinish(value: String?) {
                value?.let {
                    listener?.onCodeEntered(this@FinanceBottomVerCodeDialog, it)
                }
            }
        }
        // Posting runs verify() on a later main-thread pass instead of during view creation.
        view.post {
            verifyCodeView?.verify()
        }

        resendView?.setOnClickListener(object : View.OnClickListener {
            // This timestamp belongs to this click listener alone. Starting at 0 lets the first
            // click through.
            var lastClickTime = 0L

            override fun onClick(v: View?) {
                // ignore clicks that follow the last accepted one within 500 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                listener?.onResendClicked(this@FinanceBottomVerCodeDialog)
            }
        })

        resendView?.visibility = if (resendHidden) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        // The countdown restarts every time the view is created, whatever resendHidden is set to.
        startCountdown()

        // With phoneNumber "123" the hint is the resource string formatted with "123". With
        // phoneNumber null or empty, hintText is used, and a null or empty hint hides the view.
        val hint = if (phoneNumber.isNullOrEmpty()) {
            hintText
        } else {
            phoneNumber?.let {
                String.format(getString(R.string.libs_finance_re_verify_code), it)
            }
        }
        if (hint.isNullOrEmpty()) {
            hintView?.visibility = View.GONE
        } else {
            hintView?.visibility = View.VISIBLE
        }
        hintView?.text = hint
        val items = combineTags()
        // Clearing first stops a re-created view from showing the tags twice.
        tagLayout?.removeAllViews()
        tagLayout?.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        val padding = DensityUtils2.dp2px(4)
        items.forEach {
            it.setPadding(padding, padding, padding, padding)
            tagLayout?.addView(it)
        }

        // The listener is notified, then the code is cleared, then the dialog is dismissed.
        // dismiss() does not trigger onCancel.
        view.findViewById<View>(R.id.iv_close)?.setOnClickListener {
            listener?.onCloseClicked()
            clearVerifyCode()
            dismiss()
        }
    }

    /**
     * Open so subclasses can supply their own tags. The result is empty when tagIds is null,
     * empty, or lacks 4.
     */
    open fun combineTags(): ArrayList<View> {
        val items = arrayListOf<View>()
        tagIds?.let {
            if (it.isNotEmpty()) {
                tagIds?.let {
                    if (it.contains(4)) {
                        val textView = TextView(context).apply {
                            text = "刷脸认证"
                            textSize = 14f
                            setTextColor(Color.parseColor("#7f7f8e"))
                            setOnClickListener {
                                listener?.onTagClicked()
                            }
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        }
                        items.add(textView)
                    }
                }
            }
        }
        return items
    }

    fun clearVerifyCode() {
        verifyCodeView?.let {
            // Only in digitMode 1 is the hidden input reset to empty.
            if (it.digitMode == 1) {
                it.hiddenInput.setText(null)
            }
        }
    }

    /**
     * Listeners are removed before cancel() because cancel() notifies them of cancel and end.
     * Otherwise the old animator's callbacks would fire after a restart.
     */
    fun startCountdown() {
        countdownAnimator?.apply {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
        resendView?.let {
            // The width is fixed to the measured sample label plus 8 dp on each side. This keeps
            // the label from resizing as the digits count down. The cast requires margin layout
            // params.
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            val countDownTime = "重新发送60s"
            resendView?.paint?.let { paint ->
                val width = paint.measureText(countDownTime).toInt()
                layoutParams.width = DensityUtils2.dp2px(8) * 2 + width
            }
            it.layoutParams = layoutParams
        }
        // Disabled here. This class never re-enables it itself.
        resendView?.isClickable = false
        resendView?.isEnabled = false
        // The update listener uses the fraction, not these int values. For example, 60 seconds
        // becomes a duration of 60000 ms.
        countdownAnimator = ValueAnimator.ofInt(countdownSeconds, 0).apply {
            duration = (countdownSeconds * 1000).toLong()
            interpolator = LinearInterpolator()
            addUpdateListener(CountdownUpdateListener(this@FinanceBottomVerCodeDialog))
            addListener(FinanceResendEnableListener(this@FinanceBottomVerCodeDialog))
        }
        countdownAnimator?.start()
    }

    /**
     * When visible is true, the loading overlay covers the dialog.
     */
    final override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            loadingLayout?.visibility = View.VISIBLE
        } else {
            loadingLayout?.visibility = View.GONE
        }
    }

    /**
     * This runs for cancel paths such as back press, not for the close button's dismiss().
     */
    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }

    override fun onResume() {
        super.onResume()
        listener?.onResume()
    }

    /**
     * Stopping the animator here stops its update listener from writing to resendView after the
     * view is destroyed.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        countdownAnimator?.apply {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
    }

    /**
     * The countdown length travels in the arguments Bundle, which the fragment framework restores
     * when it recreates the dialog. The other fields are plain properties.
     */
    object Factory {
        @JvmStatic
        fun newInstance(fragmentManager: FragmentManager?, countDownSeconds: Int): FinanceBottomVerCodeDialog {
            return FinanceBottomVerCodeDialog().apply {
                cancelOutside = false
                dimAmount = 0.5f
                dialogTag = "FinanceBottomVerCodeDialog"
                layoutRes = R.layout.pay_dialog_ver_code
                this.fragmentManager = fragmentManager
                arguments = bundleOf("duration" to countDownSeconds)
            }
        }
    }
}
