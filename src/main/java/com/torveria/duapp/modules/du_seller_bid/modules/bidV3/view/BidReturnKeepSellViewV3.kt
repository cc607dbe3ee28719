package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.ShSwitchView
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidReturnKeepSellV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback.StyleTarget
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidComponentStyleModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import app.router.RouterHelper
import app.display.ScreenUtils

/**
 * Shows the return keep-sell option only while the bid model carries returnKeepSellInfoDTO, and
 * mirrors its switch into vm.keepSellAgreed.
 */
class BidReturnKeepSellViewV3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr), StyleTarget {

    lateinit var binding: LayoutNewBidReturnKeepSellV3Binding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflated unattached, so the parent only supplies layout params; the binding decides the
        // root.
        val view = inflater.inflate(2131494143, parent, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.icQuestion
        val icQuestion: IconFontTextView? = ViewBindings.findChildViewById(view, R.id.icQuestion)
        if (icQuestion != null) {
            missingId = R.id.line
            val line: View? = ViewBindings.findChildViewById(view, R.id.line)
            if (line != null) {
                // The root is itself the ShapeConstraintLayout and is passed twice below, as root
                // and as the styled layout.
                val layout = view as ShapeConstraintLayout
                missingId = R.id.switchKeepSell
                val switchKeepSell: ShSwitchView? = ViewBindings.findChildViewById(view, R.id.switchKeepSell)
                if (switchKeepSell != null) {
                    missingId = R.id.tvDesc
                    val tvDesc: TextView? = ViewBindings.findChildViewById(view, R.id.tvDesc)
                    if (tvDesc != null) {
                        missingId = R.id.tvTitle
                        val tvTitle: TextView? = ViewBindings.findChildViewById(view, R.id.tvTitle)
                        if (tvTitle != null) {
                            // binding is assigned only when every child was found; otherwise the
                            // throw below leaves it uninitialised.
                            return LayoutNewBidReturnKeepSellV3Binding(
                                layout, icQuestion, line, layout, switchKeepSell, tvDesc, tvTitle
                            ).also {
                                binding = it
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onSellerBidChanged(value: SellerBidModel?) {
        // Hidden first, so a null model or one without returnKeepSellInfoDTO keeps the view gone.
        visibility = View.GONE
        value?.let {
            it.returnKeepSellInfoDTO?.let {
                visibility = View.VISIBLE
                binding.tvDesc.text = it.content
                binding.tvDesc.setDefaultClickListener {
                    // Tapping the description does nothing when jumpUrl is null or empty.
                    if (!it.jumpUrl.isNullOrEmpty()) {
                        RouterHelper.navigate(context, it.jumpUrl)
                    }
                }
                val pointsOfInterest = it.pointsOfInterest
                val guideDesc = pointsOfInterest?.guideDesc
                // The title disappears when guideDesc is null or empty; its text then falls back
                // to "".
                binding.tvTitle.visibility =
                    if (guideDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvTitle.text = guideDesc ?: ""
                // disabledFlag both greys the title and disables the switch, so the two always
                // agree.
                binding.tvTitle.setTextColor(
                    if (it.disabledFlag) Color.parseColor("#aaaabb") else Color.parseColor(
                        "#14151a"
                    )
                )
                binding.switchKeepSell.isEnabled = !it.disabledFlag
                binding.switchKeepSell.isChecked = it.isAgreeGuaranteeOption
                // Reset from server data on every model change; onBidExposure reports this value
                // as the status.
                vm.keepSellAgreed = it.isAgreeGuaranteeOption
                ViewTouchUtils.setTouchAreaVisible(
                    ScreenUtils.dpToPx(6),
                    binding.icQuestion,
                    !it.jumpUrl.isNullOrEmpty()
                )
                binding.icQuestion.setDefaultClickListener {
                    RouterHelper.navigate(context, it.jumpUrl)
                }
                // A listener bound to the current DTO is set on every model change.
                binding.switchKeepSell.setOnSwitchStateChangeListener(
                    ReturnKeepSellSwitchListener(
                        it, this@BidReturnKeepSellViewV3
                    )
                )
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        vm.afterSaleLimitStateLiveData.observe(owner, ReturnKeepSellObserver({

            val sellerBidModel = vm.bidModelLiveData.value
            if (sellerBidModel?.returnKeepSellInfoDTO == null) {
                //只有有数据的时候才展示
                return@ReturnKeepSellObserver
            }
            // Status 2 hides the view and clears agreement in both the switch and vm, so a hidden
            // option is never reported as agreed. Any other status shows the view again.
            if (it == 2){
                hide()
                binding.switchKeepSell.isChecked = false
                vm.keepSellAgreed = false
            }else{
                visibility = View.VISIBLE
            }
        },0))
    }

    override fun applyStyle(model: BatchBidComponentStyleModel) {
        // The divider is dropped for the first component.
        binding.line.isVisible = !model.firstComponent
        binding.layout.shapeViewHelper.also {
            // The uniform radius is cleared before the per-corner radii from the model are set,
            // then the background is redrawn.
            it.attributes.cornerRadius = 0.0F
            it.attributes.topLeftRadius = model.topLeftRadius
            it.attributes.topRightRadius = model.topRightRadius
            it.attributes.bottomLeftRadius = model.bottomLeftRadius
            it.attributes.bottomRightRadius = model.bottomRightRadius
        }.applyBackground()
    }

    override fun onBidExposure() {
        // Reports an empty title when there is no DTO.
        val content = sellerBidModel?.returnKeepSellInfoDTO?.content ?: ""
        val skuId = vm.bidParams.skuId
        // A null or false agreement is reported as "0".
        val state = if (vm.keepSellAgreed == true) "1" else "0"
        val sourceName = vm.bidParams.from
        val bidType = vm.bidParams.biddingType
        BidParamMapBuilder.createArrayMap(8, skuId, "block_content_title", content, "sku_id")
            .also {
                it.put("status", state)
                it.put("source_name", sourceName)
                it.put("bid_type", bidType)
                it.put("page_type", "")
                // page_type is always sent empty and page_version is always "1".
                it.put("page_version", "1")
            }.also {
                SensorTracker.track("trade_sell_block_exposure", "572", "8869", it)
            }
    }
}
