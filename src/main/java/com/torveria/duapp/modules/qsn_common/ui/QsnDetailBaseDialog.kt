/*
 * Hosts a full-screen, bottom-anchored question detail dialog whose shared layout comes from
 * DialogQsnQuestionDetailBinding, while subclasses fill the questionContent frame through
 * initContentView. When isPopupEnabled is true, initView also attaches a keyboard-tracking
 * InputPopupWindow to the activity's content view, and onDestroyView tears it down.
 * adjustForKeyboard turns a keyboard height into an animated height for the keyboardSpace view so
 * the submit button stays clear. Opening slides mainContainer up from its own height and fades
 * mainSpaceView in, and closing reverses both before dismissing. The binding is assigned in
 * onCreateViewBinding and must exist before initView reads it.
 */
package com.torveria.duapp.modules.qsn_common.ui

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.libs.videoplayer.InsetsListener
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.extension.setSafeClickListener
import com.torveria.duapp.modules.du_mall_common.utils.WindowStyleUtils
import com.torveria.duapp.modules.qsn_common.databinding.DialogQsnQuestionDetailBinding
import app.display.KeyboardUtils
import app.display.ScreenUtils
import app.host.HostConfig
import app.scale.TopLeftScaleType
import popup.InputPopupWindow
import popup.PopupDismissListener

abstract class QsnDetailBaseDialog : MallBaseDialog() {

    lateinit var binding: DialogQsnQuestionDetailBinding
    var popupWindow: InputPopupWindow? = null
    var onCloseCallback: (() -> Unit)? = null
    var bottomOffset: Int = 0
    /**
     * Only one keyboard animation runs at a time: adjustForKeyboard cancels the previous one
     * before starting another, and onDestroyView cancels it.
     */
    var keyboardAnimator: ValueAnimator? = null
    
    override fun getThemeStyle(): Int {
        return 2131821048
    }

    override fun initView(view: View?) {
        if (isPopupEnabled()) {
            val ac = requireActivity()
            // The popup's contentView and anchorView are the same inflated view, and a
            // KeyboardLayoutListener on that view's layout is re-run on every global layout pass.
            popupWindow = InputPopupWindow(ac).also { popupWindow ->
                val listener = InputPopupWindow.KeyboardLayoutListener(popupWindow)
                popupWindow.layoutListener = listener
                popupWindow.activity = ac
                val anchor = (ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    2131494411, null, false
                )
                popupWindow.anchorView = anchor
                popupWindow.contentView = anchor
                val parentView = ac.findViewById<View>(android.R.id.content)
                popupWindow.width = 0
                // -1 is the value of MATCH_PARENT.
                popupWindow.height = -1
                anchor.viewTreeObserver.addOnGlobalLayoutListener(listener)
                popupWindow.setOnDismissListener(PopupDismissListener(popupWindow))
                popupWindow.dialog = QsnDialogHolder(this)
                popupWindow.isFocusable = false
                // Showing is deferred with post, so it runs after the dialog's view is attached
                // rather than during initView.
                getView()?.post {
                    popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
                }
            }
        }
        
        view?.findViewById<View?>(R.id.dialogClose)?.let { v ->
            v.setSafeClickListener {
                onDialogClose()
                // The subclass hook runs before the exit animation starts, while the views are
                // still in place.
                dismissWithAnimation()
            }
        }
        
        // Both views start fully transparent, and only showWithAnimation sets them back to alpha
        // 1.
        binding.mainSpaceView.alpha = 0f
        binding.mainContainer.alpha = 0f

        if (isAnimateEnabled()) {
            // The entry animation needs mainContainer's measured height as its start offset, so it
            // waits for layout.
            binding.mainContainer.doOnLayout {
                showWithAnimation()
            }
        }
        
        // Back presses and outside touches do not close the dialog, so the dialogClose button is
        // the close path here.
        setCancelable(false)
        binding.questionBackground.hierarchy.actualImageScaleType = TopLeftScaleType.instance
        binding.questionBackground
            .loadUrl("${HostConfig.getHttpsUrl("apk")}/duApp/Android_Config/resource/mall/app/bg_qsn_detail_dialog.webp")
            .apply {
                // Only the first two corner radii are 12 dp, and the other two are 0.
                setCorners(ScreenUtils.dpToPx(12f).toFloat(), ScreenUtils.dpToPx(12f).toFloat(), 0f, 0f)
                bindView()
            }
    }

    open fun isPopupEnabled(): Boolean {
        return popupEnabled
    }

    open fun isAnimateEnabled(): Boolean {
        return animateEnabled
    }

    final override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        binding = DialogQsnQuestionDetailBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * The window fills the screen with bottom gravity, and the system bars are made transparent so
     * content can draw behind them.
     */
    final override fun setupWindow() {
        dialog?.window?.let { window ->
            val wl = window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
            window.attributes = wl
            WindowStyleUtils.setTransparentNavigationBar(window)
            WindowStyleUtils.setTransparentStatusBar(window)
        }
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : MallBaseDialog.MallBaseCompatDialog(requireActivity(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.let {
                    // The insets listener goes on the decor view when the dialog is created,
                    // before any content is shown.
                    ViewCompat.setOnApplyWindowInsetsListener(it.decorView, InsetsListener(this@QsnDetailBaseDialog))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The subclass content is inflated into questionContent right after the base view exists,
        // so it is in place before initView runs.
        return checkNotNull(super.onCreateView(inflater, container, savedInstanceState)).apply { 
            val contentView = findViewById<FrameLayout>(R.id.questionContent)
            initContentView(LayoutInflater.from(contentView.context), contentView)
        }
    }

    open fun initContentView(inflater: LayoutInflater, contentView: FrameLayout?) {
        
    }
    
    final override fun onDestroyView() {
        keyboardAnimator?.cancel()
        // The popup's reference to this dialog is cleared before dismissing it, so the popup keeps
        // no link to a destroyed view.
        popupWindow?.let {
            it.dialog = null
            it.dismiss()
        }
        super.onDestroyView()
    }

    open fun onDialogClose() {
        
    }

    open fun adjustForKeyboard(keyboardHeight: Int) {
        val anchor = getView()?.findViewById<View>(R.id.submitBtn)
        val space = getView()?.findViewById<View>(R.id.keyboardSpace)
        // The submit button's total footprint is its height plus its top and bottom margins plus
        // its parent's bottom padding, and it is 0 if the button is absent.
        val m = (anchor?.parent as? ViewGroup)?.paddingBottom ?: 0
        val s = if (anchor != null) {
            anchor.height + ((anchor.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
            ((anchor.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + m
        } else {
            0
        }
        // For example, with keyboardHeight 800, a 120 px button, margins of 16 and 24, padding of
        // 20 and bottomOffset 40, the result is 800 − (180 + 40) = 580. A keyboard shorter than
        // the footprint gives 0.
        val value2 = (keyboardHeight - (s + bottomOffset)).coerceAtLeast(0)
        if (space == null) {
            return
        }
        // The target is stored in the view's tag, so repeated calls with the same height do not
        // restart the animation. The first call always animates because the tag starts out unset.
        if (space.tag != value2) {
            space.tag = value2
            keyboardAnimator?.cancel()
            // The animation runs from the current height rather than the last target, so a
            // canceled animation continues smoothly from wherever it stopped.
            keyboardAnimator = ValueAnimator.ofInt(space.height, value2).apply {
                addUpdateListener(ViewHeightAnimatorListener(space))
                duration = 200
                interpolator = FastOutSlowInInterpolator()
                start()
            }
        }
    }

    /**
     * The container slides down by its own height while fading, and dismiss runs only in that
     * animation's end action. mainSpaceView fades over the same 300 ms.
     */
    fun dismissWithAnimation() {
        KeyboardUtils.toggleKeyboard(requireActivity())
        FastOutSlowInInterpolator().let { interpolator ->
            binding.mainContainer.animate()
                .translationY(binding.mainContainer.height.toFloat())
                .alpha(0f)
                .setDuration(300)
                .setInterpolator(interpolator)
                .withEndAction { dismiss() }
                .start()
            binding.mainSpaceView.animate()
                .alpha(0f)
                .setDuration(300)
                .start()
        }
    }

    val popupEnabled = true
    val animateEnabled = true

    companion object {
        /** The value that the Java callbacks around this dialog (InputPopupWindow and others) read first. */
        const val defaultValue = 0
    }
    
    fun showWithAnimation() {
        FastOutSlowInInterpolator().let { interpolator ->
            binding.mainContainer.translationY = binding.mainContainer.height.toFloat()
            binding.mainContainer.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(300)
                .setInterpolator(interpolator)
                .start()
            binding.mainSpaceView.animate()
                .alpha(1f)
                .setDuration(300)
                .start()
        }
    }
}
