/*
 * Hosts the merchant login screen as a React Native mini-app fragment whose page and debug mode
 * are picked at creation. Each lifecycle override hands off to LoginActivityBoostWeave, which
 * times the matching companion perform method, and that method reaches the superclass through a
 * private superOn wrapper. Creation registers the activity on the app event bus and onDestroy
 * unregisters it. Its two subscribers either set rootLoginPage or close the screen, and
 * rootLoginPage decides whether Back goes to the fragment or to the double-press exit.
 */
package com.torveria.duapp.libs.seller_homes

import android.graphics.Color
import android.os.Bundle
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.utils.CarrierUtils
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.seller_homes.common.SellerBaseActivity
import com.torveria.duapp.modules.du_mall_common.extension.postDelaySafely
import com.torveria.duapp.libs.seller_rn.event.LoginPageMsgEvent
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.mini.MiniReactMainFragment
import com.torveria.duapp.modules.rn.models.MiniOption
import events.EventDispatcher as AppEventBus
import events.AppStateEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/sellerHome/LoginPage")
class LoginActivity : SellerBaseActivity() {

    private var reactFragment: MiniReactMainFragment? = null
    /**
     * Written only by the LoginPageMsgEvent subscriber, so Back goes to the fragment until such an
     * event says otherwise.
     */
    private var rootLoginPage = false

    /**
     * Filled from the "groupId" intent extra and passed on as the mini-app's groupId parameter; it
     * may stay null.
     */
    @JvmField
    @Autowired
    var groupId: String? = null

    /**
     * True for 2000 ms after the first Back press on the root page.
     */
    private var exitArmed = false

    // 生命周期经由织入类包装并统计耗时
    override fun onCreate(savedInstanceState: Bundle?) {
        LoginActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        LoginActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        LoginActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Never calls super, so this method does not finish the activity itself. On the root page, a
     * press at 0 ms arms the flag and shows a toast, and a press at 1500 ms exits. A press at 2500
     * ms finds the flag reset and arms it again.
     */
    override fun onBackPressed() {
        if (!rootLoginPage) {
            reactFragment?.getReactFragment()?.onBackPressed()
        } else {
            if (exitArmed) {
                AppUtils.exitApp()
            } else {
                exitArmed = true;
                postDelaySafely(2000, function = {
                    exitArmed = false
                })
                ToastUtils.showToast("再次返回退出应用");
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        if (AppEventBus.getDefault().isRegistered(this)) {
            AppEventBus.getDefault().unregister(this)
        }
    }

    /**
     * Clearing what super saved means a recreated activity gets no saved view or fragment state,
     * and performCreate adds a fresh fragment.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginPageMsgEvent) {
        rootLoginPage = event.isRootLoginPage
    }

    /**
     * Events with shouldClose false are ignored; onPreFinish is reported before finish().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppStateEvent) {
        if (event.shouldClose) {
            ActivityAop.onPreFinish(this, "com.torveria.duapp.libs.seller_homes.LoginActivity", "onEvent")
            finish()
        }
    }

    /**
     * These private wrappers let the companion perform methods reach the superclass lifecycle,
     * since super is callable only inside the class.
     */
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
        @JvmStatic
        fun performCreate(activity: LoginActivity, savedInstanceState: Bundle?) {
            with(activity) {
                // Must run first so the superclass is set up before the layout and fragment work.
                superOnCreate(savedInstanceState)
                setContentView(R.layout.seller_activity_login)
                StatusBarUtil.setStatusBarColorWithAlpha(this, Color.WHITE, 0);
                StatusBarUtil.setStatusBarDarkModeIfPresent(this, false);
                StatusBarUtil.setDarkNavigationBar(this)

                // Guarded so a repeated performCreate on the same instance does not register
                // twice.
                if (!AppEventBus.getDefault().isRegistered(this)) {
                    AppEventBus.getDefault().register(this)
                }

                val fm = supportFragmentManager
                val ft = fm.beginTransaction()


                // One-key login needs both the remote flag and a carrier type above 0. A true flag
                // with carrier type 0 gives "LoginPage".
                val page = if (RemoteConfigHelper.getBoolean("main_config", "login_one_key_config", false)
                    && CarrierUtils.getCarrierType() > 0
                ) {
                    "OneKeyLoginPage"
                } else {
                    "LoginPage"
                }
                // A locally stored develop flag turns on debug mode and sets MiniApi's develop
                // state to match. Both branches get a new session id and the same miniId, page and
                // groupId.
                val option = if (MiniEnvironment.getMiniStorage().getBoolean("mini_is_develop_login", false)) {
                    MiniApi.setDevelop(true)
                    MiniOption(
                        miniId = "DuBusinessMerchantLoginRN",
                        page = page,
                        params = bundleOf("groupId" to groupId),
                        debug = true,
                        rnSessionID = MiniEnvironment.nextSessionId(),
                    )
                } else {
                    MiniApi.setDevelop(false)
                    MiniOption(
                        miniId = "DuBusinessMerchantLoginRN",
                        page = page,
                        params = bundleOf("groupId" to groupId),
                        rnSessionID = MiniEnvironment.nextSessionId(),
                    )
                }

                // Kept in reactFragment so onBackPressed can forward to it. Allowing state loss
                // stops the commit from throwing if state was already saved.
                val reactFragment = MiniApi.newFragment(option)
                ft.add(com.melnetec.seller.R.id.contentView, reactFragment, "RnFragment")
                this.reactFragment = reactFragment
                ft.commitAllowingStateLoss()
            }
        }

        @JvmStatic
        fun performStart(activity: LoginActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun performResume(activity: LoginActivity) {
            activity.superOnResume()
        }
    }

}
