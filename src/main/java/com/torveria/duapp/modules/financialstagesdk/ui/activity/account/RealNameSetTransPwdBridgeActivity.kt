/*
 * Bridges the "/account/RealNameSetTransPwdBridgeActivity" route to the screen built by
 * RouterHelper.createRealNameAuthIntent. initData injects title, aliPayTypeId and cloudSceneType,
 * then registers two result launchers. On a fresh start it opens that screen through
 * certifyLauncher, whose result goes to RealNameResultCallback. The lifecycle overrides pass
 * through RealNameSetTransPwdBridgeActivityBoostWeave for timing.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.modules.du_mall_account.wallet.callback.RealNameResultCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.router.RouterHelper

@Route(path = "/account/RealNameSetTransPwdBridgeActivity")
class RealNameSetTransPwdBridgeActivity : BaseCoreActivity() {

    companion object{
        const val REQUEST_NONE = 0
    }

    @JvmField
    @Autowired
    var title: String = ""

    /**
     * Defaults to "0" rather than empty; that value goes unchanged into the auth intent when the
     * extra is absent.
     */
    @JvmField
    @Autowired
    var aliPayTypeId: String = "0"

    @JvmField
    @Autowired
    var cloudSceneType: String = ""

    var certifyLauncher: ActivityResultLauncher<Intent>? = null
    @JvmField var realNameLauncher: ActivityResultLauncher<Intent>? = null

    override fun getLayoutRes(): Int {
        return 2131492967
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {

        ARouter.getInstance().inject(this)

        // The Activity Result API only accepts registration before the activity reaches STARTED,
        // so these calls cannot move to a later callback.
        certifyLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            RealNameResultCallback(this) as ActivityResultCallback<ActivityResult>
        )

        realNameLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityCallbackHandler(this)
        )

        val intent =
            RouterHelper.createRealNameAuthIntent(this, title, aliPayTypeId, cloudSceneType)
        // Skipped when restoring, since the earlier screen's result is redelivered to the
        // registered callback instead of needing a new launch.
        if (savedInstanceState == null) certifyLauncher?.launch(intent)
    }

    // BoostWeave times the base class's performCreate, performStart and performResume.

    override fun onCreate(savedInstanceState: Bundle?) {
        RealNameSetTransPwdBridgeActivityBoostWeave.`ActivityMethodWeaver_onCreate`(this, savedInstanceState)
    }

    override fun onResume() {
        RealNameSetTransPwdBridgeActivityBoostWeave.`ActivityMethodWeaver_onResume`(this)
    }

    override fun onStart() {
        RealNameSetTransPwdBridgeActivityBoostWeave.`ActivityMethodWeaver_onStart`(this)
    }

}
