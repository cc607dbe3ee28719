/*
 * Inflates a discount banner layout into this frame, binds its background image, countdown and
 * number views, and offers setters that push a URL, a seconds count and a number into them.
 * Construction throws if the layout lacks any of the three ids. Each construction also reports
 * itself to the account service.
 */
package com.torveria.duapp.modules.du_mall_account.growth.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.router.ServiceLocator
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_account.databinding.LayoutDiscountTopBannerBinding

class DiscountTopBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    val binding: LayoutDiscountTopBannerBinding

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so its root
        // becomes a child of this frame. That root must be a ConstraintLayout, or the cast below
        // fails.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_discount_top_banner, this, false)
        addView(view)
        // Fails at once and names the absent id's resource, rather than letting a null child reach
        // the binding.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val ivDiscountBannerBg = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivDiscountBannerBg)
            ?: missingView(R.id.ivDiscountBannerBg)
        val tvCountDown = ViewBindings.findChildViewById<DiscountCountDownView>(view, R.id.tvCountDown)
            ?: missingView(R.id.tvCountDown)
        val tvDiscountNum = ViewBindings.findChildViewById<FontText>(view, R.id.tvDiscountNum)
            ?: missingView(R.id.tvDiscountNum)
        binding = LayoutDiscountTopBannerBinding(view as ConstraintLayout, ivDiscountBannerBg, tvCountDown, tvDiscountNum)
        // Runs once for every banner instance, after the binding exists.
        ServiceLocator.getAccountService().onDiscountBannerCreated()
    }
    
    fun setBannerBg(url: String) {
        binding.bannerImage.loadUrl(url).start()
    }
    
    fun setCountDownSeconds(seconds: Int) {
        binding.countdownView.setCountDownSeconds(seconds)
    }
    
    fun setDiscountNum(discountNum: Int) {
        // Shown as plain decimal digits, so 15 becomes "15", with no currency formatting.
        binding.priceText.text = discountNum.toString()
    }
}
