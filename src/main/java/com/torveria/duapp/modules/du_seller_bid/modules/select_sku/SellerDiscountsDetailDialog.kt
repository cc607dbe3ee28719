/*
 * A bottom sheet lists discount tags in a RecyclerView, one row per BidBenefitTagInfoModel in
 * tagInfoList. A row's right button logs a click event and opens SellerDiscountsSelectSkuDialog,
 * loaded with that row's detail model and this sheet's channels. When the child dialog confirms,
 * its product id, spec title and spec list are passed to onSkuSelected together with the detail's
 * activity id and the row's bid channel, and then this sheet closes. tagInfoList is read only in
 * initView and onResume, so assigning it later does not change the rows already shown.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.select_sku

import com.blankj.utilcode.util.SizeUtils
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.model.BidBenefitDetailModel
import com.torveria.duapp.modules.du_mall_common.model.BidBenefitTagInfoModel
import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerDiscountsDetailDialogBinding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.du_seller_bid.modules.select_sku.model.SelectedBenefitSkuModel
import com.torveria.duapp.modules.du_seller_bid.modules.select_sku.view.SellerDiscountsDetailItemView

class SellerDiscountsDetailDialog : MallBaseBottomDialog() {
    /**
     * Set in onCreateViewBinding; reading it before that runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutSellerDiscountsDetailDialogBinding
    var tagInfoList: List<BidBenefitTagInfoModel>? =
        null  // 折扣标签列表
    var channels: List<BidChannel>? = null

    /**
     * A null spuId is sent as 0 in both the click and the page-view events.
     */
    var spuId: Long? = null
    /**
     * Receives the SKU chosen in the child dialog; if this is null the choice is dropped, but the
     * sheet still dismisses.
     */
    var onSkuSelected: ((SelectedBenefitSkuModel) -> Unit)? = null


    private val adapter = DuModuleAdapter()

    override fun initView(root: View?) {
        binding.closeIcon.setDefaultClickListener {
            dismiss()
        }
        // The confirm button only dismisses, so a selection reaches onSkuSelected only through the
        // child dialog.
        binding.tvSure.setDefaultClickListener {
            dismiss()
        }


        // The factory builds a new SellerDiscountsDetailItemView for each holder and wires its
        // right-button callback, which closes over this dialog's spuId and channels.
        adapter.delegate.registerView(
            BidBenefitTagInfoModel::class.java, 1, null, -1, true, null, null, null, null
        ) { viewGroup ->
            val itemView = SellerDiscountsDetailItemView(viewGroup.context, null)
            // model may be null, in which case the tracked title is empty and the activity id
            // passed on is null.
            itemView.onRightBtnClick = { model, bidChannel ->
                SensorTracker.track(
                    "trade_common_click",
                    "4177",
                    "1442",
                    BidParamMapBuilder.createArrayMap(
                        8,
                        spuId ?: 0L,
                        "block_content_title",
                        createContentTitle(model),
                        "spu_id"
                    )
                )
                SellerDiscountsSelectSkuDialog().apply {
                    benefitDetail = model
                    // The qualified this is needed because inside apply the bare name resolves to
                    // the child dialog's own channels.
                    this.channels = this@SellerDiscountsDetailDialog.channels
                    // The selection is handed on before dismissing, so the callback runs while
                    // this sheet is still attached.
                    onConfirm = { productId, specTitle, specList ->
                        this@SellerDiscountsDetailDialog.onSkuSelected?.invoke(
                            SelectedBenefitSkuModel(
                                productId,
                                specTitle,
                                specList,
                                model?.activityId,
                                bidChannel
                            )
                        )
                        this@SellerDiscountsDetailDialog.dismiss()
                    }
                }.let { MallBaseDialog.showInContext(it, itemView.context) }
            }
            itemView
        }
        binding.rvList.adapter = adapter
        // The divider color is looked up from the context, so with no context the list gets no
        // divider decoration.
        context?.let { ctx ->
            binding.rvList.addItemDecoration(
                DuLinearDividerDecoration(
                    ctx,
                    0,
                    ContextCompat.getColor(
                        ctx,
                        2131100690
                    ),
                    SizeUtils.dp2px(8f),
                    Point(),
                    false,
                    false
                )
            )
        }
        // A null tagInfoList shows an empty list instead of failing.
        adapter.setItems(tagInfoList.orEmpty())
    }

    /**
     * For example, tagName "Coupon" gives "Coupon;", while a null model or an empty name gives "".
     */
    private fun createContentTitle(model: BidBenefitDetailModel?): String {
        return buildString {
            if (!model?.tagName.isNullOrEmpty()) {
                append(model?.tagName)
                append(";")
            }
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        binding = LayoutSellerDiscountsDetailDialogBinding.inflate(
            inflater,
            container,
            attachToRoot
        )
        return binding
    }

    /**
     * 650dp is converted to pixels for the current screen density.
     */
    override fun getContentHeight(): Int {
        return SizeUtils.dp2px(650f)
    }


    override fun onResume() {
        super.onResume()
        // For example, tags whose details are named "A" and "B", then "C", give "A;B;C;"; null
        // detail lists and empty names are skipped.
        val contentTitle = buildString {
            tagInfoList?.forEach { tag ->
                tag.details?.forEach {
                    if (!it.tagName.isNullOrEmpty()) {
                        append(it.tagName)
                        append(";")
                    }
                }
            }
        }
        // This fires on every resume, not only the first time the sheet is shown.
        SensorTracker.track(
            "trade_common_pageview",
            "4177",
            "",
            BidParamMapBuilder.createArrayMap(
                8,
                spuId ?: 0L,
                "block_content_title",
                contentTitle,
                "spu_id"
            )
        )
    }

    override fun hasFixedHeight(): Boolean {
        return true
    }

    override fun isIncomeDialog(): Boolean {
        return true
    }

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit {
        return MallBaseBottomDialog.AutoFit.Disable
    }
}
