/*
 * Base activity whose onCreate, onStart and onResume are routed through
 * BaseCoreActivityBoostWeaver, which times them and calls back into performCreate, performStart
 * and performResume to run the real AppCompatActivity lifecycle. performCreate installs a layout
 * inflater factory, injects route arguments, may register with the event hub, and builds the
 * content view from a view binding or a layout resource. It then wires an optional toolbar and
 * calls initData and initView in that order. A placeholder layout tagged inside the content view
 * is found lazily and switched between loading, error, empty and content states. stateSaved
 * records whether state was saved so back presses can be dropped on older systems, and
 * setupStatusBar paints the system bars white with dark icons after creation.
 */
package com.torveria.duapp.common.base.core

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.LayoutInflaterCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.ui.activity.AllBillActivity
import events.EventDispatcher as EventHub
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method

/**
 * BaseActivity基类
 */
abstract class BaseCoreActivity : AppCompatActivity()
    , LoadStateCallback {

    var toolbar: Toolbar? = null
    var rootView: View? = null
    /**
     * True from onSaveInstanceState or onStop until the next performCreate, performStart or
     * performResume; onBackPressed reads it.
     */
    var stateSaved = false
    /**
     * Cached by findPlaceholderLayout after the first successful lookup; it stays null while
     * rootView has no view tagged DU_PlaceholderLayout, so every later call searches again.
     */
    var placeholderLayout: BasePlaceholderLayout? = null
    val className = javaClass.simpleName

    /**
     * -1 means no layout resource; onCreateContentView then throws unless createViewBinding
     * returns a binding.
     */
    @Deprecated("Use {@link #onCreateViewBinding(LayoutInflater, ViewGroup, boolean)} instead", ReplaceWith("onCreateViewBinding(inflater, parent, attachToParent)"))
    @LayoutRes
    open fun getLayoutRes(): Int {
        return -1
    }
    abstract fun initData(savedInstanceState: Bundle?)
    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Does not call super directly: the weaver calls performCreate, which calls
        // super.onCreate, so the whole setup is timed as one block; onStart and onResume below
        // follow the same path.
        BaseCoreActivityBoostWeaver.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    /**
     * Final so no subclass can skip the status bar setup, which runs once onCreate has set the
     * content view.
     */
    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupStatusBar()
    }

    override fun onStart() {
        BaseCoreActivityBoostWeaver.ActivityMethodWeaver_onStart(this)
    }

    override fun onResume() {
        BaseCoreActivityBoostWeaver.ActivityMethodWeaver_onResume(this)
    }


    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }

    /**
     * Setting the flag here too marks state as saved even on a stop that did not go through
     * onSaveInstanceState.
     */
    final override fun onStop() {
        super.onStop()
        stateSaved = true
    }

    /**
     * Prefers the binding's root and falls back to getLayoutRes, throwing when neither is
     * provided. Both inflate with attachToParent false, because performCreate attaches the result
     * itself through setContentView.
     */
    open fun onCreateContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = createViewBinding(inflater, parent, false)
        return if (binding != null) {
            binding.root
        } else {
            val layoutId = getLayoutRes()
            if (layoutId != -1) {
                inflater.inflate(layoutId, parent, false)
            } else {
                throw RuntimeException("Please override onCreateViewBinding(LayoutInflater, ViewGroup, boolean) or getLayout()")
            }
        }
    }

    open fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        return null
    }

    open fun shouldRegisterEventBus(): Boolean {
        // By default only AllBillActivity instances register; other subclasses override this to
        // opt in.
        return this is AllBillActivity
    }

    open fun onRetry() {
    }

    fun performCreate(savedInstanceState: Bundle?) {
        // The factory is installed before super.onCreate, because AppCompat sets its own factory
        // there when none is present and a LayoutInflater accepts a factory only once.
        LayoutInflaterCompat.setFactory(
            LayoutInflater.from(this), CoreLayoutInflaterFactory(this))
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // The isRegistered check keeps the same instance from registering twice.
        if (shouldRegisterEventBus() && !EventHub.getDefault().isRegistered(this)) {
            EventHub.getDefault().register(this)
        }
        // The decor view serves only as the parent for layout parameters; if reading it throws,
        // null is passed instead.
        rootView = onCreateContentView(layoutInflater, try {
            window.decorView
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } as? ViewGroup, savedInstanceState)
        setContentView(rootView)
        // Optional: a layout without a view with id toolbar simply gets no action bar.
        toolbar = findViewById(R.id.toolbar)
        if (toolbar != null) {
            this.setSupportActionBar(toolbar)
            val actionBar = this.supportActionBar
            if (actionBar != null) {
                // Shows the up arrow rather than the app icon; its clicks arrive in
                // onOptionsItemSelected as android.R.id.home.
                actionBar.setDisplayShowHomeEnabled(false)
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
        }
        // initData runs before initView, and both run after the content view and toolbar exist;
        // stateSaved is cleared last.
        initData(savedInstanceState)
        initView()
        stateSaved = false
    }

    fun performResume() {
        super.onResume()
        stateSaved = false
    }

    fun performStart() {
        super.onStart()
        stateSaved = false
    }

    fun showEmptyView() {
        findPlaceholderLayout()
        // The empty view's click handler only consumes the click.
        placeholderLayout?.showEmpty { view ->
            true
        }
    }

    /**
     * The LoadStateCallback names as the callers use them (BaseCoreFragment maps them the same):
     * showLoading shows the error view, showEmpty the content, showNoNetwork the loading view.
     */
    override fun showLoading() = showErrorView()

    fun showLoadingView() {
        findPlaceholderLayout()
        placeholderLayout?.showLoading(null)
    }

    open fun showErrorView() {
        findPlaceholderLayout()
        // Retry clicks call onRetry, which does nothing unless a subclass overrides it.
        placeholderLayout?.showNetworkError { view ->
            onRetry()
            true
        }
    }

    override fun showEmpty() = showDataView()

    fun showDataView() {
        findPlaceholderLayout()
        placeholderLayout?.showTarget()
    }

    override fun showNoNetwork() = showLoadingView()

    override fun onBackPressed() {
        // On systems below Android N, a back press after state was saved is ignored until the
        // activity starts or resumes again.
        if (isBelowAndroidN && stateSaved) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters whenever registered, whatever shouldRegisterEventBus returns now.
        if (EventHub.getDefault().isRegistered(this)) {
            EventHub.getDefault().unregister(this)
        }
    }

    fun onError(string: String?) {
        // Null messages and destroyed activities show nothing; every other message reaching the
        // checks below ends in a toast, through one branch or the other.
        if (string == null) {
            return
        }
        if (isDestroyed) {
            return
        }
        if (string == getString(2131757572) || string == getString(2131757573)
            || string == getString(2131757569) || string == getString(2131757571)
        ) {
            ToastUtils.showToast(string)
        } else {
            if (string != getString(2131757572)) {
                ToastUtils.showToast(string)
            }
        }
    }

    @SensorsDataInstrumented
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the toolbar's up arrow and acts as a back press. Every item, handled or
        // not, is reported to SensorsDataAutoTrackHelper after it is handled.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            return true
        } else {
            val handled = super.onOptionsItemSelected(item)
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            return handled

        }
    }

    fun findPlaceholderLayout() {
        if (placeholderLayout == null) {
            // Searches the whole rootView tree for the tag, so the placeholder can sit anywhere in
            // the content layout; a null rootView leaves the cache null.
            placeholderLayout = rootView?.findViewWithTag<BasePlaceholderLayout>("DU_PlaceholderLayout")
        }
    }

    /**
     * Runs from onPostCreate. It sets a white status bar and applies the vendor dark-icon flags.
     * On API 23 and up it then replaces systemUiVisibility with the light-status-bar flag alone.
     * On API 26 and up it colors the navigation bar white when its height is nonzero, and requests
     * dark navigation icons in either case.
     */
    open fun setupStatusBar() {
        val color: Int = resources.getColor(android.R.color.white)
        val w: Window = window
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        w.statusBarColor = color
        setupStatusBarDarkMode()
        //状态栏使用深色图标
        val decor: View = window.decorView
        val vis: Int
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val navHeight: Int = resources.getDimensionPixelSize(resources.getIdentifier(
                "navigation_bar_height", "dimen", "android"))
            // A zero height skips the navigation bar coloring, but the light navigation flag below
            // is still set.
            if (navHeight > 0) {
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
                    window.navigationBarColor = Color.WHITE
                } else {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                    val win: ViewGroup = window.decorView as ViewGroup
                    val navFrame: View = View(this)
                    val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, navHeight)
                    params.gravity = Gravity.BOTTOM
                    navFrame.layoutParams = params
                    navFrame.setBackgroundColor(Color.WHITE)
                    win.addView(navFrame)
                }
            }
            val nop = window
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                vis = nop.decorView.systemUiVisibility
                nop.decorView.systemUiVisibility = vis or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
    }

    private fun setupStatusBarDarkMode() {
        // 首次调用时识别系统类型并缓存结果
        if (CoreDefaults.defaultIndex == -1) {
            CoreDefaults.defaultIndex = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> 3
                isMiui() -> 1
                isFlyme() -> 2
                else -> 4
            }
        }
        when (CoreDefaults.defaultIndex) {
            0 -> {
            }
            1 -> setMIUIStatusBarDarkMode()
            2 -> setMeizuStatusBarDarkMode()
            3 -> {
            }
            4 -> {
            }
            else -> {
            }
        }
    }

    /**
     * 读取 ro.miui.ui.version.code，versionCode 不小于 4 时视为 MIUI。
     */
    private fun isMiui(): Boolean {
        // Runs getprop and takes the first output line. An IO failure, empty output or a
        // non-numeric value all count as false, and the finally block closes the reader even when
        // readLine throws.
        var reader: BufferedReader? = null
        val versionCode: String? = try {
            val process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.code")
            reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
            val line = reader.readLine()
            reader.close()
            line
        } catch (e: IOException) {
            null
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
            }
        }
        if (TextUtils.isEmpty(versionCode)) {
            return false
        }
        return try {
            versionCode!!.toInt() >= 4
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 根据 Build.DISPLAY 判断是否为 Flyme 4 及以上。
     */
    private fun isFlyme(): Boolean {
        // Accepts the first space-separated token of Build.DISPLAY that starts with a digit from 4
        // to 9, a dot and at least one more dot-ended number group. For example, 4.1.2 matches,
        // while 3.9.1 and 4.1 do not.
        val display = Build.DISPLAY
        if (!TextUtils.isEmpty(display) && display.contains("Flyme")) {
            for (part in display.split(" ")) {
                if (part.matches("^[4-9]\\.(\\d+\\.)+\\S*".toRegex())) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 设置 MIUI 的状态栏颜色。通常用于设置为深色的图标和空白状态栏。
     */
    private fun setMIUIStatusBarDarkMode() {
        // The flag value is read by reflection and passed as both value and mask to setExtraFlags;
        // when the class, field or method is absent, the exception is printed and the window is
        // left unchanged.
        val clazz: Class<*> = window.javaClass
        try {
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag = field.getInt(layoutParams)
            val method: Method = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            method.invoke(window, darkModeFlag, darkModeFlag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置 Flyme 的状态栏颜色。通常用于设置为深色的图标和空白状态栏。
     */
    private fun setMeizuStatusBarDarkMode() {
        try {
            // Sets the dark-icon bit in the vendor field of the window attributes, then assigns
            // them back so the window applies the change. Any failure, such as a missing field, is
            // silently ignored.
            val lp = window.attributes
            val darkFlag = WindowManager.LayoutParams::class.java
                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java
                .getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(lp)
            value = value or bit
            meizuFlags.setInt(lp, value)
            window.attributes = lp
        } catch (e: Exception) {
        }
    }
    companion object {

        /**
         * 设备系统是否低于7.0
         */
        val isBelowAndroidN = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
    }


}
