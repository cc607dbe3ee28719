/*
 * Dialog fragment inflated from DialogChargeCoinBinding whose window is pinned to the bottom and
 * stretched to full width. Its onCreate, onCreateView, onViewCreated, onStart and onResume all go
 * through DeCoinChargeDialogBoostWeave. The weave times each step and calls back into private
 * super* bridges via the companion. The companion's onCreate bridge also applies the dialog style
 * right after super.onCreate.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.modules.pay.R
import pay.view.GiftRechargeAdapter

class DeCoinChargeDialog : BaseDialogFragment() {
    // Always ends in a NullPointerException.
    override fun initView(v: View?) {
        throw NullPointerException()
    }

    /**
     * Ignores attachToParent and always inflates unattached, leaving attachment to the caller.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding? {
        return com.torveria.duapp.modules.pay.databinding.DialogChargeCoinBinding.inflate(inflater, container, false)
    }
    override fun setupWindow() {
        super.setupWindow()
        // With no dialog or no window yet, there is nothing to adjust, so it returns unchanged.
        val window = dialog?.window ?: return
        val params = window.attributes
        // Bottom gravity, full width, content height. Assigning attributes back is what makes the
        // window apply the edited params.
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    private val adapter = GiftRechargeAdapter().also {
        it.index = -1
    }

    /**
     * Each override hands control to the weave object. The framework still requires the matching
     * super call, which runs through the companion bridges.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DeCoinChargeDialogBoostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    /**
     * Returns the weave's result, which is the super view passed through unchanged.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DeCoinChargeDialogBoostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        DeCoinChargeDialogBoostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        DeCoinChargeDialogBoostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DeCoinChargeDialogBoostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * Private bridges let the companion run the super implementations from outside the override
     * chain.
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

    companion object {
        // Entry points for the timing wrappers, which run the original lifecycle calls between their timestamps.
        @JvmStatic
        fun callSuperOnCreate(dialog: DeCoinChargeDialog, savedInstanceState: Bundle?) {
            dialog.superOnCreate(savedInstanceState)
            // This takes effect because DialogFragment reads style and theme when it builds its
            // dialog, after onCreate. Calling setStyle once the dialog exists would not change it.
            dialog.setStyle(1, R.style.DuDialog_Bottom)
        }

        @JvmStatic
        fun callSuperOnStart(dialog: DeCoinChargeDialog) {
            dialog.superOnStart()
        }

        @JvmStatic
        fun callSuperOnCreateView(
            dialog: DeCoinChargeDialog,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return dialog.superOnCreateView(inflater, container, savedInstanceState)
        }

        @JvmStatic
        fun callSuperOnResume(dialog: DeCoinChargeDialog) {
            dialog.superOnResume()
        }

        @JvmStatic
        fun callSuperOnViewCreated(dialog: DeCoinChargeDialog, view: View, savedInstanceState: Bundle?) {
            dialog.superOnViewCreated(view, savedInstanceState)
        }
    }
}
