/*
 * Bridges the "/account/LiveSetTransPwdBridgeActivity" route to the screen that
 * FinanceRouter.routeAuthFaceIntent builds. initData injects wbCloudSceneType from the intent and
 * registers two result launchers. On a fresh start it launches that intent through
 * certifyLauncher. Results go to LiveSetTransPwdResultCallback and LiveSetTransPwdFinishCallback,
 * and the lifecycle overrides pass through LiveSetTransPwdBridgeActivityBoostWeave for timing.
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
import app.bindcard.FinanceRouter

@Route(path = "/account/LiveSetTransPwdBridgeActivity")
class LiveSetTransPwdBridgeActivity : BaseCoreActivity() {

    companion object{
        const val REQUEST_NONE = 0
    }

    var certifyLauncher: ActivityResultLauncher<Intent>? = null
    var realNameLauncher: ActivityResultLauncher<Intent>? = null

    @JvmField
    @Autowired
    var wbCloudSceneType: String = ""

    override fun getLayoutRes(): Int {
        return 2131492967
    }

    /**
     * Left empty: all setup is in initData.
     */
    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Must run before routeAuthFaceIntent reads wbCloudSceneType, or the scene type would
        // still be the empty default.
        ARouter.getInstance().inject(this)

        certifyLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LiveSetTransPwdResultCallback(this)
        )

        realNameLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LiveSetTransPwdFinishCallback(this)
        )

        val intent = FinanceRouter.routeAuthFaceIntent(this, sceneType = wbCloudSceneType)
        // Only on first creation. After recreation the pending result is delivered again to the
        // re-registered callback, so a second launch would open a duplicate screen.
        if (savedInstanceState == null) certifyLauncher?.launch(intent)


    }

    // BoostWeave times the base class's performCreate, performStart and performResume.

    override fun onCreate(savedInstanceState: Bundle?) {
        LiveSetTransPwdBridgeActivityBoostWeave.`ActivityMethodWeaver_onCreate`(this, savedInstanceState)
    }

    override fun onResume() {
        LiveSetTransPwdBridgeActivityBoostWeave.`ActivityMethodWeaver_onResume`(this)
    }

    override fun onStart() {
        LiveSetTransPwdBridgeActivityBoostWeave.`ActivityMethodWeaver_onStart`(this)
    }

}
