/*
 * Shows the result of a WeChat merchant modify request. The layout's required views are checked
 * into a binding, and the status comes from PayMerchantRequest.getWeChatModifyStatus. When
 * ModifyResultNavigateAction runs, it opens the verification-code screen with request code 100. A
 * RESULT_OK reply to that code makes onActivityResult open the aggregate apply screen in modify
 * mode and finish this activity. Lifecycle calls pass through TccWeChatModifyResultActivityWeaver,
 * which calls the superOn methods here.
 */
package com.torveria.duapp.modules.tcc.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.tcc.databinding.ActivityTccWeChatModifyResultBinding
import com.torveria.duapp.modules.tcc.net.PayMerchantRequest

@Route(path = "/tcc/TccWeChatModifyResultActivity")
class TccWeChatModifyResultActivity : BaseLeftBackActivity() {
    /**
     * The binding is null until createViewBinding succeeds. The getter's !! throws if binding is
     * read earlier.
     */
    private var _binding: ActivityTccWeChatModifyResultBinding? = null
    val binding: ActivityTccWeChatModifyResultBinding
        get() = _binding!!

    /**
     * Coming back through this hook repeats initView, so a fresh modify-status request is made.
     */
    override fun onLeaveForeground() {
        initView()
    }

    /**
     * Super runs first, so the base class still sees every result, including the ones this method
     * ignores.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as RESULT_CANCELED, leaves this screen open and
        // does nothing more.
        if (resultCode != Activity.RESULT_OK) return
        // 100 must match the request code used in ModifyResultNavigateAction; other codes are
        // ignored. Example: request 100 with RESULT_OK opens the apply screen and finishes this
        // one, while request 100 with RESULT_CANCELED has already returned above.
        if (requestCode == 100) {
            // Passes the WECHAT apply type and isApplyModify = true, so the apply screen opens in
            // modify mode.
            MallRouteNavigator.openTccAggregateApply(
                this,
                TccAggregateApplyType.WECHAT.applyType,
                isApplyModify = true
            )
            // onPreFinish gets this class's name and this method's name as labels, and is called
            // just before finish().
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.modules.tcc.ui.TccWeChatModifyResultActivity",
                "onActivityResult"
            )
            finish()
        }
    }

    override fun initView() {
       // Each call issues a new request, and TccWeChatModifyResultCallback receives this activity.
       PayMerchantRequest.getWeChatModifyStatus(TccWeChatModifyResultCallback(this))
    }

    /**
     * Checks six required views in a fixed order and throws naming the first one missing.
     * attachToRoot is not used.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // The view is inflated detached from container, which only supplies layout parameters.
        val view: View = inflater.inflate(2131493079, container, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var missingId = R.id.imgStatus
        val imgStatus = ViewBindings.findChildViewById<ImageView>(view, R.id.imgStatus)
        if (imgStatus != null) {
            missingId = R.id.placeholderLayout
            // The placeholder layout must exist for the binding to be built, even though it is not
            // passed to the constructor.
            if (ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout) != null) {
                missingId = R.id.tvBack
                val tvBack = ViewBindings.findChildViewById<TextView>(view, R.id.tvBack)
                if (tvBack != null) {
                    missingId = R.id.tvSubTitle
                    val tvSubTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvSubTitle)
                    if (tvSubTitle != null) {
                        missingId = R.id.tvTitle
                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                        if (tvTitle != null) {
                            missingId = R.id.tvToReApply
                            val tvToReApply = ViewBindings.findChildViewById<TextView>(view, R.id.tvToReApply)
                            if (tvToReApply != null) {
                                // The root must be a LinearLayout or the cast throws. The root and
                                // five child views are passed in the constructor's order.
                                _binding = ActivityTccWeChatModifyResultBinding(
                                    view as LinearLayout, imgStatus,
                                    tvBack, tvSubTitle, tvTitle, tvToReApply
                                )
                                return binding
                            }
                        }
                    }
                }
            }
        }
        // Example: if imgStatus, the placeholder layout and tvBack are found but tvSubTitle is
        // not, missingId holds R.id.tvSubTitle and that name is the one reported.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * super.onStart runs only inside superOnStart, called by the weaver method, which the
     * framework needs to avoid throwing.
     */
    override fun onStart() {
        TccWeChatModifyResultActivityWeaver.ActivityMethodWeaver_onStart(this)
    }

    override fun onResume() {
        TccWeChatModifyResultActivityWeaver.ActivityMethodWeaver_onResume(this)
    }

    /**
     * savedInstanceState reaches superOnCreate unchanged through the weaver.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        TccWeChatModifyResultActivityWeaver.ActivityMethodWeaver_onCreate(this, savedInstanceState)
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
