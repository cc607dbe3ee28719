/*
 * Shows a bottom-sheet dialog with a title, a vote item's text and a toggle button that flips the
 * user's own vote and sends tracking events. Each lifecycle override calls
 * PmVoteDetailDialogWeaver, which calls a companion dispatch method, which in turn calls a private
 * superOn helper so the Fragment superclass code still runs. dispatchOnCreate fills title,
 * voteItem and tradeInfo from the arguments Bundle, and onCreateViewBinding inflates the layout
 * and stores binding. initView and updateVoteState then read both. Exposure is tracked on each
 * resume and clicks through trackButtonClick, both through SensorTracker with the block title and
 * order fields.
 */
package com.torveria.duapp.modules.du_mall_common.vote.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.extension.setThrottledClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.databinding.DialogCommonVoteDetailBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomSheetDialog
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.vote.model.PmCommonVoteItemModel
import com.torveria.duapp.modules.du_mall_common.vote.model.TradeVoteCommonInfo
import app.display.ScreenUtils

class PmVoteDetailDialog : MallBaseBottomSheetDialog() {
    /**
     * Set only by onCreateViewBinding. updateVoteState and initView read it, so calling either
     * before the layout is bound throws for an uninitialized lateinit property.
     */
    lateinit var binding: DialogCommonVoteDetailBinding

    /**
     * Filled from the arguments key KEY_TITLE in dispatchOnCreate. If it is null, initView falls
     * back to a string resource.
     */
    @JvmField
    var title: String? = null

    /**
     * Filled from KEY_DATA. If it is null, initView returns after setting the title, so no vote
     * text, state or click handler is set, and neither tracking method sends an event.
     */
    @JvmField
    var voteItem: PmCommonVoteItemModel? = null

    /**
     * Filled from key_trade_info. Exposure tracking needs it to be non-null, while click tracking
     * puts empty strings in place of its fields.
     */
    @JvmField
    var tradeInfo: TradeVoteCommonInfo? = null

    /**
     * These fixed values are returned by the getAutoFit, getMinHeight and isIncomeDialog overrides
     * below. minHeight is 240 dp turned into pixels once, when the dialog is constructed.
     */
    @JvmField
    val autoFit: MallBaseBottomDialog.AutoFit = MallBaseBottomDialog.AutoFit.Content

    @JvmField
    val minHeight: Int = ScreenUtils.dpToPx(240)

    @JvmField
    val incomeDialog: Boolean = true

    // Outlined when selected (already voted), filled otherwise
    @JvmField
    val toggleBackground: StateListDrawable = StateListDrawable().apply {
        // Both states share a 2 dp corner radius. The selected state has a 0.5 dp stroke and fill
        // color 0, which is fully transparent.
        val cornerDp = 2f
        addState(intArrayOf(android.R.attr.state_selected), GradientDrawable().apply {
            setCornerRadius(ScreenUtils.dpToPx(cornerDp).toFloat())
            setStroke(ScreenUtils.dpToPx(0.5f), Color.parseColor("#14151A"))
            setColor(0)
        })
        // An empty state set matches any state, and StateListDrawable uses the first entry that
        // matches. So this entry must come after the selected one, or the selected entry would
        // never be used.
        addState(IntArray(0), GradientDrawable().apply {
            setCornerRadius(ScreenUtils.dpToPx(cornerDp).toFloat())
            setColor(Color.parseColor("#01C2C3"))
        })
    }

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit {
        return autoFit
    }

    override fun getMinHeight(): Int {
        return minHeight
    }

    override fun isIncomeDialog(): Boolean {
        return incomeDialog
    }

    /**
     * Goes through PmVoteDetailDialogWeaver, which times the call and reaches super.onCreate by
     * way of dispatchOnCreate and superOnCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        PmVoteDetailDialogWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return PmVoteDetailDialogWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        PmVoteDetailDialogWeaver.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        PmVoteDetailDialogWeaver.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PmVoteDetailDialogWeaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * These private helpers are the route from the companion dispatch methods to the Fragment
     * superclass code, because a companion cannot call super itself.
     */
    private fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        return super.onCreateView(inflater, group, bundle)
    }

    private fun superOnViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }

    /**
     * Sets the selected state on both clVote and tvVote, so toggleBackground and the text color
     * list switch together. The like icon shows only while the user has not voted.
     */
    fun updateVoteState(model: PmCommonVoteItemModel) {
        val voteAlready = model.voteAlready
        binding.clVote.isSelected = voteAlready
        binding.tvVote.isSelected = voteAlready
        val votedText = getStringRes(2131756185)
        val voteText = getStringRes(2131756325)
        binding.tvVote.text = if (!voteAlready) voteText else votedText
        binding.ivLike.visibility = if (!voteAlready) View.VISIBLE else View.GONE
    }

    /**
     * For the text color list, the selected state uses the dark color and any other state uses -1,
     * which as an ARGB int is opaque white.
     */
    override fun initView(view: View) {
        binding.clVote.background = toggleBackground
        binding.tvVote.setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), IntArray(0)),
                intArrayOf(Color.parseColor("#14151A"), -1)
            )
        )
        binding.closeIcon.setDefaultClickListener {
            trackButtonClick(this, "关闭")
            dismiss()
        }
        binding.dialogTitle.text = title ?: getStringRes(2131756324)
        val model = voteItem ?: return
        binding.tvVoteDetail.text = model.value
        updateVoteState(model)
        // Clicks are throttled to 100 ms. The handler toggles the own vote (selfVote) of the model
        // captured here, then refreshes the views and reads voteAlready from it.
        binding.clVote.setThrottledClickListener(100L) {
            model.selfVote = if (model.voteAlready) 0 else 1
            updateVoteState(model)
            val voteAlready = model.voteAlready
            // Example: after the toggle, if voteAlready is true the toast shows the vote string
            // followed by +1, and otherwise the vote string followed by -1.
            val plusText = "${getStringRes(2131756325)}+1"
            val minusText = "${getStringRes(2131756325)}-1"
            ToastUtils.showToast(if (!voteAlready) minusText else plusText)
            // The button title is chosen from the state after the toggle, so it names the action
            // the user just took.
            trackButtonClick(this, if (model.voteAlready) "赞同" else "取消赞同")
        }
    }

    /**
     * Inflates the layout without attaching it, then adds the root to viewGroup only when z is
     * true; in that case viewGroup must be non-null or the !! throws.
     */
    override fun onCreateViewBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, z: Boolean): ViewBinding? {
        val inflate = layoutInflater.inflate(2131493213, viewGroup, false)
        if (z) {
            viewGroup!!.addView(inflate)
        }
        // i always holds the ID being looked up, so the exception names the first required child
        // that is missing. The lookups go in this order: clVote, closeIcon, dialogTitle, ivLike,
        // tvVote, tvVoteDetail.
        var i = R.id.clVote
        val constraintLayout: ConstraintLayout? = ViewBindings.findChildViewById(inflate, R.id.clVote)
        if (constraintLayout != null) {
            i = R.id.closeIcon
            val iconFontTextView: IconFontTextView? = ViewBindings.findChildViewById(inflate, R.id.closeIcon)
            if (iconFontTextView != null) {
                i = R.id.dialogTitle
                val textView: TextView? = ViewBindings.findChildViewById(inflate, R.id.dialogTitle)
                if (textView != null) {
                    i = R.id.ivLike
                    val imageView: ImageView? = ViewBindings.findChildViewById(inflate, R.id.ivLike)
                    if (imageView != null) {
                        i = R.id.tvVote
                        val textView2: TextView? = ViewBindings.findChildViewById(inflate, R.id.tvVote)
                        if (textView2 != null) {
                            i = R.id.tvVoteDetail
                            val textView3: TextView? = ViewBindings.findChildViewById(inflate, R.id.tvVoteDetail)
                            if (textView3 != null) {
                                // The root is cast to ConstraintLayout, so the layout's root must
                                // be one. The binding is stored in the field before it is
                                // returned, which initView relies on.
                                binding = DialogCommonVoteDetailBinding(
                                    inflate as ConstraintLayout, constraintLayout, iconFontTextView,
                                    textView, imageView, textView2, textView3
                                )
                                return binding
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(i))
    }

    companion object {
        @JvmStatic
        fun dispatchOnCreate(dialog: PmVoteDetailDialog, bundle: Bundle?) {
            dialog.superOnCreate(bundle)
            val arguments = dialog.arguments
            dialog.title = arguments?.getString("KEY_TITLE")
            val arguments2 = dialog.arguments
            dialog.voteItem = arguments2?.getParcelable<PmCommonVoteItemModel>("KEY_DATA")
            val arguments3 = dialog.arguments
            dialog.tradeInfo = arguments3?.getParcelable<TradeVoteCommonInfo>("key_trade_info")
        }

        /**
         * Sends an exposure event on every resume, but only when both voteItem and tradeInfo are
         * present. spu_id, product_detail_type and page_version default to empty strings, while
         * order_id and referrer_source are passed as they are.
         */
        @JvmStatic
        fun dispatchOnResume(dialog: PmVoteDetailDialog) {
            dialog.superOnResume()
            val pmCommonVoteItemModel = dialog.voteItem
            if (pmCommonVoteItemModel != null) {
                val tradeVoteCommonInfo = dialog.tradeInfo
                if (tradeVoteCommonInfo != null) {
                    val str = pmCommonVoteItemModel.value
                    val str2 = tradeVoteCommonInfo.order_id
                    val spuId: Any = tradeVoteCommonInfo.spu_id ?: ""
                    val str4 = tradeVoteCommonInfo.referrer_source
                    val productDetailType: Any = tradeVoteCommonInfo.product_detail_type ?: ""
                    val str6 = tradeVoteCommonInfo.page_version ?: ""
                    val createArrayMap = ViewHelper.createArrayMap(8, "block_content_title", str, "order_id", str2)
                    createArrayMap.put("spu_id", spuId)
                    createArrayMap.put("referrer_source", str4)
                    createArrayMap.put("product_detail_type", productDetailType)
                    createArrayMap.put("page_version", str6)
                    SensorTracker.track("trade_product_detail_block_exposure", "2196", "", createArrayMap)
                }
            }
        }

        /**
         * This method and the two after it only call the superclass and add nothing of their own.
         */
        @JvmStatic
        fun dispatchOnStart(dialog: PmVoteDetailDialog) {
            dialog.superOnStart()
        }

        @JvmStatic
        fun dispatchOnCreateView(
            dialog: PmVoteDetailDialog,
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            bundle: Bundle?
        ): View? {
            return dialog.superOnCreateView(layoutInflater, viewGroup, bundle)
        }

        @JvmStatic
        fun dispatchOnViewCreated(dialog: PmVoteDetailDialog, view: View, bundle: Bundle?) {
            dialog.superOnViewCreated(view, bundle)
        }

        /**
         * Called from both click handlers with the button title. It sends a click event only when
         * voteItem is set; missing trade fields are sent as empty strings, and page_version is not
         * included.
         */
        @JvmStatic
        fun trackButtonClick(dialog: PmVoteDetailDialog, str: String) {
            val pmCommonVoteItemModel = dialog.voteItem
            if (pmCommonVoteItemModel != null) {
                val str2 = pmCommonVoteItemModel.value
                val str3 = dialog.tradeInfo?.order_id ?: ""
                val spuId: Any = dialog.tradeInfo?.spu_id ?: ""
                val str5 = dialog.tradeInfo?.referrer_source ?: ""
                val productDetailType: Any = dialog.tradeInfo?.product_detail_type ?: ""
                val createArrayMap = ViewHelper.createArrayMap(8, "block_content_title", str2, "order_id", str3)
                createArrayMap.put("spu_id", spuId)
                createArrayMap.put("button_title", str)
                createArrayMap.put("referrer_source", str5)
                createArrayMap.put("product_detail_type", productDetailType)
                SensorTracker.track("trade_product_detail_block_click", "2196", "", createArrayMap)
            }
        }
    }
}
