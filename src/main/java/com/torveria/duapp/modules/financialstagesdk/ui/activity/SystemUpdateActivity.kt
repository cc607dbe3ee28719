/*
 * Shows a system-update screen. createViewBinding builds the view binding by hand from a toolbar
 * and a placeholder layout. initView then asks FinancialStageFacade for a description and puts its
 * message, or a fallback string, into the placeholder's empty state. The create, start and resume
 * overrides each hand off to SystemUpdateActivityBoostWeave, which calls back through the
 * companion bridges into the private super wrappers, so the superclass work runs inside that
 * helper's timing. binding is set only once createViewBinding succeeds, and the query callback
 * reads it with !!.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.applystatus.FinancialStageFacade
import app.resource.ResourceStrings
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.base.core.BasePlaceholderLayout
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivitySystemUpdateBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.FsToolbarBinding
import com.torveria.duapp.modules.financialstagesdk.model.AuthDescription
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback

/**
 * 更新中
 */
@Route(path = "/financial_stage/SystemUpdateActivity")
class SystemUpdateActivity : BaseCoreActivity() {

    /**
     * Null until createViewBinding finds both required children.
     */
    var binding: ActivitySystemUpdateBinding? = null

    companion object {
        /**
         * Fallback text for when the query gives no data or a null message. It is looked up once,
         * when the companion is first initialized.
         */
        val defaultMessage: String = ResourceStrings.getString(2131755471)

        // Entry points the weaver uses to reach the original lifecycle implementations
        @JvmStatic
        fun callSuperOnCreate(activity: SystemUpdateActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun callSuperOnStart(activity: SystemUpdateActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: SystemUpdateActivity) {
            activity.superOnResume()
        }
    }

    /**
     * A retry just sends the description query again, which redraws the placeholder on success.
     */
    override fun onRetry() {
        initView()
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun initView() {
        FinancialStageFacade
            .queryDescription(object : BaseCoreListenerCallback<AuthDescription?>(this, true) {

                // A null response and a response with a null message both end up showing
                // defaultMessage.
                override fun onSuccess(data: AuthDescription?) {
                    super.onSuccess(data)
                    // 展示更新中视图
                    binding!!.placeholderLayout.setEmptyContent(data?.message ?: defaultMessage)
                    // Switches the page to the placeholder's empty state, which now holds the
                    // chosen message.
                    this@SystemUpdateActivity.showEmptyView()
                }

            }
            )
    }


    /**
     * Inflates the layout without attaching it, then checks the required children in order.
     * missingId always names the first one not found: if the toolbar exists but the placeholder
     * does not, the exception reports placeholderLayout's resource name. The binding is stored and
     * returned only when both are present.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131493071, parent, false)
        var missingId = R.id.ll_toolbar
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.ll_toolbar)
        if (toolbar != null) {
            FsToolbarBinding.bind(toolbar)
            missingId = R.id.placeholderLayout
            val placeholderLayout =
                ViewBindings.findChildViewById<BasePlaceholderLayout>(view, R.id.placeholderLayout)
            if (placeholderLayout != null) {
                // The inflated root must be a LinearLayout, or this cast throws.
                val root = ActivitySystemUpdateBinding(view as LinearLayout, placeholderLayout)
                binding = root
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Creation goes through the helper so it can time super.onCreate; onResume and onStart below
     * follow the same pattern.
     */
    override fun onCreate(bundle: Bundle?) {
        SystemUpdateActivityBoostWeave.ActivityMethodWeaver_onCreate(this, bundle)
    }

    override fun onResume() {
        SystemUpdateActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        SystemUpdateActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These wrappers exist because super can only be called from inside this class; the companion
     * functions expose them to the helper.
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

}
