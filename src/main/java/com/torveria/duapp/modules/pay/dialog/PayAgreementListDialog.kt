/*
 * Bottom dialog that lists the agreements passed in through its arguments and notifies the caller
 * when the user taps agree. initView reads the list, registers an item view for AgreementModel on
 * the adapter, then hands the list to the recycler. setupWindow pins the window to the bottom at
 * full width. onAgreeCallback must be set before the tap to have any effect.
 */
package com.torveria.duapp.modules.pay.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.model.pay.AgreementModel
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.DialogPayAgreementListBinding
import com.torveria.duapp.modules.pay.view.PayAgreementItemView
import app.display.ScreenUtils

/**
 * 协议列表
 */
class PayAgreementListDialog : BaseDialogFragment() {

    lateinit var binding: DialogPayAgreementListBinding
    private var agreementList: ArrayList<AgreementModel>? = null
    private val adapter: NormalModuleAdapter = NormalModuleAdapter(false, 0)
    var onAgreeCallback: (() -> Unit)? = null

    override fun getThemeStyle(): Int {
        return R.style.SizeBottomDialog
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Boolean
    ): ViewBinding {
        binding = DialogPayAgreementListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView(view: View?) {
        // The list stays null when the arguments or this key are missing.
        agreementList = arguments?.getParcelableArrayList("key_agreement_list")
        context?.let {
            // one item view per agreement
            adapter.delegate.registerView(
                AgreementModel::class.java, 1, null, -1, true, null, null, null, null
            ) { _: ViewGroup -> PayAgreementItemView(it) }
        }
        binding.recyclerView.adapter = adapter
        // Without a list this returns before the close and agree listeners are set, so both
        // buttons do nothing.
        val list = agreementList ?: return
        adapter.items = list
        binding.imgClose.setDefaultClickListener { dismiss() }
        binding.tvAgree.setDefaultClickListener {
            // The dialog is dismissed first, and the callback runs afterwards.
            dismiss()
            onAgreeCallback?.invoke()
        }
    }

    override fun setupWindow() {
        super.setupWindow()
        dialog?.window?.let { window ->
            val lp = window.attributes
            // With no attached activity, the window attributes stay unchanged.
            activity?.let {
                // For example, a 2000 px screen gives a 1600 px dialog.
                lp.height = (ScreenUtils.getScreenHeight(it) * 0.8).toInt()
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.gravity = Gravity.BOTTOM
                window.attributes = lp
            }
        }
    }
}
