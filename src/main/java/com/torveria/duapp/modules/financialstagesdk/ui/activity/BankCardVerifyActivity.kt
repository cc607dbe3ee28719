/*
 * Shows a bank card verification form with four inputs (name, card number, certificate number and
 * mobile number) and fills them according to the scene type passed in the launching intent. In the
 * repay scene, initView copies a parcelled RepayApplyResult into the inputs. In the pay scene, it
 * asks FinancialStageFacade for re-authentication info and hands it a BankCardVerifyInfoCallback
 * that holds this activity. initView and initData both read binding, which only createViewBinding
 * assigns. onCreate, onStart and onResume go through BankCardVerifyActivity_boostWeave, which
 * calls back into the companion entry points to run the private super calls.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.applystatus.FinancialStageFacade
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.modules.financialstagesdk.BankCardVerifySceneType
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsBankCardVerifyBinding
import com.torveria.duapp.modules.financialstagesdk.model.BankCardVerifyModel
import com.torveria.duapp.modules.financialstagesdk.model.RepayApplyResult

public class BankCardVerifyActivity : BaseCoreActivity() {

    lateinit var binding: ActivityFsBankCardVerifyBinding
    @JvmField var verifyModel: BankCardVerifyModel? = null

    /**
     * Starts as the repay scene and is overwritten in initView from EXTRA_REPAY_SCENE_TYPE, which
     * also falls back to repay when the extra is absent.
     */
    var sceneType = BankCardVerifySceneType.SCENE_TYPE_REPAY.sceneType
    @JvmField var fundChannelCode: String? = null
    @JvmField var cardId: String? = null

    companion object {
        const val DEFAULT_SCENE = 0

        // Entry points used by the woven lifecycle methods to reach the super implementations
        @JvmStatic
        fun callSuperOnCreate(activity: BankCardVerifyActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun callSuperOnStart(activity: BankCardVerifyActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: BankCardVerifyActivity) {
            activity.superOnResume()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Stores the inflated binding in the lateinit field before returning it, so later binding
        // reads do not throw UninitializedPropertyAccessException.
        return ActivityFsBankCardVerifyBinding.inflate(inflater, parent, false).let { binding = it;it }
    }

    /**
     * Retrying reruns initView, which re-reads every extra and, in the pay scene, issues the
     * reAuthenticationInfo request again.
     */
    override fun onRetry() {
        initView()
    }

    override fun initView() {
        // Without an intent, sceneType, fundChannelCode and cardId keep their current values and
        // the inputs stay untouched.
        if (intent == null) return
        sceneType =
            intent.getIntExtra(
                "EXTRA_REPAY_SCENE_TYPE",
                BankCardVerifySceneType.SCENE_TYPE_REPAY.sceneType
            )
        fundChannelCode = intent.getStringExtra("fundChannelCode")
        // A scene value that is neither repay nor pay matches no branch and leaves the form empty.
        if (sceneType == BankCardVerifySceneType.SCENE_TYPE_REPAY.sceneType) {
            cardId = intent.getStringExtra("REPAY_APPLY_CARD_ID")
            val repayApplyResult =
                intent.getParcelableExtra<RepayApplyResult>("REPAY_APPLY_INFO")
            if (repayApplyResult != null) {
                // Null fields become empty strings because setContent is given a non-null value
                // here.
                binding.nameInput.setContent(repayApplyResult.name ?: "")
                binding.cardNoInput.setContent(repayApplyResult.cardNo ?: "")
                binding.certNoInput.setContent(repayApplyResult.certNo ?: "")
                binding.mobileInput.setContent(repayApplyResult.mobileNo ?: "")
            }
        } else if (sceneType == BankCardVerifySceneType.SCENE_TYPE_PAY.sceneType) {
            val payLogNum = intent.getStringExtra("EXTRA_REPAY_PAY_LOG_NUM")
            // A missing pay log number is sent as an empty string, while fundChannelCode is passed
            // as read and may be null.
            FinancialStageFacade
                .reAuthenticationInfo(payLogNum ?: "", fundChannelCode, BankCardVerifyInfoCallback(this))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.apply {
            // 关闭返回
            toolbar?.setNavigationOnClickListener {
                finish()
            }

            contentLayout.setOnClickListener {
            }
        }
        // Restricts card number and mobile entry to the number input class; name and certificate
        // number keep their default input type.
        binding.cardNoInput.setInputType(InputType.TYPE_CLASS_NUMBER)
        binding.mobileInput.setInputType(InputType.TYPE_CLASS_NUMBER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires super.onCreate to run, and here it runs only inside the weaver method,
        // so this delegation must stay.
        BankCardVerifyActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        BankCardVerifyActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        BankCardVerifyActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Private, so the weaver can reach these super calls only through the companion callSuper*
     * functions.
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
}
