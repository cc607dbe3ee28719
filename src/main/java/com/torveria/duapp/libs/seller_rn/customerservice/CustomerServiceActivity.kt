/*
 * Hosts one customer service React Native mini page inside a single FrameLayout. Creation runs
 * through CustomerServiceActivityBoostWeave into handleCreate, which finishes the page unless the
 * intent's account matches the current one, the page is allowed and any contract model is valid.
 * It then adds a MiniReactMainFragment, or reuses the one found by tag. Each resume checks the
 * account again and reports visibility to CustomerServiceBroker, and pause and destroy report to
 * the broker too. Back, key, permission and activity result events go to the React fragment first.
 */
package com.torveria.duapp.libs.seller_rn.customerservice

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.router.ServiceLocator
import com.melnetec.seller.R
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.mini.MiniReactFragment
import com.torveria.duapp.modules.rn.mini.MiniReactMainFragment
import com.torveria.duapp.modules.rn.models.MiniOption
import org.json.JSONObject

class CustomerServiceActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler,
    PermissionAwareActivity {

    /**
     * Replaced in handleCreate by customerServicePage from the params, with the same default.
     */
    var pageName: String = "DuChartPage"

    /**
     * Empty means the page has no parent flow.
     */
    var flowRootUUID: String = ""

    /**
     * RN loader;
     */
    var mainFragment: MiniReactMainFragment? = null

    /**
     * Account the page was opened for; a change finishes the page.
     */
    var account: CustomerServiceAccount.Account? = null

    /**
     * Whether the page is in the foreground.
     */
    @JvmField var visible = false

    /**
     * Creation order, kept across recreation.
     */
    var orderId = INITIAL_ORDER.toLong()

    /**
     * Delegates to CustomerServiceActivityBoostWeave, which calls handleCreate and reports its
     * timing.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        CustomerServiceActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    /**
     * Original onCreate body, invoked through the weave wrapper.
     */
    fun handleCreate(savedInstanceState: Bundle?) {
        // Runs before any early finish, because Android requires super.onCreate even for an
        // activity that finishes at once.
        super.onCreate(savedInstanceState)
        // prevent: 切换了账号
        account = CustomerServiceAccount.currentAccount()
        // The intent must name the same user and merchant as the current login. A missing extra is
        // null and never equals a real id, so it also finishes the page.
        if (account == null ||
            intent.getStringExtra("customerServiceAccountUser") != account?.userId ||
            intent.getStringExtra("customerServiceAccountMerchant") != account?.merchantId
        ) {
            // Reports the class name and a method label to ActivityAop before each early finish.
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceActivity",
                "onCreate\$_original_"
            )
            finish()
            return
        }
        // Missing params become an empty object, while malformed JSON throws JSONException out of
        // creation.
        val params = JSONObject(intent.getStringExtra("customerServiceParams") ?: "{}")
        pageName = params.optString("customerServicePage", "DuChartPage")
        // prevent: 页面不在允许列表中
        if (pageName !in CustomerServiceAccount.allowedPages) {
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceActivity",
                "onCreate\$_original_"
            )
            finish()
            return
        }
        // Restores the saved order, or else takes the next seed. Raising the seed keeps later
        // pages ahead of restored ones: after process restart the seed is 0, a restored page with
        // order 5 raises it to 5, and the next new page gets 6.
        orderId = savedInstanceState?.getLong("customerServiceOrder") ?: ++orderSeed
        orderSeed = maxOf(orderSeed, orderId)

        // prevent: 父级 flow 不存在
        flowRootUUID = params.optString("flowRootMiniUUID")
        // When the broker has no activity for the parent id, the id is dropped from both the field
        // and params, so the page opens without a parent flow.
        if (flowRootUUID.isNotEmpty()) {
            CustomerServiceBroker.run {
                if (findActivity(flowRootUUID) == null) {
                    flowRootUUID = ""
                    params.remove("flowRootMiniUUID")
                }
            }
        }

        // prevent: 契约版本无效
        if (params.has("contractModel")) {
            // The value is read as text and parsed. "2" passes, while "4" or "abc" (null) fall
            // outside 1..3 and finish the page.
            val model = params.optString("contractModel").toIntOrNull()
            if (model !in 1..3) {
                ActivityAop.onPreFinish(
                    this,
                    "com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceActivity",
                    "onCreate\$_original_"
                )
                finish()
                return
            }
            // Stores the parsed number back, so the page receives 2 rather than "2".
            params.put("contractModel", model)
        }

        // The container needs R.id.container because the fragment transaction below adds into that
        // id.
        val container = FrameLayout(this)
        container.id = R.id.container
        setContentView(container)
        // Initializes the React Native service before any fragment is created.
        ServiceLocator.getReactNativeService().init(application)

        // 复用已存在的
        mainFragment = supportFragmentManager
            .findFragmentByTag(TAG) as? MiniReactMainFragment
        // 新的打开
        if (mainFragment == null) {
            // Blank debug host or port become null.
            val chatIp = params.optString("chatDebugIp").takeIf { it.isNotBlank() }
            val chatPort = params.optString("chatDebugPort").takeIf { it.isNotBlank() }
            // The development flag is read from mini storage (default false), set globally through
            // MiniApi and passed as the option's debug flag.
            val isDevelop = MiniEnvironment.getMiniStorage().getBoolean("mini_is_develop_chatpage", false)
            MiniApi.setDevelop(isDevelop)
            // paramsStr wraps the params under one key, for example
            // {"params":{"customerServicePage":"DuChartPage"}}.
            val option = MiniOption(
                miniId = "DuCustomerServiceChatPageRN",
                page = pageName,
                paramsStr = JSONObject()
                    .put("params", params)
                    .toString(),
                debug = isDevelop,
                ip = chatIp,
                port = chatPort,
                isEmbedded = true
            )
            mainFragment = MiniApi.newFragment(option)
            // commitNow attaches the fragment synchronously, so getReactFragment can reach it as
            // soon as creation returns.
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, mainFragment!!, TAG)
                .commitNow()
        }
    }

    /**
     * Delegates to the weave helper, which calls handleResume and reports timing.
     */
    public override fun onResume() {
        CustomerServiceActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    /**
     * Original onResume body, invoked through the weave wrapper.
     */
    fun handleResume() {
        super.onResume()
        // An account change, including logout (null), finishes the page; otherwise it becomes
        // visible and the broker is told.
        val newAccount = CustomerServiceAccount.currentAccount()
        if (account != newAccount) {
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceActivity",
                "onResume\$_original_"
            )
            finish()
        } else {
            visible = true
            CustomerServiceBroker.activityVisibility(this)
        }
    }

    /**
     * Delegates to the weave helper, which calls handleStart and reports timing.
     */
    public override fun onStart() {
        CustomerServiceActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Original onStart body, invoked through the weave wrapper.
     */
    fun handleStart() {
        super.onStart()
    }

    public override fun onPause() {
        // Clears the flag before notifying the broker, in the same order as the resume path.
        visible = false
        CustomerServiceBroker.activityVisibility(this)
        super.onPause()
    }

    public override fun onDestroy() {
        // Releases the broker's entry before the activity is torn down.
        CustomerServiceBroker.releaseActivity(this)
        super.onDestroy()
    }

    /**
     * Calls super directly, so a back press that React does not handle skips this class's
     * onBackPressed and does not loop back into the fragment.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first, so fragments managed by the activity also receive the result.
        super.onActivityResult(requestCode, resultCode, data)
        getReactFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // The fragment sees the key first; when it does not return true, or no fragment exists,
        // the default handling runs.
        return getReactFragment()?.onKeyUp(keyCode, event) == true || super.onKeyUp(keyCode, event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return getReactFragment()?.onKeyDown(keyCode, event) == true || super.onKeyDown(keyCode, event)
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        return getReactFragment()?.onKeyLongPress(keyCode, event) == true || super.onKeyLongPress(
            keyCode,
            event
        )
    }

    public override fun onBackPressed() {
        // Invoke the fragment
        val fragment = getReactFragment()
        // A null fragment or a false result falls through to the default back behaviour.
        if (fragment?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    /**
     * Permission results go only to the React fragment, not to super.
     */
    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        getReactFragment()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun requestPermissions(
        permissions: Array<out String>,
        requestCode: Int,
        listener: PermissionListener
    ) {
        getReactFragment()?.requestPermissions(permissions, requestCode, listener)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // Clearing after super drops everything super wrote, including view and fragment state, so
        // only the order key is kept.
        super.onSaveInstanceState(outState)
        outState.clear()
        outState.putLong("customerServiceOrder", orderId)
    }

    /**
     * The React fragment hosted by the main fragment.
     */
    fun getReactFragment(): MiniReactFragment? {
        // Null until mainFragment is set in handleCreate.
        return mainFragment?.reactFragment
    }

    companion object {
        /**
         * Process-wide counter shared by every instance; it holds the highest order assigned or
         * restored so far.
         */
        var orderSeed = INITIAL_ORDER.toLong()
        const val INITIAL_ORDER = 0

        /**
         * Tag of the root fragment.
         */
        private const val TAG = "CustomerServiceRoot"

    }
}
