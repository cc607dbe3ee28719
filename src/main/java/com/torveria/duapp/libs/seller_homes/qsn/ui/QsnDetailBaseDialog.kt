/*
 * Hosts a question-detail sheet that fills the screen and sits at the bottom, with a fixed shell
 * layout whose questionContent frame subclasses fill through onBindContent. The sheet slides in
 * and out with translation and alpha animations. setupWindow and onCreateDialog draw the window
 * behind transparent status and navigation bars, then pad the root by the navigation-bar inset.
 * When shouldShowPopup is true, initView attaches a KeyboardPopup to the activity, and
 * onDestroyView detaches and dismisses it. adjustForKeyboard animates a spacer's height to match a
 * keyboard height. Each lifecycle override hands off to QsnDetailBaseDialogWeaver, which calls
 * back into the matching callX method to run the super implementation.
 */
package com.torveria.duapp.libs.seller_homes.qsn.ui

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.viewbinding.ViewBinding

import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.libs.seller_homes.common.extension.setThrottledClickListener
import com.torveria.duapp.libs.seller_homes.databinding.DialogQsnSellerQuestionDetailBinding

import app.display.KeyboardUtils
import app.display.dp
import app.keyboard2.KeyboardPopup
import app.keyboard2.KeyboardPopup.KeyboardLayoutListener
import app.keyboard2.PopupDismissListener
import app.scale.TopLeftScaleType

abstract class QsnDetailBaseDialog : MallBaseDialog() {

    /**
     * Assigned in onCreateViewBinding; because it is lateinit, reading it before that throws.
     */
    lateinit var binding: DialogQsnSellerQuestionDetailBinding
    /**
     * Non-null only when shouldShowPopup returned true in initView; onDestroyView clears its
     * dialog link and dismisses it.
     */
    private var popupWindow: KeyboardPopup? = null
    /**
     * Holds the running spacer animation, so a new keyboard height can cancel it before starting
     * another.
     */
    private var keyboardAnimator: ValueAnimator? = null

    /**
     * Pixels taken off the keyboard height on top of the submit button's reserved space in
     * adjustForKeyboard.
     */
    var extraOffset: Int = 0

    /**
     * Runs at the end of hideWithAnimation, just before the dismiss; other ways of closing in this
     * class do not call it.
     */
    @JvmField
    var dismissCallback: (() -> Unit)? = null

    /**
     * Fixed backing value for shouldShowPopup; subclasses change behaviour by overriding the hook,
     * not this field.
     */
    private val popupEnabled: Boolean = true

    private val animateEntry: Boolean = true

    override fun getThemeStyle(): Int = 2131821048

    override fun initView(view: View?) {
        if (shouldShowPopup()) {
            // Zero-width, full-height popup over the activity content whose layout is observed
            val activity = requireActivity()
            val popup = KeyboardPopup(activity)
            val layoutListener = KeyboardLayoutListener(popup)
            popup.layoutListener = layoutListener
            popup.activity = activity
            // The null root means the popup view gets no parent layout params; the same view then
            // serves as both anchor and content.
            val popupView = (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(2131494411, null, false)
            popup.anchorView = popupView
            popup.contentView = popupView
            popup.rootView = activity.findViewById(android.R.id.content)
            popup.width = 0
            popup.height = ViewGroup.LayoutParams.MATCH_PARENT
            popupView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            popup.setOnDismissListener(PopupDismissListener(popup))
            popupWindow = popup
            // This back-reference is cleared in onDestroyView before the popup is dismissed.
            popup.dialog = QsnDialogCallback(this)
            popup.setFocusable(false)

            // If this.view is null here, nothing is posted and the popup is never shown.
            this.view?.post {
                popup.showAtLocation(requireView(), Gravity.BOTTOM, 0, 0)
            }
        }

        // Runs the subclass hook first, then the exit animation, which dismisses the dialog only
        // when it ends.
        view?.findViewById<View>(R.id.dialogClose)?.setThrottledClickListener {
            onCloseClicked()
            hideWithAnimation()
        }

        // Both views start invisible for the entry animation; if shouldAnimateEntry is false, they
        // stay at alpha 0 unless a subclass changes them.
        binding.divider.alpha = 0f
        binding.shapeContainer.alpha = 0f
        if (shouldAnimateEntry()) {
            val container = binding.shapeContainer
            // showWithAnimation needs a real height to place the sheet off-screen, so an
            // unmeasured container waits for its first layout pass.
            if (container.isLaidOut && !container.isLayoutRequested) {
                showWithAnimation()
            } else {
                container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself before animating, so later relayouts, such
                        // as those the keyboard spacer causes, don't replay the entry.
                        v.removeOnLayoutChangeListener(this)
                        showWithAnimation()
                    }
                })
            }
        }
        // Back presses and outside taps do not close the dialog; in this class the close button is
        // the only path to a dismiss.
        isCancelable = false
        val imageView = binding.imageView
        // The background image is pinned to the top-left, and only the first two corner radii,
        // 12dp each, are nonzero.
        imageView.hierarchy.actualImageScaleType = TopLeftScaleType.instance
        val drawableOptions =
            imageView.loadUrl("https://cdn.example//app/Android_Config/resource/mall/app/bg_qsn_detail_dialog.webp")
        val radius = 12f.dp.toFloat()
        drawableOptions.setCorners(radius, radius, 0f, 0f)
        drawableOptions.bindView()
    }

    /**
     * Called from createViewAndSetup with the questionContent frame and an inflater from its
     * context; the default adds nothing.
     */
    open fun onBindContent(inflater: LayoutInflater, container: FrameLayout?) {

    }

    open fun shouldShowPopup(): Boolean = popupEnabled

    open fun shouldAnimateEntry(): Boolean = animateEntry

    open fun onCloseClicked() {

    }

    /**
     * Returns without change if there is no view or no spacer; a missing submit button reserves 0.
     * Example: keyboard 800, button 120, margins 16 and 16, parent paddingBottom 24 and
     * extraOffset 0 give reserved 176 and target 624. A keyboard of 100 gives -76, which is
     * coerced to 0.
     */
    open fun adjustForKeyboard(keyboardHeight: Int) {
        val rootView = view ?: return
        val submitButton = rootView.findViewById<View>(R.id.submitBtn)
        val keyboardSpacer = rootView.findViewById<View>(R.id.keyboardSpace) ?: return

        val bottomInset = (submitButton?.parent as? ViewGroup)?.paddingBottom ?: 0
        val buttonReservedHeight = submitButton?.let { button ->
            button.height + ((button.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                ((button.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + bottomInset
        } ?: 0

        val targetHeight = (keyboardHeight - (buttonReservedHeight + extraOffset)).coerceAtLeast(0)
        // The tag caches the last target, so repeated calls with the same height don't restart the
        // animation. The first call sees a null tag and always proceeds.
        if (keyboardSpacer.tag == targetHeight) {
            return
        }
        keyboardSpacer.tag = targetHeight

        keyboardAnimator?.cancel()
        // Starting from the spacer's current height lets an interrupted animation continue from
        // where it stopped.
        keyboardAnimator = ValueAnimator.ofInt(keyboardSpacer.height, targetHeight).apply {
            addUpdateListener(HeightAnimatorListener(keyboardSpacer))
            duration = 200L
            interpolator = FastOutSlowInInterpolator()
            start()
        }
    }

    /**
     * Being final, this keeps the shell layout fixed for every subclass; attachToRoot is ignored
     * and false is always passed.
     */
    final override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        return DialogQsnSellerQuestionDetailBinding.inflate(inflater, container, false)
            .also { binding = it }
    }

    /**
     * Makes the window fill the screen with bottom gravity and lets content draw behind the
     * navigation bar and then the status bar. A bar colour only takes effect when the translucent
     * flag is cleared and system bar backgrounds are drawn.
     */
    final override fun setupWindow() {
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            var systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            window.decorView.systemUiVisibility = systemUiVisibility
            window.navigationBarColor = Color.TRANSPARENT
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.decorView.systemUiVisibility = systemUiVisibility
            // On API 28 and up, content may also extend into short-edge display cutouts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val layoutParams = window.attributes
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = layoutParams
            }
        }
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : MallBaseDialog.MallBaseCompatDialog(requireActivity(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                val window = window ?: return
                // The window draws behind the navigation bar, so the sheet is padded by its height.
                ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
                    val navigationBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                    this@QsnDetailBaseDialog.view?.setPadding(0, 0, 0, navigationBar.bottom)
                    insets
                }
            }
        }
    }

    // Lifecycle callbacks are routed through the weaver, which measures their duration
    override fun onCreate(savedInstanceState: Bundle?) {
        QsnDetailBaseDialogWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return QsnDetailBaseDialogWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        QsnDetailBaseDialogWeaver.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        QsnDetailBaseDialogWeaver.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        QsnDetailBaseDialogWeaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * These callX methods let the weaver, outside the class, reach the super implementations;
     * calling them elsewhere would run the framework step a second time.
     */
    fun callOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun createViewAndSetup(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws IllegalStateException if the base view is null; the shell must also contain
        // questionContent, or the next lines fail.
        val view = checkNotNull(super.onCreateView(inflater, container, savedInstanceState))
        val content = view.findViewById<FrameLayout>(R.id.questionContent)
        onBindContent(LayoutInflater.from(content.context), content)
        return view
    }

    fun callOnResume() {
        super.onResume()
    }

    fun callOnStart() {
        super.onStart()
    }

    fun callOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The sheet slides down by its own height while fading over 300 ms. dismissCallback runs
     * before dismissAllowingStateLoss, which still works after state is saved. The divider fades
     * in parallel without the interpolator.
     */
    fun hideWithAnimation() {
        KeyboardUtils.toggleKeyboard(requireActivity())

        val interpolator = FastOutSlowInInterpolator()

        binding.shapeContainer.animate()
            .translationY(binding.shapeContainer.height.toFloat())
            .alpha(0f)
            .setDuration(300)
            .setInterpolator(interpolator)
            .withEndAction {
                dismissCallback?.invoke()
                dismissAllowingStateLoss()
            }
            .start()

        binding.divider.animate()
            .alpha(0f)
            .setDuration(300)
            .start()
    }

    fun showWithAnimation() {
        val interpolator = FastOutSlowInInterpolator()

        // The sheet is placed one full height below its final position, then animated up to 0.
        binding.shapeContainer.translationY = binding.shapeContainer.height.toFloat()
        binding.shapeContainer.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(300)
            .setInterpolator(interpolator)
            .start()

        binding.divider.animate()
            .alpha(1f)
            .setDuration(300)
            .start()
    }

    /**
     * The animator and popup are stopped before super, so neither outlives the view; the popup's
     * dialog link is cleared before its dismiss.
     */
    final override fun onDestroyView() {
        keyboardAnimator?.cancel()
        popupWindow?.apply {
            dialog = null
            dismiss()
        }
        super.onDestroyView()
    }
}
