/*
 * Shows one prize as a card from a PrizeModel: a formatted money amount, a title with the sent
 * count, a validity time and two lower info lines. createViewBinding inflates the layout, checks
 * its required children and stores the binding in a lateinit field that onChanged reads, so the
 * binding must exist before the first onChanged. onChanged picks the money text size from the
 * length of the formatted amount. It then measures the title combined with the count against a
 * fixed width to decide whether the count goes inside the title or into its own tvCount view.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.prize

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Placeholder
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMtDetailPrizeItemBinding
import com.torveria.duapp.modules.mall_seller.merchant.task.model.PrizeModel
import app.display.ScreenUtils

class MTDetailPrizeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<PrizeModel>(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutMtDetailPrizeItemBinding

    init {
        // Sets wrap-content FrameLayout params on this view itself at construction, so it sizes to
        // its content unless a parent adds it with other params.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131494107, container, false)
        // id of the first child view that could not be found
        var missingId = R.id.ftMoney
        // missingId moves forward after each child is found, so the exception names the first
        // missing one; llTitle and placeholder are only checked for presence and are not passed to
        // the binding.
        val ftMoney = ViewBindings.findChildViewById<FontText>(view, R.id.ftMoney)
        if (ftMoney != null) {
            missingId = R.id.llTitle
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.llTitle) != null) {
                missingId = R.id.placeholder
                if (ViewBindings.findChildViewById<Placeholder>(view, R.id.placeholder) != null) {
                    missingId = R.id.tvCount
                    val tvCount = ViewBindings.findChildViewById<TextView>(view, R.id.tvCount)
                    if (tvCount != null) {
                        missingId = R.id.tvLeftInfo
                        val tvLeftInfo = ViewBindings.findChildViewById<TextView>(view, R.id.tvLeftInfo)
                        if (tvLeftInfo != null) {
                            missingId = R.id.tvRightInfo
                            val tvRightInfo = ViewBindings.findChildViewById<TextView>(view, R.id.tvRightInfo)
                            if (tvRightInfo != null) {
                                missingId = R.id.tvTime
                                val tvTime = ViewBindings.findChildViewById<TextView>(view, R.id.tvTime)
                                if (tvTime != null) {
                                    missingId = R.id.tvTitle
                                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                    if (tvTitle != null) {
                                        // The binding receives the root cast to ConstraintLayout
                                        // plus the six checked views that onChanged writes to.
                                        binding = LayoutMtDetailPrizeItemBinding(
                                            view as ConstraintLayout,
                                            ftMoney,
                                            tvCount,
                                            tvLeftInfo,
                                            tvRightInfo,
                                            tvTime,
                                            tvTitle
                                        )
                                        return binding
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onChanged(t: PrizeModel) {
        val prize = t
        binding.apply {
            tvLeftInfo.text = prize.belowLeftInfo
            tvRightInfo.text = prize.belowRightInfo
            // 有效时间
            tvTime.text = prize.prizeTemplate?.validateTimeInfo
            // 金额
            val money = PriceFormatter.formatMoneyNullable(3, prize.prizeTemplate?.benefit, null)
            // The second size depends on the length of the formatted text: "5" (1 char) gets 28,
            // "128" (3 chars) gets 22; the first argument is 15 in both cases.
            ftMoney.setPriceWithSizes(15, if (money.length > 2) 22 else 28, money)
            // 奖品个数
            val sendCount = prize.extInfo?.sendCount
            // A null sendCount yields just "x"; a count of 3 yields "x3".
            tvCount.text = "x${sendCount ?: ""}"
            // String templates render a null title as the text "null", so the measured and
            // combined strings then contain it.
            val originalText = "${prize.prizeTemplate?.title}x${sendCount ?: ""}"
            val paint = tvTitle.paint
            // Measured with tvTitle's own paint, so the width reflects that view's current text
            // size and typeface.
            val width = paint.measureText(originalText)
            // 如果文字可以单行显示则隐藏个数
            if (ScreenUtils.dpToPx(129) < width) {
                // Reached when the combined text is wider than dpToPx(129). For example, if that
                // returns 387 and the text measures 420, the title and tvCount are shown
                // separately; at 300 the else branch puts the combined text in tvTitle and calls
                // hide on tvCount.
                tvTitle.text = prize.prizeTemplate?.title
                tvCount.visibility = View.VISIBLE
            } else {
                tvTitle.text = originalText
                tvCount.hide()
            }
        }
    }
}
