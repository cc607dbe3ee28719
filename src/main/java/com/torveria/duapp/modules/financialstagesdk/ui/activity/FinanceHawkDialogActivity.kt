/*
 * Shows a Hawk module view inside the hawkDialogContainer frame, or finishes at once when the page
 * is switched off. Creation runs through the weave hook: it disables the transition, injects
 * hawkPath and data, and sends a Hawk log for the path. It shows the view only when Hawk memory is
 * enabled and the switch for appKey and path is on. showHawkView builds the view from appKey and
 * path, passes any page data and listens for JS events. A "closeAction" event hides the container
 * and finishes after 50 ms, and resume reports exposure once the view exists.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.libs.du_hawk.Hawk
import com.torveria.duapp.libs.du_hawk.HawkModuleView
import com.torveria.duapp.modules.financialstagesdk.utils.HawkLogUtils
import kotlin.jvm.JvmField
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/financeHawk/clearPage")
class FinanceHawkDialogActivity : AppCompatActivity() {
    private val appKey = "HAWK_APP_KEY_PLACEHOLDER"

    @JvmField
    @Autowired
    var hawkPath: String? = null

    @JvmField
    @Autowired
    var data: String? = null

    private var hawkView: HawkModuleView? = null
    private var hawkContainer: FrameLayout? = null

    companion object {
        // Lifecycle bodies, run through the weaver hook so their duration is recorded.
        @JvmStatic
        fun performCreate(activity: FinanceHawkDialogActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
            activity.overridePendingTransition(0, 0)
            // Injection has to come before hawkPath is read for the log and the switch check
            // below.
            ARouter.getInstance().inject(activity)
            activity.setContentView(2131492941)

            activity.hawkContainer = activity.findViewById(R.id.hawkDialogContainer)

            HawkLogUtils.sendHawkLog(activity.hawkPath.orEmpty(), activity.appKey)
            if (Hawk.isMemoryEnabled() && Hawk.getSwitch(activity.appKey, activity.hawkPath.orEmpty())) {
                activity.showHawkView()
            } else {
                // Each finish in this class is preceded by an ActivityAop.onPreFinish call that
                // receives a class name and a method name.
                ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceHawkDialogActivity", "showHawkView")
                activity.finish()
            }
        }

        @JvmStatic
        fun performResume(activity: FinanceHawkDialogActivity) {
            activity.superOnResume()
            // hawkView stays null when creation finished early, so the exposure call is skipped.
            activity.hawkView?.notifyExposure()
        }

        @JvmStatic
        fun performStart(activity: FinanceHawkDialogActivity) {
            activity.superOnStart()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        FinanceHawkDialogActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onBackPressed() {
        // The container is hidden and the transition disabled before the default back handling
        // finishes the activity.
        hawkContainer?.visibility = View.GONE
        overridePendingTransition(0, 0)
        super.onBackPressed()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate completes, so the content view set in performCreate already exists.
        StatusBarUtil.setRootFitsSystemWindows(this)
        StatusBarUtil.addTranslucentStatusView(this, 0)
    }

    override fun onResume() {
        FinanceHawkDialogActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        FinanceHawkDialogActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun showHawkView() {
        // If the layout has no hawkDialogContainer, the activity finishes instead of showing
        // anything.
        val container = hawkContainer ?: run {
            ActivityAop.onPreFinish(this, "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceHawkDialogActivity", "showHawkView")
            finish()
            return
        }
        container.visibility = View.VISIBLE
        // Clearing the container first keeps a repeated call from stacking a second module view.
        container.removeAllViews()

        val bundle = Bundle().apply {
            putString("appKey", appKey)
            putString("path", hawkPath)
            putInt("width", -1)
            putInt("height", -1)
        }
        hawkView = HawkModuleView(this, null, 0, bundle).also {
            // The layout size comes from the view's own initWidth and initHeight.
            it.layoutParams = FrameLayout.LayoutParams(it.initWidth, it.initHeight)
        }
        container.addView(hawkView)
        if (!data.isNullOrEmpty()) {
            hawkView?.setPageData(data.orEmpty())
        }
        // The lambda's data parameter shadows the field. Only the event's "type" is read, and any
        // type other than "closeAction" is ignored.
        hawkView?.setJsEventCallback { data ->
            when (data.optString("type")) {
                "closeAction" -> delayFinish()
            }
        }
    }

    private fun delayFinish() {
        hawkContainer?.visibility = View.GONE
        // lifecycleScope cancels this coroutine when the activity is destroyed, so a destroy
        // within the 50 ms delay skips the finish.
        lifecycleScope.launch {
            delay(50)
            ActivityAop.onPreFinish(this@FinanceHawkDialogActivity, "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceHawkDialogActivity\$delayFinish\$1", "invokeSuspend")
            finish()
        }
    }

}
