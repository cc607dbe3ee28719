/*
 * Lets the user pick a real-name verification method and hands the outcome back to the caller.
 * initView2 asks MallAccountFacade for the risk-verify policies of the current user and
 * verifyToken, and initData installs a MaVerifyWayAdapter whose item clicks start the live-face,
 * bank-card or SMS-and-ID-card flow. The activity finishes with RESULT_OK in two cases: the
 * request-10000 result comes back OK, or a BindBankCardAuthEvent carries a bank-card verify
 * number, which is returned as "token" together with the bank-card policy name. onCreate, onStart
 * and onResume go out to SelectRealNameVerifyWayV2ActivityBoostWeave and come back through the
 * companion helpers to super.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.account2.MallAccountFacade
import app.router.RouterHelper
import app.router.ServiceLocator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.bean.RealNameAuth
import com.torveria.duapp.common.event.BindBankCardAuthEvent
import com.torveria.duapp.common.event.SCEvent
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.fenriria.Fenriria
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants.RealNameType
import com.torveria.duapp.modules.du_mall_account.adapter.MaVerifyWayAdapter
import com.torveria.duapp.modules.du_mall_account.databinding.ActivitySelectRealNameVerifyWayV2Binding

@Route(path = "/account/SelectRealNameVerifyWayV2Activity")
class SelectRealNameVerifyWayV2Activity : BaseLeftBackActivity() {

    /**
     * Filled from the "verifyToken" intent extra by the ARouter injector and passed unchanged to
     * getRiskVerifyPolicyV2, including when it is null.
     */
    @JvmField
    @Autowired
    var verifyToken: String? = null
    @JvmField var verifyWayAdapter: MaVerifyWayAdapter? = null
    /**
     * Assigned in initData after the adapter is built, which works because the click lambda reads
     * it only when an item is tapped. AndroidX requires registerForActivityResult to run before
     * the activity reaches STARTED.
     */
    private lateinit var realNameLauncher: ActivityResultLauncher<Intent>

    private lateinit var binding: ActivitySelectRealNameVerifyWayV2Binding
    /**
     * Starts as an empty string and is not assigned in this class. It is only forwarded to the
     * bank-card and SMS-and-ID-card flows.
     */
    @JvmField var sceneType: String? = ""

    /**
     * A retry requests the verification policies again and repeats the preload.
     */
    override fun onRetry() {
        initView2()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10000 is handled here. A result other than RESULT_OK leaves the screen
        // open so the user can choose another way, and an OK result passes the returned data
        // intent back to the caller unchanged.
        if (requestCode == 10000) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data)
                ActivityAop.onPreFinish(
                    this,
                    "com.torveria.duapp.modules.du_mall_account.ui.SelectRealNameVerifyWayV2Activity",
                    "onActivityResult"
                )
                finish()
            }
        }
    }

    override fun onEvent(event: SCEvent) {
        super.onEvent(event)
        if (event is BindBankCardAuthEvent) {
            // An event without a verify number is ignored and the screen stays open.
            val bankCardVerifyNo = event.bankCardVerifyNo ?: return
            val intent = Intent()
            intent.putExtra("token", bankCardVerifyNo)
            intent.putExtra("policyName", RealNameType.BankCard.policyName)
            setResult(Activity.RESULT_OK, intent)
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.modules.du_mall_account.ui.SelectRealNameVerifyWayV2Activity",
                "onEvent"
            )
            finish()
        }
    }

    override fun initView2() {
        val userId = ServiceLocator.getAccountService().userId
        // The policy response is delivered to a RealNameVerifyPolicyCallback that holds a
        // reference to this activity.
        MallAccountFacade.getRiskVerifyPolicyV2(userId, verifyToken, RealNameVerifyPolicyCallback(this))
        Fenriria.preLoad(
            "4ef8d8f79443f54450cb373c0234bbb1",
            "797ea4e1342f6f3ceaae20019e2b0b62",
            "51729d0a1ca293b5e62ad6982e8e1856",
            "bf44eeba6638a1e695e2208c0b7dc09d",
            "846cd0bd220d1846595713281202613f",
            "430240fc469a37acdd42ad8e6b836905"
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        verifyWayAdapter = MaVerifyWayAdapter().apply {
            // The branch is chosen by the tapped item's policyName, and a name matching none of
            // the three branches does nothing. For example, a LIVE item builds the live real-name
            // intent with "1310" and launches it through realNameLauncher.
            itemClickListener = { _, _, item ->
                when (item.policyName) {
                    RealNameType.LIVE.policyName -> {
                        val intent = RouterHelper.createLiveRealNameIntent(
                            this@SelectRealNameVerifyWayV2Activity, "1310"
                        )
                        realNameLauncher.launch(intent)
                    }
                    RealNameType.BankCard.policyName -> {
                        // Opens the add-bank-card screen for result with request code 10001,
                        // passing the real-name bind scene and sceneType.
                        ARouter.getInstance().build("/pay/AddBankCardActivity")
                            .withInt("scene", RealNameAuth.BindBankCardScenes.REAL_NAME.scene)
                            .withString("sceneType", sceneType)
                            .navigation(this@SelectRealNameVerifyWayV2Activity, 10001)
                    }
                    RealNameType.SmsAndIdCard.policyName -> {
                        RouterHelper.openVerifyRealName(this@SelectRealNameVerifyWayV2Activity, sceneType)
                    }
                }
            }
        }
        binding.recyclerView.adapter = verifyWayAdapter
        // The result of the live-face flow goes to RealNameVerifyCallback, not to
        // onActivityResult.
        realNameLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            RealNameVerifyCallback(this)
        )
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
        // binding is lateinit, so initData's access to binding.recyclerView depends on this method
        // having run first. The view is inflated with false, so attachToParent is not used.
        binding = ActivitySelectRealNameVerifyWayV2Binding.inflate(inflater, parent, false)
        return binding
    }

    // Lifecycle calls are routed through the timing weaver, which calls back into super.
    public override fun onCreate(savedInstanceState: Bundle?) {
        SelectRealNameVerifyWayV2ActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    public override fun onResume() {
        SelectRealNameVerifyWayV2ActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    public override fun onStart() {
        SelectRealNameVerifyWayV2ActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These private wrappers exist because a super call can only be made from inside the class.
     * The companion exposes them to the weave object.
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
        @JvmStatic
        fun callSuperOnCreate(activity: SelectRealNameVerifyWayV2Activity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun callSuperOnStart(activity: SelectRealNameVerifyWayV2Activity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: SelectRealNameVerifyWayV2Activity) {
            activity.superOnResume()
        }
    }
}
