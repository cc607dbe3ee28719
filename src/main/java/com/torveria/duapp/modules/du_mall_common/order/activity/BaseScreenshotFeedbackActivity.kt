/*
 * Base activity that adds screenshot feedback to a page. initData inflates the feedback view and,
 * unless feedbackEnabled is false, registers a screenshot callback with ScreenShotUtils and loads
 * a default CDN image. openSurveyPage takes the survey address from remote config, appends
 * getPageName as the pageName query parameter and routes there. onResumeDeferred always relaunches
 * the home route as a new task.
 */
package com.torveria.duapp.modules.du_mall_common.order.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.screenshot.ScreenShotMarker
import com.torveria.duapp.common.utils.screenshot.ScreenShotUtils
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutScreeshotFeedbackViewBinding
import app.host.HostConfig
import app.log2.AppLogger
import app.router.Navigator

abstract class BaseScreenshotFeedbackActivity : BaseLeftBackActivity() {

    companion object {
        val defaultImageUrl =
            "${HostConfig.getHttpsUrl("cdn")}/node-common/c0b41b86-f933-ce97-64bc-e070f0212ea2-187-155.png"
    }

    /**
     * 是否启用截图反馈
     */
    open val feedbackEnabled = true

    abstract fun getPageName(): String

    private var binding: LayoutScreeshotFeedbackViewBinding? = null

    /**
     * Final, so subclasses cannot change it. The NEW_TASK and CLEAR_TASK flags together clear the
     * existing task before the home page opens with home=user.
     */
    final override fun onResumeDeferred() {
        ARouter.getInstance().build("/home/HomePage")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withString("home", "user")
            .navigation(this@BaseScreenshotFeedbackActivity)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Inflated before the feedbackEnabled check, so binding is non-null afterwards in both
        // cases, which the !! below relies on.
        binding = LayoutScreeshotFeedbackViewBinding.inflate(LayoutInflater.from(this))
        // When disabled, screenshot tracking and the default image load are both skipped.
        if (!feedbackEnabled) {
            return
        }
        ScreenShotUtils.trackResumeTime(this, FeedbackScreenshotCallback())

        binding!!.customerImage.loadUrl(defaultImageUrl).load()
    }

    /**
     * Called when a screenshot is taken on the page; by default it opens the survey page.
     */
    open fun handleScreenShotFeedback() {
        openSurveyPage()
    }

    /**
     * 打开问卷页，并带上当前页面名
     */
    fun openSurveyPage() {
        val pageName = getPageName()
        val useFeedbackUrl: Boolean? = false
        // Any exception from URL parsing, the remote config lookup or navigation is captured and
        // discarded without being logged.
        runCatching {
            val builder = Uri.parse(
                if (AbTestManager.getValue("yuqingwaihu", "0") == "1" && useFeedbackUrl == true)
                    RemoteConfigHelper.getString(
                        "mall_module",
                        "orderScreenshotFeedbackUrl",
                        "https://survey.example/client/survey/6f09033c-63e1-11ed-8c46-00163e124e27"
                    )
                else
                    RemoteConfigHelper.getString(
                        "mall_module",
                        "orderScreenshotSurveyUrl",
                        "https://survey.example/client/survey/6f09033c-63e1-11ed-8c46-00163e124e27"
                    )
            ).buildUpon()
            // Example: a page name of OrderDetail yields the configured URL with
            // pageName=OrderDetail added, encoded by Uri.Builder.
            builder.appendQueryParameter("pageName", pageName)
            AppLogger.tag("NavigationFeedbackHelper")
                .i("pageName is $pageName and surveyUrl is ${builder.build()}")
            Navigator.toRouteRequest(builder.build().toString()).navigate(this)
        }
    }

    class FeedbackScreenshotCallback : ScreenShotMarker
}
