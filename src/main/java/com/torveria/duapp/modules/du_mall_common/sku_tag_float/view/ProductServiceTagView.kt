/*
 * Binds one service tag row from a SkuTagFloatModel: an icon, the tag name, an optional link
 * label, a body text with hyperlink spans and an optional trailing image. createViewBinding
 * inflates the layout and must run before update, which binds each model. When a link label
 * exists, tapping the row reports it through onTagClick and then opens the model's url.
 */
package com.torveria.duapp.modules.du_mall_common.sku_tag_float.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.router.RouterHelper
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutSkuTagFloatItemBinding
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.sku_tag_float.model.SkuTagFloatModel
import com.torveria.duapp.modules.du_mall_common.utils.DefaultHyperlinkSpan
import com.torveria.duapp.modules.du_mall_common.utils.SpanTouchListener
import app.display.ScreenUtils

/**
 * onTagClick receives the link label, the complete tag name and the url, in that order.
 */
class ProductServiceTagView @JvmOverloads constructor(
    context: Context,
    private val onTagClick: (traceTitle: String, router: String, url: String) -> Unit
) : AbsModuleView<Any>(context, null, 0) {

    private lateinit var binding: LayoutSkuTagFloatItemBinding

    init {
        // Width is MATCH_PARENT (-1) and height is WRAP_CONTENT (-2).
        layoutWidthHeight(-1, -2)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // The attachToRoot argument is ignored, and false is always passed.
        binding = LayoutSkuTagFloatItemBinding.inflate(inflater, container, false)
        return binding
    }

    override fun update(data: Any) {
        // Any other type throws ClassCastException, and after this cast data is smart-cast for the
        // rest of the method.
        data as SkuTagFloatModel
        binding.firstImage.loadUrl(data.icon).bindView()
        binding.secondText.text = data.getCompleteTagName() ?: ""
        binding.iconText.text = data.urlName ?: ""
        binding.iconText.visibility =
            if (data.urlName.isNullOrEmpty() || data.url.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Without a link label the listener is cleared, so a handler set by an earlier update does
        // not fire.
        if (data.urlName.isNullOrEmpty()) {
            setOnClickListener(null)
        } else {
            setDefaultClickListener {
                val traceTitle = data.urlName.toSafeString()
                val router = data.getCompleteTagName().toSafeString()
                // The callback runs before the router opens the url.
                this.onTagClick.invoke(traceTitle, router, data.url.orEmpty())
                RouterHelper.openUrlWithBundle(context, data.url, null)
            }
        }

        binding.firstText.apply {
            val content = data.content.orEmpty()
            // A null hyperlink list becomes empty, and each link takes the default colour when it
            // has none and is never underlined.
            val hyperlinkFinal = data.hyperlink?.map {
                it.copy(
                    color = it.color ?: "#a1a1b6",
                    isUnderlineText = false
                )
            }.orEmpty()
            if (content.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                val hyperLinks = SpannableStringBuilder(content)
                hyperlinkFinal.forEach { hyperlink ->
                    val end = hyperlink.startIndex + hyperlink.length
                    val start = hyperlink.startIndex
                    // only links whose range lies inside the content get a span
                    if (start < end && start >= 0 && start <= content.lastIndex &&
                        end >= 0 && end <= content.lastIndex + 1
                    ) {
                        hyperLinks.setSpan(
                            DefaultHyperlinkSpan(hyperlink, content, end),
                            hyperlink.startIndex,
                            end,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // The touch listener is given the same builder that becomes the text.
                this.setOnTouchListener(SpanTouchListener(hyperLinks))
                this.text = hyperLinks
            }
        }

        binding.secondImage.visibility =
            if (data.imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The visibility just set doubles as the has-image check, and forceReload is set before
        // bindView.
        if (binding.secondImage.visibility == View.VISIBLE) {
            binding.secondImage.loadUrl(data.imageUrl).apply {
                forceReload = true
                bindView()
            }
        }
    }
}
