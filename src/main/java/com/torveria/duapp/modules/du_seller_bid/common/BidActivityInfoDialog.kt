/*
 * Shows a bottom dialog describing a bid activity from a BidActivityInfoModel passed in through
 * the fragment arguments. newInstance stores the model under KEY_DATA, and getModel reads it back
 * lazily. initView fills the title, adds one row per content entry with its placeholders
 * substituted and phrases bolded, then sets a linked choice text and a confirm button. The confirm
 * button runs onConfirmListener and then dismisses. Each lifecycle override hands control to
 * BidActivityInfoDialogWeaver, which calls back through the callSuper methods so the superclass
 * step still runs once, between two time readings.
 */
package com.torveria.duapp.modules.du_seller_bid.common

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import app.router.RouterHelper
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.noback.model.BidActivityInfoModel
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.du_seller_bid.databinding.DialogBidActivityInfoBinding
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerFlowActivityInfoBinding
import kotlin.collections.firstOrNull

class BidActivityInfoDialog : MallBaseBottomDialog() {

    /**
     * Reads the model from the arguments on first access and caches it. It is null when there are
     * no arguments or nothing is stored under KEY_DATA, so every use goes through a safe call.
     */
    private val modelLazy =
        lazy { arguments?.getParcelable<BidActivityInfoModel>("KEY_DATA") }

    companion object Factory {
        @JvmStatic
        fun newInstance(model: BidActivityInfoModel?) = BidActivityInfoDialog().apply {
            arguments = bundleOf(
                "KEY_DATA" to model,
            )
        }
    }

    /**
     * Set by the caller after creation. It is a plain field, not kept in the arguments, and runs
     * only when the confirm button is tapped.
     */
    var onConfirmListener: (() -> Unit)? = null

    /**
     * 100 dp converted to pixels once, when the dialog object is built, and reported as the
     * minimum height.
     */
    private val peekHeight = ScreenUtils.dpToPx(100)

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit = MallBaseBottomDialog.AutoFit.Content

    override fun getMinHeight(): Int = peekHeight

    /**
     * Assigned in onCreateViewBinding and read by initView, so reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogBidActivityInfoBinding

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): ViewBinding {
        binding = DialogBidActivityInfoBinding.inflate(inflater, container, attach)
        return binding
    }

    override fun getBackgroundDrawable(): Drawable? {
        // Returns null while the fragment has no context.
        return context?.let {
            ContextCompat.getDrawable(
                it, com.torveria.duapp.modules.du_seller_bid.R.drawable.icon_bg_dialog_top
            )
        }
    }

    override fun initView(view: View?) {
        binding.iconClose.setClickListener {
            dismiss()
        }

        binding.tvTitle.text = getModel()?.activityInfoTitle
        // Clears rows from any earlier pass, so running initView again does not duplicate them.
        binding.llContent.removeAllViews()
        getModel()?.activityContentList?.forEach {
            val contentBinding =
                LayoutSellerFlowActivityInfoBinding.inflate(LayoutInflater.from(context))
            // The title and body views are hidden when their text is null or empty.
            contentBinding.tvRuleTitle.isVisible = !it.contentTitle.isNullOrEmpty()
            contentBinding.tvRuleTitle.text = it.contentTitle

            contentBinding.tvRuleContent.isVisible = !it.contentText.isNullOrEmpty()
            // Replaces %1s with the quantity and %2s with the size. Neither pattern holds regex
            // metacharacters, so each matches literally. Example: "Bid %1s pairs in %2s" with
            // quantity 3 and size 42 becomes "Bid 3 pairs in 42".
            var lineSrtText = it.contentText
                ?.replace("%1s".toRegex(), getModel()?.quantity.toString())
                ?.replace("%2s".toRegex(), getModel()?.skuSize.toSafeString())
            // Each highlight is located in the substituted text, so it can match an inserted
            // value, and only its first occurrence gets a range. Example: in "Bid 3 pairs", the
            // highlight "3" gives start 4 and length 1.
            var textLines = it.highLightText?.map { text ->
                TextHyperlinkModel(
                    lineSrtText?.indexOf(text) ?: 0,
                    text.length,
                    color = "#14151A",
                    boldText = true
                )
            }
            TextHyperlinkHelper.render(
                contentBinding.tvRuleContent,
                lineSrtText,
                textLines
            )
            binding.llContent.addView(contentBinding.root)
        }

        // Renders the choice text with its hyperlink ranges. Tapping a link opens that link
        // model's url through the router.
        TextHyperlinkHelper.render(
            binding.tvChoice,
            getModel()?.choiceText,
            getModel()?.hyperlink
        ) { model, text ->
            RouterHelper.openUrlWithBundle(context, model.url, null)
        }

        // Only the first button entry is used. With no entries, the text is null.
        binding.tvSure.text = getModel()?.buttonInfos?.firstOrNull()?.buttonText
        binding.tvSure.setDefaultClickListener {
            // The listener runs before dismiss is called.
            onConfirmListener?.invoke()
            dismiss()
        }
    }

    /**
     * Each lifecycle override delegates to the weaver, which must call the matching callSuper
     * method so the Fragment superclass step still runs, since Fragment requires that super call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        BidActivityInfoDialogWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return BidActivityInfoDialogWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        BidActivityInfoDialogWeaver.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        BidActivityInfoDialogWeaver.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BidActivityInfoDialogWeaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    // Let the weaver run the superclass lifecycle methods between its timing calls.
    internal fun callSuperOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    internal fun callSuperOnStart() {
        super.onStart()
    }

    internal fun callSuperOnCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    internal fun callSuperOnResume() {
        super.onResume()
    }

    internal fun callSuperOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Public accessor for the lazily read model. The arguments are read only on the first call, so
     * later changes to them are not seen.
     */
    fun getModel() = modelLazy.value
}
