/*
 * Implements MiniBridgeApi by passing each bridge call to an app service: analytics through BM and
 * DataStatistics, dialogs from the pay service for image picking and scanning, status bar styling,
 * and HTTP requests through Retrofit. Requests choose one of two lazily created
 * DUMiniRequestService instances, run on an io thread and deliver their result on the main thread
 * to a MiniRequestCallback. The React context is fixed at construction. initialize and
 * onCatalystInstanceDestroy add and remove this object as an activity event listener, though its
 * result and intent handlers do nothing.
 */
package com.torveria.duapp.libs.seller_rn.dubridge

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.seller_rn.api.DUMiniRequestService
import com.torveria.duapp.libs.widgetcollect.sls.model.LogGroup
import com.torveria.duapp.modules.rn.utils.MiniLog
import app.log2.AppLogger as Logger2
import app.display.StatusBarUtils
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import api.model.JsonParamsBody
import api.model.RestClient
import app.router.ServiceLocator
import rxhelper.RxTransformers
import rx.android.scheduler.MainThreadScheduler
import tracking.DataStatistics
import tracking.LogDispatcher

class MiniBBridgeImpl : MiniBridgeApi, ActivityEventListener {
    val mReactContext: ReactApplicationContext

    /**
     * Created on the first request not aimed at the dewu domain, from the shared client's
     * javaRetrofit.
     */
    private val mService by lazy {
        RestClient.getInstance().javaRetrofit.create(DUMiniRequestService::class.java)
    }

    /**
     * On first use this creates dewuJavaRetrofit if the shared client lacks one. It stores it on
     * the client so later users reuse it.
     */
    private val mDeWuService by lazy {
        val client = RestClient.getInstance()
        if (client.dewuJavaRetrofit == null) {
            client.dewuJavaRetrofit = client.createDewuJavaRetrofit()
        }
        client.dewuJavaRetrofit.create(DUMiniRequestService::class.java)
    }

    constructor(reactContext: ReactApplicationContext) {
        mReactContext = reactContext
    }

    override fun trackEvent(sectionCategory: String?, data: HashMap<String, Any>) {
        MiniLog.d("MiniBBridgeImpl", "bmLogger section:${sectionCategory},extras${data}")
        BM.mall().logSection(sectionCategory, data as Map<String, String>)
    }

    override fun openAppPage(
        page: String?,
        action: String?,
        block: String?,
        position: String?,
        event: String?,
        extras: String?,
        dur: String?
    ) {
        MiniLog.d("MiniBBridgeImpl", "eventReport page:$page, action:$action, block:$block, position:$position, event:$event")
        // Nothing is reported when statistics are uninitialised or closed. The debug log attaches
        // a new Throwable so the caller's stack is recorded.
        if (DataStatistics.instance == null || !DataStatistics.instance.initialized) {
            Logger2.tag("dudatastatistics").debug("has not init ", Throwable())
            return
        }
        if (DataStatistics.instance.closed) {
            return
        }
        // The log combines the base fields, every passed parameter and the statistics project and
        // logStore. It is added to a LogGroup, and the log itself is what gets dispatched.
        val group = LogGroup(page, action)
        val log = DataStatistics.buildBaseLog()
        log.PutContent("page", page)
        log.PutContent("block", block)
        log.PutContent("action", action)
        log.PutContent("event", event)
        log.PutContent("position", position)
        log.PutContent("duration", dur)
        log.PutContent("data", extras)
        log.PutContent("__project__", DataStatistics.project)
        log.PutContent("__logStore__", DataStatistics.logStore)
        group.PutLog(log)
        LogDispatcher.dispatchLog(log)
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun pickImage(pickerType: Int, image: Int, title: String?, requestCode: Int, mustImage: String?, callback: Callback) {
        // Without a current activity the method returns without invoking the callback, so JS gets
        // no reply.
        val activity = mReactContext.currentActivity ?: return
        // 防止同一轮的回调被回调两次
        val callbacked = AtomicBoolean(false)
        // Both listeners receive the same callbacked flag instance.
        ServiceLocator.getPayService().showPaySelectorDialog(
            activity,
            pickerType,
            image.toLong(),
            title,
            requestCode,
            mustImage,
            PayCallbackListener(callbacked, callback),
            PayDismissListener(callbacked, callback)
        )
    }

    override fun requestNetwork(method: String, path: String, data: HashMap<String, Any>, headers: MutableMap<String, Any>, contentType: String, callback: Callback, extras: HashMap<String, Any>) {
        MiniLog.d("MiniBBridgeImpl", "request method:$method, path:$path, options:$data, headers:$headers")

        // Only a Boolean true selects the dewu service. An absent key or the string "true" uses
        // the default service.
        val mService = if (extras["isDewuDomain"] == true) {
            mDeWuService
        } else {
            this.mService
        }
        // When data has no isFormUrl entry, it defaults to "0", so a POST uses a JSON body unless
        // contentType asks for a form.
        val isFormUrl =  data["isFormUrl"] as String? ?: "0"
        // Any method other than exactly "POST", such as "post" or "PUT", is sent through
        // getRequest.
        when(method) {
            "POST" -> {
                // Form posting needs contentType exactly "application/form" or isFormUrl "1".
                // Otherwise a JSON body is built from data.
                if(contentType == "application/form" || isFormUrl == "1") {
                    mService.postRequest(headers, path, data)
                }else{
                    mService.postRequestBody(headers, path, JsonParamsBody.create(ParamsBuilder.newParams(data)))
                }
            }
            else -> {
                mService.getRequest(headers, path, data)
            }
        }
            .compose(RxTransformers.sInstance.rxTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadScheduler.getMainScheduler())
            .subscribe(MiniRequestCallback(callback))
    }

    /**
     * Sets the status bar color with alpha 0. isDarkModeIcon picks between
     * StatusBarUtils.setStatusBarDarkMode on the window and
     * StatusBarUtil.setStatusBarDarkModeIfPresent, both called with false.
     */
    override fun openImagePicker(activity: Activity, color: Int, isDarkModeIcon: Boolean) {
        MiniLog.d("MiniBBridgeImpl", "bmLogger setColorNoTranslucent:$color")
        StatusBarUtil.setStatusBarColorWithAlpha(activity, color, 0)
        if (isDarkModeIcon) {
            StatusBarUtils.setStatusBarDarkMode(activity.getWindow(), false, false)
        } else {
            StatusBarUtil.setStatusBarDarkModeIfPresent(activity, false)
        }
    }

    override fun scanCode(qrcodeType: Int, requestCode: String, isFlower: Int, callback: Callback) {
        val activity = mReactContext.currentActivity ?: return
        // A fresh flag is used because only one listener is passed here.
        ServiceLocator.getPayService().showPayWithAudio(
            activity,
            qrcodeType,
            requestCode,
            isFlower,
            PayCallbackListener(AtomicBoolean(false), callback)
        )
    }

    override fun initialize() {
        MiniLog.d("MiniBBridgeImpl", "initialize")
        mReactContext.addActivityEventListener(this)
    }

    override fun onCatalystInstanceDestroy() {
        mReactContext.removeActivityEventListener(this)
        MiniLog.d("MiniBBridgeImpl", "onCatalystInstanceDestroy")
    }


    /**
     * Activity results are ignored, although the object is registered to receive them.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
