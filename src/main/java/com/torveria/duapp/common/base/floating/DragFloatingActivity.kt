/*
 * Hosts an activity's content in a window that can be shown as a draggable floating window, with
 * the private status and container strings choosing what happens. Each of onCreate, onStart and
 * onResume takes a timestamp before and after the BaseActivity call and hands both to
 * UIComponentDispatcher, only when the runtime class is exactly DragFloatingActivity. initData
 * calls showWithDelay(0); for the floating container this applies a transparent, dimmed window
 * with custom transitions, and finish() adds the exit transition. When the drag listener reports a
 * finished drag, the activity closes with no animation.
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

open class DragFloatingActivity : BaseActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Checked by string equality: status_undefined stops showWithDelay at its first line, and
     * onConfigurationChanged needs a value outside status_undefined, status_floating and
     * status_drawer.
     */
    private val status = "status_undefined"
    /**
     * container_floating enables applyFloatingWindow and the closing transition in finish(), and
     * container_undefined makes initView2 skip translucency.
     */
    private val container = "container_undefined"


    private var contentFrame: FrameLayout? = null
    private var contentView: View? = null


    /**
     * Closes the activity as soon as DragFloatingActivityView reports the end of a drag, first
     * notifying ActivityAop with this listener's class and method names.
     */
    private val callback = object : DragFloatingActivityView.DragListener {
        override fun onDragFinished() {
            ActivityAop.onPreFinish(
                this@DragFloatingActivity,
                "com.torveria.duapp.common.base.floating.DragFloatingActivity\$callback\$1",
                "onDragFinished"
            )
            finish()
            // Coming after finish(), this overrides the floating exit transition finish() may have
            // set, so a drag dismissal has no closing animation.
            overridePendingTransition(0, 0)
        }
    }



    // refer to Activity.onResume()
    private fun onResumeFloating() {
        // Resolves to BaseActivity.onResume; onResume calls this helper so the base call sits
        // inside its timing window.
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
        // A subclass has another canonical name, so only a plain DragFloatingActivity reports
        // onActivityCreated here.
        if(javaClass.canonicalName == DragFloatingActivity::class.java.canonicalName){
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
     * Nothing happens for status_undefined or for containers other than container_floating. For
     * the floating container, delay 50 from reattachContentView posts applyFloatingWindow on
     * contentFrame 50 ms later, while delay 0 from initData applies it before returning; with
     * contentFrame null the delayed post is skipped.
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
     * Clears the window background to transparent, passes the enter and exit transitions as
     * integer ids, and adds FLAG_DIM_BEHIND, without which the 0.2 dim amount has no visible
     * effect.
     */
    fun applyFloatingWindow() {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        overridePendingTransition(2130772020, 2130772019)
        window.setDimAmount(0.2f)
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * With contentFrame inside a ViewGroup, it is detached from that parent and the field is set
     * to null before showWithDelay(50); otherwise only showWithDelay(50) is called.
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
        // API 30 and newer use Activity.setTranslucent; older releases use ActivityTranslucentUtil.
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
                // Set right after super.finish(), where overridePendingTransition governs the
                // closing animation.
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
                        || FoldDisplayUtils.isFoldableScreen(this))) {
                // Since contentFrame is null here, reattachContentView skips its detach branch and
                // only calls showWithDelay(50).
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
        if(javaClass.canonicalName == DragFloatingActivity::class.java.canonicalName){
            UIComponentDispatcher.INSTANCE.onActivityStarted(this, onActivityEnterTime, onActivityExitTime)
        }
    }

    override fun onResume() {
        val onActivityEnterTime = System.currentTimeMillis()
        // The BaseActivity onResume runs inside onResumeFloating, between the two timestamps.
        onResumeFloating()
        val onActivityExitTime = System.currentTimeMillis()
        if(javaClass.canonicalName == DragFloatingActivity::class.java.canonicalName){
            UIComponentDispatcher.INSTANCE.onActivityResumed(this, onActivityEnterTime, onActivityExitTime)
        }
    }

}
