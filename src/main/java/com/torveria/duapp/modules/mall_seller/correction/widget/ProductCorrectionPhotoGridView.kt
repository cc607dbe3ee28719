package com.torveria.duapp.modules.mall_seller.correction.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.bean.ImageViewModel
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.recyclerview.GridSpacingItemDecoration
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.modules.financialstagesdk.ui.activity.account.ActivityCallbackHandler
import com.torveria.duapp.modules.imagepicker.ImageItem
import com.torveria.duapp.modules.imagepicker.ImagePickerActivity
import com.torveria.duapp.modules.imagepicker.helper.ImagePicker
import com.torveria.duapp.modules.mall_seller.correction.model.OnPhotoErrorClickListener
import com.torveria.duapp.modules.mall_seller.correction.model.PhotoErrorAddWidgetModel
import com.torveria.duapp.modules.mall_seller.correction.model.PhotoErrorWidgetModel
import com.torveria.duapp.modules.mall_seller.correction.views.ProductCorrectionPhotoItemView
import com.torveria.duapp.modules.mall_seller.correction.views.ProductErrorPhotoAddItemView
import app.display.ScreenUtils

/**
 * The evidence photo part of a correction form: a title (with the required mark), a hint and a
 * four-column grid of the picked photos followed by the add tile. Picked photos go in front of the
 * add tile; a photo is removed with its delete button, or from the preview page, whose result
 * ProductCorrectionActivity hands back through [photoList] and [bindData]. Every change reports
 * the photos' paths to the form's [PhotoChangeListener].
 */
class ProductCorrectionPhotoGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: AppCompatTextView
    private val requiredMarkView: ProductCorrectionRequiredMarkView
    private val hintView: AppCompatTextView
    private val recyclerView: RecyclerView
    private var photoChangeListener: PhotoChangeListener? = null

    @JvmField
    val adapter = NormalModuleAdapter(false, 0)

    @JvmField
    val clickListener: OnPhotoErrorClickListener = object : OnPhotoErrorClickListener {
        override fun onClickPhoto(v: View, model: PhotoErrorWidgetModel) {
            // The preview page returns the url in the "image" extra when the photo is deleted there.
            ARouter.getInstance().build("/media/PictureSinglePreviewPage")
                .withParcelable("image", ImageViewModel().apply {
                    type = 0
                    url = model.url
                })
                .navigation(findActivity(), 200)
        }

        override fun onClickDelete(model: PhotoErrorWidgetModel) {
            if (photoModels.remove(model)) {
                submitPhotos(adapter, photoModels)
            }
        }
    }

    @JvmField
    val addModel = PhotoErrorAddWidgetModel { pickPhotos() }

    /** The photos in order, then the add tile, which stays last. */
    @JvmField
    val photoModels: MutableList<Any> = arrayListOf(addModel)

    val photoList: MutableList<Any>
        get() = photoModels

    val widgetModel: PhotoErrorAddWidgetModel
        get() = addModel

    init {
        orientation = VERTICAL
        // ProductCorrectionActivity finds the grid by this tag when the preview page returns.
        tag = "product-correction-photo=grid-view"
        val titleRow = LinearLayout(context).apply { orientation = HORIZONTAL }
        titleView = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            setTextColor(Color.BLACK)
        }
        titleRow.addView(titleView)
        requiredMarkView = ProductCorrectionRequiredMarkView(context).apply { visibility = View.GONE }
        titleRow.addView(
            requiredMarkView,
            LayoutParams(ScreenUtils.dpToPx(9f), ScreenUtils.dpToPx(20f)).apply {
                leftMargin = ScreenUtils.dpToPx(2f)
            }
        )
        addView(titleRow)
        hintView = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(Color.parseColor("#AAAABB"))
        }
        addView(hintView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = ScreenUtils.dpToPx(4f)
        })
        adapter.delegate.registerView(PhotoErrorWidgetModel::class.java, 1, null, -1, true, null, null, null, null) {
            ProductCorrectionPhotoItemView(it.context)
        }
        adapter.delegate.registerView(PhotoErrorAddWidgetModel::class.java, 1, null, -1, true, null, null, null, null) {
            ProductErrorPhotoAddItemView(it.context)
        }
        recyclerView = RecyclerView(context).apply {
            layoutManager = object : GridLayoutManager(context, 4) {
                override fun canScrollVertically(): Boolean = false
            }
            addItemDecoration(GridSpacingItemDecoration(4, ScreenUtils.dpToPx(6f)))
            adapter = this@ProductCorrectionPhotoGridView.adapter
        }
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = ScreenUtils.dpToPx(12f)
        })
    }

    fun setData(
        title: String,
        hint: String,
        paths: List<String>?,
        listener: PhotoChangeListener,
        isRequired: Boolean
    ) {
        // As in ProductCorrectionDescEditView, the required state is shown by the mark.
        titleView.text = title.removeSuffix("（必填）").removeSuffix("(必填)")
        requiredMarkView.visibility = if (isRequired) View.VISIBLE else View.GONE
        hintView.text = hint
        hintView.visibility = if (hint.isEmpty()) View.GONE else View.VISIBLE
        photoChangeListener = listener
        val photos = paths.orEmpty().map { PhotoErrorWidgetModel(it, clickListener) }
        bindData(addModel, ArrayList<Any>(photos))
    }

    /** Shows [photos] followed by the add tile [addTile]. */
    fun bindData(addTile: PhotoErrorAddWidgetModel, photos: List<Any>) {
        val items = photos.filter { it !== addTile }
        photoModels.clear()
        photoModels.addAll(items)
        photoModels.add(addTile)
        submitPhotos(adapter, photoModels)
    }

    fun submitPhotos(adapter: NormalModuleAdapter, models: List<Any>) {
        adapter.setItems(models.toList())
        val paths = models.filterIsInstance<PhotoErrorWidgetModel>().mapTo(ArrayList()) { it.url }
        photoChangeListener?.onPhotosChanged(paths)
    }

    /** Opens the image picker; the picked photos are added in front of the add tile. */
    private fun pickPhotos() {
        val activity = findActivity() ?: return
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "product-correction-photo-pick",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            val images: ArrayList<ImageItem>? = result.data?.getParcelableArrayListExtra("imageList")
            if (result.resultCode == Activity.RESULT_OK && images != null) {
                ActivityCallbackHandler(this).addPhotos(images)
            }
        }
        // The builder installs its selection spec, which the picker screens read.
        ImagePicker.with(activity).newBuilder()
        launcher.launch(Intent(activity, ImagePickerActivity::class.java))
    }

    interface PhotoChangeListener {
        fun onPhotosChanged(paths: ArrayList<String>?)
    }
}
