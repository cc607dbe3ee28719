/*
 * Shows the product card on an ask-price detail screen: brand, title, cover, SKU properties and
 * quantity, an optional minimum price, and an optional phone block whose number is decrypted from
 * the model and can be edited in a dialog. The host calls createViewBinding first, then update for
 * each ProductModelV3. Edits and tracking go through an AskPriceDetailViewModel2 scoped to the
 * host activity, which update also reads to decide the divider. The phoneShown flag links update
 * to run: run only reports an exposure event when the last update showed the phone block.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import app.ui.text.TextViewFontWeight
import com.torveria.duapp.modules.du_mall_common.product.channel.TypefaceHelper
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.libs.layout.dsl.helper.horizontalBias
import com.torveria.duapp.modules.du_mall_common.extension.setGone
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.mall_seller.databinding.LayoutApdProductV3Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog.APDEditPhoneDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.viewmodel.AskPriceDetailViewModel2
import app.router.RouterHelper
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Also implements Callback2, whose run sends the phone exposure event. It also observes a
 * lifecycle, though every lifecycle override only calls its default.
 */
class APDProductViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbsModuleView<ProductModelV3>(context, attrs, defStyle), Callback2, DefaultLifecycleObserver {

    /**
     * Set only in createViewBinding; calling update before that throws because the property is
     * still uninitialised.
     */
    private lateinit var binding: LayoutApdProductV3Binding

    // The activity is resolved once, when the view is constructed
    private val viewModelLazy: Lazy<AskPriceDetailViewModel2> = requireActivity().let { activity ->
        ViewModelLazy(
            AskPriceDetailViewModel2::class,
            { activity!!.viewModelStore },
            { activity!!.defaultViewModelProviderFactory }
        )
    }
    /**
     * The model is fetched from the activity's ViewModelStore on first read, so this card shares
     * its instance with every other view in the same activity.
     */
    private val viewModel: AskPriceDetailViewModel2
        get() = viewModelLazy.value

    init {
        ViewLifecycleHelper.attach(this)
    }

    /**
     * True only while the last update had mobileInfo; run reads it.
     */
    private var phoneShown = false

    /**
     * Sends an event only if the phone block is visible; otherwise it does nothing.
     */
    override fun run() {
        if (phoneShown) {
            SensorTracker.track(
                "trade_common_exposure",
                "1484",
                "9273",
                TrackMapFactory.create(8, "order_id", viewModel.buyerBiddingNo, "status", "1")
            )
        }
    }

    /**
     * These overrides only forward to the interface defaults and add no behaviour.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
    }

    /**
     * Inflates without attaching to the container, whatever attachToRoot says, and keeps the
     * binding for update.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = LayoutApdProductV3Binding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Fills every section from data. It resets visibility, margins and listeners each time, so a
     * recycled card holds nothing from an earlier model.
     */
    override fun update(data: ProductModelV3) {
        super.update(data)

        val skuInfo = data!!.skuInfo

        binding.tvBrandName.text = skuInfo.brandName
        binding.brandLogo.loadUrl(skuInfo.brandLogo).bindView()

        binding.brandLayout.setDefaultClickListener {
            RouterHelper.openUrlWithBundle(context, skuInfo.brandUrl, null)
        }

        // The brand row shows only when both name and logo are non-empty; one missing value hides
        // it.
        binding.brandLayout.isVisible =
            (skuInfo.brandName.isNullOrEmpty() || skuInfo.brandLogo.isNullOrEmpty())
                .not()

        binding.tvProductName.text = skuInfo.spuTitle

        // With no picture, the cover is not loaded at all and keeps whatever image it had before.
        if (skuInfo.skuPic.isNullOrEmpty().not()) {
            val coverOptions = binding.includeCover.loadUrl(skuInfo.skuPic)
            coverOptions.applyErrorDrawable(DrawableScale.OneToOne)
            coverOptions.bindView()
        }

        binding.tvSkuProperty.text = skuInfo.skuProp
        binding.tvSkuNum.text = "x" + skuInfo.skuQuantity

        // A null or non-positive price hides the price row and moves the SKU text to the left
        // (bias 0). Otherwise the row shows and the SKU text moves right (bias 1).
        val wantBuySubmitMinPrice = skuInfo.wantBuySubmitMinPrice
        if (wantBuySubmitMinPrice != null && wantBuySubmitMinPrice > 0) {
            binding.priceLayout.isVisible = true
            binding.tvSkuProperty.horizontalBias(1f)
            TextViewFontWeight.applyFontWeight(binding.tvPriceTitle, 400)
            binding.tvPriceTitle.text = skuInfo.skuPriceTitle
            binding.tvPrice.let {
                // On API 28 and above, the price typeface gets weight 400 through TypefaceHelper;
                // older versions fall back to the plain NORMAL style.
                if (Build.VERSION.SDK_INT >= 28) {
                    it.typeface = TypefaceHelper.withWeight(it.typeface, 400)
                } else {
                    it.setTypeface(
                        it.typeface, Typeface.NORMAL
                    )
                }
            }
            // The price is in cents, and Long division drops the remainder: 12999 is shown as
            // ¥129.
            binding.tvPrice.text = "¥${(skuInfo.wantBuySubmitMinPrice ?: 0L) / 100}"
        } else {
            binding.priceLayout.setGone()
            binding.tvSkuProperty.horizontalBias(0f)
        }

        // A tap anywhere on the card opens product details; a missing spuId or skuId is passed as
        // 0.
        setDefaultClickListener {
            MallRouteNavigator.openProductDetail(
                context,
                skuInfo.spuId ?: 0L,
                skuInfo.skuId ?: 0L
            )
        }

        // The cover gets 10dp of top space only when the phone block is shown above it.
        val coverParams = (binding.includeCover.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin =
                when {
                    data.mobileInfo != null -> ScreenUtils.dpToPx(10)
                    else -> 0
                }
        }
        binding.includeCover.layoutParams = coverParams

        // With no mobileInfo, the elvis branch hides all three phone views and clears phoneShown.
        data.mobileInfo?.let { mobileInfo ->
            val encryptedPhone = mobileInfo.mobile ?: ""
            // The number arrives as Base64 text and is decrypted with AES using a key from a fixed
            // string literal. Any failure, such as bad Base64 or a bad block, is caught, and phone
            // becomes null.
            val phone = try {
                val key = "AES_KEY_PLACEHOLDER_0000".toByteArray(StandardCharsets.UTF_8)
                val secretKey = SecretKeySpec(key, "AES")
                val cipher = Cipher.getInstance("AES")
                cipher.init(Cipher.DECRYPT_MODE, secretKey)
                val decryptedBytes = Base64.decode(encryptedPhone, Base64.DEFAULT)
                val decryptedString = String(cipher.doFinal(decryptedBytes), StandardCharsets.UTF_8)
                decryptedString
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // These three views always show or hide together.
            binding.llPhoneEdit.isVisible = true
            binding.tvPhoneDesc.isVisible = true
            binding.vPhoneBkg.isVisible = true
            binding.tvPhoneDesc.let {
                TextHyperlinkHelper.render(
                    it,
                    this.data?.mobileInfo?.desc,
                    mobileInfo.highLightList ?: emptyList()
                )
            }
            binding.tvPhoneEdit.text = this.data?.mobileInfo?.button ?: ""
            // The phone value captured here, null if decryption failed, is passed to the dialog as
            // the "phone" argument.
            binding.llPhoneEdit.setDefaultClickListener {
                APDEditPhoneDialog().apply {
                    val args = Bundle()
                    args.putString("phone", phone)
                    // The number edited in the dialog goes straight to the view model.
                    phoneCallback = {
                        viewModel.editPhoneNum(it)
                    }
                    arguments = args
                }.let { MallBaseDialog.showInContext(it, context) }

                // The click event records the button title as displayed and status "1", the same
                // status the exposure in run uses.
                val trackMap = TrackMapFactory.create(
                    8,
                    "order_id",
                    viewModel.buyerBiddingNo,
                    "button_title",
                    binding.tvPhoneEdit.text.toString()
                )
                trackMap.put("status", "1")
                SensorTracker.track("trade_common_click", "1484", "9273", trackMap)
            }
            // Set only after the listeners are in place, so the next run reports exposure.
            this@APDProductViewV3.phoneShown = true
        } ?: kotlin.run {
            binding.llPhoneEdit.isVisible = false
            binding.tvPhoneDesc.isVisible = false
            binding.vPhoneBkg.isVisible = false
            this@APDProductViewV3.phoneShown = false
        }

        // The divider is hidden when buyer guides, a match record or guarantee texts are present
        val hasGuide = viewModel.modelLiveData.value?.guideInfoDTO?.buyerGuideDTOList?.isNotEmpty() == true || viewModel.modelLiveData.value?.extraDTO?.matchRecordInfo != null
        val hasGuarantee = viewModel.modelLiveData.value?.extraDTO?.commodityGuaranteeDto?.textList?.isNotEmpty() == true
        binding.divider.isGone = hasGuide || hasGuarantee
    }
}
