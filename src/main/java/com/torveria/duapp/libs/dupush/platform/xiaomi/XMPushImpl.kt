/*
 * Implements the "xm" push platform: it checks whether the device counts as Xiaomi, registers the
 * broadcast receivers the SDK uses, and runs a blocking registration. register starts a worker
 * thread that continues only in the process named after the package. That thread reads the app id
 * and key from manifest metadata and calls MiPushClient.registerPush. Meanwhile the calling thread
 * installs XMPlatformReceiver.resultCallback and waits on a shared lock for up to the timeout.
 * After the wait, a stored reg id wins; otherwise the callback's result or a fallback code is
 * returned.
 */
package com.torveria.duapp.libs.dupush.platform.xiaomi

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.TextUtils


import app.debug.EnvFlags
import app.log2.AppLogger
import app.message.PushPlatform
import app.message.PushRegisterResult

import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.libs.dupush.PushRegisterReporter
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.push.service.receivers.NetworkStatusReceiver
import com.xiaomi.push.service.receivers.PingReceiver

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.PrintWriter
import java.io.StringWriter

import kotlin.concurrent.thread

import android.app.ActivityManager

import com.l1l.PrivacyApiAsm

class XMPushImpl : PushPlatform {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Monitor shared by the waiting caller and the result callback; wait and notifyAll both run
     * while holding it.
     */
    private val lock = Object()

    override fun getPlatform(): String = "xm"

    /**
     * Returns an empty string, never null, when the SDK has no reg id.
     */
    override fun getRegId(context: Context): String {
        return MiPushClient.getRegId(context) ?: ""
    }

    @SuppressLint("DuPostDelayCheck")
    override fun register(context: Context, timeoutMillis: Long): PushRegisterResult {
        // The worker is never joined, so register returns after its own wait whether this thread
        // is still running or ended early.
        thread(name = "mi-push-register-thread") {
            AppLogger.info("AA-XMPushImpl register: call register async")
            val packageName = context.packageName
            val processName = try {
                val reader = BufferedReader(FileReader(File("/proc/${Process.myPid()}/cmdline")))
                reader.use { it.readLine().trim { c -> c <= ' ' } }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            // Runs only when /proc gave no name: the running-process list is searched for this
            // pid. No match, or any exception, leaves an empty name, which then fails the
            // package-name comparison.
            val curProcess = if (TextUtils.isEmpty(processName)) {
                run lookup@{
                    try {
                        val processList = PrivacyApiAsm.getRunningAppProcesses(
                            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                        )
                        if (processList != null && processList.size != 0) {
                            val curPid = Process.myPid()
                            for (info in processList) {
                                if (info.pid == curPid) {
                                    info.processName?.let { return@lookup it }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // fall back to an empty process name
                    }
                    ""
                }
            } else {
                processName
            }
            // 在主进程中先注册，在子进程中不注册
            if (packageName != curProcess) {
                // In another process, such as one named "pkg:push", nothing is registered, and the
                // caller's wait ends only by timeout or a callback from elsewhere.
                return@thread
            }

            val packageManager = context.packageManager
            // A lookup failure is treated like missing metadata, and the thread ends without
            // logging.
            val info = try {
                packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
            } catch (e: Exception) {
                null
            }
            val metaData = info?.metaData
            metaData ?: return@thread

            // For example, "MI-12345" becomes "12345". replace removes every occurrence of the
            // prefix, not just a leading one.
            val appId = metaData.getString("XIAOMI_APPID")?.replace("MI-", "")
            val appKey = metaData.getString("XIAOMI_APPKEY")?.replace("MI-", "")
            // No result is reported here, so the caller falls through to its reg-id check and the
            // -208 fallback.
            if (appId == null || appKey == null) {
                AppLogger.error("xiaomi: appid or appkey was empty")
                return@thread
            }

            try {
                AppLogger.info("AA-XMPushHelper init: iPushClient.registerPush")
                MiPushClient.registerPush(
                    context,
                    appId,
                    appKey,
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Renders the full stack trace to text so the error report carries it as its
                // message, with code -209.
                val stackTrace = StringWriter(256).use { stringWriter ->
                    PrintWriter(stringWriter, false).use { writer ->
                        e.printStackTrace(writer)
                        writer.flush()
                        stringWriter.toString()
                    }
                }
                PushRegisterReporter.reportRegisterError(
                    PushRegisterResult(
                        -209, null, stackTrace
                    )
                )
                // Rethrows only after the error has been reported, so the exception escapes the
                // worker thread.
                if (EnvFlags.enabled) {
                    throw e
                }
            }
        }

        var ret: PushRegisterResult? = null
        // ret is written and notifyAll is called under the lock, so the value is visible to the
        // caller once wait returns.
        XMPlatformReceiver.resultCallback = {
            synchronized(lock) {
                ret = it
                lock.notifyAll()
            }
        }
        synchronized(lock) {
            // Releases the lock while waiting and returns on notifyAll or once timeoutMillis
            // passes. Under Object.wait, a timeout of 0 waits without limit.
            lock.wait(timeoutMillis)
        }
        // 有regId则认为注册成功
        val regId = MiPushClient.getRegId(context)
        // A present reg id takes precedence, even when the callback reported a failure.
        if (!regId.isNullOrBlank()) {
            return PushRegisterResult(
                code = 0,
                token = regId,
                message = "success"
            )
        }
        // Marks the callback's message, so "reason" becomes "reason_mi_register_async".
        ret?.let {
            it.message = "${it.message}_mi_register_async"
        }
        // With no callback result and no reg id, the caller gets code -208.
        return ret ?: PushRegisterResult(
            code = -208,
            token = null,
            message = "mi_register_async"
        )
    }

    override fun isXiaomiDevice(context: Context): Boolean {
        // The switch defaults to 0. A value of 0 checks Build.BRAND against three names; any other
        // value checks only Build.MANUFACTURER against "xiaomi".
        val value = AbTestManager.getIntValue(0, "v587_xiaomi_push_init_switch")
        if (value == 0) {
            var brand = ""
            try {
                brand = Build.BRAND ?: ""
                AppLogger.tag("xiaomipush brand").log(brand)
            } catch (t: Throwable) {
                AppLogger.warn("XMPushHelper: get BRAND failed - error:${t.message}")
            }
            // The match ignores case, so "Redmi" counts. An empty brand left by a failed read
            // returns false.
            return "xiaomi".equals(brand, ignoreCase = true) ||
                    "redmi".equals(brand, ignoreCase = true) ||
                    "poco".equals(brand, ignoreCase = true)
        } else {
            var manufacturer: String? = ""
            try {
                manufacturer = Build.MANUFACTURER
                AppLogger.tag("xiaomipush manufacturer").log(manufacturer)
            } catch (t: Throwable) {
                AppLogger.warn("XMPushHelper: get MANUFACTURER failed - error:${t.message}")
            }
            // A null manufacturer makes equals return false.
            return "xiaomi".equals(manufacturer, ignoreCase = true)
        }
    }

    override fun init(context: Context) {
        // Registered at runtime for connectivity-change broadcasts.
        val networkStatusReceiver = NetworkStatusReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT)
        context.registerReceiver(networkStatusReceiver, intentFilter)

        // PingReceiver
        val pingReceiver = PingReceiver()
        val intentFilterPing = IntentFilter()
        intentFilterPing.addAction("com.xiaomi.push.PING_TIMER")
        // On API 33 and later, the ping receiver is registered through XiaomiReceiverRegister
        // rather than directly.
        if (Build.VERSION.SDK_INT >= 33) {
            XiaomiReceiverRegister.registerPingReceiver(context, pingReceiver, intentFilterPing)
        } else {
            context.registerReceiver(pingReceiver, intentFilterPing)
        }

        // PushMessageReceiver 注册
        val receiverRegister = XMPlatformReceiver()
        val intentFiltersRegister = IntentFilter()
        intentFiltersRegister.addAction("com.xiaomi.mipush.RECEIVE_MESSAGE")
        intentFiltersRegister.addAction("com.xiaomi.mipush.MESSAGE_ARRIVED")
        intentFiltersRegister.addAction("com.xiaomi.mipush.ERROR")
        if (Build.VERSION.SDK_INT >= 33) {
            // RECEIVER_EXPORTED lets broadcasts from other apps reach this receiver on API 33 and
            // later.
            context.registerReceiver(receiverRegister, intentFiltersRegister, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiverRegister, intentFiltersRegister)
        }
        AppLogger.info("AA-XMPushImpl call init registerBroadcasts: ")
    }
}
