/*
 * Shows preferential-activity details for activityId and skuId, which the Autowired injector sets
 * from intent extras. initView2 and onLeaveForeground each send queryTechnicalRateInfo with the
 * account's userId, or an empty string when it is null, and pass the result to
 * ReduceActivityLoadCallback. createViewBinding inflates the layout and builds the binding by
 * hand. onCreate, onStart and onResume are routed through PreferentialActivityBoostWeave, which
 * reaches back to the superclass through the companion helpers.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.router.ServiceLocator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.modules.du_seller_bid.databinding.ActivityPreferentialBinding
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.JvmField

@Route(path = "/order/preferentialPage")
class PreferentialActivity : BaseLeftBackActivity() {

    @JvmField
    @Autowired
    var activityId: Long = 0L

    @JvmField
    @Autowired
    var skuId: Long = 0L

    /**
     * This is set only when createViewBinding succeeds; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : ActivityPreferentialBinding

    override fun initView2() {
        SellerBidFacade.queryTechnicalRateInfo(activityId, ServiceLocator.getAccountService().userId ?: "", skuId, ReduceActivityLoadCallback(this))
    }

    override fun onLeaveForeground() {
        SellerBidFacade.queryTechnicalRateInfo(activityId, ServiceLocator.getAccountService().userId ?: "", skuId, ReduceActivityLoadCallback(this))
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        isAttachToRoot: Boolean
    ): ViewBinding? {
        val view = layoutInflater.inflate(2131493039, container, false)
        // missingId always names the view being checked, so the exception reports the first
        // missing one; for example, if placeholderLayout is present but tvHint is absent, the
        // message ends with tvHint's resource name.
        var missingId = R.id.placeholderLayout
        // placeholderLayout must exist, but it is not passed to the binding constructor.
        if (ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout) != null) {
            missingId = R.id.tvHint
            val tvHint = ViewBindings.findChildViewById<TextView>(view, R.id.tvHint)
            if (tvHint != null) {
                missingId = R.id.tvHint2
                val tvHint2 = ViewBindings.findChildViewById<TextView>(view, R.id.tvHint2)
                if (tvHint2 != null) {
                    missingId = R.id.tvTime
                    val tvTime = ViewBindings.findChildViewById<TextView>(view, R.id.tvTime)
                    if (tvTime != null) {
                        missingId = R.id.tvTitle
                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                        if (tvTitle != null) {
                            // The layout root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            binding = ActivityPreferentialBinding(view as LinearLayout, tvHint, tvHint2, tvTime, tvTitle)
                            return binding
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name of the missing ID.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override runs super only through the weave helper, which calls back into
        // callSuperOnCreate and its siblings.
        PreferentialActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        PreferentialActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        PreferentialActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These private wrappers give the companion helpers, and through them the weave class, a way
     * to call the superclass lifecycle methods.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun callSuperOnCreate(activity: PreferentialActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun callSuperOnStart(activity: PreferentialActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: PreferentialActivity) {
            activity.superOnResume()
        }

        @JvmStatic
        fun PreferentialActivity.formatTime(l: Long?): String =
            if (l != null) SimpleDateFormat("yyyy年MM月dd日 HH时mm分").format(
                Date(l * 1000)
            ) else ""

    }
}
