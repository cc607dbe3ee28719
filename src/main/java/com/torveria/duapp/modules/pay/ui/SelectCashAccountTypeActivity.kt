/*
 * Lets the user choose a cash account type from two rows, clBankCard and clAliPay, each given a
 * listener built from this activity and 0. initData wires those rows and registers verifyLauncher,
 * whose results go to AccountTypeResultCallback. startVerifyActivity opens the verify screen
 * through that launcher with a scene extra. Lifecycle callbacks go through the weaver, as in
 * RecommendBankDetailActivity.
 */
package com.torveria.duapp.modules.pay.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.RouteBuilder
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.pay.databinding.ActivitySelectCashAccountTypeBinding

@Route(path = "/pay/SelectCashAccountTypeActivity")
class SelectCashAccountTypeActivity : BaseLeftBackActivity() {


    override fun initView2() {

    }

    /**
     * AndroidX requires registerForActivityResult before the activity is STARTED, and the
     * registration in initData has to meet that. Calling startVerifyActivity before registration
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var verifyLauncher: ActivityResultLauncher<Intent>

    private lateinit var binding: ActivitySelectCashAccountTypeBinding

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.clBankCard.setOnClickListener(PayClickListener(this, 0))
        binding.clAliPay.setOnClickListener(
            CashAccountTypeClickListener(this, 0)
        )
        verifyLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AccountTypeResultCallback(this)
        )

    }

    fun startVerifyActivity(scene: String?) {
        // Resolves the route path to its destination class, so the launcher gets an explicit
        // intent instead of a router navigation and the result comes back to verifyLauncher.
        val meta: RouteMeta = RouteBuilder.buildPostcard("/account/VerifyTransAndSmsActivity")
        val intent = Intent(this, meta.destination)

        // scene may be null; the extra is then stored as null.
        intent.putExtra("sceneType", scene)

        verifyLauncher.launch(intent)
    }


    /**
     * Inflates detached whatever attachToParent says and keeps the binding for initData.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?,attachToParent: Boolean): ViewBinding? {
        binding =
            ActivitySelectCashAccountTypeBinding.inflate(inflater, parent, false)
        return binding
    }

    // Lifecycle callbacks are routed through the weaver, which times the super calls.
    override fun onCreate(savedInstanceState: Bundle?) {
        SelectCashAccountTypeActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        SelectCashAccountTypeActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        SelectCashAccountTypeActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These are the only path from the weaver to the framework's super methods.
     */
    private fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    companion object {
        const val DEFAULT_TYPE = 0

        @JvmStatic
        fun invokeSuperOnCreate(activity: SelectCashAccountTypeActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun invokeSuperOnStart(activity: SelectCashAccountTypeActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun invokeSuperOnResume(activity: SelectCashAccountTypeActivity) {
            activity.superOnResume()
        }
    }
}
