/*
 * Hosts one React fragment built from a MiniOption in the launch intent. Back presses, key events,
 * new intents, activity results and permission calls go to that fragment first, and default
 * handling runs only when the fragment does not consume them. onCreate, onStart and onResume each
 * pass through a companion function that times the matching perform method with
 * System.currentTimeMillis and reports the span to UIComponentDispatcher. The two nested
 * subclasses wrap that same chain in their own companions. Lifecycle events also reach an optional
 * MiniLifecycle, and saved state is measured, reported when large and cleared when a remote switch
 * is on.
 */
package com.torveria.duapp.modules.rn.newruntime.container

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import boost.UIComponentDispatcher
import app.mini.MiniLifecycle
import com.melnetec.seller.R
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.models.MiniOption
import com.torveria.duapp.modules.rn.utils.MiniReporter
import com.torveria.duapp.common.utils.StatusBarUtil
import miniconfig.MiniRemoteConfig

open class NewMiniReactActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler,
        PermissionAwareActivity {

    /**
     * Set only when the intent carries a MiniOption with a non-empty miniId, so it stays null on
     * the early-finish path and finish then skips the custom close animation.
     */
    private var miniOption: MiniOption? = null

    /**
     * Holds either the fragment the fragment manager restored under the tag or a freshly added
     * one, and it is the target of every forwarding method below; null when creation finished
     * early.
     */
    private var fragment: NewMiniReactFragment? = null

    /**
     * Reads MiniApi.config.reactCallback on first use and caches the result, including null, so
     * later changes to the config are not seen by this activity instance.
     */
    private val activityCallbackLazy = lazy<MiniLifecycle?> {
        MiniApi.config.reactCallback
    }

    fun getActivityCallback(): MiniLifecycle? {
        return activityCallbackLazy.value
    }


    /**
     * Reached only through the companion's ActivityMethodWeaver_onCreate, and it makes the single
     * super.onCreate call itself, so window flags set before that call take effect on the first
     * layout.
     */
    fun performCreate(savedInstanceState: Bundle?) {
        // The translucent subclass and any activity with a MiniLifecycle keep the window's
        // existing status bar; only the plain container without a callback gets a white bar with
        // dark icons.
        if (this !is NewMiniUITranslucentReactActivity && getActivityCallback() == null) {
            // white status bar for the default container
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.WHITE
            StatusBarUtil.setLightStatusBar(this, true)
            StatusBarUtil.setRootFitsSystemWindows(this)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mr_ui_activity_container)
        // A missing extra, a null miniId or an empty miniId all take the else branch, which
        // finishes the activity without adding any fragment.
        val miniOptions = intent?.getParcelableExtra<MiniOption>("mini_options")
        if (miniOptions != null && !miniOptions.miniId.isNullOrEmpty()) {
            miniOption = miniOptions
            // After recreation the fragment manager has already restored the fragment under this
            // tag, so reusing it avoids stacking a second fragment; when saved state was cleared
            // in onSaveInstanceState nothing is found and a new one is built from the intent.
            var reactFragment =
                supportFragmentManager.findFragmentByTag("tag_new_react_fragment") as? NewMiniReactFragment
            if (reactFragment == null ) {
                reactFragment = NewMiniReactFragment()
                reactFragment.arguments = Bundle().apply {
                    putParcelable("new_runtime_mini_option", miniOptions)
                }
                // commit() runs the transaction later, so the fragment field is set before the
                // fragment is attached.
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.fragment_container,
                        reactFragment,
                        "tag_new_react_fragment"
                    )
                    .commit()
            }
            fragment = reactFragment
            // MiniLifecycle.onCreate is sent only on the valid path, after the fragment is in
            // place.
            getActivityCallback()?.onCreate()
        } else {
            // ActivityAop is told about the finish before finish() runs, passing this class name
            // and a method label.
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactActivity",
                "onCreate\$_original_"
            )
            finish()
        }
    }

    fun performResume() {
        // As with performCreate, super here resolves to AppCompatActivity, so the system onResume
        // runs before the callback sees onResume.
        super.onResume()
        getActivityCallback()?.onResume()
    }

    fun performStart() {
        super.onStart()
    }

    /**
     * Every lifecycle entry for this class goes through the companion so it is timed; the nested
     * subclasses override these with final versions that call their own companions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        ActivityMethodWeaver_onStart(this)
    }

    override fun finish() {
        // overridePendingTransition must follow finish to affect the closing transition; with a
        // MiniOption anim its close pair is used, the translucent subclass without one gets no
        // animation (0, 0), and the plain class keeps the system default.
        super.finish()
        val anim = miniOption?.anim
        if (anim != null) {
            overridePendingTransition(anim.closeEnter, anim.closeExit)
        } else if (this is NewMiniUITranslucentReactActivity){
            // 去掉统一默认动画
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Called by React when JS does not handle back; it goes straight to the activity's default
     * handling so it does not loop back through the fragment in onBackPressed.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }


    override fun onBackPressed() {
        // Only an explicit true from the fragment counts as consumed; a null fragment or false
        // falls through to the default back handling.
        if (fragment?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        getActivityCallback()?.onDestroy()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Key events use the same pattern as back: the fragment sees them first and the activity's
        // default runs only when it does not return true.
        if (fragment?.handleKeyDown(keyCode, event) == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }



    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        if (fragment?.handleKeyLongPress(keyCode, event) == true) {
            return true
        }
        return super.onKeyLongPress(keyCode, event)
    }


    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (fragment?.onKeyUp(keyCode, event) == true) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        // The activity's own intent is not replaced here, so getIntent still returns the launch
        // intent unless the fragment changes it.
        if (fragment?.handleNewIntent(intent) != true) {
            super.onNewIntent(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        getActivityCallback()?.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate has finished, so the callback is disposed once per creation, after
        // it has received onCreate.
        getActivityCallback()?.dispose()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results go only to the fragment; with no fragment they are dropped.
        fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The switch is treated as off when there is no session; isZhuge carries it as "1" or "0"
        // both into the report and into the clear decision below.
        val isActive = MiniRemoteConfig.session?.isSaveBundleTooLargeFixOn() == true
        val isZhuge = if (isActive) "1" else "0"

        // The bundle is written to a scratch parcel only to measure its size in bytes; for example
        // 350000 bytes is reported together with the switch value, while 300000 or less is not.
        val parcel = Parcel.obtain()
        try {
            outState.writeToParcel(parcel, 0)
            val dataSize = parcel.dataSize()
            if (dataSize > 300000) {
                MiniReporter.report("rn_container_error", mapOf(
                    "rn_container_bundle_size" to dataSize.toString(),
                    "rn_switch" to isZhuge
                ))
            }
        } catch (e: Throwable) {
            // A failure while measuring is reported with its message and stack trace and does not
            // stop state saving; the parcel is recycled in every case.
            MiniReporter.report("rn_page_exception", mapOf(
                "exceptionMessage" to e.message.orEmpty(),
                "stacktrace" to Log.getStackTraceString(e)
            ))
        } finally {
            parcel.recycle()
        }

        if (isZhuge == "1") {
            // Clearing removes everything super.onSaveInstanceState wrote, including view and
            // fragment state, so a recreated activity rebuilds from the intent alone.
            outState.clear()
        }
    }

    override fun requestPermissions(permissions: Array<String>, requestCode: Int, listener: PermissionListener) {
        // With no fragment the request is dropped and the listener is never called.
        fragment?.requestPermissions(permissions, requestCode, listener)
    }

    /**
     * Same container as the base class; only its lifecycle companions report timings under this
     * class's canonical name.
     */
    class NewMiniUIXReactActivity: NewMiniReactActivity() {

        companion object {
            const val defaultFlag: Int = 0

            @JvmStatic
            @Keep
            @Insert(value = "onCreate", mayCreateSuper = true)
            @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
            fun ActivityMethodWeaver_onCreate(activity: NewMiniUIXReactActivity, savedInstanceState: Bundle?) {
                val delegate = UIComponentDispatcher.INSTANCE
                if (!UIComponentDispatcher.enabled) {
                    UIComponentDispatcher.enabled = true
                }
                val invokeNanoTime = System.currentTimeMillis()
                NewMiniReactActivity.ActivityMethodWeaver_onCreate(activity, savedInstanceState)
                val returnNanoTime = System.currentTimeMillis()
                // The comparison uses a fixed string, so moving or renaming the class stops the
                // report, and a further subclass whose name matches none of the strings reports
                // nothing.
                if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactActivity.NewMiniUIXReactActivity") {
                    delegate.onActivityCreated(activity, invokeNanoTime, returnNanoTime)
                }
            }

            @JvmStatic
            @Keep
            @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
            @Insert(value = "onResume", mayCreateSuper = true)
            fun ActivityMethodWeaver_onResume(activity: NewMiniUIXReactActivity) {
                val invokeNanoTime = System.currentTimeMillis()
                NewMiniReactActivity.ActivityMethodWeaver_onResume(activity)
                val returnNanoTime = System.currentTimeMillis()
                if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactActivity.NewMiniUIXReactActivity") {
                    UIComponentDispatcher.INSTANCE.onActivityResumed(activity, invokeNanoTime, returnNanoTime)
                }
            }

            @JvmStatic
            @Keep
            @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
            @Insert(value = "onStart", mayCreateSuper = true)
            fun ActivityMethodWeaver_onStart(activity: NewMiniUIXReactActivity) {
                val invokeNanoTime = System.currentTimeMillis()
                NewMiniReactActivity.ActivityMethodWeaver_onStart(activity)
                val returnNanoTime = System.currentTimeMillis()
                if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactActivity.NewMiniUIXReactActivity") {
                    UIComponentDispatcher.INSTANCE.onActivityStarted(activity, invokeNanoTime, returnNanoTime)
                }
            }
        }


        /**
         * Marked final so the timed chain cannot be bypassed by a deeper override.
         */
        final override fun onCreate(savedInstanceState: Bundle?) {
            ActivityMethodWeaver_onCreate(this, savedInstanceState)
        }

        final override fun onResume() {
            ActivityMethodWeaver_onResume(this)
        }

        final override fun onStart() {
            ActivityMethodWeaver_onStart(this)
        }
    }

    /**
     * Translucent variant: performCreate leaves its status bar alone, and finish uses no animation
     * when no MiniOption anim is given.
     */
    class NewMiniUITranslucentReactActivity: NewMiniReactActivity() {

        companion object {
            const val defaultFlag: Int = 0

            @JvmStatic
            @Keep
            @Insert(value = "onCreate", mayCreateSuper = true)
            @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
            fun ActivityMethodWeaver_onCreate(activity: NewMiniUITranslucentReactActivity, savedInstanceState: Bundle?) {
                val delegate = UIComponentDispatcher.INSTANCE
                if (!UIComponentDispatcher.enabled) {
                    UIComponentDispatcher.enabled = true
                }
                val invokeNanoTime = System.currentTimeMillis()
                NewMiniReactActivity.ActivityMethodWeaver_onCreate(activity, savedInstanceState)
                val returnNanoTime = System.currentTimeMillis()
                if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactActivity.NewMiniUITranslucentReactActivity") {
                    delegate.onActivityCreated(activity, invokeNanoTime, returnNanoTime)
                }
            }

            @JvmStatic
            @Keep
            @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
            @Insert(value = "onResume", mayCreateSuper = true)
            fun ActivityMethodWeaver_onResume(activity: NewMiniUITranslucentReactActivity) {
                val invokeNanoTime = System.currentTimeMillis()
                NewMiniReactActivity.ActivityMethodWeaver_onResume(activity)
                val returnNanoTime = System.currentTimeMillis()
                if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactActivity.NewMiniUITranslucentReactActivity") {
                    UIComponentDispatcher.INSTANCE.onActivityResumed(activity, invokeNanoTime, returnNanoTime)
                }
            }

            @JvmStatic
            @Keep
            @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
            @Insert(value = "onStart", mayCreateSuper = true)
            fun ActivityMethodWeaver_onStart(activity: NewMiniUITranslucentReactActivity) {
                val invokeNanoTime = System.currentTimeMillis()
                NewMiniReactActivity.ActivityMethodWeaver_onStart(activity)
                val returnNanoTime = System.currentTimeMillis()
                if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactActivity.NewMiniUITranslucentReactActivity") {
                    UIComponentDispatcher.INSTANCE.onActivityStarted(activity, invokeNanoTime, returnNanoTime)
                }
            }
        }


        final override fun onCreate(savedInstanceState: Bundle?) {
            ActivityMethodWeaver_onCreate(this, savedInstanceState)
        }

        final override fun onResume() {
            ActivityMethodWeaver_onResume(this)
        }

        final override fun onStart() {
            ActivityMethodWeaver_onStart(this)
        }
    }

    companion object {
        @JvmStatic
        @Keep
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onCreate(activity: NewMiniReactActivity, savedInstanceState: Bundle?) {
            val delegate = UIComponentDispatcher.INSTANCE
            if (!UIComponentDispatcher.enabled) {
                UIComponentDispatcher.enabled = true
            }
            val invokeNanoTime = System.currentTimeMillis()
            activity.performCreate(savedInstanceState)
            val returnNanoTime = System.currentTimeMillis()
            // Only an exact NewMiniReactActivity instance reports here; subclasses report from
            // their own companions, so each creation is reported at most once.
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactActivity") {
                delegate.onActivityCreated(activity, invokeNanoTime, returnNanoTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onResume(activity: NewMiniReactActivity) {
            val invokeNanoTime = System.currentTimeMillis()
            activity.performResume()
            val returnNanoTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactActivity") {
                UIComponentDispatcher.INSTANCE.onActivityResumed(activity, invokeNanoTime, returnNanoTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
        fun ActivityMethodWeaver_onStart(activity: NewMiniReactActivity) {
            val invokeNanoTime = System.currentTimeMillis()
            activity.performStart()
            val returnNanoTime = System.currentTimeMillis()
            if (activity.javaClass.canonicalName == "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactActivity") {
                UIComponentDispatcher.INSTANCE.onActivityStarted(activity, invokeNanoTime, returnNanoTime)
            }
        }
    }
}
