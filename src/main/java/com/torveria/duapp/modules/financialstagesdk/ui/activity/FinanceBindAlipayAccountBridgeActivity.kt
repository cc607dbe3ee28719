/*
 * Runs a bridge activity with no view setup. It starts card-center signing when its data is
 * initialised, then activates the account on a later resume. initData turns a non-empty
 * marketingInfo into a FinanceBindAlipayAccountFeatureModel, serialises it with GsonHelper, and
 * hands it to fetchCardCenterSign with a callback holding this activity. signStatus starts at
 * INIT, and this class only ever moves it from BINDING to ACTIVE_AFTER_SIGN, inside handleResume.
 * onCreate, onStart and onResume go through the weave object, which times the companion bodies
 * that call back into the private super wrappers.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import app.applystatus.RepaySignFacade
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.model.FinanceBindAlipayAccountFeatureModel
import kotlin.jvm.JvmField

/**
 * @Description 签约并激活 占位 用于回调
 */
@Route(path = "/financial_stage/FinanceBindAlipayAccountBridgeActivity")
class FinanceBindAlipayAccountBridgeActivity : BaseCoreActivity() {

    companion object {
        const val DEFAULT_VALUE = 0

        // Lifecycle bodies, run through the weaver hook so their duration is recorded.
        @JvmStatic
        fun callOnCreate(activity: FinanceBindAlipayAccountBridgeActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun handleResume(activity: FinanceBindAlipayAccountBridgeActivity) {
            activity.superOnResume()
            // The status changes before the call, so a later resume sees ACTIVE_AFTER_SIGN and
            // does not activate a second time.
            if (activity.signStatus == SignStatus.BINDING) {
                activity.signStatus = SignStatus.ACTIVE_AFTER_SIGN
                //激活 使用来激活
                RepaySignFacade
                    .activateAccountAfterSign(
                        callback = ActivateAccountAfterSignCallback(activity = activity)
                    )
            }
        }

        @JvmStatic
        fun callOnStart(activity: FinanceBindAlipayAccountBridgeActivity) {
            activity.superOnStart()
        }
    }

    var signStatus = SignStatus.INIT

    @Autowired(name = "marketingInfo")
    @JvmField
    var marketingInfo: String? =null

    override fun getLayoutRes(): Int {
        return 2131492967
    }

    override fun initView() {}

    override fun initData(savedInstanceState: Bundle?) {
        var bean: FinanceBindAlipayAccountFeatureModel? = null
        // A null or empty marketingInfo leaves bean null, so feature is passed as null rather than
        // as JSON.
        if (!marketingInfo.isNullOrEmpty()) {
            bean = FinanceBindAlipayAccountFeatureModel(marketingInfo)
        }
        RepaySignFacade.fetchCardCenterSign(
            feature = bean?.let { GsonHelper.toJson(it) },
            callback = FetchCardCenterSignCallback(this, this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        FinanceBindAlipayAccountBridgeActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        FinanceBindAlipayAccountBridgeActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        FinanceBindAlipayAccountBridgeActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These wrappers let the companion functions reach the superclass lifecycle methods, which
     * they cannot call through super themselves.
     */
    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

}
