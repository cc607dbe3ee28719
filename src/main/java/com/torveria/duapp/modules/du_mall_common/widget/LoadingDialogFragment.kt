/*
 * Shows a full-screen loading dialog: a dimmed backdrop whose opacity, message and appearance
 * delay come from arguments, with a rounded dark box holding the message. onViewCreated styles the
 * views and starts a coroutine that waits for the delay before fading the backdrop in. onStart
 * stretches the window over the screen and makes the bars transparent. show and dismiss are
 * overridden so they still work after the fragment manager has saved its state.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.databinding.DialogLoadingCustomDelayFullScreenBinding
import com.torveria.duapp.modules.du_mall_common.extension.fadeIn
import com.torveria.duapp.modules.du_mall_common.utils.setLightStatusBar
import com.torveria.duapp.modules.du_mall_common.utils.setTransparentNavigationBar
import com.torveria.duapp.modules.du_mall_common.utils.setTransparentStatusBar
import app.display.ScreenUtils
import app.log2.AppLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingDialogFragment : DialogFragment() {
    private var binding: DialogLoadingCustomDelayFullScreenBinding? = null
    @JvmField
    var statusBarLight = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.StaffUiDefaultDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLoadingCustomDelayFullScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val radius = ScreenUtils.dpToPx(2)
        val shape = GradientDrawable().apply { setColor(0x99000000.toInt()) }
        shape.setCornerRadius(radius.toFloat())
        binding!!.loadingContainer.background = shape
        // Alpha is a 0 to 1 fraction; the default of 0.5 gives a backdrop alpha of (255 *
        // 0.5).toInt() = 127.
        val alpha = arguments?.getFloat("ARG_ALPHA", 0.5f) ?: 0.5f
        val msg = arguments?.getString("ARG_MSG", "")
        binding!!.loadingMsg.text = msg
        if (msg.isNullOrEmpty()) {
            binding!!.loadingMsg.visibility = View.GONE
        }
        binding!!.loadingContent.setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, (255 * alpha).toInt()))
        // INVISIBLE rather than GONE keeps the backdrop laid out while it stays hidden until
        // fadeIn runs.
        binding!!.loadingContent.visibility = View.INVISIBLE
        // The scope belongs to the view lifecycle, so if the view is destroyed during the delay
        // the coroutine is cancelled before it touches the binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val dialog = dialog ?: return@launch
            val window = dialog.window ?: return@launch
            window.setLightStatusBar(false)
            // A missing, zero or negative delay skips the wait and fades in at once.
            val delay = arguments?.getLong("ARG_DELAY", 0L) ?: 0L
            if (delay > 0) {
                delay(delay)
            }
            binding!!.loadingContent.fadeIn()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val attrs = window.attributes
        // MATCH_PARENT on both axes makes the dialog window cover the whole screen, so the
        // backdrop can fill it.
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
        attrs.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = attrs
        window.setTransparentNavigationBar()
        window.setTransparentStatusBar()
        if (!statusBarLight) {
            window.setLightStatusBar(true)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun dismiss() {
        // A null manager means the fragment isn't attached, so there is nothing to remove.
        if (fragmentManager == null) {
            return
        }
        try {
            // Committing with state loss avoids the exception a normal dismiss raises after the
            // host saved its state; any other failure is only logged.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("base dialog fragment dismiss exception", e)
        }
    }

    // When the state is already saved, marks the dialog as shown by reflection and commits allowing state loss.
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isDestroyed) {
            return
        }
        // After the state is saved, a plain show would throw. So this sets the two internal flags
        // that the library's own show sets, then commits the add while allowing state loss.
        if (manager.isStateSaved) {
            try {
                val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
                mDismissed.isAccessible = true
                mDismissed[this] = false
                val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
                mShownByMe.isAccessible = true
                mShownByMe[this] = true
            } catch (e: Exception) {
                // If the fields can't be found or set, it falls back to the normal show.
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

    companion object {
        const val INITIAL_STATE = 0
    }
}
