/*
 * Runs a two-step numeric password entry for resetting the withdraw password. The first grid
 * rejects a password made of one repeated character with a toast. Any other password is stored in
 * firstPassword, and containerSwitcher slides to the confirm grid. The confirm grid stores
 * secondPassword and enables completeText according to its length, and a click on completeText
 * goes to AccountActionClickListener. Pressing back on the confirm page returns to the first page
 * instead of closing. onCreate, onStart and onResume pass through the BoostWeaver, which times the
 * real super calls reached through the companion dispatch methods.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsUpdateWithdrawPwdBinding
import com.torveria.duapp.modules.financialstagesdk.ui.view.gridpasswordview.FsGridPasswordView
import kotlin.jvm.JvmField

@Route(path = "/account/ResetWithdrawPwdActivity")
class ResetWithdrawPwdActivity : BaseLeftBackActivity() {
    /**
     * Assigned in createViewBinding, and every other method reads it, so it must be inflated
     * before initView2, initData or any listener runs.
     */
    lateinit var binding: ActivityFsUpdateWithdrawPwdBinding
    /**
     * Filled from the extra of the same name by the ARouter Autowired injector; the defaults ""
     * and 1 stay when an extra is absent.
     */
    @Autowired
    @JvmField
    var bankCardVerifyNo: String? = ""

    @Autowired
    @JvmField
    var bizTypeId = 1

    /**
     * Set when the first grid completes with a password that is not all the same character;
     * resetPasswordInput sets both this and secondPassword back to "".
     */
    var firstPassword: String? = null
    var secondPassword: String? = null

    /**
     * Returns from the confirm page to the first page. The first grid was already cleared on the
     * way forward, so both grids end up empty.
     */
    fun resetPasswordInput() {
        // switch back to the first password step with the reverse slide animations
        binding.containerSwitcher.setInAnimation(this, 2130772045)
        binding.containerSwitcher.setOutAnimation(this, 2130772049)
        binding.pwdConfirmLayout.clearPassword()
        // This must be turned off here, because the confirm grid's change listener only turns it
        // off again for a non-empty input shorter than 6.
        binding.completeText.isEnabled = false
        firstPassword = ""
        secondPassword = ""
        binding.containerSwitcher.showPrevious()
    }

    override fun onBackPressed() {
        // Child 0 is the first-password page, so back leaves the screen only from there; on the
        // confirm page it resets the entry instead.
        if (binding.containerSwitcher.displayedChild == 0) {
            super.onBackPressed()
        } else {
            resetPasswordInput()
        }
    }

    override fun initView2() {
        binding.pwdLayout.setOnPasswordChangedListener(object :
            FsGridPasswordView.PasswordInputListener {
            override fun onPasswordComplete(password: String) {
                // For example, "111111" keeps allSame true and is rejected, while "112111" breaks
                // at index 2 and is accepted. Input of length 0 or 1 skips the loop and is
                // rejected as well.
                var allSame = true
                if (password.length >= 2) {
                    val c = password[0]
                    for (i in 1 until password.length) {
                        if (password[i] != c) {
                            allSame = false
                            break
                        }
                    }
                }
                if (allSame) {
                    ToastUtils.showToast("请不要使用相同的数字")
                    binding.pwdLayout.clearPassword()
                } else {
                    firstPassword = password
                    // The order here matters: set the forward animations, clear the first grid so
                    // it comes back empty, then show the confirm page and focus its grid with the
                    // keyboard forced visible.
                    binding.containerSwitcher.setInAnimation(this@ResetWithdrawPwdActivity, 2130772048)
                    binding.containerSwitcher.setOutAnimation(this@ResetWithdrawPwdActivity, 2130772046)
                    binding.pwdLayout.clearPassword()
                    binding.containerSwitcher.showNext()
                    binding.pwdConfirmLayout.requestInputFocus()
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }

            override fun onPasswordChanged() {

            }
        })
        binding.pwdConfirmLayout.setOnPasswordChangedListener(object :
            FsGridPasswordView.PasswordInputListener {
            override fun onPasswordComplete(password: String) {
                // Completion stores the confirmed value and enables completeText; the two
                // passwords are not compared in this listener.
                secondPassword = password
                binding.completeText.isEnabled = true
            }

            override fun onPasswordChanged() {
                // For example, deleting from 6 digits to 5 disables completeText, and reaching 6
                // enables it. Empty input or more than 6 characters leaves the current state as it
                // is.
                val passWord = binding.pwdConfirmLayout.passWord
                if (!TextUtils.isEmpty(passWord) && (passWord?.length ?: 0) < 6) {
                    binding.completeText.isEnabled = false
                } else if (!TextUtils.isEmpty(passWord) && (passWord?.length ?: 0) == 6) {
                    binding.completeText.isEnabled = true
                }
            }
        })
        // The first grid gets focus at start, and the soft keyboard is kept visible for it.
        binding.pwdLayout.requestInputFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // completeText is also enabled from the confirm grid's listeners; its click handling lives
        // in AccountActionClickListener, which receives this activity and the code 0.
        binding.completeText.setOnClickListener(AccountActionClickListener(this, 0))
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        binding = ActivityFsUpdateWithdrawPwdBinding.inflate(inflater, parent)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Do not replace this with super.onCreate. The weaver reaches super.onCreate through
        // dispatchOnCreate and superOnCreate, and skipping the weaver would skip super.onCreate,
        // which Android requires.
        ResetWithdrawPwdActivityBoostWeaver.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        ResetWithdrawPwdActivityBoostWeaver.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        ResetWithdrawPwdActivityBoostWeaver.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These private wrappers give the companion dispatch methods, and so the weaver, a way to run
     * the superclass lifecycle code.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    companion object {
        // entry points used by the timing weaver to run the original lifecycle calls
        @JvmStatic
        fun dispatchOnCreate(activity: ResetWithdrawPwdActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun dispatchOnStart(activity: ResetWithdrawPwdActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun dispatchOnResume(activity: ResetWithdrawPwdActivity) {
            activity.superOnResume()
        }
    }
}
