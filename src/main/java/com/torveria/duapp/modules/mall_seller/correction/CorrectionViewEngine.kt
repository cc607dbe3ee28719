/*
 * Keeps the product-correction menu shown in a RecyclerView in step with the view model. At
 * construction it observes the view model's menu list, and the row views' position listeners get
 * both the adapter and this engine. updateSelection rebuilds the list in a fixed layout: the
 * level-one model first, then an optional right-holder model, then the rows built by
 * ProductCorrectionMenuBuilder from the level-two model. Every rebuild goes through submitItems,
 * which stores the list, recomputes whether submitting is enabled and replaces the adapter's
 * contents.
 */
package com.torveria.duapp.modules.mall_seller.correction

import android.util.ArrayMap
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionLevel1Model
import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionLevel2Model
import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionRightHolderModel
import com.torveria.duapp.modules.du_mall_common.model.correction.RightHolderModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionEvidenceModel
import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionEvidenceOtherModel
import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionEvidenceSizeModel
import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionProvideInfoModel
import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionProvideSellInfoModel
import com.torveria.duapp.modules.mall_seller.correction.views.ProductCorrectionEvidenceOtherView
import com.torveria.duapp.modules.mall_seller.correction.views.ProductCorrectionEvidenceSizeView
import com.torveria.duapp.modules.mall_seller.correction.views.ProductCorrectionEvidenceView
import com.torveria.duapp.modules.mall_seller.correction.views.ProductCorrectionLevel1MenuView
import com.torveria.duapp.modules.mall_seller.correction.views.ProductCorrectionLevel2MenuView
import com.torveria.duapp.modules.mall_seller.correction.views.ProductCorrectionProvideInfoView
import com.torveria.duapp.modules.mall_seller.correction.views.ProductCorrectionProvideSellInfoView
import com.torveria.duapp.modules.mall_seller.correction.views.ProductCorrectionRightHolderPlatformView
import com.torveria.duapp.modules.mall_seller.correction.views.ProductCorrectionRightHolderView

/**
 * The owner is not stored; it is used only in init to scope the menu-list observer to that
 * lifecycle.
 */
class CorrectionViewEngine(
    owner: LifecycleOwner,
    val spuId: String,
    @JvmField
    val viewModel: ProductCorrectionViewModel,
) {

    // ===== Recycler =====

    var items: List<Any>? = null
    /**
     * Not assigned in this class, so reading it before the caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView

    var isReady: Boolean = true
    /**
     * Registers one view factory per model class, so each model type in items maps to its own row
     * view; inside apply, this is the adapter, which is handed to the listeners together with the
     * engine.
     */
    val adapter = NormalModuleAdapter(false, 0).apply {
        delegate.registerView(ProductCorrectionLevel1Model::class.java, 1, null, -1, true, null, null, null, null) {
            ProductCorrectionLevel1MenuView(
                context = it.context,
                level1Listener = Level1PositionListener(this, this@CorrectionViewEngine),
            )
        }
        delegate.registerView(ProductCorrectionLevel2Model::class.java, 1, null, -1, true, null, null, null, null) {
            ProductCorrectionLevel2MenuView(
                context = it.context,
                correctionListener = CorrectionListPositionListener(this, this@CorrectionViewEngine),
            )
        }
        delegate.registerView(ProductCorrectionProvideInfoModel::class.java, 1, null, -1, true, null, null, null, null) {
            ProductCorrectionProvideInfoView(context = it.context)
        }
        delegate.registerView(ProductCorrectionProvideSellInfoModel::class.java, 1, null, -1, true, null, null, null, null) {
            ProductCorrectionProvideSellInfoView(context = it.context)
        }
        delegate.registerView(ProductCorrectionEvidenceModel::class.java, 1, null, -1, true, null, null, null, null) {
            ProductCorrectionEvidenceView(context = it.context)
        }
        delegate.registerView(ProductCorrectionEvidenceOtherModel::class.java, 1, null, -1, true, null, null, null, null) {
            ProductCorrectionEvidenceOtherView(context = it.context)
        }
        delegate.registerView(ProductCorrectionEvidenceSizeModel::class.java, 1, null, -1, true, null, null, null, null) {
            ProductCorrectionEvidenceSizeView(context = it.context)
        }
        delegate.registerView(RightHolderModel::class.java, 1, null, -1, true, null, null, null, null) {
            ProductCorrectionRightHolderPlatformView(context = it.context)
        }
        delegate.registerView(ProductCorrectionRightHolderModel::class.java, 1, null, -1, true, null, null, null, null) {
            ProductCorrectionRightHolderView(
                context = it.context,
                positionListener = RightHolderPositionListener(this, this@CorrectionViewEngine)
            )
        }
    }

    /**
     * Expects currentItems laid out as level-one model, optional right-holder model, then
     * level-two model, and returns without changes if index 0 is not a level-one model.
     */
    fun updateSelection(
        currentItems: List<Any>,
        selectedPosition: Int,
        shouldTrack: Boolean
    ) {
        val currentLv1Model = currentItems.getOrNull(0) as? ProductCorrectionLevel1Model
            ?: return
        val newItems = mutableListOf<Any>(currentLv1Model)
        val currentRightHolderModel: ProductCorrectionRightHolderModel? =
            currentItems.getOrNull(1) as? ProductCorrectionRightHolderModel
        if (currentRightHolderModel != null) {
            newItems += currentRightHolderModel
        }
        // The level-two index depends on the right-holder slot: [L1, L2, …] reads index 1, while
        // [L1, RH, L2, …] reads index 2; if that slot holds another type, the value is null.
        val currentLv2Model =
            currentItems.getOrNull(if (currentRightHolderModel == null) 1 else 2) as? ProductCorrectionLevel2Model
        // Mutates the existing level-two model in place, so the builder below sees the new
        // selection.
        currentLv2Model?.selectedPosition = selectedPosition

        newItems.addAll(ProductCorrectionMenuBuilder.buildLevel2Menu(
            parent = currentLv2Model,
            primitiveInfo = viewModel.primitiveInfo,
            selectedLevel2Code = viewModel.selectedLevel1Code,
        ))
        submitItems(newItems)
        if (shouldTrack) {
            // Tracks only when selectedPosition is inside the level-two list: with 3 entries,
            // position 2 is tracked and position 3 is not; a null name is sent as an empty title.
            if ((currentLv2Model?.list?.size ?: 0) > selectedPosition) {
                val selectedTitle = currentLv2Model?.list?.getOrNull(selectedPosition)?.name ?: ""
                trackButtonClick(selectedTitle)
            }
        }
    }

    fun trackButtonClick(title: String) {
        // Capacity 8 is only an initial size; two entries are put.
        val map = ArrayMap<String, Any>(8)
        map["spu_id"] = spuId
        map["button_title"] = title
        SensorTracker.track("trade_common_click", "1026", "", map)
    }

    /**
     * Submitting is enabled unless the level-one model is a commodity copy with either no
     * right-holder model or one whose isNotRightHolder is false; if the head is not a level-one
     * model, it is disabled. Example: isCommodityCopy true with no right holder gives false, and
     * with isNotRightHolder true gives true.
     */
    fun submitItems(newItems: List<Any>) {
        items = newItems
        val lv1Model = newItems.firstOrNull() as? ProductCorrectionLevel1Model
        val rightHolderModel =
            newItems.filterIsInstance<ProductCorrectionRightHolderModel>().firstOrNull()

        viewModel.enableSubmitLiveData.value = lv1Model?.let {
            val enableAsCommodityCopy =
                it.isCommodityCopy && (rightHolderModel == null || !rightHolderModel.isNotRightHolder)
            enableAsCommodityCopy.not()
        } ?: false

        // Clears and then sets the items, so the adapter shows exactly newItems rather than
        // appending to them.
        adapter.clearItems()
        adapter.setItems(newItems)
    }

    /**
     * Runs after the property initializers above, so the adapter already exists when the observer
     * is registered.
     */
    init {
        viewModel.menuListLiveData.observe(owner, CorrectionListObserver(this, 0))
    }
}
