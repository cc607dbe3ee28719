/*
 * Shows an installment repayment breakdown as a bottom sheet, filled from an EPAIRateModel and an
 * optional height passed in the fragment arguments. initView writes the model's totals and yearly
 * rate into the bound views, and setupWindow pins the window to the bottom at full width with
 * either the given height or a share of the screen height. Each lifecycle override hands control
 * to the matching Weaver static method, which calls back through a companion invoke method into a
 * private super bridge that runs the base class callback.
 */
package com.torveria.duapp.modules.pay.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.model.pay.EPAIRateModel
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.DialogCashierInstallmentConfirmRepayDetailBottomBinding

class CashierInstallmentConfirmRepayDetailBottomDialog : BaseDialogFragment() {
    companion object {
        /**
         * Sentinel for "no height given"; Bundle.getInt returns 0 for a missing key, so an absent
         * "height" argument also selects the screen-based fallback in setupWindow.
         */
        const val NO_HEIGHT = 0

        // Entry points used by the weaver to run the original lifecycle implementations.
        @JvmStatic
        fun invokeOnCreate(dialog: CashierInstallmentConfirmRepayDetailBottomDialog, savedInstanceState: Bundle?) {
            // The companion can call this private bridge because a companion object shares its
            // class's private access.
            dialog.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun invokeOnStart(dialog: CashierInstallmentConfirmRepayDetailBottomDialog) {
            dialog.superOnStart()
        }

        @JvmStatic
        fun invokeOnCreateView(
            dialog: CashierInstallmentConfirmRepayDetailBottomDialog,
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View? {
            return dialog.superOnCreateView(inflater, container, savedInstanceState)
        }

        @JvmStatic
        fun invokeOnResume(dialog: CashierInstallmentConfirmRepayDetailBottomDialog) {
            dialog.superOnResume()
        }

        @JvmStatic
        fun invokeOnViewCreated(
            dialog: CashierInstallmentConfirmRepayDetailBottomDialog,
            view: View, savedInstanceState: Bundle?
        ) {
            dialog.superOnViewCreated(view, savedInstanceState)
        }
    }

    /**
     * Null until onCreateViewBinding runs; initView dereferences it with !!, so initView must only
     * run after the binding is inflated.
     */
    private var binding: DialogCashierInstallmentConfirmRepayDetailBottomBinding? = null

    override fun getThemeStyle() = R.style.PayRightInOutDialog

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        binding = DialogCashierInstallmentConfirmRepayDetailBottomBinding.inflate(inflater, container, false)
        // The same instance is stored in binding and returned, so initView writes into the views
        // the base class attaches.
        return binding!!
    }

    /**
     * Written by initView and read by setupWindow; if setupWindow runs first it still sees 0 and
     * falls back to the screen-based height.
     */
    private var height: Int = 0

    override fun initView(view: View?) {
        // A missing model leaves each field with only its fixed symbol, e.g. "¥" or "%", because
        // every property falls back to an empty string.
        val model = arguments?.getParcelable<EPAIRateModel>("model")
        height = arguments?.getInt("height") ?: 0
        binding!!.tvRealPayAmount.setPriceWithSizes(22, 32, model?.totalRepayFee ?: "")
        binding!!.tvBase.text = "¥${model?.totalBaseFee ?: ""}"
        binding!!.tvFee.text = "¥${model?.totalServiceFee ?: ""}"
        binding!!.tvRate.text = "${model?.yearRatio ?: ""}%"
        // Closing goes through dismiss(), so no result is passed back to the caller.
        binding!!.tvClose.setDefaultClickListener { dismiss() }
    }

    override fun setupWindow() {
        super.setupWindow()
        // Without an attached activity the window keeps whatever super.setupWindow set.
        val activity = activity ?: return
        // Example: no height argument on a 2000 px screen gives (2000 * 0.44F).toInt() = 880 px; a
        // height argument of 600 is used as is.
        val h = if (height != NO_HEIGHT) {
            height
        } else (ScreenUtils.getScreenHeight(activity) * 0.44F).toInt()
        val d = dialog
        if (d != null) {
            val window = d.window
            // A missing dialog or window skips sizing silently.
            if (window != null) {
                val attributes: WindowManager.LayoutParams = window.attributes
                attributes.gravity = Gravity.BOTTOM
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                attributes.height = h
                // The modified attributes are assigned back to the window, which applies gravity,
                // width and height together.
                window.attributes = attributes
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Weaver measures this call, and the base onCreate runs inside it through
        // invokeOnCreate and superOnCreate.
        CashierInstallmentConfirmRepayDetailBottomDialogWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view built by the base class is passed back out unchanged through the Weaver.
        return CashierInstallmentConfirmRepayDetailBottomDialogWeaver.FragmentMethodWeaver_onCreateView(
            this, inflater, container, savedInstanceState
        )
    }

    override fun onResume() {
        CashierInstallmentConfirmRepayDetailBottomDialogWeaver.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        CashierInstallmentConfirmRepayDetailBottomDialogWeaver.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CashierInstallmentConfirmRepayDetailBottomDialogWeaver.FragmentMethodWeaver_onViewCreated(
            this, view, savedInstanceState
        )
    }

    /**
     * These private bridges are the only path from the Weaver to the base class callbacks;
     * skipping one would leave the base lifecycle step unrun.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
