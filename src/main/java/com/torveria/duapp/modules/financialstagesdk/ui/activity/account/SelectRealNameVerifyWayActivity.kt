/*
 * Shows a list of real-name verification ways loaded through RealNameAuthFacade and, once one
 * succeeds, returns RESULT_OK with a bizTypeId extra (plus bankCardVerifyNo for bank cards) to the
 * caller. The generated injector fills the @Autowired fields from the launching intent.
 * createViewBinding must set binding before initView runs, because initView attaches the adapter
 * to binding.recyclerView. initView then registers the face-flow launcher and the click routing,
 * and initView2 starts the policy query. Completions arrive through onActivityResult for request
 * code 10000, through onEvent for a BindBankCardAuthEvent, or through the callback registered for
 * the face launcher.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.bean.RealNameAuth
import com.torveria.duapp.common.event.BindBankCardAuthEvent
import com.torveria.duapp.common.event.SCEvent
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.common_search.widget.voice.VoiceInputCallback2
import com.torveria.duapp.libs.fenriria.Fenriria
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsSelectRealNameVerifyWayBinding
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.VerifyWayAdapter
import com.torveria.duapp.modules.financialstagesdk.utils.RealNameConst
import app.applystatus.RealNameAuthFacade
import app.bindcard.FinanceRouter
import app.router.RouterHelper

@Route(path = "/account/SelectRealNameVerifyWayActivity")
class SelectRealNameVerifyWayActivity :
    BaseLeftBackActivity() {

    /**
     * 认证方式选择适配器
     */
    @JvmField var verifyWayAdapter: VerifyWayAdapter? = null

    /**
     * activity返回结果
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Assigned only in createViewBinding, so reading it earlier throws an uninitialized-property
     * exception.
     */
    lateinit var binding: ActivityFsSelectRealNameVerifyWayBinding

    /**
     * Filled from the extra named "name", not "userName". It is passed on as the name for both the
     * bank card and face flows.
     */
    @JvmField
    @Autowired
    var userName: String? = ""
    @JvmField
    @Autowired
    var certNo: String? = ""
    /**
     * Defaults to the REAL_NAME scene. initView2 compares it with UNREAL_NAME to choose the policy
     * query, and the bank card route receives it as "scene".
     */
    @JvmField
    @Autowired
    var bindBankCardScene: Int = RealNameAuth.BindBankCardScenes.REAL_NAME.scene
    /**
     * Chooses the face scene code: the FORGET_TRADE_PSW typeId gives "1309", and any other value
     * gives "1207".
     */
    @JvmField
    @Autowired
    var verifyPolicyTypeId = RealNameConst.VerifyPolicy.FORGET_TRADE_PSW.typeId
    @JvmField
    @Autowired
    var liveTypeId: String? = "2"

    /**
     * Reruns all of initView2, so the policy query and the preload repeat on every call.
     */
    override fun onLeaveForeground() {
        initView2()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10000 with RESULT_OK is handled. A cancel or any other code leaves
        // this screen open.
        if (requestCode == 10000) {
            if (resultCode == Activity.RESULT_OK) {
                val result = Intent()
                result.putExtra(
                    "bizTypeId",
                    RealNameConst.RealNameType.SmsAndIdCard.bizTypeId
                )
                // This path reports only the SmsAndIdCard bizTypeId, with no verification number.
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        }
    }

    override fun onEvent(event: SCEvent) {
        super.onEvent(event)
        // Any other event type gets only the base class handling.
        when (event) {
            is BindBankCardAuthEvent -> {
                // An event without a bankCardVerifyNo is ignored, and the screen stays open.
                val bankCardVerifyNo = event.bankCardVerifyNo ?: return
                val resultIntent = Intent()
                resultIntent.putExtra("bankCardVerifyNo", bankCardVerifyNo)
                resultIntent.putExtra(
                    "bizTypeId",
                    RealNameConst.RealNameType.BankCard.bizTypeId
                );
                setResult(Activity.RESULT_OK, resultIntent);
                finish()
            }
        }
    }

    override fun initView2() {
        // The unreal-name scene sends the caller's name and ID number, with null sent as "". Every
        // other scene queries by policy type alone.
        if (bindBankCardScene == RealNameAuth.BindBankCardScenes.UNREAL_NAME.getScene()) {
            // 未实名：按姓名和证件号查询认证方式
            RealNameAuthFacade.getVerificationPolicy(
                verifyPolicyTypeId,
                userName ?: "",
                certNo ?: "",
                VerifyWayListCallback(this)
            )
        } else {
            // 已实名，直接查询认证方式
            RealNameAuthFacade.getVerifyPolicy(
                verifyPolicyTypeId,
                VerifyWayListRefreshCallback(this)
            )
        }

        // Runs on every initView2 call, after the policy query call has been made.
        Fenriria.preLoad(
            "4ef8d8f79443f54450cb373c0234bbb1",
            "797ea4e1342f6f3ceaae20019e2b0b62",
            "51729d0a1ca293b5e62ad6982e8e1856",
            "bf44eeba6638a1e695e2208c0b7dc09d",
            "846cd0bd220d1846595713281202613f",
            "430240fc469a37acdd42ad8e6b836905"
        )
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // The launcher is registered here, during creation, because registerForActivityResult must
        // be called before the activity is started.
        activityResultLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                @Suppress("UNCHECKED_CAST")
                (VoiceInputCallback2(this, 1) as ActivityResultCallback<ActivityResult>))
        verifyWayAdapter = VerifyWayAdapter()
        // A policy with a null name, or a name other than the three below, does nothing when
        // clicked.
        verifyWayAdapter?.itemClickListener = { _, _, verifyPolicy ->
            verifyPolicy.policyName?.let {
                when (it) {
                    "IDCARD" -> RouterHelper.openVerifyRealName(
                        this@SelectRealNameVerifyWayActivity, ""
                    )
                    "BANKCARD" -> {
                        // Started without a request code, so onActivityResult here never sees this
                        // result. The bank card completion handled in this file is the
                        // BindBankCardAuthEvent.
                        ARouter.getInstance()
                            .build("/pay/AddBankCardActivity")
                            .withInt("scene", bindBankCardScene)
                            .withString("name", userName)
                            .withString("certNo", certNo)
                            .navigation(this)
                    }
                    // 人脸
                    "FACE" -> {
                        val scene = when (verifyPolicyTypeId) {
                            RealNameConst.VerifyPolicy.FORGET_TRADE_PSW.typeId -> {
                                "1309"
                            }
                            else -> {
                                "1207"
                            }
                        }
                        // The face flow's result goes to the callback given to
                        // registerForActivityResult in initView, not to onActivityResult.
                        activityResultLauncher.launch(
                            FinanceRouter.routeAuthFaceIntent(
                                this,
                                trueName = userName,
                                certNo = certNo,
                                sceneType = scene,
                            )
                        )
                    }
                }
            }
        }
        binding.recyclerView.adapter = verifyWayAdapter
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The view is always inflated detached, whatever attachToParent says.
        val view = inflater.inflate(2131492988, group, false)
        // 记录缺失的控件 id，用于报错
        var id = R.id.placeholderLayout
        // Each required view is checked in turn, and id is advanced before each check. For
        // example, if placeholderLayout exists but recyclerView is missing, id is recyclerView and
        // the error names that view.
        if (ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout) != null) {
            id = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            if (recyclerView != null) {
                id = R.id.toolbar
                if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                    // Stored in the field before returning, so initView can reach the recycler
                    // view.
                    binding = ActivityFsSelectRealNameVerifyWayBinding.bind(view)
                    return binding
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
