/*
 * Shows a bottom sheet of add-on products grouped under main products, where tapping a row selects
 * it and clears any other row with the same main product and goods type. The data comes from the
 * arguments bundle under "KEY_DATA", and the rows are built from the result of deepCopy() on it,
 * not from the model that was read. onCreateViewBinding must run before initView, because initView
 * and the lazy helpers force binding with !!. initView flattens every group's SKUs into skuList,
 * marks titles, divider lines and running indexes on them, hands them to the adapter and sizes the
 * list from the measured header; with no groups it inflates the empty-state stub instead.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.addition

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.display.ScreenUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.modules.du_mall_common.databinding.DialogCoAddProductBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.dialog.MallBottomWebDialog
import com.torveria.duapp.modules.du_mall_common.dialog.MallBottomWebDialogModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.CoAddProductsFloatLayerModel
import com.torveria.duapp.modules.du_mall_common.model.CoAdditionProductModel
import com.torveria.duapp.modules.du_mall_common.utils.NavigationBarUtils
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.du_mall_common.widget.AutoFitContentLinearLayout
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView

/**
 * 凑单弹窗dialog
 */

class CoAddProductDialog constructor() : MallBaseBottomDialog() {
    /**
     * Null until onCreateViewBinding assigns it; every later use forces it with !!, so touching it
     * earlier throws.
     */
    var binding: DialogCoAddProductBinding? = null

    companion object{
        const val STATE_DEFAULT=0
    }
    //凑单数据
    private val originFloatLayerModelLazy = lazy { arguments?.getParcelable<CoAddProductsFloatLayerModel>("KEY_DATA") }
    /**
     * Both data lazies read arguments on first access in initView, so arguments must be set before
     * the view is created.
     */
    private val floatLayerDataLazy = lazy { originFloatLayerModelLazy.value?.deepCopy() }
    /**
     * Bundle.getInt gives 0 for a missing key, so the 80% fallback applies only when arguments is
     * null; for example, a 2000 px screen gives 1600.
     */
    private val dialogMaxHeightLazy = lazy { arguments?.getInt("maxHeight") ?: (ScreenUtils.screenHeight * 0.8f).toInt() }

    private val adapter = NormalModuleAdapter(false, 0)
    private val layoutManager = LinearLayoutManager(context)
    /**
     * Flat list of all SKUs in group order; the adapter shows it and the row callback scans it to
     * clear sibling selections.
     */
    private val skuList = ArrayList<CoAdditionProductModel>()

    /**
     * A ViewStub can inflate only once, so the lazy keeps a single inflated view; it is only
     * touched in the empty branch.
     */
    private val emptyViewLazy = lazy { binding!!.vsEmptyView.inflate() }
    /**
     * Starts at 500dp minus the 60dp and 68dp bars, 372dp, and initView later subtracts the tips
     * height before using it as the list's minimum height.
     */
    private var availableHeight =
        ScreenUtils.dpToPx(500f) - ScreenUtils.dpToPx(60f) - ScreenUtils.dpToPx(68f)
    private var navigationHeight = ScreenUtils.dpToPx(60f)
    private var actionTitleHeight: Int = ScreenUtils.dpToPx(68f)

    override fun initView(view: View?) {
        binding!!.closeIcon.setDefaultClickListener {
            dismiss()
        }
        // Confirm always dismisses; before that it collects the selected SKUs that carry a main
        // product number from both the original and the edited model and sorts each list.
        binding!!.btnConfirm.setDefaultClickListener {
            val originData = originFloatLayerModelLazy.value?.additionItemGroupList?.flatMap {
                it.additionSkuInfoList ?: emptyList()
            }?.filter {
                it.selected && it.mainProductUniqueNo != ""
            }
            val afterEditData = floatLayerDataLazy.value?.additionItemGroupList?.flatMap {
                it.additionSkuInfoList ?: emptyList()
            }?.filter {
                it.selected && it.mainProductUniqueNo != ""
            }
            (originData ?: emptyList()).sorted() == (afterEditData ?: emptyList()).sorted()
            dismiss()
        }

        // Each CoAdditionProductModel row gets a CoAddBuyFloatAddProductView, and only callback
        // type 1 changes state.
        adapter.delegate.registerView(CoAdditionProductModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            return@registerView CoAddBuyFloatAddProductView(
                context = parent.context,
                onCountChanged = { type, adapterModel ->
                    when (type) {
                        1 -> {
                            // Tapping a selected row only deselects it.
                            if (adapterModel.selected) {
                                adapterModel.selected = false
                            } else {
                                // Selecting works like a radio group per main product and goods
                                // type: if A (main M, type 1, inv 1) is selected, tapping B (M, 1,
                                // inv 2) selects B and clears A, while a row of type 2 under M
                                // keeps its state.
                                adapterModel.selected = true
                                skuList.forEach { model ->
                                    if (adapterModel.mainProductUniqueNo == model.mainProductUniqueNo && model.goodsType == adapterModel.goodsType && model.invNo != adapterModel.invNo) {
                                        model.selected = false
                                    }
                                }
                            }
                            // A full refresh is used because one tap can change several rows.
                            adapter.notifyDataSetChanged()
                        }
                    }
                }, onProductClick = { })
        }

        binding!!.rvAddProduct.layoutManager = layoutManager
        binding!!.rvAddProduct.adapter = adapter

        // The string resource is the fallback whenever the model or its title is null.
        var title = ""
        val model = floatLayerDataLazy.value
        if (model != null) {
            title = model.title ?: getStringRes(2131756291)
        } else {
            title = getStringRes(2131756291)
        }
        binding!!.dialogTitle.text = title

        // The list branch needs at least one group; a null model or an empty or null group list
        // shows the empty state.
        if (null != model && model.additionItemGroupList?.isNotEmpty() == true) {
            binding!!.rootView.visibility = View.VISIBLE
            activity?.let { mActivity ->
                val tip = model.introductionList?.getOrNull(0)?.description
                binding!!.tvTips.text = tip
                binding!!.tvTips.visibility = if (tip.isNullOrEmpty()) View.GONE else View.VISIBLE
                val webInfo = model.detailInfo
                // The icon and the click handler test the same URL condition, so without a URL the
                // tip shows no icon and tapping does nothing.
                if (webInfo?.url?.isNotEmpty() == true) {
                    binding!!.tvTips.iconText = mActivity.getString(2131757369)
                } else {
                    binding!!.tvTips.iconText = ""
                }
                binding!!.tvTips.setDefaultClickListener {
                    if (webInfo?.url?.isNotEmpty() == true) {
                        // The web dialog height is 80% of the decor view minus the navigation bar;
                        // for example, 2000 px and 100 px give 1500.
                        val data = MallBottomWebDialogModel(
                            title = webInfo?.title ?: "",
                            h5Url = webInfo?.url,
                            fixedHeight = (mActivity.window.decorView.height * 0.8f).toInt() - NavigationBarUtils.getNavigationBarHeight(
                                mActivity
                            )
                        )
                        val webDialog = MallBottomWebDialog()
                        webDialog.arguments = bundleOf("KEY_DATA" to data, "fixed_height" to data.fixedHeight)
                        MallBaseDialog.showDialog(webDialog, mActivity)
                    }
                }
            }

            // index numbers the groups, while addIndex runs across all groups; groups of 2 and 3
            // SKUs get indexes 0 and 1, and their SKUs get 0 to 4.
            var index = 0
            var addIndex = 0
            model.additionItemGroupList?.forEach {
                it.index = index++
                it.additionSkuInfoList?.forEachIndexed { index, product ->
                    if (index == 0) {
                        // The first SKU of a group carries the group title, and each later one
                        // gets a dash line when its goodsType differs from the SKU before it.
                        product.mainProductTitle = it.title
                    } else {
                        product.showTopDashLine =
                            product.goodsType != it.additionSkuInfoList!![index - 1].goodsType
                    }
                    product.addIndex = addIndex++
                    skuList.add(product)
                }
            }
            // Only the last item records the total, 5 in the example above.
            skuList.lastOrNull()?.addProductTotalSize = skuList.size
            adapter.setItems(skuList)
            // The exposure helper is first created here, after binding exists, and is then
            // disabled.
            exposureHelperLazy.value.setEnabled(false)

            // measure(0, 0) means UNSPECIFIED in both directions, so each view reports its natural
            // size; the tips height counts only when the tips are visible.
            binding!!.dialogTitleContainer.measure(0, 0)
            binding!!.tvTips.measure(0, 0)
            val addHeight =
                if (binding!!.tvTips.visibility == View.VISIBLE) binding!!.tvTips.measuredHeight else 0
            availableHeight -= addHeight
            // For example, with a 1600 px limit, 180 px and 204 px bars at 3x density, and 60 px
            // of tips, the list may grow to 1156 px.
            val maxHeight =
                dialogMaxHeightLazy.value - ScreenUtils.dpToPx(60f) - ScreenUtils.dpToPx(68f) - addHeight
            binding!!.autoLinearLayout.apply {
                minHeight = availableHeight
                this.maxHeight = maxHeight
            }
        } else {
            // The content is hidden and the stub is inflated and shown in its place.
            binding!!.rootView.visibility = View.GONE
            val emptyText = getStringRes(2131756292)
            emptyViewLazy.value?.run {
                visibility = View.VISIBLE
            }

            emptyViewLazy.value?.run {
                val emptyImage = findViewById<ProductImageLoaderView>(R.id.emptyImage)
                val emptyTips = findViewById<TextView>(R.id.emptyTips)
                val retryButton = findViewById<TextView>(R.id.emptyRetryButton)

                emptyImage.loadResource(2131558519).start()
                // The empty text is hidden when the string is null or empty, and the retry button
                // is hidden with an empty click handler.
                emptyTips.visibility =
                    if (emptyText.isNullOrEmpty()) View.GONE else View.VISIBLE
                emptyText?.let { emptyTips.text = it }
                retryButton.visibility = View.GONE
                retryButton.setDefaultClickListener {

                }
            }
        }
    }

    /**
     * Created lazily on first use in initView, with a 500 ms exposure delay, no report on data
     * change, and suspended from the start.
     */
    private val exposureHelperLazy = lazy {
        MallModuleExposureHelper(this, binding!!.rvAddProduct, adapter, false).apply {
            this.exposureDelegate.exposureDelay = 500
            this.reportOnChange = false
            setSuspended(true)
        }
    }

    private val incomeDialog = true

    /**
     * Inflates the layout, attaches it only when asked, then looks up each required child in a
     * fixed order. missingId always holds the id being looked up, so the first null lookup leaves
     * run and the throw below names that id. dialogContent is checked but not kept. On success the
     * new binding is also stored in the binding field.
     */
    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
        val view = inflater.inflate(2131493196, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // id of the required child that is looked up next, reported if it is missing
        var missingId = R.id.autoLinearLayout
        run {
            val autoLinearLayout = ViewBindings.findChildViewById<AutoFitContentLinearLayout>(view, R.id.autoLinearLayout) ?: return@run
            missingId = R.id.baseDialogDivider
            val baseDialogDivider = ViewBindings.findChildViewById<View>(view, R.id.baseDialogDivider) ?: return@run
            missingId = R.id.bottomLine
            val bottomLine = ViewBindings.findChildViewById<View>(view, R.id.bottomLine) ?: return@run
            missingId = R.id.btnConfirm
            val btnConfirm = ViewBindings.findChildViewById<TextView>(view, R.id.btnConfirm) ?: return@run
            missingId = R.id.closeIcon
            val closeIcon = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.closeIcon) ?: return@run
            missingId = R.id.dialogConfirm
            val dialogConfirm = ViewBindings.findChildViewById<FrameLayout>(view, R.id.dialogConfirm) ?: return@run
            missingId = R.id.dialogContent
            ViewBindings.findChildViewById<ShapeFrameLayout>(view, R.id.dialogContent) ?: return@run
            missingId = R.id.dialogTitle
            val dialogTitle = ViewBindings.findChildViewById<TextView>(view, R.id.dialogTitle) ?: return@run
            missingId = R.id.dialogTitleContainer
            val dialogTitleContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.dialogTitleContainer) ?: return@run
            missingId = R.id.rootView
            val rootView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rootView) ?: return@run
            missingId = R.id.rvAddProduct
            val rvAddProduct = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvAddProduct) ?: return@run
            missingId = R.id.tvTips
            val tvTips = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.tvTips) ?: return@run
            missingId = R.id.vsEmptyView
            val vsEmptyView = ViewBindings.findChildViewById<ViewStub>(view, R.id.vsEmptyView) ?: return@run
            // The root view is cast to ShapeLinearLayout, so a layout with a different root type
            // throws ClassCastException here.
            return DialogCoAddProductBinding(
                view as ShapeLinearLayout, autoLinearLayout, baseDialogDivider, bottomLine, btnConfirm,
                closeIcon, dialogConfirm, dialogTitle, dialogTitleContainer, rootView, rvAddProduct, tvTips,
                vsEmptyView
            ).also {
                binding = it
            }
        }
        // Reached only when a lookup above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Always returns the constant true from incomeDialog.
     */
    override fun isIncomeDialog(): Boolean {
        return incomeDialog
    }
}
