package com.torveria.duapp.modules.mall_seller.merchant.goods_management.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.module.layoutPosition
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.views.GridSpaceItemDecoration
import com.torveria.duapp.modules.imagepicker.helper.ImagePicker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMerGoodsSearchPhotoItemViewBinding
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMerGoodsSearchPhotoViewBinding
import com.torveria.duapp.modules.mall_seller.merchant.goods_management.model.MGMImageTipsModel
import com.torveria.duapp.modules.mall_seller.merchant.goods_management.model.MGMProductImageModel
import app.display.ScreenUtils

/**
 * @Description: 用于商品管理拍照检索
 */
class GoodsPhotoSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        AbsModuleView<MGMProductImageModel>(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutMerGoodsSearchPhotoViewBinding
    val adapter: NormalModuleAdapter = NormalModuleAdapter(false, 0)
    var photoLimitBlock: ((Boolean) -> Unit)? = null

    // 当前选中的索引
    var selectedPosition = 0

    init {

        adapter.delegate.registerView(MGMImageTipsModel::class.java, 1, null, -1, true, null, null, null, null) { parent: ViewGroup ->
            val itemView = GoodsPhotoItemView(parent.context)
            // Record the tapped slot before clearing, because clearSelectedPhoto acts on
            // selectedPosition rather than on the model passed in.
            itemView.deleteBlock = { i, _ ->
                selectedPosition = i
                clearSelectedPhoto()
            }
            // Tapping a slot stores its index in selectedPosition, then opens the picker. If the
            // context is not an Activity, the index is still stored but no picker opens.
            itemView.pickBlock = { i, _ ->
                selectedPosition = i

                (context as? Activity)?.let { activity ->
                    val picker = ImagePicker.with(activity).newBuilder()
                    // Each slot holds a single image.
                    picker.setMaxCount(1)
                    picker.start()
                }
            }
            itemView
        }

        // Four columns with 6dp horizontal and vertical gaps.
        binding.photoList.layoutManager = GridLayoutManager(context, 4)
        binding.photoList.addItemDecoration(GridSpaceItemDecoration(ScreenUtils.dpToPx(6f), ScreenUtils.dpToPx(6f)))
        binding.photoList.adapter = adapter

    }

    /**
     * 判断选中的图片是否达到最小数量
     */
    fun hasEnoughPhotos(): Boolean {
        val items = adapter.items
        // Only slots with a non-blank photoUrl count. If no model has been bound, the minimum is
        // 0, so this returns true even with an empty list.
        val list = items.filterIsInstance(MGMImageTipsModel::class.java).filter { !it.photoUrl.isNullOrBlank() }
        return list.size >= (data?.minLimitCount ?: 0)
    }

    fun getPhotoPath(): List<String> {
        val items = adapter.items
        val list = items.filterIsInstance(MGMImageTipsModel::class.java).filter { !it.photoUrl.isNullOrBlank() }
        // The filter above already drops null URLs, so the empty-string fallback is never used and
        // the paths keep slot order.
        return list.map { it.photoUrl ?: "" }
    }

    /**
     * 清除当前图片
     */
    fun clearSelectedPhoto() {
        val items = adapter.items
        // If the index is out of range, getOrNull yields null and no item is changed, but the
        // refresh and the limit callback below still run.
        val model = items.getOrNull(selectedPosition) as MGMImageTipsModel?
        model?.photoUrl = null
        adapter.notifyItemChanged(selectedPosition)
        // Report whether the minimum is still met after removal, so the caller can update its
        // state.
        photoLimitBlock?.invoke(hasEnoughPhotos())
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        // The view is always inflated unattached, whatever attachToRoot says. The root must be a
        // LinearLayout, or the cast below throws.
        val v = inflater.inflate(R.layout.layout_mer_goods_search_photo_view, parent, false)

        val photoRv = ViewBindings.findChildViewById<RecyclerView>(v, R.id.photoList)
                ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.photoList)}")

        binding = LayoutMerGoodsSearchPhotoViewBinding(v as LinearLayout, photoRv)
        return binding
    }

    override fun update(model: MGMProductImageModel) {
        super.update(model)
        // A null imageTips keeps the items already shown instead of clearing them.
        model.imageTips?.let { adapter.setItems(it) }
    }


    class GoodsPhotoItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            AbsModuleView<MGMImageTipsModel>(context, attrs, defStyleAttr) {

        lateinit var binding: LayoutMerGoodsSearchPhotoItemViewBinding
        var previewBlock: ((Int, MGMImageTipsModel) -> Unit)? = null
        var deleteBlock: ((Int, MGMImageTipsModel) -> Unit)? = null
        var pickBlock: ((Int, MGMImageTipsModel) -> Unit)? = null

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ViewBinding {
            val v = inflater.inflate(R.layout.layout_mer_goods_search_photo_item_view, parent, false)

            val clContent = ViewBindings.findChildViewById<ShapeConstraintLayout>(v, R.id.clContent)
                    ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.clContent)}")
            val flPhoto = ViewBindings.findChildViewById<FrameLayout>(v, R.id.photoContainer)
                    ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.photoContainer)}")
            val ivDelete = ViewBindings.findChildViewById<ImageView>(v, R.id.deleteIcon)
                    ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.deleteIcon)}")
            val ivIcon = ViewBindings.findChildViewById<DuImageLoaderView>(v, R.id.ivIcon)
                    ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.ivIcon)}")
            val ivPhoto = ViewBindings.findChildViewById<DuImageLoaderView>(v, R.id.ivPhoto)
                    ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.ivPhoto)}")
            val tvName = ViewBindings.findChildViewById<TextView>(v, R.id.tvName)
                    ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tvName)}")

            // The root must be a FrameLayout, or this cast throws.
            binding = LayoutMerGoodsSearchPhotoItemViewBinding(v as FrameLayout, clContent, flPhoto, ivDelete, ivIcon, ivPhoto, tvName)
            return binding
        }

        override fun update(model: MGMImageTipsModel) {
            super.update(model)
            // An empty slot shows its title and placeholder image. A filled slot hides those and
            // shows the photo with 2dp corners.
            if (model.photoUrl.isNullOrBlank()) {
                binding.contentLayout.visibility = View.VISIBLE
                binding.photoContainer.hide()
                binding.countText.text = model.title
                binding.photoImage
                        .loadUrl(model.placeholderUrl)
                        .build()
            } else {
                binding.contentLayout.hide()
                binding.photoContainer.visibility = View.VISIBLE
                val options = binding.thumbImage
                        .loadUrl(model.photoUrl)
                val radius = ScreenUtils.dpToPx(2f).toFloat()
                options.setCorners(radius, radius, radius, radius) // 图片圆角
                options.build()
            }

            // Listeners are set again on every update so they capture the current model.
            // layoutPosition is read when the click happens, not at bind time.
            setDefaultClickListener {
                pickBlock?.invoke(layoutPosition, model)
            }
            binding.deleteIcon.setDefaultClickListener {
                deleteBlock?.invoke(layoutPosition, model)
            }
        }
    }
}
