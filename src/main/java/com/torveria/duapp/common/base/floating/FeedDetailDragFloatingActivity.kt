/*
 * Base activity for a detail screen shown as a translucent, dimmed window. onCreate, onStart and
 * onResume go through _boostWeave, which times the matching Hook method that calls the superclass.
 * Setup runs through BaseActivity: initView2 requests translucency and initData calls
 * showAfterDelay. Configuration changes may call reattachContentView, which also ends in
 * showAfterDelay. The string fields status and container pick the behaviour: window styling and
 * the custom exit transition in finish apply only to container_floating. callback lets a
 * DragFloatingActivityView close the activity without a window animation.
 */
package com.torveria.duapp.common.base.floating

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.Keep
import androidx.coordinatorlayout.widget.CoordinatorLayout
import boost.UIComponentDispatcher
import com.melnetec.seller.R
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.ui.BaseActivity
import com.torveria.duapp.common.utils.ActivityTranslucentUtil
import com.torveria.duapp.common.utils.FoldDisplayUtils
import app.log2.AppLogger

open class FeedDetailDragFloatingActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val status: String = "status_undefined"
    private val container = "container_undefined"
    private var floatingContainer: FrameLayout? = null
    @JvmField var contentView: View? = null
    /**
     * Used as a DragFloatingActivityView's DragListener after the dismissing slide: it reports to
     * ActivityAop, finishes, and passes 0, 0 so that no further exit transition plays.
     */
    val callback = object : DragFloatingActivityView.DragListener {
        override fun onDragFinished() {
            ActivityAop.onPreFinish(
                this@FeedDetailDragFloatingActivity,
                "com.torveria.duapp.common.base.floating.FeedDetailDragFloatingActivity\$callback\$1",
                "onDragFinished"
            )
            finish()
            overridePendingTransition(0, 0)
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Calls the real superclass onCreate; onCreate itself is routed to _boostWeave, which times
     * this call.
     */
    fun onCreateHook(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun onStartHook() {
        super.onStart()
    }

    /**
     * Returns at once while status is status_undefined. For container_floating, a positive delay
     * posts the window styling on floatingContainer, and nothing is posted while that is null. A
     * zero or negative delay applies the styling at once.
     */
    fun showAfterDelay(delay: Long) {
        if (status == "status_undefined") {
            return
        }
        when (container) {
            "container_floating" -> {
                if (delay > 0) {
                    floatingContainer?.postDelayed({ setupTranslucentWindow() }, delay)
                } else {
                    setupTranslucentWindow()
                }
            }

            "container_drawer" -> {

            }
        }
    }

    fun onResumeHook() {
        super.onResume()
        if (container == "container_floating") {
        }
    }

    /**
     * Clears the window background, sets the enter transition, and dims what lies behind at 0.2;
     * the dim amount takes effect only with FLAG_DIM_BEHIND set.
     */
    fun setupTranslucentWindow() {
        // set background of windows is transparent
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        overridePendingTransition(2130772020, 2130772019)
        window.setDimAmount(0.2f)
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    fun reattachContentView() {
        val container = floatingContainer?.parent as? ViewGroup
        if (container != null) {
            val index = container.indexOfChild(floatingContainer)
            container.removeView(floatingContainer)
            floatingContainer = null
            container.addView(floatingContainer, index)
        }
        // Ends with a window restyle delayed by 50 ms.
        showAfterDelay(50)
    }

    /**
     * The exit transition is set after super.finish() and only for the floating container; other
     * containers keep the default.
     */
    override fun finish() {
        super.finish()
        if (container != "container_floating") {
            return
        }
        overridePendingTransition(2130772019, 2130772021)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        _boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        _boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        _boostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Returns early for the undefined, floating and drawer statuses. For any other status, both
     * the large-screen branch and the other branch call reattachContentView only while
     * floatingContainer is null.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (status == "status_undefined" || status == "status_floating" || status == "status_drawer") {
            return
        }
        if (FoldDisplayUtils.isTablet(this) && FoldDisplayUtils.isLandscapeLargeScreen(this) ||
            FoldDisplayUtils.isFoldableScreen(this)
        ) {
            if (floatingContainer != null) {
                return
            }
            reattachContentView()
        } else {
            if (floatingContainer != null) {
                return
            }
            reattachContentView()
        }
    }

    override fun onPause() {
        super.onPause()
        if (container != "container_floating") {
            return
        }
    }

    /**
     * Does nothing while container is container_undefined; CallSuper requires subclasses that
     * override it to call it.
     */
    @CallSuper
    override fun initView2() {
        if (container == "container_undefined") {
            return
        }
        // On API 30 and above, translucency goes through Activity.setTranslucent; older releases
        // use ActivityTranslucentUtil.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setTranslucent(true)
        } else {
            ActivityTranslucentUtil(this).requestTranslucent(true)
        }
    }

    @CallSuper
    override fun initData(savedInstanceState: Bundle?) {
        // Applies the window styling without delay, subject to the checks in showAfterDelay.
        showAfterDelay(0)
    }

    /**
     * Keeps the view built by BaseActivity in the public contentView field and returns it
     * unchanged.
     */
    override fun createContentView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        AppLogger.tag("jdoe").error("fixMargin==false")
        contentView = super.createContentView(inflater, viewGroup, savedInstanceState)
        val floatingParent = FrameLayout(this)
        floatingParent.layoutParams = CoordinatorLayout.LayoutParams(-1, -1)
        floatingParent.setId(R.id.commentContentRoot)
        return contentView
    }

    /**
     * Static helpers annotated for AppCompatActivity and all its children; each one wraps a
     * lifecycle Hook call between two System.currentTimeMillis readings.
     */
    class _boostWeave {
        companion object {
            @Insert(value = "onCreate", mayCreateSuper = true)
            @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
            @Keep
            @JvmStatic
            fun ActivityMethodWeaver_onCreate(receiver: FeedDetailDragFloatingActivity, savedInstanceState: Bundle?) {
                // Turns the dispatcher on before the first report, and later calls find it already
                // enabled.
                if (!UIComponentDispatcher.enabled) {
                    UIComponentDispatcher.enabled = true
                }

                val start = System.currentTimeMillis()
                receiver.onCreateHook(savedInstanceState)
                val end = System.currentTimeMillis()
                // The exact canonicalName match means subclasses are timed but not reported; an
                // anonymous subclass has a null canonicalName and never matches.
                if (receiver.javaClass.canonicalName == "com.torveria.duapp.common.base.floating.FeedDetailDragFloatingActivity") {
                    UIComponentDispatcher.INSTANCE.onActivityCreated(receiver, start, end)
                }
            }
            @Insert(value = "onResume", mayCreateSuper = true)
            @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
            @Keep
            @JvmStatic
            fun ActivityMethodWeaver_onResume(receiver: FeedDetailDragFloatingActivity) {
                val start = System.currentTimeMillis()
                receiver.onResumeHook()
                val end = System.currentTimeMillis()
                if (receiver.javaClass.canonicalName == "com.torveria.duapp.common.base.floating.FeedDetailDragFloatingActivity") {
                    UIComponentDispatcher.INSTANCE.onActivityResumed(receiver, start, end)
                }
            }
            @Insert(value = "onStart", mayCreateSuper = true)
            @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
            @Keep
            @JvmStatic
            fun ActivityMethodWeaver_onStart(receiver: FeedDetailDragFloatingActivity) {
                val start = System.currentTimeMillis()
                receiver.onStartHook()
                val end = System.currentTimeMillis()
                if (receiver.javaClass.canonicalName == "com.torveria.duapp.common.base.floating.FeedDetailDragFloatingActivity") {
                    UIComponentDispatcher.INSTANCE.onActivityStarted(receiver, start, end)
                }
            }
        }
    }
}
