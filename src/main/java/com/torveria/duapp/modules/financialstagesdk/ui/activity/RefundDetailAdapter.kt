/*
 * Binds the refund detail list, which has two row kinds: a TOP summary row filled from
 * model.topData and BOTTOM_ITEM rows, each showing one refund detail line. getItemViewType takes
 * the kind from the model, getItemLayoutRes maps it to a layout, and bindItem fills the views.
 * Each click listener in the top row ignores repeat taps within 500 ms. Depending on the row's
 * data, a tap opens the order through the configured initTask, the installment detail through
 * FinanceRouter, or RepayMinDetailActivity. The adapter reads refundDetailInfo and fundChannelCode
 * from the owning activity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.bindcard.FinanceRouter
import com.melnetec.seller.R
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.api.config.BizIdentity
import com.torveria.duapp.modules.financialstagesdk.model.RefundDetailItemModel
import com.torveria.duapp.modules.financialstagesdk.model.RefundItemType
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.BaseRecyclerAdapter
import com.torveria.duapp.modules.financialstagesdk.ui.view.font.FsFontText
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import app.resource.ResourceStrings
import app.span.CenteredImageSpan
import app.span.CenteredImageSpan as DrawableImageSpan
import app.span.SpannableTextBuilder
import java.text.SimpleDateFormat
import java.util.Locale

internal class RefundDetailAdapter(private val activity: RefundDetailActivity) :
    BaseRecyclerAdapter<RefundDetailItemModel>() {
    /**
     * A null list or a null model falls back to the TOP type, and so does a null type if it can be
     * null.
     */
    override fun getItemViewType(position: Int): Int {
        val model = items?.get(position)
        return model?.type ?: RefundItemType.TOP.type
    }

    override fun bindItem(
        vh: BaseRecyclerAdapter.BaseVH,
        itemType: Int,
        model: RefundDetailItemModel,
        position: Int
    ) {
        // Bottom rows return early; every other type is bound as the top row.
        if (itemType == RefundItemType.BOTTOM_ITEM.type) {
            vh.setText2(R.id.tv_name_refund, model.refundDetail?.refundDetailDesc.orEmpty())
            vh.setText2(
                R.id.tv_value_refund,
                model.refundDetail?.let { FsStringUtils.formatMoney(it.refundAmount) }.orEmpty()
            )
            vh.setText2(R.id.tvTip, model.refundDetail?.tip.orEmpty())
            return
        }
        // If topData is null, nothing in the top row is set, so a recycled holder keeps the values
        // it showed before.
        model.topData?.apply {
            val tvStatus = vh.findView<View>(R.id.refundStateDesc) as TextView
            // 退款说明
            tvStatus.text = refundStatusDesc.orEmpty()
            // 退款成功状态单独配色
            val color = if (refundStatus == 3) {
                ContextCompat.getColor(activity, 2131100314)
            } else {
                ContextCompat.getColor(activity, 2131100218)
            }
            tvStatus.setTextColor(color)

            val view = vh.findView<View>(R.id.tv_order_name) as TextView
            //商品名称
            view.text = productName

            val builder = SpannableStringBuilder()
            // The icon depends on whether the row's bizIdentity equals the FEN_95 bizName.
            val tag =
                if (bizIdentity == BizIdentity.FEN_95.bizName) 2131558478 else
                    2131558483
            val drawable: Drawable? = ContextCompat.getDrawable(
                vh.itemRoot.context, tag
            )
            drawable?.let {
                it.setBounds(
                    0, 0, DimenUtils.dpToPx(14f), DimenUtils.dpToPx(14f)
                )
                val span = CenteredImageSpan(drawable)
                builder.apply {
                    // The span covers a single placeholder space starting at the old length; with
                    // an empty builder it spans [0,1). The result is icon, space, name. If the
                    // drawable fails to load, the text is just a space followed by the name.
                    val pos = length
                    append(" ")
                    setSpan(span, pos, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            builder.append(" ${productName.orEmpty()}")
            view.text = SpannedString(builder)

            (vh.findView<View>(R.id.fv_order_amount) as TextView)
                .text = FsStringUtils.formatMoney(orderAmount).toString()

            //退款金额
            (vh.findView<View>(R.id.ft_refund_amt) as FsFontText).setAmountText(
                30, 44, FsStringUtils.formatMoney(refundTotalAmount)
            )

            (vh.findView<View>(R.id.tv_value_refund_time) as TextView)
                .text = refundTime?.let { time ->
                    val pattern = "y'" + ResourceStrings.getString(2131757237) +
                        "'M'" + ResourceStrings.getString(2131757235) +
                        "'d'" + ResourceStrings.getString(2131755608) + "'HH:mm"
                    // The input must match "yyyy-MM-dd HH:mm". Any parse or format error shows
                    // empty text, and a null refundTime sets null text.
                    try {
                        // The added text inside the pattern is wrapped in single quotes, so
                        // SimpleDateFormat copies it literally; y, M and d print unpadded, while
                        // HH:mm stays two digits.
                        val date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(time)
                        SimpleDateFormat(pattern, Locale.getDefault()).format(date)
                    } catch (e: Exception) {
                        ""
                    }
                }
            (vh.findView<View>(R.id.tv_value_refund_no) as TextView).text =
                if (refundNo.isNullOrEmpty()) {
                    // refundNo is preferred, and fundRefundNo is used when refundNo is null or
                    // empty; if both are null the field is empty.
                    fundRefundNo.orEmpty()
                } else {
                    refundNo.orEmpty()
                }

            // The detail label shows only when the deduction list has at least one entry.
            vh.findView<View>(R.id.tv_refund_detail).visibility =
                if (model.topData?.refundDeductList.isNullOrEmpty()) View.GONE else View.VISIBLE
            vh.findView<View>(R.id.img_arrow).visibility =
                if (bizIdentity == FinancialStageKit.config.bizIdentity?.bizName.orEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            vh.findView<View>(R.id.view_order_layout).apply {
                setOnClickListener(object : View.OnClickListener {
                    // Each listener keeps its own lastClickTime, so the debounce is per view, not
                    // shared across views.
                    private var lastClickTime = 0L

                    override fun onClick(v: View?) {
                        // 500ms 内的重复点击忽略
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
                        lastClickTime = SystemClock.elapsedRealtime()
                        // Nothing opens when bizOrderNo or initTask is null.
                        activity.refundDetailInfo.bizOrderNo?.let {
                            FinancialStageKit.config.initTask?.open(activity, it)
                        }
                    }
                })
                // This is set after setOnClickListener, because setting a listener makes a view
                // clickable; assigning it here turns clicks off again for rows from another
                // business identity.
                isClickable = bizIdentity == FinancialStageKit.config.bizIdentity?.bizName.orEmpty()
            }

            // 查看详情
            vh.findView<View>(R.id.ifInfo).setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(v: View?) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    ToastUtils.showToast(ResourceStrings.getString(2131755485))
                }
            })

            // 退款对应的文案展示
            (vh.findView<View>(R.id.tvRefundDesc) as TextView).apply {
                // The icon is sized to 12 dp square and tinted with SRC_ATOP before it goes into
                // the text.
                val drawable = ContextCompat.getDrawable(
                    context,
                    2131558466
                )
                val refundDeductDesc = refundDeductDesc
                if ((drawable != null)) {
                    drawable.setBounds(
                        0,
                        0,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            12F,
                            activity.resources.displayMetrics
                        ).toInt(),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 12F, activity.resources
                                .displayMetrics
                        ).toInt()
                    )
                    drawable.colorFilter = BlendModeColorFilterCompat
                        .createBlendModeColorFilterCompat(
                            ContextCompat.getColor(activity, 2131100336), BlendModeCompat.SRC_ATOP
                        ) //设置图标颜色

                    // The text becomes the deduction description, then a resource string, then one
                    // space that carries the icon. If the drawable is null, the text set on the
                    // view is left as it was.
                    val spannableTextBuilder = SpannableTextBuilder(this, true).apply {
                        append(refundDeductDesc.orEmpty())
                        append(ResourceStrings.getString(2131755486))
                        val drawableSpan = DrawableImageSpan(drawable)
                        append(" ", drawableSpan)
                    }
                    // This is a no-argument member of SpannableTextBuilder, not Kotlin's scope
                    // function, because no block is passed.
                    spannableTextBuilder.apply()
                }

                visibility =
                    if (refundDeductDesc.isNullOrEmpty() || orderType != "2" && orderType != "3") {
                        View.GONE
                    } else View.VISIBLE
                setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime = 0L

                    override fun onClick(v: View?) {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
                        lastClickTime = SystemClock.elapsedRealtime()
                        // Any other orderType does nothing on click.
                        when (orderType) {
                            "2" -> {
                                // A null or empty loanApplyNo shows a toast instead of opening the
                                // installment detail.
                                if (loanApplyNo != null && loanApplyNo?.isNotEmpty() == true) {
                                    activity.apply {
                                        // Inside activity.apply the activity is the innermost
                                        // receiver, so fundChannelCode is the activity's intent
                                        // extra, while bizOrderNo and loanApplyNo come from
                                        // topData.
                                        FinanceRouter.openInstallmentDetail(
                                            activity,
                                            bizOrderNo.orEmpty(),
                                            loanApplyNo.orEmpty(),
                                            fundChannelCode
                                        )
                                    }
                                } else {
                                    ToastUtils.showToast(ResourceStrings.getString(2131757097))
                                }
                            }
                            "3" -> {
                                activity.apply {
                                    // bizOrderNo and loanApplyNo may be null here; they are put
                                    // into the intent as they are.
                                    val intent = Intent(activity, RepayMinDetailActivity::class.java)
                                    intent.putExtra("bizOrderNo", bizOrderNo)
                                    intent.putExtra("loanApplyNo", loanApplyNo)
                                    intent.putExtra("fundChannelCode", fundChannelCode)
                                    activity.startActivity(intent)
                                }

                            }
                        }
                    }
                })
            }

        }

    }

    override fun getItemLayoutRes(itemType: Int): Int {
        // Only TOP gets the summary layout; every other type, including BOTTOM_ITEM, gets the
        // other one.
        return if (itemType == RefundItemType.TOP.type)
            2131493593
        else 2131493592

    }
}
