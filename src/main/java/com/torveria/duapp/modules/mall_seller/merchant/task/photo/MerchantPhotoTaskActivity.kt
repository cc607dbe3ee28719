package com.torveria.duapp.modules.mall_seller.merchant.task.photo

import androidx.fragment.app.DialogFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import api.model.SimpleErrorMsg
import app.display.ScreenUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.bean.IdentifyOptionalModel
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.component.recyclerview.LinearItemDecoration
import com.torveria.duapp.common.dialog.DuCommonDialog
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.OssUploadUtils
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.seller.SellerResourceUrls
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.du_mall_common.widget.scrollview.ScrollStateView
import com.torveria.duapp.modules.mall_seller.databinding.ActivityMerchantPhotoTaskBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.model.SpuImageUrlModel
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.view.ApplyPhotoView
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.view.PhotoTaskAddImageView
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.view.PhotoTaskImageItemView
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.ApplySellImgTipsModel

@Route(path = "/seller/merchantPhotoTaskPage")
class MerchantPhotoTaskActivity : BaseLeftBackActivity() {
    /**
     * Each time the page leaves the foreground, the image-shot request is sent again with the
     * current spu id and apply id.
     */
    override fun onLeaveForeground() {
        applyImageShot()
    }

    private lateinit var binding: ActivityMerchantPhotoTaskBinding
    private val viewModelLazy = ViewModelLazy(
        MerchantPhotoTaskVM::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )
    /**
     * Created lazily. initView registers the item holder before the adapter is attached to
     * rvSpuImage.
     */
    private val spuImageAdapterLazy = lazy {
        DuModuleAdapter(0)
    }

    companion object {
        /**
         * onActivityResult acts only on results that come back with this request code.
         */
        const val requestCode = 200
    }

    /**
     * A spuId of 0 and an empty applyId are sent as null, so the request leaves them out instead
     * of sending 0 or "".
     */
    private fun applyImageShot() {
        SellerFacade.sellerImageShotApply(
            if (viewModel.spuId != 0L) viewModel.spuId else null,
            viewModel.applyId.takeIf { it.isNotEmpty() },
            PhotoTaskDetailCallback(this)
        )
    }

    /**
     * Fallback options, used when the tips response has no imgTips or the request fails with a
     * business error.
     */
    private val defaultImageOptions = listOf(
        IdentifyOptionalModel().apply {
            title = "正面白底图"
            icon = SellerResourceUrls.SellerImageUrls.nodeImageC3
        }
    )

    private fun loadAddImageTips() {
        // The sku id already held in the LiveData pair is reused when the pair is written back, so
        // it stays unchanged. It is 0 when nothing has been set yet.
        val skuId = viewModel.optionalListLiveData.value?.first ?: 0
        // Missing uri args fall back to categoryId 1 and to 0 for both sub-levels.
        SellerFacade.getAddImageIcon(
            level1CategoryId = loadArgFromUri("categoryId", Long::class.javaObjectType, viewModel.savedStateHandle) ?: 1L,
            entityType = skuId,
            level2CategoryId = loadArgFromUri("level2CategoryId", Long::class.javaObjectType, viewModel.savedStateHandle) ?: 0L,
            categoryId = loadArgFromUri("level3CategoryId", Long::class.javaObjectType, viewModel.savedStateHandle) ?: 0L,
            callback = object : ProgressDialogCallback<ApplySellImgTipsModel>(this, false) {
                override fun onSuccess(data: ApplySellImgTipsModel?) {
                    super.onSuccess(data)
                    // A zero, negative or missing maxImgCount leaves the current pageSize as it
                    // is.
                    if ((data?.maxImgCount ?: 0) > 0) {
                        viewModel.pageSize = data?.maxImgCount ?: 3
                    }
                    viewModel.optionalModel = data?.otherImgTip?.toIdentifyModel(data.sopUrl ?: "")
                    // The list is filled only while none is set. A late response then cannot
                    // overwrite images the user already picked. Writing a non-null list also stops
                    // the observer in initView from requesting the tips again.
                    if (viewModel.optionalListLiveData.value?.second == null) {
                        viewModel.optionalListLiveData.value = skuId to (data?.imgTips?.map {
                            it.toIdentifyModel(data.sopUrl ?: "")
                        } ?: defaultImageOptions)
                        // The title comes from the first tip only, and is empty when there are no
                        // tips.
                        val title = data?.imgTips?.getOrNull(
                            0
                        )?.upperLevelTitleFixed ?: ""
                        // Highlight the first "*" in the title, if any
                        val starIndex = title.indexOf("*")
                        val titleView = binding.addImage.binding.titleText
                        // With no "*", the title is shown as plain text.
                        if (starIndex < 0) {
                            titleView.text = title
                        } else {
                            // Colors exactly one character, the one at starIndex.
                            TextHyperlinkHelper.renderLegacy(
                                titleView,
                                title,
                                listOf(TextHyperlinkModel(starIndex, 1, null, null, "#FF4657")),
                                null
                            )
                        }
                    }
                }

                override fun onBzError(error: SimpleErrorMsg<ApplySellImgTipsModel>?) {
                    super.onBzError(error)
                    // Falling back to the defaults sets a non-null list, so the observer does not
                    // keep reloading after an error.
                    if (viewModel.optionalListLiveData.value?.second == null) {
                        viewModel.optionalListLiveData.value = skuId to defaultImageOptions
                    }
                }
            })
    }

    private val viewModel: MerchantPhotoTaskVM by viewModelLazy

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return
        if (requestCode == MerchantPhotoTaskActivity.requestCode && data != null) {
            // The extra key must match the key used by the screen that returns the picked options,
            // spelling included.
            val optianls = data.getParcelableArrayListExtra<IdentifyOptionalModel>("optianls")
            if (optianls != null) {
                // The result is copied into a new mutable list and paired with the previous sku
                // id, which is 0 if none was set.
                val newList = mutableListOf<IdentifyOptionalModel>()
                newList.addAll(optianls)
                viewModel.optionalListLiveData.let {
                    it.value = (it.value?.first ?: 0) to newList
                }
            }
        }
    }

    override fun onBackPressed() {
        // An empty applyId means a new application, so leaving asks for confirmation. With an
        // existing application, back works normally.
        if (viewModel.applyId.isEmpty()) {
            DuCommonDialog.Builder().apply {
                title = "提示"
                content = "每增加一张优质图片能缩短成交时间，是否确认退出"
                setNegativeStrOrDefault()
                positiveStr = "确定"
                positiveListener = object : DuCommonDialog.DialogListener {
                    override fun onClick(fragment: DialogFragment) {
                        ActivityAop.onPreFinish(
                            this@MerchantPhotoTaskActivity,
                            "com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskActivity\$onBackPressed\$1",
                            "onClick"
                        )
                        finish()
                    }
                }
            }.build().showInActivity(this)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The apply request always runs. Tips are loaded only for a new application (empty applyId).
     */
    override fun initView2() {
        applyImageShot()
        if (viewModel.applyId.isEmpty()) {
            loadAddImageTips()
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        spuImageAdapterLazy.value.delegate.registerView(SpuImageUrlModel::class.java, 1) { parent ->
            PhotoTaskImageItemView(parent.context)
        }
        binding.rvSpuImage.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvSpuImage.addItemDecoration(
            LinearItemDecoration(
                0,
                ScreenUtils.dpToPx(10)
            )
        )
        binding.rvSpuImage.adapter = spuImageAdapterLazy.value
        // Whenever the list part of the pair is null, the tips are reloaded. The first load comes
        // from initView2, because an unset LiveData delivers nothing here.
        viewModel.optionalListLiveData.observe(this, Observer {
            if (it.second == null) {
                loadAddImageTips()
            }
        })
        // A new application shows the add-image section. An existing one shows the applied-photo
        // section.
        if (viewModel.applyId.isEmpty()) {
            binding.addImage.isVisible = true
            binding.applyImage.gone()
        } else {
            binding.addImage.gone()
            binding.applyImage.isVisible = true
        }
        binding.tvSubmit.setDefaultClickListener {
            val urls = mutableListOf<String>()
            // Only options that carry an image url are uploaded. Options without one are skipped
            // silently.
            viewModel.optionalListLiveData.value?.second?.forEach {
                it.image?.url?.let { url ->
                    urls.add(url)
                }
            }
            // With nothing to upload, no dialog is built and no upload starts.
            if (urls.isEmpty()) {
                ToastUtils.showToast("请添加图片")
                return@setDefaultClickListener
            }
            val customView: View = LayoutInflater.from(this).inflate(R.layout.seller_layout_custom, null, false)
            val message = customView.findViewById<TextView>(R.id.tv_message)
            message.text = "正在上传图片..."
            // The dialog can be dismissed with back or an outside touch. It is handed to the
            // upload listener together with the message view.
            val dialog = CommonDialog.Builder(this)
                .apply {
                    params.contentView = customView
                    params.dimAmount = 0.2f
                    params.windowAnimations = 0
                    params.cancelable = true
                    params.cancelableOnTouchOutside = true
                }
                .show(tag)
            OssUploadUtils.startUpload(
                this,
                true,
                urls,
                PhotoUploadListener(dialog, this, message)
            )
        }
    }

    /**
     * The id is set before each lookup. If a lookup fails, id still names the view that was not
     * found, and the exception reports it. The scrollview must exist but is not kept in the
     * binding. A successful bind also stores the binding in the field.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        val rootView = inflater.inflate(R.layout.activity_merchant_photo_task, container, false)
        var id = R.id.addImage
        run bind@{
            val addImage = ViewBindings.findChildViewById<PhotoTaskAddImageView>(rootView, id) ?: return@bind
            id = R.id.applyImage
            val applyImage = ViewBindings.findChildViewById<ApplyPhotoView>(rootView, id) ?: return@bind
            id = R.id.bottomView
            val bottomView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@bind
            id = R.id.flBottom
            val flBottom = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@bind
            id = R.id.flContent
            val flContent = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@bind
            id = R.id.llSpuImage
            val llSpuImage = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@bind
            id = R.id.midView
            val midView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@bind
            id = R.id.pcLine
            val pcLine = ViewBindings.findChildViewById<View>(rootView, id) ?: return@bind
            id = R.id.pnLine
            val pnLine = ViewBindings.findChildViewById<View>(rootView, id) ?: return@bind
            id = R.id.rvSpuImage
            val rvSpuImage = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@bind
            id = R.id.scrollview
            ViewBindings.findChildViewById<ScrollStateView>(rootView, id) ?: return@bind
            id = R.id.titleLine
            val titleLine = ViewBindings.findChildViewById<View>(rootView, id) ?: return@bind
            id = R.id.topView
            val topView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@bind
            id = R.id.tvProductCode
            val tvProductCode = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@bind
            id = R.id.tvProductCodeDesc
            val tvProductCodeDesc = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@bind
            id = R.id.tvProductName
            val tvProductName = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@bind
            id = R.id.tvProductNameDesc
            val tvProductNameDesc = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@bind
            id = R.id.tvSubmit
            val tvSubmit = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@bind
            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@bind
            return ActivityMerchantPhotoTaskBinding(
                rootView as LinearLayout,
                addImage, applyImage, bottomView, flBottom, flContent,
                llSpuImage, midView, pcLine, pnLine, rvSpuImage,
                titleLine, topView, tvProductCode, tvProductCodeDesc, tvProductName,
                tvProductNameDesc, tvSubmit, tvTitle
            ).also { binding = it }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * These lifecycle calls go through MerchantPhotoTaskActivityBoostWeaver, which calls back into
     * the invokeSuper* methods to run the superclass code.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MerchantPhotoTaskActivityBoostWeaver.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        MerchantPhotoTaskActivityBoostWeaver.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        MerchantPhotoTaskActivityBoostWeaver.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Internal, so that MerchantPhotoTaskActivityBoostWeaver can reach the superclass lifecycle
     * methods.
     */
    internal fun invokeSuperOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    internal fun invokeSuperOnStart() {
        super.onStart()
    }

    internal fun invokeSuperOnResume() {
        super.onResume()
    }

}
