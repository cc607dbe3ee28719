/*
 * Hosts an embedded HawkModuleView page for closing an account and turns the page's JS events into
 * native actions. onCreate, onStart and onResume hand off to the `$_boostWeave` helpers, which
 * call back into the dispatchOn* methods to run the superclass callbacks. initData builds the
 * view, registers the result launcher and wires the JS callback. A "launchFace" event starts face
 * verification through that launcher, and "cancelSuccess" posts a CancelSuccessEvent and finishes
 * the activity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.du_hawk.HawkModuleView
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityStageAccountManageHawkBinding
import app.bindcard.FinanceRouter
import events.EventDispatcher as EventCenter
import event.bind.CancelSuccessEvent
import org.json.JSONObject

@Route(path = "/financial_stage/CloseAccountWebPageHawkActivity")
class CloseAccountWebPageHawkActivity: com.torveria.duapp.common.base.core.BaseCoreActivity() {
    /**
     * Assigned only as the last step of initData, so dispatchOnResume's ?. call does nothing for
     * any resume that comes before then.
     */
    @JvmField
    internal var hawkView: HawkModuleView? = null
    private lateinit var binding: ActivityStageAccountManageHawkBinding
    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Keeps "Setting" unless the ARouter injector finds a "source" extra; it is passed to the page
     * as page data.
     */
    @JvmField
    @Autowired(name = "source")
    var source:String?="Setting"
    @JvmField
    @Autowired(name = "controllerTitle")
    var controllerTitle: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        `CloseAccountWebPageHawkActivity$_boostWeave`.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        `CloseAccountWebPageHawkActivity$_boostWeave`.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        `CloseAccountWebPageHawkActivity$_boostWeave`.ActivityMethodWeaver_onStart(this)
    }

    /**
     * The overridden onCreate goes through the weave helper, so this is the only path to
     * super.onCreate; removing it would mean the base activity is never created.
     */
    fun dispatchOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    fun dispatchOnResume() {
        super.onResume()
        hawkView?.onResume()
    }

    fun dispatchOnStart() {
        super.onStart()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = ActivityStageAccountManageHawkBinding.inflate(inflater,container)
        return binding
    }

    override fun initView() {}



    override fun initData(savedInstanceState: Bundle?) {
        // The JS callback calls launch on this lateinit field, so it must be set before the view
        // can send "launchFace".
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FaceVerifyResultHandler(this))
        setTitle(controllerTitle)
        // Clearing first keeps a repeated initData from stacking a second page on top of the
        // first.
        binding.hawkContainer.removeAllViews()
        val config = Bundle().apply {
            putString("appKey", "YOUR_HAWK_APP_KEY")
            putString("path", "pages/stage/stage-account-close/index")
            putString("params", "")
            putInt("width", -1)
            putInt("height", -1)
        }
        val newHawkView = HawkModuleView(this, null, 0, config)
        newHawkView.layoutParams = FrameLayout.LayoutParams(
            newHawkView.initWidth,
            newHawkView.initHeight
        )
        binding.hawkContainer.addView(newHawkView)
        // Sends JSON such as {"source":"Setting"}; a null source is still sent under the "source"
        // key.
        newHawkView.setPageData(GsonHelper.toJson(mapOf("source" to source)))
        newHawkView.setJsEventCallback {
            // The cast throws ClassCastException if the page ever sends a payload that is not a
            // JSONObject.
            it as JSONObject
            val type = it.optString("type")
            if (type == "launchFace") {
                // Falls back to the close-account scene when the page sends no scene type
                val params = it.optJSONObject("params")?.optString("sceneType")
                // A missing params object, a missing sceneType or "" all give the close-account
                // scene; {"sceneType":"5"} passes "5" through unchanged.
                launcher.launch(
                    FinanceRouter.routeAuthFaceIntent(
                        this,
                        sceneType =if(params.isNullOrEmpty()) LivenessSceneType.SCENE_TYPE_CLOSE_ACCOUNT.sceneType.toString() else params
                    )
                )
            }
            // Two separate ifs rather than else-if, but a single type string can match only one of
            // them.
            if(type == "cancelSuccess"){
                EventCenter.getInstance().post(CancelSuccessEvent())
                ActivityAop.onPreFinish(
                    this,
                    "com.torveria.duapp.modules.financialstagesdk.ui.activity.CloseAccountWebPageHawkActivity\$initView\$1\$1",
                    "invoke"
                )
                finish()
            }
        }
        // Set last, after the view is already attached and wired.
        hawkView = newHawkView
    }

}
