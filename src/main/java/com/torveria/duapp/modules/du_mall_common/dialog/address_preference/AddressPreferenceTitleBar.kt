/*
 * A FrameLayout that inflates the address-preference title bar and implements AsBottomView, so a
 * bottom dialog can set its title and subtitle, hook the close and subtitle taps, and get the bar
 * as a View. All calls go through the binding made in init.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.address_preference

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.ViewAddressPreferenceTitleBarBinding
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBottomView
import kotlin.jvm.JvmOverloads

class AddressPreferenceTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AsBottomView {

    private val binding: ViewAddressPreferenceTitleBarBinding

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated unattached and then added by hand, so view is the layout root
        // that bind needs.
        val view = inflater.inflate(R.layout.view_address_preference_title_bar, this, false)
        addView(view)
        binding = ViewAddressPreferenceTitleBarBinding.bind(view)
    }

    override fun setTitleText(text: CharSequence?) {
        binding.tvTitle.text = text
    }

    fun getTitleText(): CharSequence? {
        return binding.tvTitle.text
    }

    override fun setSubTitleText(text: CharSequence?) {
        binding.tvSubTitle.text = text
        // A null, empty or whitespace-only subtitle hides the row, so no blank space is left.
        binding.tvSubTitle.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setSubTitleTextColor(color: Int) {
        binding.tvSubTitle.setTextColor(color)
    }

    override fun setOnCloseClick(block: () -> Unit) {
        // The block runs on each tap of the close icon.
        binding.imgClose.setDefaultClickListener {
            block()
        }
    }

    override fun setOnSubTitleClick(block: () -> Unit) {
        binding.tvSubTitle.setDefaultClickListener {
            block()
        }
    }

    /**
     * Returns the bar itself, for the host to place in its layout.
     */
    override fun asView(): View {
        return this
    }

    override fun setTitleBarDividerLine(show: Boolean) {

    }

    override fun setOnCompleteClick(onComplete: () -> Unit) {

    }

    fun setOnTitleClick(onClick: () -> Unit) {
    }

    fun setTitleBarBg(color: Int) {
    }

    fun setSubTitleIcon(icon: String) {
    }
}
