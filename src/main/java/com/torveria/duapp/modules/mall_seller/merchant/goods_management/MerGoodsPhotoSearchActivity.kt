package com.torveria.duapp.modules.mall_seller.merchant.goods_management

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.OssUploadUtils
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.imagepicker.ImageItem
import com.torveria.duapp.modules.mall_seller.databinding.ActivitySellerGoodsPhotoSearchBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.merchant.goods_management.model.MGMImageTipsModel
import com.torveria.duapp.modules.mall_seller.merchant.goods_management.model.MerGoodsSearchModel
import com.torveria.duapp.modules.mall_seller.merchant.goods_management.view.GoodsPhotoSelectView
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.LevelCategoryModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.ProductBrandModel
import kotlin.jvm.internal.Ref

/**
 * Screen where a seller picks a category, a brand and photos, uploads the photos, then leaves for
 * the page at searchModel's redirectUrl.
 */
@Route(path = "/seller/goodsPhotoSearch")
class MerGoodsPhotoSearchActivity : BaseLeftBackActivity() {

    var searchModel: MerGoodsSearchModel? = null
    /**
     * Category id and name from the category picker. The id is sent as categoryId, and a non-empty
     * name is needed to enable search.
     */
    var categoryPair: Pair<Long, String?>? = null
    /**
     * Brand from the brand picker. It must be non-null to enable search and it supplies brandId.
     */
    var brandModel: ProductBrandModel? = null
    /**
     * Assigned in createViewBinding, so it is usable only after that has run.
     */
    lateinit var binding: ActivitySellerGoodsPhotoSearchBinding

    /**
     * Lifecycle calls go through the weaver object, which times the super call. The super call
     * itself runs in superOnCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MerGoodsPhotoSearchActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        MerGoodsPhotoSearchActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        MerGoodsPhotoSearchActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Reached only through callSuperOnCreate, so the weaver can invoke super from outside this
     * class.
     */
    private fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    override fun onLeaveForeground() {
        loadSearchInfo()
    }

    /**
     * Search is enabled only when a non-empty category name, a brand and enough photos are all
     * present. Any one missing disables it.
     */
    fun updateSearchButtonState() {
        binding.tvSearch.isEnabled = categoryPair?.second != null
                && categoryPair?.second?.isNotEmpty() == true
                && brandModel != null
                && binding.viewPhotoSelect.hasEnoughPhotos()
    }

    /**
     * The response is handled by GoodsPhotoSearchCallback, which holds this activity.
     */
    fun loadSearchInfo() {
        onRetry()
        SellerFacade.getGoodsPhotoSearchInfo(GoodsPhotoSearchCallback(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, record: Intent?) {
        super.onActivityResult(requestCode, resultCode, record)
        // 200 comes from SelectCategoryAction and 300 from SelectBrandAction. Other codes are
        // matched on resultCode below.
        when (requestCode) {
            200 -> {
                val levelCategory1 = record?.getParcelableExtra<LevelCategoryModel>("KEY_CATEGORY_LEVEL_1") as? LevelCategoryModel
                val levelCategory2 = record?.getParcelableExtra<LevelCategoryModel>("KEY_CATEGORY_LEVEL_2") as? LevelCategoryModel
                // Both levels must be present, otherwise the previous category stays. The result
                // code is not checked, so only the extras decide.
                if (levelCategory1 != null && levelCategory2 != null) {
                    categoryPair = levelCategory1.categoryId to levelCategory1.categoryName
                    categoryPair = levelCategory2.categoryId to levelCategory2.categoryName
                    binding.tvCategorySelected.text = categoryPair?.second
                    binding.tvCategorySelected.setTextColor(ContextCompat.getColor(this, 2131099704))
                }
            }
            300 -> {
                // A result without this extra sets brandModel to null, which also clears the label
                // and disables search.
                brandModel = record?.getParcelableExtra<ProductBrandModel>("KEY_DATA") as? ProductBrandModel
                binding.tvBrandSelected.text = brandModel?.brandName
                binding.tvBrandSelected.setTextColor(ContextCompat.getColor(this, 2131099704))
            }
            else -> {
                val photoSelectView = binding.viewPhotoSelect
                // 1001 with RESULT_OK clears the chosen photos.
                if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
                    photoSelectView.clearSelectedPhoto()
                } else if (requestCode == 100 && resultCode == Activity.RESULT_OK && record != null) {
                    // Only the first returned image is used. With none, the slot gets an empty
                    // path.
                    val selectedPhotoPath = record.getParcelableArrayListExtra<ImageItem>("imageList")?.firstOrNull()?.path.orEmpty()
                    val photoAdapter = photoSelectView.adapter
                    // The photo goes into the slot tapped last. If clickPosition is out of range
                    // nothing is updated, but that position is still notified.
                    val tipsModel = photoAdapter.items.getOrNull(photoSelectView.selectedPosition) as MGMImageTipsModel?
                    tipsModel?.photoUrl = selectedPhotoPath
                    photoAdapter.notifyItemChanged(photoSelectView.selectedPosition)
                    // Reports the new photo state to the listener, which re-evaluates the search
                    // button.
                    photoSelectView.photoLimitBlock?.invoke(photoSelectView.hasEnoughPhotos())
                }
            }
        }
        //确认按钮
        updateSearchButtonState()
    }

    override fun initData() {
        loadSearchInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The Boolean passed in is ignored. The whole button state is recomputed instead.
        binding.viewPhotoSelect?.photoLimitBlock = { updateSearchButtonState() }
        binding.tvSearch.setDefaultClickListener {
            val dialogView =
                LayoutInflater.from(this).inflate(2131493216, null, false)
            val progressText = dialogView.findViewById<TextView>(R.id.tv_message)
            progressText.text = "正在上传图片..."
            // Filled by PhotoUploadCallback.onStart. Dismissals use a safe call, so they do
            // nothing if it was never filled.
            val loadingDialog = Ref.ObjectRef<CommonDialog>()
            // Progress, failure and the uploaded URLs are delivered to PhotoUploadCallback.
            OssUploadUtils.startUpload(this, true, binding.viewPhotoSelect.getPhotoPath(),
                PhotoUploadCallback(loadingDialog, this, dialogView, progressText))
        }
    }

    /**
     * Inflates the layout, checks that every required child view exists and keeps the binding.
     */
    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // Always inflated unattached; attachToParent is not used.
        val view = inflater.inflate(2131493060, group, false)
        // missingId tracks the view being looked up, so the exception names the first one not
        // found in this fixed order.
        var missingId = R.id.brandIcon
        // brandIcon, categoryIcon and placeholderLayout must exist but are not passed to the
        // binding.
        if (ViewBindings.findChildViewById<IconFontTextView>(view, R.id.brandIcon) != null) {
            missingId = R.id.categoryIcon
            if (ViewBindings.findChildViewById<IconFontTextView>(view, R.id.categoryIcon) != null) {
                missingId = R.id.clBrand
                val clBrand = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clBrand)
                if (clBrand != null) {
                    missingId = R.id.clCategory
                    val clCategory = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clCategory)
                    if (clCategory != null) {
                        missingId = R.id.placeholderLayout
                        if (ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout) != null) {
                            missingId = R.id.tvBrandName
                            val tvBrandName = ViewBindings.findChildViewById<TextView>(view, R.id.tvBrandName)
                            if (tvBrandName != null) {
                                missingId = R.id.tvBrandSelected
                                val tvBrandSelected = ViewBindings.findChildViewById<TextView>(view, R.id.tvBrandSelected)
                                if (tvBrandSelected != null) {
                                    missingId = R.id.tvCategoryName
                                    val tvCategoryName = ViewBindings.findChildViewById<TextView>(view, R.id.tvCategoryName)
                                    if (tvCategoryName != null) {
                                        missingId = R.id.tvCategorySelected
                                        val tvCategorySelected = ViewBindings.findChildViewById<TextView>(view, R.id.tvCategorySelected)
                                        if (tvCategorySelected != null) {
                                            missingId = R.id.tvImageTitle
                                            val tvImageTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvImageTitle)
                                            if (tvImageTitle != null) {
                                                missingId = R.id.tvProductTitle
                                                val tvProductTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvProductTitle)
                                                if (tvProductTitle != null) {
                                                    missingId = R.id.tvSearch
                                                    val tvSearch = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tvSearch)
                                                    if (tvSearch != null) {
                                                        missingId = R.id.viewPhotoSelect
                                                        val viewPhotoSelect = ViewBindings.findChildViewById<GoodsPhotoSelectView>(view, R.id.viewPhotoSelect)
                                                        if (viewPhotoSelect != null) {
                                                            // The root must be a LinearLayout, or this cast
                                                            // throws ClassCastException.
                                                            return ActivitySellerGoodsPhotoSearchBinding(view as LinearLayout,
                                                                clBrand, clCategory, tvBrandName, tvBrandSelected, tvCategoryName,
                                                                tvCategorySelected, tvImageTitle, tvProductTitle, tvSearch,
                                                                viewPhotoSelect).also { binding = it }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val defaultIndex = 0

        /**
         * Static entry points the weaver uses to run the super lifecycle methods.
         */
        @JvmStatic
        fun callSuperOnCreate(activity: MerGoodsPhotoSearchActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun callSuperOnStart(activity: MerGoodsPhotoSearchActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: MerGoodsPhotoSearchActivity) {
            activity.superOnResume()
        }
    }
}
