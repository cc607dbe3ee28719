/*
 * Shows a detainment entry in the bid flow: text with highlighted spans, an optional icon, and an
 * action label that hands a link to the caller. The parent passes DetainmentTextInfo to render,
 * which is the data queryDetainmentText returns. The view hides itself unless a protocol applies
 * and there is text to show. render can be called again on the same view: each call sets the
 * visibility of the icon and the action again and replaces the click listener.
 */
package com.torveria.duapp.modules.du_seller_bid.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.noback.model.DetainmentTextInfo
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBidDetainmentEntryBinding

class BidDetainmentEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = LayoutBidDetainmentEntryBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun render(detainmentTextInfo: DetainmentTextInfo?, hasProtocol: Boolean, onAction: (String?) -> Unit) {
        val detainmentText = detainmentTextInfo?.detainmentText
        // Any one failed check hides the whole entry and returns early, so the children keep their
        // old state, but none of it shows.
        if (!hasProtocol || detainmentTextInfo == null || detainmentText.isNullOrEmpty()) {
            this.isVisible = false
            return
        }

        this.isVisible = true

        TextHyperlinkHelper.render(
            binding.tvDetainmentText,
            detainmentText,
            detainmentTextInfo.highLightDto?.map {
                // Each span keeps its start index and length, so they must index into
                // detainmentText. A null highLightDto gives an empty list, which means plain text.
                TextHyperlinkModel(startIndex = it.startIndex, length = it.length, color = it.color, boldText = it.boldText)
            }.orEmpty()
        )

        // Visibility and loading share the same check, so a reused view hides an old icon when the
        // new info has no URL.
        binding.ivDetainmentIcon.isVisible = !detainmentTextInfo.iconUrl.isNullOrEmpty()
        if (!detainmentTextInfo.iconUrl.isNullOrEmpty()) {
            binding.ivDetainmentIcon
                .loadUrl(detainmentTextInfo.iconUrl)
                .load()
        }

        // A missing jump text becomes an empty string, so updateIconAndText always gets a non-null
        // label.
        binding.tvDetainmentAction.updateIconAndText(
            iconText = (detainmentTextInfo.jumpLinkText ?: ""),
            iconSelected = resources.getString(2131757329)
        )
        // The action shows only when both the label and the URL are non-empty. For example, text
        // with no URL hides the label rather than showing one that does nothing.
        binding.tvDetainmentAction.isVisible = !detainmentTextInfo.jumpLinkText.isNullOrEmpty()
                && !detainmentTextInfo.jumpLinkUrl.isNullOrEmpty()
        // The URL is read again on each click and passed on only if it is non-empty, so onAction
        // never gets null or an empty string from this view.
        binding.tvDetainmentAction.setDefaultClickListener {
            detainmentTextInfo.jumpLinkUrl?.let {
                if (it.isNotEmpty()) {
                    onAction.invoke(it)
                }
            }
        }
    }
}
