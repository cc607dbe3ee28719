/*
 * Hosts a letter side bar with a floating indicator. When the bar reports a selection, the
 * indicator fades in, shows the letter as text or as a drawable, and moves to the selected height.
 * When the touch ends, it fades out after a delay. letterList moves "#" to the end before handing
 * the list to the bar, and a lifecycle observer is registered when the context is a
 * LifecycleOwner.
 */
package com.torveria.duapp.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.databinding.DuCommunityViewLetterSidebarBinding
import app.display.ScreenUtils
import ui.widget.LetterSideBarDestroyObserver

/**
 * 字母索引布局
 */
class LetterSideBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding: DuCommunityViewLetterSidebarBinding
    /**
     * Prevents restarting the fade-in on each selection within one touch.
     */
    private var indicatorVisible = false
    /**
     * Fades the indicator out over 250 ms; onCancel posts it and each new selection removes it.
     */
    private val hideIndicator = Runnable {
        viewBinding.flIndicator.animate()
            .setDuration(250L)
            .alpha(0F)
            .start()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.du_community_view_letter_sidebar, this)
        viewBinding = DuCommunityViewLetterSidebarBinding.bind(this)
        viewBinding.flIndicator.alpha = 0F
        viewBinding.letterSideBarView.selectListener = object : LetterSideBarView.SelectListener {
            override fun onItemSelected(letter: Any, selectedY: Float) {
                removeCallbacks(hideIndicator)
                // 弹出 Indicator
                if (!indicatorVisible) {
                    // Alpha 0 means fully hidden, so the fade-in starts; otherwise the indicator
                    // is shown at full alpha at once.
                    if (viewBinding.flIndicator.alpha == 0F) {
                        indicatorVisible = true
                        viewBinding.flIndicator.animate()
                            .setDuration(250L)
                            .alpha(1F)
                            .start()
                    } else {
                        viewBinding.flIndicator.alpha = 1F
                    }
                }
                // A String is shown as text and an Int as a drawable resource id; other types keep
                // the previous content.
                if (letter is String) {
                    viewBinding.ivIndicator.visibility = View.GONE
                    viewBinding.tvIndicator.visibility = View.VISIBLE
                    viewBinding.tvIndicator.text = letter
                } else if (letter is Int) {
                    viewBinding.tvIndicator.visibility = View.GONE
                    viewBinding.ivIndicator.visibility = View.VISIBLE
                    viewBinding.ivIndicator.setImageResource(letter)
                }
                // Centres the indicator on the selected y, shifted by the bar's top into this
                // layout's coordinates, then raises it 3 dp.
                viewBinding.flIndicator.y = viewBinding.letterSideBarView.top + selectedY - viewBinding.flIndicator.height / 2F - ScreenUtils.dpToPx(3f)
                getSelectListener()
            }

            override fun onCancel() {
                indicatorVisible = false
                // The delay is the unfinished share of the 250 ms fade plus 500 ms: at alpha 0.6,
                // 250 × 0.4 = 100, so hiding starts after 600 ms.
                val aniDuration = if (viewBinding.flIndicator.alpha == 0F) {
                    0L
                } else {
                    (250L * (1 - viewBinding.flIndicator.alpha)).toLong()
                }
                postDelayed(hideIndicator, aniDuration + 500L)
            }
        }
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(LetterSideBarDestroyObserver(this))
        }
    }

    var letterList: List<Any> = emptyList()
        set(value) {
            // Copied into a new list so the caller's list is untouched; the first "#" moves to the
            // end, so ["#", "A", "B"] becomes ["A", "B", "#"].
            field = value.toMutableList().also {
                if (it.contains("#")) {
                    it.remove("#")
                    it.add("#")
                }
            }
            viewBinding.letterSideBarView.letterList = field
        }

    fun getSelectListener(): SideBarSelectListener? {
        return null
    }

    fun setSelectListener(selectListener: SideBarSelectListener?) {
    }

    companion object {

        /**
         * Default index: A to Z followed by "#", the same order letterList enforces.
         */
        val letters = listOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#")
    }

    interface SideBarSelectListener {


    }
}
