/*
 * Bridges a lazily created CmccOneKeyLogin to React Native callbacks, and also acts as a network
 * callback that tracks whether a carrier SIM is usable. Both verify entry points first check SIM
 * availability using the carrier type cached by onAvailable and onLost, or a fresh CarrierUtils
 * query when nothing is cached. On a successful pre-verify, the SDK result becomes a OneKeyInfo,
 * which is posted to LiveData and copied into the caller's map. On failure, the caller's callback
 * gets the map as its only argument; on success it gets null followed by the map. A fragment
 * lifecycle callback watches the tracked CommonDialog and disposes the pending verify subscription
 * when that dialog stops while being removed or detached.
 */
package com.torveria.duapp.libs.seller_rn.onekey

import android.net.ConnectivityManager
import android.net.Network
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.log2.AppLogger
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.WritableNativeMap
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.utils.CarrierUtils
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.LazyThreadSafetyMode

/**
 * Because this is an object, the cached SDK instance, SIM state and LiveData are shared by every
 * caller in the process.
 */
object OneKeyLoginHelper : ConnectivityManager.NetworkCallback() {
    var cmccLogin: CmccOneKeyLogin? = null
    private var verifyDisposable: Disposable? = null
    /**
     * Read from remote config once, on first access, with a default of false; it gates cache
     * clearing in onAvailable.
     */
    val clearCacheAb: Boolean by lazy {
        RemoteConfigHelper.getBoolean("growth_module", "v5_5_0_clear_cache_key", false)
    }
    /**
     * Resolved once, on first access, and defaults to 30 when the remote key is absent.
     */
    val limitDay: Int by lazy {
        RemoteConfigHelper.getInt(30, "growth_module", "one_key_pre_login_limit_day")
    }

    /**
     * Holds the last successful pre-verify result; onAvailable compares its operatorCode with the
     * current carrier type.
     */
    private val oneKeyInfo = MutableLiveData<OneKeyInfo?>()
    private val hideFlag: AtomicBoolean by lazy(mode = LazyThreadSafetyMode.NONE) {
        AtomicBoolean(true)
    }
    private var dialog: CommonDialog? = null
    private val callback: FragmentManager.FragmentLifecycleCallbacks by lazy(mode = LazyThreadSafetyMode.NONE) {
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                super.onFragmentDestroyed(fm, f)
                // Matching is by tag, so any CommonDialog with the same tag also clears the
                // reference.
                if (f is CommonDialog && f.tag == dialog?.tag) {
                    dialog = null
                }
            }

            override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                if (f is CommonDialog && f == dialog) {
                    // A plain stop, such as backgrounding, keeps the verify subscription alive;
                    // only removal or detachment counts as closing.
                    if (f.isRemoving || f.isDetached) {
                        hideFlag.set(true)
                        verifyDisposable?.dispose()
                        verifyDisposable = null
                    }
                }
            }
        }
    }

    // Last known carrier type; -2 once the network is lost
    private var simState: Int? = null

    /**
     * Before any network callback, simState is null, so CarrierUtils is queried; after onLost it
     * is -2, so the result is false until onAvailable stores a new type.
     */
    fun isSimAvailable() = (simState ?: CarrierUtils.getCarrierType()) > 0

    private fun getOneKeyLogin(): CmccOneKeyLogin {
        AppLogger.tag("OneKeyLogin").error("登录 获取移动SDK")
        AppLogger.tag("OneKeyLogin").error("cmcclogin value is ${cmccLogin == null}")
        var x = cmccLogin
        if (x == null) {
            // The new instance is stored in cmccLogin before init() runs, and later calls reuse
            // it.
            x = CmccOneKeyLogin().apply {
                cmccLogin = this
                init()
            }
        }
        return x
    }

    fun mobileVerify(
        context: OneKeyLoginHelper,
        map: WritableNativeMap,
        callback: Callback
    ) {
        // Reports code -1 through the error argument when no SIM is usable.
        if (!isSimAvailable()) {
            map.putInt("code",-1)
            map.putString("message","sim 卡不可用")
            callback.invoke(map)
            return
        }
        AtomicBoolean(false).let {
            getOneKeyLogin().apply {
                this as CmccOneKeyLogin
                verify(it) {
                    // Success needs both result code 103000 and a non-empty token; a 103000 with
                    // an empty token takes the error branch.
                    if (it.resultCode == "103000" && it.token?.isNotEmpty() == true) {
                        AppLogger.tag("OneKeyLogin").error("登录 移动sdk 校验获取token成功")
                        map.putString("resultCode", it.resultCode)
                        map.putString("token", it.token)
                        map.putString("scripExpiresln", it.scripExpiresln)
                        map.putString("tokenExpiresln", it.tokenExpiresln)
                        callback.invoke(null, map)
                    } else {
                        AppLogger.tag("OneKeyLogin").error("登录 移动sdk 校验获取token失败")
                        // The code is put as a string here, unlike the integer -1 used when no SIM
                        // is available.
                        map.putString("code", it.resultCode.toString())
                        map.putString("message", it.desc ?: "")
                        callback.invoke(map)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun tryPreVerifyLoginV2(
        map: WritableNativeMap,
        callback: Callback
    ) {
        // Like mobileVerify, this reports code -1 through the error argument.
        if (!isSimAvailable()) {
            AppLogger.tag("OneKeyLogin").error("sim card no")
            map.putInt("code",-1)
            map.putString("message","sim 卡不可用")
            callback.invoke(map)
            return
        }
        AppLogger.tag("OneKeyLogin").error("get phone info")
        getOneKeyLogin().apply {
            this as CmccOneKeyLogin
            // The first lambda handles failure and passes the map as the error argument; the
            // second handles success.
            preVerify({
                map.putInt("code", it.code)
                map.putString("message", it.message)
                callback.invoke(map)
            }, {
                AppLogger.tag("OneKeyLogin").error("get phone info success")
                // The operator string maps CMCC to 1, CUCC to 2, CTCC to 3 and anything else to 0,
                // and missing UI fields become empty strings.
                val info = OneKeyInfo(
                    when (it.operator) {
                        "CUCC" -> 2
                        "CTCC" -> 3
                        "CMCC" -> 1
                        else -> 0
                    },
                    it.securityPhone ?: "",
                    it.uiElement?.privacyUrl ?: "",
                    it.uiElement?.privacyName ?: "",
                    it.uiElement?.slogan ?: ""
                )
                // postValue delivers asynchronously, so oneKeyInfo.value may not yet hold this
                // info when the callback below runs.
                oneKeyInfo.postValue(info)
                map.putString("securityPhone", info.securityPhone)
                map.putString("privacyUrl", info.privacyUrl)
                map.putString("privacyName", info.privacyName)
                map.putString("slogan", info.slogan)
                map.putInt("operatorType", info.operatorCode)
                AppLogger.tag("OneKeyLogin").error("call back phone info")
                callback.invoke(null, map)
            })
        }
    }

    /**
     * Example: with clearCacheAb on, cached operatorCode 1 and a new type of 2, the cached info is
     * reset to null; a type of 0 or less leaves it unchanged.
     */
    override fun onAvailable(network: Network) {
        val type = CarrierUtils.getCarrierType()
        if(clearCacheAb){
            oneKeyInfo.value?.let { oneKeyInfo ->
                if(type>0 && oneKeyInfo.operatorCode != type){
                    getOneKeyLogin()
                    OneKeyLoginHelper.oneKeyInfo.postValue(null)
                }
            }
        }
        // This is stored after the comparison whatever the flag says, so isSimAvailable follows
        // the latest network.
        simState = type

    }

    override fun onLost(network: Network) {
        simState = -2
    }
}
