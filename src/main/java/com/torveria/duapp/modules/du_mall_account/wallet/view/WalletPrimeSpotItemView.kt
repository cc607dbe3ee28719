/*
 * Renders one wallet entry tile with an icon, a title and an optional badge, and reports its
 * exposures and clicks. update casts the data to WalletPrimeSpotModule, stores it in module and
 * fills the views. It then picks a badge style from resolveBubbleText and installs a click handler
 * that may notify the customer service, sends a click event and opens the jump URL. run reuses the
 * stored module to send an exposure event with nearly the same fields as the click event, so it
 * does nothing until update has run. Every view access in update depends on createViewBinding
 * having assigned binding first.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.layoutPosition
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.StringUtils
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.layout.dsl.helper.paddingHorizontal
import com.torveria.duapp.modules.du_mall_account.databinding.ItemWalletNewPrimeItemViewBinding
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletPrimeSpotModule
import com.torveria.duapp.modules.du_mall_account.wallet.view.base.WalletBaseView
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.financialstagesdk.model.AuthStatusEnum
import com.torveria.duapp.modules.router.service.IMallCustomerService
import app.display.ScreenUtils
import app.router.RouterHelper
import app.router.ServiceLocator
import sensor.ExposureTracker

/**
 * Receives data typed Any? from the base view, but update accepts only a WalletPrimeSpotModule.
 */
class WalletPrimeSpotItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WalletBaseView<Any?>(context, attrs, defStyleAttr) {

    // Assigned in createViewBinding, which runs during the base constructor
    private lateinit var binding: ItemWalletNewPrimeItemViewBinding

    init {
        // With clipping off, children are not cut at this view's bounds when drawn.
        clipChildren = false
    }

    override fun run() {
        // Returns early when update has not yet stored a module, so the module!! below is reached
        // only with a stored module.
        module ?: return
        // The position is one-based, so layoutPosition 0 sends 1, and the badge flag is "1" only
        // when resolveBubbleText gives a non-empty string; the other fields match those sent on
        // click in update.
        ExposureTracker.trackExposureDetailed(
            module?.mainTitle ?: "",
            layoutPosition + 1,
            "1",
            module?.financeEntrance ?: "",
            if (resolveBubbleText(module!!).isNullOrEmpty()) "0" else "1",
            walletViewModel.getMerchantFlag(),
            GsonHelper.toJson(module?.promotionBubble?.operationSpmObject),
            module?.userBuriedStatus ?: "",
            module?.financeInfo ?: "",
            module?.code ?: ""
        )
    }

    /**
     * Inflates the tile layout without attaching it and looks up the three required children in
     * order; missingId always holds the id currently being looked up, so the exception names the
     * first one not found.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131493692, parent, false)
        var missingId = R.id.bubbleTag
        val bubbleTag = ViewBindings.findChildViewById<TextView>(view, R.id.bubbleTag)
        if (bubbleTag != null) {
            missingId = R.id.img
            val img = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.img)
            if (img != null) {
                missingId = R.id.title
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                if (title != null) {
                    // Stores the binding as a side effect; update reads it through the lateinit
                    // field, so any access before this assignment throws.
                    return ItemWalletNewPrimeItemViewBinding(bubbleTag, title, view as ConstraintLayout, img)
                        .also { binding = it }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if img is missing, missingId
        // holds R.id.img and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Set by update and read by run; it stays null until the first update.
     */
    private var module: WalletPrimeSpotModule? = null

    override fun update(data: Any?) {
        // Any other data type throws ClassCastException here.
        val model = data as WalletPrimeSpotModule
        super.update(model)
        module = model
        binding.iconImage.loadUrl(model.picUrl).start()
        binding.subtitleText.text = model.mainTitle

        // The functional text is used first, then the promotion bubble text; a null or empty
        // result hides the badge.
        val bubbleText = resolveBubbleText(model)
        val titleTextView = binding.titleText
        if (bubbleText.isNullOrEmpty()) {
            titleTextView.visibility = GONE
        } else {
            titleTextView.visibility = VISIBLE
            // Numeric text becomes a counter badge, and any other text becomes the outlined tag in
            // the else branch.
            if (StringUtils.isDigits(bubbleText)) {
                // Digits that overflow Int fall back to 0, which takes the last branch and shows
                // the raw text.
                val count = bubbleText.toIntOrNull() ?: 0
                // 红点
                if (count == 1) {
                    // A count of exactly 1 is drawn as an 8dp dot with no text and larger margins,
                    // in place of a number.
                    titleTextView.text = ""
                    val pxValue = ScreenUtils.dpToPxRounded(8.0f)
                    val pxValue1 = ScreenUtils.dpToPxRounded(8.0f)
                    val layoutParams = titleTextView.layoutParams
                    layoutParams.width = pxValue
                    layoutParams.height = pxValue1
                    titleTextView.layoutParams = layoutParams
                    titleTextView.minWidth = ScreenUtils.dpToPx(8.0f)
                    titleTextView.setMargins(
                        end = ScreenUtils.dpToPxRounded(18.0f),
                        marginTop = ScreenUtils.dpToPx(18.0f),
                    )
                    // 显示标
                } else if (count > 99) {
                    // Counts above 99 are capped in the text, so 150 shows 99+, at the same 16dp
                    // height as other counts.
                    titleTextView.text = "99+"
                    val height = ScreenUtils.dpToPx(16.0f)
                    val layoutParams = titleTextView.layoutParams
                    // -2 is WRAP_CONTENT, so the badge widens with its text.
                    layoutParams.width = -2
                    layoutParams.height = height
                    titleTextView.layoutParams = layoutParams
                    titleTextView.setMargins(
                        end = ScreenUtils.dpToPxRounded(12.0f),
                        marginTop = ScreenUtils.dpToPx(16.0f),
                    )
                } else {
                    // Counts from 0 to 99 other than 1 are shown as given, so "5" shows 5.
                    titleTextView.text = bubbleText
                    val height = ScreenUtils.dpToPx(16.0f)
                    val layoutParams = titleTextView.layoutParams
                    layoutParams.width = -2
                    layoutParams.height = height
                    titleTextView.layoutParams = layoutParams
                    titleTextView.setMargins(
                        end = ScreenUtils.dpToPxRounded(12.0f),
                        marginTop = ScreenUtils.dpToPx(16.0f),
                    )
                }
                // Applies to every numeric case, including the dot, and replaces the 8dp minWidth
                // set there.
                titleTextView.minWidth = ScreenUtils.dpToPx(16.0f)
                paddingHorizontal(ScreenUtils.dpToPx(4.0f), titleTextView)
                titleTextView.setTextColor(Color.WHITE)
                // Filled red pill with a white 1dp outline; the 14dp radius fully rounds the ends
                // of the 16dp-tall badge.
                titleTextView.background = GradientDrawable().apply {
                    cornerRadius = ScreenUtils.dpToPx(14.0f).toFloat()
                    setStroke(ScreenUtils.dpToPx(1.0f), Color.WHITE)
                    setColor(Color.parseColor("#ff4567"))
                }
            } else {
                // Text tags are only shown when they are two or three characters long
                titleTextView.visibility = if (bubbleText.length in 2..3) VISIBLE else GONE
                // The length check above overrides the VISIBLE set by the outer branch, so a
                // four-character tag is still styled but stays hidden.
                val textColor = Color.parseColor("#ff4567")
                val layoutParams: ViewGroup.LayoutParams = titleTextView.layoutParams
                layoutParams.width = -2
                layoutParams.height = -2
                titleTextView.layoutParams = layoutParams
                titleTextView.setMargins(
                    end = ScreenUtils.dpToPxRounded(12.0f),
                    marginTop = ScreenUtils.dpToPx(16.0f),
                )
                // Outlined white tag with a thin translucent red border and almost square corners,
                // in contrast to the filled numeric badge.
                titleTextView.background = GradientDrawable().apply {
                    val strokeWidth = ScreenUtils.dpToPx(0.5f)
                    val strokeColor1 = Color.parseColor("#4DFF4657")
                    setStroke(strokeWidth, strokeColor1)
                    cornerRadius = ScreenUtils.dpToPx(1.0f).toFloat()
                    val bgColor = Color.WHITE
                    setColor(bgColor)
                }
                paddingHorizontal(ScreenUtils.dpToPx(2.0f), titleTextView)
                titleTextView.setTextColor(textColor)
                titleTextView.text = bubbleText
            }
        }
        // Replaced on every update, so the handler always captures the latest model.
        this@WalletPrimeSpotItemView.setDefaultClickListener {
            // The customer service is notified only for jump URLs to the financial-stage
            // application page and a user status of SUCCESS, REPAYING_BILL or OVERDUE_BILL.
            if (model.jumpUrl != null && model.jumpUrl!!.contains("/router/financial_stage/ApplyProcessNodePage")) {
                if (model.userBuriedStatus == AuthStatusEnum.SUCCESS.status
                    || model.userBuriedStatus == AuthStatusEnum.REPAYING_BILL.status
                    || model.userBuriedStatus == AuthStatusEnum.OVERDUE_BILL.status
                ) {
                    ServiceLocator.getService(IMallCustomerService::class.java).notifyFinancialStageEntry()
                }
            }
            // Carries the same fields as the exposure event in run, plus is_new_version; the
            // position is one-based.
            val extMap = ArrayMap<String, Any>(8)
            extMap["block_content_title"] = model.mainTitle ?: ""
            extMap["block_content_position"] = layoutPosition + 1
            extMap["finance_entrance"] = model.financeEntrance ?: ""
            extMap["badge_value"] = if (resolveBubbleText(model).isNullOrEmpty()) "0" else "1"
            extMap["is_new_version"] = "1"
            extMap["page_version"] = walletViewModel.getMerchantFlag()
            extMap["content_info"] = GsonHelper.toJson(model.promotionBubble?.operationSpmObject)
            extMap["user_status"] = model.userBuriedStatus ?: ""
            extMap["finance_info"] = model.financeInfo ?: ""
            extMap["block_content_code"] = model.code ?: ""
            SensorTracker.track(
                "common_wallet_block_content_click",
                "246",
                "8179",
                extMap
            )
            // Navigation happens only after the click event has been sent, and jumpUrl is passed
            // on even when null.
            RouterHelper.openUrlWithBundle(context, model.jumpUrl, null)
        }
    }

    companion object {

        // The functional bubble text takes precedence over the promotion bubble text
        private fun resolveBubbleText(module: WalletPrimeSpotModule): String? {
            val bubText = module.promotionBubble?.operationInfo?.bubText
            val functionalBubbleText = module.functionalBubbleText
            // An empty functional text counts as absent, so "" with bubText "NEW" gives "NEW";
            // when both are missing the result is null.
            return if (!functionalBubbleText.isNullOrEmpty()) functionalBubbleText else bubText
        }
    }
}
