/*
 * Shows a bottom dialog that lets the seller either cancel a bargain or wait, filled from a
 * CancelRetainFloat model, and sends a tracking event for each button click and one when the
 * dialog starts. The host sets the callbacks and may set model, orderId and lastSetTime, but
 * restoreArguments overwrites those three from the arguments bundle whenever one is present. The
 * binding is assigned only in createCustomContent, so setupContent and reportExposure must run
 * after it or the lateinit read throws. The lifecycle overrides delegate to
 * APDConfirmDialogWeaver, which calls back into the public helpers that run the base
 * implementations.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.mall_seller.databinding.DialogApdConfirmBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.CancelRetainFloat
import com.torveria.duapp.modules.mall_seller.widget.CenteredImageSpan
import app.display.ScreenUtils
import app.ui.text.TextViewFontWeight

class APDConfirmDialog : AsBaseBottomDialog() {


    companion object {
        const val STATE_NONE = 0
    }

    /**
     * Set only in createCustomContent and read by setupContent, both click listeners and
     * reportExposure.
     */
    private lateinit var binding: DialogApdConfirmBinding


    /**
     * Each button listener calls its callback first and then tracks the click; neither listener
     * calls dismiss itself.
     */
    var delayCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null
    /**
     * Used only in tracking events: orderId goes out as order_id and lastSetTime as content_title,
     * with null sent as "".
     */
    var orderId: String? = null
    var lastSetTime: String? = null

    /**
     * When null, setupContent leaves the layout's own texts in place and reportExposure sends no
     * event.
     */
    var model: CancelRetainFloat? = null

    override fun getTitleBarStyle(): AsBaseBottomDialog.TitleBarStyle = AsBaseBottomDialog.TitleBarStyle.CUSTOM

    /**
     * Converted to pixels once, when the dialog is constructed; getMinHeight returns it, so the
     * content-fitted height never drops below 250dp.
     */
    private val titleBarHeight = SizeUtils.dp2px(250f)

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit = MallBaseBottomDialog.AutoFit.Content

    override fun getMinHeight(): Int = titleBarHeight

    /**
     * The layout is inflated with attachToRoot false and then added to the container by hand; a
     * null container throws at the !! before anything is added.
     */
    override fun createCustomContent(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        DialogApdConfirmBinding.bind(
            inflater.inflate(
                R.layout.dialog_apd_confirm,
                container,
                false
            ).also { container!!.addView(it) }
        ).also {
            binding = it
        }

    override fun setupContent() {
        TextViewFontWeight.applyFontWeight(binding.tvMainTitle, 500)

        TextViewFontWeight.applyFontWeight(binding.tvSubTitle, 300)

        binding.ivClose.setDefaultClickListener { dismiss() }
        // Both buttons send the same event shape and differ only in button_title.
        binding.btnCancelBargain.setDefaultClickListener {
            cancelCallback?.invoke()
            // The texts are read after the callback has run, so any change the callback makes to
            // these views shows up in the event.
            val subTitle = binding.tvSubTitle.text.toString()
            val orderId = orderId ?: ""
            val orderReverseId = lastSetTime ?: ""
            val secondBtnName = binding.btnCancelBargain.text.toString()
            val title = binding.tvMainTitle.text.toString()

            // The map starts with the block_content_title and order_id pairs; the remaining keys
            // are added one by one.
            val map = ViewHelper.createArrayMap(8, "block_content_title", subTitle, "order_id", orderId)
            map.put("content_title", orderReverseId)
            map.put("button_title", secondBtnName)
            map.put("status", "1")
            map.put("block_title", title)
            SensorTracker.track("trade_common_click", "1484", "9274", map)
        }
        binding.btnDelayCancel.setDefaultClickListener {
            delayCallback?.invoke()
            val subTitle = binding.tvSubTitle.text.toString()
            val orderId = orderId ?: ""
            val orderReverseId = lastSetTime ?: ""

            val firstBtnName = binding.btnDelayCancel.text.toString()
            val title = binding.tvMainTitle.text.toString()
            val map = ViewHelper.createArrayMap(8, "block_content_title", subTitle, "order_id", orderId)
            map.put("content_title", orderReverseId)
            map.put("button_title", firstBtnName)
            map.put("status", "1")
            map.put("block_title", title)
            SensorTracker.track("trade_common_click", "1484", "9274", map)
        }
        // Buttons, titles and the subtitle are filled before the image branch, so they stay set
        // even if the context check below returns early.
        model?.apply {

            binding.btnCancelBargain.text = cancelButtonText
            binding.btnDelayCancel.text = waitButtonText
            binding.tvTitle.text = floatTitle
            // The title is rendered right away so it has text while the emoji image loads; later
            // branches render it again.
            TextHyperlinkHelper.render(binding.tvMainTitle, floatContent?.contentText, floatContent?.highLightList)
            binding.tvSubTitle.text = floatContent?.contentSubText
            val imageLink = floatContent?.contentEmojiLink
            // A null context returns from setupContent altogether, leaving the main title as
            // rendered just above, without the image.
            val ctx = context ?: return
            val text = floatContent?.contentText ?: ""
            // The image is loaded only when both the link and the content text are non-empty; for
            // example, an empty link or null contentText takes the else branch.
            if (!imageLink.isNullOrEmpty() && text.isNotEmpty()) {
                DuImage.createOptions(imageLink).apply {
                    size = ImageSize(
                        SizeUtils.dp2px(32f),
                        SizeUtils.dp2px(32f)
                    )
                    pending = true
                    // Prefixes one space to the text and covers that single character with the
                    // 32dp image; for example, "Keep price?" is rendered as " Keep price?", and
                    // index 0 to 1 becomes the image span.
                    bitmapCallback = {
                        // The leading space is replaced by the emoji image span.
                        val spannableString: SpannableStringBuilder? =
                            TextHyperlinkHelper.render(binding.tvMainTitle, " $text", floatContent?.highLightList)

                        val drawable = BitmapDrawable(ctx.resources, it)
                        drawable.setBounds(
                            0,
                            0,
                            SizeUtils.dp2px(32f),
                            ScreenUtils.dpToPxRounded(32f)

                        )
                        spannableString?.setSpan(
                            CenteredImageSpan(drawable),
                            0,
                            " ".length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.tvMainTitle.setText(spannableString)
                    }
                    // On a failed load the title falls back to the text without the image.
                    failureCallback = {
                        TextHyperlinkHelper.render(binding.tvMainTitle, text, floatContent?.highLightList)
                    }
                    lifecycleOwner = this@APDConfirmDialog.viewLifecycleOwner
                }.load()
            } else {
                TextHyperlinkHelper.render(binding.tvMainTitle, text, floatContent?.highLightList)
            }
        }
    }

    // Lifecycle callbacks are timed through APDConfirmDialogWeaver, which calls back into the helpers below.
    override fun onCreate(savedInstanceState: Bundle?) {
        APDConfirmDialogWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return APDConfirmDialogWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        APDConfirmDialogWeaver.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        APDConfirmDialogWeaver.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        APDConfirmDialogWeaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * Runs the base onCreate, then reads the fields from arguments only when a bundle is set; a
     * key that is absent yields null and clears any value assigned earlier.
     */
    fun restoreArguments(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let {
            model = it.getParcelable("model")
            orderId = it.getString("orderId")
            lastSetTime = it.getString("lastSetTime")
        }
    }

    /**
     * These helpers expose the super calls so the weaver, which lives outside the class, can run
     * the base lifecycle code.
     */
    fun createFragmentView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        return super.onCreateView(inflater, container, bundle)
    }

    fun resumeFragment() {
        super.onResume()
    }

    fun viewCreatedFragment(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }

    /**
     * Runs the base onStart, then sends the exposure event only when model is non-null; the button
     * titles come from the binding, so they are whatever setupContent put there.
     */
    fun reportExposure() {
        super.onStart()
        model?.apply {
            val subTitle = this.floatContent?.contentSubText ?: ""
            val orderId = this@APDConfirmDialog.orderId ?: ""
            val orderReverseId = this@APDConfirmDialog.lastSetTime ?: ""
            // Unlike the click events, which read tvMainTitle, block_title here is the model's raw
            // content text.
            val text = this.floatContent?.contentText ?: ""
            val first = binding.btnDelayCancel.text
            val second = binding.btnCancelBargain.text
            // The delay button comes first and the cancel button second; titles "Wait" and
            // "Cancel" give [{"button_title":"Wait"},{"button_title":"Cancel"}].
            val buttons = """[{"button_title":"$first"},{"button_title":"$second"}]"""
            val map = ViewHelper.createArrayMap(8, "block_content_title", subTitle, "order_id", orderId)
            map.put("content_title", orderReverseId)
            map.put("status", "1")
            map.put("block_title", text)
            map.put("button_titles", buttons)
            SensorTracker.track("trade_common_exposure", "1484", "9274", map)
        }
    }
}
