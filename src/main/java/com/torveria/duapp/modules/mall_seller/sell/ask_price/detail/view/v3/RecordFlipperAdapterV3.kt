/*
 * Supplies flipper rows for match records. getView inflates a fresh row, shows timeTag in the tag
 * view and fills sellerCount and timeDesc into the template. When the record has head image URLs,
 * AskPriceIconHelper combines up to three of them into one bitmap, which an ImageSpan draws over
 * the {headImgUrl} placeholder. Records arrive once through the constructor, and getItemId is just
 * the position.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.display.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.melnetec.seller.R
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.MatchRecordDetail
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.AskPriceIconHelper

class RecordFlipperAdapterV3(
        val context: Context,
        val template: String,
        val records: List<MatchRecordDetail>
) : BaseAdapter() {
    
    override fun getCount(): Int = records.size

    override fun getItem(position: Int): Any = records[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * convertView is never reused, so each call inflates and styles a new row. missingId tracks
     * which of content, iconEnter and tag is being looked up, so a missing one is named in the
     * thrown NullPointerException.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val data = records[position]
        val view = LayoutInflater.from(context).inflate(2131494118, parent, false)
        var missingId = R.id.content
        val content = ViewBindings.findChildViewById<TextView>(view, R.id.content)
        if (content != null) {
            missingId = R.id.iconEnter
            val iconEnter = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.iconEnter)
            if (iconEnter != null) {
                missingId = R.id.tag
                val tag = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tag)
                if (tag != null) {
                    val root = view as ConstraintLayout
                    tag.text = data.timeTag
                    tag.isVisible = !data.timeTag.isNullOrEmpty()
                    // Text size, the 22dp height, the grey color and vertical centering are set in
                    // code on every new row.
                    content.textSize = 12f
                    content.height = ScreenUtils.dpToPxRounded(22f)
                    content.setTextColor(Color.parseColor("#7F8F8E"))
                    content.gravity = Gravity.CENTER_VERTICAL
                    
                    // 替换 sellerCount 和 timeDesc
                    val newText = template
                            .replace("{sellerCount}", data.sellerCount.toSafeString())
                            .replace("{timeDesc}", data.timeDesc ?: "")
                    
                    // The index is taken in newText after both replacements, which is the text the
                    // spannable holds, so the span lands on the placeholder. Only the first
                    // occurrence is found, and -1 means no image is placed. For example, template
                    // "{headImgUrl} {timeDesc}" with timeDesc "now" gives index 0.
                    val headImgIndex = newText.indexOf("{headImgUrl}")
                    // Only the first three URLs are kept: five URLs give three icons, and a null
                    // list gives none.
                    val iconUrl = if ((data.headImgUrl?.size ?: 0) > 3) {
                        data.headImgUrl?.subList(0, 3) ?: emptyList()
                    } else {
                        data.headImgUrl ?: emptyList()
                    }
                    iconEnter.isVisible = iconUrl.isNotEmpty()
                    // 创建 SpannableStringBuilder
                    val spannable = SpannableStringBuilder().apply {
                        append(newText)
                    }
                    // With no URLs, the plain text is set at once. With URLs, content.text is set
                    // only inside the helper's callback, so none of this record's text reaches
                    // content until the callback runs.
                    if (iconUrl.isNotEmpty()){
                        val asyncImage = AskPriceIconHelper()
                        asyncImage.loadAndCombineImage(iconUrl){ bitmap: Bitmap ->
                            // 设置图片占位符
                            if (headImgIndex >= 0) {
                                // Width grows by one 8dp step per extra icon: three icons
                                // give 16dp plus two 8dp.
                                val imageWidth = (SizeUtils.dp2px(16f) + (iconUrl.size - 1) * SizeUtils.dp2px(8f))
                                // Height stays 14dp whatever the icon count, so one icon gives a
                                // 16dp by 14dp image.
                                val imageHeight = ScreenUtils.dpToPxRounded(14f)
                                // 缩放 Bitmap
                                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, true)
                                
                                // 获取缩放后的 Drawable
                                val drawable = BitmapDrawable(content.context.resources, scaledBitmap).apply {
                                    setBounds(0, 0, SizeUtils.dp2px(16f) + (iconUrl.size - 1) * SizeUtils.dp2px(8f), ScreenUtils.dpToPxRounded(14f))
                                }
                                // The span covers all twelve characters of {headImgUrl}.
                                // INCLUSIVE_EXCLUSIVE lets text inserted at its start join the
                                // span, but not text inserted at its end.
                                spannable.setSpan(
                                    ImageSpan(drawable),
                                    headImgIndex,
                                    headImgIndex + "{headImgUrl}".length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                            // 设置最终文本
                            content.text = spannable
                        }
                    }else{
                        content.text = spannable
                    }
                    // The root is returned once the three views are found; the content text may
                    // still be set afterwards by the image callback.
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    
}
