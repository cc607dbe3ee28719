/*
 * Hosts an activity's content in a window that can be styled as a bottom-sheet floating window,
 * with the private status and container strings choosing what happens. onCreate, onStart and
 * onResume each take a System.currentTimeMillis reading before and after the BaseActivity call and
 * pass both to UIComponentDispatcher, but only when the runtime class is exactly
 * BottomSheetFloatingActivity. initData calls showWithDelay(0); for the floating container this
 * gives the window a transparent background, a 0.2 dim and custom transitions, and finish() adds
 * the matching exit transition.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout
import boost.UIComponentDispatcher
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.ui.BaseActivity
import com.torveria.duapp.common.utils.ActivityTranslucentUtil
import com.torveria.duapp.common.utils.FoldDisplayUtils

open class BottomSheetFloatingActivity : BaseActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Compared as a string: showWithDelay returns at once for status_undefined, and
     * onConfigurationChanged acts only for values other than status_undefined, status_floating and
     * status_drawer.
     */
    private val status = "status_undefined"
    /**
     * container_floating turns on the window styling in showWithDelay and the exit transition in
     * finish(), and container_undefined makes initView2 return before touching translucency.
     */
    private val container = "container_undefined"


    private var contentFrame: FrameLayout? = null
    private var contentView: View? = null


    /**
     * Closes the activity when the bottom sheet behavior reports state 5; every other state is
     * ignored.
     */
    private val callback = object : DuBottomSheetBehavior.BottomSheetStateCallback() {
        override fun onStateChanged(newState: Int) {
            // 5: the sheet has been hidden
            if (newState == 5) {
                ActivityAop.onPreFinish(
                    this@BottomSheetFloatingActivity,
                    "com.torveria.duapp.common.base.floating.BottomSheetFloatingActivity\$callback\$1",
                    "onStateChanged"
                )
                finish()
                // Coming after finish(), this replaces any transition finish() set for the
                // floating container, so a sheet dismissal closes without animation.
                overridePendingTransition(0, 0)
            }
        }

    }

    open fun onTouchOutside(view: View?) {

    }

    // refer to Activity.onResume()
    private fun onResumeFloating() {
        // super here resolves to BaseActivity.onResume, so onResume reaches the base
        // implementation through this helper and its timing covers that call.
        super.onResume()
        if (container == "container_floating") {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        val onActivityEnterTime = System.currentTimeMillis()
        callSuperOnCreate(savedInstanceState)
        val onActivityExitTime = System.currentTimeMillis()
        // A subclass has a different canonical name, so only a direct BottomSheetFloatingActivity
        // instance reports its create time here.
        if(javaClass.canonicalName == BottomSheetFloatingActivity::class.java.canonicalName){
            UIComponentDispatcher.INSTANCE.onActivityCreated(this, onActivityEnterTime, onActivityExitTime)
        }
    }

    private fun callSuperOnCreate(savedInstanceState: Bundle?) {
        return super.onCreate(savedInstanceState)
    }

    private fun callSuperOnStart() {
        return super.onStart()
    }

    /**
     * Returns for status_undefined; otherwise only container_floating has an effect. A delay above
     * 0 defers applyFloatingWindow by that many milliseconds, and 0 or less applies it at once.
     * For example, initData passes 0 and styles the window immediately, while reattachContentView
     * passes 50.
     */
    fun showWithDelay(delay: Long) {
        if (status == "status_undefined") {
            return
        }
        when {
            container == "container_floating" -> {
                if (delay > 0) {
                    contentFrame?.postDelayed({ applyFloatingWindow() }, delay)
                } else {
                    applyFloatingWindow()
                }
            }
            container == "container_drawer" -> {
            }
            else -> {

            }
        }
    }

    /**
     * Makes the window background transparent, sets the enter and exit transitions by integer ids,
     * and dims whatever lies behind the window.
     */
    fun applyFloatingWindow() {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        overridePendingTransition(2130772020, 2130772019)
        window.setDimAmount(0.2f)
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * When contentFrame sits in a ViewGroup, it is removed from that parent, the field is cleared
     * and showWithDelay(50) runs; without such a parent only showWithDelay(50) runs.
     */
    private fun reattachContentView() {

        (contentFrame?.parent as? ViewGroup)?.let { parent ->
            val index = parent.indexOfChild(contentFrame)
            parent.removeView(contentFrame)
            if (container == "container_floating") {

            }
            contentFrame = null
            parent.addView(null, index)
            showWithDelay(50)
        } ?: run {
            showWithDelay(50)
        }

    }

    // refer to BaseActivity.initView2
    @CallSuper
    override fun initView2() {
        if (container == "container_undefined") {
            return
        }
        // API 30 and newer use Activity.setTranslucent; older releases fall back to ActivityTranslucentUtil.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setTranslucent(true)
        } else {
            ActivityTranslucentUtil(this).requestTranslucent(true)
        }

    }

    // refer to BaseActivity.initData
    @CallSuper
    override fun initData(savedInstanceState: Bundle?) {
        showWithDelay(0)
    }



    @CallSuper
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        contentView = super.createContentView(inflater, container, savedInstanceState)
        val activityContainer = FrameLayout(this)
        activityContainer.layoutParams =
            CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        activityContainer.id = R.id.commentContentRoot
        return contentView
    }

    override fun finish() {
        super.finish()
        when (container) {
            "container_floating" -> {
                // overridePendingTransition must follow super.finish() to affect the closing
                // animation, so the floating exit transition is set here.
                overridePendingTransition(2130772019, 2130772021)
            }
            else -> {

            }
        }

    }



    // refer to Activity.onConfigurationChanged
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (status != "status_undefined" && status != "status_floating" && status != "status_drawer") {
            // Either way, rebuild only while no floating frame is attached
            if ((FoldDisplayUtils.isTablet(this) && FoldDisplayUtils.isLandscapeLargeScreen(this)
                        || FoldDisplayUtils.isFoldableScreen(this))
            ) {
                // With contentFrame null, reattachContentView finds no parent and goes straight to
                // showWithDelay(50).
                if (this.contentFrame == null) {
                    reattachContentView()
                }
            } else {
                if (this.contentFrame == null) {
                    reattachContentView()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (container == "container_floating") {

        }
    }

    override fun getLayoutId(): Int {
        return 0
    }



    override fun onStart() {
        val onActivityEnterTime = System.currentTimeMillis()
        callSuperOnStart()
        val onActivityExitTime = System.currentTimeMillis()
        if(javaClass.canonicalName == BottomSheetFloatingActivity::class.java.canonicalName){
            UIComponentDispatcher.INSTANCE.onActivityStarted(this, onActivityEnterTime, onActivityExitTime)
        }
    }

    override fun onResume() {
        val onActivityEnterTime = System.currentTimeMillis()
        // Going through onResumeFloating puts BaseActivity.onResume between the two timestamps.
        onResumeFloating()
        val onActivityExitTime = System.currentTimeMillis()
        if(javaClass.canonicalName == BottomSheetFloatingActivity::class.java.canonicalName){
            UIComponentDispatcher.INSTANCE.onActivityResumed(this, onActivityEnterTime, onActivityExitTime)
        }
    }

}
