/*
 * Shows a bottom dialog that asks the seller to confirm a changed receiving address. It is built
 * from two fragment arguments: a JSON tip string and a parcelable new address. createCustomContent
 * inflates the binding, and setupContent then fills the titles, the subtitle and fee notice from
 * the parsed tip, and the address widget. Confirming and finishing the address chooser both end in
 * dismissCallback, which the host sets. Each lifecycle override hands control to
 * ProcessModifySellerAddressDialog_boostWeave, which calls back through the companion bridges into
 * private methods that run the Fragment super implementations.
 */
package com.torveria.duapp.modules.depositv2.module.outwarehouse.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.deposit.databinding.DialogProcessModifySellerAddressBinding
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.SellerAddressModifyTipModel
import com.torveria.duapp.modules.depositv2.module.outwarehouse.view.OrderAddressWidgetModel
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.model.UsersAddressModel

class ProcessModifySellerAddressDialog : AsBaseBottomDialog() {

    /**
     * Both arguments are read lazily on first access, so they must be set before setupContent
     * runs; a missing key yields null.
     */
    private val addressTip by lazy { arguments?.getString("addressTip") }
    private val newAddress by lazy { arguments?.getParcelable<UsersAddressModel>("newAddress") }
    private val dismissOnOutsideTouch = true

    /**
     * Assigned only in createCustomContent. Reading it earlier throws
     * UninitializedPropertyAccessException, so setupContent depends on content having been created
     * first.
     */
    lateinit var binding: DialogProcessModifySellerAddressBinding

    override fun isMergeCancelDialog() = dismissOnOutsideTouch

    /**
     * Set by the host; while it is null, confirming and the chooser's completion do nothing.
     */
    var dismissCallback: ((AsBaseBottomDialog) -> Unit)? = null
    override fun onConfirmClick() {
        dismissCallback?.invoke(this)
    }

    override fun createCustomContent(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding? {
        // attachToParent is true, so the root is added to parent here; the same binding is then
        // returned to the base dialog.
        binding = DialogProcessModifySellerAddressBinding.inflate(inflater, parent, true)
        return binding
    }

    /**
     * Wraps the chooser launch as a Function0 that holds the dialog. invoke needs the dialog
     * attached to an activity, because requireActivity throws IllegalStateException otherwise.
     */
    private class SellerAddressSelectRunnable(val dialog: ProcessModifySellerAddressDialog) : Function0<Unit> {
        override fun invoke() {
            val output = Runnable {
                // The completion may run after the dialog is gone; when the Dialog object is null
                // it returns without calling back.
                if (dialog.dialog == null) {
                    return@Runnable
                }
                val dismissCallback = dialog.dismissCallback
                if (dismissCallback != null) {
                    dismissCallback.invoke(dialog)
                }
            }
            BusinessHelper.sellerChooseAddress(
                this.dialog.requireActivity(), output
            )
        }
    }

    override fun setupContent() {
        setTitleText("修改收货信息")
        setPositiveButtonText("确认修改")
        setNegativeButtonText("选择其他地址")

        // tipModel is nullable, and each use below handles null: the subtitle gets null, the tip
        // row is hidden and the notice is empty.
        val tipModel = GsonHelper.fromJson(addressTip, SellerAddressModifyTipModel::class.java, "GsonHelper_fromJson")
        titleBar?.setSubTitleText(tipModel?.sellerAddressTipText)
        val feeTextIsEmpty = tipModel?.sellerAddressFeeTipText.isNullOrEmpty()
        // The tip row is visible only when the fee tip text is non-empty.
        binding.llTips.isVisible = !feeTextIsEmpty
        binding.tvNotice.text = tipModel?.sellerAddressFeeTipText ?: ""
        val selectAddress = SellerAddressSelectRunnable(this)
        // Tapping the notice starts seller address selection rather than confirming the shown
        // address.
        binding.tvNotice.setOnClickListener { selectAddress.invoke() }

        // Without a newAddress argument, the address view keeps its inflated state.
        newAddress?.let { model ->
            val viewModel = OrderAddressWidgetModel(address = model, paddingVertical = ScreenUtils.dpToPx(16), paddingHorizontal = ScreenUtils.dpToPx(10))
            binding.addressView.update(viewModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle call runs as a chain, for example weave function, then callOnCreate, then
        // superOnCreate, then super.onCreate. The same chain exists for onCreateView,
        // onViewCreated, onStart and onResume.
        ProcessModifySellerAddressDialog_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ProcessModifySellerAddressDialog_boostWeave.FragmentMethodWeaver_onCreateView(
            this,
            inflater,
            container,
            savedInstanceState,
        )
    }

    override fun onResume() {
        ProcessModifySellerAddressDialog_boostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        ProcessModifySellerAddressDialog_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ProcessModifySellerAddressDialog_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * Super calls are only possible inside the class, so these private wrappers plus the companion
     * bridges below are how outside code reaches them.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        const val DEFAULT_MODE = 0

        // Bridges used by the woven lifecycle hooks to reach the super implementations
        @JvmStatic
        fun callOnCreate(dialog: ProcessModifySellerAddressDialog, savedInstanceState: Bundle?) {
            dialog.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun callOnStart(dialog: ProcessModifySellerAddressDialog) {
            dialog.superOnStart()
        }

        @JvmStatic
        fun callOnCreateView(
            dialog: ProcessModifySellerAddressDialog,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return dialog.superOnCreateView(inflater, container, savedInstanceState)
        }

        @JvmStatic
        fun callOnResume(dialog: ProcessModifySellerAddressDialog) {
            dialog.superOnResume()
        }

        @JvmStatic
        fun callOnViewCreated(dialog: ProcessModifySellerAddressDialog, view: View, savedInstanceState: Bundle?) {
            dialog.superOnViewCreated(view, savedInstanceState)
        }
    }
}
