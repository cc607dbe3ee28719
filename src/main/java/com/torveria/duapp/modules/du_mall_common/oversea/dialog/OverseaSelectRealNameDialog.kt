/*
 * A bottom-sheet dialog that lists payers, keeps at most one of them selected, and lets the user
 * add, delete or submit one. initView wires the buttons and the row view, attaches the adapter,
 * then loads the payer list and the text for borderKey. The payers list is the shared state: every
 * selection, deletion or event edits it, and the adapter is then cleared and refilled from it. The
 * dialog registers with the event dispatcher in onCreate and unregisters in onDestroyView. While
 * registered, onEvent either moves the selection or triggers a full reload.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import events.EventDispatcher as EventBusHelper
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.recyclerview.LinearItemDecoration
import com.torveria.duapp.common.extension.isFragmentAlive
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.DialogOverseaSelectRealNameBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.oversea.api.OverseaFacade
import com.torveria.duapp.modules.du_mall_common.oversea.event.OnPayerInfoChangeEvent
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverseaPayerInfoModel
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverseaPayerModel
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverseaPayerTextModel
import com.torveria.duapp.modules.du_mall_common.oversea.view.AuthenticatorItemView
import app.display.ScreenUtils
import app.dialog.DialogHelper
import org.greenrobot.eventbus.Subscribe

/**
 * 海外实名认证人选择弹窗
 */
class OverseaSelectRealNameDialog constructor() : MallBaseBottomDialog() {

    /**
     * Always true, so shouldDismissOnRestore always returns true.
     */
    val fullScreen: Boolean = true

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit = MallBaseBottomDialog.AutoFit.Content

    override fun shouldDismissOnRestore(): Boolean =
        fullScreen

    override fun getBackgroundDrawable(): Drawable? {
        // With no context, for example when the fragment is not attached, no background is
        // returned.
        context?.let { it ->
            return ContextCompat.getDrawable(it, 2131230917)
        }
        return null
    }

    lateinit var binding: DialogOverseaSelectRealNameBinding

    /**
     * Read when the dialog is constructed and copied to btnPay in initView, so a new value must be
     * set before initView runs.
     */
    var title: String? = getStringRes(2131756290)
    var dismissCallback: (() -> Unit)? = null

    /**
     * Set only by onEvent, from an event whose payer is not in the loaded list, just before the
     * list is reloaded.
     */
    var payerId = 0L
    /**
     * The only key requested in getOverseaPayerText.
     */
    val borderKey = "borderWxInfo"
    /**
     * Stays null until assigned; showPayerInfoDialog then uses an empty string for each missing
     * field.
     */
    var payerTextModel: OverseaPayerTextModel? = null
    /**
     * Sent both with the payer update and in the add-payer model; it is empty until assigned.
     */
    var certificateSelectedKey = ""
    @JvmField
    var closeCallback: (() -> Unit)? = null
    /**
     * 70% of the screen height, e.g. 2000 px gives 1400 px.
     */
    override fun getContentHeight(): Int {
        return (ScreenUtils.getScreenHeight(activity) * 0.7f).toInt()
    }

    val adapter: NormalModuleAdapter = NormalModuleAdapter(false, 0)

    /**
     * The rows shown come from this list; the exclusive-selection loops leave at most one entry
     * with isSelected set.
     */
    val payers = ArrayList<OverseaPayerModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard keeps a second onCreate from registering the same instance twice.
        if (!EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().register(this)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling calls dismissCallback, as the close icon does.
        dismissCallback?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onCreate, so events are not delivered once the view is
        // gone.
        if (EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onEvent(event: OnPayerInfoChangeEvent) {
        // Example: with payers 1 and 2, an event for 2 leaves only 2 selected; an event for 5
        // stores 5 (if non-null) and reloads.
        if (payers.any { it.id == event.payerId }) {
            payers.forEach { payer ->
                payer.isSelected = payer.id == event.payerId
            }
            // Clearing and then setting the items rebuilds every row, so selection changes become
            // visible.
            adapter.clearItems()
            adapter.setItems(payers)
        } else {
            event.payerId?.let {
                this.payerId = it
            }
            loadPayers()
        }
    }

    override fun initView(rootView: View?) {
        binding.closeIcon.setDefaultClickListener {
            dismissCallback?.invoke()
            // Allowing state loss lets the close icon work even after the host's state is saved.
            dismissAllowingStateLoss()
        }
        binding.btnAdd.setDefaultClickListener {
            showPayerInfoDialog()
        }
        binding.btnPay.setDefaultClickListener {
            if (payers.isNotEmpty()) {
                // Only the first selected payer is submitted; with an empty list or no selection
                // nothing happens, and null fields are sent as "" or 0L.
                payers.firstOrNull { return@firstOrNull it.isSelected }?.let {
                    OverseaFacade.updateOrderPayerInfo(
                        certificateSelectedKey,
                        it.certificateName ?: "",
                        it.md5CertificateId ?: "",
                        it.id ?: 0L,
                        DismissOnSuccessCallback(this, requireActivity())
                    )
                }
            }
        }
        binding.btnPay.text = title
        // Each OverseaPayerModel row is an AuthenticatorItemView built by this lambda.
        adapter.delegate.registerView(OverseaPayerModel::class.java, 1, null, -1, true, null, null, null, null) {
            val itemView = AuthenticatorItemView(requireContext(), null, 0)
            // A tap makes the tapped payer the only selected one, the same path onEvent uses for a
            // known payer.
            itemView.onItemClick = {
                val id = it.id
                payers.forEach { payer ->
                    payer.isSelected = payer.id == id
                }
                adapter.clearItems()
                adapter.setItems(payers)
            }
            // Deletion first asks for confirmation; the negative button does nothing.
            itemView.onDeleteClick = {
                val id = it.id

                MallDialogFactory.showDialog(
                    requireContext(),
                    MallDialogBasicModel(
                        content = getStringRes(2131756186),
                        negativeContent = getStringRes(2131756318),
                        negativeCallback = {},
                        positiveContent = getStringRes(2131756241),
                        positiveCallback = { _, _ ->
                            if (activity != null && isFragmentAlive(this@OverseaSelectRealNameDialog)) {
                                DialogHelper.showLoadingDialog(
                                    context,
                                    "",
                                    "CoAuthenticatorLoadingDialog",
                                    false,
                                    0.0f
                                )
                                // The id sent is the one captured when delete was tapped.
                                OverseaFacade.removePayerInfo(
                                    id, RealNameCallback(
                                        this@OverseaSelectRealNameDialog,
                                        id
                                    ).withoutToast()
                                )
                            }
                        }
                    )
                )
            }
            itemView
        }
        // A vertical list with a 0.5 dp divider between rows.
        binding.layContent.layoutManager = LinearLayoutManager(context)
        binding.layContent.addItemDecoration(
            LinearItemDecoration(
                ContextCompat.getColor(
                    binding.layContent.context,
                    2131099951
                ), ScreenUtils.dpToPx(0.5f), 0, false, true
            )
        )
        binding.layContent.adapter = adapter
        // The adapter is attached before loading, so the loaded results can fill it.
        loadPayers()
        // The text result goes to OverseaRealNameTextCallback, not to the list callback.
        OverseaFacade.getOverseaPayerText(
            listOf(borderKey),
            OverseaRealNameTextCallback(this)
        )
    }

    /**
     * Called from initView, onEvent and both retry paths; binding must already be inflated, or the
     * lateinit access throws.
     */
    fun loadPayers() {
        binding.placeHolder.showLoading(null)
        OverseaFacade.getOverseaPayerInfoList(
            0,
            RealNameListCallback(this)
        )
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Assigned here before initView uses it.
        binding = DialogOverseaSelectRealNameBinding.inflate(inflater, container, attachToParent)
        return binding
    }

    fun removePayer(id: Long?) {
        // An id that is not in the list changes nothing. If the removed payer was selected, the
        // first remaining one takes the selection: removing selected A from [A, B] leaves [B],
        // with B selected.
        payers.firstOrNull { it.id == id }?.let {
            payers.remove(it)
            if (payers.isEmpty()) {
                adapter.clearItems()
                // When the last payer is removed, the adapter is cleared and the empty state
                // replaces the list.
                showCustomEmptyView()
            } else {
                if (it.isSelected) {
                    payers.firstOrNull()?.isSelected = true
                }
                adapter.clearItems()
                adapter.setItems(payers)
            }
        }
    }

    /** The empty state: the same add-payer action as btnAdd. */
    fun showCustomEmptyView() {
        // The placeholder's empty layout is restyled through its child ids, and its button opens
        // the same add dialog.
        binding.placeHolder.showEmptyWith { val view = this
            view.requireViewById<ImageView>(R.id.emptyConvert)
                .setImageResource(2131558519)
            view.requireViewById<TextView>(R.id.emptyHint).apply {
                text = getStringRes(2131756187)
                setTextColor(ContextCompat.getColor(context, 2131099929))
            }
            view.requireViewById<TextView>(R.id.emptyBt).apply {
                text = getStringRes(2131756188)
                textSize = 16.0f
                setTextColor(ContextCompat.getColor(context, 2131100754))
                background = ContextCompat.getDrawable(
                    context,
                    2131230820
                )
                setDefaultClickListener {
                    showPayerInfoDialog()
                }
            }
        }
    }

    /** The error state: its button reloads the payer list. */
    fun showErrorView() {
        binding.placeHolder.showNetworkError {
            // Returning true follows the placeholder's retry contract after the reload starts.
            loadPayers()
            true
        }
    }

    fun showPayerInfoDialog() {
        val fragmentManager = requireActivity().supportFragmentManager
        // Edit-box fields come from payerTextModel when it has loaded; otherwise they are empty
        // strings.
        val model = OverseaPayerInfoModel(
            getStringRes(2131756232),
            payerTextModel?.realNameEditBoxModel?.subTitle ?: "",
            payerTextModel?.realNameEditBoxModel?.helpName ?: "",
            payerTextModel?.realNameEditBoxModel?.helpUrl ?: "",
            null,
            null,
            certificateSelectedKey,
            getStringRes(2131756445),
            getStringRes(2131756233),
            0
        )
        // The cashier-pay scene id travels in the bundle under "overseaScene", next to the model
        // under "KEY_DATA".
        val overseaScene = OverseaScene.CASHIER_PAY.sceneId
        OverseaPayerInfoDialog().apply {
            // Not cancelable, so the add dialog can only be closed through its own controls.
            isCancelable = false
            arguments = bundleOf("KEY_DATA" to model, "overseaScene" to overseaScene)
        }.show(fragmentManager, null)
    }

}
