/*
 * Reached through the "/mini/open" route, the activity turns its injected extras into a
 * MiniOption, reports a launch event for deep-link or push launches, and hands the option to
 * MiniApi.open. It then finishes in the same onCreate, so it shows no UI of its own. onCreate,
 * onStart and onResume each call into MiniOpenActivityBoostWeave, which times the matching perform
 * method, and that method calls super.
 */
package com.torveria.duapp.libs.seller_rn

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.OpenWay
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.models.MiniLaunchOptions
import com.torveria.duapp.modules.rn.models.MiniOption
import com.torveria.duapp.modules.rn.utils.MiniReporter
import com.torveria.duapp.modules.rn.utils.ReactUtils
import org.json.JSONObject
import app.router.ServiceLocator
import kotlin.jvm.JvmField

@Route(path = "/mini/open")
class MiniOpenActivity : AppCompatActivity() {

    /**
     * When this stays null, nothing is opened, but the activity still finishes.
     */
    @Autowired(name = "miniId")
    @JvmField
    var miniId: String? = null

    @Autowired(name = "page")
    @JvmField
    var page: String? = null

    @Autowired(name = "options")
    @JvmField
    var options: String? = null

    @Autowired(name = "debug")
    @JvmField
    var debug: Boolean = false

    @Autowired(name = "ip")
    @JvmField
    var ip: String? = null

    @Autowired(name = "port")
    @JvmField
    var port: String? = null

    /**
     * Only the value 1 counts as isolated when the option is built; any other number means not
     * isolated.
     */
    @Autowired(name = "isolate")
    @JvmField
    var isolate: Int = 0

    @Autowired(name = "mainModuleName")
    @JvmField
    var mainModuleName: String? = null

    @Autowired(name = "version")
    @JvmField
    var version: String? = null

    @Autowired(name = "requireLogin")
    @JvmField
    var requireLogin: Int = 1

    /**
     * Defaults to "url", which maps to OpenWay.Url like any unrecognised value.
     */
    @Autowired(name = "du_src")
    @JvmField
    var duSrc: String? = "url"

    @Autowired(name = "buildNumber")
    @JvmField
    var buildNumber : Int? = 0;

    fun performOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Fills the @Autowired fields from the intent extras, so it must run before anything below
        // reads them.
        ARouter.getInstance().inject(this)
        // This value is checked for the deep-link scheme and also passed on as packageMode, with
        // an empty string when absent.
        val queryParameter = intent.getStringExtra("NTeRQWvye18AkPd6G")
        if (intent.hasExtra("debug")) {
            intent.getBooleanExtra("debug", false)
        }
        // For example, "qr" gives OpenWay.QR, while null, "url" or "foo" all give OpenWay.Url.
        val openWay = duSrc?.let { str ->
            when (str) {
                "notice" -> OpenWay.Notification
                "qr" -> OpenWay.QR
                "otherApp" -> OpenWay.OtherApp
                else -> OpenWay.Url
            }
        } ?: OpenWay.Url
        // A null miniId becomes "" here, but the open step below still checks the field itself.
        var option = MiniOption(
            miniId = miniId ?: "",
            version = version,
            page = page,
            paramsStr = options,
            openWay = openWay,
            debug = debug,
            ip = ip,
            port = port,
            snapshot = RemoteConfigHelper.isSnapshotEnabled(),
            isolate = isolate == 1,
            rnSessionID = MiniEnvironment.nextSessionId(),
            isFromDeepLink = queryParameter?.contains("dewuapp://") == true,
            isFromPushLink = try {
                // A null options string parses "" and throws, and so does a missing "source" key,
                // so both give false instead of failing the launch.
                JSONObject(options ?: "")["source"] == "DeWupushYX"
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
        )
        // Only deep-link or push launches are reported; plain URL, QR and notice launches skip
        // this block.
        if (option.isFromDeepLink || option.isFromPushLink) {
            //区分deeplink和推送拉起
            val miniKey: MiniKey = MiniEnvironment.buildMiniKey(MiniInfoModel(option.miniId))
            // Prefers the already parsed params and falls back to converting the raw options
            // string into a Bundle.
            val params = option.params ?: option.paramsStr?.let { ReactUtils.toBundle(it) }
            MiniReporter.report(
                17,
                MiniLaunchOptions(
                    miniKey,
                    option.debug ?: MiniApi.isDebug(),
                    option.page,
                    params,
                    option.openWay,
                    option.sourceUuid,
                    mainModuleName = option.mainModuleName,
                    isolate = option.isolate,
                    rnSessionID = option.rnSessionID ?: "",
                    packageMode = queryParameter ?: "",
                    isFromDeepLink = option.isFromDeepLink,
                    isFromPushLink = option.isFromPushLink
                ),
                "rn_router_start"
            )
        }
        // React Native is initialised and packageMode is set before open, so the mini sees them
        // when it starts.
        if (miniId != null) {
            ServiceLocator.getReactNativeService().initReactNative(application)
            MiniApi.packageMode = queryParameter ?: ""
            MiniApi.open(this@MiniOpenActivity, option)
        }
        // Runs whether or not a mini was opened, so the activity always closes after onCreate.
        ActivityAop.onPreFinish(this, "com.torveria.duapp.libs.seller_rn.MiniOpenActivity", "onCreate\$_original_")
        finish()
    }

    /**
     * Goes through the weave so that performOnCreate, which calls super, is timed and reported.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MiniOpenActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    fun performOnResume() {
        super.onResume()
    }

    override fun onResume() {
        MiniOpenActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    fun performOnStart() {
        super.onStart()
    }

    override fun onStart() {
        MiniOpenActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }
}
