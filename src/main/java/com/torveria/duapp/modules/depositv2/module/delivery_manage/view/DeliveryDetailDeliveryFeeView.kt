/*
 * Renders a delivery fee card from a DeliverFeeModel, with a freight row, an insurance row and a
 * total row, each shown only when its part of the model is non-null. createViewBinding inflates
 * the layout, resolves every child view and stores them in binding. update reads binding, so
 * createViewBinding must run before any update call. update fills the three rows in order and sets
 * the divider last, because the divider depends on the visibility the rows were just given.
 * Question icons open a URL through RouterHelper, and info icons open a text dialog built by
 * showTipsDialog.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.host.HostConfig
import app.router.RouterHelper
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.deposit.databinding.LayoutDeliveryDetailDeliveryFeeBinding
import com.torveria.duapp.modules.deposit.databinding.LayoutDeliveryFeeBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.fadOut
import com.torveria.duapp.modules.du_mall_common.order.model.WarningTipModel
import com.torveria.duapp.modules.du_mall_common.order.view.ReturnFreightSubsidyView
import com.torveria.duapp.modules.du_mall_common.order.view.WarningTipView
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView

class DeliveryDetailDeliveryFeeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<DeliverFeeModel>(context, attrs, defStyleAttr) {

    /**
     * Set by createViewBinding. Because it is lateinit, reading it in update before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutDeliveryDetailDeliveryFeeBinding

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // The layout is inflated without attaching it to parent, so parent only supplies layout
        // params. The caller receives the root through the returned binding.
        val view = inflater.inflate(2131493875, parent, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.divider
        // Each lookup first records its id and then leaves the run block on null. Control then
        // reaches the throw below with id pointing at the first missing view. For example, a
        // layout without tvPriceOri fails with that view's resource name in the message.
        run {
            val divider = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.feeDetailLayout
            val feeDetailLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.feeLayout
            val feeLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.iconArrow
            val iconArrow = ViewBindings.findChildViewById<DuIconsTextView>(view, id) ?: return@run
            id = R.id.ifDiscount
            val ifDiscount = ViewBindings.findChildViewById<IconFontTextView>(view, id) ?: return@run
            id = R.id.ifFreightDiscount
            val ifFreightDiscount = ViewBindings.findChildViewById<IconFontTextView>(view, id) ?: return@run
            id = R.id.insuranceFeeLayout
            val insuranceFeeLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.insuranceLayout
            // insuranceLayout must exist for the binding to be built, but its reference is neither
            // kept nor passed to the binding constructor.
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.insuranceService
            val insuranceService = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.ivIconInsurance
            val ivIconInsurance = ViewBindings.findChildViewById<DuImageLoaderView>(view, id) ?: return@run
            id = R.id.payableFreightDetail
            val payableFreightDetail = ViewBindings.findChildViewById<PayableFreightDetailView>(view, id) ?: return@run
            id = R.id.returnFreightSubsidyView
            val returnFreightSubsidyView = ViewBindings.findChildViewById<ReturnFreightSubsidyView>(view, id) ?: return@run
            id = R.id.totalFeeLayout
            val totalFeeLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.totalLayout
            val totalLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.tvDeliveryFeeTitle
            val tvDeliveryFeeTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvDiscountLabel
            val tvDiscountLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvInsuranceDes
            val tvInsuranceDes = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvInsuranceLabel
            val tvInsuranceLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvInsuranceOri
            val tvInsuranceOri = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvInsureFeeTitle
            val tvInsureFeeTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvInsurePrice
            val tvInsurePrice = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvPriceOri
            val tvPriceOri = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvPriceReal
            val tvPriceReal = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvTotalPrice
            val tvTotalPrice = ViewBindings.findChildViewById<FontText>(view, id) ?: return@run
            id = R.id.tvTotalTitle
            val tvTotalTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvWarningTip
            val tvWarningTip = ViewBindings.findChildViewById<WarningTipView>(view, id) ?: return@run
            // The arguments follow the binding constructor's order, so the lookups above and this
            // list must change together. The cast of the root throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            binding = LayoutDeliveryDetailDeliveryFeeBinding(
                view as ConstraintLayout,
                divider, feeDetailLayout, feeLayout, iconArrow, ifDiscount,
                ifFreightDiscount, insuranceFeeLayout, insuranceService, ivIconInsurance, payableFreightDetail,
                returnFreightSubsidyView, totalFeeLayout, totalLayout, tvDeliveryFeeTitle, tvDiscountLabel,
                tvInsuranceDes, tvInsuranceLabel, tvInsuranceOri, tvInsureFeeTitle, tvInsurePrice,
                tvPriceOri, tvPriceReal, tvTotalPrice, tvTotalTitle, tvWarningTip
            )
            return binding
        }
        // Reached only when a lookup returned null. getResourceName turns the recorded id into its
        // full resource name for the error text.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Sections are filled in the order freight, insurance, total. Each container's visibility is
     * set from whether its DTO is null before any of its children are touched.
     */
    override fun update(data: DeliverFeeModel) {
        super.update(data)
        val freightPriceItemTextDTO = data.freightPriceItemTextDTO
        binding.feeLayout.visibility = if (freightPriceItemTextDTO != null) View.VISIBLE else View.GONE
        freightPriceItemTextDTO?.let {
            // 运费
            binding.tvDeliveryFeeTitle.text = it.name
            binding.tvDiscountLabel.run {
                // Tags are joined with a fixed separator, so tags A and B become one label reading
                // A丨B. Null or empty tags hide the label.
                text = it.tag?.joinToString("丨")
                visibility = if (!it.tag.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            val returnFreightSubsidy = it.returnFreightSubsidy
            binding.returnFreightSubsidyView.visibility = if (returnFreightSubsidy != null) View.VISIBLE else View.GONE
            returnFreightSubsidy?.let {
                binding.returnFreightSubsidyView.smallStyle = true
                binding.returnFreightSubsidyView.update(returnFreightSubsidy)
            }

            binding.tvPriceReal.text = it.valueText
            binding.tvPriceOri.text = it.originalPriceText
            // The strike-through flag is set on the TextView's paint, so it stays on across
            // updates. The original price itself shows only when its text is non-empty.
            binding.tvPriceOri.paint.isStrikeThruText = true
            val freightInsuranceWarn = it.freightInsuranceWarn
            // The tip gets a WarningTipModel built from the warn text, popup title and popup
            // description. With no warning, the tip is hidden.
            if (freightInsuranceWarn != null) {
                binding.tvWarningTip.visibility = View.VISIBLE
                binding.tvWarningTip.update(
                    WarningTipModel(
                        freightInsuranceWarn.warnText,
                        freightInsuranceWarn.popupTitle,
                        freightInsuranceWarn.popupDesc
                    )
                )
            }else{
                binding.tvWarningTip.visibility = View.GONE
            }
            binding.tvPriceOri.visibility = if (!it.originalPriceText.isNullOrEmpty()) View.VISIBLE else View.GONE

            binding.ifDiscount.visibility = if (!it.discountRuleText.isNullOrEmpty()) View.VISIBLE else View.GONE
            // A null rule text is passed as an empty message, since showTipsDialog takes a
            // non-null String for its content.
            binding.ifDiscount.setDefaultClickListener {
                showTipsDialog("运费折扣说明", it.discountRuleText ?: "")
            }
        }
        val insurancePriceItemTextDTO = data.insurancePriceItemTextDTO
        binding.insuranceFeeLayout.visibility = if (insurancePriceItemTextDTO != null) View.VISIBLE else View.GONE
        insurancePriceItemTextDTO?.let {
            // The insurance icon is reloaded on every update from a fixed image path under the
            // host returned by HostConfig.getHttpsUrl.
            binding.ivIconInsurance.loadUrl(
                HostConfig.getHttpsUrl("apk") + "/sampleApp/Android_Config/resource/mall/image_online/plugin/icon_compensate.png"
            ).start()
            binding.tvInsureFeeTitle.text = it.name
            binding.tvInsurePrice.text = it.valueText
            binding.insuranceService.text = it.serviceNameText
            binding.tvInsuranceDes.text = it.detailDesc
            binding.tvInsuranceOri.paint.isStrikeThruText = true
            binding.tvInsuranceOri.text = it.originalInsuranceFeeText
            // The original fee and the free-insurance label each show only when their text is
            // non-empty.
            binding.tvInsuranceOri.visibility = if (!it.originalInsuranceFeeText.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvInsuranceLabel.text = it.insuranceFreeText
            binding.tvInsuranceLabel.visibility = if (!it.insuranceFreeText.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        val totalFeeTextDTO = data.totalFeeTextDTO
        binding.totalFeeLayout.visibility = if (totalFeeTextDTO != null) View.VISIBLE else View.GONE
        totalFeeTextDTO?.let {
            // display type 1 shows the payable freight detail instead of the fee breakdown
            if (it.displayType == 1) {
                binding.totalLayout.visibility = View.GONE
                binding.feeDetailLayout.visibility = View.GONE
                binding.payableFreightDetail.visibility = View.VISIBLE
                binding.payableFreightDetail.update(it)
            } else {
                binding.payableFreightDetail.visibility = View.GONE
                binding.totalLayout.visibility = View.VISIBLE
                binding.tvTotalTitle.text = it.totalFeeTypeText
                binding.ifFreightDiscount.setDefaultClickListener {
                    showTipsDialog("运费差价说明", it.diffFeeSpecifyText ?: "")
                }
                binding.ifFreightDiscount.visibility = if (!it.diffFeeSpecifyText.isNullOrEmpty()) View.VISIBLE else View.GONE
                // The currency sign is stripped before the price reaches FontText. For example, "¥
                // 12.50" becomes " 12.50" after replace and "12.50" after trim. A null value text
                // stays null.
                binding.tvTotalPrice.setPriceWithSizes(14, 20, it.totalFeeValueText?.replace("¥", "")?.trim())
                binding.iconArrow.visibility = if (!it.totalFeeItemTexts.isNullOrEmpty()) View.VISIBLE else View.GONE

                // Old rows are cleared first, so repeated update calls do not stack duplicate fee
                // items.
                binding.feeDetailLayout.removeAllViews()
                it.totalFeeItemTexts?.forEach {
                    // Each fee item gets its own row binding, inflated from this view's context
                    // and appended to feeDetailLayout in list order.
                    val feeItemBinding =
                        LayoutDeliveryFeeBinding.inflate(LayoutInflater.from(context))
                    feeItemBinding.title.text = it.name
                    feeItemBinding.discountLabel.run {
                        text = it.tag?.joinToString("丨")
                        visibility = if (!it.tag.isNullOrEmpty()) View.VISIBLE else View.GONE
                    }
                    feeItemBinding.oriPrice.text = it.originalPriceText
                    feeItemBinding.oriPrice.paint.isStrikeThruText = true
                    feeItemBinding.oriPrice.visibility = if (!it.originalPriceText.isNullOrEmpty()) View.VISIBLE else View.GONE
                    feeItemBinding.realPrice.text = it.valueText
                    feeItemBinding.questionIcon.visibility = if (!it.questionUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
                    // Row dividers are always hidden inside the breakdown.
                    feeItemBinding.divider.visibility = View.GONE
                    feeItemBinding.questionIcon.setDefaultClickListener {
                        // Inside forEach, it is the fee item rather than the total DTO, so each
                        // icon opens its own questionUrl.
                        RouterHelper.openUrlWithBundle(context, it.questionUrl, null)
                    }
                    binding.feeDetailLayout.addView(feeItemBinding.root)
                }
                // Tapping the total row toggles the breakdown only when there are fee items.
                // isShown is true only if feeDetailLayout and all its ancestors are visible. The
                // arrow's icon text switches between two string resources to match the new state.
                binding.totalLayout.setDefaultClickListener {
                    if (!it.totalFeeItemTexts.isNullOrEmpty()) {
                        if (binding.feeDetailLayout.isShown) {
                            binding.iconArrow.iconText = resources.getString(2131757327)
                            binding.feeDetailLayout.fadOut()
                        } else {
                            binding.iconArrow.iconText = resources.getString(2131757330)
                            binding.feeDetailLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }

        }
        // the divider is shown only between a visible freight row and a visible insurance or total row
        binding.divider.visibility =
            if ((binding.insuranceFeeLayout.visibility == View.VISIBLE ||
                        binding.totalFeeLayout.visibility == View.VISIBLE) &&
                binding.feeLayout.visibility == View.VISIBLE
            ) View.VISIBLE else View.GONE
    }

    /**
     * Builds a one-button dialog whose button dismisses it, with content allowed up to 100 lines.
     * The model is then handed to MallDialogFactory.createDialogWithTag with this view's context.
     */
    private fun showTipsDialog(title: String?, message: String) {
        val mallDialogBasicModel = MallDialogBasicModel(
            title = title,
            content = message,
            contentGravity = 1,
            contentMaxLine = 100,
            positiveContent = "我知道了",
            positiveCallback = { dialog, _ -> dialog.dismiss() }
        )

        MallDialogFactory.createDialogWithTag(context, mallDialogBasicModel)
    }
}
