/*
 * Shows a phone-number input screen. initData reads ocrId from the launching intent, focuses the
 * phone field and asks the input method to show the keyboard. It then attaches a text watcher and
 * a next-button listener, both built with this activity so they can reach binding and ocrId.
 * onResume reports a page-view event each time the screen comes back to the foreground.
 * createViewBinding must run before initData, because binding is lateinit.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsAuthChangeAccountMobileBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsTopHitBinding
import app.resource.ResourceStrings

public class AuthChangeAccountMobileActivity : BaseCoreActivity() {

    lateinit var binding: ActivityFsAuthChangeAccountMobileBinding

    @JvmField
    var ocrId: String? = null

    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        return ActivityFsAuthChangeAccountMobileBinding.inflate(inflater, group, false).also { binding = it }
    }

    override fun onResume() {
        super.onResume()
        // When sdkTask is null, no event is sent. Otherwise the lambda adds finance_source "201"
        // to the event map.
        FinancialStageKit.config.sdkTask
            ?.trackDefault({ map -> map["finance_source"] = "201" }, "finance_app_pageview", "914")
    }

    override fun initView() {
    }

    override fun initData(bundle: Bundle?) {
        // ocrId stays null when the intent lacks the extra.
        this.ocrId = getIntent().getStringExtra("ocrId")

        val etContent = binding.duInputViewPhone.etContent

        // Focus is requested before showSoftInput, which acts on the focused view.
        etContent.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(etContent, 0)
        binding.duInputViewPhone.setInputType(3)
        binding.duInputViewPhone.etContent.addTextChangedListener(AuthChangeAccountTextWatcher(this))

        binding.layoutFsTopHit.tvTopHit.text = ResourceStrings.getString(2131755434)

        // next step
        binding.tvNext.setOnClickListener(AuthChangeMobileClickListener(this))
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
