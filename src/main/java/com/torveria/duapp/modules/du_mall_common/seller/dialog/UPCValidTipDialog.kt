/*
 * Shows a bottom sheet with one product's UPC validation details and lets the seller switch
 * between versions of that product. The model comes from the "data" argument or, when that is
 * absent, from a network query by spuId and bizSceneCode. bindModel stores that model as both the
 * base and the current model and caches it at the selected index. refreshViews then redraws every
 * view from currentModel. Tapping a version thumbnail either swaps in a cached model or starts a
 * new query whose callback gets this dialog and the index. The confirm, cancel and copy actions
 * pass the current model to onVersionSelected and send a tracking event.
 */
package com.torveria.duapp.modules.du_mall_common.seller.dialog

import android.graphics.Color
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.common.utils.ClipboardUtils
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.layoutMargin
import com.torveria.duapp.libs.layout.dsl.helper.layoutSize
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.databinding.DialogUpcValidTipBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.mall.SellerUpcOptimizeValidModel
import com.torveria.duapp.modules.du_mall_common.model.mall.SellerUpcVersionModel
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import api.model.SimpleErrorMsg
import app.dialog.DialogHelper

class UPCValidTipDialog : AsBaseBottomDialog() {

    /**
     * Thumbnail list. When it is not empty, entry 0 is the dialog's own spu and the model's
     * versions follow, so list positions match selectedIndex and the modelCache keys.
     */
    private var versions: List<SellerUpcVersionModel>? = null
    @JvmField
    internal var currentModel: SellerUpcOptimizeValidModel? = null
    private var baseModel: SellerUpcOptimizeValidModel? = null
    @JvmField
    internal val modelCache = mutableMapOf<Int, SellerUpcOptimizeValidModel>()

    /**
     * Read once. A null result sends setupContent to the network query instead.
     */
    private val argumentData by lazy {
        arguments?.getParcelable<SellerUpcOptimizeValidModel>("data")
    }

    /**
     * Null only when there are no arguments. Bundle.getLong gives 0 for a missing key, and later
     * code also maps null to 0.
     */
    private val spuId by lazy {
        arguments?.getLong("spuId")
    }
    private val bizSceneCode by lazy {
        arguments?.getString("bizSceneCode")
    }

    private val priorPageSource by lazy {
        arguments?.getString("priorPageSource")
    }

    @JvmField
    internal var selectedIndex = DEFAULT_INDEX

    /**
     * Receives the button type (0 when the button has none, -1 from the copy action) and the model
     * that was showing.
     */
    var onVersionSelected: ((type: Int, SellerUpcOptimizeValidModel) -> Unit)? = null

    private lateinit var binding: DialogUpcValidTipBinding

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit = MallBaseBottomDialog.AutoFit.Disable
    override fun getContentHeight(): Int {
        // For example, a 2000 px tall screen gives a content height of 1400 px.
        return (ScreenUtils.getScreenHeight(activity) * 0.7f).toInt()
    }

    override fun onConfirmClick() {
        dismiss()
        trackBlockClick(currentModel?.confirmButton?.text.orEmpty())
        // No callback fires if no model was ever bound, such as after a failed query.
        currentModel?.let { currentModel ->
            onVersionSelected?.invoke(currentModel.confirmButton?.type ?: 0, currentModel)
        }
    }

    override fun onCancelClick() {
        dismiss()
        trackBlockClick(currentModel?.cancelButton?.text.orEmpty())
        currentModel?.let { currentModel ->
            onVersionSelected?.invoke(currentModel.cancelButton?.type ?: 0, currentModel)
        }
    }

    override fun createCustomContent(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        // Inflated detached and then added by hand. A null container throws on the next line.
        val root =
            inflater.inflate(com.torveria.duapp.modules.du_mall_common.R.layout.dialog_upc_valid_tip, container, false)
        container!!.addView(root)

        // binding is lateinit, so setupContent and refreshViews must not run before this method.
        binding = DialogUpcValidTipBinding.bind(root)
        return binding
    }

    override fun setupContent() {
        val item = argumentData
        if (item != null) {
            bindModel(item)
        } else {
            queryProductInfo()
        }
    }

    private fun bindModel(item: SellerUpcOptimizeValidModel?) {
        item ?: return
        // Overwrites the model's spuId with the dialog's argument, or 0 when there is none.
        item.spuId = spuId ?: 0L
        currentModel = item
        baseModel = item
        val versions = item.versions.orEmpty()
        // For example, two server versions give a list of three, with the current spu built from
        // spuId and spuLogoUrl at index 0. With no versions the list is empty and the version row
        // is hidden.
        this.versions = if (versions.isNotEmpty()) {
            val currentSpuVersion =
                SellerUpcVersionModel(spuId, item.spuLogoUrl)
            listOf(currentSpuVersion) + versions
        } else listOf()
        // selectedIndex is still 0 the first time a model is bound.
        modelCache[selectedIndex] = item

        setTitleText(currentModel?.title)
        refreshViews()
    }

    private fun queryProductInfo() {
        // Without an AppCompatActivity context nothing is queried and the content stays unbound.
        val activity = context as? AppCompatActivity ?: return
        MallCommonApi.instance.querySellerUpcOptimizeValid(
            spuId ?: 0L,
            bizSceneCode,
            object : ProgressDialogCallback<SellerUpcOptimizeValidModel>(activity, false) {
                override fun onBzError(msg: SimpleErrorMsg<SellerUpcOptimizeValidModel>?) {
                    super.onBzError(msg)
                    // Retry the query when the error placeholder is tapped
                    binding.placeHolder.showNetworkError {
                        // Returning true from the placeholder lambda follows the retry: it re-runs
                        // this same query.
                        queryProductInfo()
                        true
                    }
                }

                override fun onSuccess(result: SellerUpcOptimizeValidModel?) {
                    super.onSuccess(result)
                    // A null result leaves the placeholder as it was and binds nothing.
                    if (result != null) {
                        binding.placeHolder.showTargetView()
                        bindModel(result)
                    }
                }
            }
        )
    }

    fun refreshViews() {
        binding.apply {
            // A missing width or height gives 0, which collapses the image to zero size.
            val imgWidth = currentModel?.width?.let { ScreenUtils.dpToPx(it) } ?: 0

            val imgHeight = currentModel?.height?.let { ScreenUtils.dpToPx(it) } ?: 0

            productImg.layoutParams = productImg.layoutParams.apply {
                width = imgWidth
                height = imgHeight
            }

            val imageOptions = productImg.loadUrl(currentModel?.logoUrl)
            imageOptions.enabled = true
            imageOptions.start()
            // The load still starts for a blank URL; only the view is hidden.
            productImg.visibility = if (currentModel?.logoUrl.isNullOrBlank()) View.GONE else View.VISIBLE
            tvProductDesc.text = currentModel?.productName
            tvProductDesc.visibility = if (currentModel?.productName.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvHint.text = currentModel?.subTitle
            tvHint.visibility = if (currentModel?.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvMainNumber.text = currentModel?.articleNumber
            tvMainNumber.visibility = if (currentModel?.articleNumber.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvSubNumber.text = currentModel?.otherNumbers
            tvSubNumber.visibility = if (currentModel?.otherNumbers.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvUpcCode.text = currentModel?.commodityCode
            tvUpcCode.visibility = if (currentModel?.commodityCode.isNullOrEmpty()) View.GONE else View.VISIBLE

            // The number block is hidden only when all three codes are empty.
            numberLayout.visibility = if (
                currentModel?.commodityCode.isNullOrEmpty() &&
                currentModel?.otherNumbers.isNullOrEmpty() &&
                currentModel?.articleNumber.isNullOrEmpty()
            ) View.GONE else View.VISIBLE

            // The listener is replaced on each refresh, so it always reads the model showing at
            // tap time. The callback fires with type -1 before copyText is copied.
            tvCopy.setDefaultClickListener {
                trackBlockClick("复制")
                currentModel?.let {
                    onVersionSelected?.invoke(-1, it)
                }
                val mgr = ClipboardUtils.getInstance(context)
                mgr.copyText("UPCValidTipDialog", currentModel?.copyText)
                ToastUtils.showToast(getStringRes(R.string.du_mall_common_str_1031))
            }

            // Bottom actions are shown if either button has text.
            val hasButtons =
                currentModel?.confirmButton?.text.isNullOrEmpty().not() ||
                        currentModel?.cancelButton?.text.isNullOrEmpty().not()
            setBottomActionVisible(hasButtons)

            // With no confirm text the positive button is hidden. With no cancel text the negative
            // button is hidden.
            currentModel?.confirmButton?.text?.let { setPositiveButtonText(it) }
                ?: setPositiveVisible(false)

            currentModel?.cancelButton?.text?.let { setNegativeButtonText(it) }
                ?: hideNegativeButton()
            tvVersionTitle.text = getStringRes(R.string.du_mall_common_multi_versions)
            // Cleared first so each refresh rebuilds the thumbnails instead of adding duplicates.
            multiVersionsContainer.removeAllViews()

            versions.orEmpty().forEachIndexed { index, data ->
                val isSelected = index == selectedIndex
                val itemContext = requireContext()
                val versionItem = ShapeFrameLayout(itemContext).apply {
                    shapeViewHelper.apply {
                        setNormalBackgroundColor(Color.TRANSPARENT)
                        // The selected item gets a 1 dp black stroke. Others get a thinner 0.5 dp
                        // stroke in the lighter colour.
                        attributes.strokeWidth =
                            (if (isSelected) ScreenUtils.dpToPx(1) else ScreenUtils.dpToPx(0.5f)).toFloat()
                        setNormalStrokeColor(if (isSelected) Color.BLACK else -0x23231a)
                        attributes.cornerRadius = ScreenUtils.dpToPx(2).toFloat()
                        applyBackground()
                    }

                    val productImageView = ProductImageLoaderView(itemContext)
                    DslViewUtils.handleView(
                        context,
                        this,
                        null,
                        true,
                        ProductImageLoaderView::class.java,
                        { productImageView }
                    ) {
                        layoutSize(this, -1, -1)
                        layoutMargin(ScreenUtils.dpToPx(3), this)
                        val versionImageOptions = loadUrl(data.logoUrl)
                        versionImageOptions.applyErrorDrawable(DrawableScale.OneToOne)
                        versionImageOptions.start()
                    }

                    // Tapping the item already selected does nothing. A cached index swaps the
                    // model and redraws without network. Otherwise a progress dialog is shown and
                    // the version is queried.
                    setDefaultClickListener {
                        val versionSpuId = data.spuId
                        val cachedModel = modelCache[index]
                        if (index != selectedIndex) {
                            if (cachedModel == null) {
                                // Without an activity the tap is ignored and the selection stays
                                // unchanged.
                                val activity = this@UPCValidTipDialog.context as? AppCompatActivity
                                if (activity != null) {
                                    DialogHelper.showProgressDialog(
                                        activity,
                                        "",
                                        "UPCValidTipDialogTAG",
                                        false,
                                        0f
                                    )
                                    MallCommonApi.instance.querySellerUpcOptimizeValid(
                                        versionSpuId ?: 0L,
                                        "APP_BID_MULTI_PRODUCT_SWITCH",
                                        UpcValidCallback(activity, versionSpuId, this@UPCValidTipDialog, index)
                                    )
                                }
                            } else {
                                currentModel = cachedModel
                                selectedIndex = index
                                refreshViews()
                            }
                        }
                    }

                }
                // Each thumbnail is a 44 dp square. Every item after the first gets a 6 dp left
                // gap.
                val size = ScreenUtils.dpToPx(44f)
                multiVersionsContainer.addChildView(
                    versionItem,
                    width = size,
                    height = size,
                    leftMargin = if (index > DEFAULT_INDEX) ScreenUtils.dpToPx(6) else 0
                )
            }

            listOf(
                tvVersionTitle,
                multiVersionsContainer
            ).forEach {
                // Both the title and the container hide together when there are no versions.
                it.visibility = if (versions.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * page_content_id always comes from baseModel, so it keeps the first UPC. article_no follows
     * currentModel after a version switch.
     */
    private fun trackBlockClick(buttonTitle: String) {
        val map = ArrayMap<String, Any>(8).apply {
            put("block_content_id", currentModel?.spuId ?: "")
            // 当前页面款式Id
            put("spu_id", spuId ?: "")
            // 上一页面来源场景
            put("prior_page_source", priorPageSource ?: "")
            put("button_title", buttonTitle)
            // UPC标准码
            put("page_content_id", baseModel?.commodityCode ?: "")
            // 切换版本后的新的UPC标准码
            put("article_no", currentModel?.commodityCode ?: "")
        }

        SensorTracker.track(
            "trade_sell_block_click",
            "3466",
            "",
            map
        )
    }

    /**
     * Sent on every resume, so it can fire before the query returns. In that case the model fields
     * are sent as empty strings.
     */
    override fun onResume() {
        super.onResume()
        val map = ArrayMap<String, Any>(8).apply {
            // 当前页面款式Id
            put("spu_id", spuId ?: "")
            // 上一页面来源场景
            put("prior_page_source", priorPageSource ?: "")
            // UPC标准码
            put("page_content_id", baseModel?.commodityCode ?: "")
            // 切换版本后的新的UPC标准码
            put("article_no", currentModel?.commodityCode ?: "")
        }

        SensorTracker.track(
            "trade_sell_block_exposure",
            "3466",
            "",
            map
        )
    }
}
