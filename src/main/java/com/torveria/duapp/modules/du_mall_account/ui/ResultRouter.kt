/*
 * Routes three unrelated callbacks through one object, and each callback reads target as its own
 * type: a list of tab models when binding tabs, a tombstone callback on a crash, and one of two
 * activities on an activity result. resultType only steers onActivityResult, where 1 selects the
 * real-name authentication flow and any other value selects the quick bind card flow. Because
 * every callback casts target itself, a router registered for the wrong role fails with a cast
 * error.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.app.Activity
import android.content.Intent
import android.util.Pair
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_account.model.wx.PayAfterSettingTabModel
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.OnTabBindListener
import com.torveria.duapp.modules.financialstagesdk.FaceSceneType
import com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameAuthenticationActivityV2
import com.torveria.duapp.modules.pay.ui.QuickBindCardActivity
import com.torveria.model.event.RealNameSuccessEvent
import crash.CrashLogProcessor
import crash.TombstoneCallback
import app.crash2.CrashGlobals
import app.crash.store.CrashInfoStore
import events.EventDispatcher as EventHub
import xcrash.ICrashCallback
import xcrash.TombstoneParser

class ResultRouter(
    val target: Any,
    val resultType: Int
) : OnTabBindListener, ActivityResultCallback<ActivityResult>, ICrashCallback {
    override fun onBindTab(
        tabItem: MTabLayout.TabItem,
        position: Int
    ) {
        // getOrNull yields null for a position past the end of the list, so that tab gets an empty
        // title instead of throwing.
        val tabModel = (target as List<*>).getOrNull(position) as PayAfterSettingTabModel?
        tabItem.setTitle(tabModel?.tabTitle.orEmpty())
    }

    override fun onCrash(path: String?, data: String?) {
        val callback = target as TombstoneCallback?
        if (!CrashGlobals.active) {
            CrashInfoStore.saveCrashInfo(
                "anr_crash_log_path",
                Pair(path, data)
            )
            return
        }
        val params = CrashGlobals.state
        // Parsing, stack compression and reporting run under the CrashLogProcessor class lock, so
        // concurrent crash callbacks pass through one at a time.
        synchronized(CrashLogProcessor::class.java) {
            if (callback != null) {
                val anrDetail = HashMap<String, String>(TombstoneParser.parse(path, data))
                CrashLogProcessor.compressStack(anrDetail, params)
                callback.onAnrReport(anrDetail)
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        when (resultType) {
            1 -> {
                val activity = target as RealNameAuthenticationActivityV2
                when {
                    result.resultCode == Activity.RESULT_OK -> {
                        // Only the live-app face risk scene skips the success toast.
                        if (activity.sceneType != FaceSceneType.SCENE_TYPE_LIVE_APP_SEND_FACE_RISK.sceneType) {
                            ToastUtils.showToast(activity.getString(2131757245))
                        }
                        EventHub.getInstance().post(RealNameSuccessEvent())
                        // A missing result intent or extra becomes an empty string, so the caller
                        // always gets a bizNo extra on success.
                        val certifyId = result.data?.getStringExtra("certifyId").orEmpty()
                        activity.setResult(Activity.RESULT_OK, Intent().putExtra("bizNo", certifyId))
                        ActivityAop.onPreFinish(
                            activity,
                            "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameAuthenticationActivityV2",
                            "registerForActivityResult\$lambda\$5"
                        )
                        activity.finish()
                    }
                    // Result code 100 opens mobile verification, and any other non-OK code leaves
                    // the activity open.
                    result.resultCode == 100 -> activity.goToMobileVerify()
                }
            }
            else -> {
                // A non-OK result does nothing here, and on success the returned intent is passed
                // back unchanged.
                if (result.resultCode == Activity.RESULT_OK) {
                    val activity = target as QuickBindCardActivity
                    activity.setResult(Activity.RESULT_OK, result.data)
                    ActivityAop.onPreFinish(
                        activity,
                        "com.torveria.duapp.modules.pay.ui.QuickBindCardActivity",
                        "registerForAllActivityResult\$lambda\$0"
                    )
                    activity.finish()
                }
            }
        }
    }
}
