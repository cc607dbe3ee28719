/*
 * Shows the result of an artist application. On first setup it shows a loading state and requests
 * the apply status, and each new intent requests it again. ApplyStatusCallback fills the bound
 * views and stores the response in applyStatus, which ArtistApplyResultClickListener reads when
 * descriptionText is tapped. The binding is built by hand in createViewBinding and stays null
 * until then, so initData and the callback depend on it having run first.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.statemanager.ActivityStateHelper
import com.torveria.duapp.libs.statemanager.StateManager
import com.torveria.duapp.modules.mall_seller.databinding.ActivityArtistApplyResultBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.model.ArtistApplyStatusModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view.ArtistProgressView

@Route(path = "/product/ArtistApplyResultPage")
class ArtistApplyResultActivity : BaseLeftBackActivity() {

    var binding: ActivityArtistApplyResultBinding? = null
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the state manager is only built correctly if
     * every access comes from the same thread.
     */
    val stateManager: StateManager by lazy(LazyThreadSafetyMode.NONE) {
        StateManager().apply {
            states = HashMap()
            host = this@ArtistApplyResultActivity
            stateHelper = ActivityStateHelper(this@ArtistApplyResultActivity)
            retryListener = ArtistApplyClickListener(this@ArtistApplyResultActivity, 0)
        }
    }

    /**
     * This stays null until the first successful response, and while it is null a tap on
     * descriptionText does nothing beyond click tracking.
     */
    var applyStatus: ArtistApplyStatusModel? = null

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reloads without turning the loading state on, and the callback still turns it off.
        SellerFacade.queryApplyStatus(ApplyStatusCallback(this))
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(R.layout.activity_artist_apply_result, parent, false)
        // id of the first required child that could not be found
        var missingId = R.id.bar
        // missingId moves forward just before each lookup, so it names the first absent view: if
        // bar and ivStatus exist but progressView does not, the exception reports
        // R.id.progressView.
        val bar = ViewBindings.findChildViewById<View>(view, R.id.bar)
        if (bar != null) {
            missingId = R.id.ivStatus
            val ivStatus = ViewBindings.findChildViewById<ImageView>(view, R.id.ivStatus)
            if (ivStatus != null) {
                missingId = R.id.progressView
                val progressView = ViewBindings.findChildViewById<ArtistProgressView>(view, R.id.progressView)
                if (progressView != null) {
                    missingId = R.id.tvDesc
                    val tvDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tvDesc)
                    if (tvDesc != null) {
                        missingId = R.id.tvStatus
                        val tvStatus = ViewBindings.findChildViewById<FontText>(view, R.id.tvStatus)
                        if (tvStatus != null) {
                            missingId = R.id.tvSubmit
                            val tvSubmit = ViewBindings.findChildViewById<TextView>(view, R.id.tvSubmit)
                            if (tvSubmit != null) {
                                // The cast requires the layout root to be a ConstraintLayout, and
                                // any other root type throws ClassCastException.
                                binding = ActivityArtistApplyResultBinding(
                                    view as ConstraintLayout,
                                    bar,
                                    ivStatus,
                                    progressView,
                                    tvDesc,
                                    tvStatus,
                                    tvSubmit
                                )
                                return binding
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the thrown exception ends view creation.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView2() {
        // Loading is shown before the request so that the callback's showLoading(..., false) has a
        // loading state to hide.
        stateManager.showLoading(DEFAULT_STATE_INDEX, true)
        SellerFacade.queryApplyStatus(ApplyStatusCallback(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(2131558550)
        // binding!! throws if createViewBinding has not yet assigned the binding.
        binding!!.descriptionText.setOnClickListener(ArtistApplyResultClickListener(this))
    }

    companion object {
        /**
         * Index used both to show and to hide the loading state, here and in ApplyStatusCallback.
         */
        const val DEFAULT_STATE_INDEX = 0
    }
}
