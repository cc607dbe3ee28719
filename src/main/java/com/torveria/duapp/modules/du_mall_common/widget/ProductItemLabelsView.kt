/*
 * Shows one product label at a time, choosing among presale, auction, activity, marketing and
 * ticket views by the label's type number. Each view is built lazily on first use and passed to
 * setupLabelView. bindLabel configures the view for the current type and records it in
 * visibleViews. It then hides every other recorded view, so when the type changes between binds,
 * only the latest label stays visible. A type outside 1 to 5 sets no current view, so every
 * recorded view is hidden.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.FlowLayout
import com.torveria.duapp.modules.du_mall_common.extension.EllipsizedTagsRunnable
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.setupLabelView
import app.display.ScreenUtils
import app.span2.AlignedImageSpan

class ProductItemLabelsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Used for type 4: a single line ending in an ellipsis, so the tag text or recommend reason
     * never wraps.
     */
    private val tvMarketingLabel by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            setTextColor(ContextCompat.getColor(context, R.color.color_gray_999999))
            maxLines = 1
            visibility = View.GONE
            ellipsize = TextUtils.TruncateAt.END
            this@ProductItemLabelsView.setupLabelView(this, isWrapContent = true)
        }
    }

    /**
     * Used for type 3; holds one inflated tag per activity title, rebuilt on each bind.
     */
    private val layNewerContainer by lazy {
        FlowLayout(context).apply {
            visibility = View.GONE
            this@ProductItemLabelsView.setupLabelView(this, isWrapContent = true)
        }
    }
    private val ivAuctionTag by lazy {
        AppCompatImageView(context).apply {
            visibility = View.GONE
            this@ProductItemLabelsView.setupLabelView(this)
        }
    }
    private val tvTicketLabel by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            setTextColor(Color.parseColor("#7F7F8E"))
            setLines(1)
            visibility = View.GONE
            this@ProductItemLabelsView.setupLabelView(this)
        }
    }
    private val tvPreSaleLabel by lazy {
        AppCompatTextView(context).apply {
            setBackgroundResource(R.drawable.property_presale_tag_bg)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            setTextColor(Color.parseColor("#14151A"))
            setPadding(
                ScreenUtils.dpToPx(6f),
                ScreenUtils.dpToPx(3f), ScreenUtils.dpToPx(6f), ScreenUtils.dpToPx(3f)
            )
            text = getStringRes(R.string.create_order_sale_tag)
            visibility = View.GONE
            this@ProductItemLabelsView.setupLabelView(this)
        }
    }

    /**
     * 已添加过的标签View，每次只保留当前标签的View，其余的都隐藏
     */
    private val visibleViews: ArrayList<Any?> = ArrayList()

    fun bindLabel(label: LabelModel?) {
        // A null label returns before any view is touched, so whatever label was shown before
        // stays visible.
        label ?: return
        var currentView: Any? = null
        when (label.getLabelType()) {
            //预售标签
            1 -> {
                tvPreSaleLabel.apply {
                    currentView = this
                    // The view shows only when itemType is 2; any other itemType hides it even for
                    // type 1.
                    visibility = if (label.itemType == 2) View.VISIBLE else View.GONE
                    // A null preSale or a null isSoldOut counts as not sold out and gets the
                    // normal presale text.
                    text = getStringRes(if (label.preSale?.isSoldOut ?: false) R.string.create_order_sale_sold_out else R.string.create_order_sale_tag)
                }
            }
            //拍卖标签
            2 -> {
                ivAuctionTag.apply {
                    currentView = this
                    // A null auctionInfo counts as status 0 and falls to the hidden branch; only
                    // status 1 and status 2 show an icon.
                    when (label.auctionInfo?.auctionStatus ?: 0) {
                        1 -> {
                            visibility = View.VISIBLE
                            setImageResource(R.drawable.ic_label_notstarted)
                        }
                        2 -> {
                            visibility = View.VISIBLE
                            setImageResource(R.drawable.ic_label_auction)
                        }
                        else -> {
                            visibility = View.GONE
                        }
                    }
                }
            }
            //活动标签
            3 -> {
                layNewerContainer.apply {
                    currentView = this
                    visibility = if (label.activityText.isNullOrEmpty()) View.GONE else View.VISIBLE
                    setMaxLine(1)
                    // Clears the tags from the previous bind, otherwise each bind would add its
                    // titles after the old ones.
                    removeAllViews()
                    label.activityText?.let { titles ->
                        for (title in titles) {
                            // Inflated with attachToRoot false and then added by addView, so the
                            // tag gets layout params from this container.
                            LayoutInflater.from(context).inflate(R.layout.item_label_newer_user_exclusive,
                                this,
                                false
                            ).also { view ->
                                view.findViewById<TextView>(R.id.tvTag).apply {
                                    this.text = title
                                    // Each tag gets its own drawable instance, so changing one
                                    // tag's background cannot affect another.
                                    val drawable = GradientDrawable()
                                    drawable.setColor(Color.WHITE)
                                    drawable.setStroke(ScreenUtils.dpToPx(0.5f), Color.parseColor("#80ff4657"))
                                    drawable.cornerRadius = ScreenUtils.dpToPx(1f).toFloat()
                                    this.background = drawable
                                }
                                addView(view)
                            }
                        }
                    }
                }
            }
            //营销标签
            4 -> {
                tvMarketingLabel.apply {
                    currentView = this
                    // Underline tags win over the recommend reason: if any non-null title exists,
                    // the separator path runs. For example, titles [null, "A"] become ["A"] and
                    // take that path. When neither source has text, the view is only hidden and
                    // keeps its old text.
                    val hasRecommendTab = !label.recommendReasonTagVo?.title.isNullOrEmpty()
                    val recommendTagTitleList = label.underlineTagVo?.mapNotNull { it.title } ?: listOf()
                    val hasRecommendTagTitleList = recommendTagTitleList.isNotEmpty()
                    visibility = if (hasRecommendTab || hasRecommendTagTitleList) View.VISIBLE else View.GONE
                    if (hasRecommendTagTitleList) {
                        val drawable = GradientDrawable()
                        drawable.setColor(Color.parseColor("#ff7f7f8e"))
                        // A bar 0.5dp wide and 7dp tall, inset 4dp on the left and right, so its
                        // intrinsic width is the bar plus about 8dp of spacing.
                        drawable.setSize(ScreenUtils.dpToPx(1 / 2f), ScreenUtils.dpToPx(7f))
                        val decorationDrawable = InsetDrawable(
                            drawable,
                            ScreenUtils.dpToPx(4f),
                            0,
                            ScreenUtils.dpToPx(4f),
                            0
                        )
                        // Bounds are set to the intrinsic size before the drawable is handed on,
                        // because a drawable with empty bounds draws nothing.
                        decorationDrawable.setBounds(
                            0, 0, decorationDrawable.intrinsicWidth,
                            decorationDrawable.intrinsicHeight
                        )
                        val ellipsizedTagsRunnable = EllipsizedTagsRunnable(
                            this,
                            this,
                            recommendTagTitleList,
                            decorationDrawable
                        )
                        // Defers the runnable to just before the next draw, after this view has
                        // been measured and laid out.
                        OneShotPreDrawListener.add(this, ellipsizedTagsRunnable)
                    } else if (hasRecommendTab) {
                        val messageSpan = SpannableStringBuilder()
                        // Each "#" is a placeholder character that carries an image span: one icon
                        // before the reason title and one after it.
                        messageSpan.append(
                            "#",
                            AlignedImageSpan(
                                context,
                                R.drawable.tag_recommend_icon,
                                3,
                                ScreenUtils.dpToPx(1f),
                                ScreenUtils.dpToPx(0f),
                                0,
                                0x20
                            ),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        messageSpan.append(label.recommendReasonTagVo?.title ?: "")
                        messageSpan.append(
                            "#",
                            AlignedImageSpan(
                                context,
                                R.drawable.tag_recommend_icon_close,
                                1,
                                0,
                                ScreenUtils.dpToPx(1f),
                                ScreenUtils.dpToPx(1f),
                                0x08
                            ),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        text = messageSpan
                    }
                }
            }
            //票务标签
            5 -> {
                tvTicketLabel.apply {
                    currentView = this
                    // A blank showTime such as "  " hides the view, although its text is still set
                    // to that value.
                    val hasLatestTicket = !label.showTicket?.showTime.isNullOrBlank()
                    visibility = if (hasLatestTicket) View.VISIBLE else View.GONE
                    text = label.showTicket?.showTime ?: ""
                }
            }
            else -> Unit
        }

        //记录当前标签View，并隐藏其余已添加的标签View
        currentView?.let {
            // The contains check keeps each view in the list once, so the list holds at most the
            // five lazy views.
            if (!visibleViews.contains(it)) {
                visibleViews.add(it)
            }
        }

        // Every entry is one of the lazy views, so the cast holds; each one that is not the
        // current view is set to GONE.
        visibleViews.forEach {
            if (currentView != it) {
                (it as View).visibility = View.GONE
            }
        }
    }

}
