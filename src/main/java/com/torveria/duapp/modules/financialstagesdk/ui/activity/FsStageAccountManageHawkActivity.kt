/*
 * Hosts one in-app page inside a FrameLayout and closes itself with RESULT_OK when a
 * CancelSuccessEvent arrives. The Android lifecycle callbacks do not call super directly. Each
 * override hands off to FsStageAccountManageHawkActivity_boostWeave, which times the call and then
 * runs the matching companion dispatch function, which reaches the base class through a private
 * bridge. initData builds the HawkModuleView and stores it in hawkView. dispatchOnResume reads
 * hawkView on every resume, so it stays null until initData has run.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.du_hawk.HawkModuleView
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityStageAccountManageHawkBinding
import event.bind.CancelSuccessEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@Route(path = "/financial_stage/InstallmentAccountManagerHawkPage")
class FsStageAccountManageHawkActivity : BaseCoreActivity() {
    private var binding: ActivityStageAccountManageHawkBinding? = null
    
    private var hawkView: HawkModuleView? = null
    
    /**
     * Keeps "Setting" when the intent carries no "source" extra, and it is the only value passed
     * to the page, through pageData in initData.
     */
    @JvmField
    @Autowired(name = "source")
    var source: String? = "Setting"
    
    @JvmField
    @Autowired(name = "productName")
    var productName: String? = null

    public override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = ActivityStageAccountManageHawkBinding.inflate(inflater,container)
        return binding
    }

    public override fun initView() {
    }

    /**
     * Runs on the main thread because it touches the activity result and finishes the screen, and
     * EventBus delivers it only because shouldRegisterEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CancelSuccessEvent?) {
        // The result is set before finish so the caller receives RESULT_OK, and the class and
        // method names are passed to ActivityAop.onPreFinish just before finishing.
        setResult(Activity.RESULT_OK)
        ActivityAop.onPreFinish(
            this,
            "com.torveria.duapp.modules.financialstagesdk.ui.activity.FsStageAccountManageHawkActivity",
            "onEvent"
        )
        finish()
    }

    public override fun shouldRegisterEventBus(): Boolean {
        return true
    }

    public override fun initData(savedInstanceState: Bundle?) {
        // Clearing the container first means a repeated initData call leaves exactly one page view
        // instead of stacking a second one.
        binding!!.hawkContainer.removeAllViews()
        val bundle = Bundle().apply {
            putString("appKey", "YOUR_HAWK_APP_KEY")
            putString("path", "pages/stage/stage-account-pause/index")
            putString("params", "")
            putInt("width", ViewGroup.LayoutParams.MATCH_PARENT)
            putInt("height", ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // The view's layout params are taken from its own initWidth and initHeight rather than
        // from the bundle entries directly.
        val hawkModuleView = HawkModuleView(this,  null, 0, bundle).apply {
            layoutParams = FrameLayout.LayoutParams(initWidth, initHeight)
        }
        binding!!.hawkContainer.addView(hawkModuleView)
        // The page receives the source as a one-key JSON map, so the default gives
        // {"source":"Setting"}.
        hawkModuleView.pageData = GsonHelper.toJson(mapOf("source" to source))
        // Only messages whose "type" is "updateTitle" are handled, and their params.title becomes
        // the window title. If "params" is missing, the title is set to null, and if "title" is
        // missing, optString sets it to an empty string. Other message types are ignored.
        hawkModuleView.setJsEventCallback {
            val json = (it as JSONObject)
            if (json.optString("type") == "updateTitle") {
                title = json.optJSONObject("params")?.optString("title")
            }
        }
        // Stored after the view is attached so dispatchOnResume can call notifyExposure on it.
        hawkView = hawkModuleView
    }

    // Lifecycle callbacks are routed through the timing hooks, which call back into the dispatch functions below.
    public override fun onCreate(savedInstanceState: Bundle?) {
        FsStageAccountManageHawkActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    public override fun onResume() {
        FsStageAccountManageHawkActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    public override fun onStart() {
        FsStageAccountManageHawkActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Only code inside the class can call the superclass implementation, so these private bridges
     * let the companion dispatch functions run the base lifecycle code.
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

    companion object {
        // Runs the original onResume body.
        @JvmStatic
        fun dispatchOnResume(activity: FsStageAccountManageHawkActivity) {
            activity.superOnResume()
            // Runs after the base onResume on every resume, and the safe call skips it while
            // initData has not yet created the view.
            activity.hawkView?.notifyExposure()
        }

        // Runs the original onCreate body.
        @JvmStatic
        fun dispatchOnCreate(activity: FsStageAccountManageHawkActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        // Runs the original onStart body.
        @JvmStatic
        fun dispatchOnStart(activity: FsStageAccountManageHawkActivity) {
            activity.superOnStart()
        }
    }
}
