/*
 * Hosts the step reached through the "/account/LiveOrRealNameActivity" route. Its lifecycle
 * overrides hand off to LiveOrRealNameActivityBoostWeave, which times the matching perform method
 * and calls it. performCreate injects the route extra and registers two result launchers that pass
 * results to callback objects. It then asks RealNameAuthFacade for the certify status through
 * LiveOrRealNameCertifyCallback.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torveria.duapp.common.ui.LiveOrRealNameCallback
import app.applystatus.RealNameAuthFacade

@Route(path = "/account/LiveOrRealNameActivity")
class LiveOrRealNameActivity : AppCompatActivity() {

    companion object{
        const val REQUEST_NONE = 0
    }
    /**
     * Both launchers are set in performCreate and stay null before it.
     */
    var certifyLauncher: ActivityResultLauncher<Intent>? = null
    var realNameLauncher: ActivityResultLauncher<Intent>? = null

    @JvmField
    @Autowired
    var wbCloudSceneType: String = ""

    // 由BoostWeave计时后调用
    fun performCreate(savedInstanceState: Bundle?) {

        // super reaches AppCompatActivity.onCreate directly; calling onCreate instead would loop
        // back through the weaver forever.
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Registration stays in the create step because the Activity Result API rejects
        // registering once the activity is STARTED.
        certifyLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LiveOrRealNameCallback(this) as ActivityResultCallback<ActivityResult>
        )
        realNameLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), LiveOrRealNameResultCallback(this)
        )

        // Runs on every creation, including recreation with saved state.
        RealNameAuthFacade.getCertifyStatus(LiveOrRealNameCertifyCallback(this))

    }

    fun performStart() {

        super.onStart()
    }

    fun performResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LiveOrRealNameActivityBoostWeave.`ActivityMethodWeaver_onCreate`(this, savedInstanceState)
    }

    override fun onResume() {
        LiveOrRealNameActivityBoostWeave.`ActivityMethodWeaver_onResume`(this)
    }

    override fun onStart() {
        LiveOrRealNameActivityBoostWeave.`ActivityMethodWeaver_onStart`(this)
    }
}
