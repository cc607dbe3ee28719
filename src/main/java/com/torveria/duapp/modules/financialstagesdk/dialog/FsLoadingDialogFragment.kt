/*
 * A full-screen loading dialog whose dimmed content area gets its opacity, message and appearance
 * delay from the ARG_ALPHA, ARG_MSG and ARG_DELAY arguments. onViewCreated styles the views and
 * keeps the content invisible. A coroutine tied to the view lifecycle then waits out the delay and
 * reveals the content. onStart stretches the window over the whole screen and makes the system
 * bars transparent. show and dismiss are overridden so that calls made after the fragment manager
 * has saved its state still add or remove the dialog instead of failing.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.modules.financialstagesdk.databinding.DialogFsLoadingCustomDelayFullScreenBinding
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.financialstagesdk.utils.WindowUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.makeVisible
import app.log2.AppLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FsLoadingDialogFragment : DialogFragment() {

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: DialogFsLoadingCustomDelayFullScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 2131820892)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFsLoadingCustomDelayFullScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.loadingContainer.apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(0x99000000.toInt())
                cornerRadius = DimenUtils.dpToPx(2).toFloat()
            }
        }

        // Falls back to 0.5 when there are no arguments or the key is missing.
        val alpha = arguments?.getFloat("ARG_ALPHA", 0.5f) ?: 0.5f
        val msg = arguments?.getString("ARG_MSG", "")
        binding.loadingMsg.text = msg
        // A missing or empty message hides the label entirely.
        if (msg.isNullOrEmpty()) {
            binding.loadingMsg.visibility = View.GONE
        }
        // Scales the alpha to 0..255, so 0.5 gives 127 after truncation. Values outside 0..1 give
        // an alpha out of range, which setAlphaComponent rejects.
        val bgColorInt =
            ColorUtils.setAlphaComponent(Color.BLACK, (0xFF * alpha).toInt())
        binding.loadingContent.setBackgroundColor(bgColorInt)
        // hidden until the optional delay has passed
        binding.loadingContent.visibility = View.INVISIBLE
        val delayMs = arguments?.getLong("ARG_DELAY", 0L) ?: 0L


        // The view lifecycle scope cancels the wait if the view is destroyed, so binding is not
        // touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            // Without a dialog window the coroutine stops here, and the content stays invisible.
            dialog?.window?.let { window ->
                WindowUtils.setStatusBarDarkIcon(window, false)
            } ?: return@launch

            val delayMs = arguments?.getLong("ARG_DELAY", 0L) ?: 0L
            // A zero or negative delay shows the content without waiting.
            if (delayMs > 0) {
                delay(delayMs)
            }
            binding.loadingContent.makeVisible()
        }
    }

    override fun onStart() {
        super.onStart()
        // full screen + transparent window
        dialog?.window?.let { win ->
            val lp = win.attributes
            // MATCH_PARENT on both sides lets the overlay cover the whole screen.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            win.attributes = lp

            // Together with the next two steps, this lets the content extend behind a navigation
            // bar that is then made transparent.
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            win.decorView.systemUiVisibility = (
                    win.decorView.systemUiVisibility
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    )
            win.navigationBarColor = Color.TRANSPARENT
            WindowUtils.setTransparentStatusBar(win)
            WindowUtils.setStatusBarDarkIcon(win, true)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    final override fun dismiss() {
        // Does nothing when the fragment is not attached to a fragment manager.
        if (fragmentManager == null) return
        try {
            // The state-loss variant avoids the exception a normal dismiss throws after state is
            // saved; any other failure is only logged.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("base dialog fragment dismiss exception", e)
        }
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        // Ignores the request when the manager is already destroyed.
        if (manager.isDestroyed) {
            return
        }
        if (manager.isStateSaved) {
            try {
                // Sets the private flags that the base show would set, so the dialog counts as
                // shown by this call. It is then added with commitAllowingStateLoss, which
                // tolerates the saved state.
                DialogFragment::class.java.getDeclaredField("mDismissed").apply { isAccessible = true }
                    .set(this, false)
                DialogFragment::class.java.getDeclaredField("mShownByMe").apply { isAccessible = true }
                    .set(this, true)
            } catch (e: java.lang.Exception) {
                // If the fields cannot be reached by reflection, this falls back to the normal
                // show.
                super.show(manager, tag)
                return
            }
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } else {
            super.show(manager, tag)
        }
    }
}
