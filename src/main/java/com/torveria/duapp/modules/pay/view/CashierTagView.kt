/*
 * Renders the activity tag row for one cashier payment method, using only the first model of the
 * list passed to setTagData. The model's contentType picks one of three layouts: recommendation
 * text, a subtitle, or an activity tag built by setActivityTagUI with an optional clickable icon
 * and an info alert. Tapping the alert opens a dialog whose body ends in highlighted link text
 * that routes to a URL. setTagData stores payMethodId and showDescription on the view before
 * rendering, because setActivityTagUI and the click lambda read those fields later.
 */
package com.torveria.duapp.modules.pay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.display.ScreenUtils
import app.router.RouterHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethodActivityTagModel
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.pay.databinding.LayoutCashierTagBinding

/**
 * 用于收银台方式行 标签
 */
class CashierTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_INT = 0
    }

    var tagModels: List<PayMethodActivityTagModel>? = null
    var onTagClick: ((String, PayMethodActivityTagModel) -> Unit)? = null
    var payMethodId: String? = null
    var showDescription = true

    /**
     * Inflated and attached to this FrameLayout at construction, so the child views exist before
     * setTagData runs.
     */
    val binding: LayoutCashierTagBinding =
        LayoutCashierTagBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTagData(
        models: List<PayMethodActivityTagModel>?,
        payMethodId: String? = "",
        onTagClick: ((String, PayMethodActivityTagModel) -> Unit)? = null,
        showDescription: Boolean = true
    ) {
        this.payMethodId = payMethodId
        this.tagModels = models
        this.onTagClick = onTagClick
        this.showDescription = showDescription
        // A null or empty list hides the whole view and leaves the child views as they were.
        if (tagModels.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // The views are reused between calls, so the alert is hidden and its touch area turned off
        // before the chosen branch may show it again.
        this.tagModels?.firstOrNull()?.let { model ->
            binding.tagLeftAlert.visibility = View.GONE
            ViewTouchUtils.setTouchAreaVisible(ScreenUtils.dpToPx(10), binding.tagLeftAlert, false)
            // Each branch makes exactly one of tvMayi, itemSubTitle or tagLeft visible, and null
            // text becomes empty.
            when (model.contentType) {
                1 -> {
                    binding.tagLeft.visibility = View.GONE
                    binding.itemSubTitle.visibility = View.GONE
                    binding.tvMayi.visibility = View.VISIBLE
                    binding.tvMayi.text = model.recommendShowContent.orEmpty()
                }

                2 -> {
                    binding.tagLeft.visibility = View.GONE
                    binding.itemSubTitle.visibility = View.VISIBLE
                    binding.tvMayi.visibility = View.GONE
                    binding.itemSubTitle.text = model.showContent.orEmpty()
                }

                else -> {
                    binding.tagLeft.visibility = View.VISIBLE
                    binding.itemSubTitle.visibility = View.GONE
                    binding.tvMayi.visibility = View.GONE
                    setActivityTagUI(model, onTagClick, binding.tagLeft, binding.tagLeftAlert)
                }
            }
        }
    }

    private fun setActivityTagUI(
        model: PayMethodActivityTagModel,
        onTagClick: ((payMethodId: String, PayMethodActivityTagModel) -> Unit)?,
        tagLeft: DuIconsTextView,
        alert: DuIconsTextView
    ) {
        if (!model.showContent.isNullOrEmpty()) {
            tagLeft.visibility = View.VISIBLE
            tagLeft.text = model.showContent ?: ""
            // Without a URL the icon is hidden and any listener left from an earlier model is
            // cleared.
            if (model.contentUrl.isNullOrEmpty()) {
                tagLeft.showIcon = false
                tagLeft.setOnClickListener(null)
            } else {
                tagLeft.showIcon = true
                tagLeft.setDefaultClickListener {
                    // payMethodId is read from the field at tap time, with an empty string as the
                    // fallback.
                    onTagClick?.invoke(this.payMethodId ?: "", model)
                }
            }
            // The alert is shown only when descriptions are enabled and the model has one, and its
            // touch area follows that visibility.
            alert.visibility = if (showDescription && model.descriptionContent != null) View.VISIBLE else View.GONE
            ViewTouchUtils.setTouchAreaVisible(
                ScreenUtils.dpToPx(10),
                alert,
                alert.visibility == View.VISIBLE
            )
            alert.setDefaultClickListener {
                model.descriptionContent?.let {
                    // No dialog opens when both the head and the body are empty.
                    if (it.descriptionHead.isNullOrEmpty() && it.descriptionContent.isNullOrEmpty()) {
                        return@let
                    }
                    // The body is the content followed by the link text. The highlight starts at
                    // the first indexOf match, so for content "Fee applies." and link "Details"
                    // the body is "Fee applies.Details", with start 12 and length 7. An empty link
                    // gives start 0 and length 0.
                    val tag = "${it.descriptionContent}${it.descriptionLinkDesc.orEmpty()}"
                    val summaryStrMing = it.descriptionLinkDesc ?: ""
                    // 高亮正文中链接文案的位置
                    val linkModel = TextHyperlinkModel(
                        tag.indexOf(summaryStrMing),
                        summaryStrMing.length,
                        color = "#01c2c3",
                        isUnderlineText = true
                    )
                    // The dialog is non-cancelable. A tap on the highlighted text routes to
                    // descriptionLink, or to an empty string when it is null.
                    MallDialogFactory.createDialogWithTag(
                        context,
                        MallDialogBasicModel(
                            title = it.descriptionHead,
                            content = tag,
                            contentGravity = 3,
                            positiveContent = it.descriptionButton,
                            dialogType = MallDialogType.HIGH_LIGHT_TEXT,
                            cancelable = false,
                            hyperlink = listOf(linkModel),
                            hyperlinkClickListener = { _, _ ->
                                RouterHelper.openUrlWithBundle(context, it.descriptionLink ?: "", null)
                            }
                        )
                    )
                }
            }
        } else {
            // With no show text, the tag and the alert are both hidden and the alert's touch area
            // is turned off.
            tagLeft.visibility = View.GONE
            alert.visibility = View.GONE
            ViewTouchUtils.setTouchAreaVisible(
                ScreenUtils.dpToPx(10),
                alert,
                false
            )
        }
    }
}
