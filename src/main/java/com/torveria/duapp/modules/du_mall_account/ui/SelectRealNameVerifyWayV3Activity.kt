/*
 * Lets the user pick a real-name verification method from a list and passes the outcome back to
 * the caller. initData builds the adapter and the result launcher, and initView2 asks
 * MallAccountFacade for the risk verify policy with verifyToken. Tapping an item opens the live,
 * bank card or SMS plus ID card flow. The screen finishes with RESULT_OK when the live check
 * returns through the launcher, when a BindBankCardAuthEvent carries a verify number, or when
 * request 10000 returns OK.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.account2.MallAccountFacade
import app.router.RouterHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.bean.RealNameAuth
import com.torveria.duapp.common.event.BindBankCardAuthEvent
import com.torveria.duapp.common.event.SCEvent
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.fenriria.Fenriria
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants.RealNameType
import com.torveria.duapp.modules.du_mall_account.adapter.MaVerifyWayAdapter
import com.torveria.duapp.modules.du_mall_account.databinding.ActivitySelectRealNameVerifyWayV3Binding

@Route(path = "/mallAccount/SelectRealNameVerifyWayV3Activity")
class SelectRealNameVerifyWayV3Activity : BaseLeftBackActivity() {

    /**
     * Assigned only inside createViewBinding; if initData ran first, reading binding.recyclerView
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySelectRealNameVerifyWayV3Binding
    lateinit var verifyWayAdapter: MaVerifyWayAdapter
    /**
     * Assigned at the end of initData, after the adapter is set; the click lambda reads it only
     * when the live option is tapped.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Filled from the "verifyToken" intent extra by the Autowired inject class, and passed
     * unchanged to getRiskVerifyPolicy, null included.
     */
    @Autowired
    @JvmField
    var verifyToken: String? = null

    /**
     * Starts as an empty string rather than null, and is forwarded to the bank card and SMS plus
     * ID card routes.
     */
    @JvmField var sceneType: String? = ""

    /**
     * Static bridges that let the weave class reach the private superOnX methods; each one only
     * forwards its arguments.
     */
    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun callSuperOnCreate(activity: SelectRealNameVerifyWayV3Activity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun callSuperOnStart(activity: SelectRealNameVerifyWayV3Activity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: SelectRealNameVerifyWayV3Activity) {
            activity.superOnResume()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // The two required children are checked in order, and missingId always holds the id being
        // looked for, so the exception names the first absent one: a layout with placeholderLayout
        // but no recyclerView reports recyclerView.
        val view = inflater.inflate(2131493054, container, false)
        // Id reported when a required child view is missing
        var missingId = R.id.placeholderLayout
        if (ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout) != null) {
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            if (recyclerView != null) {
                // The root view is cast to LinearLayout, so a layout with another root type throws
                // ClassCastException here.
                binding = ActivitySelectRealNameVerifyWayV3Binding(view as LinearLayout, recyclerView)
                return binding
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onEvent(event: SCEvent) {
        super.onEvent(event)
        (event as? BindBankCardAuthEvent)?.bankCardVerifyNo?.let {
            val data = Intent().apply {
                putExtra("token", it)
                putExtra("policyName", RealNameType.BankCard.policyName)
            }
            setResult(Activity.RESULT_OK, data)
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.modules.du_mall_account.ui.SelectRealNameVerifyWayV3Activity",
                "onEvent"
            )
            finish()
        }
    }

    /**
     * Reuses initView2, so the policy request and the preload run again each time the screen
     * leaves the foreground.
     */
    override fun onLeaveForeground() {
        initView2()
    }

    override fun initView2() {
        MallAccountFacade.getRiskVerifyPolicy(
            verifyToken,
            RiskVerifyPolicyCallback(this)
        )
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
            // Dispatches on the item's policyName; a name that matches none of the three types
            // does nothing.
            itemClickListener = { _, _, item ->
                when (item.policyName) {
                    RealNameType.LIVE.policyName -> {
                        RouterHelper.createLiveRealNameIntent(
                            this@SelectRealNameVerifyWayV3Activity, "1310"
                        ).let {
                            // The result of the live check goes to RealNameResultCallback, not to
                            // onActivityResult.
                            resultLauncher.launch(it)
                        }
                    }
                    RealNameType.BankCard.policyName -> {
                        // For this path the screen closes through onEvent, because
                        // onActivityResult acts only on request code 10000.
                        ARouter.getInstance()
                            .build("/pay/AddBankCardActivity")
                            .withInt(
                                "scene",
                                RealNameAuth.BindBankCardScenes.REAL_NAME.scene
                            )
                            .withString("sceneType", sceneType)
                            .navigation(this@SelectRealNameVerifyWayV3Activity, 10001)
                    }
                    RealNameType.SmsAndIdCard.policyName -> {
                        RouterHelper.openVerifyRealName(this@SelectRealNameVerifyWayV3Activity, sceneType)
                    }
                }
            }
        }
        binding.recyclerView.adapter = verifyWayAdapter
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RealNameResultCallback(this, DEFAULT_INDEX))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a canceled result, leaves the screen open.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.modules.du_mall_account.ui.SelectRealNameVerifyWayV3Activity",
                "onActivityResult"
            )
            finish()
        }
    }

    // Lifecycle calls go through the weave class, which records their start and end times
    override fun onCreate(savedInstanceState: Bundle?) {
        SelectRealNameVerifyWayV3ActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        SelectRealNameVerifyWayV3ActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        SelectRealNameVerifyWayV3ActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These run only through the companion bridges, which the weave class calls between its two
     * timestamps.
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
}
