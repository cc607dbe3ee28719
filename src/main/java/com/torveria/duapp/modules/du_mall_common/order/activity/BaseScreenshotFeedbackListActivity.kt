/*
 * List-based counterpart of the screenshot feedback activity, built on DuListActivity. initData,
 * which subclasses cannot override, inflates the feedback layout and registers a screenshot
 * callback with ScreenShotUtils on every call, with no opt-out. onResumeDeferred is final and
 * relaunches the home route as a new task.
 */
package com.torveria.duapp.modules.du_mall_common.order.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.base.list.DuListActivity
import com.torveria.duapp.common.utils.screenshot.ScreenShotMarker
import com.torveria.duapp.common.utils.screenshot.ScreenShotUtils
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutScreeshotFeedbackBinding

abstract class BaseScreenshotFeedbackListActivity : DuListActivity() {

    companion object {
        val feedbackId = 0
    }

    /**
     * The NEW_TASK and CLEAR_TASK flags together clear the existing task before the home page
     * opens with home=user.
     */
    final override fun onResumeDeferred() {
        ARouter.getInstance().build("/home/HomePage")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withString("home", "user")
            .navigation(this@BaseScreenshotFeedbackListActivity)
    }

    final override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        LayoutScreeshotFeedbackBinding.inflate(LayoutInflater.from(this))
        ScreenShotUtils.trackResumeTime(this, FeedbackListScreenshotCallback())
    }

    class FeedbackListScreenshotCallback : ScreenShotMarker
}
