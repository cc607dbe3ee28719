package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBinding
import app.applystatus.FinancialStageFacade
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsChangeAccountMobileBinding

/**
 * 更换手机号: opened from the settings page after the face check, with its "certifyId". The new
 * number goes to preChangeMobile (PreChangeMobileCallback opens the code dialog, whose
 * ChangeMobileVerCodeListener confirms it); RESULT_OK goes back once it is confirmed.
 */
class ChangeAccountMobileActivity : BaseCoreActivity() {

    lateinit var binding: ActivityFsChangeAccountMobileBinding

    /** The face check's certifyId, sent with each pre-change request. */
    @JvmField
    var preChangeParam: String? = null

    /** The number as typed, spaces left out. */
    val mobile: String
        get() = binding.phoneInput.text.toString().replace(" ", "")

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        binding = ActivityFsChangeAccountMobileBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initData(savedInstanceState: Bundle?) {
        preChangeParam = intent.getStringExtra("certifyId")
    }

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.phoneInput.onFocusChangeListener = ChangeMobileFocusListener(this)
        binding.phoneInput.doAfterTextChanged { updateNextState() }
        binding.clearIcon.setOnClickListener { binding.phoneInput.setText("") }
        binding.tvNext.setOnClickListener {
            FinancialStageFacade.preChangeMobile(mobile, preChangeParam, PreChangeMobileCallback(this))
        }
        updateNextState()
    }

    /** The clear icon shows while there is text; next is enabled for a full 11-digit number. */
    fun updateNextState() {
        val hasText = mobile.isNotEmpty()
        binding.clearIcon.visibility = if (hasText && binding.phoneInput.hasFocus()) android.view.View.VISIBLE else android.view.View.INVISIBLE
        val complete = mobile.length == 11
        binding.tvNext.isEnabled = complete
        binding.tvNext.alpha = if (complete) 1f else 0.4f
    }
}
