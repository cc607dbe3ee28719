/*
 * Builds a row of step tabs, one per entry in taskRight.stepTaskRight, labels them with 1-based
 * step numbers and tracks which tab is highlighted. onChanged clears firstContainer and tabViews
 * together and refills them in the same order. As a result, a tab's list position matches both its
 * container position and the index sent to phaseClickCallback. After building, onChanged calls
 * selectPhase(0), so the first tab starts selected without the callback being invoked.
 * createViewBinding must run before onChanged, which uses the lateinit binding.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.prize

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMtDetailPrizeTransactionPhaseTabBinding
import com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.MTDetailBaseCardView
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel

class MTDetailPrizeTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MTDetailBaseCardView(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutMtDetailPrizeTransactionPhaseTabBinding

    /**
     * Same order as the children of firstContainer; a tab's position here is the phase index
     * passed to callbacks.
     */
    private val tabViews = ArrayList<View>()

    /**
     * Receives the tapped tab's index; it runs before that tab is restyled and is not called for
     * the initial selection.
     */
    var phaseClickCallback: ((Int) -> Unit)? = null

    override fun onChanged(t: MTDetailModel) {
        t.run {
            // With no stepTaskRight the method returns early, leaving the existing tabs and
            // selection unchanged.
            val stepTaskRight = taskRight?.stepTaskRight ?: return
            binding.firstContainer.removeAllViews()
            tabViews.clear()
            // Only the number of entries matters; the elements themselves are never read.
            stepTaskRight.forEachIndexed { _, _ ->
                val tabView = LayoutInflater.from(context)
                    .inflate(2131494111, null, false)
                // lineTabTitle is required here even though it is not kept, because selectPhase
                // later looks it up on every tab.
                if (ViewBindings.findChildViewById<View>(tabView, R.id.lineTabTitle) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " +
                            tabView.resources.getResourceName(R.id.lineTabTitle)
                    )
                }
                val tvTabTitle = ViewBindings.findChildViewById<TextView>(tabView, R.id.tvTabTitle)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            tabView.resources.getResourceName(R.id.tvTabTitle)
                    )
                val tabLayout = tabView as FrameLayout
                // Taken before the add, so it equals this tab's position; each lambda captures its
                // own value, e.g. the third tab gets 2 and is labelled with 3.
                val index = tabViews.size
                tvTabTitle.text = "阶梯${index + 1}"
                tabViews.add(tabLayout)
                binding.firstContainer.addView(tabLayout)
                tabLayout.setDefaultClickListener {
                    phaseClickCallback?.invoke(index)
                    selectPhase(index)
                }
            }
            // With an empty stepTaskRight this highlights nothing, because selectPhase ignores an
            // index that has no tab.
            selectPhase(0)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131494110, container, false)
            ?: throw NullPointerException("rootView")
        val layout = view as LinearLayout
        // The root LinearLayout is passed twice, serving both as root and as the tab container (firstContainer).
        binding = LayoutMtDetailPrizeTransactionPhaseTabBinding(layout, layout)
        return binding
    }

    /**
     * First resets every tab to the unselected colour, normal typeface and hidden underline, then
     * styles only the tab at index; a negative or too-large index leaves every tab unselected.
     */
    fun selectPhase(index: Int) {
        tabViews.forEach { tabView ->
            tabView.findViewById<TextView>(R.id.tvTabTitle)
                .setTextColor(ContextCompat.getColor(context, 2131099921))
            tabView.findViewById<TextView>(R.id.tvTabTitle).typeface = Typeface.DEFAULT
            tabView.findViewById<View>(R.id.lineTabTitle).hide()
        }
        tabViews.getOrNull(index)?.let { tabView ->
            tabView.findViewById<TextView>(R.id.tvTabTitle)
                .setTextColor(ContextCompat.getColor(context, 2131099887))
            tabView.findViewById<TextView>(R.id.tvTabTitle).typeface = Typeface.DEFAULT_BOLD
            tabView.findViewById<View>(R.id.lineTabTitle).visibility = View.VISIBLE
        }
    }
}
