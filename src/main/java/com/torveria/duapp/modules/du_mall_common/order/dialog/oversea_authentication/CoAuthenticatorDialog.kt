/*
 * Shows a bottom dialog that lists overseas payers, lets the user pick one or delete one, and
 * reports the pick when the dialog closes. createCustomContent must run before setupContent,
 * because it stores the binding that setupContent and every view method use. setupContent
 * registers the row view, shows a loading placeholder and starts two independent requests: the
 * payer list and the footer text. Both requests get this dialog, so their results can come back
 * through onPayerRemoved, showCustomEmptyView, showErrorView or showOtherView. The payers list is
 * the shared selection state that row clicks, deletions and onDismiss all read or change.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication

import android.content.DialogInterface
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.recyclerview.LinearItemDecoration
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.extension.isFragmentAlive
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.layout.dsl.builder.addNewDuImageLoaderView
import com.torveria.duapp.libs.layout.dsl.builder.addNewTextView
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.marginStart
import com.torveria.duapp.libs.layout.dsl.helper.marginTop
import com.torveria.duapp.modules.du_mall_common.databinding.DialogCoAuthenticatorViewBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.appendSpacingSpan
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeLifecycle
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model.RealNameEditBoxModel
import com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.view.CoAuthenticatorItemView
import com.torveria.duapp.modules.du_mall_common.oversea.api.OverseaFacade
import com.torveria.duapp.modules.du_mall_common.oversea.event.OnPayerInfoChangeEvent
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverseaPayerModel
import app.display.ScreenUtils
import events.EventDispatcher
import app.dialog.DialogHelper
import app.router.RouterHelper
import app.span2.AlignedImageSpan
import app.ui.style.ViewConstants

class CoAuthenticatorDialog: AsBaseBottomDialog() {

    /**
     * Assigned only in createCustomContent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewBinding: DialogCoAuthenticatorViewBinding

    internal val authenticatorId by lazy<Long?> {
        null
    }
    internal val realNameChannel by lazy<Int?> {
        null
    }
    internal val realNameStyle by lazy<String?> {
        null
    }

    /**
     * Holds the selection state through each model's isSelected flag. onDismiss reports the first
     * selected entry, and the adapter is refilled from this list after a removal.
     */
    internal val payers = arrayListOf<OverseaPayerModel>()

    internal val adapter = NormalModuleAdapter(false, 0)

    override fun getTitleBarStyle(): TitleBarStyle {
        return TitleBarStyle.CUSTOM
    }

    override fun isMergeCancelDialog(): Boolean {
        return true
    }

    override fun shouldDismissOnRestore(): Boolean {
        return true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (activity.isActivityAlive()) {
            // The id is null when no payer is selected or the list is empty. The event is posted
            // only while the host activity is alive.
            EventDispatcher.getInstance().post(OnPayerInfoChangeEvent(payers.find { it.isSelected }?.id))
        }
    }

    /**
     * Confirming only closes the dialog, and the selection is reported by onDismiss.
     */
    override fun onConfirmClick() {
        dismiss()
    }

    override fun setupContent() {
        viewBinding.dialogTitle.text = TITLE_TEXT
        viewBinding.leftCloseIcon.visibility = View.GONE
        setPositiveButtonText(getStringRes(2131756279))
        viewBinding.closeIcon.setDefaultClickListener {
            dismiss()
        }
        // Each call of this factory builds a fresh CoAuthenticatorItemView and wires both
        // callbacks into it.
        adapter.delegate.registerView(OverseaPayerModel::class.java, 1, null, -1, true, null, null, null, null) {
            val itemView = CoAuthenticatorItemView(requireContext(), null, 0)
            // Selects every payer whose id matches the clicked one and clears all the others. It
            // then dismisses, so onDismiss posts that id. Example: ids 1, 2, 3 with 1 selected;
            // clicking 3 leaves only 3 selected, and the event carries 3.
            itemView.onItemClick = { clicked ->
                payers.forEach { model ->
                    model.isSelected = model.id == clicked.id
                }
                dismiss()
            }
            // deletedId is captured before the confirm dialog opens, so the remove callback knows
            // which payer to drop. The negative button does nothing.
            itemView.onDeleteClick = { clicked ->
                val deletedId = clicked.id
                val deleteDialogModel = MallDialogBasicModel(
                    content = getStringRes(2131756186),
                    negativeContent = getStringRes(2131756318),
                    negativeCallback = {},
                    positiveContent = getStringRes(2131756241),
                    positiveCallback = { _, _ ->
                        if (activity != null && isFragmentAlive(this@CoAuthenticatorDialog)) {
                            // The fragment is checked again here because the user may confirm
                            // after this dialog has gone away.
                            DialogHelper.showLoading(context, "", "CoAuthenticatorLoadingDialog", false, 0.0f)
                            OverseaFacade.removePayerInfo(deletedId, RemovePayerCallback(this@CoAuthenticatorDialog, deletedId).withoutToast())
                        }
                    },
                )
                MallDialogFactory.createDialogWithTag(requireContext(), deleteDialogModel)
            }
            itemView
        }
        viewBinding.layContent.layoutManager = LinearLayoutManager(context)
        // Draws a divider between rows that is 0.5dp thick, rounded to whole pixels.
        viewBinding.layContent.addItemDecoration(
            LinearItemDecoration(
                ContextCompat.getColor(viewBinding.layContent.context, 2131099951),
                ScreenUtils.dpToPxRounded(0.5f), 0, false, true
            )
        )
        viewBinding.layContent.adapter = adapter
        // The placeholder shows loading until the payer-list callback replaces it.
        viewBinding.placeHolder.showLoading()
        OverseaFacade.getOverseaPayerInfoList(realNameChannel, PayerListCallback(this@CoAuthenticatorDialog))
        // Requests the footer text using the channel and the style, each turned into a string.
        OverseaFacade.getOverseaPayerText(listOf(realNameChannel.toSafeString(), realNameStyle.toSafeString()), CoAuthenticatorSuccessCallback(this@CoAuthenticatorDialog))
    }

    override fun createCustomContent(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        // Passing true attaches the inflated view to container. The binding is stored before it is
        // returned, so setupContent can use it.
        val viewBinding = DialogCoAuthenticatorViewBinding.inflate(inflater, container, true)
        this.viewBinding = viewBinding
        return viewBinding
    }

    /**
     * Drops the removed payer from the list; moves the selection to the first remaining payer
     * if the removed one was selected, or shows the empty view once no payer is left.
     */
    fun onPayerRemoved(id: Long?) {
        // An unknown id returns without any change. Only the first payer with that id is removed.
        val removed = payers.firstOrNull { it.id == id } ?: return
        payers.remove(removed)
        // When the last payer is removed, the positive button is hidden and the empty view
        // replaces the list.
        if (payers.isEmpty()) {
            adapter.clearItems()
            setPositiveVisible(false)
            showCustomEmptyView()
        } else {
            // The selection moves to the new first payer only if the removed payer was selected.
            // Example: removing selected A from [A, B, C] gives [B selected, C].
            if (removed.isSelected) {
                payers.firstOrNull()?.isSelected = true
            }
            // The adapter is cleared and then refilled with the whole updated list.
            adapter.clearItems()
            adapter.setItems(payers)
        }
    }

    /** The empty view with its own close button, shown once no payer is left. */
    fun showCustomEmptyView() {
    // The lambda's receiver is the empty view, so the view lookups below search inside it.
    viewBinding.placeHolder.showEmptyWith {
        val view = this
            view.findViewById<ImageView>(R.id.emptyConvert).setImageResource(2131558519)
            val hintView = view.findViewById<TextView>(R.id.emptyHint)
            hintView.text = getStringRes(2131756187)
            hintView.setTextColor(ContextCompat.getColor(hintView.context, 2131099929))
            val buttonView = view.findViewById<TextView>(R.id.emptyBt)
            buttonView.text = getStringRes(2131756188)
            buttonView.textSize = 16f
            buttonView.setTextColor(ContextCompat.getColor(buttonView.context, 2131100754))
            buttonView.background = ContextCompat.getDrawable(buttonView.context, 2131230820)
            // dismissAllowingStateLoss closes the dialog even if the fragment state has already
            // been saved.
            buttonView.setDefaultClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    /** The network error view; its button reloads the payer list. */
    fun showErrorView() {
        viewBinding.placeHolder.showNetworkError {
            // The error view is passed to ErrorViewAction, which reloads the list.
            ErrorViewAction(this@CoAuthenticatorDialog).invoke(this)
            true
        }
    }

    /**
     * Shows the edit-box text (a RealNameEditBoxModel in JSON) under the list: the title, the icons
     * and the subtitle in one row, then the help link.
     */
    fun showOtherView(content: String) {
        // If the JSON does not parse, the method returns early and leaves the footer unchanged.
        val model = GsonHelper.fromJson(content, RealNameEditBoxModel::class.java, "GsonHelper_fromJson") ?: return
        val footer = viewBinding.footerLayout
        // Clearing the footer first keeps repeated calls from stacking rows.
        footer.removeAllViews()
        footer.orientation = LinearLayout.VERTICAL
        footer.visibility = View.VISIBLE
        // The row gets the title and the subtitle, with an empty string for each one that is null.
        footer.addView(LinearLayout(footer.context).also { OtherViewRow(model, listOf(model.title ?: "", model.subTitle ?: "")).invoke(it) })
        footer.addView(TextView(footer.context).also { OtherViewHelp(model).invoke(it) })
    }

    /**
     * Shows loading again and repeats the list request with the same channel and a new callback.
     */
    class ErrorViewAction(val dialog: CoAuthenticatorDialog): Function1<View, Unit> {
        override fun invoke(view: View) {
            dialog.viewBinding.placeHolder.showLoading()
            OverseaFacade.getOverseaPayerInfoList(dialog.realNameChannel, PayerListCallback(dialog))
        }
    }

    /**
     * Builds one row: the first string, then one 16dp icon for each URL in iconList with a 4dp
     * start gap, then the second string. Missing entries become empty text.
     */
    class OtherViewRow(val model: RealNameEditBoxModel?, val list: List<String>?): Function1<LinearLayout, Unit> {
        override fun invoke(layout: LinearLayout) {
            // -2 is WRAP_CONTENT, so the row is sized to its content.
            layout.layoutWidthHeight(-2, -2)
            layout.gravity = Gravity.CENTER_VERTICAL
            layout.addNewTextView {
                text = list?.getOrNull(0) ?: ""
                textSize = 14f
                maxLines = 1
                ellipsize = ViewConstants.ellipsizeAt
                setTextColor(ContextCompat.getColor(context, 2131099888))
            }
            (model?.iconList ?: emptyList()).forEach {
                layout.addNewDuImageLoaderView({
                    this.layoutWidthHeight(ScreenUtils.dpToPx(16f), ScreenUtils.dpToPx(16f))
                    // Each icon loads from its URL and shows the given drawable while loading.
                    val options = loadUrl(it)
                    options.setLoadingDrawable(ContextCompat.getDrawable(context, 2131231417))
                    options.bindView()
                    marginStart(ScreenUtils.dpToPx(4f), this)
                })
            }
            layout.addNewTextView {
                text = list?.getOrNull(1) ?: ""
                textSize = 14f
                maxLines = 1
                ellipsize = ViewConstants.ellipsizeAt
                marginStart(ScreenUtils.dpToPx(4f), this)
                setTextColor(ContextCompat.getColor(context, 2131099888))
            }
        }
    }

    /**
     * Builds the help line: helpName, a 2dp gap, then one space that carries an icon. Tapping the
     * line opens helpUrl, or an empty URL when helpUrl is null.
     */
    class OtherViewHelp(val model: RealNameEditBoxModel?): Function1<TextView, Unit> {
        override fun invoke(textView: TextView) {
            textView.layoutWidthHeight(-2, -2)
            textView.textSize = 12f
            textView.maxLines = 1
            textView.ellipsize = ViewConstants.ellipsizeAt
            marginTop(ScreenUtils.dpToPx(2f), textView)
            textView.setTextColor(ContextCompat.getColor(textView.context, 2131099921))
            val build = SpannableStringBuilder()
            build.append(model?.helpName ?: "")
            build.appendSpacingSpan(ScreenUtils.dpToPx(2f))
            // Color, size and icon spans all cover the trailing placeholder space
            val colorSpan = ForegroundColorSpan(Color.parseColor("#80AAAABB"))
            // colorStart, sizeStart and start all equal the length before the space is added. So
            // each span covers exactly that one character: with length n, every span covers [n,
            // n+1).
            val colorStart = build.length
            // The true flag means the 14 is measured in dip, not pixels.
            val sizeSpan = AbsoluteSizeSpan(14, true)
            val sizeStart = build.length
            val alignedImageSpan = AlignedImageSpan(textView.context, 2131231415, 0, 0, 0, 0, 0x3c)
            val start = build.length
            build.append(" ")
            build.setSpan(alignedImageSpan, start, build.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            build.setSpan(sizeSpan, sizeStart, build.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            build.setSpan(colorSpan, colorStart, build.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // The text view gets an immutable copy of the built text.
            textView.text = SpannedString(build)
            textView.setDefaultClickListener {
                RouterHelper.openUrlWithBundle(textView.context, model?.helpUrl ?: "", null)
            }
        }
    }

    companion object {
        /**
         * The title string is looked up once, when the companion object is first initialized.
         */
        private val TITLE_TEXT = getStringRes(2131756190)
    }
}
