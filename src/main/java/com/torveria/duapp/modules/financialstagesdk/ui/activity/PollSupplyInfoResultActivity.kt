/*
 * Shows a waiting screen and later switches it to a finished state. createViewBinding inflates the
 * layout by hand and fills binding. initData then shows a loading image and title and starts the
 * countdown timer. onDestroy cancels that timer. onWaitFinish, in the companion, changes the
 * image, colours and title and reveals the description. onCreate, onStart and onResume are routed
 * through PollSupplyInfoResultActivityBoostWeave, which reaches the real superclass methods
 * through the companion bridge functions. binding must be set before initData or onWaitFinish read
 * it.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.imageurls.ImageUrls
import app.resource.ResourceStrings
import com.melnetec.seller.R
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityPollReslutBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.FsToolbarBinding

class PollSupplyInfoResultActivity : BaseCoreActivity() {

    /**
     * Assigned only when createViewBinding finds all four child views, so any read before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPollReslutBinding
    /**
     * Set true when initData starts the countdown and cleared again by stopCountDown.
     */
    var counting = false
    /**
     * Starts true and is set back to true by stopCountDown.
     */
    var ready = true

    /**
     * The timer is built on the first .value access and bound to this activity; stopCountDown also
     * goes through .value, so it creates the timer if it does not exist yet before cancelling it.
     */
    val countDownTimer = lazy<CountDownTimer> { PollCountDownTimer(this) }

    /**
     * Looks up the children in the order img, ll_toolbar, tv_1, tv_2, and advances missingId
     * before each lookup so it names the view being searched for. For example, if img and
     * ll_toolbar exist but tv_1 does not, the exception names tv_1. The method either returns a
     * non-null binding or throws.
     */
    override fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        val view = layoutInflater.inflate(2131493037, container, false)
        // Tracks which child view was missing, for the error message below
        var missingId = R.id.img
        val imageView = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.img)
        if (imageView != null) {
            missingId = R.id.ll_toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.ll_toolbar)
            if (toolbarView != null) {
                FsToolbarBinding.bind(toolbarView)
                missingId = R.id.tv_1
                val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_1)
                if (titleText != null) {
                    missingId = R.id.tv_2
                    val descText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_2)
                    if (descText != null) {
                        // The root view is cast to LinearLayout, so a layout with a different root
                        // type fails here with ClassCastException.
                        binding = ActivityPollReslutBinding(view as LinearLayout, imageView, titleText, descText)
                        return binding
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun stopCountDown() {
        countDownTimer.value.cancel()
        counting = false
        ready = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and leaves the timer cancelled and both flags reset once the
        // activity is gone.
        stopCountDown()
    }

    override fun initView() {
        // empty
    }

    /**
     * Depends on binding already being set by createViewBinding; the title and image are set
     * before the timer starts.
     */
    override fun initData(savedInstanceState: Bundle?) {
        counting = true
        binding.imageView.loadUrl(ImageUrls.LOADING_GIF_URL).start()
        binding.titleText.text = ResourceStrings.getString(2131755464)
        countDownTimer.value.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        PollSupplyInfoResultActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        PollSupplyInfoResultActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        PollSupplyInfoResultActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * super calls can only be made from inside the class, so these private wrappers, exposed
     * through the companion, let the weave class reach them.
     */
    private fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    companion object {

        // Let the woven lifecycle hooks reach the superclass implementations
        @JvmStatic
        fun callSuperOnCreate(activity: PollSupplyInfoResultActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun callSuperOnStart(activity: PollSupplyInfoResultActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: PollSupplyInfoResultActivity) {
            activity.superOnResume()
        }

        @JvmStatic
        fun onWaitFinish(activity: PollSupplyInfoResultActivity) {
            activity.binding.imageView.loadResource(2131558464).start()
            activity.binding.titleText.setTextColor(activity.resources.getColor(2131100270))
            activity.binding.descText.setTextColor(activity.resources.getColor(2131100328))
            activity.binding.titleText.text = ResourceStrings.getString(2131755465)
            activity.binding.descText.visibility = View.VISIBLE
            ViewHelper.concatAndSetText(
                ResourceStrings.getString(2131755596),
                "30",
                ResourceStrings.getString(2131755595),
                activity.binding.descText
            )
        }
    }
}
