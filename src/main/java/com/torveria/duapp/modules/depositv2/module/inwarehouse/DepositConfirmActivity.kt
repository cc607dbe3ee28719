/*
 * Shows a floating confirm page, registered with ARouter under /deposit/DistributionConfirmPage,
 * with a title, a subtitle, an optional service link, an image card and up to two option buttons.
 * The page is filled from the model argument when one is passed. Otherwise loadData sends
 * DepositRequests.renewalDistributeFloat, whose result reaches viewModel.pageResult and, through
 * the observer set in initData, render. Tapping an option hands its type to AddressWrapper.show
 * along with a callback that closes the page. The binding used everywhere is assigned only in
 * createViewBinding, and the lifecycle overrides at the bottom delegate to
 * DepositConfirmActivityBoostWeave, which calls back into super.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.deposit.databinding.ActivityDepositConfirmBinding
import com.torveria.duapp.modules.depositv2.http.DepositRequests
import com.torveria.duapp.modules.depositv2.module.inwarehouse.helper.AddressWrapper
import com.torveria.duapp.modules.depositv2.module.inwarehouse.helper.DistributionPollInfo
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DepositConfirmDialogResp
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DistributionRequestModel
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.RenewalButton
import com.torveria.duapp.modules.depositv2.module.inwarehouse.vm.DepositConfirmViewModel
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.helper.floating.BaseLeftBackFloatingActivity
import com.torveria.duapp.modules.du_mall_common.helper.floating.CommonDialogFloatingContainer
import com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingHelper
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import app.log2.AppLogger
import app.router.RouterHelper as RouterManager
import kotlin.math.roundToInt

@Route(path = "/deposit/DistributionConfirmPage")
class DepositConfirmActivity : BaseLeftBackFloatingActivity() {

    @JvmField
    @Autowired(name = "bizNo")
    var bizNo: String? = null

    @JvmField
    @Autowired(name = "uniqueCode")
    var uniqueCode: String? = null

    @JvmField
    @Autowired(name = "source")
    var source: String = ""

    @JvmField
    @Autowired(name = "model")
    var model: DepositConfirmDialogResp? = null

    /**
     * Assigned only in createViewBinding, so reading it from render, initView or
     * adjustHeightToBitmap before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityDepositConfirmBinding

    private val viewModel by viewModels<DepositConfirmViewModel>()

    /**
     * Built on first access through floatingHelper, so the helper and its
     * CommonDialogFloatingContainer factory are created only when the base class asks for them.
     */
    private val lazyFloatingHelper: FloatingHelper<*> by lazy {
        FloatingHelper.createHelper(this, { CommonDialogFloatingContainer(this) })
    }

    override val floatingHelper: FloatingHelper<*>
        get() = lazyFloatingHelper

    /**
     * Rebuilds the page each time this hook runs, either by rendering the passed model again or by
     * sending a fresh network request when none was passed.
     */
    override fun onLeaveForeground() {
        loadData()
    }

    private fun loadData() {
        // The local copy keeps the null check valid for the mutable field, so render gets a
        // non-null value.
        val model = model
        if (model != null) {
            render(model)
        } else {
            // Nothing is returned here; the response goes through PageLoadCallback into viewModel,
            // and the pageResult observer registered in initData calls render.
            DepositRequests.renewalDistributeFloat(
                bizNo, uniqueCode, source, BaseViewModel.PageLoadCallback(viewModel, true)
            )
        }
    }

    private fun render(data: DepositConfirmDialogResp) {
        binding.tvTitle.text = data.title
        binding.tvSubtitle.text = data.subTitle

        val renewalService = data.renewalService
        // Without a renewal service the tip is hidden; with one, tapping it opens the service url
        // and then closes this page.
        if (renewalService != null) {
            binding.tvServiceTips.isVisible = true
            binding.tvServiceTips.text = renewalService.title
            binding.tvServiceTips.setDefaultClickListener {
                RouterManager.openUrlWithBundle(this, renewalService.url, null)
                // Each finish() in this class is preceded by ActivityAop.onPreFinish with the name
                // of the enclosing lambda and the method name invoke.
                ActivityAop.onPreFinish(
                    this,
                    "com.torveria.duapp.modules.depositv2.module.inwarehouse.DepositConfirmActivity\$render\$1\$1",
                    "invoke"
                )
                finish()
            }
        } else {
            binding.tvServiceTips.isVisible = false
        }

        // The returned options must be fully configured before start() at the end of this block.
        val options = binding.ivServiceCard.loadUrl(data.imageUrl)
        options.bitmapCallback = { bitmap ->
            if (binding.ivServiceCard.width > 0) {
                adjustHeightToBitmap(bitmap)
            } else {
                // Wait for the first layout so the view width is known
                binding.ivServiceCard.addOnLayoutChangeListener(AgreementDialogListener(this, bitmap))
            }
        }
        options.failureCallback = {
            AppLogger.info("[onFailure] throwable: $it")
        }
        options.supportAutoRotate = true
        // The decoded bitmap goes to bitmapCallback; start() sends the request.
        options.asBitmap = true
        options.start()

        // find takes the first group with the matching type, and a null list or no match makes
        // renderButton hide that button. Type 1 fills the clean slot and type 2 fills the sell
        // slot.
        renderButton(
            buttonInfo = data.buttonGroups?.find { it.type == 1 },
            btnContainer = binding.btnClean,
            tvTitle = binding.tvCleanTitle,
            tvSubTitle = binding.tvCleanDesc,
            pollingTime = data.pollingTime
        )
        renderButton(
            buttonInfo = data.buttonGroups?.find { it.type == 2 },
            btnContainer = binding.btnSell,
            tvTitle = binding.tvSellTitle,
            tvSubTitle = binding.tvSellDesc,
            pollingTime = data.pollingTime
        )
    }

    /**
     * Sets the image card's height so it keeps the bitmap's aspect ratio at the card's current
     * width. It does nothing while the card or the bitmap has a zero size, which also rules out
     * division by zero.
     */
    fun adjustHeightToBitmap(bitmap: Bitmap) {
        val containerWidth = binding.ivServiceCard.width
        if (containerWidth < 1 || bitmap.width < 1 || bitmap.height < 1) {
            return
        }
        // Float division comes before rounding: a 1000 px wide card and a 300x200 bitmap give
        // 1000*200/300 = 666.67, rounded to 667.
        val containerHeight = (containerWidth * (bitmap.height).toFloat() / (bitmap.width)).roundToInt()
        val layoutParams: ViewGroup.LayoutParams = binding.ivServiceCard.getLayoutParams()
        layoutParams.height = containerHeight
        binding.ivServiceCard.setLayoutParams(layoutParams)
    }

    private fun renderButton(
        buttonInfo: RenewalButton?,
        btnContainer: ViewGroup,
        tvTitle: TextView,
        tvSubTitle: TextView,
        pollingTime: Long?
    ) {
        // Visibility is set before the early return, so a null buttonInfo hides the container. A
        // null type also returns here, leaving the texts and the click listener unchanged.
        btnContainer.isVisible = buttonInfo != null
        val type = buttonInfo?.type ?: return
        tvTitle.text = buttonInfo.title
        // "{price}" in the description is replaced by the highlight text, shown bold and dark
        val desc = buttonInfo.desc
        tvSubTitle.text = if (desc.isNullOrEmpty()) {
            ""
        } else {
            val highlight = buttonInfo.highlight
            if (highlight.isNullOrEmpty()) {
                desc
            } else {
                // Spans use the index of the first "{price}" in the original desc, and that index
                // stays valid after replacement because the text before it does not change. For
                // example, "Save {price} now" with highlight "$20" becomes "Save $20 now", with
                // start 5 and end 8.
                val start = desc.indexOf("{price}")
                if (start >= 0) {
                    val builder = SpannableStringBuilder(desc.replace("{price}", highlight))
                    val end = highlight.length + start
                    // parseColor throws IllegalArgumentException on an unparsable string. The
                    // catch yields null, so only the color span is skipped and bold still applies.
                    val color = try {
                        Color.parseColor("#14151A")
                    } catch (e: Throwable) {
                        null
                    }
                    if (color != null) {
                        builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder
                } else {
                    desc
                }
            }
        }
        // The listener captures this render's type and pollingTime, and each new render sets a new
        // listener in its place.
        btnContainer.setDefaultClickListener {
            checkPosit(type, pollingTime)
        }
    }

    /**
     * The callback inside DistributionPollInfo closes this screen. When it runs is decided by
     * AddressWrapper.
     */
    private fun checkPosit(type: Int, pollingTime: Long?) {
        // bizNo and uniqueCode are the same arguments sent in the float request, and source is
        // passed through unchanged.
        AddressWrapper.show(
            this,
            DistributionPollInfo(true, type, pollingTime) {
                ActivityAop.onPreFinish(
                    this,
                    "com.torveria.duapp.modules.depositv2.module.inwarehouse.DepositConfirmActivity\$checkPosit\$1",
                    "invoke"
                )
                finish()
            },
            DistributionRequestModel(
                bizNo = bizNo,
                uniqueCode = uniqueCode
            ),
            source
        )
    }

    override fun initData() {
        // Of the three lambdas, the second handles a loaded result and calls render; result.data!!
        // throws NullPointerException if that result carries no data.
        viewModel.pageResult.observeLoadResult(this, { onRetry() }, { result ->
            onLoadMore()
            render(result.data!!)
        }, {
            onRefresh2()
        })
        // The observer is registered before the first load, so a response delivered through
        // viewModel reaches render.
        loadData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.placeholderLayout.networkErrorImageResource = 0
        binding.ivClose.setDefaultClickListener {
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.modules.depositv2.module.inwarehouse.DepositConfirmActivity\$initView\$1",
                "invoke"
            )
            finish()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Inflated with attachToParent false whatever the argument says. The root is later cast to
        // ShapeConstraintLayout, which throws ClassCastException if the layout's root is a
        // different type.
        val view = LayoutInflater.from(this).inflate(
            R.layout.activity_deposit_confirm,
            parent,
            false
        )
        // Holds the id being looked up, so a missing view can be reported by name
        var id = R.id.btn_clean
        // id is updated before each lookup, so when one fails, return@run leaves this block with
        // id naming the missing view. When all lookups succeed, the function returns the binding
        // from inside the block.
        run {
            val btnClean = ViewBindings.findChildViewById<ShapeLinearLayout>(view, id) ?: return@run
            id = R.id.btn_sell
            val btnSell = ViewBindings.findChildViewById<ShapeLinearLayout>(view, id) ?: return@run
            id = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_service_card
            val ivServiceCard = ViewBindings.findChildViewById<DuImageLoaderView>(view, id) ?: return@run
            id = R.id.placeholderLayout
            val placeholderLayout = ViewBindings.findChildViewById<PlaceholderLayout>(view, id) ?: return@run
            id = R.id.tv_clean_desc
            val tvCleanDesc = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_clean_title
            val tvCleanTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_sell_desc
            val tvSellDesc = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_sell_title
            val tvSellTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvServiceTips
            val tvServiceTips = ViewBindings.findChildViewById<DuIconsTextView>(view, id) ?: return@run
            id = R.id.tv_subtitle
            val tvSubtitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            return ActivityDepositConfirmBinding(
                view as ShapeConstraintLayout,
                btnClean, btnSell, ivClose, ivServiceCard, placeholderLayout, tvCleanDesc, tvCleanTitle,
                tvSellDesc, tvSellTitle, tvServiceTips, tvSubtitle, tvTitle
            ).also {
                binding = it
            }
        }
        // Reached only when a lookup inside run failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Lifecycle calls go through DepositConfirmActivityBoostWeave. It calls back into the
     * invokeActivitySuper* methods below (named apart from the floating base class's invokeSuper*) and records the timing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DepositConfirmActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        DepositConfirmActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        DepositConfirmActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These must call super rather than the overrides above, because calling onCreate here would
     * loop back into the weaver without end.
     */
    fun invokeActivitySuperOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    fun invokeActivitySuperOnResume() {
        super.onResume()
    }

    fun invokeActivitySuperOnStart() {
        super.onStart()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
