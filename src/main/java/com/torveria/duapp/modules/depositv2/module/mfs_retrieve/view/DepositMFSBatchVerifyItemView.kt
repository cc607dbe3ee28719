/*
 * Shows one pending MFS stock item in a batch list, with a selectable checkbox, the product
 * summary, an error hint, a quality level and a collapsible detail area made of a flaw description
 * and a horizontal strip of defect photos. update copies a DepositMFSManageModel into the inflated
 * binding and refills the photo adapter. The click handlers set up in init read the current data
 * property, so they always act on the most recently bound item. The expanded state lives on the
 * model (isExpanded), which lets it survive rebinding.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositMfsBatchVerifyBinding
import com.torveria.duapp.modules.depositv2.module.common.CommonImageItemModel
import com.torveria.duapp.modules.depositv2.module.common.CommonImageItemView
import com.torveria.duapp.modules.depositv2.module.manage.model.DepositMFSManageModel
import com.torveria.duapp.modules.du_mall_common.extension.SpaceItemDecoration
import com.torveria.duapp.modules.du_mall_common.order.model.OrderProductExtraModel
import com.torveria.duapp.modules.du_mall_common.order.model.OrderProductModel
import com.torveria.duapp.modules.du_mall_common.widget.batch.AbsBatchView
import com.torveria.duapp.photoviewer.PhotoPageBuilder
import app.display.dp

/**
 * MFS 待处理状态的商品信息组件
 */
class DepositMFSBatchVerifyItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbsBatchView<DepositMFSManageModel>(context, attrs, defStyle) {
    // assigned in createBinding()
    private lateinit var binding: LayoutDepositMfsBatchVerifyBinding

    /**
     * A single adapter serves the view for its whole life, and each update replaces its items.
     */
    private val adapter by lazy { NormalModuleAdapter() }

    init {
        // init reads binding, so createViewBinding must already have run by this point, or the
        // lateinit access throws.
        binding.recyclerPics.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerPics.addItemDecoration(SpaceItemDecoration(8.dp))
        adapter.getDelegate().registerView(CommonImageItemModel::class.java, 1, null, -1, true, null, null, null, null) {
            CommonImageItemView(context).apply {
                layoutParams = FrameLayout.LayoutParams(60.dp, 60.dp)
                // Opens the photo viewer on the bound item's whole defectivePics list, starting at
                // this image's position in its group. With three photos, clicking the second opens
                // at index 1.
                onPicClick = {
                    // 查看图片
                    val list = this@DepositMFSBatchVerifyItemView.data?.defectivePics.orEmpty()
                    val builder = PhotoPageBuilder(list)
                    builder.sourceView = this
                    builder.currentIndex = getGroupPosition()
                    builder.start(context)
                }
            }
        }
        binding.recyclerPics.adapter = adapter
        binding.productLayout.setDefaultClickListener {
            // Tapping the product forwards the item to selectListener only when the model allows
            // selection, and does nothing if no data is bound.
            if (data?.enableSelected == true) {
                selectListener?.invoke(data ?: return@setDefaultClickListener)
            }
        }
        binding.levelLayout.setDefaultClickListener {
            // Toggling happens only when there is a description or photos to reveal. This is the
            // same condition that makes iconArrow visible in update.
            if ((data?.flawDetailDesc.isNullOrEmpty() && data?.defectivePics.isNullOrEmpty()).not()) {
                // 展开
                data?.let {
                    it.isExpanded = it.isExpanded.not()
                    // Each part stays hidden when its content is empty, even while expanded. With
                    // no description and two photos, expanding shows only groupDetail.
                    binding.tvDes.isVisible = !it.flawDetailDesc.isNullOrEmpty() && it.isExpanded
                    binding.groupDetail.isVisible = !it.defectivePics.isNullOrEmpty() && it.isExpanded
                    binding.iconArrow.text = resources.getString(if (it.isExpanded) R.string.du_icon_solid_arrowup_s else R.string.du_icon_solid_arrowdown_s)
                }
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // Always inflates with attachToParent set to false, whatever value is passed, and keeps
        // the result for every later binding access.
        return LayoutDepositMfsBatchVerifyBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun setSelectedState(selected: Boolean) {
        // The checkbox's enabled look follows enableSelected, so an item that cannot be selected
        // still shows its checked state.
        binding.checkBox.applyCheckedState(selected, data?.enableSelected == true)
    }

    override fun update(data: DepositMFSManageModel) {
        // super.update is called first because the click handlers read the data property rather
        // than this parameter.
        super.update(data)
        binding.tvTitle.text = "待处理[${data.warehouseName.orEmpty()}]"
        binding.tvSubTitle.text = "库存编号：${data.uniqueCode.orEmpty()}"
        binding.productView.bindData(
            OrderProductModel(
                skuId = data.skuId,
                skuTitle = data.goodsTitle,
                skuPic = data.goodsPic,
                skuProp = data.spec,
                skuQuantity = data.qty,
                articleNumber = data.goodsArticleNumber,
                expirationDate = data.expirationDateRemark,
                sn = data.sn,
                extraModel = OrderProductExtraModel(
                    59.dp,
                    titleMaxLine = 2,
                )
            )
        )
        // Updates the checkbox directly from the model flags. This is the same call
        // setSelectedState makes.
        binding.checkBox.applyCheckedState(data.isSelected, data.enableSelected)
        // region 二级列表
        binding.tvErrorHint.text = data.errorHint
        binding.tvErrorHint.isVisible = data.errorHint.isNullOrEmpty().not()
        binding.tvLevel.text = data.qualityLevelTitle
        binding.tvDes.text = data.flawDetailDesc
        binding.tvDes.isVisible =
            !data.flawDetailDesc.isNullOrEmpty() && data.isExpanded
        // If defectivePics is null, the adapter gets an empty list, so a recycled view does not
        // keep the previous item's photos.
        adapter.setItems(data.defectivePics?.map { CommonImageItemModel(it) }.orEmpty())
        binding.groupDetail.isVisible =
            !data.defectivePics.isNullOrEmpty() && data.isExpanded
        // The arrow appears only when at least one detail part has content.
        binding.iconArrow.isVisible =
            !data.defectivePics.isNullOrEmpty() || !data.flawDetailDesc.isNullOrEmpty()
        binding.iconArrow.text = resources.getString(if (data.isExpanded) R.string.du_icon_solid_arrowup_s else R.string.du_icon_solid_arrowdown_s)
        // endregion
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }

}
