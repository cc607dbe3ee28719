/*
 * Shows a full-screen, non-cancelable payment loading dialog with a logo, a hint text and three
 * dots whose colours rotate every 500 ms. newInstance packs the text and icon URL into the
 * arguments, and onViewCreated reads them back with defaults for empty values. onViewCreated also
 * seeds each dot's state and starts the Handler loop in cycleDotColors, which reposts itself until
 * onDestroyView clears the Handler. show and dismiss are overridden to tolerate a destroyed or
 * state-saved FragmentManager instead of throwing.
 */
package com.torveria.duapp.modules.pay.dialog

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.libs.darktheme.shapeview.ShapeView
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.utils.WindowStyleUtils
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.PayImageUrls
import com.torveria.duapp.modules.pay.databinding.DialogPayLoadingBinding
import androidx.core.content.ContextCompat
import app.log2.AppLogger
import kotlinx.coroutines.launch
import java.util.HashMap

class PayLoadingDialog : DialogFragment(){
    companion object {
        private const val KEY_LOADING_TEXT = "key_loading_text"
        private const val KEY_LOADING_ICON = "key_loading_icon"

        /**
         * A null or empty icon and an empty text are both stored as given; onViewCreated swaps in
         * the default shield icon and the R.string.paying text. isCancelable is false, so back
         * presses and outside taps do not close it.
         */
        fun newInstance(text: String, icon: String?): PayLoadingDialog {
            return PayLoadingDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_LOADING_TEXT, text)
                    putString(KEY_LOADING_ICON, icon)
                }
            }.also {
                it.isCancelable = false
            }
        }
    }
    lateinit var binding: DialogPayLoadingBinding

    /**
     * Each state picks the colour a dot is painted on the next tick and its successor: WHITE goes
     * to BLACK, BLACK goes to GRAY, and GRAY goes to WHITE.
     */
    enum class LoadingDotStatus(val status: Int, val desc: String) {
        DOT_STATUS_WHITE(0, "白"),
        DOT_STATUS_GRAY(1, "灰"),
        DOT_STATUS_BLACK(2, "黑");
    }

    private val handler: Handler = Handler()

    private val dotRunnable = Runnable { cycleDotColors() }

    /**
     * Holds the state each dot will be painted with on the next cycleDotColors call, keyed by the
     * dot view.
     */
    private val dotStatusMap = HashMap<ShapeView, LoadingDotStatus>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LoadingDialogCustomFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogPayLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content stays invisible until the coroutine below fades it in from alpha 0 to 1 over 300
        // ms.
        binding.loadingContent.visibility = View.INVISIBLE

        viewLifecycleOwner.lifecycleScope.launch {
            dialog?.window?.let{
                WindowStyleUtils.setLightStatusBar(it,false)
            }
            binding.loadingContent.visibility = View.VISIBLE
            binding.loadingContent.alpha = 0f
            binding.loadingContent.animate().alpha(1f).setDuration(300L).start()
        }

        // The three dots start one step apart in the cycle, so at any tick each shows a different
        // colour and the pattern shifts by one position per tick.
        dotStatusMap[binding.dotFirst] = LoadingDotStatus.DOT_STATUS_WHITE
        dotStatusMap[binding.dotSecond] = LoadingDotStatus.DOT_STATUS_GRAY
        dotStatusMap[binding.dotThird] = LoadingDotStatus.DOT_STATUS_BLACK
        cycleDotColors()
        val iconUrl = arguments?.getString(KEY_LOADING_ICON) ?: ""
        // Both a missing argument and an empty string fall back to the default shield image.
        val icon = if (iconUrl.isEmpty()) PayImageUrls.PAY_LOADING_SHIELD_ICON else iconUrl
        binding.ivLogo.loadUrl(icon).start()
        val text = arguments?.getString(KEY_LOADING_TEXT) ?: ""
        binding.tvHint.text = if (text.isEmpty()) getStringRes(R.string.paying) else text
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to match the parent in both directions and makes the system
        // bars transparent so the layout covers the whole screen.
        dialog?.window?.let{
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = params
            WindowStyleUtils.setTransparentNavigationBar(it)
            WindowStyleUtils.setTransparentStatusBar(it)
            WindowStyleUtils.setLightStatusBar(it,true)
        }
    }

    override fun dismiss() {
        // With no FragmentManager the fragment is not attached, so there is nothing to dismiss.
        if(fragmentManager == null){
            return
        }
        try {
            // A regular dismiss is routed through the state-loss variant, so it still works after
            // onSaveInstanceState; that call also catches and logs exceptions.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("base dialog fragment dismiss exception", e)
        }
    }

    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("base dialog fragment dismiss exception", e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the pending dotRunnable, which ends the self-reposting loop in cycleDotColors
        // once the views are gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A destroyed manager cannot accept transactions, so the dialog is not shown at all.
        if (manager.isDestroyed) {
            return
        }

        if (manager.isStateSaved) {
            // State already saved: mark the dialog as shown via reflection and commit allowing state loss
            try {
                val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
                dismissedField.isAccessible = true
                dismissedField[this] = false

                val shownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
                shownByMeField.isAccessible = true
                shownByMeField[this] = true
            } catch (e: Exception) {
                // If the fields cannot be reached, it falls back to the normal show path.
                super.show(manager, tag)
                return
            }
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } else {
            super.show(manager, tag)
        }
    }

    /**
     * Example: the first call paints dotFirst (WHITE) with color_E6E6E6, dotSecond (GRAY) with
     * color_8E8E93 and dotThird (BLACK) with color_8E8E93_50. Their states then become BLACK,
     * WHITE and GRAY for the next call. Each dot is updated only from its own entry, so the map's
     * iteration order does not matter.
     */
    fun cycleDotColors() {
        for (shapeView in dotStatusMap.keys) {
            when (dotStatusMap[shapeView]) {
                LoadingDotStatus.DOT_STATUS_WHITE -> {
                    shapeView.shapeViewHelper.setNormalBackgroundColor(ContextCompat.getColor(shapeView.context, R.color.color_E6E6E6))
                    dotStatusMap[shapeView] = LoadingDotStatus.DOT_STATUS_BLACK
                }
                LoadingDotStatus.DOT_STATUS_GRAY -> {
                    shapeView.shapeViewHelper.setNormalBackgroundColor(ContextCompat.getColor(shapeView.context, R.color.color_8E8E93))
                    dotStatusMap[shapeView] = LoadingDotStatus.DOT_STATUS_WHITE
                }
                LoadingDotStatus.DOT_STATUS_BLACK -> {
                    shapeView.shapeViewHelper.setNormalBackgroundColor(ContextCompat.getColor(shapeView.context, R.color.color_8E8E93_50))
                    dotStatusMap[shapeView] = LoadingDotStatus.DOT_STATUS_GRAY
                }
                else -> {}
            }
            // The colour set above takes effect only after the background is reapplied.
            shapeView.shapeViewHelper.applyBackground()
        }
        // Each call schedules the next one 500 ms later, which keeps the animation running until
        // onDestroyView removes the callbacks.
        handler.postDelayed(dotRunnable, 500L)
    }
}
