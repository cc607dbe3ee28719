/*
 * Receives incoming link intents in a 2x2 window pinned to the top-left corner. Once the privacy
 * policy is accepted it routes the link inside the app; before that, it relaunches the app with
 * the URI attached and finishes. onCreate, onResume and onStart go through
 * DeepLinkActivity_boostWeave, which calls the companion handlers, and those handlers reach the
 * base class through the private superOnX methods. onNewIntent applies the same privacy branch to
 * a link that arrives while this activity already exists.
 */
package com.torveria.duapp.libs.seller_homes.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent

import app.router.RouterHelper

import com.alibaba.android.arouter.launcher.ARouter
import com.l1l.PrivacyApiAsm
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.helper.PrivacyChecker
import com.torveria.duapp.hawk.runtime.HawkTaskRunnable
import com.torveria.duapp.libs.seller_homes.SplashActivity
import com.torveria.duapp.libs.seller_homes.common.SellerBaseActivity

class DeepLinkActivity : SellerBaseActivity() {

    companion object {

        /**
         * Runs the base onCreate before touching the window, then shrinks the window to 2x2 pixels
         * at (0,0) so the activity shows almost nothing while it forwards the link.
         */
        fun handleCreate(activity: DeepLinkActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
            activity.window.apply {
                // 将当前Activity移动到左上角
                setGravity(android.view.Gravity.LEFT or android.view.Gravity.TOP)
                val attr = attributes
                attr.x = 0
                attr.y = 0
                // 设置当前Activity的宽高为2
                attr.height = 2
                attr.width = 2
                attributes = attr
            }
            val uri: Uri? = activity.intent?.data
            // When the policy is accepted the link is routed and this activity is not finished
            // here; otherwise the link is handed to a fresh launch and this activity closes.
            if (PrivacyChecker.checkPrivacyPolicy(null)) {
                activity.routeUri(uri)
            } else {
                // 同意隐私协议前，不处理scheme，直接唤起app
                launchAppWithUri(activity, uri)
                // Reports the coming finish to ActivityAop with this class name and a method
                // label, before finish() is called.
                ActivityAop.onPreFinish(
                    activity,
                    "com.torveria.duapp.libs.seller_homes.deeplink.DeepLinkActivity",
                    "onCreate\$_original_"
                )
                activity.finish()
            }
        }

        /**
         * Prefers the package's launch intent; if fetching it throws, falls back to an explicit
         * SplashActivity intent. CLEAR_TOP reuses an existing target instance instead of stacking
         * a new one. The URI is attached only when both it and the intent exist, so a null uri
         * starts a plain launch.
         */
        fun launchAppWithUri(context: Context, uri: Uri?) {
            var intent: Intent? = null
            try {
                intent = PrivacyApiAsm.getLaunchIntentForPackage(
                    context.packageManager,
                    context.packageName
                )
                intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            } catch (e: Exception) {
                e.printStackTrace()
                intent = Intent(context, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            if (uri != null && intent != null) {
                intent.data = uri
            }
            context.startActivity(intent)
        }

        fun handleResume(activity: DeepLinkActivity) {
            activity.superOnResume()
            // Posting to the decor view queues HawkTaskRunnable on the main thread, so it runs
            // after onResume has returned.
            activity.window.decorView.post(HawkTaskRunnable(activity, 1))
        }

        fun handleStart(activity: DeepLinkActivity) {
            activity.superOnStart()
        }
    }


    /**
     * Returning true for KEYCODE_BACK swallows back presses, so default back handling does not
     * run; all other keys go to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so later reads of intent see this link rather than
        // the one that created the activity.
        setIntent(intent)
        val uri: Uri? = intent?.data
        if (PrivacyChecker.checkPrivacyPolicy(null)) {
            routeUri(uri)
        } else {
            // 同意隐私协议前，不处理scheme，直接唤起app
            launchAppWithUri(this, uri)
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.libs.seller_homes.deeplink.DeepLinkActivity",
                "onNewIntent"
            )
            finish()
        }
    }

    /**
     * A link with a non-empty routerUrl query opens that value. A dewusellerlink link without one
     * opens /sellerHome/HomePage. Any other link passes its full string to RouterHelper. An empty
     * routerUrl counts as absent, and a null uri also goes to the home page.
     */
    fun routeUri(uri: Uri?) {
        if (uri != null) {
            val routerUrl = uri.getQueryParameter("routerUrl")
            if (!routerUrl.isNullOrEmpty()) {
                RouterHelper.openUrlWithBundle(this, routerUrl, null)
            } else if (uri.scheme == "dewusellerlink") {
                ARouter.getInstance().build("/sellerHome/HomePage").navigation()
            } else {
                RouterHelper.openUrlWithBundle(this, uri.toString(), null)
            }
        } else {
            ARouter.getInstance().build("/sellerHome/HomePage").navigation()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The weave object calls handleCreate, which calls back into superOnCreate; onResume and
        // onStart follow the same loop.
        DeepLinkActivity_boostWeave.ActivityMethodWeaver_onCreate(
            this,
            savedInstanceState
        )
    }
    /**
     * Gives the companion handlers a way to call the base onCreate, which they cannot reach with
     * super.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        DeepLinkActivity_boostWeave.ActivityMethodWeaver_onResume(
            this
        )
    }
    private fun superOnResume() {
        super.onResume()
    }

    override fun onStart() {
        DeepLinkActivity_boostWeave.ActivityMethodWeaver_onStart(
            this
        )
    }
    private fun superOnStart() {
        super.onStart()
    }

}
