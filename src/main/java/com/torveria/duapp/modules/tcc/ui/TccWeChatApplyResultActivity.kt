/*
 * Shows the result of a WeChat merchant apply request. The layout's required views are checked and
 * collected into a binding, and the status is fetched through
 * PayMerchantRequest.getWeChatApplyStatus with a WeChatApplyStatusCallback that holds this
 * activity. The same request is made again whenever onLeaveForeground fires. The action classes in
 * this package take the activity, reach its QR code view through binding, or close it with finish.
 * onCreate, onStart and onResume go through TccWeChatApplyResultActivityWeaver, which calls the
 * superOn methods below to run the base class code between two timestamps.
 */
package com.torveria.duapp.modules.tcc.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.modules.tcc.databinding.ActivityTccWeChatApplyResultBinding
import com.torveria.duapp.modules.tcc.net.PayMerchantRequest

@Route(path = "/tcc/TccWeChatApplyResultActivity")
class TccWeChatApplyResultActivity : BaseLeftBackActivity() {
    /**
     * The binding is null until createViewBinding succeeds. Reading binding before then throws
     * from the !! in the getter.
     */
    private var _binding: ActivityTccWeChatApplyResultBinding? = null
    val binding: ActivityTccWeChatApplyResultBinding
        get() = _binding!!

    /**
     * Re-runs initView, so each time this hook fires a new status request is made with a fresh
     * callback.
     */
    override fun onLeaveForeground() {
        initView()
    }

    /**
     * Each call builds a new WeChatApplyStatusCallback that holds this activity and passes it to
     * the status request.
     */
    override fun initView() {
        PayMerchantRequest.getWeChatApplyStatus(WeChatApplyStatusCallback(this))
    }

    /**
     * Inflates the layout and then checks, in a fixed order, that every required child view exists
     * before building the binding. attachToRoot is not used.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Passing false keeps the inflated view detached from container. The parent is only used
        // to supply layout parameters.
        val view: View = inflater.inflate(2131493078, container, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var missingId = R.id.cardView
        val cardView = ViewBindings.findChildViewById<CardView>(view, R.id.cardView)
        if (cardView != null) {
            missingId = R.id.imgQRCode
            val imgQRCode = ViewBindings.findChildViewById<ImageView>(view, R.id.imgQRCode)
            if (imgQRCode != null) {
                missingId = R.id.imgStatus
                val imgStatus = ViewBindings.findChildViewById<ImageView>(view, R.id.imgStatus)
                if (imgStatus != null) {
                    missingId = R.id.placeholderLayout
                    // The placeholder layout must be found for the binding to be built, even
                    // though it is not one of the constructor's arguments.
                    if (ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout) != null) {
                        missingId = R.id.tvBack
                        val tvBack = ViewBindings.findChildViewById<TextView>(view, R.id.tvBack)
                        if (tvBack != null) {
                            missingId = R.id.tvSaveQRCode
                            val tvSaveQRCode = ViewBindings.findChildViewById<TextView>(view, R.id.tvSaveQRCode)
                            if (tvSaveQRCode != null) {
                                missingId = R.id.tvSaveTip
                                val tvSaveTip = ViewBindings.findChildViewById<TextView>(view, R.id.tvSaveTip)
                                if (tvSaveTip != null) {
                                    missingId = R.id.tvSignDesc
                                    val tvSignDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tvSignDesc)
                                    if (tvSignDesc != null) {
                                        missingId = R.id.tvSubTitle
                                        val tvSubTitle =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.tvSubTitle)
                                        if (tvSubTitle != null) {
                                            missingId = R.id.tvTitle
                                            val tvTitle =
                                                ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                            if (tvTitle != null) {
                                                missingId = R.id.tvToAliPayBound
                                                val tvToAliPayBound =
                                                    ViewBindings.findChildViewById<TextView>(view, R.id.tvToAliPayBound)
                                                if (tvToAliPayBound != null) {
                                                    missingId = R.id.tvToReApply
                                                    val tvToReApply =
                                                        ViewBindings.findChildViewById<TextView>(view, R.id.tvToReApply)
                                                    if (tvToReApply != null) {
                                                        // The cast requires the layout's top view to be a
                                                        // LinearLayout; any other root type throws
                                                        // ClassCastException here. The arguments follow the
                                                        // constructor's order, starting with cardView.
                                                        _binding = ActivityTccWeChatApplyResultBinding(
                                                            view as LinearLayout,
                                                            cardView, imgQRCode, imgStatus, tvBack, tvSaveQRCode,
                                                            tvSaveTip, tvSignDesc, tvSubTitle, tvTitle,
                                                            tvToAliPayBound, tvToReApply
                                                        )
                                                        // Returns through the getter, which reads the field
                                                        // that was just set.
                                                        return binding
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if cardView and imgQRCode are found but imgStatus is not, missingId is still
        // R.id.imgStatus. The message then ends with that view's name in package:id/entry form.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The framework requires super.onStart to run. Here that happens only inside superOnStart,
     * which the weaver method calls, so dropping that call would make the framework throw.
     */
    override fun onStart() {
        TccWeChatApplyResultActivityWeaver.ActivityMethodWeaver_onStart(this)
    }

    /**
     * As with onStart, super.onResume runs only through superOnResume, which is called from the
     * weaver method.
     */
    override fun onResume() {
        TccWeChatApplyResultActivityWeaver.ActivityMethodWeaver_onResume(this)
    }

    /**
     * savedInstanceState is passed unchanged to the weaver, which hands it to superOnCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        TccWeChatApplyResultActivityWeaver.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    // Lets the weaver run the base class's lifecycle methods
    internal fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    internal fun superOnStart() {
        super.onStart()
    }

    internal fun superOnResume() {
        super.onResume()
    }
}
