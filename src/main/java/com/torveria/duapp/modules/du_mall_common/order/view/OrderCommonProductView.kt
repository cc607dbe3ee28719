/*
 * Renders one order product row: a layout is inflated and its children are collected into a
 * binding, then each update casts the incoming data to an order product model and fills in the
 * image, title, optional text lines, tag row, fee tag and price. Flags on the optional extra model
 * set the image size and title line count, choose which of three price views gets the text, and
 * pick how the price is formatted. The binding must be created by createViewBinding before update
 * or bindData runs, because both read the lateinit binding. Clicks on the whole view go to
 * productClickListener, and run() goes to productExposureCallback.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.HeifHelper
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.common.utils.StringUtils
import com.torveria.duapp.common.widget.FlowLayout
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutCommonOrderProductBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.setClickListener
import com.torveria.duapp.modules.du_mall_common.order.model.OrderProductModel
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.du_mall_common.widget.label.LabelViewV1
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be built
 * from code or inflated from XML.
 */
class OrderCommonProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbsModuleView<Any?>(context, attrs, defStyleAttr), Callback2 {
    /**
     * Assigned only inside createViewBinding; any read before that, including bindData or
     * getRealLogoUrl, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutCommonOrderProductBinding

    /**
     * bindData sets isClickable from whether this is non-null at bind time, so assign it before
     * binding; the click lambda itself reads it at click time.
     */
    var productClickListener: (() -> Unit)? = null

    //曝光数据回调
    var productExposureCallback: (() -> Unit)? = null

    /**
     * Views are looked up one at a time, and the first null lookup leaves run early with missingId
     * still holding the id that failed, which the code below reports by resource name.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): ViewBinding {
        // attachToRoot is always false here whatever the caller passes, so the container only
        // supplies layout params and the inflated root is returned unattached.
        val view = inflater.inflate(2131493861, container, false)
        // Tracks the id being looked up so a missing child can be reported
        var missingId = R.id.clContent
        run {
            // clContent only has to exist; the binding is built from the root view rather than
            // from this child.
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clContent) ?: return@run
            missingId = R.id.flowLayout
            val flowLayout = ViewBindings.findChildViewById<FlowLayout>(view, R.id.flowLayout) ?: return@run
            missingId = R.id.poundageTag
            val poundageTag = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.poundageTag) ?: return@run
            missingId = R.id.productImg
            val productImg = ViewBindings.findChildViewById<ProductImageLoaderView>(view, R.id.productImg) ?: return@run
            missingId = R.id.productName
            val productName = ViewBindings.findChildViewById<TextView>(view, R.id.productName) ?: return@run
            missingId = R.id.propLogo
            val propLogo = ViewBindings.findChildViewById<ImageView>(view, R.id.propLogo) ?: return@run
            missingId = R.id.tvArticleNumber
            val tvArticleNumber = ViewBindings.findChildViewById<TextView>(view, R.id.tvArticleNumber) ?: return@run
            missingId = R.id.tvExpirationDate
            val tvExpirationDate = ViewBindings.findChildViewById<TextView>(view, R.id.tvExpirationDate) ?: return@run
            missingId = R.id.tvIncome
            val tvIncome = ViewBindings.findChildViewById<TextView>(view, R.id.tvIncome) ?: return@run
            missingId = R.id.tvMask
            val tvMask = ViewBindings.findChildViewById<TextView>(view, R.id.tvMask) ?: return@run
            missingId = R.id.tvPrice
            val tvPrice = ViewBindings.findChildViewById<FontText>(view, R.id.tvPrice) ?: return@run
            missingId = R.id.tvPricePreDesc
            val tvPricePreDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tvPricePreDesc) ?: return@run
            missingId = R.id.tvProductTag
            val tvProductTag = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tvProductTag) ?: return@run
            missingId = R.id.tvRightBottomPrice
            val tvRightBottomPrice = ViewBindings.findChildViewById<FontText>(view, R.id.tvRightBottomPrice) ?: return@run
            missingId = R.id.tvRightPrice
            val tvRightPrice = ViewBindings.findChildViewById<FontText>(view, R.id.tvRightPrice) ?: return@run
            missingId = R.id.tvSizeAndNum
            val tvSizeAndNum = ViewBindings.findChildViewById<TextView>(view, R.id.tvSizeAndNum) ?: return@run
            missingId = R.id.tvSn
            val tvSn = ViewBindings.findChildViewById<TextView>(view, R.id.tvSn) ?: return@run
            // The root is cast to ConstraintLayout, so a different root type throws
            // ClassCastException; the arguments must stay in the binding constructor's parameter
            // order.
            binding = LayoutCommonOrderProductBinding(
                view as ConstraintLayout,
                flowLayout, poundageTag, productImg, productName, propLogo,
                tvArticleNumber, tvExpirationDate, tvIncome, tvMask, tvPrice, tvPricePreDesc,
                tvProductTag, tvRightBottomPrice, tvRightPrice, tvSizeAndNum, tvSn
            )
            // This is a non-local return out of createViewBinding, so the throw below is reached
            // only when a lookup failed.
            return binding
        }
        // For example, if tvPrice is absent, missingId still equals R.id.tvPrice and the message
        // names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun update(data: Any?) {
        // The unchecked cast throws if data is null or any type other than OrderProductModel.
        val orderProductModel = data as OrderProductModel
        super.update(orderProductModel)
        bindData(orderProductModel)
    }

    /**
     * Public so callers can rebind with a typed model directly, skipping update.
     */
    fun bindData(data: OrderProductModel) {
        val extraModel = data.extraModel

        val enableHeif = HeifHelper.enableAliYunHostHeifConfig
        // The same productPicSize is used for width and height, so the image is always square;
        // without an extra model it is 90dp converted to pixels.
        val productPicWidth = extraModel?.productPicSize ?: DimenUtils.dpToPx(90f)
        val productPicHeight = extraModel?.productPicSize ?: DimenUtils.dpToPx(90f)
        binding.productImg.loadUrl(data.skuPic).apply {
            enabled = true
        }.bindView()
        // Reassigning layoutParams makes the view request a new layout with the changed size.
        val layoutParams = binding.productImg.layoutParams
        layoutParams.width = productPicWidth
        layoutParams.height = productPicHeight
        binding.productImg.layoutParams = layoutParams

        binding.tvProductTag.text = extraModel?.skuPicLeftTopDes
        binding.tvProductTag.isVisible = !extraModel?.skuPicLeftTopDes.isNullOrEmpty()

        binding.productName.text = data.skuTitle
        // An explicit titleMaxLine wins; otherwise the title gets 2 lines when showRightPrice is
        // true and 1 line in every other case, including a null extra model.
        binding.productName.maxLines =
            extraModel?.titleMaxLine ?: if (extraModel?.showRightPrice == true) 2 else 1
        if (extraModel?.titleEllipsize == true) {
            binding.productName.ellipsize = TextUtils.TruncateAt.END
        }


        binding.tvArticleNumber.text = data.articleNumber
        binding.tvArticleNumber.isVisible = !data.articleNumber.isNullOrEmpty()
        binding.tvExpirationDate.text = data.expirationDate
        binding.tvExpirationDate.isVisible = !data.expirationDate.isNullOrEmpty()
        binding.tvSn.text = data.sn
        binding.tvSn.isVisible = !data.sn.isNullOrEmpty()

        binding.propLogo.isVisible = extraModel?.showPropLogo == true
        // A non-empty skuQuantityDesc is used as is. Otherwise, a null skuQuantity is not 0 and
        // shows as ×1, 3 gives label×3, and 0 gives an empty string.
        val skuQuantityDesc = extraModel?.skuQuantityDesc.takeIf { !it.isNullOrEmpty() } ?: run {
            if (data.skuQuantity != 0) {
                "${getStringRes(2131756386)}×${data.skuQuantity ?: 1}"
            } else {
                ""
            }
        }
        ViewHelper.concatAndSetText(data.skuProp, " ", skuQuantityDesc, binding.tvSizeAndNum)
        binding.tvIncome.text = extraModel?.income
        binding.tvIncome.isVisible = !extraModel?.income.isNullOrEmpty()
        // Cleared first so that repeated binds do not pile up labels from earlier models.
        binding.flowLayout.removeAllViews()
        extraModel?.tagList?.forEach {
            binding.flowLayout.addView(LabelViewV1(context).apply {
                text = it
                setPadding(DimenUtils.dpToPx(2f), 0, DimenUtils.dpToPx(2f), 0)
            })
        }

        // Inserted at index 0; the insurance tip below also goes to index 0, so the final order is
        // insurance tip, channel, tagList labels, then custom tags.
        data.actualChannel?.let {
            binding.flowLayout.addView(LabelViewV1(context).apply {
                text = it
                setPadding(DimenUtils.dpToPx(2f), 0, DimenUtils.dpToPx(2f), 0)
                setTextColor(Color.parseColor("#7F7F8E"))
                setBackgroundResource(2131231854)
            }, 0)
        }

        data.productInsuranceFreeTip?.let {
            binding.flowLayout.addView(LabelViewV1(context).apply {
                text = it
                setPadding(DimenUtils.dpToPx(2f), 0, DimenUtils.dpToPx(2f), 0)
                setTextColor(Color.parseColor("#7F7F8E"))
                setBackgroundResource(2131231079)
            }, 0)
        }
        extraModel?.customTagList?.forEach { it ->
            binding.flowLayout.addView(LabelViewV1(context).apply {
                text = it.tagName
                try {
                    // A null tagColor falls back to grey; a malformed color string makes
                    // parseColor throw IllegalArgumentException, which is caught so the label
                    // keeps its default text color.
                    setTextColor(Color.parseColor(it.tagColor ?: "#7F7F8E"))
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
                setBackgroundResource(it.tagBg ?: 2131231079)
                setPadding(DimenUtils.dpToPx(2f), 0, DimenUtils.dpToPx(2f), 0)
            })
        }
        // The row is hidden only when none of the four label sources added a child.
        binding.flowLayout.isGone = binding.flowLayout.childCount == 0

        binding.poundageTag.isVisible = !extraModel?.poundageTagModel?.text.isNullOrEmpty()
        binding.poundageTag.text = extraModel?.poundageTagModel?.text ?: ""
        // The listener is attached even when the tag is hidden, and the dialog reads title and
        // content from the model captured at this bind.
        binding.poundageTag.setDefaultClickListener {
            MallDialogFactory.createDialogWithTag(
                context,
                MallDialogBasicModel(
                    title = data.extraModel?.poundageTagModel?.expandTitle,
                    content = data.extraModel?.poundageTagModel?.expandContent,
                    positiveContent = getStringRes(2131757527),
                    cancelable = true
                )
            )
        }

        binding.tvPricePreDesc.text = data.skuPricePrefix
        // The prefix shows only when it is non-empty, the price is not placed on the right, and a
        // price exists.
        binding.tvPricePreDesc.isVisible =
            data.skuPricePrefix.isNullOrEmpty().not() && extraModel?.showRightPrice != true && data.skuPrice != null


        // A null skuPrice skips to the run block, which hides all three price views. Inside apply,
        // this is the Long amount.
        data.skuPrice?.toLong()?.apply {
            val priceStr = if (extraModel?.showPriceWithDecimal == true) {
                // Positive amounts are divided by 100.0 before formatting, so 1999 becomes 19.99;
                // zero or negative amounts go to formatMoneyNullable with "0" as the fallback.
                if (this > 0) {
                    StringUtils.formatPrice(this / 100.0)
                } else {
                    PriceFormatter.formatMoneyNullable(1, this, "0")
                }
            } else if (extraModel?.toYuanWithPoints == true) {
                PriceFormatter.formatAmountWithFlags(1, this, "0.00")
            } else {
                PriceFormatter.formatMoneyWithFlags(this, 1, "0", false)
            }
            // The text goes to exactly one view: showRightPrice takes precedence over
            // showRightBottomPrice, and the left tvPrice is the default.
            if (extraModel?.showRightPrice == true) {
                binding.tvRightPrice.setPriceWithSizes(11, 16, priceStr)
            } else if (extraModel?.showRightBottomPrice == true) {
                binding.tvRightBottomPrice.setPriceWithSizes(11, 16, priceStr)
            } else {
                binding.tvPrice.setPriceWithSizes(11, 16, priceStr)
            }
            binding.tvRightPrice.isVisible = extraModel?.showRightPrice == true
            binding.tvPrice.isVisible =
                extraModel?.showRightPrice != true && extraModel?.showRightBottomPrice != true
            binding.tvRightBottomPrice.isVisible = (extraModel?.showRightBottomPrice == true)
        } ?: run {
            binding.tvRightPrice.visibility = View.GONE
            binding.tvPrice.visibility = View.GONE
            binding.tvRightBottomPrice.visibility = View.GONE
        }
        // The mask shows only when the extra model exists and isCanceled is exactly false; a null
        // model or null flag hides it.
        binding.tvMask.isVisible = extraModel?.isCanceled == false
        // The lambda reads productClickListener when the click happens, not when it is attached.
        setClickListener(this) {
            productClickListener?.invoke()
        }
        // This is set after the click listener is attached, so this value is the clickable state
        // that remains.
        this.isClickable = productClickListener != null
    }

    /**
     * Reads from the image view loaded in bindData, so the binding must already exist.
     */
    fun getRealLogoUrl(): String {
        return binding.productImg.realUrl
    }

    /**
     * This is the Callback2 hook, and exposure reporting happens only through this callback.
     */
    override fun run() {
        productExposureCallback?.invoke()
    }
}
