/*
 * Shows an agreement checkbox and a line of clickable protocol links for the selected apply type,
 * and blocks submission until the box is checked. Both LiveData observers call bindProtocols,
 * which rebuilds the link text and checked state from the detail model and the current apply type.
 * The agreed flag is the state validate reads: each rebind sets it from protocolSigned, and taps
 * toggle it. When agreed is false, validate shows a tip popup by the checkbox, replacing any
 * earlier one.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.mall_seller.databinding.LayoutArtistApplyProtocolsBinding
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.model.ArtistApplyDetailModel
import app.display.ScreenUtils
import app.router.RouterHelper
import ui.widget.ArrowTipPopupWindow

/**
 * description:协议勾选
 */
class ArtistApplyProtocolsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ArtistApplyBaseView(context, attrs, defStyleAttr) {

    val viewBinding: LayoutArtistApplyProtocolsBinding

    /**
     * Kept in step with iconFontCheck.isChecked, because every place that sets one also sets the
     * other.
     */
    var agreed = false

    init {
        viewBinding =
            LayoutArtistApplyProtocolsBinding.inflate(LayoutInflater.from(context), this, false).apply {
                addView(root)
                iconFontCheck.setOnClickListener {
                    // Tapping the checkbox toggles agreement and closes any tip left open by validate.
                    agreed = !agreed
                    iconFontCheck.isChecked = agreed
                    tipPopup?.dismiss()
                }
            }
    }


    /**
     * Holds the latest tip so a checkbox tap or the next validate can dismiss it.
     */
    var tipPopup: ArrowTipPopupWindow? = null


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModel.detailLiveData.observe(owner) { bindProtocols(it) }
        viewModel.applyTypeLiveData.observe(owner) {
            // This re-reads the current detail value; if that is still null, only the prefix text
            // is shown and agreed becomes false.
            bindProtocols(viewModel.detailLiveData.value)
        }
    }

    private fun bindProtocols(data: ArtistApplyDetailModel?) {
        //是否存在默认选中type
        val type =
            data?.applyTypes?.find {
                // If no apply type matches the selected value, or none is selected, the first
                // apply type is used.
                it.type == viewModel.applyTypeLiveData.value
            } ?: data?.applyTypes?.firstOrNull()
        val builder = SpannableStringBuilder()
        builder.append("我已阅读并同意", ForegroundColorSpan(ContextCompat.getColor(context, 2131099906)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // When the selected type is null or 0, only the protocol at index 0 is added. For example,
        // three protocols give one link for type 0 and three links for type 2.
        type?.protocolList?.forEachIndexed { index, it ->
            if ((viewModel.applyTypeLiveData.value ?: 0) != 0 || index <= 0) {
                val title = "  ${it.name}"
                builder.append(title)
                // The span starts at length minus title.length, so it covers exactly the title
                // just appended, including its two leading spaces.
                builder.setSpan(
                    ProtocolLinkSpan(context, it.url),
                    builder.length - title.length,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

        }
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        viewBinding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvProtocol.text = builder
        // Each rebind resets agreement to the server's value, so a local tap is discarded when
        // either LiveData emits again.
        agreed = type?.protocolSigned == true
        viewBinding.iconFontCheck.isChecked = type?.protocolSigned == true
    }

    /**
     * A null url makes the click do nothing.
     */
    private class ProtocolLinkSpan(private val context: Context, val url: String?) : ClickableSpan() {
        override fun onClick(widget: View) {
            url?.let {
                RouterHelper.openUrl(context, it)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // super is not called, so ClickableSpan's default link colour and underline are not
            // applied and the text keeps its existing colour.
            ds.isUnderlineText = false
        }

    }

    override fun validate(): Boolean {
        if (!agreed) {
            tipPopup?.dismiss()
            tipPopup = ArrowTipPopupWindow(context).apply {
                tipText.text = "请先勾选相关协议"
                autoDismissDelay = 3000
                var arrowView: ImageView? = null
                try {
                    // Reflection restyles the private tipText with centred text, a background and
                    // padding of 6dp horizontally and 4dp vertically. Any exception is printed and
                    // the popup is still shown with its default look.
                    val tipTextPopup = ArrowTipPopupWindow::class.java.getDeclaredField("tipText")
                    tipTextPopup.isAccessible = true
                    val popupWindow = (tipTextPopup.get(this) as TextView)
                    popupWindow.gravity = Gravity.CENTER
                    popupWindow.setBackgroundResource(2131230830)
                    popupWindow.setPadding(
                        ScreenUtils.dpToPx(6f),
                        ScreenUtils.dpToPx(4f),
                        ScreenUtils.dpToPx(6f),
                        ScreenUtils.dpToPx(4f)
                    )
                    val arrowPopup = ArrowTipPopupWindow::class.java.getDeclaredField("c")
                    arrowPopup.isAccessible = true
                    // If this lookup throws, arrowView stays null and the margin change below is
                    // skipped.
                    arrowView = (arrowPopup.get(this) as ImageView)
                    arrowView.setImageResource(2131231587)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The popup is shown 200 ms later, centred on the checkbox and 5 pixels higher.
                postDelayed({
                    showAtAnchorViewCenter(viewBinding.iconFontCheck, 0, -5)

                    val anchorViewLayoutParams =
                        viewBinding.iconFontCheck.layoutParams as? ViewGroup.MarginLayoutParams
                    anchorViewLayoutParams?.let {
                        (arrowView?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                            // For example, a checkbox width of 80 px gives a margin of 20. A
                            // WRAP_CONTENT width of -2 gives 0 by integer division.
                            it.leftMargin = anchorViewLayoutParams.width / 4
                        }
                    }
                }, 200)
            }

            // This returns false at once, while the popup appears after the delay.
            return false
        }
        return true
    }
}
