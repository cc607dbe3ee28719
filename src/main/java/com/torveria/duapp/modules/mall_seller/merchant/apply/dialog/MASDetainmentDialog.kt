/*
 * Shows a bottom dialog that cannot be cancelled, built from an ExitBtnModel read from the
 * fragment arguments. It labels an exit button and a continue button, fills a container with one
 * coupon view per task coupon, and builds a styled headline from noticeMessage and noticeAmount.
 * Callers set onExitClick and onContinueClick before the dialog is shown. Each lifecycle override
 * hands off to MASDetainmentDialog_boostWeave, which calls back through the companion's callSuper*
 * functions into the private super* methods, so BaseBottomDialog's own lifecycle code still runs.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.dialog.BaseBottomDialog
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.modules.du_mall_common.extension.FragmentArgumentLazyProperty
import com.torveria.duapp.modules.mall_seller.databinding.DialogMerchantApplySuccessDetainmentBinding
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.ExitBtnModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.result.view.MerchantExitDialogCouponView
import app.display.ScreenUtils

class MASDetainmentDialog : BaseBottomDialog() {
    /**
     * Assigned in onCreateViewBinding, and initView reads it, so it has to be set first; reading
     * it earlier throws because it is lateinit.
     */
    lateinit var binding: DialogMerchantApplySuccessDetainmentBinding
    /**
     * Only invoked on a click; when null the click does nothing, and nothing in this class
     * dismisses the dialog afterwards.
     */
    var onExitClick: (() -> Unit)? = null
    var onContinueClick: (() -> Unit)? = null
    /**
     * Read lazily from the arguments under KEY_DATA; when it is null, every read in initView
     * yields null and the labels are set to null text.
     */
    val data: ExitBtnModel? by FragmentArgumentLazyProperty(KEY_DATA)

    companion object {
        private const val KEY_DATA = "KEY_DATA"

        // Entry points used by MASDetainmentDialog_boostWeave to reach the superclass lifecycle methods.
        @JvmStatic
        fun callSuperOnCreate(dialog: MASDetainmentDialog, bundle: Bundle?) {
            dialog.superOnCreate(bundle)
        }

        @JvmStatic
        fun callSuperOnStart(dialog: MASDetainmentDialog) {
            dialog.superOnStart()
        }

        @JvmStatic
        fun callSuperOnCreateView(
            dialog: MASDetainmentDialog,
            inflater: LayoutInflater,
            group: ViewGroup?,
            bundle: Bundle?
        ): View? {
            // Passes on whatever the base class's onCreateView returns, including null.
            return dialog.superOnCreateView(inflater, group, bundle)
        }

        @JvmStatic
        fun callSuperOnResume(dialog: MASDetainmentDialog) {
            dialog.superOnResume()
        }

        @JvmStatic
        fun callSuperOnViewCreated(dialog: MASDetainmentDialog, view: View, bundle: Bundle?) {
            dialog.superOnViewCreated(view, bundle)
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Always inflates with attachToParent false, whatever the caller passed, and keeps the
        // binding for initView.
        return DialogMerchantApplySuccessDetainmentBinding.inflate(inflater, parent, false)
            .also {
                binding = it
            }
    }

    override fun initView(view: View) {
        // Back presses and outside touches cannot close the dialog, so the two buttons are the
        // only way out that this class provides.
        setCancelable(false)
        binding.tvExit.text = data?.exitBtnText
        binding.tvContinue.text = data?.biddingBtnText
        binding.tvExit.setClickListener {
            onExitClick?.invoke()
        }
        binding.tvContinue.setClickListener {
            onContinueClick?.invoke()
        }
        // Clears old rows first, so running initView again does not add the coupon views twice.
        binding.llCoupon.removeAllViews()
        // Adds coupon views in list order; a null or empty list leaves the container empty.
        data?.taskCoupons?.forEach {
            binding.llCoupon.addView(MerchantExitDialogCouponView(binding.llCoupon.context)
                .apply {
                    update(it)
                })
        }
        // The notice text is split by "#"; the amount is placed between the two parts.
        val contents = data?.noticeMessage?.split("#")
        // split always returns at least one element, so this check fails only when noticeMessage
        // is null, and then clTitle keeps its layout text.
        if (!contents.isNullOrEmpty()) {
            binding.clTitle.text = SpannedString(SpannableStringBuilder().apply {
                // Each segment records the length before it appends, so its spans cover only that
                // segment; INCLUSIVE_EXCLUSIVE keeps text appended later from inheriting the
                // style.
                var startIndex = this.length
                // With noticeMessage "Leave now and lose#in rewards" and noticeAmount "50", the
                // headline is built as "Leave now and lose" + " ¥" + "50 " + "in rewards".
                this.append(contents.firstOrNull())
                this.setSpan(
                    AbsoluteSizeSpan(ScreenUtils.dp2px(18f)),
                    startIndex,
                    this.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                this.setSpan(
                    ForegroundColorSpan(Color.parseColor("#14151A")),
                    startIndex,
                    this.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // The currency mark and the amount appear only when noticeAmount is non-empty; the
                // leading space separates them from the first part.
                if (!data?.noticeAmount.isNullOrEmpty()) {
                    startIndex = this.length
                    this.append(" ¥")
                    this.setSpan(
                        AbsoluteSizeSpan(ScreenUtils.dp2px(18f)),
                        startIndex,
                        this.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    this.setSpan(
                        ForegroundColorSpan(Color.parseColor("#01C2C3")),
                        startIndex,
                        this.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    // The amount is drawn at 26dp against 18dp for the other text, and its
                    // trailing space belongs to the same span.
                    startIndex = this.length
                    this.append(data?.noticeAmount + " ")
                    this.setSpan(
                        AbsoluteSizeSpan(ScreenUtils.dp2px(26f)),
                        startIndex,
                        this.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    this.setSpan(
                        ForegroundColorSpan(Color.parseColor("#01C2C3")),
                        startIndex,
                        this.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                // Only the second piece is used, so text after a second "#" is dropped; an empty
                // or missing piece adds nothing.
                if (!contents.getOrNull(1).isNullOrEmpty()) {
                    startIndex = this.length
                    this.append(contents[1])
                    this.setSpan(
                        AbsoluteSizeSpan(ScreenUtils.dp2px(18f)),
                        startIndex,
                        this.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    this.setSpan(
                        ForegroundColorSpan(Color.parseColor("#14151A")),
                        startIndex,
                        this.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper does the real super.onCreate call through callSuperOnCreate; taking the
        // helper out would skip Fragment.onCreate altogether.
        MASDetainmentDialog_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned here comes from the base class through the helper, which returns it
        // unchanged.
        return MASDetainmentDialog_boostWeave.FragmentMethodWeaver_onCreateView(
            this,
            inflater,
            container,
            savedInstanceState
        )
    }

    override fun onResume() {
        MASDetainmentDialog_boostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        MASDetainmentDialog_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MASDetainmentDialog_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * super can only be called from inside the class, so these private wrappers are what the
     * companion's callSuper* functions reach.
     */
    private fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        return super.onCreateView(inflater, group, bundle)
    }

    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }
}
