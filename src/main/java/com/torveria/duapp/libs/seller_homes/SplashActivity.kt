/*
 * A launch screen that checks privacy consent before entering the seller home. Creation runs
 * through SplashActivityBoostWeave to performCreate. If consent is missing, it shows a privacy
 * dialog that cannot be dismissed. If consent was already given, it starts the app's deferred
 * initializer, sets pendingInit and routes to the seller home page. The next window-focus change
 * then starts the initializer once more and clears the flag.
 */
package com.torveria.duapp.libs.seller_homes

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.base.BaseApplication
import com.torveria.duapp.common.dialog.PrivacyDialogV2
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.helper.PrivacyAgreeListener
import com.torveria.duapp.common.helper.PrivacyChecker
import prefs.AppPreferences

class SplashActivity : AppCompatActivity() {
    /**
     * 标记是否需要异步初始化
     */
    @JvmField
    var pendingInit = false

    // 生命周期经由织入类包装并统计耗时
    override fun onCreate(savedInstanceState: Bundle?) {
        SplashActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        SplashActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        SplashActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Acts only while pendingInit is true and then clears it, so later focus changes do nothing;
     * only the consent-given branch sets the flag.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (pendingInit) {
            BaseApplication.getInstance().deferredInitializer.start()
            pendingInit = false
        }
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    companion object {
        /**
         * Used as the post delay in milliseconds.
         */
        const val NONE = 0

        @JvmStatic
        fun performCreate(activity: SplashActivity, savedInstanceState: Bundle?) {
            with(activity) {
                superOnCreate(savedInstanceState)
                setContentView(R.layout.seller_activity_splash)
                // Stored on every creation, before the consent check runs.
                AppPreferences.putString(
                    "privacyPolicyUrl",
                    "https://agreement.example/client/view?id=12BCG5AEG1DDA"
                )

                overridePendingTransition(R.anim.anim_enter, R.anim.anim_fake)

                // 如果隐私未同意，弹框同意；已同意则标记异步初始化并进入首页
                if (!PrivacyChecker.checkPrivacyPolicy { _, _ -> null }) {
                    val manager = supportFragmentManager
                    val listener = PrivacyAgreeListener(SellerHomePrivacyListener(this))
                    val dialog = PrivacyDialogV2()
                    // Keeps any arguments the dialog already has, then adds the title, an empty
                    // content string and type 1.
                    val arguments = dialog.arguments ?: Bundle()
                    arguments.putString("title", "温馨提示")
                    arguments.putString("content", "")
                    arguments.putInt("type", 1)
                    dialog.listener = listener
                    dialog.arguments = arguments
                    dialog.isCancelable = false
                    dialog.show(manager, null)
                } else {
                    //标记需要异步初始化
                    pendingInit = true
                    // Even a 0 ms delay runs only after the current main-thread work, including
                    // the rest of onCreate, has finished.
                    DuThreadPool.mainHandler.postDelayed({
                        BaseApplication.getInstance().deferredInitializer.start()
                    }, NONE.toLong())
                    ARouter.getInstance().build("/sellerHome/HomePage").navigation()
                }
            }
        }

        @JvmStatic
        fun performStart(activity: SplashActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun performResume(activity: SplashActivity) {
            activity.superOnResume()
        }
    }
}
