/*
 * Builds the repayment assistant screen: a toolbar, a placeholder layout and a RecyclerView whose
 * NormalModuleAdapter maps each model class in the loaded data to its own item view. Page data is
 * requested through RepaymentAssistantRequests with a RepaymentAssistantCallback that receives
 * this activity and the current firstLoad flag, from initView, from onRetry and on every
 * FeedbackSignal posted to the page event bus. onCreate, onStart and onResume do not call super
 * themselves; they go through RepaymentAssistantActivity_boostWeave, which times each call and
 * reaches super through the companion's static helpers and the private callSuper methods. The
 * resume path also sends a page-view tracking event.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import androidx.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.applystatus.RepaymentAssistantRequests
import app.resource.ResourceStrings
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.base.core.BasePlaceholderLayout
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.exposure.DuExposureHelper
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRepaymentAssistantBinding
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.AddCardBtnInfo
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.AutoDeductionSectionInfo
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.BankCardItemInfo
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.BankCardSectionInfo
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.ChannelItemInfo
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.InstallmentRepayInfo
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.RepaymentDayInfo
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.RepaymentMethodInfo
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.RepaymentSectionDivider
import com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant.AutoInstallmentRepayView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant.RepaymentAddCardView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant.RepaymentAutoDeductionChannelView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant.RepaymentAutoDeductionHeaderView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant.RepaymentBankCardHeaderView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant.RepaymentBankCardItemView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant.RepaymentDayView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant.RepaymentMethodDescView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant.RepaymentSectionDividerView
import event.bind.FeedbackSignal

/**
 * 还款助手
 */
@Route(path = "/financial_stage/repaymentAssistant")
public class RepaymentAssistantActivity : BaseCoreActivity() {
    /**
     * Assigned only inside createViewBinding; reading it before that throws
     * UninitializedPropertyAccessException, so initData depends on the binding having been created
     * first.
     */
    lateinit var binding: ActivityFsRepaymentAssistantBinding
    var exposureHelper: DuExposureHelper? = null
    /**
     * Passed by value into each RepaymentAssistantCallback, so a callback sees the flag as it
     * stood when its request was made, not any later change.
     */
    @JvmField var firstLoad = true
    /**
     * Inflates detached from the parent and checks the required children in the order
     * placeholderLayout, recyclerView, toolbar. missingId is moved forward just before each
     * lookup, so on failure it names the first absent view. For example, if the toolbar is
     * missing, the first two checks pass, missingId is R.id.toolbar and the exception reports that
     * ID's resource name.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
        // layout backing ActivityFsRepaymentAssistantBinding
        val view: View = inflater.inflate(2131492985, parent, false)
        var missingId = R.id.placeholderLayout
        val placeholderLayout = ViewBindings.findChildViewById<BasePlaceholderLayout>(view, R.id.placeholderLayout)
        if (placeholderLayout != null) {
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            if (recyclerView != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                    val binding = ActivityFsRepaymentAssistantBinding.bind(view)
                    // Stored in the field before returning, because initData reads
                    // binding.toolbar, binding.recyclerView and binding.placeholderLayout
                    // directly.
                    this.binding = binding
                    return binding
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when one of the three lookups returned null. getResourceName turns the
        // integer ID into a readable name for the message.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Created with the activity. initData registers the item views on its delegate and attaches it
     * to the RecyclerView.
     */
    @JvmField val adapter = NormalModuleAdapter(false, 0)

    override fun initView() {
        // Starts the first data load; the callback gets the activity so it can fill the adapter
        // and placeholder.
        RepaymentAssistantRequests.INSTANCE.getRepaymentAssistantData(RepaymentAssistantCallback(this, firstLoad))
    }

    override fun onRetry() {
        // Sends the same request as initView, so a retry reloads the whole page rather than a
        // single section.
        RepaymentAssistantRequests.INSTANCE.getRepaymentAssistantData(RepaymentAssistantCallback(this, firstLoad))
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Each registration ties a model class to a lambda that builds a fresh item view with this
        // activity as its context. All nine use identical arguments except the ChannelItemInfo
        // one.
        adapter.delegate.registerView(RepaymentDayInfo::class.java, 1, null, -1, true, null, null, null, null) {
            RepaymentDayView(this)
        }

        adapter.delegate.registerView(InstallmentRepayInfo::class.java, 1, null, -1, true, null, null, null, null) {
            AutoInstallmentRepayView(this)
        }

        adapter.delegate.registerView(RepaymentMethodInfo::class.java, 1, null, -1, true, null, null, null, null) {
            RepaymentMethodDescView(this)
        }

        adapter.delegate.registerView(BankCardSectionInfo::class.java, 1, null, -1, true, null, null, null, null) {
            RepaymentBankCardHeaderView(this)
        }

        adapter.delegate.registerView(BankCardItemInfo::class.java, 1, null, -1, true, null, null, null, null) {
            RepaymentBankCardItemView(this)
        }

        adapter.delegate.registerView(AddCardBtnInfo::class.java, 1, null, -1, true, null, null, null, null) {
            RepaymentAddCardView(this)
        }

        adapter.delegate.registerView(AutoDeductionSectionInfo::class.java, 1, null, -1, true, null, null, null, null) {
            RepaymentAutoDeductionHeaderView(this)
        }

        // Unlike the other registrations, this one passes "deductionChannel" as its third
        // argument.
        adapter.delegate.registerView(ChannelItemInfo::class.java, 1, "deductionChannel", -1, true, null, null, null, null) {
            RepaymentAutoDeductionChannelView(this)
        }

        adapter.delegate.registerView(RepaymentSectionDivider::class.java, 1, null, -1, true, null, null, null, null) {
            RepaymentSectionDividerView(this)
        }

        // A RecyclerView lays out no items until it has a layout manager; this one stacks them
        // vertically.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.placeholderLayout.setEmptyContent(ResourceStrings.getString(2131757285))

        // The event payload is ignored: any FeedbackSignal triggers a full reload with the current
        // firstLoad value. The observer is bound to this activity as lifecycle owner.
        PageEventBus.getInstanceFromOwner(this).of(FeedbackSignal::class.java).observe(this, Observer<Any?> {
            RepaymentAssistantRequests.INSTANCE.getRepaymentAssistantData(RepaymentAssistantCallback(this, firstLoad))
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate is reached inside the weave method through invokeOnCreate and
        // callSuperOnCreate, so skipping the weave call would skip super.onCreate.
        RepaymentAssistantActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        RepaymentAssistantActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        RepaymentAssistantActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * A super call can only be made from inside this class. These private wrappers let the
     * companion helpers, and through them the weave object, run the base implementations.
     */
    private fun callSuperOnResume() {
        super.onResume()
    }

    private fun callSuperOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun callSuperOnStart() {
        super.onStart()
    }

    public companion object {
        const val DEFAULT_VALUE = 0x00

        @JvmStatic
        fun resumeWithPageView(activity: RepaymentAssistantActivity) {
            activity.callSuperOnResume()
            FinancialStageKit.config.sdkTask?.trackDefault(null, "finance_app_pageview", "4420")
        }

        @JvmStatic
        fun invokeOnCreate(activity: RepaymentAssistantActivity, savedInstanceState: Bundle?) {
            activity.callSuperOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun invokeOnStart(activity: RepaymentAssistantActivity) {
            activity.callSuperOnStart()
        }
    }
}
