/*
 * Screen that takes a mobile number and a verification code, asks the view model to send the code,
 * then to verify both, and closes with RESULT_OK once verification succeeds. Click listeners and a
 * text watcher set up in initData push input into RealNameByMobileViewModel. The observers set up
 * in initView2 pull state back out: the prefilled model, the send-button countdown, success and
 * error events. Every handler reads the lateinit binding, so createViewBinding must have run
 * before initData or initView2.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import app.display.KeyboardUtils
import com.torveria.duapp.common.dialog.DuCommonDialog
import com.torveria.duapp.common.extension.isNotEmpty
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRealNameByMobileBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsTopHitBinding
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.RealNameByMobileViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RealNameByMobileActivity: BaseLeftBackActivity() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // The inflated binding is stored in the field before it is returned. The attachToRoot
        // argument is ignored and false is always passed.
        binding = ActivityFsRealNameByMobileBinding.inflate(inflater, parent, false)
        return binding
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * viewModels() ties the view model to this activity, so it survives configuration changes.
     */
    private val viewModel: RealNameByMobileViewModel by viewModels()

    /**
     * Null field text becomes an empty string. No length check happens here, so the auth button
     * path sends whatever was typed.
     */
    private fun verifyRealName() {
        val mobile = binding.etMobile.text?.toString() ?: ""
        val code = binding.etCode.text?.toString() ?: ""
        viewModel.realNameVerify(mobile, code)
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume. The safe call makes this a no-op when no tracker is configured.
        FinancialStageKit.config.tracker?.trackEvent(null, "finance_app_pageview", "3421")
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // For example, a 4-character code with an 11-character mobile during CountDown
                // verifies at once. A 5-character code disables tvAuth, because the check is for
                // exactly 4 characters.
                val codeFill = s?.length == 4
                val mobileFill = binding.etMobile.text?.length == 11
                // Verify automatically once a full code is entered while the countdown is running
                if (codeFill && mobileFill && viewModel.codeState.value is RealNameByMobileViewModel.State.CountDown) {
                    verifyRealName()
                }
                binding.tvAuth.isEnabled = codeFill
            }
        })
        binding.tvCode.setOnClickListener(object : View.OnClickListener {
            // Each listener object keeps its own lastClickTime, so the send and auth buttons are
            // debounced independently of each other.
            private var lastClickTime = 0L
            override fun onClick(v: View?) {
                // Ignore repeated clicks within 500 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // Only the length is checked, not the content, before the code is requested.
                if (binding.etMobile.text?.length == 11) {
                    val mobile = binding.etMobile.text?.toString() ?: ""
                    viewModel.sendCode(mobile)
                    // Focus and keyboard move to the code field so the user can type the code
                    // right away.
                    binding.etCode.requestFocus()
                    KeyboardUtils.showKeyboard(binding.etCode, this@RealNameByMobileActivity)
                } else {
                    ToastUtils.showToast(getString(R.string.fs_you_need_input_mobile))
                }
            }

        })
        binding.tvAuth.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                verifyRealName()
            }
        })
    }


    override fun initView2() {
        viewModel.model.observe(this) {
            // Falls back to the tips string when the model or its desc is null.
            val desc = it?.desc ?: getString(R.string.fs_remote_auth_tips)
            binding.layoutUserTopHit.tvTopHit.text = desc
            // The mobile field is overwritten only when the model supplies a non-empty number,
            // which keeps user input otherwise.
            if (it?.mobile.isNotEmpty()) {
                binding.etMobile.setText(it?.mobile ?: "")
            }
        }
        // Collection lives in lifecycleScope, so the button keeps updating while the activity is
        // paused and stops only on destroy.
        viewModel.codeState
            .onEach {
                when (it) {
                    is RealNameByMobileViewModel.State.Idle -> {
                        binding.tvCode.text = getString(R.string.fs_get_verification_code)
                        // Clickability is restored here because CountDown turns it off, which
                        // blocks resending during the countdown.
                        binding.tvCode.isClickable = true
                        binding.tvCode.setTextColor(Color.parseColor("#14151A"))
                        binding.tvCode.textSize = 12f
                    }
                    is RealNameByMobileViewModel.State.CountDown -> {
                        binding.tvCode.text = it.remainingTime
                        binding.tvCode.isClickable = false
                        binding.tvCode.setTextColor(Color.parseColor("#AAAABB"))
                        binding.tvCode.textSize = 14f
                    }
                }
            }
            .launchIn(lifecycleScope)
        viewModel.successEvent.observe(this) {
            lifecycleScope.launch {
                // Waits 200 ms before returning the result. Because the work runs in
                // lifecycleScope, it is cancelled if the activity is destroyed first.
                delay(200)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        viewModel.errorDialogEvent.observe(this){
            if (it == null)  return@observe
            // Only entrance scene 30001 gets a dialog. Every other scene gets a toast instead.
            if (viewModel.entranceScene == 30001) {
                DuCommonDialog.Builder().let { b ->
                    b.title = getString(R.string.fs_auth_fail)
                    b.content = it.content ?: getString(R.string.fs_auth_too_much_try)
                    b.canAutoDismiss = true
                    // Server buttons are positional: index 0 names the negative button and index 1
                    // the positive one. A one-button list therefore labels the negative button and
                    // leaves the positive button with its default string.
                    val neg = it.buttons.orEmpty().getOrNull(0)
                    b.setNegativeStrOrDefault(neg?.name ?: getString(R.string.dean_cancel))
                    val pos = it.buttons.orEmpty().getOrNull(1)
                    val positiveStr = pos?.name ?: getString(R.string.fs_reauth_by_alipay)
                    val positiveListener = AuthErrorDialogListener(this)
                    b.positiveStr = positiveStr
                    b.positiveListener = positiveListener
                    b.build().showInActivity(this)
                }
            } else {
                // A null content shows an empty toast.
                ToastUtils.showToast(it.content ?: "")
            }
        }
    }

    /**
     * Reading this before createViewBinding assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFsRealNameByMobileBinding
}
