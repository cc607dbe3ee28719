/*
 * Shows a service-branding sheet built from a WBSServiceBrandingDialogModel passed in the
 * "KEY_MODEL" argument. initView flattens the model's cover image, easy-buy banner, branding card
 * and detail list into one item list for a NormalModuleAdapter, and registered inner views bind
 * each entry in onChanged. The window's shape depends on isMultiScreenEnabled. On a fold or
 * landscape tablet, with the remote "multi_screen" switch on and the device model not blacklisted,
 * the dialog opens as a half-width, full-height panel at the end edge; otherwise it is a bottom
 * sheet. Every resume sends a page-view event keyed by the activity view model's sku and spu ids.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.module.ItemSpace
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.utils.DeviceIdentity
import com.torveria.duapp.common.utils.FoldDisplayUtils
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.setShapeBackground
import com.torveria.duapp.modules.depositv2.module.manage.adapter.helper.DialogParamHelper
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomSheetDialog
import com.torveria.duapp.modules.du_mall_common.dialog.callback.EdgeToEdgeCallback
import com.torveria.duapp.modules.du_mall_common.extension.FragmentViewBindingLazy
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.extension.appendDrawableSpan
import com.torveria.duapp.modules.du_mall_common.extension.appendSpan
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.onClick
import com.torveria.duapp.modules.du_mall_common.model.attachHighLights
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.ClickUtils
import com.torveria.duapp.modules.du_mall_common.utils.DeviceUtils2
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.du_mall_common.widget.AlignImageSpan
import com.torveria.duapp.modules.du_mall_common.widget.ExtraNewlineLineHeightSpan
import com.torveria.duapp.modules.mall_seller.R
import com.torveria.duapp.modules.mall_seller.databinding.DialogWbsServiceBrandingV4Binding
import com.torveria.duapp.modules.mall_seller.databinding.ItemWbsBuyerRightsBrandingBinding
import com.torveria.duapp.modules.mall_seller.databinding.ItemWbsBuyerRightsV4Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.DistinguishCertifiedSecureRecognitionModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSMultiScreenConfigModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSServiceBrandingCardInfoModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSServiceBrandingDetailItemModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSServiceBrandingDialogModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.DistinguishCertifiedSecureRecognitionView
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel.WBSViewModel
import app.display.ScreenUtils

/**
 * Bottom sheet whose sizing hooks (theme, auto-fit, fixed height, window setup and the
 * edge-to-edge callback) all switch on isMultiScreenEnabled. That check is re-read from remote
 * config and the current activity on every call rather than cached.
 */
class WBSServiceBrandingDialog : MallBaseBottomSheetDialog() {

    /**
     * Created by FragmentViewBindingLazy for this fragment and returned as-is by
     * onCreateViewBinding, so initView and the inset callback work on the same view tree.
     */
    val viewBinding: DialogWbsServiceBrandingV4Binding by FragmentViewBindingLazy(
        this,
        DialogWbsServiceBrandingV4Binding::inflate
    )

    /**
     * Scoped to the host activity; onResume reads skuId and spuId from it for the page-view event.
     */
    val viewModel: WBSViewModel by activityViewModels()

    /**
     * Returned from getEdgeToEdge for the base dialog to query. Fullscreen content and immersive
     * mode follow side-panel mode, the navigation bar is reported as not light, and edge-to-edge
     * is reported as on.
     */
    private val edgeToEdgeCallback =
        object : EdgeToEdgeCallback {

            fun isLightNavigationBar(): Boolean {
                return false
            }

            fun isEdgeToEdgeEnabled(): Boolean {
                return true
            }

            override fun isContentFullscreen(): Boolean {
                return isMultiScreenEnabled()
            }

            fun isImmersive(): Boolean {
                return isMultiScreenEnabled()
            }

            override fun onInsetsChanged(top: Int, bottom: Int) {
                // the side panel pads its own content, otherwise the whole window is padded
                val root = if (isFoldOrLargeTablet && isMultiScreenEnabled()) {
                    viewBinding.root
                } else {
                    dialog?.window?.decorView
                }
                // Only the top padding is replaced with the inset; left, right and bottom keep
                // their current values, so repeated callbacks overwrite rather than accumulate.
                // Example: a top inset of 96 px with existing padding (0, 20, 0, 40) gives (0, 96,
                // 0, 40).
                root?.setPadding(root.paddingLeft, top, root.paddingRight, root.paddingBottom)
            }
        }

    companion object {
        /**
         * List positions start at DEFAULT_INDEX + 1, so the first numbered entry built in initView
         * gets index 1.
         */
        const val DEFAULT_INDEX = 0

        // Bridges used by the woven lifecycle hooks (WBSServiceBrandingDialogBoostWeave) to reach
        // the super implementations.
        @JvmStatic
        fun callOnCreate(dialog: WBSServiceBrandingDialog?, savedInstanceState: Bundle?) {
            dialog!!.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun callOnCreateView(
            dialog: WBSServiceBrandingDialog?,
            inflater: LayoutInflater?,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View? {
            return dialog!!.superOnCreateView(inflater!!, container, savedInstanceState)
        }

        @JvmStatic
        fun resumeAndTrack(dialog: WBSServiceBrandingDialog?) {
            // Unlike the other bridges, this calls the overriding onResume rather than the base
            // one, so the page-view event is also sent through this path. Every bridge
            // force-unwraps the dialog, and the inflater or view where one is passed, so a null
            // throws NullPointerException.
            dialog!!.onResume()
        }

        @JvmStatic
        fun callOnStart(dialog: WBSServiceBrandingDialog?) {
            dialog!!.superOnStart()
        }

        @JvmStatic
        fun callOnViewCreated(dialog: WBSServiceBrandingDialog?, view: View?, savedInstanceState: Bundle?) {
            dialog!!.superOnViewCreated(view!!, savedInstanceState)
        }
    }

    /**
     * These private helpers let the companion bridges reach the MallBaseBottomSheetDialog
     * implementations directly, skipping this class's overrides of the same methods.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Side-panel mode uses the right-anchored dialog theme; otherwise the base bottom-sheet theme
     * is kept.
     */
    override fun getThemeStyle(): Int {
        return if (isFoldOrLargeTablet) {
            R.style.DuDeviceDialogFragment_Right
        } else {
            super.getThemeStyle()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Window layout is re-applied after a configuration change only while this remote flag
        // reads true, with true passed as its fallback.
        if (RemoteConfigHelper.getBoolean("mall_module", "key_pm_float_screen", true)) {
            setupWindow()
        }
    }

    /**
     * Picks one of three layouts, and does nothing when the dialog has no window yet or the
     * fragment has no activity.
     */
    override fun setupWindow() {
        val window = dialog?.window ?: return
        activity ?: return
        // Edge-to-edge without side-panel mode: the window is stretched to MATCH_PARENT on both
        // axes and anchored to the bottom, and onInsetsChanged then pads the decor view.
        if (EdgeToEdgeCallback.isDialogTargetEnabled(edgeToEdgeCallback) && !isMultiScreenEnabled()) {
            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
        } else if (isMultiScreenEnabled()) {
            val layoutParams = window.attributes
            // Width comes from the real display size rather than the current window, so the panel
            // is half the physical screen. Example: a 2208 px wide display gives a 1104 px panel
            // anchored to the end edge.
            val maxWidth = FoldDisplayUtils.getRealDisplaySize(window.context).x
            layoutParams.width = (maxWidth / 2.0f).toInt()
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.END
            // On API 28 and above, the panel may also extend into short-edge display cutouts
            // instead of being kept clear of them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            window.attributes = layoutParams
        } else {
            // Neither edge-to-edge nor side-panel mode: the base bottom-sheet window setup
            // applies.
            super.setupWindow()
        }
    }

    /**
     * True only in side-panel mode, matching the MATCH_PARENT height that setupWindow gives the
     * window there.
     */
    fun isFullHeight(): Boolean {
        return isMultiScreenEnabled()
    }

    override fun getEdgeToEdge(): EdgeToEdgeCallback {
        return edgeToEdgeCallback
    }

    /**
     * Side-panel mode selects AutoFit.Disable and every other case selects AutoFit.Content.
     * isIncomeDialog and hasFixedHeight below flip on the same check, so all three change
     * together.
     */
    override fun getAutoFit(): MallBaseBottomDialog.AutoFit {
        return if (isMultiScreenEnabled()) {
            MallBaseBottomDialog.AutoFit.Disable
        } else {
            MallBaseBottomDialog.AutoFit.Content
        }
    }

    override fun isIncomeDialog(): Boolean {
        return !isMultiScreenEnabled()
    }

    override fun hasFixedHeight(): Boolean {
        return isMultiScreenEnabled()
    }

    /**
     * Alias for isMultiScreenEnabled that recomputes the check on each read.
     */
    private val isFoldOrLargeTablet: Boolean
        get() {
            return isMultiScreenEnabled()
        }

    /**
     * Reads remote config on every call, so a config or posture change is picked up the next time
     * any sizing hook runs.
     */
    fun isMultiScreenEnabled(): Boolean {
        // A fragment with no activity is treated as normal bottom-sheet mode.
        val activity = activity ?: return false
        val multiScreenConfigModel = RemoteConfigHelper.getObject(
            "productDetails",
            "multi_screen",
            WBSMultiScreenConfigModel::class.java,
            WBSMultiScreenConfigModel.DEFAULT_CONFIG
        )
        // All three must hold: the config is enabled, the encoded device model is not on the
        // config's blacklist (a null blacklist counts as not listed), and DeviceUtils2 reports a
        // fold or landscape tablet for this activity. A null config object also yields false.
        return multiScreenConfigModel?.isEnable == true &&
            multiScreenConfigModel.blackListByModel?.contains(DeviceIdentity.encodedModel()) != true &&
            DeviceUtils2.isFoldOrLandscapeTablet(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val res = super.onCreateView(inflater, container, savedInstanceState)
        return res
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Wires the title bar first. The list is built only when the "KEY_MODEL" argument is present;
     * without it the method returns before any adapter is attached.
     */
    override fun initView(view: View?) {
        viewBinding.run {
            floatingTitleView.run {
                closeClickListener = {
                    dismiss()
                }
                titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.mall_ic_license_wbs_floating_title,
                    0,
                    0,
                    0
                )
                titleText.text = getStringRes(R.string.mall_sell_wbs_service_branding_title)
            }
            val dialogModel: WBSServiceBrandingDialogModel =
                arguments?.getParcelable("KEY_MODEL") ?: return

            val adapter = NormalModuleAdapter(false, 0)
            // Each registerView call maps one item class to the view it builds, and the adapter
            // picks the view by the runtime class of every object in items. The four data classes
            // below must therefore stay distinct types. Detail rows and the branding card share
            // the "list" group and the same spacing values.
            adapter.delegate.registerView(
                DetailItemInfo::class.java,
                1,
                "list",
                -1,
                true,
                null,
                null,
                null,
                ItemSpace(0, ScreenUtils.dp(8f), ScreenUtils.dp(10f))
            ) {
                BRItemView(it.context)
            }
            adapter.delegate.registerView(
                MakeupsCoverInfo::class.java,
                1,
                null,
                -1,
                true,
                null,
                null,
                null,
                ItemSpace(0, 0, ScreenUtils.dp(10f))
            ) {
                BRMakeupsCoverView(it.context)
            }
            adapter.delegate.registerView(
                EasyBuyCoverInfo::class.java,
                1,
                null,
                -1,
                true,
                null,
                null,
                null,
                ItemSpace(0, 0, ScreenUtils.dp(10f))
            ) {
                BREasyBuyCoverView(it.context)
            }
            adapter.delegate.registerView(
                UnifiedBrandingModel::class.java,
                1,
                "list",
                -1,
                true,
                null,
                null,
                null,
                ItemSpace(0, ScreenUtils.dp(8f), ScreenUtils.dp(10f))
            ) {
                BRBrandingItemView(it.context)
            }

            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter

            // Attached after the recycler view has its layout manager and adapter, and set to not
            // suspended before items are assigned.
            MallModuleExposureHelper(
                        this@WBSServiceBrandingDialog,
                        recyclerView,
                        adapter,
                        false
                    )
                    .setSuspended(false)

            // Items are added in a fixed order: cover image, easy-buy banner, branding card, then
            // detail rows.
            val items = ArrayList<Any>()
            // Example: with a cover, an easy-buy image, a card and two detail rows, the counter
            // moves from 1 to 2 after the cover. The banner takes 2, the card takes 3 and the rows
            // take 4 and 5. The cover stores no index but still consumes one.
            var index = DEFAULT_INDEX + 1
            val detail = dialogModel.detail
            // The cover is added only with a non-empty URL and positive width and height, so
            // MakeupsCoverInfo built here never has a zero height.
            detail.coverUrl?.takeIf {
                it.isNotEmpty() && detail.width > 0 && detail.height > 0
            }?.let {
                items.add(
                    MakeupsCoverInfo(
                        it,
                        detail.width,
                        detail.height
                    )
                )
                index += 1
            }

            // Only a non-empty image is required here. Missing width or height become 0, which
            // makes BREasyBuyCoverView use its fixed fallback ratio.
            if (detail.easyBuy?.image.isNullOrEmpty().not()) {
                items.add(
                    EasyBuyCoverInfo(
                        detail.easyBuy?.linkUrl.orEmpty(),
                        detail.easyBuy?.image.orEmpty(),
                        detail.easyBuy?.width ?: 0,
                        detail.easyBuy?.height ?: 0,
                        index
                    )
                )
                index += 1
            }

            detail.cardInfo?.let {
                items.add(
                    UnifiedBrandingModel(
                        dialogModel.spuId,
                        dialogModel.sourceName,
                        it,
                        index
                    )
                )
                index += 1
            }
            // Each detail row takes the current index and post-increments it; a null list adds
            // nothing.
            items.addAll(
                detail.list?.map { DetailItemInfo(it, index++) }.orEmpty()
            )

            // Assigned once, after all entries are collected.
            adapter.items = items
        }
    }

    /**
     * Returns the same lazily created binding on every call. The root is added to the container
     * only when requested and only if it has no parent yet, because ViewGroup.addView throws for a
     * child that already has a parent.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        addToContainer: Boolean,
    ): ViewBinding {
        val vb = viewBinding
        if (addToContainer && container != null) {
            if (vb.root.parent == null) {
                container.addView(vb.root)
            }
        }
        return vb
    }

    /**
     * Runs on every resume, so each return to the dialog counts as another page view. The sku and
     * spu ids are read from the activity-scoped WBSViewModel at that moment.
     */
    override fun onResume() {
        super.onResume()
        SensorTracker.track(
            "trade_common_pageview",
            "3991",
            "",
            DialogParamHelper.buildParamMap(
                8,
                "sku_id",
                viewModel.skuId,
                "spu_id",
                viewModel.spuId
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Detail row with an icon, a title, optional content with highlights and an optional link
     * label.
     */
    inner class BRItemView(context: Context) : AbsModuleView<DetailItemInfo>(context, null, 0), Callback2 {

        /**
         * Inflated and attached to this view the first time any child getter below is read.
         */
        private val viewBinding by lazy {
            ItemWbsBuyerRightsV4Binding.inflate(LayoutInflater.from(context), this, true)
        }

        init {
            setShapeBackground(Color.WHITE, ScreenUtils.dp(2f).toFloat())
            // Reading itemTitleRight here triggers the lazy inflation, so the layout exists from
            // construction. The link label's touch area is widened by 10dp.
            ClickUtils.expandTouchArea(ScreenUtils.dp(10f), itemTitleRight)
        }

        private val itemIcon: DuImageLoaderView
            get() = viewBinding.itemIcon
        private val itemTitle: TextView
            get() = viewBinding.itemTitle
        private val itemContent: TextView
            get() = viewBinding.itemContent
        private val itemTitleRight: IconFontTextView
            get() = viewBinding.itemTitleRight

        override fun run() {
            val d = data ?: return
            val title = d.detailItem.title
            val linkText = d.detailItem.linkText
        }

        override fun onChanged(item: DetailItemInfo) {
            val d = item
            // The same default drawable serves as both the loading placeholder and the error
            // image.
            itemIcon.loadUrl(d.detailItem.icon)
                .apply {
                    errorDrawable =
                        this@BRItemView.context.getDrawable(R.drawable.mall_ic_license_wbs_bottom_default)
                    setLoadingResId(this@BRItemView.context, R.drawable.mall_ic_license_wbs_bottom_default)
                }
                .bindView()
            itemTitle.text = d.detailItem.title
            itemContent.apply {
                // Content is hidden when its text is null or empty.
                isVisible = d.detailItem.content.isNullOrEmpty().not()
            }
            val lineSpacing = ScreenUtils.dp(6f)
            // Text containing a newline gets ExtraNewlineLineHeightSpan(6dp) over its full length,
            // and single-line text is passed through unchanged. In both cases attachHighLights
            // then applies labelTextHyper to the result.
            itemContent.text = d.detailItem.content.orEmpty().let { text ->
                if (text.contains('\n')) {
                    SpannableString(text).apply {
                        setSpan(
                            ExtraNewlineLineHeightSpan(lineSpacing),
                            0,
                            text.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                } else text
            }.attachHighLights(d.detailItem.labelTextHyper)

            // The link label appears only when both its text and its URL are non-empty. Its text
            // is linkText followed by the mall_jump_icon string.
            itemTitleRight.isVisible =
                    !d.detailItem.linkText.isNullOrEmpty() && !d.detailItem.linkTextUrl.isNullOrEmpty()
            itemTitleRight.text = "${d.detailItem.linkText.orEmpty()}${context.getString(R.string.mall_jump_icon)}"
            itemTitleRight.onClick {
                val detailItem = d.detailItem
                WBSServiceBrandingDialog::class.java.simpleName
            }
        }
    }

    /**
     * Detail row data paired with its running position from initView.
     */
    data class DetailItemInfo(
        val detailItem: WBSServiceBrandingDetailItemModel,
        val index: Int
    )

    /**
     * Full-width image row for the cover.
     */
    inner class BRMakeupsCoverView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : AbsModuleView<MakeupsCoverInfo>(context, attrs, defStyleAttr), Callback2 {

        val imageView = DuImageLoaderView(context)

        init {
            addView(
                imageView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        override fun run() {
            data ?: return
        }

        /**
         * Aspect ratio is width / height when height is positive. Example: 750×300 gives 2.5, and
         * on a 1080 px wide screen the requested size is 1080×432 (1080 / 2.5, rounded).
         */
        override fun onChanged(item: MakeupsCoverInfo) {
            val d = item
            // fixed aspect ratio used when the image size is unknown
            val ratio = if (d.height > 0) d.width.toFloat() / d.height else 4.513158f
            imageView.loadUrl(d.imageUrl)
                .apply {
                    aspectRatio = ratio
                    size = ImageSize(
                        ScreenUtils.screenWidth,
                        Math.round(ScreenUtils.screenWidth / ratio)
                    )
                }
                .bindView()
        }
    }

    /**
     * initView builds this only with a non-empty URL and a positive size.
     */
    data class MakeupsCoverInfo(
        val imageUrl: String,
        val width: Int,
        val height: Int
    )

    /**
     * Tappable easy-buy banner on a white background.
     */
    inner class BREasyBuyCoverView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : AbsModuleView<EasyBuyCoverInfo>(context, attrs, defStyleAttr), Callback2 {

        val imageView = DuImageLoaderView(context)

        init {
            setBackgroundColor(Color.WHITE)

            addView(
                    imageView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        override fun run() {
            data ?: return
        }

        /**
         * Unlike the cover, only the aspect ratio is set, with no explicit decode size. A 0 height
         * coming from initView falls back to the fixed ratio.
         */
        override fun onChanged(item: EasyBuyCoverInfo) {
            val d = item
            // fixed aspect ratio used when the image size is unknown
            val ratio = if (d.height > 0) d.width.toFloat() / d.height else 4.513158f
            imageView.apply {
                loadUrl(d.imageUrl)
                        .apply {
                            aspectRatio = ratio
                        }
                        .bindView()
                onClick {
                    WBSServiceBrandingDialog::class.java.simpleName
                }
            }
        }
    }

    /**
     * linkUrl and index come from the easy-buy model and the running position counter; width and
     * height may be 0.
     */
    data class EasyBuyCoverInfo(
            val linkUrl: String,
            val imageUrl: String,
            val width: Int,
            val height: Int,
            val index: Int
    )

    /**
     * Branding card with a header, then either an image block with a vertical service list or a
     * horizontal equal-width service list. Below that come an optional first identification record
     * and an optional recognition strip.
     */
    inner class BRBrandingItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : AbsModuleView<UnifiedBrandingModel>(context, attrs, defStyleAttr), Callback2 {

        private val viewBinding by lazy {
            ItemWbsBuyerRightsBrandingBinding.inflate(LayoutInflater.from(context), this, true)
        }

        /**
         * Reads the currently bound item, so it is empty before the first bind.
         */
        internal val imageUrl: String
            get() = data?.itemModel?.imageUrl.orEmpty()

        internal val itemImage: DuImageLoaderView
            get() = viewBinding.brandImage
        private val itemTopIcon: DuImageLoaderView
            get() = viewBinding.avatarImage
        private val itemTopContent: DuImageLoaderView
            get() = viewBinding.badgeImage
        private val itemTopArrow: IconFontTextView
            get() = viewBinding.iconText
        private val itemServerList: LinearLayout
            get() = viewBinding.leftContainer

        private val layBrandAuthall2: ConstraintLayout
            get() = viewBinding.topContainer
        private val itemServerList2: LinearLayout
            get() = viewBinding.rightContainer

        private val layRecord: ConstraintLayout
            get() = viewBinding.bottomContainer
        private val itemRecordImg: DuImageLoaderView
            get() = viewBinding.leftImage
        private val itemRecordResult: DuImageLoaderView
            get() = viewBinding.rightImage

        private val itemRecordContent: TextView
            get() = viewBinding.brandDescText
        private val itemRecordTitle: TextView
            get() = viewBinding.rightsText
        private val itemRecordBrand: TextView
            get() = viewBinding.brandNameText

        private val layTopView: LinearLayout
            get() = viewBinding.footerContainer
        private val itemCertifiedDivider: View
            get() = viewBinding.middleDivider
        private val itemDivider: View
            get() = viewBinding.itemDivider
        private val itemRecognitionView: DistinguishCertifiedSecureRecognitionView
            get() = viewBinding.secureRecognitionView
        private val itemBg: View
            get() = viewBinding.topDivider
        init {
            // Gives the top divider view a vertical gradient background with a 0.5dp stroke and
            // 2dp corners, set once per view.
            itemBg.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.parseColor("#1A5DFCFD"), Color.parseColor("#FFFFFF"))
            ).apply {
                setStroke(ScreenUtils.dp(0.5f), Color.parseColor("#E6E6EB"))
                cornerRadius = ScreenUtils.dp(2f).toFloat()
            }
            // Click handlers read data at tap time, so they act on whichever card the reused view
            // shows at that moment. The footer runs BRBrandingRouteAction for this view.
            layTopView.setDefaultClickListener {
                val model = data
                WBSServiceBrandingDialog::class.java.simpleName
                BRBrandingRouteAction(this, context).invoke()
            }
            layRecord.setDefaultClickListener {
                val model = data
                WBSServiceBrandingDialog::class.java.simpleName
            }
            // Tapping the brand image runs BRBrandingPhotoAction with this view and the dialog.
            itemImage.setDefaultClickListener {
                val model = data
                WBSServiceBrandingDialog::class.java.simpleName
                BRBrandingPhotoAction(this, context, this@WBSServiceBrandingDialog).invoke()
            }
        }

        override fun run() {
            val d = data
        }

        override fun onChanged(item: UnifiedBrandingModel) {
            val d = item
            val topInfo = d.itemModel.topInfo
            // Every element is reassigned on each bind, since one view may show different cards
            // over time.
            itemTopIcon.loadUrl(topInfo?.icon)
                .apply {
                    applyErrorDrawable(DrawableScale.OneToOne)
                }
                .bindView()
            // The title image shows only when showTitleImg() returns true, so a null topInfo hides
            // it. Its aspect ratio falls back to 1 when topInfo is null.
            itemTopContent.isVisible = topInfo?.showTitleImg() == true
            if (itemTopContent.isVisible) {
                itemTopContent.loadUrl(topInfo?.titleUrl)
                    .apply {
                        aspectRatio = topInfo?.getTitleRatio() ?: 1f
                    }
                    .bindView()
            }
            // The arrow appears only when a route URL exists.
            itemTopArrow.isVisible = topInfo?.routeUrl.isNullOrEmpty().not()

            // Both style containers are hidden first and only the chosen branch below reveals its
            // own. This way, switching style on a reused view leaves the other style hidden.
            itemServerList.isVisible = false
            layBrandAuthall2.isVisible = false
            if (d.itemModel.isImageStyle) {
                layBrandAuthall2.isVisible = true
                itemImage.loadUrl(imageUrl)
                    .apply {
                        // New-license images are scaled to fill the width and cropped from the
                        // top; others keep the loader's default scale type.
                        if (this@BRBrandingItemView.data?.itemModel?.isNewLicenseType == true) {
                            setScaleType(DuScaleType.FIT_X_CROP_TOP)
                        }
                        applyErrorDrawable(DrawableScale.OneToOne)
                    }
                    .bindView()
                val list = d.itemModel.serverList
                // Rows are rebuilt from scratch on every bind; without removeAllViews, a reused
                // card would keep the previous card's rows.
                itemServerList2.removeAllViews()
                if (list.isNullOrEmpty()) {
                    itemServerList2.isVisible = false
                } else {
                    itemServerList2.isVisible = true
                    itemServerList2.orientation = LinearLayout.VERTICAL
                    // Each entry becomes a vertical column: a row holding the title text and a
                    // small icon, then a grey content line.
                    list.forEachIndexed { index, info ->
                        val column = LinearLayout(context).apply {
                            orientation = LinearLayout.VERTICAL
                            gravity = Gravity.START
                        }
                        val row = LinearLayout(context).apply {
                            orientation = LinearLayout.HORIZONTAL
                            gravity = Gravity.CENTER_VERTICAL
                        }

                        val itemViewHeight = ScreenUtils.dp(16f)
                        val titleView = AppCompatTextView(context).apply {
                            isSingleLine = true
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                            setTextColor("#14151A".toColorInt())
                            ellipsize = TextUtils.TruncateAt.END
                            minHeight = itemViewHeight

                            val preIcon = info.titlePreIcon
                            text = buildSpannedString {
                                // An optional pre-icon is drawn inline before the title at the
                                // 16dp row height, with its width scaled by its ratio. For
                                // example, a ratio of 2 gives a 32dp-wide icon. A 2dp span follows
                                // it, and the TextView itself is passed to the span.
                                if (preIcon != null && preIcon.isValid()) {
                                    val url = preIcon.url.orEmpty()
                                    val iconSpan = AlignImageSpan(
                                        textView = this@apply,
                                        width = (itemViewHeight * preIcon.imgRatio()).toInt(),
                                        height = itemViewHeight,
                                        url = url,
                                        verticalOffset = ScreenUtils.dp(-1f)
                                    )
                                    appendSpan(iconSpan)
                                    appendSpan(ScreenUtils.dp(2f))
                                }
                                append(info.title.orEmpty())
                            }
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER_VERTICAL
                            }
                        }

                        val image = DuImageLoaderView(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                itemViewHeight,
                                itemViewHeight
                            ).apply {
                                leftMargin = ScreenUtils.dp(1f)
                                gravity = Gravity.CENTER_VERTICAL
                            }
                            // The trailing 16dp icon is hidden, and no load is started, when the
                            // entry has no icon URL.
                            isVisible = info.icon.isNullOrEmpty().not()
                            if (!info.icon.isNullOrEmpty()) {
                                loadUrl(info.icon)
                                    .apply {
                                        applyErrorDrawable(DrawableScale.OneToOne)
                                    }
                                    .bindView()
                            }
                        }
                        row.addView(titleView)
                        row.addView(image)

                        val contentView = AppCompatTextView(context).apply {
                            isSingleLine = true
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                            setTextColor("#7F7F8E".toColorInt())
                            ellipsize = TextUtils.TruncateAt.END
                            text = info.content
                        }
                        column.addView(row)
                        column.addView(
                            contentView,
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                        // The first column has no top margin; each later one sits 10dp below the
                        // previous.
                        itemServerList2.addChildView(
                            column,
                            width = ViewGroup.LayoutParams.MATCH_PARENT,
                            height = ViewGroup.LayoutParams.WRAP_CONTENT,
                            topMargin = if (index == 0) 0 else ScreenUtils.dp(10f)
                        )
                    }
                }
            } else {
                // list
                val list = d.itemModel.serverList
                // Same rebuild rule as the image style, applied to the left container.
                itemServerList.removeAllViews()
                if (list.isNullOrEmpty()) {
                    itemServerList.isVisible = false
                } else {
                    itemServerList.isVisible = true
                    list.forEachIndexed { index, info ->
                        if (index > 0) {
                            // A 0.5dp × 28dp separator precedes every entry except the first.
                            // Example: three entries yield column, separator, column, separator,
                            // column.
                            itemServerList.addChildView(
                                View(context).apply {
                                    setBackgroundColor(Color.parseColor("#E6E6EB"))
                                },
                                width = ScreenUtils.dp(0.5f),
                                height = ScreenUtils.dp(28f)
                            )
                        }
                        val column = LinearLayout(context).apply {
                            orientation = LinearLayout.VERTICAL
                        }
                        // The title pre-icon here is 15dp high rather than the 16dp used in the
                        // image style.
                        val titleView = AppCompatTextView(context).apply {
                            isSingleLine = true
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                            setTextColor("#14151A".toColorInt())
                            ellipsize = TextUtils.TruncateAt.END

                            gravity = Gravity.CENTER_VERTICAL
                            minHeight = ScreenUtils.dp(16f)

                            val preIcon = info.titlePreIcon
                            text = buildSpannedString {
                                if (preIcon != null && preIcon.isValid()) {
                                    val iconHeight = ScreenUtils.dp(15f)
                                    val url = preIcon.url.orEmpty()
                                    val iconSpan = AlignImageSpan(
                                        textView = this@apply,
                                        width = (iconHeight * preIcon.imgRatio()).toInt(),
                                        height = iconHeight,
                                        url = url,
                                        verticalOffset = ScreenUtils.dp(-1f)
                                    )
                                    appendSpan(iconSpan)
                                    appendSpan(ScreenUtils.dp(2f))
                                }
                                append(info.title.orEmpty())
                            }
                        }
                        val contentView = AppCompatTextView(context).apply {
                            isSingleLine = true
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                            setTextColor("#7F7F8E".toColorInt())
                            ellipsize = TextUtils.TruncateAt.END
                            text = info.content
                        }
                        column.addChildView(titleView)
                        column.addChildView(contentView, topMargin = ScreenUtils.dp(6f))
                        // Width 0 with weight 1, set right after by casting the layout params,
                        // makes the columns share the row width equally. The cast relies on
                        // addChildView assigning LinearLayout.LayoutParams. Margins are 10dp on
                        // the left except for the first column and 4dp on the right except for the
                        // last.
                        itemServerList.addChildView(
                            column,
                            width = 0,
                            leftMargin = if (index == 0) 0 else ScreenUtils.dp(10f),
                            topMargin = 0,
                            rightMargin = if (index == list.size - 1) 0 else ScreenUtils.dp(4f)
                        )
                        (column.layoutParams as LinearLayout.LayoutParams).weight = 1f
                    }
                }
            }

            // Only the first identification record is shown, and the record block and its divider
            // are toggled together.
            val recordInfo = d.itemModel.identifyRecordInfos?.firstOrNull()
            layRecord.isVisible = recordInfo != null
            itemDivider.isVisible = layRecord.isVisible
            if (recordInfo != null) {
                itemRecordImg.loadUrl(recordInfo.identifyImageModelList?.firstOrNull()?.imgUrl)
                    .apply {
                        applyErrorDrawable(DrawableScale.OneToOne)
                    }
                    .bindView()
                itemRecordResult.loadUrl(recordInfo.resultImage)
                    .bindView()
                // Order number and property name are joined with a space, skipping nulls; for
                // example, only an order number gives just that text.
                itemRecordTitle.text =
                    listOfNotNull(recordInfo.orderNoText, recordInfo.propertyName).joinToString(" ")
                itemRecordBrand.text = recordInfo.resultText
                // The user name comes first, followed by the tags, with null or empty strings
                // removed. Every entry after the first is preceded by a grey 2dp dot drawable
                // inside a 4dp span. Example: name "A" with tags "B" and "" yields A, dot, B.
                itemRecordContent.text = (mutableListOf(recordInfo.identifyUserName).apply {
                    addAll(recordInfo.identifyUserTags.orEmpty())
                }).filter { !it.isNullOrEmpty() }.let { list ->
                    SpannableStringBuilder().apply {
                        list.forEachIndexed { index, s ->
                            if (index > 0) {
                                appendDrawableSpan(
                                    ScreenUtils.dp(4f),
                                    ScreenUtils.dp(4f),
                                    GradientDrawable().apply {
                                        setBounds(0, 0, ScreenUtils.dp(2f), ScreenUtils.dp(2f))
                                        setColor("#AAAABB".toColorInt())
                                    }
                                )
                            }
                            append(s)
                        }
                    }
                }
            }

            val qBottomInfo = d.itemModel.qualityBottomInfo
            // The recognition strip and its divider appear when either side is present. Its title
            // comes from the left side and its subtitle from the right.
            val showRecognition = qBottomInfo?.left != null || qBottomInfo?.right  != null
            itemCertifiedDivider.isVisible = showRecognition
            itemRecognitionView.isVisible = showRecognition
            if (showRecognition) {
                val recognitionView = itemRecognitionView
                val model = DistinguishCertifiedSecureRecognitionModel(
                    qBottomInfo?.left, qBottomInfo?.right
                )
                recognitionView.titleView.text = model.left?.title.orEmpty()
                val leftImageModel = model.left?.image
                // Both icons use the view's iconSize as their height and scale their width by
                // widthHeightRatio; for example, an iconSize of 36 px with a ratio of 1.5 gives
                // 54×36 px.
                val iconHeight = recognitionView.iconSize
                if (leftImageModel != null) {
                    val leftImageView = recognitionView.iconView
                    leftImageView.layoutWidthHeight(
                        (leftImageModel.widthHeightRatio * iconHeight).toInt(),
                        iconHeight
                    )
                    leftImageView.loadUrl(leftImageModel.url).bindView()
                }
                recognitionView.subtitleView.text = model.right?.title.orEmpty()
                val rightImageModel = model.right?.image
                if (rightImageModel != null) {
                    val rightImageView = recognitionView.trailingIconView
                    rightImageView.layoutWidthHeight(
                        (rightImageModel.widthHeightRatio * iconHeight).toInt(),
                        iconHeight
                    )
                    rightImageView.loadUrl(rightImageModel.url).bindView()
                }
            }

        }
    }

    /**
     * Card data built in initView: spuId and sourceName come from the dialog model, itemModel is
     * the card info, and index is the running position.
     */
    data class UnifiedBrandingModel(
        val spuId: Long,
        val sourceName: String,
        val itemModel: WBSServiceBrandingCardInfoModel,
        val index: Int
    )
}
