/*
 * Runs a photo upload grid of at most five tiles in a three-column RecyclerView. itemList is what
 * the adapter shows: photo tiles followed by the add tile. pictureList keeps each picture's url
 * and pictureOssKey and is handed to callback whenever it changes. setPhotoList rebuilds both
 * lists, the add tile starts the image picker, and addPickedImages appends picked images once
 * pictureList has grown to match. Delete taps and preview results go through removePhoto, and
 * updateItems is the single path that pushes itemList to the adapter and refreshes urlList.
 */
package com.torveria.duapp.modules.tcc.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.bean.ImageViewModel
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.recyclerview.GridSpacingItemDecoration
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.imagepicker.ImageItem
import com.torveria.duapp.modules.imagepicker.helper.ImagePicker
import com.torveria.duapp.modules.tcc.model.ApplyAddWidgetModel
import com.torveria.duapp.modules.tcc.model.ApplyPhotoWidgetModel
import com.torveria.duapp.modules.tcc.model.ApplyPictureModel
import com.torveria.duapp.modules.tcc.model.OnPhotoClickListener
import java.util.concurrent.atomic.AtomicInteger
import app.display.ScreenUtils

/**
 * 申请页面上传图片的控件
 */
class ApplyUploadImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    LifecycleObserver {
    private var callback: ((List<ApplyPictureModel>) -> Unit)? = null
    /**
     * Its size can exceed the shown tiles; addPickedImages waits until it equals shown plus picked
     * images.
     */
    @JvmField var pictureList = arrayListOf<ApplyPictureModel>()
    /**
     * Each new tile takes the next value as its tag, so two tiles with the same url still differ
     * by tag.
     */
    private var tagCounter = AtomicInteger(0)
    private val addWidget: ApplyAddWidgetModel =
        ApplyAddWidgetModel(run {
            // The tip is the first styled attribute read from the XML attrs, null when unset; the
            // TypedArray is recycled right after reading.
            val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(2130968617))
            val addTip = typedArray.getString(0)
            typedArray.recycle()
            addTip
        }) {
            // 点击添加了
            this.pickPending = true
            (this.context as? Activity)?.let {
                val builder = ImagePicker.with(it).newBuilder()
                // itemList holds the add tile plus the photos, so with 2 photos (size 3) at most 5
                // - 2 = 3 more can be picked.
                builder.setMaxCount(5 - (itemList.size - 1))
                builder.start()
            }
        }
    /**
     * After setPhotoList it always ends with addWidget, and every insert goes at addWidget's index
     * to keep it last.
     */
    private var itemList: ArrayList<Any> = arrayListOf()
    val adapter = NormalModuleAdapter(false, 0)
    var pickPending = false

    //当前展示的图片链接
    private var urlList: ArrayList<String>? = null
    /**
     * Not assigned in this class; addPickedImages dismisses it once the counts match.
     */
    var progressDialog: CommonDialog? = null
    /**
     * Tag of the tile last opened for preview, letting onPickResult pick the right tile among
     * equal urls.
     */
    private var clickedTag:Int = 0
    val photoClickListener = object : OnPhotoClickListener {
        override fun onClickDelete(model: ApplyPhotoWidgetModel) {
            removePhoto(model)
        }

        override fun onClickPhoto(view: View, model: ApplyPhotoWidgetModel) {
            clickedTag = model.tag
            // Launched for result with request code 200 from the hosting activity.
            ARouter.getInstance().build("/media/PictureSinglePreviewPage")
                .withParcelable("image", ImageViewModel().apply {
                    type = 0
                    url = model.url
                })
                .navigation(this@ApplyUploadImageView.findActivity(),200)
        }
    }

    init {
        adapter.delegate.registerView(ApplyPhotoWidgetModel::class.java, 1, null, -1, true, null, null, null, null) {
            PhotoItemView(it.context)
        }
        adapter.delegate.registerView(ApplyAddWidgetModel::class.java, 1, null, -1, true, null, null, null, null) {
            AddItemView(it.context)
        }
        val view = LayoutInflater.from(context).inflate(2131493750, this, false)
        addView(view)
        val recyclerPics = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerPics)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerPics))
        tagCounter = AtomicInteger(0)
        recyclerPics.run {
            layoutManager = GridLayoutManager(this.context, 3)
            this.adapter = this@ApplyUploadImageView.adapter
            addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(12), false))
        }
    }

    fun onPickResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 预览页返回的图片从列表中移除
        val imageUrl = data?.getStringExtra("image")
        // Cleared before the null check, so any return here ends the pending pick even without an
        // image.
        pickPending = false
        if (imageUrl == null) return
        // Matching both url and clickedTag removes only the previewed tile when several share a
        // url.
        val picModel = itemList.firstOrNull {
            it is ApplyPhotoWidgetModel && it.url  == imageUrl && it.tag == clickedTag
        } as? ApplyPhotoWidgetModel
        removePhoto(picModel)
    }

    fun removePhoto(picModel: ApplyPhotoWidgetModel?){
        if (picModel == null) return
        // Nothing changes and callback is not fired if the tile was absent. Only the first
        // pictureList entry with that url goes, so each call removes one duplicate.
        if (itemList.remove(picModel)) {
            val iterator = pictureList.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().pictureUrl == picModel.url) {
                    iterator.remove()
                    break
                }
            }
            updateItems(adapter, itemList)
            callback?.invoke(pictureList)
        }
    }

    fun setCallback(callback: (List<ApplyPictureModel>) -> Unit) {
        this.callback = callback
    }

    fun setPhotoList(imageItemList: List<ApplyPictureModel>) {
        pickPending = false
        // Starts over with only the add tile, discarding any earlier tiles.
        itemList = arrayListOf<Any>().apply {
            add(addWidget)
        }
        // Null urls and keys become empty strings, and callback fires before the tiles are
        // refreshed.
        setOssKeyList(imageItemList)
        val imageItems = imageItemList.map {
            ApplyPhotoWidgetModel(it.pictureUrl ?: "", tagCounter.incrementAndGet(),photoClickListener)
        }
        // Inserts the photos before the add tile, which stays last.
        itemList.addAll(itemList.indexOf(addWidget), imageItems)
        updateItems(adapter, itemList)
    }

    private fun setOssKeyList(imageItemList: List<ApplyPictureModel>) {
        pictureList = arrayListOf<ApplyPictureModel>()
        imageItemList.forEach {
            pictureList.add(ApplyPictureModel(it.pictureUrl ?: "", it.pictureOssKey ?: ""))
        }
        callback?.invoke(pictureList)
    }




    companion object {
        const val defaultTag = 0

        @JvmStatic
        fun addPickedImages(view: ApplyUploadImageView, list: List<ImageItem>) {
            // Counts photo tiles as recorded by the last updateItems.
            val successCount = view.urlList?.size ?: 0
            // Proceeds only once pictureList covers every shown and picked image. With 2 shown and
            // 3 picked it needs size 5; any other size leaves the view untouched.
            if (list.size + successCount == view.pictureList.size) {
                view.progressDialog?.dismissAllowingStateLoss()
                // setOssKeyList never stores a null pictureOssKey, so only entries added elsewhere
                // can send this to the toast instead of adding tiles.
                if (view.pictureList.all {
                        it.pictureOssKey != null
                    }
                ) {
                    val imageItems = list.map {
                        ApplyPhotoWidgetModel(it.path, view.tagCounter.incrementAndGet(),view.photoClickListener)
                    }
                    // Relies on addWidget being in itemList, which setPhotoList ensures.
                    view.itemList.addAll(view.itemList.indexOf(view.addWidget), imageItems)
                    view.updateItems(view.adapter, view.itemList)
                } else {
                    ToastUtils.showToast(view.context.getString(2131756961))
                }
                // Fires whether or not tiles were added.
                view.callback?.invoke(view.pictureList)
            }
        }
    }

    private fun updateItems(adapter: NormalModuleAdapter, itemList: List<Any>) {
        // Caps the grid at five: with five photos plus the add tile, take(5) drops the add tile,
        // so nothing more can be added.
        itemList.take(5).let { limitedItems ->
            adapter.setItems(limitedItems)
            // Keeps the shown photo urls in display order, which addPickedImages counts.
            urlList = limitedItems.mapNotNull {
                if (it is ApplyPhotoWidgetModel) it else null
            }.map {
                it.url
            } as ArrayList<String>?
        }
    }
}
